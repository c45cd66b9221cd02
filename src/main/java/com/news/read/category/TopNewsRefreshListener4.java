package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class TopNewsRefreshListener4 implements SwipeRefreshLayout.OnRefreshListener {

    final TopNewsFragment4 owner;

    TopNewsRefreshListener4(TopNewsFragment4 fragment) {
        owner = fragment;
    }

    @Override
    public void onRefresh() {
        owner.swipeRefresh.setRefreshing(true);
        new Handler().postDelayed(new TopNewsRefreshDoneTask(this), 3000);
    }
}
