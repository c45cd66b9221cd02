package com.news.read.category;

class EducationRefreshRunnable implements Runnable {
    final EducationRefreshListener2 listener;

    EducationRefreshRunnable(EducationRefreshListener2 refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void run() {
        listener.fragment.swipeRefresh.setRefreshing(false);
        listener.fragment.loadBookmarkNews();


    }

}
