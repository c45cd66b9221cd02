/*
 * Appends the page read by SportsLoadMoreTask on the UI thread, hides both load-more indicators,
 * and re-arms scrolling to fetch again.
 */
package com.news.read.category;

import android.view.View;

class SportsLoadMoreUiTask implements Runnable
{
	final SportsLoadMoreTask task;
	SportsLoadMoreUiTask(SportsLoadMoreTask task)
	{
		this.task = task;
	}
	@Override
	public void run() 
	{
		task.fragment.items.addAll(task.fragment.newItems);
		task.fragment.updateAdapter();
		task.fragment.loadMoreContainer.setVisibility(View.GONE);
		// loadMore cleared this flag, so restoring it lets SportsScrollListener request the
		// following page.
		task.fragment.canLoadMore = true;
		if(task.fragment.activity != null)
			task.fragment.activity.setLoadMoreVisible(false);
	}
}
