package com.news.read.category;

class TechnologyRefreshDoneTask implements Runnable
{
	final NewsRefreshListener listener;
	TechnologyRefreshDoneTask(NewsRefreshListener listener)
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
