/*
 * Runs three seconds after a pull: stops the spinner and starts the background check for new
 * entertainment rows.
 */
package com.news.read.category;

class EntertainmentRefreshDelayTask implements Runnable {

    final EntertainmentRefreshListener listener;

    EntertainmentRefreshDelayTask(EntertainmentRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.swipeRefresh.setRefreshing(false);
        listener.fragment.checkForNewNews();
    }
}
