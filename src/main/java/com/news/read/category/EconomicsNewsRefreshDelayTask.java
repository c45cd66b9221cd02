/*
 * Stops the swipe spinner of the fragment held by the listener, then calls that fragment's
 * refreshNews.
 */
package com.news.read.category;

class EconomicsNewsRefreshDelayTask implements Runnable {

    final EconomicsNewsRefreshListener owner;

    EconomicsNewsRefreshDelayTask(EconomicsNewsRefreshListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.owner.swipeRefresh.setRefreshing(false);
        owner.owner.refreshNews();
    }
}
