package com.news.read.category;

import android.view.View;

class TopNewsLoadMoreUiTask implements Runnable {

    final TopNewsLoadMoreTask loadTask;

    TopNewsLoadMoreUiTask(TopNewsLoadMoreTask loadTask) {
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
