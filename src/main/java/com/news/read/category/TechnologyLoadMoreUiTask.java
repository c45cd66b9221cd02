/*
 * Appends the page read by TechnologyLoadMoreTask on the UI thread, hides the load-more
 * indicators, and re-arms loading on scroll.
 */
package com.news.read.category;

import android.view.View;

class TechnologyLoadMoreUiTask implements Runnable
{
	final TechnologyLoadMoreTask task;
	TechnologyLoadMoreUiTask(TechnologyLoadMoreTask task)
	{
		this.task = task;
	}
	@Override
	public void run() 
	{
		task.fragment.items.addAll(task.fragment.newItems);
		task.fragment.updateAdapter();
		task.fragment.loadMoreContainer.setVisibility(View.GONE);
		// Restoring this flag allows the next page to be requested once the user scrolls near the
		// end again.
		task.fragment.canLoadMoreFlag = true;
		if(task.fragment.activity != null)
			task.fragment.activity.setLoadMoreVisible(false);
	}
}
