/*
 * Parses the category's feed on a worker thread. It then collects only the items stored beyond the
 * last known count and hands control to InternationalCheckNewUiTask on the main thread, which
 * merges them.
 */
package com.news.read.category;

import java.util.ArrayList;

class InternationalCheckNewTask implements Runnable {

    final InternationalNewsFragment fragment;

    InternationalCheckNewTask(InternationalNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The feed address comes from the paper's extras, keyed by this fragment class's canonical
        // name. If the parse fails, morePendingNews keeps whatever it held, and the UI task still
        // runs.
        if (this.fragment.loader.parseFeed(this.fragment.activity, this.fragment.newsPaper, this.fragment.newsPaper.getExtras().get(InternationalNewsFragment.class.getCanonicalName()), this.fragment.category)) {
            this.fragment.latestTotal = this.fragment.repository.countNews(this.fragment.newsPaper, this.fragment.category);
            this.fragment.morePendingNews = new ArrayList();
            // The difference from totalCount is the number of rows the parse added. With
            // totalCount 100 and latestTotal 107, this asks for 7 rows from offset 0.
            this.fragment.morePendingNews = this.fragment.repository.getNews(this.fragment.newsPaper, this.fragment.category, 0, this.fragment.latestTotal - this.fragment.totalCount);
        }
        if (this.fragment.activity != null) {
            this.fragment.activity.runOnUiThread(new InternationalCheckNewUiTask(this));
        }
    }
}
