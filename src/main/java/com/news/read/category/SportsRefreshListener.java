/*
 * Handles a sports pull-to-refresh by keeping the spinner on and posting SportsRefreshDelayTask
 * three seconds later.
 */
package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class SportsRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final SportsNewsFragment fragment;
	SportsRefreshListener(SportsNewsFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onRefresh()
	{
		fragment.swipeRefresh.setRefreshing(true);
		// The Handler uses the calling thread's looper, so the delayed task runs on the thread
		// that delivered onRefresh.
		new Handler().postDelayed(
                new SportsRefreshDelayTask(this),
                3000);
	}

}
