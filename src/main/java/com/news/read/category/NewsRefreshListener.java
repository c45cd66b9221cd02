package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final AustraliaNewsFragment fragment;

    NewsRefreshListener(AustraliaNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.setRefreshing(true);
        new Handler().postDelayed(new TechnologyRefreshDoneTask(this), 3000);
    }
}
