/*
 * Background half of a swipe refresh. It parses the paper's feed for this category and, on
 * success, reads the items added beyond totalCount into cachedItems before posting
 * ArtRefreshUiTask.
 */
package com.news.read.category;

class ArtRefreshTask implements Runnable {

    final ArtNewsFragment owner;

    ArtRefreshTask(ArtNewsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        // The url comes from the paper's extras under this fragment class's canonical name, as in
        // onBecomeVisible.
        if (owner.loader.parseFeed(owner.activity, owner.newsPaper,
                owner.newsPaper.getExtras().get(ArtNewsFragment.class.getCanonicalName()),
                owner.category)) {
            owner.serverCount = owner.newsRepository.countNews(owner.newsPaper, owner.category);
            owner.cachedItems = owner.newsRepository.getNews(owner.newsPaper, owner.category, 0,
                    owner.serverCount - owner.totalCount);
        }

        if (owner.activity != null) {
            // Posted whether or not parsing worked; on failure cachedItems keeps what it held
            // before.
            owner.activity.runOnUiThread(new ArtRefreshUiTask(this));
        }
    }
}
