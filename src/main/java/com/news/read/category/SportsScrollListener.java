/*
 * Tracks scrolling of the sports list. It shows the scroll-to-top button past row 35 and hides it
 * otherwise. Near the end of the list it starts loading another page while more items are stored
 * than are shown.
 */
package com.news.read.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SportsScrollListener extends RecyclerView.OnScrollListener
{
	final SportsNewsFragment fragment;
	SportsScrollListener(SportsNewsFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onScrolled(RecyclerView view, int dx, int dy)
	{
		super.onScrolled(view, dx, dy);
		if(view.getId() == fragment.recyclerView.getId())
		{
			fragment.itemCount = fragment.layoutManager.getItemCount();
			fragment.lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();
			
			// The button is shown once the last visible position exceeds 35, that is, from row 36
			// onward.
			if(fragment.lastVisibleItem > 35)
			{
				if(fragment.scrollToTopButton.getVisibility() == View.GONE)
					fragment.scrollToTopButton.setVisibility(View.VISIBLE);
			}
			else
			{
				if(fragment.scrollToTopButton.getVisibility() == View.VISIBLE)
					fragment.scrollToTopButton.setVisibility(View.GONE);
			}
			// Load the next page when the end of the list is reached and more is stored
			if (fragment.itemCount == fragment.items.size() && fragment.canLoadMore) 
			{
				// Paging stops once loadedCount reaches dbCount, the stored total at the last load
				// or merge.
				if(fragment.loadedCount < fragment.dbCount)
				{
					// With 25 items and visibleThreshold 1, loading starts when lastVisibleItem is
					// 24, the final row.
					if (fragment.itemCount <= fragment.lastVisibleItem + fragment.visibleThreshold)
					{
						fragment.loadMoreContainer.setVisibility(View.VISIBLE);
						fragment.loadMore();
					}  
				}
			}
		}
	}
}
