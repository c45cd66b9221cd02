/*
 * Watches the fragment's list as it scrolls. It copies the layout manager's item count and last
 * visible position into the fragment, toggles the scroll-to-top button, and asks for the next page
 * near the end of the list.
 */
package com.news.read.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EconomicsNewsScrollListener extends RecyclerView.OnScrollListener {

    final EconomicsNewsFragment owner;

    EconomicsNewsScrollListener(EconomicsNewsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // Checks that the event comes from the fragment's own list.
        if (view.getId() == owner.newsList.getId()) {
            owner.itemCount = owner.layoutManager.getItemCount();
            owner.lastVisiblePosition = owner.layoutManager.findLastVisibleItemPosition();
            // The button appears only past position 35, and each visibility is set only when it
            // actually changes.
            if (owner.lastVisiblePosition > 35) {
                if (owner.scrollToTopButton.getVisibility() == View.GONE) {
                    owner.scrollToTopButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (owner.scrollToTopButton.getVisibility() == View.VISIBLE) {
                    owner.scrollToTopButton.setVisibility(View.GONE);
                }
            }
            // Load the next page once the end of the list is reached
            if (owner.itemCount == owner.newsItems.size() && owner.canLoadMoreFlag && owner.loadedCount < owner.totalCount && owner.itemCount <= owner.lastVisiblePosition + owner.prefetchThreshold) {
                // Reached only when the adapter shows exactly newsItems, no page request is
                // pending, stored rows remain beyond loadedCount, and the end of the list is in
                // view.
                owner.loadMoreContainer.setVisibility(View.VISIBLE);
                owner.loadMorePages();
            }
        }
    }
}
