/*
 * Background page load for the lifestyle list: reads 25 stored rows starting after those already
 * listed into newsItemsList (e.g. offset 25 when 25 are shown), then posts
 * LifestyleLoadMoreUiTask.
 */
package com.news.read.category;

class LifestyleLoadMoreTask implements Runnable {

    final LifestyleNewsFragment fragment;

    LifestyleLoadMoreTask(LifestyleNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        fragment.pageOffset = fragment.newsItems.size();
        fragment.pageSize = 25;
        fragment.newsItemsList = fragment.newsStore.getNews(fragment.newsPaper, fragment.category, fragment.pageOffset, fragment.pageSize);


        if (fragment.mainActivity != null) {
            fragment.mainActivity.runOnUiThread(new LifestyleLoadMoreUiTask(this));
        }

    }//end of run


}
