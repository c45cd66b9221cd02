/*
 * Runs three seconds after a sports pull-to-refresh: it stops the spinner, then starts the
 * background fetch.
 */
package com.news.read.category;

class SportsRefreshDelayTask implements Runnable
{
	final SportsRefreshListener listener;
	SportsRefreshDelayTask(SportsRefreshListener listener)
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
