/*
 * Handles pull-to-refresh by keeping the spinner on and posting a TopNewsRefreshDelayTask to run 3
 * seconds later, on the Looper of the thread that called onRefresh.
 */
package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class TopNewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TopNewsFragment fragment;

    TopNewsRefreshListener(TopNewsFragment topNewsFragment) {
        fragment = topNewsFragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.setRefreshing(true);
        (new Handler()).postDelayed(new TopNewsRefreshDelayTask(this), 3000L);
    }
}
