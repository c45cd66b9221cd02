/*
 * Holds the views of one news list row, looked up once when the row is created so binding only
 * sets their contents.
 */
package com.news.read.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.news.read.R;
import com.news.read.customview.NewsListImageView;

public class NewsItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public root view that receives the row's click listener.
     */
    public final View rootView;
    TextView dateView;
    TextView titleView;
    TextView detailsView;
    TextView copyrightView;

    NewsListImageView logoView;
    /**
     * Container passed to image loading together with the logo view.
     */
    RelativeLayout logoHolder;
    private TextView hiddenTitleView;

    public NewsItemViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        titleView = (TextView) rootView.findViewById(R.id.item_news_title);
        dateView = (TextView) rootView.findViewById(R.id.item_news_date);
        logoView = (NewsListImageView) rootView.findViewById(R.id.item_news_logo);
        logoHolder = (RelativeLayout) rootView.findViewById(R.id.news_logo_holder);
        copyrightView = (TextView) rootView.findViewById(R.id.item_news_copyright);
        hiddenTitleView = (TextView) rootView.findViewById(R.id.item_hidden_title);
        detailsView = (TextView) rootView.findViewById(R.id.item_news_details);
    }
}
