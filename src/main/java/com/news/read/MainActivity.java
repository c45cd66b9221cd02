/*
 * Main screen activity: it builds the drawer of country groups, the toolbar, the tabs and the
 * status views, requests the newspaper list over the network, and switches the shown newspaper
 * when a drawer entry or language cell is picked. onCreate fixes the order: typeface and animation
 * first, then the navigation views, then the toolbar and main views that read them, then ads and
 * the request. updateNewsGroups merges fetchedCountries and newspapers into countryNames and
 * countryMap, which the drawer adapter and SearchWatcher also use. onResult applies a chosen
 * NewsPaper to the tabs or pager and records its table name, which onDestroy later trims.
 */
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
import java.util.Map;

public class MainActivity extends BaseNewsActivity implements View.OnClickListener,
		ConnectionStateListener, ResultCallback {
	private MainActivity activity;
	
	/**
	 * Also tags the newspaper request in the shared request queue.
	 */
	String logTag = MainActivity.class.getSimpleName();
	/**
	 * Tag under which NewsResponseListener logs the raw server response.
	 */
	String serverResponseTag = "ServerResponse";

	/**
	 * Country names from the latest response; updateNewsGroups reads only the keys.
	 */
	HashMap<String, String> fetchedCountries = new HashMap<>();

	/**
	 * Papers from the latest response, split per country by updateNewsGroups.
	 */
	ArrayList<NewsPaper> newspapers = new ArrayList<>();

	private com.android.volley.toolbox.StringRequest newsRequest;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		activity = this;

		loadCountries();

		database = new NewsDatabaseHelper(activity);

		detectCountry();

		// The typeface must exist before setupNavigationView and setupToolbar, which apply it to
		// their text views.
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/SolaimanLipi.ttf");

		fadeAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);

		// Navigation views must be found first, because setupMainViews looks up the drawer list
		// inside navigationView.
		setupNavigationView();

		applyCountrySettings();

		// The launch count is raised before it is compared with adShowCount below, so the current
		// launch counts; for example, a stored 2 becomes 3 here.
		PrefsHelper.setLaunchCount(activity,
				PrefsHelper.getLaunchCount(activity) + 1);

		ConnectivityMonitor.getInstance().attach(this, this);

		// Registered here and unregistered in onDestroy.
		ConnectivityMonitor.getInstance().register(this);

		setupToolbar();

		setupMainViews();

		loadBannerAd();

		if (PrefsHelper.getLaunchCount(activity) >= adShowCount) {
			loadInterstitialAd();
		}

		requestNewspapers();
	}

	private void setupToolbar() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		menuButton = (ImageView) toolbar.findViewById(R.id.menu_button);

		menuHolder = (LinearLayout) toolbar.findViewById(R.id.menu_holder);

		menuHolder.setOnClickListener(this);

		paperTitle = (TextView) toolbar.findViewById(R.id.news_paper_title);

		// Applies any title recorded before the toolbar views existed.
		showTitle(currentTitle);
	}

	/**
	 * Stores the title as both the current title and the current subtitle; onClick compares
	 * currentSubtitle with the language subtitles to detect a repeated selection. While paperTitle
	 * is not yet found, the view update is skipped but the value is still recorded.
	 */
	public void showTitle(String title) {
		if (paperTitle != null) {
			paperTitle.setText(title);
			paperTitle.setTypeface(typeface);
		}
		currentTitle = title;
		currentSubtitle = title;
	}

	private void setupMainViews() {
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		tabContainer = (LinearLayout) findViewById(R.id.network_view);

		drawerList = (ExpandableListView) navigationView
				.findViewById(R.id.expandable_list);

		// The adapter receives countryNames and countryMap, the same collections that
		// updateNewsGroups and SearchWatcher work on.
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

		breakingNewsRow = (TableRow) findViewById(R.id.breaking_news_container);

		breakingNewsTitle = (TextView) findViewById(R.id.breaking_news_title);

		breakingNewsText = (TextView) findViewById(R.id.breaking_news_textview);

		breakingNewsText.setTypeface(typeface);

		breakingNewsTitle.setTypeface(typeface);

		// TextView marquee scrolling only runs while the view is selected.
		breakingNewsText.setSelected(true);

		// The breaking-news and no-connection texts are picked by the current languageCode.
		breakingNewsTitle.setText(SourceRegistry.getInstance().getBreakingNewsMessages()
				.get(languageCode));

		statusLayout = (RelativeLayout) findViewById(R.id.no_connection_container);

		statusText = (TextView) findViewById(R.id.no_connection_textview);

		statusText.setText(SourceRegistry.getInstance().getNoInternetMessages().get(languageCode));

		loadingLayout = (LinearLayout) findViewById(R.id.load_more_container);

		loadMoreText = (TextView) findViewById(R.id.load_more_textview);
	}

	private void setupNavigationView() {
		navigationView = (NavigationView) findViewById(R.id.nav_view);

		bengaliCell = (RelativeLayout) navigationView
				.findViewById(R.id.bengali_cell);
		bengaliCell.setOnClickListener(this);

		englishCell = (RelativeLayout) navigationView
				.findViewById(R.id.english_cell);
		englishCell.setOnClickListener(this);

		leftMenuTitle = (TextView) navigationView
				.findViewById(R.id.left_menu_title);
		leftMenuTitle.setTypeface(typeface);

		leftMenuMessage = (TextView) navigationView
				.findViewById(R.id.left_menu_message);
		leftMenuMessage.setTypeface(typeface);

		bookmarkCell = (RelativeLayout) navigationView
				.findViewById(R.id.bookmark_cell);
		bookmarkCell.setOnClickListener(this);

		bookmarkPart = (LinearLayout) navigationView
				.findViewById(R.id.lin_bookmark_part);

		settingsHolder = (LinearLayout) navigationView
				.findViewById(R.id.setting_view_holder);

		favouritesButton = (ImageView) navigationView.findViewById(R.id.my_favs_btn);

		bengaliCellIcon = (ImageView) navigationView
				.findViewById(R.id.bengali_cell_btn);

		englishCellIcon = (ImageView) navigationView
				.findViewById(R.id.english_cell_btn);

		searchField = (EditText) navigationView
				.findViewById(R.id.search_by_country);

		// Filters the drawer groups as the user types in the country search field.
		searchField.addTextChangedListener(new SearchWatcher(this));
	}

	@Override
	public void onBackPressed() {

		// An open drawer takes the back press; only with the drawer closed does the activity show
		// a loaded interstitial and finish.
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
			// Picking the current language again only closes the drawer; the subtitle compared
			// here was stored by showTitle.
			if (currentSubtitle.equalsIgnoreCase(latestSubtitle)) {
				closeDrawer();
			} else {
				// Otherwise the selected newspaper is shown with English labels, its logo is
				// marked, "en" is saved as the language, and the two language cells are recolored.
				NewsPaper item =  getSelectedNewspaper();
				setLabels( item.getDateFormat(), item.getLanguageName(),
						"Read More", "english");
				showTitle(latestSubtitle);
				setSearchVisible(false);
				onResult(item);

				setSelectedIndex(item.getLogo());
				dispatchNewspaper(item);

				PrefsHelper.setLanguage(this, "en");

				bengaliCell.setBackgroundColor(getResources().getColor(
						R.color.transparent));

				englishCell.setBackgroundColor(getResources().getColor(
						R.color.selected_color));

				englishCellIcon.setImageResource(R.drawable.navigation_accept);

				bengaliCellIcon.setImageResource(R.drawable.settings_horizontal);

				closeDrawer();

			}

			break;

		case R.id.bengali_cell:

			if (currentSubtitle.equalsIgnoreCase(localSubtitle)) {
				closeDrawer();
			} else {
				// This branch loads the default Bangla source rather than the current selection,
				// and saves "bd" as the language.
				final NewsPaper item = SourceDefaults.getInstance().getBanglaSource();

				setLabels( item.getDateFormat(), item.getLanguageName(),
						"\u0986\u09b0\u09cb \u09aa\u09a1\u09bc\u09c1\u09a8", "bengali");

				showTitle(localSubtitle);

				setSearchVisible(false);

				onResult(item);

				setSelectedIndex(item.getLogo());
				dispatchNewspaper(item);

				PrefsHelper.setLanguage(this, "bd");

				bengaliCell.setBackgroundColor(getResources().getColor(
						R.color.selected_color));

				englishCell.setBackgroundColor(getResources().getColor(
						R.color.transparent));

				englishCellIcon.setImageResource(R.drawable.settings_horizontal);

				bengaliCellIcon.setImageResource(R.drawable.navigation_accept);

				closeDrawer();
			}

			break;

		case R.id.bookmark_cell:
			// Toggles the settings panel; settingsExpanded mirrors its visibility.
			if (settingsExpanded) {
				settingsExpanded = false;
				settingsHolder.setVisibility(View.GONE);

			} else {

				settingsHolder.setVisibility(View.VISIBLE);

				settingsExpanded = true;

			}
			break;
		case R.id.menu_holder:
			menuHolder.startAnimation(fadeAnimation);
			openDrawer();
			break;
		}

	}

	@Override
	public void onResult(Object result) {

		// Status is refreshed from connectionState even when result is null.
		updateStatus(connectionState);

		NewsPaper item = (NewsPaper) result;

		if (item != null) {

			// The trimmed table name is kept for onDestroy, which trims that table.
			newsTableName = item.getTableName().trim();

			currentNewspaper = item;
			// Web newspapers leave the tab container and pager untouched; others show tabs or a
			// single pager depending on isTabbed.
			if (!item.isWeb()) {

				tabContainer.setVisibility(View.VISIBLE);

				breakingNewsTitle.setText(SourceRegistry.getInstance().getBreakingNewsMessages().get(languageCode));

				if (item.isTabbed()) {
					showTabs(item);
				} else {
					showPager(item);

				}

			}
		}
	}

	@Override
	public void onConnectionState(int state) {
		setConnectionState(state);
	}

	public void setLoadMoreVisible(boolean visible) {
		if (visible) {
			loadingLayout.setVisibility(View.VISIBLE);
			refreshTextView(loadMoreText);
		} else {
			loadingLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {

		// Unregisters the monitor that onCreate registered.
		ConnectivityMonitor.getInstance().unregister(this);

		// newsTableName is only set once onResult has received a newspaper.
		if(database != null && newsTableName != null) {
			database.trimTable(newsTableName);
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

		// Handled items return true; all others go to the superclass.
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
	private void requestNewspapers() {
		if (database == null) {
			database = new NewsDatabaseHelper(this);
		}

		// Each request starts with empty newspaper and country collections.
		newspapers = new ArrayList<>();
		fetchedCountries = new HashMap<>();

		// The response and error listeners get this activity; the request goes through the
		// app-wide queue under logTag.
		newsRequest = new ApiKeyRequest(this, 1,
				NewsPaperUrls.buildNewsPaperUrl(),
				new NewsResponseListener(this),
				new NewsErrorListener(this));

		MyApplication.getInstance().addToRequestQueue(newsRequest, logTag);

	}

	// Merges the fetched papers into the drawer's country groups.
	final void updateNewsGroups() {

		// Creates any missing collection before the merge.
		if (countryNames == null) {
			countryNames = new ArrayList<>();
		}

		if (countryMap == null) {
			countryMap = new HashMap<>();
		}

		// A new country name is appended, its flag URL is registered and its papers are mapped; a
		// known name has its papers appended to the existing list. Example: fetched "India" with
		// two Indian papers, when India is not yet listed, adds "India" to countryNames and maps
		// it to those two papers.
		for (Map.Entry<String, String> e : fetchedCountries.entrySet()) {

			if (!countryNames.contains(e.getKey())) {
				countryNames.add(e.getKey());

				SourceRegistry.getInstance().putFlagUrl(
						e.getKey(),
						findFlagUrl(e.getKey(), newspapers));
				countryMap.put(
						e.getKey(),
						filterByCountry(e.getKey(), newspapers));

			} else {

				ArrayList<NewsPaper> data = countryMap.get(e.getKey());

				// A null list stays null, and put then stores null again.
				if (data != null) {
					data.addAll(filterByCountry(e.getKey(), newspapers));
				}

				countryMap.put(e.getKey(), data);
			}
		}// end for

		// The adapter gets the updated names and redraws; this is skipped while the adapter does
		// not exist yet.
		if (categoryAdapter != null) {
			categoryAdapter.refreshGroups(countryNames);
			categoryAdapter.notifyDataSetChanged();
		}// end if
	}

	/**
	 * Collects the papers whose trimmed country name equals country, ignoring case; for example "
	 * india " matches "India". An empty list gives an empty result.
	 */
	private ArrayList<NewsPaper> filterByCountry(String country,
			ArrayList<NewsPaper> items) {

		ArrayList<NewsPaper> filters = new ArrayList<>();

		for (int i = 0; i < items.size(); i++) {

			if (items.get(i).getCountryName().trim()
					.equalsIgnoreCase(country)) {
				filters.add(items.get(i));
			}

		}
		return filters;
	}

	/**
	 * Returns the flag URL of the first paper from that country, or an empty string when none
	 * matches.
	 */
	private String findFlagUrl(String country, ArrayList<NewsPaper> items) {

		String flagUrl = "";

		for (int i = 0; i < items.size(); i++) {

			if (items.get(i).getCountryName().trim()
					.equalsIgnoreCase(country)) {

				flagUrl = items.get(i).getFlagUrl();

				break;
			}

		}

		return flagUrl;
	}
}
