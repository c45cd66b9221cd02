/*
 * Finishes the first load on the main thread. It merges newly parsed items above the stored page,
 * hides the spinner, redraws, and records whether the list ended up empty.
 */
package com.news.read.category;

import android.view.View;

class InternationalLoadUiTask implements Runnable {

    final InternationalLoadTask task;

    InternationalLoadUiTask(InternationalLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.fragment.morePendingNews != null && this.task.fragment.morePendingNews.size() > 0) {
            // Iterating from the end and inserting at index 0 keeps the fetched order on top, so
            // [A, B] ends as A, B followed by the old items. Entries equal to a shown item are
            // skipped.
            for (int index = this.task.fragment.morePendingNews.size() - 1; index >= 0; index--) {
                if (!this.task.fragment.newsItems.contains(this.task.fragment.morePendingNews.get(index))) {
                    this.task.fragment.newsItems.add(0, this.task.fragment.morePendingNews.get(index));
                }
            }
        }
        this.task.fragment.loadingBar.setVisibility(View.GONE);
        this.task.fragment.refreshList();
        if (this.task.fragment.activity != null && this.task.fragment.newsItems.size() != 0) {
            this.task.fragment.noDataImage.setVisibility(View.GONE);
            this.task.fragment.noData = false;
        } else if (this.task.fragment.activity != null && this.task.fragment.newsItems.size() == 0) {
            this.task.fragment.noDataImage.setVisibility(View.GONE);
            this.task.fragment.noData = true;
            this.task.fragment.newsLoaded = false;
        }
        // This count becomes the baseline for the next pull-to-refresh check.
        this.task.fragment.totalCount = this.task.fragment.repository.countNews(this.task.fragment.newsPaper, this.task.fragment.category);
    }
}
