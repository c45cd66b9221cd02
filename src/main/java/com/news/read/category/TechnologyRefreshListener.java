/*
 * Handles the swipe gesture by keeping the spinner showing and scheduling the actual refresh for
 * later.
 */
package com.news.read.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class TechnologyRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final TechnologyFragment fragment;
	TechnologyRefreshListener(TechnologyFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onRefresh()
	{
		fragment.swipeRefresh.setRefreshing(true);
		// The Handler uses the calling thread's looper, the UI thread here, and the fetch starts
		// 3000 ms after the swipe.
		new Handler().postDelayed(
                new TechnologyRefreshDelayTask(this),
                3000);
	}

}
