/*
 * Runs the first feed download for the sports fragment off the UI thread, using an explicit URL.
 * It collects the entries stored beyond dbCount, then hands them to SportsLoadUiTask.
 */
package com.news.read.category;

class SportsLoadTask implements Runnable
{
	final SportsNewsFragment fragment;
	final String url;
	SportsLoadTask(SportsNewsFragment fragment, String url)
	{
		this.fragment = fragment;
		this.url = url;
	}
	@Override
	public void run() 
	{
		// Fetch the feed, then read back only the items added since the last count
		if(fragment.loader.parseFeed(fragment.activity, fragment.newsPaper, url, fragment.category))
		{
			// With dbCount 0 from an empty store and 20 entries now stored, all 20 become
			// cachedItems.
			fragment.cachedCount = fragment.cache.countNews(fragment.newsPaper, fragment.category);
			
			fragment.cachedItems = fragment.cache.getNews(fragment.newsPaper, fragment.category, 0, fragment.cachedCount - fragment.dbCount);
		}
		// The UI step is posted whether or not the parse succeeded, which always clears the
		// loading indicator.
		if(fragment.activity != null)
			fragment.activity.runOnUiThread(new SportsLoadUiTask(SportsLoadTask.this));
	}
	
}
