/*
 * Merges the entries fetched by a LifestyleRefreshTask into the top of the shown list on the UI
 * thread. It then redraws the list and stores the new store count, which the next refresh
 * subtracts from.
 */
package com.news.read.category;

import com.news.read.util.AppLog;

class LifestyleRefreshUiTask implements Runnable {
    final LifestyleRefreshTask task;

    LifestyleRefreshUiTask(LifestyleRefreshTask runnable) {
        task = runnable;
    }

    @Override
    public void run() {

        if (task.fragment.pendingNews != null && task.fragment.pendingNews.size() > 0) {

            // Walking backwards and inserting at index 0 keeps the fetched order: for [A, B, C], C
            // goes in first, then B in front of it, then A, giving A, B, C above the old rows.
            for (int i = task.fragment.pendingNews.size() - 1; i >= 0; i--) {
                // contains compares with NewsItem.equals, so an entry already listed is skipped
                // rather than duplicated.
                if (!task.fragment.newsItems.contains(task.fragment.pendingNews.get(i))) {
                    task.fragment.newsItems.add(0, task.fragment.pendingNews.get(i));
                    AppLog.log(task.fragment.TAG, "!contains");
                } else {
                    AppLog.log(task.fragment.TAG, "contains");
                }//end if
            }//end of loop
        }
        task.fragment.refreshAdapter();
        // The recount becomes the baseline for the next refresh's "new since last time"
        // difference.
        task.fragment.totalCount = task.fragment.newsStore.countNews(task.fragment.newsPaper, task.fragment.category);
    }//end run
}
