/*
 * Watches the news list's scrolling to show the scroll-to-top button once the last visible
 * position passes 35 and to request the next page near the end. It stores itemCount and
 * lastVisibleItem on the fragment and calls loadMoreNews only while no page load is running.
 */
package com.news.read.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EducationScrollListener extends RecyclerView.OnScrollListener {
    final EducationNewsFragment fragment;

    EducationScrollListener(EducationNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Acts only when the scrolled view has the same id as the fragment's news list.
        if (recyclerView.getId() == this.fragment.newsRecyclerView.getId()) {
            this.fragment.itemCount = this.fragment.layoutManager.getItemCount();
            this.fragment.lastVisibleItem = this.fragment.layoutManager.findLastVisibleItemPosition();
            if (this.fragment.lastVisibleItem > 35) {
                if (this.fragment.scrollToTopButton.getVisibility() == View.GONE) {
                    this.fragment.scrollToTopButton.setVisibility(View.VISIBLE);
                }
            } else if (this.fragment.scrollToTopButton.getVisibility() == View.VISIBLE) {
                this.fragment.scrollToTopButton.setVisibility(View.GONE);
            }
            // Load the next page once the end of the list is reached
            if (this.fragment.itemCount == this.fragment.newsList.size() && this.fragment.canLoadMoreFlag && this.fragment.offset < this.fragment.totalCount && this.fragment.itemCount <= this.fragment.lastVisibleItem + this.fragment.prefetchThreshold) {
                this.fragment.loadMoreContainer.setVisibility(View.VISIBLE);
                this.fragment.loadMoreNews();
            }
        }
    }
}
