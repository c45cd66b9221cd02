package com.news.read.category;

class TopNewsRefreshDelayRunnable implements Runnable {

    final TopNewsRefreshListener listener;

    TopNewsRefreshDelayRunnable(TopNewsRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.swipeRefresh.setRefreshing(false);
        listener.fragment.checkForNewNews();
    }
}
