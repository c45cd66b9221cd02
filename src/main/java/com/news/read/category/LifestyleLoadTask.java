package com.news.read.category;

import java.util.ArrayList;

class LifestyleLoadTask implements Runnable {
    final String key;
    final LifestyleNewsFragment fragment;

    LifestyleLoadTask(LifestyleNewsFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void run() {

        {

            boolean isSuccess = fragment.newsLoader.parseFeed(fragment.mainActivity, fragment.category, key, fragment.newsType);
            if (isSuccess) {

                fragment.pendingNews2 = fragment.newsStore.countNews(fragment.category, fragment.newsType);

                fragment.pendingNews = new ArrayList<>();
                fragment.pendingNews = fragment.newsStore.getNews(fragment.category, fragment.newsType, 0, fragment.pendingNews2 - fragment.totalCount);

            }//end if

        }
        if (fragment.mainActivity != null) {
            fragment.mainActivity.runOnUiThread(new LifestyleLoadUiTask(this));
        }

    }//end of run

    
}
