package com.news.read.category;

import java.util.ArrayList;

class EconomicsNewsRefreshTask implements Runnable {

    final EconomicsNewsFragment owner;

    EconomicsNewsRefreshTask(EconomicsNewsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        if (owner.cacheHelper.parseFeed(owner.activity, owner.session, (String) owner.session.getExtras().get
                (EconomicsNewsFragment.class.getCanonicalName()), owner.category)) {
            owner.serverCount = owner.newsRepository.countNews(owner.session, owner.category);
            owner.cachedItems = new ArrayList<>();
            owner.cachedItems = owner.newsRepository.getNews(owner.session, owner.category, 0, owner.serverCount -
                    owner.totalCount);
        }

        if (owner.activity != null) {
            owner.activity.runOnUiThread(new EconomicsNewsRefreshUiTask(this));
        }
    }
}
