/*
 * Merges a feed fetch into the list on the UI thread. It prepends items not yet shown, hides the
 * loading indicator, redraws, records whether the list ended empty and takes a new totalCount.
 */
package com.news.read.category;

import android.view.View;

class ArtLoadUiTask implements Runnable {

    final ArtLoadTask owner;

    ArtLoadUiTask(ArtLoadTask task) {
        owner = task;
    }

    @Override
    public void run() {
        // Prepend fetched items that are not yet in the list, keeping their order
        if (owner.owner.cachedItems != null && owner.owner.cachedItems.size() > 0) {
            // Walking backwards and inserting at 0 keeps the fetched order: for [A, B], B goes in
            // first and A then lands ahead of it, giving [A, B, ...].
            for (int i = owner.owner.cachedItems.size() - 1; i >= 0; i--) {
                // contains uses NewsItem equality, so items already on screen are not added twice.
                if (!owner.owner.newsItems.contains(owner.owner.cachedItems.get(i))) {
                    owner.owner.newsItems.add(0, owner.owner.cachedItems.get(i));
                }
            }
        }

        owner.owner.loadingIndicator.setVisibility(View.GONE);
        owner.owner.refreshList();

        // Neither branch runs if the fragment has no activity.
        if (owner.owner.activity != null && owner.owner.newsItems.size() != 0) {
            owner.owner.noDataImage.setVisibility(View.GONE);
            owner.owner.emptyState = false;

        } else if (owner.owner.activity != null && owner.owner.newsItems.size() == 0) {
            owner.owner.noDataImage.setVisibility(View.GONE);
            owner.owner.emptyState = true;
            owner.owner.newsLoaded = false;
        }
        // This count becomes the baseline that the next load or refresh subtracts from.
        owner.owner.totalCount = owner.owner.newsRepository.countNews(owner.owner.newsPaper, owner.owner.category);
    }
}
