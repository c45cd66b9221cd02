/*
 * Reads the next page of stored items for the fragment's paper and category on a background
 * thread, then hands the result to the UI thread through ArtLoadMoreUiTask.
 */
package com.news.read.category;

class ArtLoadMoreTask implements Runnable {

    final ArtNewsFragment owner;

    ArtLoadMoreTask(ArtNewsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        // The offset is the current list length, so each page starts right after the items already
        // shown.
        owner.loadedCount = owner.newsItems.size();
        owner.pageSize = 25;
        owner.pageItems = owner.newsRepository.getNews(owner.newsPaper, owner.category, owner.loadedCount, owner.pageSize);

        if (owner.activity != null) {
            owner.activity.runOnUiThread(new ArtLoadMoreUiTask(this));
        }
    }
}
