/*
 * Runs once the swipe delay ends: stops the spinner and starts the background refresh.
 */
package com.news.read.category;

class BangladeshRefreshDelayTask implements Runnable
{
	final BangladeshRefreshListener listener;
	BangladeshRefreshDelayTask(BangladeshRefreshListener listener)
	{
		this.listener = listener;
	}
	@Override
	public void run() 
	{
		listener.fragment.swipeRefresh.setRefreshing(false);
		listener.fragment.refreshNews();
	}
}
