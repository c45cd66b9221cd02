/*
 * Applies a page read by EconomicsNewsLoadMoreTask on the UI thread: it appends the items,
 * redraws, hides the load-more row and sets canLoadMoreFlag back to true.
 */
package com.news.read.category;

import android.view.View;

class EconomicsNewsLoadMoreUiTask implements Runnable {
    final EconomicsNewsLoadMoreTask task;

    EconomicsNewsLoadMoreUiTask(EconomicsNewsLoadMoreTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.fragment.newsItems.addAll(this.task.fragment.pageItems);

        this.task.fragment.refreshList();
        this.task.fragment.loadMoreContainer.setVisibility(View.GONE);
        // With the flag set again, the fragment can start another page load.
        this.task.fragment.canLoadMoreFlag = true;
        if (this.task.fragment.activity != null) {
            this.task.fragment.activity.setLoadMoreVisible(false);
        }

    }
}
