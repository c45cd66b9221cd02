/*
 * Handles a pull-to-refresh gesture by keeping the spinner shown and scheduling a
 * LifestyleRefreshDelayTask three seconds later.
 */
package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class LifestyleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LifestyleNewsFragment fragment;

    LifestyleRefreshListener(LifestyleNewsFragment lifestyleNewsFragment) {
        fragment = lifestyleNewsFragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.setRefreshing(true);
        (new Handler()).postDelayed(new LifestyleRefreshDelayTask(this), 3000L);
    }
}
