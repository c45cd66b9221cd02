/*
 * Merges refreshed items into the list the same way ArtLoadUiTask does, logging whether each one
 * was new or already present, then redraws and resets totalCount. It does not touch the loading
 * indicator or the empty-state flags.
 */
package com.news.read.category;

import com.news.read.util.AppLog;

class ArtRefreshUiTask implements Runnable {

    final ArtRefreshTask owner;

    ArtRefreshUiTask(ArtRefreshTask task) {
        owner = task;
    }

    @Override
    public void run() {
        // Prepend fetched items that are not yet in the list, keeping their order
        if (owner.owner.cachedItems != null && owner.owner.cachedItems.size() > 0) {
            for (int i = owner.owner.cachedItems.size() - 1; i >= 0; i--) {
                if (!owner.owner.newsItems.contains(owner.owner.cachedItems.get(i))) {
                    owner.owner.newsItems.add(0, owner.owner.cachedItems.get(i));
                    AppLog.log(owner.owner.logTag, "!contains");
                } else {
                    AppLog.log(owner.owner.logTag, "contains");
                }
            }
        }

        owner.owner.refreshList();
        // The next refresh measures new items against this count.
        owner.owner.totalCount = owner.owner.newsRepository.countNews(owner.owner.newsPaper, owner.owner.category);
    }
}
