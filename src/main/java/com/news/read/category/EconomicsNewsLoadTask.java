/*
 * Parses the feed at the given url on a background thread. On success it reads as many items as
 * the stored count grew beyond totalCount into cachedItems, then posts EconomicsNewsLoadUiTask.
 */
package com.news.read.category;

class EconomicsNewsLoadTask implements Runnable {
    final EconomicsNewsFragment fragment;
    final String url;

    EconomicsNewsLoadTask(EconomicsNewsFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        if (this.fragment.loader.parseFeed(this.fragment.activity, this.fragment.newsPaper, this.url, this.fragment.category)) {
            this.fragment.serverCount = this.fragment.newsRepository.countNews(this.fragment.newsPaper, this.fragment.category);
            // The limit is the count growth: serverCount 60 against totalCount 52 asks for 8 items
            // from offset 0.
            this.fragment.cachedItems = this.fragment.newsRepository.getNews(this.fragment.newsPaper, this.fragment.category, 0, this.fragment.serverCount - this.fragment.totalCount);
        }
        // The UI task is posted whether or not parsing succeeded; after a failure cachedItems
        // keeps its previous value.
        if (this.fragment.activity != null) {
            this.fragment.activity.runOnUiThread(new EconomicsNewsLoadUiTask(this));
        }
    }
}
