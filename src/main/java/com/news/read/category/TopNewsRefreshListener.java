package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class TopNewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final TopNewsFragment fragment;

    TopNewsRefreshListener(TopNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.setRefreshing(true);
        new Handler().postDelayed(new TopNewsRefreshDelayRunnable(this), 3000);
    }
}
