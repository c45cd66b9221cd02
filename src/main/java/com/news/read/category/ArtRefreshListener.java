/*
 * Handles the swipe gesture by keeping the spinner on and posting ArtRefreshDelayTask to run 3000
 * ms later.
 */
package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class ArtRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ArtNewsFragment owner;

    ArtRefreshListener(ArtNewsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onRefresh() {
        owner.swipeRefresh.setRefreshing(true);
        // new Handler() binds to the calling thread's looper, so the delayed task runs on that
        // same thread.
        new Handler().postDelayed(new ArtRefreshDelayTask(this), 3000);
    }
}
