/*
 * Worker for the first load of the category. It parses the feed at the given address, reads only
 * the rows added by that parse into morePendingNews, and then schedules InternationalLoadUiTask on
 * the main thread.
 */
package com.news.read.category;

import java.util.ArrayList;

class InternationalLoadTask implements Runnable {

    final InternationalNewsFragment fragment;
    final String rssUrl;

    InternationalLoadTask(InternationalNewsFragment fragment, String rssUrl) {
        this.fragment = fragment;
        this.rssUrl = rssUrl;
    }

    @Override
    public void run() {
        if (this.fragment.loader.parseFeed(this.fragment.activity, this.fragment.newsPaper, this.rssUrl, this.fragment.category)) {
            this.fragment.latestTotal = this.fragment.repository.countNews(this.fragment.newsPaper, this.fragment.category);
            this.fragment.morePendingNews = new ArrayList();
            // totalCount was counted in loadNews before this thread started, so the difference is
            // the number of rows the parse stored. For example, 40 before and 52 after asks for 12
            // rows from offset 0.
            this.fragment.morePendingNews = this.fragment.repository.getNews(this.fragment.newsPaper, this.fragment.category, 0, this.fragment.latestTotal - this.fragment.totalCount);
        }
        if (this.fragment.activity != null) {
            this.fragment.activity.runOnUiThread(new InternationalLoadUiTask(this));
        }
    }
}
