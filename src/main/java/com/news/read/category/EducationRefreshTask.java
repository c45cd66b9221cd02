/*
 * Background refresh that re-parses the feed whose URL is stored in the newspaper's extras under
 * the fragment's canonical class name. If parsing succeeds, it loads into newItems as many rows
 * from offset 0 as the count grew since totalCount was stored, then posts EducationRefreshUiTask.
 */
package com.news.read.category;

class EducationRefreshTask implements Runnable {
    final EducationNewsFragment fragment;

    EducationRefreshTask(EducationNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.loader.parseFeed(this.fragment.activity, this.fragment.newsPaper, this.fragment.newsPaper.getExtras().get(EducationNewsFragment.class.getCanonicalName()), this.fragment.category)) {
            this.fragment.remoteTotalCount = this.fragment.database.countNews(this.fragment.newsPaper, this.fragment.category);
            this.fragment.newItems = this.fragment.database.getNews(this.fragment.newsPaper, this.fragment.category, 0, this.fragment.remoteTotalCount - this.fragment.totalCount);
        }
        if (this.fragment.activity != null) {
            this.fragment.activity.runOnUiThread(new EducationRefreshUiTask(this));
        }
    }
}
