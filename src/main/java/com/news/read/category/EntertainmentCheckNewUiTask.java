/*
 * Merges morePendingNews into the front of newsItems on the UI thread, logging whether each row
 * was already present, and redraws. It then raises totalCount to the stored count so the next
 * check fetches only rows added after this one.
 */
package com.news.read.category;

import com.news.read.util.AppLog;

class EntertainmentCheckNewUiTask implements Runnable {

    final EntertainmentCheckNewTask task;

    EntertainmentCheckNewUiTask(EntertainmentCheckNewTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Prepend fetched items that are not yet in the list, keeping their order
        if (this.task.fragment.morePendingNews != null && this.task.fragment.morePendingNews.size() > 0) {
            // A backwards walk with inserts at index 0 keeps the fetched order at the top; e.g.
            // [N1,N2] onto [O] becomes [N1,N2,O].
            for (int index = this.task.fragment.morePendingNews.size() - 1; index >= 0; index--) {
                if (!this.task.fragment.newsItems.contains(this.task.fragment.morePendingNews.get(index))) {
                    this.task.fragment.newsItems.add(0, this.task.fragment.morePendingNews.get(index));
                    AppLog.log(this.task.fragment.logTag, "!contains");
                } else AppLog.log(this.task.fragment.logTag, "contains");
            }
        }
        this.task.fragment.refreshList();
        this.task.fragment.totalCount = this.task.fragment.repository.countNews(this.task.fragment.newsPaper, this.task.fragment.category);
    }
}
