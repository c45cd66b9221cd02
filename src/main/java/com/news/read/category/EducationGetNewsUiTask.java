/*
 * Main-thread half of the first load: it prepends fetched items not already in newsList, hides the
 * loading indicator and refreshes the adapter. It records whether the list ended up empty so that
 * a later reconnect can retry, then resyncs totalCount with the database.
 */
package com.news.read.category;

import android.view.View;

class EducationGetNewsUiTask implements Runnable {
    final EducationGetNewsTask task;

    EducationGetNewsUiTask(EducationGetNewsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.fragment.newItems != null) {
            if (this.task.fragment.newItems.size() > 0) {
                // Walking newItems backwards while inserting at index 0 keeps their order: [A,B,C]
                // inserts C, then B, then A, so the list starts A,B,C.
                for (int i = this.task.fragment.newItems.size() - 1; i >= 0; i--) {
                    if (!this.task.fragment.newsList.contains(this.task.fragment.newItems.get(i))) {
                        this.task.fragment.newsList.add(0, this.task.fragment.newItems.get(i));
                    }
                }
            }
        }
        this.task.fragment.loadingIndicator.setVisibility(View.GONE);
        this.task.fragment.updateAdapter();

        if (this.task.fragment.activity != null && this.task.fragment.newsList.size() != 0) {
            this.task.fragment.noDataImage.setVisibility(View.GONE);
            this.task.fragment.pendingLoad = false;
        } else if (this.task.fragment.activity != null && this.task.fragment.newsList.size() == 0) {
            this.task.fragment.noDataImage.setVisibility(View.GONE);
            // An empty list marks the load as pending and not loaded, which lets onConnectionState
            // and onBecomeVisible call getNews again.
            this.task.fragment.pendingLoad = true;
            this.task.fragment.newsLoaded = false;
        }
        this.task.fragment.totalCount = this.task.fragment.database.countNews(this.task.fragment.newsPaper, this.task.fragment.category);
    }
}
