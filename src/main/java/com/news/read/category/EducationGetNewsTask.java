/*
 * Runs off the main thread: it parses the feed at url into the database, gathers the newly stored
 * rows into the fragment's newItems, then posts EducationGetNewsUiTask to merge them on the UI
 * thread.
 */
package com.news.read.category;

class EducationGetNewsTask implements Runnable {
    final EducationNewsFragment fragment;
    final String url;

    EducationGetNewsTask(EducationNewsFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        if (this.fragment.loader.parseFeed(this.fragment.activity, this.fragment.newsPaper, this.url, this.fragment.category)) {
            this.fragment.remoteTotalCount = this.fragment.database.countNews(this.fragment.newsPaper, this.fragment.category);
            // The count difference is the number of new rows; e.g. 40 before and 43 after asks
            // getNews for three rows from offset 0.
            this.fragment.newItems = this.fragment.database.getNews(this.fragment.newsPaper, this.fragment.category, 0, this.fragment.remoteTotalCount - this.fragment.totalCount);
        }
        if (this.fragment.activity != null) {
            this.fragment.activity.runOnUiThread(new EducationGetNewsUiTask(this));
        }
    }
}
