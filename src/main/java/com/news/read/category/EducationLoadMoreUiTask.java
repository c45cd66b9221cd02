/*
 * Appends the page read by EducationLoadMoreTask to newsList on the UI thread and hides the
 * load-more row. It sets canLoadMoreFlag back to true, which lets the scroll listener request
 * another page.
 */
package com.news.read.category;

import android.view.View;

class EducationLoadMoreUiTask implements Runnable {
    final EducationLoadMoreTask task;

    EducationLoadMoreUiTask(EducationLoadMoreTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.fragment.newsList.addAll(this.task.fragment.moreItems);
        this.task.fragment.updateAdapter();
        this.task.fragment.loadMoreContainer.setVisibility(View.GONE);
        this.task.fragment.canLoadMoreFlag = true;
        if (this.task.fragment.activity != null) {
            this.task.fragment.activity.setLoadMoreVisible(false);
        }

    }
}
