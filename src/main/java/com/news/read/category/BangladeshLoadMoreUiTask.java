/*
 * Runs on the UI thread after BangladeshLoadMoreTask: appends the page it read, redraws, hides the
 * load-more row and re-enables paging.
 */
package com.news.read.category;

import android.view.View;

class BangladeshLoadMoreUiTask implements Runnable {

    final BangladeshLoadMoreTask owner;

    BangladeshLoadMoreUiTask(BangladeshLoadMoreTask task) {
        owner = task;
    }

    @Override
    public void run() {
        owner.owner.newsList.addAll(owner.owner.moreItems);
        owner.owner.updateAdapter();

        owner.owner.loadMoreContainer.setVisibility(View.GONE);
        // Sets the flag that loadMoreNews cleared, so the scroll listener may start the next page.
        owner.owner.canLoadMoreFlag = true;

        if (owner.owner.activity != null) {
            owner.owner.activity.setLoadMoreVisible(false);
        }
    }
}
