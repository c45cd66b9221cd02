/*
 * Handles pull-to-refresh by keeping the spinner showing and posting EducationRefreshDelayTask
 * 3000 ms later on a Handler bound to the calling thread's looper.
 */
package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class EducationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final EducationNewsFragment fragment;

    EducationRefreshListener(EducationNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.swipeRefresh.setRefreshing(true);
        new Handler().postDelayed(new EducationRefreshDelayTask(this), 3000);
    }
}
