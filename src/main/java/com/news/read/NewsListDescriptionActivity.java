/*
 * Pages through news items held in the static newsList, starting at the position passed in the
 * intent, with a share button for the item in view. Callers fill newsList and pass the position,
 * title, drawable, read-more text and date formats under the public key constants;
 * NewsDescriptionWebActivity also reads the title and web URL keys. When the activity is
 * recreated, a saved position replaces the intent's position.
 */
package com.news.read;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.news.read.adapter.NewsDetailsPagerAdapter;
import com.news.read.model.NewsItem;
import com.news.read.data.NewsDatabaseHelper;
import com.news.read.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class NewsListDescriptionActivity extends AppCompatActivity implements
		View.OnClickListener {

	private Toolbar toolbar;

	private TextView titleView;

	private Typeface typeface;

	public static String POSITION_KEY = "POSITION";

	public static String DRAWABLE_KEY = "DRAWABLE";

	public static String TITLE_KEY = "TITLE";

	public static String READ_MORE_KEY = "read_more";

	public static String DATE_FORMAT_KEY = "date_format";

	public static String DATE_FORMAT_LANGUAGE_KEY = "date_format_language";

	public static String URL_KEY = "URL";

	public static String WEB_URL_KEY = "WEB_URL";

	private FloatingActionButton shareButton;

	int position;

	private int drawableId;

	private Bundle extras;

	private ViewPager viewPager;

	/**
	 * Shared by every instance; position must be a valid index into it, or onCreate throws.
	 */
	static List<NewsItem> newsList = new ArrayList<>();

	private String STATE_POSITION_KEY = "STATE_POSITION";

	private NewsDetailsPagerAdapter pagerAdapter;

	private Animation fadeAnimation;

	private String title, readMoreText = "", dateFormat = "",
			dateFormatLanguage = "";

	private NewsListDescriptionActivity activity;

	/**
	 * Item whose paper name and link are shared; onCreate sets it from position.
	 */
	NewsItem currentItem;

	private NewsDatabaseHelper dbHelper;
	
	private  InterstitialAd interstitialAd = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_details_screen);
		activity = this;
		// Counts each opening of this screen in stored preferences.
		PrefsHelper.setDetailViewCount(activity, PrefsHelper.getDetailViewCount(activity)
				+ 1);
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/SolaimanLipi_bold.ttf");

		dbHelper = new NewsDatabaseHelper(activity);

		extras = getIntent().getExtras();

		// Assertions are normally disabled on Android, so a missing bundle fails at the next line
		// instead.
		assert extras != null;
		position = extras.getInt(POSITION_KEY, 0);

		currentItem = newsList.get(position);

		title = extras.getString(TITLE_KEY);

		drawableId = extras.getInt(DRAWABLE_KEY, 0);

		readMoreText = extras.getString(READ_MORE_KEY);

		dateFormat = extras.getString(DATE_FORMAT_KEY);

		dateFormatLanguage = extras.getString(DATE_FORMAT_LANGUAGE_KEY);	

		// After recreation, a saved position overrides the intent's position, and currentItem
		// follows it.
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt(STATE_POSITION_KEY);
			currentItem = newsList.get(position);
		}

		setupPager();
	}

	private void setupPager() {
		setupToolbar();

		shareButton = (FloatingActionButton) findViewById(R.id.share);

		shareButton.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.news_pager);

		// The adapter receives the same static list and the labels read from the extras.
		pagerAdapter = new NewsDetailsPagerAdapter(activity, newsList, title, readMoreText,dateFormat, dateFormatLanguage);

		viewPager.setAdapter(pagerAdapter);

		// The pager jumps to the chosen item before the change listener is attached, so this first
		// jump reaches no listener.
		viewPager.setCurrentItem(position);

		viewPager.setOnPageChangeListener(new NewsPageChangeListener(this));

		fadeAnimation = AnimationUtils.loadAnimation(activity,
				R.anim.fade_in);
	}

	private void setupToolbar() {

		toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		titleView = (TextView) toolbar.findViewById(R.id.tool_bar_title);

		titleView.setTypeface(typeface);

		titleView.setText(title);
	}

	void selectPage(int flag) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.share:
			shareButton.startAnimation(fadeAnimation);
			shareArticle();
			break;

		}
	}

	// share article through social media
	private void shareArticle() {
		// Sends the current item's paper name as subject and its trimmed details link as text.
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

		shareIntent.setType("text/plain");

		shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				currentItem.getNewsPaperName());

		shareIntent.putExtra(Intent.EXTRA_TEXT,currentItem.getDetailsLink().trim());

		startActivity(Intent.createChooser(shareIntent, "Sharing..."));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Share and rate are consumed with no action; home finishes the activity.
		switch (item.getItemId()) {

		case R.id.menu_share:

			break;

		case R.id.menu_rate_apps:
			break;

		case android.R.id.home:
			finish();
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;

	}

}
