/*
 * Background job for a pull-to-refresh. It re-parses the current paper's feed into the cache,
 * reads back what was added, and then posts TechnologyMergeTask to the UI thread.
 */
package com.news.read.category;

class TechnologyFetchTask implements Runnable
{
	final TechnologyFragment fragment;
	TechnologyFetchTask(TechnologyFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void run() 
	{
		if(fragment.loader.parseFeed(fragment.activity, fragment.newsPaper,
				fragment.newsPaper.getExtras().get(TechnologyFragment.class.getCanonicalName()), fragment.category))
		{
			fragment.cachedCount = fragment.cache.countNews(fragment.newsPaper, fragment.category);
			
			// Reads cachedCount - dbCount items from offset 0. With 40 items stored now and 30
			// before, that is 10.
			fragment.cachedItems = fragment.cache.getNews(fragment.newsPaper, fragment.category, 0, fragment.cachedCount - fragment.dbCount);
		}
		if(fragment.activity != null)
			fragment.activity.runOnUiThread(new TechnologyMergeTask(this));
	}
}
