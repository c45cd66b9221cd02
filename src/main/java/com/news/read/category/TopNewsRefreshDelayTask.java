package com.news.read.category;

class TopNewsRefreshDelayTask implements Runnable
{
	final TopNewsRefreshListener2 listener;
	TopNewsRefreshDelayTask(TopNewsRefreshListener2 listener)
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
