package com.news.read.category;

class TopNewsRefreshRunnable implements Runnable {
    final TopNewsRefreshListener3 listener;
    TopNewsRefreshRunnable(TopNewsRefreshListener3 refreshListener)
    {
        listener=refreshListener;
    }

    @Override
    public  void run()
    {
        listener.fragment.swipeRefresh.setRefreshing(false);
        listener.fragment.loadCached();


    }

}
