/*
 * Runs once the swipe delay ends: it stops the spinner and starts the background refresh.
 */
package com.news.read.category;

class ArtRefreshDelayTask implements Runnable {

    final ArtRefreshListener owner;

    ArtRefreshDelayTask(ArtRefreshListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.owner.swipeRefresh.setRefreshing(false);
        owner.owner.refreshNews();
    }
}
