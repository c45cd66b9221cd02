/*
 * Shows the stored news list for the international category and keeps it current. loadNews fills
 * the list from the database on the main thread, then a worker parses the feed and prepends the
 * new rows. Pull-to-refresh repeats that check after a delay, and scrolling near the end pages in
 * 25 more rows. Worker and main-thread tasks share state through the package-private fields here:
 * totalCount is the row count before a parse, morePendingNews and pendingNews carry results across
 * threads, and canLoadMore blocks overlapping page loads. onCreateView relies on onAttach having
 * set activity.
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
import com.news.read.loader.NewsParser;
import com.news.read.loading.AVLoadingIndicatorView;
import com.news.read.loading.LoadingIndicator;
import com.news.read.model.NewsItem;
import com.news.read.model.NewsPaper;
import com.news.read.util.AppLog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class InternationalNewsFragment extends LazyFragment implements View.OnClickListener, ConnectionStateListener, ResultCallback {

    /**
     * The most recently constructed fragment, returned by getInstance. onDestroy clears it only
     * while it still points to this object.
     */
    private static InternationalNewsFragment instance;
    MainActivity activity;
    String logTag = "InternationalFragment";
    NewsDatabaseHelper repository = null;
    NewsParser loader = null;

    /**
     * Category key passed to the parser and to every database query.
     */
    String category = "international";
    private NewsListAdapter adapter;

    List<NewsItem> newsItems = null;

    /**
     * itemCount and lastVisiblePosition are written by the scroll listener. offset is where the
     * last page request started, and pageSize is its row count.
     */
    int itemCount, lastVisiblePosition, visibleThreshold = 1, offset = 0, pageSize = 25;

    /**
     * newsLoaded stops onBecomeVisible from reloading until onResult or an empty first load clears
     * it. noData marks that the first load produced nothing.
     */
    boolean newsLoaded, noData;
    private boolean resumed;

    boolean canLoadMore = true;
    List<NewsItem> morePendingNews = null;
    List<NewsItem> pendingNews;
    /**
     * totalCount is the number of stored rows before the last feed parse, and latestTotal is the
     * number after it.
     */
    int totalCount, latestTotal;
    private boolean initialized = true;
    private boolean busy = false;

    ImageView noDataImage;
    AVLoadingIndicatorView loadingBar;

    RecyclerView newsList;
    LinearLayoutManager layoutManager;
    FloatingActionButton scrollToTopButton;
    SwipeRefreshLayout swipeRefresh;
    private ViewGroup rootView;
    NewsPaper newsPaper;
    private int displayMode;

    private TextView loadMoreText;
    LinearLayout loadMoreContainer;

    public InternationalNewsFragment(NewsPaper newsPaper) {
        instance = this;
        this.newsPaper = newsPaper;
        loader = new NewsParser();
    }

    public static InternationalNewsFragment getInstance() {
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getActivity is cast to MainActivity, so hosting this fragment in any other activity
        // throws ClassCastException here.
        this.activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so the views, listeners and database
        // helper are built only once per fragment object.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.top_news_screen, container, false);
            // Uses activity, which onAttach sets before onCreateView runs.
            repository = new NewsDatabaseHelper(activity);
            newsItems = new ArrayList<>();
            noDataImage = (ImageView) rootView.findViewById(R.id.no_data_found);
            swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);

            loadingBar = (AVLoadingIndicatorView) rootView.findViewById(R.id.loadingBar);
            loadingBar.setIndicator(new LoadingIndicator());
            loadingBar.setIndicatorColor(Color.parseColor("#993C8EA9"));

            swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
            swipeRefresh.setOnRefreshListener(new InternationalRefreshListener(this));

            loadMoreContainer = (LinearLayout) rootView.findViewById(R.id.load_more_container);
            loadMoreContainer.setVisibility(View.GONE);
            loadMoreText = (TextView) rootView.findViewById(R.id.load_more_textview);
            if (activity != null) activity.refreshTextView(loadMoreText);

            newsList = (RecyclerView) rootView.findViewById(R.id.news_list_view_recycler);

            layoutManager = new LinearLayoutManager(newsList.getContext());
            newsList.setLayoutManager(layoutManager);

            scrollToTopButton = (FloatingActionButton) rootView.findViewById(R.id.scroll_to_up);
            scrollToTopButton.setOnClickListener(this);

            newsList.addOnScrollListener(new InternationalScrollListener(this));
        }
        return rootView;
    }

    @Override
    protected void onBecomeVisible() {
        resumed = true;
        // Only the first visible call loads. onResult or an empty load clears newsLoaded again.
        if (!newsLoaded)
            loadNews(newsPaper.getExtras().get(InternationalNewsFragment.class.getCanonicalName()));
    }

    @Override
    protected void onBecomeHidden() {
        resumed = false;
    }

    /**
     * Switches to another paper: it clears the list and paging state, takes the paper's logo value
     * as displayMode, and reloads at once only if the fragment is currently visible. displayMode
     * reaches only an adapter created after this, because refreshList passes it only on creation.
     */
    @Override
    public void onResult(Object object) {
        if (newsItems != null) newsItems.clear();
        offset = 0;
        pageSize = 25;
        newsLoaded = false;
        newsPaper = (NewsPaper) object;
        displayMode = newsPaper.getLogo();
        // Before the view exists there is nothing to redraw. The load then waits for
        // onBecomeVisible.
        if (rootView != null) refreshList();
        if (resumed) onBecomeVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    @Override
    public void onConnectionState(int state) {
        // Reloads only for state value 3, and only while the last load found nothing and the
        // fragment is visible.
        if (state == 3 && noData && resumed && newsPaper.getExtras() != null)
            loadNews(newsPaper.getExtras().get(InternationalNewsFragment.class.getCanonicalName()));
    }


    final void checkForNewNews() {
        new Thread(new InternationalCheckNewTask(this)).start();
    }

    final void loadMoreNews() {
        // Cleared before the worker starts, so the scroll listener cannot begin a second page load
        // until InternationalLoadMoreUiTask sets it again.
        canLoadMore = false;
        new Thread(new InternationalLoadMoreTask(this)).start();
    }

    private void loadNews(String rssUrl) {
        newsItems.clear();
        AppLog.log(logTag, "getNews Called...");
        // Counted before the background parse, so the load task can tell how many rows the parse
        // added.
        totalCount = repository.countNews(newsPaper, category);
        // After the clear above this is always 0, so the first page starts at the top.
        offset = newsItems.size();
        pageSize = 25;
        newsLoaded = true;
        // Replaces the list object itself. refreshList hands the new list to the adapter.
        newsItems = repository.getNews(newsPaper, category, offset, pageSize);
        // The spinner shows only when nothing is stored yet. InternationalLoadUiTask hides it
        // again.
        if (newsItems.size() == 0) loadingBar.setVisibility(View.VISIBLE);
        else loadingBar.setVisibility(View.GONE);
        refreshList();
        // Fetch the feed in the background and merge new items afterwards
        new Thread(new InternationalLoadTask(this, rssUrl)).start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scroll_to_up:
                if (newsList != null) newsList.scrollToPosition(0);
                break;
        }
    }

    /**
     * Creates the adapter on first use with displayMode, and afterwards only swaps in the current
     * list and notifies it. Every change to newsItems must be followed by this call to become
     * visible.
     */
    final void refreshList() {
        // If newsList is not set, it is found again through rootView, so rootView must already
        // exist.
        if (newsList == null) {
            newsList = (RecyclerView) rootView.findViewById(R.id.news_list_view_recycler);
            newsList.setLayoutManager(new LinearLayoutManager(newsList.getContext()));
        }
        if (adapter == null) {
            adapter = new NewsListAdapter(activity, newsItems, displayMode);
            newsList.setAdapter(adapter);
        } else {
            adapter.setNewsItems(newsItems);
            adapter.notifyDataSetChanged();
        }
    }


}
