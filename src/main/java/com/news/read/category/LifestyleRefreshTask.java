/*
 * Runs off the UI thread. It parses the category feed into the fragment's store, and on success
 * reads only the entries added since the last count into pendingNews. It then hands the merge to
 * LifestyleRefreshUiTask on the UI thread.
 */
package com.news.read.category;

class LifestyleRefreshTask implements Runnable {
    final LifestyleNewsFragment fragment;

    LifestyleRefreshTask(LifestyleNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        boolean isSuccess = fragment.newsLoader.parseFeed(fragment.mainActivity, fragment.newsPaper, fragment.newsPaper.getExtras().get(LifestyleNewsFragment.class.getCanonicalName()), fragment.category);
        if (isSuccess) {


            fragment.fetchedTotalCount = fragment.newsStore.countNews(fragment.newsPaper, fragment.category);

            // The count is the growth since the last refresh: with totalCount 40 and
            // fetchedTotalCount 46, it reads 6 entries starting at offset 0.
            fragment.pendingNews = fragment.newsStore.getNews(fragment.newsPaper, fragment.category, 0, fragment.fetchedTotalCount - fragment.totalCount);

        }//end if
        // The UI step is posted even when parsing failed, so the adapter refresh and recount still
        // happen; it is skipped only when the fragment has no activity.
        if (fragment.mainActivity != null) {
            fragment.mainActivity.runOnUiThread(new LifestyleRefreshUiTask(this));
        }

    }//end of run
}
