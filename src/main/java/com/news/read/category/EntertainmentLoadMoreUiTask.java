/*
 * Appends the loaded page to the end of the list and redraws. It hides the load-more footer and
 * sets canLoadMore back to true so the scroll listener may request another page.
 */
package com.news.read.category;

import android.view.View;

class EntertainmentLoadMoreUiTask implements Runnable {

    final EntertainmentLoadMoreTask loadTask;

    EntertainmentLoadMoreUiTask(EntertainmentLoadMoreTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        this.loadTask.fragment.newsItems.addAll(this.loadTask.fragment.pendingNews);
        this.loadTask.fragment.refreshList();
        this.loadTask.fragment.loadMoreContainer.setVisibility(View.GONE);
        this.loadTask.fragment.canLoadMore = true;
        if (this.loadTask.fragment.activity != null) {
            this.loadTask.fragment.activity.setLoadMoreVisible(false);
        }
    }
}
