/*
 * Watches list scrolling. It toggles the scroll-to-top button around position 35 and starts the
 * next page once the last visible item is near the end.
 */
package com.news.read.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BangladeshScrollListener extends RecyclerView.OnScrollListener {
    final BangladeshNewsFragment fragment;

    BangladeshScrollListener(BangladeshNewsFragment bangladeshNewsFragment) {
        fragment = bangladeshNewsFragment;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        // Acts only for the fragment's own list.
        if (view.getId() == fragment.newsRecyclerView.getId()) {

            fragment.itemCount = fragment.layoutManager.getItemCount();
            fragment.lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();
            // Visibility is set only when it actually changes.
            if (fragment.lastVisibleItem > 35) {

                if (fragment. scrollToTopButton.getVisibility() == View.GONE) {
                        fragment. scrollToTopButton.setVisibility(View.VISIBLE);

                    }

                } else {
                if (fragment. scrollToTopButton.getVisibility() == View.VISIBLE) {
                        fragment. scrollToTopButton.setVisibility(View.GONE);

                    }
                }//end else

            // A count that differs from newsList means the adapter has not caught up with the list
            // yet, so no page is started.
            if (fragment.itemCount == fragment.newsList.size()) {

                // Needs no page load running, stored items beyond offset, and the end within
                // prefetchThreshold: with 25 items and position 24, 25 <= 24 + 1 holds.
                if (fragment.canLoadMoreFlag && fragment.offset < fragment.totalCount && fragment.itemCount <= fragment.lastVisibleItem + fragment.prefetchThreshold) {
                    fragment.loadMoreContainer.setVisibility(View.VISIBLE);
                    fragment.loadMoreNews();


                }//end if
            }
        }
    }
}
