/*
 * Builds one swipe page per NewsItem, each showing the title, relative time, description,
 * thumbnail, optional reporter and a read-more button. The font and the click animation are loaded
 * once in the constructor and shared by all pages. ReadMoreClickListener reads the activity,
 * title, items and animation from package-visible fields to open the full article.
 */
package com.news.read.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.news.read.R;
import com.news.read.format.TimeAgo;
import com.news.read.model.NewsItem;
import com.news.read.util.AppLog;

import java.util.List;

public class NewsDetailsPagerAdapter extends PagerAdapter {

    private String logTag = "ViewPagerAdapter";

    Activity activity;
    private boolean animateOnClick = true;
    private int animationDuration = 300;
    String newsTitle;
    /**
     * Page positions index straight into this list, and getCount follows its size.
     */
    List<NewsItem> newsItems;
    private LayoutInflater inflater;
    Animation clickAnimation;
    private Typeface typeface;
    /**
     * Read-more label and language used for relative times apply to every page.
     */
    private String readMoreText, dateFormat, dateFormatLanguage;

    public NewsDetailsPagerAdapter(Activity activity, List<NewsItem> newsItems, String newsTitle, String readMoreText, String dateFormat, String dateFormatLanguage) {
        this.newsItems = newsItems;
        this.activity = activity;
        clickAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.click_animation);

        this.newsTitle = newsTitle;
        this.readMoreText = readMoreText;
        this.dateFormat = dateFormat;
        this.dateFormatLanguage = dateFormatLanguage;


        this.inflater = activity.getLayoutInflater();
        // Loads the Bangla font from assets once rather than per page.
        typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/SolaimanLipi.ttf");
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pairs with instantiateItem, which returns the page view itself as the key object.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return newsItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View itemView = inflater.inflate(R.layout.news_details_item, view, false);
        assert itemView != null;

        TextView title = (TextView) itemView.findViewById(R.id.news_details_item_title);
        // Title and description are parsed as HTML, so markup in the feed is rendered instead of
        // shown as text.
        title.setText(Html.fromHtml(newsItems.get(position).getTitle().trim()));
        title.setTypeface(typeface);

        TextView time = (TextView) itemView.findViewById(R.id.news_details_item_time);
        time.setTypeface(typeface);
        // Relative time is computed from the publish date in the configured language.
        time.setText(TimeAgo.timeAgo(newsItems.get(position).getPubDate(), dateFormatLanguage));

        TextView news = (TextView) itemView.findViewById(R.id.news_details_item_news);
        news.setTypeface(typeface);
        news.setText(Html.fromHtml(newsItems.get(position).getDescription().trim()));
        ImageView logo = (ImageView) itemView.findViewById(R.id.news_details_item_logo);

        // Only spaces are escaped: "a b.jpg" becomes "a%20b.jpg".
        final String imageUrl = newsItems.get(position).getThumbUrl().trim().replaceAll(" ", "%20");
        AppLog.loadImage(activity, imageUrl, logo, null);

        final TextView journalist = (TextView) itemView.findViewById(R.id.news_details_item_reporter);
        journalist.setTypeface(typeface);
        // Reporter line is shown only for a non-null, non-empty creator and hidden otherwise.
        if(newsItems.get(position).getNewsCreator() != null && newsItems.get(position).getNewsCreator().length() !=0) {
            journalist.setText(newsItems.get(position).getNewsCreator().trim());
            journalist.setVisibility(View.VISIBLE);
        }
        else
            journalist.setVisibility(View.GONE);

        final TextView button = (TextView) itemView.findViewById(R.id.btn_read_more);
        button.setTypeface(typeface);
        button.setText(readMoreText);

        // The page is added to the container before it is returned, as PagerAdapter requires.
        view.addView(itemView, 0);
        button.setOnClickListener(new ReadMoreClickListener(this, button, position));
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // Matches because instantiateItem uses the page view as its key object.
        return v.equals(o);
    }

    @Override
    public void restoreState(Parcelable p, ClassLoader c) {
    }

    /**
     * No page state is kept; restoreState has nothing to read back.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
