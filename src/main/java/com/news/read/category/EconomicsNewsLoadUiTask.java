/*
 * Runs on the UI thread after the economics feed load. It merges the fetched cachedItems into the
 * front of the fragment's list, hides the loading indicator and redraws. It then sets the
 * empty-state flags and stores the current row count as the baseline for the next delta fetch.
 */
package com.news.read.category;

import android.view.View;

class EconomicsNewsLoadUiTask implements Runnable {
    final EconomicsNewsLoadTask task;

    EconomicsNewsLoadUiTask(EconomicsNewsLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.fragment.cachedItems != null) {
            if (this.task.fragment.cachedItems.size() > 0) {
                // Walking backwards and inserting each item at index 0 keeps the fetched order at
                // the top; e.g. cached [A,B,C] onto [B,X] gives [C,B,X], skips B, then gives
                // [A,C,B,X].
                for (int i = this.task.fragment.cachedItems.size() - 1; i >= 0; i--) {
                    if (!this.task.fragment.newsItems.contains(this.task.fragment.cachedItems.get(i))) {
                        this.task.fragment.newsItems.add(0, this.task.fragment.cachedItems.get(i));
                    }
                }
            }
        }
        this.task.fragment.loadingIndicator.setVisibility(View.GONE);
        this.task.fragment.refreshList();
        if (this.task.fragment.activity != null && this.task.fragment.newsItems.size() != 0) {
            this.task.fragment.noDataImage.setVisibility(View.GONE);
            this.task.fragment.emptyState = false;
        } else if (this.task.fragment.activity != null && this.task.fragment.newsItems.size() == 0) {
            this.task.fragment.noDataImage.setVisibility(View.GONE);
            this.task.fragment.emptyState = true;
            this.task.fragment.newsLoaded = false;
        }
        this.task.fragment.totalCount = this.task.fragment.newsRepository.countNews(this.task.fragment.newsPaper, this.task.fragment.category);
    }
}
