package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class TopNewsRefreshListener3 implements SwipeRefreshLayout.OnRefreshListener {
    final TopNewsFragment3 fragment;

    TopNewsRefreshListener3(TopNewsFragment3 topNewsFragment3) {
        fragment = topNewsFragment3;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.setRefreshing(true);
        (new Handler()).postDelayed(new TopNewsRefreshRunnable(this), 3000L);
    }
}
