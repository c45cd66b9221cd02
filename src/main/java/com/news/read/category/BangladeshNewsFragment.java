/*
 * Shows one category of a paper as a paged list from a local store. The first time it becomes
 * visible, getNews shows the first 25 stored items and starts BangladeshLoadTask to parse the
 * feed. A swipe runs BangladeshRefreshTask after a delay, and scrolling near the end runs
 * BangladeshLoadMoreTask. Each task works on a new thread and then posts a UI task that edits
 * newsList and calls updateAdapter. The package-visible fields are shared with those helpers:
 * totalCount is the baseline for spotting new items, and canLoadMoreFlag keeps paging to one
 * request at a time.
 */
package com.news.read.category;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.news.read.MainActivity;
import com.news.read.R;
import com.news.read.ads.ConnectionStateListener;
import com.news.read.ads.ResultCallback;
import com.news.read.adapter.NewsListAdapter;
import com.news.read.data.NewsDatabaseHelper;
import com.news.read.util.AppLog;
import com.news.read.loader.NewsParser;
import com.news.read.loading.AVLoadingIndicatorView;
import com.news.read.loading.LoadingIndicator;
import com.news.read.model.NewsItem;
import com.news.read.model.NewsPaper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BangladeshNewsFragment extends LazyFragment implements View.OnClickListener, ConnectionStateListener, ResultCallback {
    /**
     * Set by the latest constructed fragment and cleared in onDestroy only while it still refers
     * to that fragment.
     */
    private static BangladeshNewsFragment instance;
    FloatingActionButton scrollToTopButton;
    MainActivity activity;
    String logTag = "BangladeshNewsFragment";
    NewsDatabaseHelper database = null;
    NewsParser loader = null;
    String category = "bd_cat";
    List<NewsItem> newsList = null;
    AVLoadingIndicatorView loadingIndicator;
    LinearLayoutManager layoutManager;
    /**
     * totalCount is the stored count at the last load or merge; remoteTotalCount is the count read
     * right after a parse.
     */
    int itemCount, lastVisibleItem, totalCount, remoteTotalCount;
    /**
     * pendingLoad marks a load that ended empty; newsLoaded stops onBecomeVisible from reloading
     * each time.
     */
    boolean pendingLoad, newsLoaded;
    LinearLayout loadMoreContainer;
    /**
     * Cleared while a page load runs and set again by BangladeshLoadMoreUiTask.
     */
    boolean canLoadMoreFlag = true;
    private boolean isVisible;
    List<NewsItem> moreItems;
    /**
     * How close to the end, in items, the last visible position must be before the next page
     * loads.
     */
    int prefetchThreshold = 1;
    SwipeRefreshLayout swipeRefresh;
    ImageView noDataImage;
    private TextView loadMoreText;
    /**
     * Newly parsed items passed from the load and refresh tasks to their UI tasks.
     */
    List<NewsItem> newItems = null;
    /**
     * offset is the start of the last page request, and paging continues while it is below
     * totalCount; pageLimit is the page size.
     */
    int offset = 0, pageLimit = 25;
    private boolean canLoadMore = true;

    private boolean prependPending = false;
    RecyclerView newsRecyclerView;
    private NewsListAdapter adapter;
    private ViewGroup rootView;
    NewsPaper newsPaper;
    private int viewType;

    /**
     * Registers as the shared instance and creates its own parser.
     */
    public BangladeshNewsFragment(NewsPaper newsPaper) {
        instance = this;
        this.newsPaper = newsPaper;
        this.loader = new NewsParser();
    }

    public static BangladeshNewsFragment getInstance() {
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity, or the cast throws.
        this.activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view hierarchy, store, list and listeners are built only once; later calls return
        // the same view.
        if (this.rootView == null) {
            this.rootView = (ViewGroup) inflater.inflate(R.layout.top_news_screen, container, false);
            this.database = new NewsDatabaseHelper(this.activity);
            this.newsList = new ArrayList<NewsItem>();
            noDataImage = (ImageView) rootView.findViewById(R.id.no_data_found);

            swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
            loadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(R.id.loadingBar);
            loadingIndicator.setIndicator(new LoadingIndicator());
            loadingIndicator.setIndicatorColor(Color.parseColor("#993C8EA9"));


            swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                    R.color.colorPrimary,
                    R.color.colorPrimary,
                    R.color.colorPrimary);

            // A swipe goes through BangladeshRefreshListener, which waits 3 seconds before
            // refreshNews.
            swipeRefresh.setOnRefreshListener(new BangladeshRefreshListener(this));
            loadMoreContainer = (LinearLayout) rootView.findViewById(R.id.load_more_container);
            loadMoreContainer.setVisibility(View.GONE);
            loadMoreText = (TextView) rootView.findViewById(R.id.load_more_textview);

            if (activity != null)
                activity.refreshTextView(loadMoreText);

            newsRecyclerView = (RecyclerView) rootView.findViewById(R.id.news_list_view_recycler);

            layoutManager = new LinearLayoutManager(newsRecyclerView.getContext());
            newsRecyclerView.setLayoutManager(layoutManager);
            scrollToTopButton = (FloatingActionButton) rootView.findViewById(R.id.scroll_to_up);
            scrollToTopButton.setOnClickListener(this);


            // The scroll listener handles both the scroll-to-top button and paging.
            newsRecyclerView.addOnScrollListener(new BangladeshScrollListener(this));

        }
        return this.rootView;
    }


    /**
     * Starts a background refresh; its results arrive through BangladeshRefreshUiTask.
     */
    final void refreshNews() {
        new Thread(new BangladeshRefreshTask(this)).start();
    }

    final void loadMoreNews() {

        // Cleared before the thread starts, so scroll events in the meantime cannot start another
        // page load.
        canLoadMoreFlag = false;
        new Thread(new BangladeshLoadMoreTask(this)).start();
    }

    private void getNews(String url) {
        newsList.clear();
        AppLog.log(logTag, "getNews Called...");
        // The baseline is taken before the fetch so BangladeshLoadTask can count the items the
        // parse adds.
        totalCount = database.countNews(newsPaper, category);

        // This is always 0 here, because the list was just cleared.
        offset = newsList.size();

        pageLimit = 25;
        newsLoaded = true;
        // Swaps in a new list object; updateAdapter passes it on to the adapter.
        newsList = database.getNews(newsPaper, category, offset, pageLimit);

        // The indicator shows only when nothing is stored yet; BangladeshLoadUiTask hides it.
        if (newsList.size() == 0)
            loadingIndicator.setVisibility(View.VISIBLE);
        else
            loadingIndicator.setVisibility(View.GONE);

        updateAdapter();
        // Cached items are shown first; the feed is fetched in the background
        new Thread(new BangladeshLoadTask(this, url)).start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scroll_to_up:
                if (newsRecyclerView != null) {
                    newsRecyclerView.scrollToPosition(0);
                }
                break;
        }
    }

    final void updateAdapter() {
        // Looks the RecyclerView up again when it is unset, which requires rootView to exist.
        if (newsRecyclerView == null) {
            newsRecyclerView = (RecyclerView) rootView.findViewById(R.id.news_list_view_recycler);
            newsRecyclerView.setLayoutManager(new LinearLayoutManager(newsRecyclerView.getContext()));
        }

        if (adapter == null) {
            adapter = new NewsListAdapter(this.activity, this.newsList, this.viewType);
            newsRecyclerView.setAdapter(adapter);
        } else {
            // The adapter is given the current list because getNews replaces the list object.
            adapter.setNewsItems(newsList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onBecomeVisible() {
        isVisible = true;
        if (!newsLoaded) {
            getNews(this.newsPaper.getExtras().get(BangladeshNewsFragment.class.getCanonicalName()));
        }
    }

    @Override
    protected void onBecomeHidden() {
        isVisible = false;

    }

    @Override
    public void onResult(Object result) {
        if (newsList != null)
            newsList.clear();
        offset = 0;
        pageLimit = 25;
        newsLoaded = false;
        this.newsPaper = (NewsPaper) result;
        viewType = newsPaper.getLogo();
        if (rootView != null) updateAdapter();
        if (isVisible) onBecomeVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the shared instance alone if a newer fragment has replaced it.
        if (instance == this) instance = null;
    }

    @Override
    public void onConnectionState(int state) {

        // Reloads only for state 3, when the last load ended empty, the fragment is visible and
        // the paper has extras.
        if (state == 3) {
            if (pendingLoad && isVisible)
                if (newsPaper.getExtras() != null)
                    getNews(this.newsPaper.getExtras().get(BangladeshNewsFragment.class.getCanonicalName()));
        }
    }
}
