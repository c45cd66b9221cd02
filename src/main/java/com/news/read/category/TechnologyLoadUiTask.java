/*
 * Finishes a technology feed load on the UI thread. It prepends the new items, hides the spinner
 * and redraws. It then records whether the list ended up empty and stores the count that later
 * fetches subtract from.
 */
package com.news.read.category;

import android.view.View;

class TechnologyLoadUiTask implements Runnable
{
	final TechnologyLoadTask task;
	TechnologyLoadUiTask(TechnologyLoadTask task)
	{
		this.task = task;
	}
	@Override
	public void run() 
	{
		// Prepend new items that are not listed yet, keeping their order
		if(task.fragment.cachedItems != null && task.fragment.cachedItems.size() > 0)
		{
			// Going backwards while inserting at index 0 keeps the stored order: [X, Y] ends up as
			// X, Y, followed by the old rows.
			for(int i = task.fragment.cachedItems.size() - 1; i >= 0; i--)
			{
				if(!task.fragment.items.contains(task.fragment.cachedItems.get(i)))
				{
					task.fragment.items.add(0, task.fragment.cachedItems.get(i));
				}
			}
		}
		
		task.fragment.loadingIndicator.setVisibility(View.GONE);
    	task.fragment.updateAdapter();

		// A non-empty list clears isEmpty.
		if(task.fragment.activity != null && task.fragment.items.size() != 0)
		{
			task.fragment.noDataImage.setVisibility(View.GONE);
        	task.fragment.isEmpty = false;
        }
		else if(task.fragment.activity != null && task.fragment.items.size() == 0){
			task.fragment.noDataImage.setVisibility(View.GONE);
			task.fragment.isEmpty = true;
			task.fragment.loaded = false;
		}

    	// This count becomes dbCount, the baseline for telling new entries apart on the next
    	// fetch.
    	task.fragment.dbCount = task.fragment.cache.countNews(task.fragment.newsPaper, task.fragment.category);
	}
	
}
