/*
 * Refreshes the top-news page off the UI thread. It parses the feed and, on success, marks the
 * feed as loaded and keeps only the entries added since the last count. It always hands off to
 * TopNewsRefreshUiTask when an activity is attached.
 */
package com.news.read.category;

class TopNewsRefreshTask implements Runnable {
    final TopNewsFragment fragment;

    TopNewsRefreshTask(TopNewsFragment topNewsFragment) {
        fragment = topNewsFragment;
    }

    @Override
    public void run() {

        String url;
        // Without extras it uses the paper's main news URL; otherwise it uses the extras entry
        // keyed by TopNewsFragment's canonical class name.
        if (fragment.newsPaper.getExtras() == null)
            url = fragment.newsPaper.getNewsUrl();
        else

            url = fragment.newsPaper.getExtras().get(TopNewsFragment.class.getCanonicalName());
        boolean isSuccess = fragment.newsLoader.parseFeed(fragment.mainActivity, fragment.newsPaper, url, fragment.category);
        if (isSuccess) {


            // feedLoaded is set only after a successful parse; a failed parse leaves it as it was.
            fragment.feedLoaded = true;
            fragment.fetchedTotalCount = fragment.newsStore.countNews(fragment.newsPaper, fragment.category);

            // With totalCount 10 and fetchedTotalCount 15, the first 5 stored entries become
            // pendingNews.
            fragment.pendingNews = fragment.newsStore.getNews(fragment.newsPaper, fragment.category, 0, fragment.fetchedTotalCount - fragment.totalCount);

        }//end if


        // The UI step also runs after a failure, so the adapter refresh and recount still happen.
        if (fragment.mainActivity != null) {
            fragment.mainActivity.runOnUiThread(new TopNewsRefreshUiTask(this));
        }

    }//end of run
}
