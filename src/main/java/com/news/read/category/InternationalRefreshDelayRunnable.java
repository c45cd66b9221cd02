/*
 * Runs on the main thread 3 seconds after a pull-to-refresh. It stops the spinner and starts the
 * background check for new rows.
 */
package com.news.read.category;

class InternationalRefreshDelayRunnable implements Runnable {

    final InternationalRefreshListener listener;

    InternationalRefreshDelayRunnable(InternationalRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.swipeRefresh.setRefreshing(false);
        listener.fragment.checkForNewNews();
    }
}
