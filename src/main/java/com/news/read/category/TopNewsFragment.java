/*
 * Shows the stored top-news list for the current paper and keeps it current. loadNews reads the
 * first 25 stored rows on the main thread and starts TopNewsLoadTask, which parses the feed and
 * hands the newly stored rows to TopNewsLoadUiTask for merging. Scrolling pages in more rows
 * through TopNewsLoadMoreTask. isLoading marks that a load has started and keeps onBecomeVisible
 * from repeating it, feedLoaded records a successful parse, and isEmpty an empty result. Loads are
 * skipped while the activity's current title equals the bookmark string.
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
public class TopNewsFragment extends LazyFragment implements View.OnClickListener, ConnectionStateListener, ResultCallback {

    /**
     * The most recently constructed fragment, returned by getInstance. onDestroy clears it only
     * while it still points to this object.
     */
    private static TopNewsFragment currentInstance;
    int itemCount;
    int lastVisibleItem;
    private int sourceType;
    private String TAG = "TopNewsFragment";
    MainActivity mainActivity;
    private ImageView noDataImage;
    private ViewGroup rootView;
    RecyclerView newsAdapterView;
    private NewsListAdapter newsAdapter;
    private boolean isResumed;
    FloatingActionButton scrollUpButton;
    SwipeRefreshLayout swipeRefresh;
    NewsDatabaseHelper newsStore = null;
    NewsParser newsLoader = null;
    NewsPaper newsPaper;
    String category = "topnews";
    List<NewsItem> newsItems = null;
    boolean canLoadMore = true;
    boolean isEmpty;
    AVLoadingIndicatorView loadingBar;

    /**
     * Stored row count before the last parse, used as the baseline for picking out newly added
     * rows.
     */
    int totalCount;
    /**
     * Rows added by the last successful parse. They are written by the worker and merged on the
     * main thread.
     */
    List<NewsItem> pendingNews = null;
    int fetchedTotalCount;
    int preloadThreshold = 1;
    int pageOffset = 0, pageSize = 25;
    LinearLayout loadMoreContainer;
    /**
     * Set by loadNews and cleared by onResult or an empty load. While it is set, onBecomeVisible
     * does not reload.
     */
    boolean isLoading;
    LinearLayoutManager layoutManager;
    /**
     * Set after a successful parse. While it is false, connection state 3 triggers a reload.
     */
    boolean feedLoaded;
    private TextView loadMoreTextView;
    /**
     * The page fetched by TopNewsLoadMoreTask, which TopNewsLoadMoreUiTask appends.
     */
    List<NewsItem> newsItemsList;


    public TopNewsFragment(NewsPaper newsPaper) {
        super();

        this.currentInstance = this;
        this.newsPaper = newsPaper;

        newsLoader = new NewsParser();


    }//end of constructor.

    public static TopNewsFragment getInstance() {
        return currentInstance;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(final LayoutInflater inflater,
                                final ViewGroup container, Bundle savedInstanceState) {

        // The root view is built once and reused, so initViews runs a single time per fragment
        // object.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(
                    R.layout.top_news_screen, container,
                    false);
            initViews();
        }


        return rootView;
    }//end of onCreateView

    /**
     * Needs mainActivity, set in onAttach, for the database helper and the load-more text.
     */
    private void initViews() {

            newsStore = new NewsDatabaseHelper(mainActivity);

            newsItems = new ArrayList<>();
            noDataImage = (ImageView) rootView.findViewById(R.id.no_data_found);
            loadMoreContainer = (LinearLayout) rootView.findViewById(R.id.load_more_container);
            loadMoreContainer.setVisibility(View.GONE);
            loadMoreTextView = (TextView) rootView.findViewById(R.id.load_more_textview);
            if (mainActivity != null) {
                mainActivity.refreshTextView(loadMoreTextView);
            }
            swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
            loadingBar = (AVLoadingIndicatorView) rootView.findViewById(R.id.loadingBar);
            loadingBar.setIndicator(new LoadingIndicator());
            loadingBar.setIndicatorColor(Color.parseColor("#993C8EA9"));
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
            swipeRefresh.setOnRefreshListener(new TopNewsRefreshListener(this));
            newsAdapterView = (RecyclerView) rootView.findViewById(R.id.news_list_view_recycler);
            layoutManager = new LinearLayoutManager(newsAdapterView.getContext());
            newsAdapterView.setLayoutManager(layoutManager);
            scrollUpButton = (FloatingActionButton) rootView.findViewById(R.id.scroll_to_up);
            scrollUpButton.setOnClickListener(this);
            newsAdapterView.addOnScrollListener(new TopNewsScrollListener(this));
        }


    final void loadMore() {
        if (mainActivity != null) {
            mainActivity.refreshTextView(loadMoreTextView);
        }
        // Stays false until TopNewsLoadMoreUiTask finishes, so scrolling cannot queue a second
        // page fetch.
        canLoadMore = false;
        new Thread(new TopNewsLoadMoreTask(this)).start();
    }


    private void loadNews(String url) {
            newsItems.clear();

            AppLog.log(TAG, "getNews Called...");


            // Baseline count taken before TopNewsLoadTask parses, so the task can ask for exactly
            // the rows the parse added.
            totalCount = newsStore.countNews(newsPaper, category);
            // Always 0 after the clear above.
            pageOffset = newsItems.size();
            pageSize = 25;
            isLoading = true;

            // Replaces the list object. refreshAdapter hands it to the adapter.
            newsItems = newsStore.getNews(newsPaper, category, pageOffset, pageSize);

            if (newsItems.size() == 0) {
                loadingBar.setVisibility(View.VISIBLE);
            } else {

                loadingBar.setVisibility(View.GONE);
            }
            refreshAdapter();
            new Thread(new TopNewsLoadTask(this,url)).start();

    }//end of loadNews


    @Override
    protected void onBecomeVisible() {
        isResumed = true;

        // Needs mainActivity to be set. It reloads unless the bookmark screen is active, a load
        // has already started, or the paper has no extras.
        if (!mainActivity.getCurrentTitle().equalsIgnoreCase(getString(R.string.book_mark_news)) && !isLoading && newsPaper.getExtras() != null) {
            loadNews(newsPaper.getExtras().get(TopNewsFragment.class.getCanonicalName()));
        }
    }

    @Override
    protected void onBecomeHidden() {
        isResumed = false;
    }


    /**
     * Switches to a new paper: it resets paging and flags, then loads right away from the extras
     * address or, without extras, from the paper's news URL. The reset also runs on the bookmark
     * screen, but no load starts there. No load starts either while newsItems is still null before
     * the views are built.
     */
    @Override
    public void onResult(Object data) {

        if (newsItems != null) {
            newsItems.clear();

        }
        pageOffset = 0;
        pageSize = 25;
        isLoading = false;
        feedLoaded = false;

        if (newsItems != null && !mainActivity.getCurrentTitle().equalsIgnoreCase(getString(R.string.book_mark_news))) {
            NewsPaper newsPaper = (NewsPaper) data;
            this.newsPaper = newsPaper;
            // sourceType reaches only an adapter created after this, because refreshAdapter passes
            // it only on creation.
            sourceType = newsPaper.getLogo();
            if (newsPaper.getExtras() != null) {
                loadNews(newsPaper.getExtras().get(TopNewsFragment.class.getCanonicalName()));

            } else {
                loadNews(newsPaper.getNewsUrl());

            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentInstance == this) currentInstance = null;
    }

    @Override
    public void onConnectionState(int connectionState) {

        // Reacts only to state value 3, and only while no parse has succeeded since the last
        // onResult.
        if (connectionState == 3) {

            if (!mainActivity.getCurrentTitle().equalsIgnoreCase(getString(R.string.book_mark_news)) &&!feedLoaded&& newsPaper.getExtras() != null) {
                loadNews(newsPaper.getExtras().get(TopNewsFragment.class.getCanonicalName()));

            }
        }

    }


    final void refreshNews() {

        new Thread(new TopNewsRefreshTask(this)).start();
    }

    /**
     * Appends " **** " after every title, so titles A and B give "A **** B **** ". Returns null
     * for a null or empty list, or if reading any item throws.
     */
    public String getHeadlines() {
        try {

            String ret = "";
            if (newsItems != null&&newsItems.size()>0) {
                for (int i = 0; i < newsItems.size(); i++) {
                    ret = ret + newsItems.get(i).getTitle() +" **** ";
                }//end loop

                return ret;
            } else {
                return null;
            }


        } catch (Exception e) {

            return null;
        }

    }

    /**
     * Creates the adapter on first use with sourceType, and afterwards only swaps in the current
     * list and notifies it. Changes to newsItems are shown only after this call.
     */
    final void refreshAdapter() {
        // If newsAdapterView is not set, it is found again through rootView, so rootView must
        // already exist.
        if (newsAdapterView == null) {
            newsAdapterView = (RecyclerView) rootView.findViewById(
                    R.id.news_list_view_recycler);
            newsAdapterView.setLayoutManager(new LinearLayoutManager(newsAdapterView.getContext()));
        }
        if (newsAdapter == null) {

            newsAdapter = new NewsListAdapter(mainActivity, newsItems, sourceType);
            newsAdapterView.setAdapter(newsAdapter);
        } else {
            newsAdapter.setNewsItems(newsItems);
            newsAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.scroll_to_up:
                if (newsAdapterView != null) {

                    //arg is of type pos
                    newsAdapterView.scrollToPosition(0);
                }

                break;


        }
    }


}
