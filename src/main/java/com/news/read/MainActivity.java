package com.news.read;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.news.read.adapter.ExpandableCategoryAdapter;
import com.news.read.config.NewsPaperUrls;
import com.news.read.data.NewsDatabaseHelper;
import com.news.read.ads.ConnectionStateListener;
import com.news.read.ads.ResultCallback;
import com.news.read.model.NewsPaper;
import com.news.read.sources.SourceDefaults;
import com.news.read.sources.SourceRegistry;
import com.news.read.network.ConnectivityMonitor;
import com.news.read.util.AppLog;
import com.news.read.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseNewsActivity implements View.OnClickListener,
		ConnectionStateListener, ResultCallback {
	private MainActivity activity;
	
	String logTag = MainActivity.class.getSimpleName();
	String serverResponseTag = "ServerResponse";

	HashMap<String, String> categoryMap = new HashMap<>();

	ArrayList<NewsPaper> newsItems = new ArrayList<>();

	private com.android.volley.toolbox.StringRequest newsRequest;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		activity = this;

		loadCountries();

		newsAdapter = new NewsDatabaseHelper(activity);

		detectCountry();

		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/SolaimanLipi.ttf");

		fadeAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);

		setupNavigationView();

		applyCountrySettings();

		PrefsHelper.setLaunchCount(activity,
				PrefsHelper.getLaunchCount(activity) + 1);

		ConnectivityMonitor.getInstance().attach(this, this);

		ConnectivityMonitor.getInstance().register(this);

		setupToolbar();

		setupMainViews();

		loadBannerAd();

		if (PrefsHelper.getLaunchCount(activity) >= adShowCount) {
			loadInterstitialAd();
		}

		requestNews();
	}

	private void setupToolbar() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		navIcon = (ImageView) toolbar.findViewById(R.id.menu_button);

		navContainer = (LinearLayout) toolbar.findViewById(R.id.menu_holder);

		navContainer.setOnClickListener(this);

		navTitle = (TextView) toolbar.findViewById(R.id.news_paper_title);

		showTitle(currentTitle);
	}

	public void showTitle(String title) {
		if (navTitle != null) {
			navTitle.setText(title);
			navTitle.setTypeface(typeface);
		}
		currentTitle = title;
		currentSubtitle = title;
	}

	private void setupMainViews() {
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		tabContainer = (LinearLayout) findViewById(R.id.network_view);

		drawerList = (ExpandableListView) navigationView
				.findViewById(R.id.expandable_list);

		categoryAdapter = new ExpandableCategoryAdapter(activity, countryNames,
				countryMap, drawerList, this);

		drawerList.setAdapter(categoryAdapter);

		drawerList.setOnGroupExpandListener(new GroupExpandListener(this));

		viewPager = (ViewPager) findViewById(R.id.viewpager);

		tabLayout = (TabLayout) findViewById(R.id.tabs);

		setupPager(viewPager);

		this.tabLayout.setTabTextColors(getResources().getColor(
				R.color.tab_unselected_color), getResources().getColor(
				R.color.tab_selected_color));

		tabLayout.setupWithViewPager(viewPager);

		errorRow = (TableRow) findViewById(R.id.breaking_news_container);

		headerTitle = (TextView) findViewById(R.id.breaking_news_title);

		messageView = (TextView) findViewById(R.id.breaking_news_textview);

		messageView.setTypeface(typeface);

		headerTitle.setTypeface(typeface);

		messageView.setSelected(true);

		headerTitle.setText(SourceRegistry.getInstance().getBreakingNewsMessages()
				.get(languageCode));

		statusLayout = (RelativeLayout) findViewById(R.id.no_connection_container);

		statusText = (TextView) findViewById(R.id.no_connection_textview);

		statusText.setText(SourceRegistry.getInstance().getNoInternetMessages().get(languageCode));

		loadingLayout = (LinearLayout) findViewById(R.id.load_more_container);

		titleView = (TextView) findViewById(R.id.load_more_textview);
	}

	private void setupNavigationView() {
		navigationView = (NavigationView) findViewById(R.id.nav_view);

		localTab = (RelativeLayout) navigationView
				.findViewById(R.id.bengali_cell);
		localTab.setOnClickListener(this);

		globalTab = (RelativeLayout) navigationView
				.findViewById(R.id.english_cell);
		globalTab.setOnClickListener(this);

		leftMenuTitle = (TextView) navigationView
				.findViewById(R.id.left_menu_title);
		leftMenuTitle.setTypeface(typeface);

		footerView = (TextView) navigationView
				.findViewById(R.id.left_menu_message);
		footerView.setTypeface(typeface);

		countryButton = (RelativeLayout) navigationView
				.findViewById(R.id.bookmark_cell);
		countryButton.setOnClickListener(this);

		settingsLayout = (LinearLayout) navigationView
				.findViewById(R.id.lin_bookmark_part);

		menuLayout = (LinearLayout) navigationView
				.findViewById(R.id.setting_view_holder);

		flagIcon = (ImageView) navigationView.findViewById(R.id.my_favs_btn);

		settingsIcon = (ImageView) navigationView
				.findViewById(R.id.bengali_cell_btn);

		acceptIcon = (ImageView) navigationView
				.findViewById(R.id.english_cell_btn);

		searchField = (EditText) navigationView
				.findViewById(R.id.search_by_country);

		searchField.addTextChangedListener(new SearchWatcher(this));
	}

	@Override
	public void onBackPressed() {

		if (drawerLayout.isDrawerOpen(GravityCompat.START)) {

			closeDrawer();
		} else {
			if ((interstitialAd != null) && interstitialAd.isLoaded()) {
				interstitialAd.show();

			}

			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.english_cell:
			if (currentSubtitle.equalsIgnoreCase(latestSubtitle)) {
				closeDrawer();
			} else {
				NewsPaper item =  getSelectedNewspaper();
				setLabels( item.getDateFormat(), item.getLanguageName(),
						"Read More", "english");
				showTitle(latestSubtitle);
				setSearchVisible(false);
				onResult(item);

				setSelectedIndex(item.getLogo());
				dispatchNewspaper(item);

				PrefsHelper.setLanguage(this, "en");

				localTab.setBackgroundColor(getResources().getColor(
						R.color.transparent));

				globalTab.setBackgroundColor(getResources().getColor(
						R.color.selected_color));

				acceptIcon.setImageResource(R.drawable.navigation_accept);

				settingsIcon.setImageResource(R.drawable.settings_horizontal);

				closeDrawer();

			}

			break;

		case R.id.bengali_cell:

			if (currentSubtitle.equalsIgnoreCase(localSubtitle)) {
				closeDrawer();
			} else {
				final NewsPaper item = SourceDefaults.getInstance().getBanglaSource();

				setLabels( item.getDateFormat(), item.getLanguageName(),
						"\u0986\u09b0\u09cb \u09aa\u09a1\u09bc\u09c1\u09a8", "bengali");

				showTitle(localSubtitle);

				setSearchVisible(false);

				onResult(item);

				setSelectedIndex(item.getLogo());
				dispatchNewspaper(item);

				PrefsHelper.setLanguage(this, "bd");

				localTab.setBackgroundColor(getResources().getColor(
						R.color.selected_color));

				globalTab.setBackgroundColor(getResources().getColor(
						R.color.transparent));

				acceptIcon.setImageResource(R.drawable.settings_horizontal);

				settingsIcon.setImageResource(R.drawable.navigation_accept);

				closeDrawer();
			}

			break;

		case R.id.bookmark_cell:
			if (isLoaded) {
				isLoaded = false;
				menuLayout.setVisibility(View.GONE);

			} else {

				menuLayout.setVisibility(View.VISIBLE);

				isLoaded = true;

			}
			break;
		case R.id.menu_holder:
			navContainer.startAnimation(fadeAnimation);
			openDrawer();
			break;
		}

	}

	@Override
	public void onResult(Object result) {

		updateStatus(currentPage);

		NewsPaper item = (NewsPaper) result;

		if (item != null) {

			bangladeshiNewsKey = item.getTableName().trim();

			currentNewspaper = item;
			if (!item.isWeb()) {

				tabContainer.setVisibility(View.VISIBLE);

				headerTitle.setText(SourceRegistry.getInstance().getBreakingNewsMessages().get(languageCode));

				if (item.isTabbed()) {
					showTabs(item);
				} else {
					showPager(item);

				}

			}
		}
	}

	@Override
	public void onConnectionState(int flag) {
		selectPage(flag);
	}

	public void setLoadMoreVisible(boolean visible) {
		if (visible) {
			loadingLayout.setVisibility(View.VISIBLE);
			refreshTextView(titleView);
		} else {
			loadingLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {

		ConnectivityMonitor.getInstance().unregister(this);

		if(newsAdapter != null && bangladeshiNewsKey != null) {
			newsAdapter.trimTable(bangladeshiNewsKey);
		}

		activity = null;

		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.menu_share:
			AppLog.shareApp(MainActivity.this);
			break;
		case R.id.menu_like_us_on_fb:
			AppLog.openLink(MainActivity.this,
					"https://www.facebook.com/examplepage/");
			break;
		case R.id.menu_rate_apps:
			AppLog.openLink(MainActivity.this,
					AppLog.rateAppUrl);
			break;

		case android.R.id.home:

			finish();
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	// Fetches the newspaper list from the server.
	private void requestNews() {
		if (newsAdapter == null) {
			newsAdapter = new NewsDatabaseHelper(this);
		}

		newsItems = new ArrayList<>();
		categoryMap = new HashMap<>();

		newsRequest = new ApiKeyRequest(this, 1,
				NewsPaperUrls.buildNewsPaperUrl(),
				new NewsResponseListener(this),
				new NewsErrorListener(this));

		MyApplication.getInstance().addToRequestQueue(newsRequest, logTag);

	}

	// Merges the fetched papers into the drawer's country groups.
	final void updateNewsGroups() {

		if (countryNames == null) {
			countryNames = new ArrayList<>();
		}

		if (countryMap == null) {
			countryMap = new HashMap<>();
		}

		for (Map.Entry<String, String> e : categoryMap.entrySet()) {

			if (!countryNames.contains(e.getKey())) {
				countryNames.add(e.getKey());

				SourceRegistry.getInstance().putValue(
						e.getKey(),
						findFirstMatch(e.getKey(), newsItems));
				countryMap.put(
						e.getKey(),
						filterByCategory(e.getKey(), newsItems));

			} else {

				List<NewsPaper> data = new ArrayList<>();

				data = countryMap.get(e.getKey());

				if (data != null) {
					data.addAll(filterByCategory(e.getKey(), newsItems));
				}

				countryMap.put(e.getKey(), (ArrayList<NewsPaper>) data);
			}
		}// end for

		if (categoryAdapter != null) {
			categoryAdapter.refreshGroups(countryNames);
			categoryAdapter.notifyDataSetChanged();
		}// end if
	}

	private ArrayList<NewsPaper> filterByCategory(String category,
			ArrayList<NewsPaper> items) {

		ArrayList<NewsPaper> filters = new ArrayList<>();

		for (int i = 0; i < items.size(); i++) {

			if (items.get(i).getCountryName().trim()
					.equalsIgnoreCase(category)) {
				filters.add(items.get(i));
			}

		}
		return filters;
	}

	private String findFirstMatch(String category, ArrayList<NewsPaper> items) {

		String region = "";

		for (int i = 0; i < items.size(); i++) {

			if (items.get(i).getCountryName().trim()
					.equalsIgnoreCase(category)) {

				region = items.get(i).getFlagUrl();

				break;
			}

		}

		return region;
	}
}
