/*
 * Shows one article URL in a WebView with a share button, a banner ad, and an interstitial shown
 * on exit. onCreate raises a stored ad counter, reads the title and URL from the intent extras
 * under the keys of NewsListDescriptionActivity, then setupViews builds the toolbar, ads and page.
 * Back and the home button first step back through WebView history, and only when none is left do
 * they show a loaded interstitial and finish. The banner and the interstitial share one AdRequest,
 * built by whichever loads first.
 */
package com.news.read;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRequest.Builder;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.news.read.ads.BannerAdListener;
import com.news.read.util.AppLog;
import com.news.read.util.PrefsHelper;

@SuppressLint({ "NewApi", "InflateParams" })
public class NewsDescriptionWebActivity extends AppCompatActivity implements
		View.OnClickListener {

	private Toolbar toolbar;

	private TextView titleView;

	private Typeface typeface;

	private Bundle extras;

	private WebView webView;

	private String webUrl;

	private String newsTitle;

	NewsDescriptionWebActivity activity;

	String tag = NewsDescriptionWebActivity.class.getSimpleName();

	private ConnectivityManager connectivityManager;

	private FloatingActionButton shareButton;

	ProgressBar progressBar;
	
	String shareText;
	
	String adTag = "Ad_Check";
	
	private AdView bannerAd;
	
	private LinearLayout adContainer;
	
	private AdRequest adRequest;
	
	private InterstitialAd interstitialAd = null;
	
	// Minimum ad counter for loading the interstitial; at 0, a counter of 1 or more passes.
	int adThreshold = 0;
	
	int interstitialCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_details_web_screen);
		activity = this;
		AppLog.debug(adTag, "counter b4 ==" + PrefsHelper.getAdCounter(activity));
		// The counter is raised before setupViews compares it with adThreshold, so this visit
		// counts.
		PrefsHelper.setAdCounter(activity,PrefsHelper.getAdCounter(activity)+1);
		AppLog.debug(adTag, "counter aftr ==" + PrefsHelper.getAdCounter(activity));
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/SolaimanLipi_bold.ttf");

		extras = getIntent().getExtras();

		// The extras bundle and both values are needed: newsTitle is compared in loadPage, and
		// webUrl is loaded and shared.
		newsTitle = extras.getString(NewsListDescriptionActivity.TITLE_KEY);

		webUrl = extras.getString(NewsListDescriptionActivity.WEB_URL_KEY);
		shareText=webUrl;
		setupViews();
	}

	private void setupViews() {

		setupToolbar();

		webView = (WebView) findViewById(R.id.news_details_web);

		progressBar = (ProgressBar) findViewById(R.id.web_veiw_pbar);

		shareButton = (FloatingActionButton) findViewById(R.id.share);

		shareButton.setOnClickListener(this);
		if (PrefsHelper.getAdCounter(activity) >= adThreshold) {
			loadInterstitialAd();
		}
		setupBannerAd();
		loadPage(webUrl);

	}
	
	private void setupBannerAd(){
		

		// Any failure while building the banner is caught and ignored, so the page still loads
		// after it.
		try {
			if (adRequest == null) {
				adRequest = new Builder().build();
			}

			adContainer = (LinearLayout) findViewById(R.id.ad_container);

			bannerAd = new AdView(this);
			bannerAd.setAdSize(AdSize.SMART_BANNER);
			bannerAd.setAdUnitId(getResources().getString(
					R.string.banner_admob_unit_id));
			bannerAd.loadAd(adRequest);
			bannerAd.setAdListener(new BannerAdListener(this,adContainer));

			adContainer.addView(bannerAd);
		} catch (Exception e) {
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void loadPage(String url) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);

		// Only the paper titled "Singapore Star", ignoring case, gets overview mode and a wide
		// viewport.
		if (newsTitle.equalsIgnoreCase("Singapore Star")) {
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setUseWideViewPort(true);
		}

		// API 19 and up render the WebView on a hardware layer; older versions use a software
		// layer.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
		} else {
			webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		}

		// With an active connection, history is cleared and the default cache mode is used;
		// offline, cached content is used even if stale, and the network only for what is not
		// cached.
		if ((connectivityManager != null) 
				&& (connectivityManager.getActiveNetworkInfo() != null)
				&& (connectivityManager.getActiveNetworkInfo().isConnected())) {

			webView.clearHistory();

			webView.reload();

			webView.getSettings().setCacheMode(
					WebSettings.LOAD_DEFAULT);
		} else {
			webView.getSettings().setCacheMode(
					WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}

		// The clients are set before loadUrl so that they see the first load.
		webView.setWebViewClient(new NewsWebViewClient(this));
		webView.setWebChromeClient(new NewsWebChromeClient(this));

		webView.loadUrl(url);
	}

	private void setupToolbar() {

		toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		titleView = (TextView) toolbar.findViewById(R.id.tool_bar_title);

		titleView.setTypeface(typeface);

		titleView.setText(newsTitle);
	}
	
    private void loadInterstitialAd() {
		
		AppLog.debug(adTag, "fullPageAdView");
		try {
		
			if (adRequest == null) {
				adRequest = new Builder().build();
			}

			interstitialAd = new InterstitialAd(activity);

			interstitialAd.setAdUnitId(activity.getResources().getString(R.string.interstitial_admob_unit_id));

			interstitialAd.loadAd(adRequest);

			interstitialAd.setAdListener(new DescriptionAdListener(this));
		} catch (Exception e) {
		}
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
			AppLog.shareApp(NewsDescriptionWebActivity.this);
			break;
		case R.id.menu_like_us_on_fb:
			AppLog.openLink(NewsDescriptionWebActivity.this,"https://www.facebook.com/examplepage/");
			break;
		case R.id.menu_rate_apps:
			AppLog.openLink(NewsDescriptionWebActivity.this,AppLog.rateAppUrl);
			break;
		case android.R.id.home:

			// Home steps back within WebView history first; only at the start of that history is
			// the interstitial shown and the activity finished.
			if (( webView != null ) && ( webView.canGoBack() ) ) {
				webView.goBack();
			} else {				
				if ((interstitialAd != null) && interstitialAd.isLoaded()) {
					interstitialAd.show();
					
				}

				finish();
			}

			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.share:
			shareArticle();
			break;
		}
	}
    

	// Shares the page URL as text, with the article title as subject, through a chooser.
	private void shareArticle() {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, newsTitle);
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
		startActivity(Intent.createChooser(shareIntent, "Share on..."));

	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = false;

        // Returns true only when the back key moved back in WebView history; after finish() it
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {

            if (( webView != null ) && ( webView.canGoBack() ) ) {
                webView.goBack();
                consume = true;
                
            } else {

                if ((interstitialAd != null) && interstitialAd.isLoaded()) {
					interstitialAd.show();
					
				}

				finish();
            
            }

        } else {
            consume = super.onKeyDown(keyCode, event);
        }

        return consume;
    }
}
