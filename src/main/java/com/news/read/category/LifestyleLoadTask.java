/*
 * Background half of the lifestyle first load: parses the feed at url. On success it fetches the
 * rows added beyond totalCount into pendingNews; e.g. 31 minus 25 gives 6 from offset 0.
 * LifestyleLoadUiTask is posted whenever mainActivity is set, even after a failed parse.
 */
package com.news.read.category;

class LifestyleLoadTask implements Runnable {
    final String url;
    final LifestyleNewsFragment fragment;

    LifestyleLoadTask(LifestyleNewsFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {

        {

            boolean isSuccess = fragment.newsLoader.parseFeed(fragment.mainActivity, fragment.newsPaper, url, fragment.category);
            if (isSuccess) {

                fragment.fetchedTotalCount = fragment.newsStore.countNews(fragment.newsPaper, fragment.category);

                fragment.pendingNews = fragment.newsStore.getNews(fragment.newsPaper, fragment.category, 0, fragment.fetchedTotalCount - fragment.totalCount);

            }//end if

        }
        if (fragment.mainActivity != null) {
            fragment.mainActivity.runOnUiThread(new LifestyleLoadUiTask(this));
        }

    }//end of run

    
}
