package com.news.read.category;

import android.view.View;

class TechnologyUpdateUiTask implements Runnable
{
	final TechnologyLoadTask task;
	TechnologyUpdateUiTask(TechnologyLoadTask task)
	{
		this.task = task;
	}
	@Override
	public void run() 
	{
		task.fragment.items.addAll(task.fragment.newItems);
		task.fragment.updateAdapter();
		task.fragment.loadMoreContainer.setVisibility(View.GONE);
		task.fragment.canLoadMoreFlag = true;
		if(task.fragment.activity != null)
			task.fragment.activity.setLoadMoreVisible(false);
	}
}
