/*
 * Keeps the description screen in step with the pager. Each newly selected page updates the
 * activity's position and current item from the shared static news list, then selects the page by
 * that item's rank.
 */
package com.news.read;

import android.support.v4.view.ViewPager;

import com.news.read.model.NewsItem;

class NewsPageChangeListener implements ViewPager.OnPageChangeListener {

    final NewsListDescriptionActivity activity;

    NewsPageChangeListener(NewsListDescriptionActivity newsListDescriptionActivity){
        this.activity = newsListDescriptionActivity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        activity.position = i;
        // The page index is used directly as a list index, so the static list must hold at least
        // as many items as the pager has pages.
        activity.currentItem = NewsListDescriptionActivity.newsList.get(i);
        activity.selectPage(activity.currentItem.getRank());
    }

}
