/*
 * Runs when the refresh delay ends. It hides the spinner and starts the background fetch.
 */
package com.news.read.category;

class TechnologyRefreshDelayTask implements Runnable
{
	final TechnologyRefreshListener listener;
	TechnologyRefreshDelayTask(TechnologyRefreshListener listener)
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
