/*
 * Main-thread merge for a pull-to-refresh: it prepends new items missing from newsList, logs
 * whether each item was already present, refreshes the adapter and resyncs totalCount, so the next
 * refresh counts only later rows.
 */
package com.news.read.category;

import com.news.read.util.AppLog;

class EducationRefreshUiTask implements Runnable {
    final EducationRefreshTask task;

    EducationRefreshUiTask(EducationRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.fragment.newItems != null) {
            if (this.task.fragment.newItems.size() > 0) {
                // Iterating from the last index and inserting at 0 keeps newItems in their
                // original order at the top of the list.
                for (int i = this.task.fragment.newItems.size() - 1; i >= 0; i--) {
                    if (!this.task.fragment.newsList.contains(this.task.fragment.newItems.get(i))) {
                        this.task.fragment.newsList.add(0, this.task.fragment.newItems.get(i));
                        AppLog.log(this.task.fragment.logTag, "!contains");
                    } else {
                        AppLog.log(this.task.fragment.logTag, "contains");
                    }
                }
            }
        }
        this.task.fragment.updateAdapter();
        this.task.fragment.totalCount = this.task.fragment.database.countNews(this.task.fragment.newsPaper, this.task.fragment.category);
    }
}
