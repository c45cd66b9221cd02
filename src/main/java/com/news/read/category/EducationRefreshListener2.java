package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class EducationRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    final EducationFragment fragment;

    EducationRefreshListener2(EducationFragment educationFragment) {
        fragment = educationFragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.setRefreshing(true);
        (new Handler()).postDelayed(new EducationRefreshRunnable(this), 3000L);
    }
}
