package com.news.read.category;

class EconomicsNewsRefreshDoneTask implements Runnable {

    final EconomicsNewsRefreshListener owner;

    EconomicsNewsRefreshDoneTask(EconomicsNewsRefreshListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.owner.swipeRefresh.setRefreshing(false);
        owner.owner.startInitialLoad();
    }
}
