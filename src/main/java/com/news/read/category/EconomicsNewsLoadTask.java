package com.news.read.category;

import java.util.ArrayList;

class EconomicsNewsLoadTask implements Runnable {
    final EconomicsNewsFragment fragment;
    final String tag;

    EconomicsNewsLoadTask(EconomicsNewsFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (this.fragment.cacheHelper.parseFeed(this.fragment.activity, this.fragment.session, this.tag, this.fragment.category)) {
            this.fragment.serverCount = this.fragment.newsRepository.countNews(this.fragment.session, this.fragment.category);
            this.fragment.cachedItems = new ArrayList<>();
            this.fragment.cachedItems = this.fragment.newsRepository.getNews(this.fragment.session, this.fragment.category, 0, this.fragment.serverCount - this.fragment.totalCount);
        }
        if (this.fragment.activity != null) {
            this.fragment.activity.runOnUiThread(new EconomicsNewsLoadUiTask(this));
        }
    }
}
