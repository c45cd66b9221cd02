/*
 * Handles the swipe gesture by keeping the spinner on and posting BangladeshRefreshDelayTask to
 * run 3000 ms later.
 */
package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class BangladeshRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final BangladeshNewsFragment fragment;

    BangladeshRefreshListener(BangladeshNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.setRefreshing(true);
        // new Handler() binds to the calling thread's looper, so the delayed task runs on that
        // thread.
        new Handler().postDelayed(new BangladeshRefreshDelayTask(this), 3000);
    }
}
