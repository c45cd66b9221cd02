/*
 * Opens the detail of the news item at a fixed list position when its row is tapped.
 */
package com.news.read.adapter;

import android.view.View;

import com.news.read.model.NewsItem;

class NewsItemClickListener implements View.OnClickListener {
    final NewsListAdapter adapter;
    final int position;

    NewsItemClickListener(NewsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int position = this.position;
        // The item is read from the adapter's list at tap time, so it reflects that list's current
        // contents at this position.
        NewsItem item = adapter.newsItems.get(position);
        adapter.openNewsDetail(item);
    }
}
