/*
 * Merges a feed fetch into the list on the UI thread. It prepends items not yet shown, hides the
 * loading indicator, redraws, records whether the list ended empty and takes a new totalCount.
 */
package com.news.read.category;

import android.view.View;

class BangladeshLoadUiTask implements Runnable {

    final BangladeshLoadTask owner;

    BangladeshLoadUiTask(BangladeshLoadTask task) {
        owner = task;
    }

    @Override
    public void run() {
        // Prepend fetched items that are not yet in the list, keeping their order
        if (owner.owner.newItems != null && owner.owner.newItems.size() > 0) {
            // Walking backwards and inserting at 0 keeps fetched order: [A, B] becomes B first,
            // then A ahead of it, giving [A, B, ...].
            for (int i = owner.owner.newItems.size() - 1; i >= 0; i--) {
                // contains uses NewsItem equality, so items already shown are skipped.
                if (!owner.owner.newsList.contains(owner.owner.newItems.get(i))) {
                    owner.owner.newsList.add(0, owner.owner.newItems.get(i));
                }
            }
        }

        owner.owner.loadingIndicator.setVisibility(View.GONE);
        owner.owner.updateAdapter();

        if (owner.owner.activity != null && owner.owner.newsList.size() != 0) {
            owner.owner.noDataImage.setVisibility(View.GONE);
            owner.owner.pendingLoad = false;

        } else if (owner.owner.activity != null && owner.owner.newsList.size() == 0) {
            owner.owner.noDataImage.setVisibility(View.GONE);
            owner.owner.pendingLoad = true;
            owner.owner.newsLoaded = false;
        }
        // This count becomes the baseline for the next fetch's difference.
        owner.owner.totalCount = owner.owner.database.countNews(owner.owner.newsPaper, owner.owner.category);
    }
}
