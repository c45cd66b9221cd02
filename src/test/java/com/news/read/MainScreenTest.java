/*
 * Exercises the main screen end to end under Robolectric: the edition chosen at start and by the
 * edition switch, the category tabs and their feeds, paging through stored news, pull to refresh,
 * the connectivity status and headline ticker, the menu intents, and table trimming on close. A
 * NewsServer started with AppLog.API_KEY runs around every test through @Before and @After, and
 * tests that need chosen feed contents or failures add a TestSupport.FeedServer. Stored news is
 * written through NewsDatabaseHelper before startMain, so the activity finds it when its pages
 * load. Assertions compare rows as strings of title, time and author joined by " | ".
 */
package com.news.read;

import static com.news.read.TestSupport.list;
import static com.news.read.TestSupport.page;
import static com.news.read.TestSupport.rows;
import static com.news.read.TestSupport.settle;
import static com.news.read.TestSupport.startMain;
import static com.news.read.TestSupport.text;
import static com.news.read.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.news.read.config.FeedConfig;
import com.news.read.data.NewsDatabaseHelper;
import com.news.read.format.DateParser;
import com.news.read.format.TimeAgo;
import com.news.read.sources.BanglaSources;
import com.news.read.sources.SourceRegistry;
import com.news.read.stub.NewsServer;
import com.news.read.util.AppLog;
import com.news.read.util.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private NewsServer server;

    @Before
    public void startServer() throws Exception {
        server = NewsServer.start(AppLog.API_KEY);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static TabLayout tabs(MainActivity activity) {
        return (TabLayout) activity.findViewById(R.id.tabs);
    }

    /**
     * With no network country set, the Bangla edition is chosen: an empty toolbar title, ten tabs,
     * the drawer closed and an AdView as the first child of the ad container. The launch counter
     * reads 1 after this first start. Because the drawer is closed, back finishes the activity.
     */
    @Test
    public void startShowsTheBanglaEditionWithToolbarTabsDrawerAndNoAd() {
        MainActivity activity = startMain();

        assertEquals("", text(activity.findViewById(R.id.toolbar), R.id.news_paper_title));
        assertEquals(10, tabs(activity).getTabCount());
        assertEquals("শীর্ষ খবর", tabs(activity).getTabAt(0).getText());
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(((LinearLayout) activity.findViewById(R.id.ad_container)).getChildAt(0) instanceof AdView);
        assertEquals(1, PrefsHelper.getLaunchCount(activity));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startShowsTheEnglishEditionOutsideBangladesh() {
        // The country must be set before startMain because the edition is chosen when the activity
        // is created; "us" leads to the English title and tab names.
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkCountryIso("us");
        MainActivity activity = startMain();

        assertEquals("Latest News", text(activity.findViewById(R.id.toolbar), R.id.news_paper_title));
        assertEquals("TOP NEWS", tabs(activity).getTabAt(0).getText());
    }

    /**
     * Walks all Bengali categories by tab index, so the category list order must match the tab
     * order. Each page must load exactly two rows from its own feed and hide its loading bar. The
     * first row must begin with that category's name and end with the author.
     */
    @Test
    public void everyCategoryPageShowsItsOwnFeed() throws Exception {
        MainActivity activity = startMain();
        List<String> categories = BanglaSources.getInstance().getBengaliCategories();
        for (int i = 0; i < categories.size(); i++) {
            // page is a fresh local variable in each iteration, so the lambdas below capture the
            // page for this index only.
            Fragment page = page(activity, i);
            waitUntil(() -> rows(page).size() == 2);
            assertTrue(rows(page).get(0), rows(page).get(0).startsWith(categories.get(i) + " খবর 2 | "));
            assertTrue(rows(page).get(0).endsWith(" | Staff 2"));
            assertEquals(View.GONE, page.getView().findViewById(R.id.loadingBar).getVisibility());
        }
        // The expected time text is computed from the same feed file the server reads, through
        // DateParser and TimeAgo, so the assertion holds whatever the current clock says.
        String feed = new String(Files.readAllBytes(Paths.get("stubs/web/www.prothom-alo.com/feed/index.xml")), StandardCharsets.UTF_8);
        // Matching starts at the first occurrence of the item title, so find() returns the pubDate
        // that follows that item rather than the first pubDate in the file.
        Matcher pubDate = Pattern.compile("<pubDate>(.*)</pubDate>").matcher(feed.substring(feed.indexOf("খবর 2")));
        assertTrue(pubDate.find());
        String date = TimeAgo.timeAgo(DateParser.parseTimeMillis(pubDate.group(1), DateParser.banglaDateFormat), "Bangla");
        assertEquals("শীর্ষ খবর খবর 2 | " + date + " | Staff 2", rows(page(activity, 0)).get(0));
    }

    /**
     * Item i is stored with timestamp i * 1000 ms, so higher numbers are newer: with count 3,
     * Stored 3 (3000 ms) comes before Stored 1 (1000 ms) in newest-first order. All items go into
     * the bangladeshi_news table under the Bangla paper title and the given category.
     */
    private static void storeNews(Context context, String category, int count) {
        NewsDatabaseHelper db = new NewsDatabaseHelper(context);
        for (int i = 1; i <= count; i++) {
            db.saveNews(TestSupport.storedItem("Stored " + i, i * 1000L), "bangladeshi_news", AppLog.banglaPaperTitle, category);
        }
    }

    /**
     * The first load shows 27 rows: the two feed items, newer than any stored timestamp, then 25
     * stored ones from Stored 60 down to Stored 36. Scrolling to the last row loads 25 more, so
     * there are 52 rows with Stored 11 at index 51. The scroll-up button appears far down the
     * list, scrolls back to row 0 when clicked, and then hides again.
     */
    @Test
    public void scrollingToTheEndLoadsTheNextStoredPageAndTheButtonScrollsBack() {
        storeNews(RuntimeEnvironment.getApplication(), "topnews", 60);
        MainActivity activity = startMain();
        Fragment page = page(activity, 0);
        waitUntil(() -> rows(page).size() == 27);
        assertTrue(rows(page).get(26).startsWith("Stored 36 |"));

        RecyclerView list = list(page);
        list.scrollToPosition(26);
        waitUntil(() -> rows(page).size() == 52);
        assertTrue(rows(page).get(51).startsWith("Stored 11 |"));

        View up = page.getView().findViewById(R.id.scroll_to_up);
        list.scrollToPosition(51);
        waitUntil(() -> up.getVisibility() == View.VISIBLE);
        up.performClick();
        waitUntil(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        assertEquals(View.GONE, up.getVisibility());
    }

    /**
     * Each tab's feed URL first serves one item. After that row shows, the feed is swapped for a
     * version with a new item, and the refresh must put it on top without duplicating the old row,
     * giving exactly two rows.
     */
    @Test
    public void pullToRefreshFetchesEachTabsOwnFeedAndPrependsTheNewItem() throws Exception {
        TestSupport.FeedServer feeds = new TestSupport.FeedServer();
        try {
            List<String> urls = new ArrayList<>();
            // The order of these names must match the tab order, because page(activity, i) is
            // paired with urls.get(i).
            for (String fragment : new String[]{"TopNewsFragment", "SportsNewsFragment", "InternationalNewsFragment", "EconomicsNewsFragment",
                    "EducationNewsFragment", "EntertainmentNewsFragment", "TechnologyFragment", "ArtNewsFragment", "LifestyleNewsFragment", "BangladeshNewsFragment"}) {
                // Feed URLs are keyed by this package prefix plus the fragment's simple class
                // name.
                urls.add(BanglaSources.getInstance().getBanglaFeedUrls().get("com.news.read.category." + fragment));
            }
            for (int i = 0; i < urls.size(); i++) {
                feeds.serve(urls.get(i), TestSupport.rss("Old " + i));
            }
            MainActivity activity = startMain();
            for (int i = 0; i < urls.size(); i++) {
                Fragment page = page(activity, i);
                waitUntil(() -> rows(page).size() == 1);
                feeds.serve(urls.get(i), TestSupport.rss("Old " + i, "New " + i));
                SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.getView().findViewById(R.id.swipe);
                // SwipeRefreshLayout offers no public way to fire its listener, so the private
                // mListener field is read by reflection and called directly, just as a finished
                // swipe would.
                Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
                // Runs main-looper tasks posted with a delay of up to three seconds, which the
                // refresh may schedule, before polling for the new row.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                String expected = "New " + i + " |";
                waitUntil(() -> rows(page).size() == 2 && rows(page).get(0).startsWith(expected));
            }
        } finally {
            feeds.stop();
        }
    }

    /**
     * Tapping the English cell switches the title, the tab names, the Read More text and the feed.
     * The first row must then lack the Bangla time suffix that TimeAgo adds. Tapping the English
     * cell again must keep the same pager adapter instance, so reselecting the current edition
     * does not rebuild the pages. Switching back to Bengali restores the Bengali tabs and feed.
     */
    @Test
    public void switchingEditionReloadsTabsTitlesAndLanguage() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.english_cell).performClick();
        settle();

        assertEquals("Latest News", text(activity.findViewById(R.id.toolbar), R.id.news_paper_title));
        assertEquals("TOP NEWS", tabs(activity).getTabAt(0).getText());
        assertEquals("Read More", activity.readMoreText);
        Fragment page = page(activity, 0);
        waitUntil(() -> rows(page).size() == 2 && rows(page).get(0).startsWith("Top news story 2 |"));
        assertFalse(rows(page).get(0).contains("পূর্বের"));

        Object adapter = ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        activity.findViewById(R.id.english_cell).performClick();
        assertTrue(adapter == ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter());

        activity.findViewById(R.id.bengali_cell).performClick();
        settle();
        assertEquals("শীর্ষ খবর", tabs(activity).getTabAt(0).getText());
        waitUntil(() -> rows(page(activity, 0)).get(0).startsWith("শীর্ষ খবর খবর 2 |"));
    }

    /**
     * A second MainActivity is started while the first is alive, and the first is destroyed
     * afterwards. The edition switch on the second must still reach its pages; otherwise waitUntil
     * would never see the English rows.
     */
    @Test
    public void switchingEditionReachesThePagesWhenAnOlderScreenClosesLater() {
        ActivityController<MainActivity> older = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity activity = startMain();
        older.pause().stop().destroy();
        activity.findViewById(R.id.english_cell).performClick();
        settle();
        Fragment page = page(activity, 0);
        waitUntil(() -> rows(page).size() == 2 && rows(page).get(0).startsWith("Top news story 2 |"));
    }

    /**
     * Sends a Wi-Fi CONNECTIVITY_ACTION broadcast that carries the given state and marks the
     * network as available. Idling the main looper delivers it to the activity's receiver before
     * the caller asserts.
     */
    private static void sendConnectivity(MainActivity activity, NetworkInfo.State state) {
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        intent.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.IDLE, ConnectivityManager.TYPE_WIFI, 0, true, state));
        activity.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The status text follows each state using the "bengali" entry of the matching message map.
     * After CONNECTED, five seconds of looper time let the delayed headline ticker appear with the
     * top feed's item, and DISCONNECTED hides the ticker again.
     */
    @Test
    public void connectivityBroadcastsShowTheStatusAndTheHeadlineTicker() {
        MainActivity activity = startMain();
        TextView status = (TextView) activity.findViewById(R.id.no_connection_textview);
        sendConnectivity(activity, NetworkInfo.State.CONNECTING);
        assertEquals(SourceRegistry.getInstance().getConnectingMessages().get("bengali"), status.getText().toString());

        sendConnectivity(activity, NetworkInfo.State.CONNECTED);
        assertEquals(SourceRegistry.getInstance().getConnectedMessages().get("bengali"), status.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.breaking_news_container).getVisibility());
        assertTrue(text(activity.findViewById(R.id.breaking_news_container), R.id.breaking_news_textview).contains("শীর্ষ খবর খবর 2"));

        sendConnectivity(activity, NetworkInfo.State.DISCONNECTED);
        assertEquals(SourceRegistry.getInstance().getNoInternetMessages().get("bengali"), status.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.breaking_news_container).getVisibility());
    }

    /**
     * The feed fetch fails because nothing is served for the Prothom Alo feed. The page must keep
     * its one stored row and hide the loading bar. Once the feed is served, a CONNECTED broadcast
     * alone must trigger the reload that puts the new item on top.
     */
    @Test
    public void failedFetchKeepsTheCacheAndReconnectLoadsTheFeed() throws Exception {
        server.stop();
        TestSupport.FeedServer feeds = new TestSupport.FeedServer();
        try {
            storeNews(RuntimeEnvironment.getApplication(), "topnews", 1);
            MainActivity activity = startMain();
            Fragment page = page(activity, 0);
            // Waiting for the request to reach the FeedServer, and then settling, ensures the
            // failed fetch has been fully handled before the row count is checked.
            waitUntil(() -> feeds.requests().contains(FeedConfig.prothomAloFeed));
            settle();
            assertEquals(1, rows(page).size());
            assertEquals(View.GONE, page.getView().findViewById(R.id.loadingBar).getVisibility());

            feeds.serve(FeedConfig.prothomAloFeed, TestSupport.rss("Back online"));
            sendConnectivity(activity, NetworkInfo.State.CONNECTED);
            waitUntil(() -> rows(page).get(0).startsWith("Back online |"));
        } finally {
            feeds.stop();
        }
    }

    /**
     * Share sends a chooser that wraps an ACTION_SEND intent carrying the rate-app URL as text.
     * Like opens a Facebook page with ACTION_VIEW, and Rate opens the rate-app URL directly.
     */
    @Test
    public void menuOpensShareLikeAndRateIntents() {
        MainActivity activity = startMain();
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(AppLog.rateAppUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.menu_like_us_on_fb);
        Intent like = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("https://www.facebook.com/examplepage/", like.getDataString());

        shadowOf(activity).clickMenuItem(R.id.menu_rate_apps);
        assertEquals(AppLog.rateAppUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * The 5001 raw rows, one past the trim limit shown in RulesTest, are inserted in a single
     * transaction so the inserts commit together. Destroying the activity must then empty the
     * table entirely, including any rows the start-up fetch added. The database handle opened
     * before the activity is still used for the count afterwards.
     */
    @Test
    public void closingTheMainScreenEmptiesAnOversizedEditionTable() {
        SQLiteDatabase db = new NewsDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.beginTransaction();
        for (int i = 0; i < 5001; i++) {
            db.execSQL("INSERT INTO bangladeshi_news (id, news_id, news_cat) VALUES (" + i + ", 'g" + i + "', 'old')");
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        controller.pause().stop().destroy();

        assertEquals(0, DatabaseUtils.queryNumEntries(db, "bangladeshi_news"));
    }
}
