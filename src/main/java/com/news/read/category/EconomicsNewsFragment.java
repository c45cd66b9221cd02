/*
 * Shows the stored news of the "economics" category for one NewsPaper in a scrolling list, and
 * loads it only when the tab first becomes visible. loadNews reads the first page from
 * NewsDatabaseHelper, shows it through refreshList, then starts EconomicsNewsLoadTask on a new
 * thread with the paper's URL. The scroll listener calls loadMorePages, and refreshNews starts
 * EconomicsNewsRefreshTask. Both run on their own threads. Many fields are package-visible so
 * these helper classes can read and change them directly. onResult swaps in a new NewsPaper and
 * resets paging, reloading at once only while the fragment is visible.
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
import com.news.read.adapter.NewsListAdapter;
import com.news.read.data.NewsDatabaseHelper;
import com.news.read.ads.ConnectionStateListener;
import com.news.read.ads.ResultCallback;
import com.news.read.loading.AVLoadingIndicatorView;
import com.news.read.loading.LoadingIndicator;
import com.news.read.model.NewsItem;
import com.news.read.model.NewsPaper;
import com.news.read.loader.NewsParser;
import com.news.read.util.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint expects fragments to have a no-argument constructor; the check is suppressed because this
 * one requires a NewsPaper.
 */
@SuppressLint("ValidFragment")
public class EconomicsNewsFragment extends LazyFragment implements View.OnClickListener, ConnectionStateListener, ResultCallback {

    /**
     * Points at the most recently constructed fragment for getInstance; onDestroy clears it only
     * if it still points at the fragment being destroyed.
     */
    private static EconomicsNewsFragment instance;
    private boolean fragmentVisible;
    private ViewGroup rootView;
    private TextView loadMoreText;
    private NewsListAdapter newsAdapter;
    String logTag = "EconomicalNewsFragment";
    RecyclerView newsList;
    SwipeRefreshLayout swipeRefresh;
    LinearLayoutManager layoutManager;
    MainActivity activity;
    int lastVisiblePosition;
    LinearLayout loadMoreContainer;
    ImageView noDataImage;
    int totalCount;
    NewsDatabaseHelper newsRepository = null;
    private int displayMode;
    FloatingActionButton scrollToTopButton;
    String category = "economics";
    AVLoadingIndicatorView loadingIndicator;
    int serverCount;
    boolean emptyState;
    /**
     * Gates paging in the scroll listener: loadMorePages sets it false before starting its thread,
     * so later scroll events start no further request until something sets it back to true.
     */
    boolean canLoadMoreFlag = true;
    List<NewsItem> cachedItems = null;
    NewsParser loader = null;
    List<NewsItem> newsItems = null;
    /**
     * Offset passed to getNews; the scroll listener pages only while it is below totalCount.
     */
    int loadedCount = 0;
    List<NewsItem> pageItems;
    boolean newsLoaded;
    NewsPaper newsPaper;
    int itemCount;
    int pageSize = 25;
    /**
     * Positions past the last visible one that still count as reaching the end: with 25 items,
     * paging triggers once the last visible position is 24 or more, since 25 <= 24 + 1.
     */
    int prefetchThreshold = 1;

    public EconomicsNewsFragment(NewsPaper newsPaper) {
        instance = this;
        this.newsPaper = newsPaper;
        loader = new NewsParser();

    }

    public static EconomicsNewsFragment getInstance() {
        return instance;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are built once and kept in rootView, so a recreated view reuses the same list,
        // adapter and listeners instead of inflating again.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.top_news_screen, container, false);

            // activity was set in onAttach, which runs before onCreateView.
            newsRepository = new NewsDatabaseHelper(activity);
            newsItems = new ArrayList<>();

            noDataImage = (ImageView) rootView.findViewById(R.id
                    .no_data_found);

            swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
            loadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(R.id.loadingBar);
            loadingIndicator.setIndicator(new LoadingIndicator());
            loadingIndicator.setIndicatorColor(Color.parseColor("#993C8EA9"));
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary,
                    R.color.colorPrimary, R.color.colorPrimary);
            swipeRefresh.setOnRefreshListener(new EconomicsNewsRefreshListener(this));

            loadMoreContainer = (LinearLayout) rootView.findViewById(R.id.load_more_container);
            loadMoreContainer.setVisibility(View.GONE);

            loadMoreText = (TextView) rootView.findViewById(R.id.load_more_textview);

