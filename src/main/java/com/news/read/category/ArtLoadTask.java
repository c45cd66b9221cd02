/*
 * Started by loadNews on a new thread. It parses the feed at the given url into the store, reads
 * back as many items as the parse added beyond totalCount, then posts ArtLoadUiTask.
 */
package com.news.read.category;

class ArtLoadTask implements Runnable {

    final ArtNewsFragment owner;
    final String url;

    ArtLoadTask(ArtNewsFragment fragment, String url) {
        owner = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        if (owner.loader.parseFeed(owner.activity, owner.newsPaper, url, owner.category)) {
            owner.serverCount = owner.newsRepository.countNews(owner.newsPaper, owner.category);
            // The limit is the growth in the stored count: totalCount 40 and a new count of 47
            // asks for 7 items from offset 0.
            owner.cachedItems = owner.newsRepository.getNews(owner.newsPaper, owner.category, 0,
                    owner.serverCount - owner.totalCount);
        }

        // The UI task is posted even when parsing fails, so the loading indicator is still hidden
        // then.
        if (owner.activity != null) {
            owner.activity.runOnUiThread(new ArtLoadUiTask(this));
        }
    }
}
