/*
 * Reads the next page of stored items for the category on a worker thread, starting after the
 * items already shown. It then passes them to InternationalLoadMoreUiTask on the main thread.
 */
package com.news.read.category;

import java.util.ArrayList;

class InternationalLoadMoreTask implements Runnable {

    final InternationalNewsFragment fragment;

    InternationalLoadMoreTask(InternationalNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // With 25 items shown, this reads rows 25 to 49. The offset is also what the scroll
        // listener compares against totalCount.
        this.fragment.offset = this.fragment.newsItems.size();
        this.fragment.pageSize = 25;
        this.fragment.pendingNews = new ArrayList();
        this.fragment.pendingNews.clear();
        this.fragment.pendingNews = this.fragment.repository.getNews(this.fragment.newsPaper, this.fragment.category, this.fragment.offset, this.fragment.pageSize);
        if (this.fragment.activity != null) {
            this.fragment.activity.runOnUiThread(new InternationalLoadMoreUiTask(this));
        }
    }
}
