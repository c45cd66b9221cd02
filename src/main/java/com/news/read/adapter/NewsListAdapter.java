/*
 * RecyclerView adapter for a news list. Each new row gets the theme's selectable background; each
 * bind fills title, optional reporter, optional relative date, description and thumbnail, and
 * attaches a NewsItemClickListener for its position. A tap opens the item's details link in the
 * in-app web screen, titled with the newspaper's name.
 */
package com.news.read.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.news.read.MainActivity;
import com.news.read.NewsDescriptionWebActivity;
import com.news.read.NewsListDescriptionActivity;
import com.news.read.R;
import com.news.read.format.TimeAgo;
import com.news.read.model.NewsItem;
import com.news.read.util.AppLog;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsItemViewHolder> {
    private String logTag = "NewsListRecyclerAdapter";

    /**
     * NewsItemClickListener reads this list directly, so items are looked up by position when
     * tapped.
     */
    List<NewsItem> newsItems = new ArrayList<>();
    private Typeface typeface;
    private MainActivity activity;
    public static String POSITION_EXTRA = "position";
    private final TypedValue typedValue = new TypedValue();
    private int selectableBackgroundRes;
    private int displayMode;

    public NewsListAdapter(MainActivity activity, List<NewsItem> newsItems, final int displayMode) {
        // Resolves the theme's selectableItemBackground attribute to a resource id once, reused
        // for every row.
        activity.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        selectableBackgroundRes = typedValue.resourceId;
        this.newsItems = newsItems;
        this.activity = activity;
        this.displayMode = displayMode;
        typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/SolaimanLipi.ttf");
    }

    @Override
    public NewsItemViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_list_item, parent, false);
        // Gives rows the theme's pressed and focused feedback.
        view.setBackgroundResource(selectableBackgroundRes);
        return new NewsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsItemViewHolder holder, int position) {
        NewsItem newsItem = newsItems.get(position);
        holder.titleView.setText(Html.fromHtml(newsItem.getTitle().trim()));
        holder.titleView.setTypeface(typeface);
        // Reporter is shown only when non-null and non-empty, and hidden otherwise so a recycled
        // row does not keep an old value.
        if(newsItem.getNewsCreator() != null && newsItem.getNewsCreator().length() !=0) {
            holder.copyrightView.setText(Html.fromHtml(newsItem.getNewsCreator().trim()));
            holder.copyrightView.setVisibility(View.VISIBLE);
            holder.copyrightView.setTypeface(typeface);
        }
        else
            holder.copyrightView.setVisibility(View.GONE);

        // Date row is shown only when the relative time for the activity's language is non-null
        // and non-empty; TimeAgo is called again for each check and for the text.
        if(TimeAgo.timeAgo(newsItem.getPubDate(), activity.getLanguageName()) != null && TimeAgo.timeAgo(newsItem.getPubDate(), activity.getLanguageName()).length() > 0) {
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(TimeAgo.timeAgo(newsItem.getPubDate(), activity.getLanguageName()));
            holder.dateView.setTypeface(typeface);
        }
        else
            holder.dateView.setVisibility(View.GONE);

        holder.detailsView.setText(Html.fromHtml(newsItem.getDescription().trim()));
        holder.detailsView.setTypeface(typeface);

        // Only spaces are escaped before loading the thumbnail.
        final String imageUrl = newsItem.getThumbUrl().trim().replaceAll(" ", "%20");
        AppLog.loadImage(activity, imageUrl, holder.logoView, holder.logoHolder);

        // Replaced on every bind so a recycled row opens the item at its new position.
        holder.rootView.setOnClickListener(new NewsItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    void openNewsDetail(NewsItem item)
    {
        Intent intent = new Intent(activity, NewsDescriptionWebActivity.class);
        intent.putExtra(NewsListDescriptionActivity.TITLE_KEY, item.getNewsPaperName().trim());
        // Same escaping as above: only spaces become %20; SINGLE_TOP reuses the web screen if it
        // is already on top.
        intent.putExtra(NewsListDescriptionActivity.WEB_URL_KEY, item.getDetailsLink().trim().replaceAll(" ", "%20"));
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Replaces the list that binding and taps read from.
     */
    public void setNewsItems(List<NewsItem> newsItems) {
        this.newsItems = newsItems;
    }
}
