/*
 * Shows the sports news list for one NewsPaper. The first time the page becomes visible, it shows
 * the first page of 25 stored items at once. It then downloads the feed on a background thread,
 * and SportsLoadUiTask prepends whatever arrived. Pull-to-refresh runs the same fetch through
 * SportsRefreshListener, SportsFetchTask and SportsMergeTask, and scrolling near the end pages
 * more from the store through SportsLoadMoreTask. These helpers share state by writing the
 * package-private fields directly, and counts such as dbCount act as baselines between steps.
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

/**
 * Suppresses the lint check on fragments that only have a constructor with arguments.
 */
@SuppressLint("ValidFragment")
public class SportsNewsFragment extends LazyFragment implements View.OnClickListener, ConnectionStateListener, ResultCallback {
	
	/**
	 * Holds the most recently constructed fragment; onDestroy clears it only if it still points at
	 * the destroyed one.
	 */
	private static SportsNewsFragment instance = null;
    private TextView loadMoreText;
	String tag = "SportsNewsFragment";
	
	/**
	 * Created in onCreateView, so it is null until the view has first been built.
	 */
	NewsDatabaseHelper cache = null;
	NewsParser loader = null;
	
	/**
	 * Set in onAttach; background tasks check it before posting to the UI thread.
	 */
	MainActivity activity = null;
	
	/**
	 * Passed to the adapter only when the adapter is first created in updateAdapter.
	 */
	private int mode;
	String category = "sports"; 
	
	NewsPaper newsPaper;
	/**
	 * Null until onCreateView runs, and onResult uses that null to skip loading before a view
	 * exists. loadNews replaces it with a new list.
	 */
	List<NewsItem> items = null;
	/**
	 * Filled by SportsLoadMoreTask on a background thread and appended by SportsLoadMoreUiTask.
	 */
	List<NewsItem> newItems;
	/**
	 * The entries newer than dbCount found by the last load or refresh.
	 */
	List<NewsItem> cachedItems = null;
	
	/**
	 * Cleared by loadMore and set again by SportsLoadMoreUiTask, so at most one page load runs at
	 * a time.
	 */
	boolean canLoadMore = true;
	
	int lastVisibleItem, itemCount;
	/**
	 * Rows from the end at which SportsScrollListener starts paging.
	 */
	int visibleThreshold = 1;

	/**
	 * The offset of the next page read from the store, equal to the number of items shown when
	 * paging starts.
	 */
	int loadedCount = 0;
	/**
	 * dbCount is the stored total at the last load or merge; cachedCount is the total just after a
	 * fetch. Their difference is how many new entries to read.
	 */
	int dbCount, cachedCount;
	int pageSize = 25;
	
	ImageView noDataImage;
    
    RecyclerView recyclerView;
    private NewsListAdapter adapter;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout loadMoreContainer;
    AVLoadingIndicatorView loadingIndicator;
    FloatingActionButton scrollToTopButton;

    /**
     * Set by SportsLoadUiTask when a load ends with no items; onConnectionState retries only while
     * it is true.
     */
    boolean isEmpty;
    
    /**
     * Tracks whether the page is currently visible, so connection events reload only a page the
     * user can see.
     */
    private boolean resumed;
    /**
     * Set when loadNews starts and cleared after an empty result or by onResult, so
     * onBecomeVisible loads again only in those cases.
     */
    boolean loaded;
    /**
     * Kept across onCreateView calls so the view tree and its listeners are built only once.
     */
    private ViewGroup rootView;

    /**
     * Returns the last constructed fragment, or null once it has been destroyed.
     */
    public static SportsNewsFragment getInstance()
    {
    	return instance;
    }
    
    /**
     * Every new fragment replaces the static instance and creates its own parser; the store is
     * created later, in onCreateView.
     */
    public SportsNewsFragment(NewsPaper newsPaper)
    {
    	instance = this;
    	this.newsPaper = newsPaper;
    	loader = new NewsParser();
    }
    
    @Override
    public void onAttach(Activity activity) 
    {
        super.onAttach(activity);
        // The host must be a MainActivity, or this cast throws a ClassCastException.
        this.activity = (MainActivity) getActivity();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
		// On later calls the cached view is returned unchanged, so the store and item list are not
		// recreated.
		if (rootView == null) 
		{
			rootView = (ViewGroup) inflater.inflate(R.layout.top_news_screen, container, false);
			// The store is built from the activity saved in onAttach, which runs before
			// onCreateView.
			cache = new NewsDatabaseHelper(activity);
			items = new ArrayList<>();
	    	
			noDataImage = (ImageView) rootView.findViewById(R.id.no_data_found);
            
			swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
			loadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(R.id.loadingBar);
    		loadingIndicator.setIndicator(new LoadingIndicator());
    		loadingIndicator.setIndicatorColor(Color.parseColor("#993C8EA9"));
    		
    		swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
    	    // Pull-to-refresh is routed through SportsRefreshListener, which fetches after a
    	    // three-second delay.
    	    swipeRefresh.setOnRefreshListener(new SportsRefreshListener(this));
            
    	    loadMoreContainer = (LinearLayout) rootView.findViewById(R.id.load_more_container);  
			loadMoreContainer.setVisibility(View.GONE);
	            
			loadMoreText = (TextView) rootView.findViewById(R.id.load_more_textview);
			// Lets the activity prepare the load-more label when an activity is attached.
			if(activity != null)
				activity.refreshTextView(loadMoreText);

            recyclerView = (RecyclerView) rootView.findViewById(R.id.news_list_view_recycler);
            layoutManager = new LinearLayoutManager(recyclerView.getContext());
            recyclerView.setLayoutManager(layoutManager);
         
            scrollToTopButton = (FloatingActionButton) rootView.findViewById(R.id.scroll_to_up);
    		scrollToTopButton.setOnClickListener(this);
    		
        	// Scroll handling depends on layoutManager, scrollToTopButton and loadMoreContainer,
        	// which are all assigned above this line.
        	recyclerView.addOnScrollListener(new SportsScrollListener(SportsNewsFragment.this));
		}
		return rootView;
	}
	
