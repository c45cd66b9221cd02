/*
 * Reads the next page of stored items for EconomicsNewsFragment's paper and category on a
 * background thread, then posts EconomicsNewsLoadMoreUiTask to apply it on the UI thread.
 */
package com.news.read.category;

class EconomicsNewsLoadMoreTask implements Runnable {
    final EconomicsNewsFragment fragment;

    EconomicsNewsLoadMoreTask(EconomicsNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The offset is the list length, so the page continues after the items already shown.
        this.fragment.loadedCount = fragment.newsItems.size();
        this.fragment.pageSize = 25;
        this.fragment.pageItems = this.fragment.newsRepository.getNews(this.fragment.newsPaper, this.fragment.category, this.fragment.loadedCount, this.fragment.pageSize);
        if (this.fragment.activity != null) {
            this.fragment.activity.runOnUiThread(new EconomicsNewsLoadMoreUiTask(this));
        }
    }
}
