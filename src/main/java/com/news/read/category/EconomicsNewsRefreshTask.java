/*
 * Background refresh for the economics fragment: parses the feed whose URL is stored in the
 * paper's extras under EconomicsNewsFragment's canonical name, then posts
 * EconomicsNewsRefreshUiTask to merge the result.
 */
package com.news.read.category;

class EconomicsNewsRefreshTask implements Runnable {

    final EconomicsNewsFragment owner;

    EconomicsNewsRefreshTask(EconomicsNewsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        if (owner.loader.parseFeed(owner.activity, owner.newsPaper, owner.newsPaper.getExtras().get
                (EconomicsNewsFragment.class.getCanonicalName()), owner.category)) {
            owner.serverCount = owner.newsRepository.countNews(owner.newsPaper, owner.category);
            // Reads only the rows added since the last count, from offset 0; e.g. 30 stored now
            // and 25 before gives 5.
            owner.cachedItems = owner.newsRepository.getNews(owner.newsPaper, owner.category, 0, owner.serverCount -
                    owner.totalCount);
        }

        if (owner.activity != null) {
            owner.activity.runOnUiThread(new EconomicsNewsRefreshUiTask(this));
        }
    }
}
