/*
 * Handles the pull-to-refresh gesture: it shows the spinner at once and schedules
 * EconomicsNewsRefreshDelayTask three seconds later on the current thread's looper.
 */
package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class EconomicsNewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final EconomicsNewsFragment owner;

    EconomicsNewsRefreshListener(EconomicsNewsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onRefresh() {
        owner.swipeRefresh.setRefreshing(true);
        new Handler().postDelayed(new EconomicsNewsRefreshDelayTask(this), 3000);
    }
}
