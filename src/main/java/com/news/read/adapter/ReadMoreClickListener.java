/*
 * Plays the click animation on a read-more button, then opens the article at its page position in
 * the in-app web screen.
 */
package com.news.read.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.news.read.NewsDescriptionWebActivity;
import com.news.read.NewsListDescriptionActivity;

class ReadMoreClickListener implements View.OnClickListener {
    final NewsDetailsPagerAdapter adapter;
    final TextView button;
    final int position;

    ReadMoreClickListener(NewsDetailsPagerAdapter adapter, TextView button, int position) {
        this.adapter = adapter;
        this.button = button;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        button.startAnimation(adapter.clickAnimation);
        Intent intent = new Intent(adapter.activity, NewsDescriptionWebActivity.class);
        // The title is the pager's single news title, the same for every page, while the link
        // comes from the item at this position.
        intent.putExtra(NewsListDescriptionActivity.TITLE_KEY, adapter.newsTitle);
        intent.putExtra(NewsListDescriptionActivity.WEB_URL_KEY, adapter.newsItems.get(position).getDetailsLink().trim().replaceAll(" ", "%20"));
        // SINGLE_TOP reuses the web screen when it is already on top of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
    }
}