            if (activity != null) {
                activity.refreshTextView(loadMoreText);
            }

            newsList = (RecyclerView) rootView.findViewById(R.id.news_list_view_recycler);

            layoutManager = new LinearLayoutManager(newsList.getContext());
            newsList.setLayoutManager(layoutManager);
            scrollToTopButton = (FloatingActionButton) rootView.findViewById(R.id.scroll_to_up);
            scrollToTopButton.setOnClickListener(this);
            newsList.addOnScrollListener(new EconomicsNewsScrollListener(this));
        }
        return rootView;
    }

    final void refreshNews() {
        new Thread(new EconomicsNewsRefreshTask(this)).start();
    }

    final void loadMorePages() {
        canLoadMoreFlag = false;
        new Thread(new EconomicsNewsLoadMoreTask(this)).start();

    }


    /**
     * Shows cached rows at once, then fetches fresh data. Clearing newsItems makes loadedCount 0,
     * so the first pageSize rows are read. The loading indicator shows only when the database
     * returned none.
     */
    private void loadNews(String url) {
        newsItems.clear();
        AppLog.log(logTag, "getNews Called...");
        // Total stored rows for this paper and category; paging stops once loadedCount reaches it.
        totalCount = newsRepository.countNews(newsPaper, category);
        loadedCount = newsItems.size();
        pageSize = 25;
        // Set before any data arrives so later onBecomeVisible calls do not start a second load.
        newsLoaded = true;
        // newsItems is replaced by a new list, not filled in place, which is why refreshList hands
        // the adapter the current reference.
        newsItems = newsRepository.getNews(newsPaper, category, loadedCount, pageSize);

        if (newsItems.size() == 0) {
            loadingIndicator.setVisibility(View.VISIBLE);

        } else {
            loadingIndicator.setVisibility(View.GONE);
        }

        refreshList();
        new Thread(new EconomicsNewsLoadTask(this, url)).start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scroll_to_up:
                if (newsList != null) {
                    newsList.scrollToPosition(0);
                }
        }
    }

    /**
     * On the first call it creates the adapter with the current list and displayMode. Later calls
     * pass the current list object and redraw every row.
     */
    final void refreshList() {
        if (newsList == null) {
            // Fallback when refreshList runs before onCreateView assigned newsList; it depends on
            // rootView already being inflated.
            newsList = (RecyclerView) rootView.findViewById(R.id.news_list_view_recycler);
            newsList.setLayoutManager(new LinearLayoutManager(newsList.getContext()));
        }
        if (newsAdapter == null) {

            newsAdapter = new NewsListAdapter(activity, newsItems, displayMode);
            newsList.setAdapter(newsAdapter);
        } else {

            newsAdapter.setNewsItems(newsItems);
            newsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The paper's URL for this category is stored in its extras under this class's canonical name.
     */
    private void loadNewsIfTabbed() {
        if (newsPaper.isTabbed()) {
            loadNews(newsPaper.getExtras().get
                    (EconomicsNewsFragment.class.getCanonicalName()));
        }
    }

    @Override
    protected void onBecomeVisible() {
        fragmentVisible = true;
        if (!newsLoaded) {
            loadNewsIfTabbed();
        }
    }

    @Override
    protected void onBecomeHidden() {
        fragmentVisible = false;
    }

    /**
     * Receives a replacement NewsPaper. Clearing newsLoaded lets the next visibility call loadNews
     * again, and the paper's logo value becomes displayMode.
     */
    @Override
    public void onResult(Object r) {
        if (newsItems != null) {
            newsItems.clear();
        }
        loadedCount = 0;
        pageSize = 25;
        newsLoaded = false;
        newsPaper = (NewsPaper) r;
        displayMode = newsPaper.getLogo();
        // refreshList needs rootView, so it is skipped before onCreateView has run.
        if (rootView != null) refreshList();
        // Calling onBecomeVisible directly reloads at once when the tab is already on screen,
        // because no new visibility event would come.
        if (fragmentVisible) onBecomeVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    @Override
    public void onConnectionState(int state) {
        // Retries the load only for state 3 and only while emptyState is set and the fragment is
        // on screen; the extras check skips papers without a URL map.
        if (state == 3 && emptyState && fragmentVisible) {
            if (newsPaper.getExtras() != null) {
                loadNews(newsPaper.getExtras().get(
                        EconomicsNewsFragment.class.getCanonicalName()));
            }
        }
    }
}
