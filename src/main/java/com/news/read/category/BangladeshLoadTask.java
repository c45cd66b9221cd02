/*
 * Started by getNews on a new thread. It parses the feed at the given url into the store and, on
 * success, reads as many items as the stored count grew beyond totalCount. It then posts
 * BangladeshLoadUiTask.
 */
package com.news.read.category;

class BangladeshLoadTask implements Runnable {

    final BangladeshNewsFragment owner;
    final String url;

    BangladeshLoadTask(BangladeshNewsFragment fragment, String url) {
        owner = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        if (owner.loader.parseFeed(owner.activity, owner.newsPaper, url,
                owner.category)) {
            owner.remoteTotalCount = owner.database.countNews(
                    owner.newsPaper, owner.category);
            // The limit is the growth in the count: totalCount 30 and remoteTotalCount 34 asks for
            // 4 items from offset 0.
            owner.newItems = owner.database.getNews(owner.newsPaper,
                    owner.category, 0, owner.remoteTotalCount
                            - owner.totalCount);
        }

        // Posted even when parsing fails, so the loading indicator is still hidden then.
        if (owner.activity != null) {
            owner.activity.runOnUiThread(new BangladeshLoadUiTask(this));
        }
    }
}
