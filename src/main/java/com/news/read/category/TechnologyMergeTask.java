/*
 * UI-thread step after a refresh. It puts newly cached items at the top of the list, skipping any
 * the list already contains, and redraws.
 */
package com.news.read.category;

import com.news.read.util.AppLog;

class TechnologyMergeTask implements Runnable
{
	final TechnologyFetchTask task;
	TechnologyMergeTask(TechnologyFetchTask task)
	{
		this.task = task;
	}
	@Override
	public void run() 
	{
		if(task.fragment.cachedItems != null && task.fragment.cachedItems.size() > 0)
		{
			// Walks backwards and inserts each item at index 0, which keeps cachedItems' order.
			// For [A,B,C], C goes in, then B, then A. contains uses equals to find duplicates.
			for(int i = task.fragment.cachedItems.size() - 1; i >= 0; i--)
			{
				if(!task.fragment.items.contains(task.fragment.cachedItems.get(i)))
				{
					task.fragment.items.add(0, task.fragment.cachedItems.get(i));
					AppLog.log(task.fragment.tag, "!contains" );
				}
				else 
				{
					AppLog.log(task.fragment.tag, "contains" );
				}
			}
		}
		
    	task.fragment.updateAdapter();
    	// Resets the baseline, so the next refresh reads back only items stored after this one.
    	task.fragment.dbCount = task.fragment.cache.countNews(task.fragment.newsPaper, task.fragment.category);
	}
	
}
