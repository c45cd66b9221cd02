/*
 * Watches scrolling of the entertainment list to toggle the scroll-to-top button and to start the
 * next page load when the last rows come into view.
 */
package com.news.read.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EntertainmentScrollListener extends RecyclerView.OnScrollListener {

    final EntertainmentNewsFragment fragment;

    EntertainmentScrollListener(EntertainmentNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (recyclerView.getId() == this.fragment.newsList.getId()) {
            this.fragment.itemCount = this.fragment.layoutManager.getItemCount();
            this.fragment.lastVisiblePosition = this.fragment.layoutManager.findLastVisibleItemPosition();
            // The button shows once the last visible position passes 35 and hides again at 35 or
            // below.
            if (this.fragment.lastVisiblePosition > 35) {
                if (this.fragment.scrollToTopButton.getVisibility() == View.GONE) {
                    this.fragment.scrollToTopButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (this.fragment.scrollToTopButton.getVisibility() == View.VISIBLE) {
                    this.fragment.scrollToTopButton.setVisibility(View.GONE);
                }
            }

            // Pages only when the adapter shows the whole list, no load is running, rows remain
            // below totalCount, and the end is within visibleThreshold; e.g. 25 items with last
            // visible 24 gives 25 <= 25.
            if (this.fragment.itemCount == this.fragment.newsItems.size() && this.fragment.canLoadMore) {
                if (this.fragment.offset < this.fragment.totalCount) {
                    if (this.fragment.itemCount <= this.fragment.lastVisiblePosition + this.fragment.visibleThreshold) {
                        this.fragment.loadMoreContainer.setVisibility(View.VISIBLE);
                        this.fragment.loadMoreNews();
                    }
                }
            }
        }
    }
}
