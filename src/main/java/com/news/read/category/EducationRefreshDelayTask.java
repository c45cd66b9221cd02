/*
 * Runs after the refresh delay: it stops the pull-to-refresh spinner and starts the background
 * feed refresh.
 */
package com.news.read.category;

class EducationRefreshDelayTask implements Runnable {
    final EducationRefreshListener listener;

    EducationRefreshDelayTask(EducationRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.swipeRefresh.setRefreshing(false);
        this.listener.fragment.refreshNews();
    }
}
