/*
 * Background half of a swipe refresh. It parses the paper's feed for this category using the url
 * stored in the paper's extras under the fragment's canonical class name. On success it reads the
 * items added beyond totalCount into newItems, then posts BangladeshRefreshUiTask.
 */
package com.news.read.category;

class BangladeshRefreshTask implements Runnable {
    final BangladeshNewsFragment fragment;

    BangladeshRefreshTask(BangladeshNewsFragment bangladeshNewsFragment) {
        fragment = bangladeshNewsFragment;
    }

    @Override
    public void run() {

        {

            boolean isSuccess = fragment.loader.parseFeed(fragment.activity, fragment.newsPaper, fragment.newsPaper.getExtras().get(BangladeshNewsFragment.class.getCanonicalName()), fragment.category);
            if (isSuccess) {

                fragment.remoteTotalCount = fragment.database.countNews(fragment.newsPaper, fragment.category);

                // The limit is the rise in the stored count since totalCount: 50 after the parse
                // against 45 before asks for 5 items from offset 0.
                fragment.newItems = fragment.database.getNews(fragment.newsPaper, fragment.category, 0, fragment.remoteTotalCount - fragment.totalCount);

            }//end if

        }
        // Posted even after a failed parse; newItems then keeps its previous contents.
        if (fragment.activity != null) {
            fragment.activity.runOnUiThread(new BangladeshRefreshUiTask(this));
        }

    }//end of run

}
