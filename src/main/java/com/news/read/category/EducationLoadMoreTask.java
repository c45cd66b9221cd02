/*
 * Background job that reads the next page of up to 25 cached rows, starting right after the items
 * already shown, and posts EducationLoadMoreUiTask to append them.
 */
package com.news.read.category;

class EducationLoadMoreTask implements Runnable {
    final EducationNewsFragment fragment;

    EducationLoadMoreTask(EducationNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.offset = this.fragment.newsList.size();
        this.fragment.pageLimit = 25;
        this.fragment.moreItems = this.fragment.database.getNews(this.fragment.newsPaper, this.fragment.category, this.fragment.offset, this.fragment.pageLimit);
        if (this.fragment.activity != null) {
            this.fragment.activity.runOnUiThread(new EducationLoadMoreUiTask(this));
        }
    }
}
