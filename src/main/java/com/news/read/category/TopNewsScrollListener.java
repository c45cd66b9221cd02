/*
 * Follows scrolling of the top-news list. It toggles the scroll-to-top button around position 35
 * and asks the fragment for the next page when the end comes into view.
 */
package com.news.read.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TopNewsScrollListener extends RecyclerView.OnScrollListener {
    final TopNewsFragment fragment;
    TopNewsScrollListener(TopNewsFragment topNewsFragment) {
        fragment = topNewsFragment;
    }

    @Override
    public  void onScrolled(RecyclerView view, int dx,int dy)
    {
        super.onScrolled(view,  dx,  dy);
        if (view.getId() == fragment.newsAdapterView.getId()) {
            fragment.itemCount = fragment.layoutManager.getItemCount();
            fragment.lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();
            if (fragment.lastVisibleItem > 35) {

                if (fragment.scrollUpButton.getVisibility() == View.GONE) {
                    fragment.scrollUpButton.setVisibility(View.VISIBLE);

                }

            } else {
                if (fragment.scrollUpButton.getVisibility() == View.VISIBLE) {
                    fragment.scrollUpButton.setVisibility(View.GONE);

                }
            }//end else
            // Four conditions must all hold: the adapter count equals the list size, paging is
            // enabled, pageOffset is below the stored total, and the last item is within
            // preloadThreshold of view. With 50 rows and a threshold of 1, position 49 becoming
            // visible calls loadMore.
            if (fragment.itemCount == fragment.newsItems.size()) {

              if (fragment.canLoadMore && fragment.pageOffset < fragment.totalCount && fragment.itemCount <= (fragment.lastVisibleItem + fragment.preloadThreshold)) {
                    fragment.loadMoreContainer.setVisibility(View.VISIBLE);
                  fragment. loadMore();


              }//end if

            }
        }}
}
