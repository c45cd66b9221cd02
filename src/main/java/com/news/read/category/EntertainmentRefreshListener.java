/*
 * Handles pull-to-refresh for the entertainment tab by keeping the spinner on and posting
 * EntertainmentRefreshDelayTask after 3000 ms.
 */
package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class EntertainmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final EntertainmentNewsFragment fragment;

    EntertainmentRefreshListener(EntertainmentNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.setRefreshing(true);
        // A Handler built here uses this thread's looper, so the delayed task runs on the same
        // thread.
        new Handler().postDelayed(new EntertainmentRefreshDelayTask(this), 3000);
    }
}
