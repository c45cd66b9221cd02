package com.news.read.category;

class BangladeshLoadTask implements Runnable {

    final BangladeshNewsFragment owner;
    final String key;

    BangladeshLoadTask(BangladeshNewsFragment fragment, String key) {
        owner = fragment;
        this.key = key;
    }

    @Override
    public void run() {
        if (owner.loader.parseFeed(owner.activity, owner.newsPaper, key,
                owner.category)) {
            owner.remoteTotalCount = owner.database.countNews(
                    owner.newsPaper, owner.category);
            owner.newItems = owner.database.getNews(owner.newsPaper,
                    owner.category, 0, owner.remoteTotalCount
                            - owner.totalCount);
        }

        if (owner.activity != null) {
            owner.activity.runOnUiThread(new BangladeshLoadUiTask(this));
        }
    }
}
