package com.news.read.category;

class SportsLoadTask implements Runnable
{
	final SportsNewsFragment fragment;
	final String query;
	SportsLoadTask(SportsNewsFragment fragment, String query)
	{
		this.fragment = fragment;
		this.query = query;
	}
	@Override
	public void run() 
	{
		// Fetch the feed, then read back only the items added since the last count
		if(fragment.loader.parseFeed(fragment.activity, fragment.newsPaper, query, fragment.category))
		{
			fragment.cachedCount = fragment.cache.countNews(fragment.newsPaper, fragment.category);
			
			fragment.cachedItems = fragment.cache.getNews(fragment.newsPaper, fragment.category, 0, fragment.cachedCount - fragment.dbCount);
		}
		if(fragment.activity != null)
			fragment.activity.runOnUiThread(new SportsLoadUiTask(SportsLoadTask.this));
	}
	
}
