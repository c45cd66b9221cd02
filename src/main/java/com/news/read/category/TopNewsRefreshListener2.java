package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class TopNewsRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener
{
	final TopNewsFragment2 fragment;
	TopNewsRefreshListener2(TopNewsFragment2 fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onRefresh()
	{
		fragment.swipeRefresh.setRefreshing(true);
		new Handler().postDelayed(
                new TopNewsRefreshDelayTask(this),
                3000);
	}

}
