package com.news.read.category;

class TopNewsRefreshDoneTask implements Runnable {

    final TopNewsRefreshListener4 owner;

    TopNewsRefreshDoneTask(TopNewsRefreshListener4 listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.owner.swipeRefresh.setRefreshing(false);
        owner.owner.startInitialLoad();
    }
}
