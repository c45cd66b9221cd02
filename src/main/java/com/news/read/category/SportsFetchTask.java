/*
 * Runs off the UI thread for a sports refresh. It parses the feed, then on success keeps in
 * cachedItems only the entries added since dbCount. It posts SportsMergeTask to prepend them.
 */
package com.news.read.category;

class SportsFetchTask implements Runnable
{
	final SportsNewsFragment fragment;
	SportsFetchTask(SportsNewsFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void run() 
	{
		if(fragment.loader.parseFeed(fragment.activity, fragment.newsPaper, 
				fragment.newsPaper.getExtras().get(SportsNewsFragment.class.getCanonicalName()), fragment.category))
		{
			fragment.cachedCount = fragment.cache.countNews(fragment.newsPaper, fragment.category);
			
			// Reads cachedCount minus dbCount entries from offset 0. With dbCount 30 and
			// cachedCount 33, that is the first 3 stored entries.
			fragment.cachedItems = fragment.cache.getNews(fragment.newsPaper, fragment.category, 0, fragment.cachedCount - fragment.dbCount);
		}
		// The merge is posted even after a failed parse, so the adapter update and recount still
		// run.
		if(fragment.activity != null)
			fragment.activity.runOnUiThread(new SportsMergeTask(this));
	}
}