	/**
	 * Clears canLoadMore before starting the thread, so further scroll events cannot start a
	 * second page load.
	 */
	final void loadMore()
	{
		canLoadMore = false;
		new Thread(new SportsLoadMoreTask(SportsNewsFragment.this)).start();
	}
	
    /**
     * Rebuilds the list from the store and then refreshes it from the network. It needs
     * onCreateView to have run, because it uses cache, items and loadingIndicator.
     */
    private void loadNews(String url)
    {
    	items.clear();
    	
    	AppLog.log(tag, "getNews Called...");
		
		// The count taken before the download is the baseline SportsLoadTask subtracts to find new
		// entries.
		dbCount = cache.countNews(newsPaper, category);
		
		// This is always 0 here, because the list was just cleared, so the first page starts at
		// offset 0.
		loadedCount = items.size();
		pageSize = 25;
		loaded = true;
		
		// Show what is cached right away, then fetch the feed in the background
		items = cache.getNews(newsPaper, category, loadedCount, pageSize);
		// The spinner is shown only when nothing is cached, so cached items appear without a
		// spinner while the fetch runs.
		if(items.size() == 0)
			loadingIndicator.setVisibility(View.VISIBLE);
		else
			loadingIndicator.setVisibility(View.GONE);
    	updateAdapter();
    	
    	// The background load then prepends any new entries through SportsLoadUiTask.
    	new Thread(new SportsLoadTask(SportsNewsFragment.this, url)).start();
    }
    
    /**
     * Each time the page becomes visible it is marked resumed, and it loads only if it has not
     * loaded yet or the last load came back empty.
     */
    @Override
    protected void onBecomeVisible() 
    {
    	resumed = true;
    	
        if(!loaded) 
        {
        	loadNews(newsPaper.getExtras().get(SportsNewsFragment.class.getCanonicalName()));
        }
    }

    @Override
	protected void onBecomeHidden()
	{
		resumed = false;
	}

	/**
	 * Resets paging and replaces the NewsPaper with the response, which must be a NewsPaper or the
	 * cast throws.
	 */
	@Override
	public void onResult(Object response) 
	{
		if(items != null) items.clear();
		
		loadedCount = 0;
		pageSize = 25;
		loaded = false;
		
		newsPaper = (NewsPaper) response;
		mode = newsPaper.getLogo();
		
		// A null list means onCreateView has not run yet; the reload then happens later, in
		// onBecomeVisible, because loaded is now false.
		if(items != null) loadNews(newsPaper.getExtras().get(SportsNewsFragment.class.getCanonicalName()));
	}
	
	/**
	 * Clears the static instance only when it still refers to this fragment, so a newer fragment
	 * stays reachable.
	 */
	@Override
    public void onDestroy() 
    {
    	super.onDestroy();
    	
    	if(instance == this) instance = null;
    }

    @Override
	public void onConnectionState(int state) 
    {
		// Reloads only for state 3, and only while the last load came back empty, the page is
		// visible and the paper has extras.
		if(state == 3 && isEmpty)
			if(resumed)
				if(newsPaper.getExtras() != null)
					loadNews(newsPaper.getExtras().get(SportsNewsFragment.class.getCanonicalName()));
	}
    
    /**
     * Starts the background fetch used by pull-to-refresh.
     */
    final void refreshNews()
    {
    	new Thread(new SportsFetchTask(this)).start();
    }

	/**
	 * Only the scroll-up button is handled; it jumps the list to its first row.
	 */
	@Override
	public void onClick(View view)
	{
		switch(view.getId())
		{
			case R.id.scroll_to_up:
				if(recyclerView != null)
					recyclerView.scrollToPosition(0);
				break;
		}
	}

	/**
	 * Creates the adapter on the first call; later calls hand it the current list, because
	 * loadNews may have replaced the list object.
	 */
	final void updateAdapter() 
	{
		// This fallback looks the list up again from rootView, so rootView must already exist.
		if(recyclerView == null)
		{
			recyclerView = (RecyclerView) rootView.findViewById(R.id.news_list_view_recycler);
			recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
		}
		if(adapter == null)
		{
			adapter = new NewsListAdapter(activity, items, mode);
			recyclerView.setAdapter(adapter);
		}
			
		else
		{
			// The list reference is passed on every call, because the adapter would otherwise keep
			// showing an old list after loadNews replaced it.
			adapter.setNewsItems(items);
			adapter.notifyDataSetChanged();
		}
	}

}
