/*
 * Delayed pull-to-refresh step for the top news screen. It stops the listener's fragment spinner
 * and starts a fresh fetch through refreshNews.
 */
package com.news.read.category;

class TopNewsRefreshDelayTask implements Runnable {
    final TopNewsRefreshListener listener;
    TopNewsRefreshDelayTask(TopNewsRefreshListener refreshListener)
    {
        listener=refreshListener;
    }

    @Override
    public  void run()
    {
        listener.fragment.swipeRefresh.setRefreshing(false);
        listener.fragment.refreshNews();


    }

}
