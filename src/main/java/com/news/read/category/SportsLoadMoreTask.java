/*
 * Reads the next page of up to 25 stored sports items on a background thread, then posts
 * SportsLoadMoreUiTask to append them.
 */
package com.news.read.category;

class SportsLoadMoreTask implements Runnable
{
	final SportsNewsFragment fragment;
	SportsLoadMoreTask(SportsNewsFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void run() 
	{
		fragment.loadedCount = fragment.items.size();
		fragment.pageSize = 25;
		// The offset is the number of items already shown, so a list of 50 asks for entries 50 to
		// 74.
		fragment.newItems = fragment.cache.getNews(fragment.newsPaper, fragment.category, fragment.loadedCount, fragment.pageSize);
		if(fragment.activity != null)
			fragment.activity.runOnUiThread(new SportsLoadMoreUiTask(this));
	}
	
}
