package com.news.read.category;

import java.util.ArrayList;

class TopNewsCachedRunnable implements Runnable {
    final TopNewsFragment3 fragment;

    TopNewsCachedRunnable(TopNewsFragment3 topNewsFragment3) {
        fragment = topNewsFragment3;
    }

    @Override
    public void run() {

        String url;
        if (fragment.category.getExtras() == null)
            url = fragment.category.getNewsUrl();
        else

            url = (String) fragment.category.getExtras().get(TopNewsFragment3.class.getCanonicalName());
        boolean isSuccess = fragment.newsLoader.parseFeed(fragment.mainActivity, fragment.category, url, fragment.newsType);
        if (isSuccess) {


            fragment.bookmarkLoaded = true;
            fragment.bookmarkTotalCount = fragment.newsStore.countNews(fragment.category, fragment.newsType);

            fragment.pendingNews = new ArrayList<>();
            fragment.pendingNews = fragment.newsStore.getNews(fragment.category, fragment.newsType, 0, fragment.bookmarkTotalCount - fragment.totalCount);

        }//end if


        if (fragment.mainActivity != null) {
            fragment.mainActivity.runOnUiThread(new TopNewsCachedUiRunnable(this));
        }

    }//end of run
}
