/*
 * Merges refreshed items into newsList the way BangladeshLoadUiTask does, logging each as new or
 * already present. It then redraws and resets totalCount, leaving the loading indicator and the
 * empty-state flags unchanged.
 */
package com.news.read.category;

import com.news.read.util.AppLog;

class BangladeshRefreshUiTask implements Runnable {

    final BangladeshRefreshTask owner;

    BangladeshRefreshUiTask(BangladeshRefreshTask refreshTask) {
        owner = refreshTask;
    }

    @Override
    public void run() {
        // Prepend fetched items that are not yet in the list, keeping their order
        if (owner.fragment.newItems != null && owner.fragment.newItems.size() > 0) {
            // Reverse order with insertion at 0 keeps the fetched order at the top of the list.
            for (int i = owner.fragment.newItems.size() - 1; i >= 0; i--) {
                if (!owner.fragment.newsList.contains(owner.fragment.newItems.get(i))) {
                    owner.fragment.newsList.add(0, owner.fragment.newItems.get(i));
                    AppLog.log(owner.fragment.logTag, "!contains");
                } else {
                    AppLog.log(owner.fragment.logTag, "contains");
                }
            }
        }

        owner.fragment.updateAdapter();
        // The next refresh measures new items against this count.
        owner.fragment.totalCount = owner.fragment.database.countNews(owner.fragment.newsPaper, owner.fragment.category);
    }
}
