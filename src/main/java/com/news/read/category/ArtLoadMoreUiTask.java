/*
 * Runs on the UI thread after ArtLoadMoreTask: appends the page it read, redraws the list, hides
 * the load-more row and lets the scroll listener start another page.
 */
package com.news.read.category;

import android.view.View;

class ArtLoadMoreUiTask implements Runnable {

    final ArtLoadMoreTask owner;

    ArtLoadMoreUiTask(ArtLoadMoreTask task) {
        owner = task;
    }

    @Override
    public void run() {
        owner.owner.newsItems.addAll(owner.owner.pageItems);
        owner.owner.refreshList();
        owner.owner.loadMoreContainer.setVisibility(View.GONE);
        // Sets the flag that loadMorePages cleared, so only one page load runs at a time.
        owner.owner.canLoadMore = true;

        if (owner.owner.activity != null) {
            owner.owner.activity.setLoadMoreVisible(false);
        }
    }
}
