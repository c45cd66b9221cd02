package com.news.read.category;

import java.util.ArrayList;

class TopNewsRefreshTask implements Runnable {
    final TopNewsFragment fragment;

    TopNewsRefreshTask(TopNewsFragment topNewsFragment) {
        fragment = topNewsFragment;
    }

    @Override
    public void run() {

        String url;
        if (fragment.category.getExtras() == null)
            url = fragment.category.getNewsUrl();
        else

            url = (String) fragment.category.getExtras().get(TopNewsFragment.class.getCanonicalName());
        boolean isSuccess = fragment.newsLoader.parseFeed(fragment.mainActivity, fragment.category, url, fragment.newsType);
        if (isSuccess) {


            fragment.bookmarkLoaded = true;
            fragment.bookmarkTotalCount = fragment.newsStore.countNews(fragment.category, fragment.newsType);

            fragment.pendingNews = new ArrayList<>();
            fragment.pendingNews = fragment.newsStore.getNews(fragment.category, fragment.newsType, 0, fragment.bookmarkTotalCount - fragment.totalCount);

        }//end if


        if (fragment.mainActivity != null) {
            fragment.mainActivity.runOnUiThread(new TopNewsRefreshUiTask(this));
        }

    }//end of run
}
