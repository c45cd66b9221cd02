/*
 * Runs after the pull-to-refresh delay, on the thread that posted it: it stops the spinner, then
 * starts the fragment's background refresh.
 */
package com.news.read.category;

class LifestyleRefreshDelayTask implements Runnable {
    final LifestyleRefreshListener listener;

    LifestyleRefreshDelayTask(LifestyleRefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void run() {
        listener.fragment.swipeRefresh.setRefreshing(false);
        listener.fragment.refreshNews();


    }

}
