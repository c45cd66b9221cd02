/*
 * Handles pull-to-refresh by showing the spinner and posting InternationalRefreshDelayRunnable
 * with a 3000 ms delay.
 */
package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class InternationalRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final InternationalNewsFragment fragment;

    InternationalRefreshListener(InternationalNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.setRefreshing(true);
        // Handler() binds to the calling thread's Looper. That is the main thread, which delivers
        // onRefresh, so the delayed runnable may touch views.
        new Handler().postDelayed(new InternationalRefreshDelayRunnable(this), 3000);
    }
}
