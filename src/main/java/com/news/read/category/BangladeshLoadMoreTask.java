/*
 * Reads the next page of stored items for the fragment's paper and category on a background
 * thread, then posts BangladeshLoadMoreUiTask to apply it on the UI thread.
 */
package com.news.read.category;

class BangladeshLoadMoreTask implements Runnable {

    final BangladeshNewsFragment owner;

    BangladeshLoadMoreTask(BangladeshNewsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        // The offset is the current list length, so the page continues right after what is already
        // shown.
        owner.offset = owner.newsList.size();
        owner.pageLimit = 25;
        owner.moreItems = owner.database.getNews(owner.newsPaper, owner.category, owner.offset, owner.pageLimit);

        if (owner.activity != null) {
            owner.activity.runOnUiThread(new BangladeshLoadMoreUiTask(this));
        }
    }
}
