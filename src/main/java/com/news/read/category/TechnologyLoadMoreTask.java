/*
 * Reads the next page of up to 25 stored technology items on a background thread, then posts
 * TechnologyLoadMoreUiTask to append them.
 */
package com.news.read.category;

class TechnologyLoadMoreTask implements Runnable
{
	final TechnologyFragment fragment;
	TechnologyLoadMoreTask(TechnologyFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void run() 
	{
		fragment.loadedCount = fragment.items.size();
		fragment.pageSize = 25;
		// The offset is the current list size, so a list of 25 items asks for entries 25 to 49.
		fragment.newItems = fragment.cache.getNews(fragment.newsPaper, fragment.category, fragment.loadedCount, fragment.pageSize);
		if(fragment.activity != null)
			fragment.activity.runOnUiThread(new TechnologyLoadMoreUiTask(this));
	}
	
}
