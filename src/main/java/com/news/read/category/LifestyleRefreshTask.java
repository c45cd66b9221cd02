package com.news.read.category;

import java.util.ArrayList;

class LifestyleRefreshTask implements Runnable {
    final LifestyleNewsFragment fragment;

    LifestyleRefreshTask(LifestyleNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        boolean isSuccess = fragment.newsLoader.parseFeed(fragment.mainActivity, fragment.category, (String) fragment.category.getExtras().get(LifestyleNewsFragment.class.getCanonicalName()), fragment.newsType);
        if (isSuccess) {


            fragment.pendingNews2 = fragment.newsStore.countNews(fragment.category, fragment.newsType);

            fragment.pendingNews = new ArrayList<>();
            fragment.pendingNews = fragment.newsStore.getNews(fragment.category, fragment.newsType, 0, fragment.pendingNews2 - fragment.totalCount);

        }//end if
        if (fragment.mainActivity != null) {
            fragment.mainActivity.runOnUiThread(new LifestyleRefreshUiTask(this));
        }

    }//end of run
}
