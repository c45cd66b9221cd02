/*
 * Shared base for the news screens: it holds the view references, language and country state and
 * ad objects that subclasses bind and then drive through these helpers. Country detection stores
 * the network country in preferences. applyCountrySettings turns the stored country into an
 * English or Bangla source, titles and category list, and setupPager, showTabs or showPager build
 * a NewsDetailsFragmentAdapter from that state. Connection changes go through setConnectionState
 * into updateStatus, which colours the status bar and, once connected, schedules
 * StatusHideDelayTask to hide it or turn it into a headline ticker through showMessage. Banner and
 * interstitial ads share one lazily built AdRequest.
 */
package com.news.read;

import android.graphics.Typeface;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.news.read.adapter.ExpandableCategoryAdapter;
import com.news.read.adapter.NewsDetailsFragmentAdapter;
import com.news.read.ads.BannerAdListener;
import com.news.read.ads.ConnectionStateListener;
import com.news.read.ads.ResultCallback;
import com.news.read.category.BangladeshNewsFragment;
import com.news.read.category.EconomicsNewsFragment;
import com.news.read.category.EntertainmentNewsFragment;
import com.news.read.category.LifestyleNewsFragment;
import com.news.read.category.EducationNewsFragment;
import com.news.read.category.InternationalNewsFragment;
import com.news.read.category.TechnologyFragment;
import com.news.read.category.SportsNewsFragment;
import com.news.read.category.TopNewsFragment;
import com.news.read.category.ArtNewsFragment;
import com.news.read.data.NewsDatabaseHelper;
import com.news.read.util.AppLog;
import com.news.read.util.PrefsHelper;
import com.news.read.model.NewsPaper;
import com.news.read.sources.BanglaSources;
import com.news.read.sources.SourceDefaults;
import com.news.read.sources.SourceRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseNewsActivity extends AppCompatActivity implements View.OnClickListener,ConnectionStateListener,ResultCallback{

    protected String currentTitle = AppLog.EMPTY;
    protected String currentSubtitle = AppLog.EMPTY;
    /**
     * The English branch of applyCountrySettings copies latestTitle and latestSubtitle into
     * currentTitle and currentSubtitle; the Bangla branch copies localTitle and localSubtitle
     * instead.
     */
    protected String latestTitle = "Latest News";
    protected String latestSubtitle = "Latest News";
    protected String localTitle = AppLog.EMPTY;
    protected String localSubtitle = AppLog.EMPTY;
    protected String readMoreText = "\u0986\u09b0\u09cb \u09aa\u09a1\u09bc\u09c1\u09a8";
    protected String languageCode = "bengali";
    protected String newsTableName = "bangladeshi_news";
    /**
     * Wait before the status bar is handled after connecting. StatusHideUiTask sets it to 0 once
     * headlines are shown and back to 5000 otherwise, so later hides run at once while a ticker is
     * available.
     */
    protected long delayMillis = 5000;
    protected boolean searchVisible = false;
    /**
     * Threshold read by InterstitialAdListener: when the stored ad show count is at or above this
     * value, the stored count is overwritten with adLimit.
     */
    protected int adShowCount = 0;
    protected InterstitialAd interstitialAd = null;
    protected int adLimit = 0;
    protected String countryIso;
    protected TelephonyManager telephony;
    protected NewsPaper currentNewspaper;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected NewsDetailsFragmentAdapter pagerAdapter;
    protected LinearLayout tabContainer;
    protected Typeface typeface;
    protected TextView breakingNewsTitle;
    protected TextView breakingNewsText;
    /**
     * Last value passed to setConnectionState; updateStatus reacts only to 0, 1 and 3.
     */
    protected int connectionState;
    protected TableRow breakingNewsRow;
    protected RelativeLayout statusLayout;
    protected TextView statusText;
    protected LinearLayout loadingLayout;
    protected AdView bannerAd;
    protected AdRequest adRequest;
    protected LinearLayout adContainer;
    protected TextView loadMoreText;
    protected TextView subtitleView;
    protected TextView leftMenuTitle;
    protected TextView leftMenuMessage;
    protected Animation fadeAnimation;
    protected RelativeLayout bookmarkCell;
    protected RelativeLayout bengaliCell;
    protected RelativeLayout englishCell;
    protected ImageView menuButton;
    protected TextView paperTitle;
    protected Toolbar toolbar;
    protected LinearLayout menuHolder;
    protected DrawerLayout drawerLayout;
    protected NavigationView navigationView;
    protected String dateFormat;
    protected String languageName;
    protected int selectedIndex;
    protected ExpandableListView drawerList;
    protected ExpandableCategoryAdapter categoryAdapter;
    protected LinearLayout settingsHolder;
    protected LinearLayout bookmarkPart;
    protected ImageView favouritesButton;
    protected ImageView englishCellIcon;
    protected ImageView bengaliCellIcon;
    protected EditText searchField;
    protected List<String> countryNames;
    /**
     * Maps each country label, plus the "Most Popular" and "Sports" groups, to its newspapers;
     * loadCountries fills it.
     */
    protected HashMap<String,ArrayList<NewsPaper>> countryMap;
    protected boolean settingsExpanded;
    protected NewsDatabaseHelper database;
    /**
     * Pager category titles; applyCountrySettings replaces the whole list with the English or
     * Bengali one.
     */
    protected ArrayList<String> categoryTitles = new ArrayList<String>();


    // Stores the network country, falling back to "bd" when it is unknown
    protected void detectCountry(){
        try{
            // A country is written only when none is stored yet, so this method never overwrites a
            // stored country. The detected country is refreshed on every call. A null or empty
            // network ISO falls back to "bd" in both branches.
            if(PrefsHelper.getCountry(this) == null || PrefsHelper.getCountry(this).length()==0){
                telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                countryIso = telephony.getNetworkCountryIso();
                if (countryIso != null && countryIso.length() > 0)
                {
                    PrefsHelper.setCountry(this, countryIso);
                    PrefsHelper.setDetectedCountry(this,countryIso);
                }else{
                    PrefsHelper.setCountry(this, "bd");
                    PrefsHelper.setDetectedCountry(this,"bd");
                }
            }else{
                telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                countryIso = telephony.getNetworkCountryIso();
                if (countryIso != null && countryIso.length() > 0){
                    PrefsHelper.setDetectedCountry(this, countryIso);
                }else{
                    PrefsHelper.setDetectedCountry(this,"bd");
                }
            }
        }catch(Exception e){
        }
    }

    /**
     * Any stored country other than "bd" (case ignored) picks the English default source and
     * English categories; null or "bd" picks the Bangla source. The language cells and their icons
     * must already be bound, since they are used without null checks. Only the English branch sets
     * languageCode, so the Bangla branch keeps the current code, "bengali" by default.
     */
    protected void applyCountrySettings() {
        if(PrefsHelper.getCountry(this)!=null&&!PrefsHelper.getCountry(this).equalsIgnoreCase("bd")){
            currentTitle = latestTitle;
            currentSubtitle = latestSubtitle;
            dateFormat = SourceDefaults.getInstance().getEnglishSource().getDateFormat();
            languageName = SourceDefaults.getInstance().getEnglishSource().getLanguageName();
            languageCode = "english";
            currentNewspaper = SourceDefaults.getInstance().getEnglishSource();
            categoryTitles = BanglaSources.getInstance().getEnglishCategories();
            bengaliCell.setBackgroundColor(getResources().getColor(R.color.transparent));
            englishCell.setBackgroundColor(getResources().getColor(R.color.selected_color));
            englishCellIcon.setImageResource(R.drawable.navigation_accept);
            bengaliCellIcon.setImageResource(R.drawable.settings_horizontal);
        }else{
            currentTitle = localTitle;
            currentSubtitle = localSubtitle;
            dateFormat = SourceDefaults.getInstance().getBanglaSource().getDateFormat();
            languageName = SourceDefaults.getInstance().getBanglaSource().getLanguageName();
            currentNewspaper = SourceDefaults.getInstance().getBanglaSource();
            categoryTitles = BanglaSources.getInstance().getBengaliCategories();
            bengaliCell.setBackgroundColor(getResources().getColor(R.color.selected_color));
            englishCell.setBackgroundColor(getResources().getColor(R.color.transparent));
            englishCellIcon.setImageResource(R.drawable.settings_horizontal);
            bengaliCellIcon.setImageResource(R.drawable.navigation_accept);
        }
    }

    /**
     * Reads currentNewspaper and categoryTitles, so it has to run after applyCountrySettings has
     * set both.
     */
    protected void setupPager(ViewPager viewPager) {
        pagerAdapter = new NewsDetailsFragmentAdapter(getSupportFragmentManager(), this,currentNewspaper);
        pagerAdapter.setTitles(categoryTitles);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * populateFlags on the registry runs before any source list is read. countryNames holds 14
     * labels in display order, while countryMap has 16 keys, adding "Most Popular" and "Sports".
     * Map keys must match the labels exactly, spelled as in countryNames, or a lookup returns
     * null.
     */
    protected void loadCountries(){
        SourceRegistry.getInstance().populateFlags();
        countryNames = new ArrayList<String>();
        countryNames.add("Australia");countryNames.add("Canada");countryNames.add("Bangladesh");countryNames.add("India");countryNames.add("Singapore");
        countryNames.add("Malayasia");countryNames.add("Kuwait");countryNames.add("Saudi Arabia");countryNames.add("France");countryNames.add("USA");
        countryNames.add("UK");countryNames.add("Pakistan");countryNames.add("Oman");countryNames.add("Japan");
        countryMap = new HashMap<String, ArrayList<NewsPaper>>();
        countryMap.put("Bangladesh",SourceRegistry.getInstance().getBangladeshSources());
        countryMap.put("UK",SourceRegistry.getInstance().getUkSources());
        countryMap.put("USA",SourceRegistry.getInstance().getUsSources());
        countryMap.put("Saudi Arabia",SourceRegistry.getInstance().getArabSources());
        countryMap.put("France",SourceRegistry.getInstance().getFranceSources());
        countryMap.put("India",SourceRegistry.getInstance().getIndiaSources());
        countryMap.put("Singapore",SourceRegistry.getInstance().getSingaporeSources());
        countryMap.put("Malayasia",SourceRegistry.getInstance().getMalaysiaSources());
        countryMap.put("Kuwait",SourceRegistry.getInstance().getKuwaitSources());
        countryMap.put("Pakistan",SourceRegistry.getInstance().getPakistanSources());
        countryMap.put("Oman",SourceRegistry.getInstance().getOmanSources());
        countryMap.put("Australia",SourceRegistry.getInstance().getAustraliaSources());
        countryMap.put("Canada",SourceRegistry.getInstance().getCanadaSources());
        countryMap.put("Japan",SourceRegistry.getInstance().getJapanSources());
        countryMap.put("Most Popular",SourceRegistry.getInstance().getWorldSources());
        countryMap.put("Sports",SourceRegistry.getInstance().getSportsSources());
    }

    /**
     * Only states 1, 3 and 0 change anything; other values leave the views as they are, and
     * nothing happens until statusText, statusLayout and breakingNewsText are bound. Each message
     * comes from a registry map keyed by languageCode, so the current code must be a key in those
     * maps.
     */
    protected void updateStatus(int state){
        if(statusText != null && statusLayout != null && breakingNewsText != null){
            // State 1 paints the bar yellow, shows the connecting text and hides the ticker row.
            // It does not re-show a layout that an earlier delayed hide set to GONE.
            if(state == 1){
                statusLayout.setBackgroundColor(getResources().getColor(R.color.yellow));
                statusText.setVisibility(View.VISIBLE);
                breakingNewsRow.setVisibility(View.GONE);
                statusText.setText(SourceRegistry.getInstance().getConnectingMessages().get(languageCode));
            }else if(state == 3){
                statusText.setVisibility(View.VISIBLE);
                breakingNewsRow.setVisibility(View.GONE);
                statusLayout.setBackgroundColor(getResources().getColor(R.color.green));
                statusText.setText(SourceRegistry.getInstance().getConnectedMessages().get(languageCode));
                breakingNewsTitle.setText(SourceRegistry.getInstance().getBreakingNewsMessages().get(languageCode));
                hideViewDelayed(statusLayout);
            }else if(state == 0){
                statusText.setVisibility(View.VISIBLE);
                breakingNewsRow.setVisibility(View.GONE);
                // State 0 brings the layout back even after a delayed hide made it GONE, so the
                // offline notice is always visible.
                if(statusLayout.getVisibility() == View.GONE){
                    statusLayout.setVisibility(View.VISIBLE);
                }
                statusLayout.setBackgroundColor(getResources().getColor(R.color.rng_gray));
                statusText.setText(SourceRegistry.getInstance().getNoInternetMessages().get(languageCode));
            }
        }
    }

    /**
     * The Handler is tied to the calling thread's Looper. StatusHideDelayTask still posts its view
     * work through runOnUiThread, and any exception while posting is swallowed, so no hide is
     * scheduled.
     */
    private void hideViewDelayed(View view){
        try{
            new Handler().postDelayed(new StatusHideDelayTask(this,view), delayMillis);
        }catch(Exception e){
        }
    }

    /**
     * Turns the status bar into a headline line: the status text is hidden, the layout turns the
     * lighter gray and the breaking-news row is shown.
     */
    public void showMessage(String msg){
        if(statusLayout != null && statusText != null){
            statusText.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            statusLayout.setBackgroundColor(getResources().getColor(R.color.rng_gray_lite_extra));
        }
        if(breakingNewsText != null && breakingNewsRow != null){
            breakingNewsRow.setVisibility(View.VISIBLE);
            // A TextView set to marquee ellipsizing scrolls only while it is selected.
            breakingNewsText.setSelected(true);
            // The message is parsed as HTML; a null message keeps the previous text but still
            // shows the row.
            if(msg!=null){
                breakingNewsText.setText(Html.fromHtml(msg));
            }
        }
    }

    protected void hideKeyboard(EditText et) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    protected NewsPaper getSelectedNewspaper(){
        NewsPaper newsPaper = SourceDefaults.getInstance().getEnglishSource();
        if(PrefsHelper.getDetectedCountry(this)!=null&&!PrefsHelper.getDetectedCountry(this).equalsIgnoreCase("bd")){
            newsPaper = SourceDefaults.getInstance().getEnglishSource();
        }else{
            newsPaper = SourceDefaults.getInstance().getEnglishSource();
        }
        return newsPaper;
    }

    /**
     * TopNewsFragment gets the paper whenever its instance exists, and the nine category fragments
     * get it only for a tabbed paper. Each instance is checked on its own, so fragments not yet
     * created are skipped. newsPaper must be non-null because isTabbed is called on it.
     */
    protected void dispatchNewspaper(NewsPaper newsPaper){
        if(TopNewsFragment.getInstance() != null){
            TopNewsFragment.getInstance().onResult(newsPaper);
        }
        if(newsPaper.isTabbed()){
            if(EconomicsNewsFragment.getInstance() != null){
                EconomicsNewsFragment.getInstance().onResult(newsPaper);
            }
            if(EducationNewsFragment.getInstance() != null){
                EducationNewsFragment.getInstance().onResult(newsPaper);
            }
            if(EntertainmentNewsFragment.getInstance() != null){
                EntertainmentNewsFragment.getInstance().onResult(newsPaper);
            }
            if(InternationalNewsFragment.getInstance() != null){
                InternationalNewsFragment.getInstance().onResult(newsPaper);
            }
            if(SportsNewsFragment.getInstance() != null){
                SportsNewsFragment.getInstance().onResult(newsPaper);
            }
            if(TechnologyFragment.getInstance() != null){
                TechnologyFragment.getInstance().onResult(newsPaper);
            }
            if(ArtNewsFragment.getInstance() != null){
                ArtNewsFragment.getInstance().onResult(newsPaper);
            }
            if(LifestyleNewsFragment.getInstance() != null){
                LifestyleNewsFragment.getInstance().onResult(newsPaper);
            }
            if(BangladeshNewsFragment.getInstance() != null){
                BangladeshNewsFragment.getInstance().onResult(newsPaper);
            }
        }
    }

    public void setSelectedIndex(int position){this.selectedIndex = position;}
    public String getCurrentSubtitle(){return currentSubtitle;}
    public String getCurrentTitle(){return currentTitle;}
    /**
     * Requires currentNewspaper to be set, for example by applyCountrySettings.
     */
    public String getCurrentPaperTitle(){return currentNewspaper.getTitle();}
    public String getLanguageName(){
        return languageName;
    }
    public void setSearchVisible(boolean searchVisible){this.searchVisible = searchVisible;}
    /**
     * Replaces all four language labels together. languageCode also picks which message
     * updateStatus and refreshTextView show.
     */
    public void setLabels(String dateFormat,String languageName,String readMoreText,String languageCode){
        this.dateFormat = dateFormat;
        this.languageName = languageName;
        this.readMoreText = readMoreText;
        this.languageCode = languageCode;
    }
    /**
     * Both drawer calls also hide the keyboard through searchField, so searchField must be bound
     * whenever a drawer layout exists.
     */
    public void openDrawer(){if(drawerLayout != null){drawerLayout.openDrawer(Gravity.START);hideKeyboard(searchField);}}
    public void closeDrawer(){ if(drawerLayout != null){drawerLayout.closeDrawer(Gravity.START);hideKeyboard(searchField);} }

    /**
     * Each call builds a new smart banner and appends it to ad_container, so two calls leave two
     * banner views. The AdRequest is shared with loadInterstitialAd and built only once.
     * Exceptions, for example from a missing container, are swallowed and leave the screen without
     * a banner.
     */
    protected void loadBannerAd(){
        try{
            if(adRequest==null){
                adRequest = new AdRequest.Builder().build();
            }
            adContainer = (LinearLayout)findViewById(R.id.ad_container);
            bannerAd = new AdView(this);
            bannerAd.setAdSize(AdSize.SMART_BANNER);
            bannerAd.setAdUnitId(getResources().getString(R.string.banner_admob_unit_id));
            bannerAd.loadAd(adRequest);
            bannerAd.setAdListener(new BannerAdListener(this,adContainer));
            adContainer.addView(bannerAd);
        }catch(Exception e){
        }
    }

    /**
     * Replaces any earlier interstitial with a new loading one. Showing it is left to the caller;
     * InterstitialAdListener updates the stored show count when it opens.
     */
    protected void loadInterstitialAd(){
        try{
            if(adRequest==null){
                adRequest = new AdRequest.Builder().build();
            }
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_admob_unit_id));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new InterstitialAdListener(this));
        }catch(Exception e){
        }
    }

    /**
     * Only visible views get the loading text for the current language; null or hidden views are
     * left untouched.
     */
    public void refreshTextView(TextView tv){
        if(tv != null && tv.getVisibility() == View.VISIBLE){
            tv.setText(SourceRegistry.getInstance().getLoadingMessages().get(languageCode));
        }
    }

    /**
     * The state is stored before it is rendered, so connectionState always matches the last status
     * drawn.
     */
    protected void setConnectionState(int state){
        this.connectionState = state;
        updateStatus(state);
    }

    /**
     * Tabbed layout: old tabs are cleared, the TabLayout and pager are shown, and a fresh adapter
     * is built from the paper's own categories. setupWithViewPager comes after setAdapter so the
     * tabs are created from the new adapter's page titles.
     */
    protected void showTabs(NewsPaper newsPaper){
        if(tabLayout != null){
            tabLayout.removeAllTabs();
        }
        if(tabLayout != null&& tabLayout.getVisibility() == View.GONE){
            tabLayout.setVisibility(View.VISIBLE);
        }
        if(viewPager != null){
            viewPager.setVisibility(View.VISIBLE);
        }
        pagerAdapter = new NewsDetailsFragmentAdapter(getSupportFragmentManager(), this,newsPaper);
        pagerAdapter.setTitles(newsPaper.getCategories());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabTextColors(getResources().getColor(R.color.tab_unselected_color), getResources().getColor(R.color.tab_selected_color));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Same adapter rebuild without tabs: the TabLayout is hidden and categories are reached only
     * by swiping the pager.
     */
    protected void showPager(NewsPaper newsPaper){
        if(tabLayout != null&& tabLayout.getVisibility() == View.VISIBLE){
            tabLayout.setVisibility(View.GONE);
        }
        if(viewPager != null){
            viewPager.setVisibility(View.VISIBLE);
        }
        pagerAdapter = new NewsDetailsFragmentAdapter(getSupportFragmentManager(), this,newsPaper);
        pagerAdapter.setTitles(newsPaper.getCategories());
        viewPager.setAdapter(pagerAdapter);
    }

}
