/*
 * Runs Robolectric tests for the article screens. One test clicks a list row and follows it into
 * the web view, covering navigation, sharing and the back key. Another checks the menu's share,
 * like and rate intents. A third pages through the details pager. The row test needs the stub news
 * server, which the finally block stops even when an assertion fails.
 */
package com.news.read;

import static com.news.read.TestSupport.list;
import static com.news.read.TestSupport.page;
import static com.news.read.TestSupport.rows;
import static com.news.read.TestSupport.startMain;
import static com.news.read.TestSupport.text;
import static com.news.read.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.news.read.model.NewsItem;
import com.news.read.stub.NewsServer;
import com.news.read.util.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /**
     * Builds the view intent that the article activities read their title and URL from.
     */
    private static Intent article(String title, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra(NewsListDescriptionActivity.TITLE_KEY, title);
        intent.putExtra(NewsListDescriptionActivity.WEB_URL_KEY, url);
        return intent;
    }

    /**
     * Takes the next started activity, asserts that it is a chooser, and returns the text of the
     * intent it wraps.
     */
    private static String sharedText(android.app.Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * The stub server is started with the app's key before MainActivity, so the first page loads
     * from it.
     */
    @Test
    public void tappingANewsRowOpensTheArticleInTheWebView() throws Exception {
        NewsServer server = NewsServer.start(AppLog.API_KEY);
        try {
            MainActivity main = startMain();
            Fragment page = page(main, 0);
            // Waits until the first page holds exactly two rows and the list view has laid out at
            // least one child.
            waitUntil(() -> rows(page).size() == 2 && list(page).getChildCount() > 0);
            list(page).getChildAt(0).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(NewsDescriptionWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(AppLog.banglaPaperTitle, intent.getStringExtra(NewsListDescriptionActivity.TITLE_KEY));
            String link = intent.getStringExtra(NewsListDescriptionActivity.WEB_URL_KEY);
            // The link for the first row must match the pattern ending in "-2".
            assertTrue(link, link.matches("http://www\\.prothom-alo\\.com/article/\\d+-2"));

            // The captured intent itself launches the web activity, so the title and URL travel
            // exactly as the list sent them.
            NewsDescriptionWebActivity activity = Robolectric.buildActivity(NewsDescriptionWebActivity.class, intent).setup().get();
            WebView web = (WebView) activity.findViewById(R.id.news_details_web);
            assertEquals(link, shadowOf(web).getLastLoadedUrl());
            assertEquals(AppLog.banglaPaperTitle, text(activity.findViewById(R.id.toolbar), R.id.tool_bar_title));
            assertTrue(((LinearLayout) activity.findViewById(R.id.ad_container)).getChildAt(0) instanceof AdView);
            activity.findViewById(R.id.share).performClick();
            assertEquals(link, sharedText(activity));

            // Pushing the start URL into the history gives the later back key an entry to go back
            // from.
            shadowOf(web).pushEntryToHistory(link);
            // The client must claim in-page links, so they load inside this web view instead of
            // leaving the app.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.prothom-alo.com/article/next"));
            shadowOf(web).pushEntryToHistory("http://www.prothom-alo.com/article/next");
            assertEquals("http://www.prothom-alo.com/article/next", shadowOf(web).getLastLoadedUrl());
            // After navigating, share must send the page now shown, not the link the activity was
            // opened with.
            activity.findViewById(R.id.share).performClick();
            assertEquals("http://www.prothom-alo.com/article/next", sharedText(activity));

            // The first back key goes back in the web history and keeps the activity open; the
            // second one finishes it.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertFalse(activity.isFinishing());
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(activity.isFinishing());
        } finally {
            server.stop();
        }
    }

    /**
     * Each menu item is checked through the next started activity: share through the chooser text,
     * like and rate through the data URI.
     */
    @Test
    public void articleMenuOpensShareLikeAndRateIntents() {
        NewsDescriptionWebActivity activity = Robolectric.buildActivity(NewsDescriptionWebActivity.class,
                article("Paper", "http://paper.example/")).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        assertEquals(AppLog.rateAppUrl, sharedText(activity));
        shadowOf(activity).clickMenuItem(R.id.menu_like_us_on_fb);
        assertEquals("https://www.facebook.com/examplepage/", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.menu_rate_apps);
        assertEquals(AppLog.rateAppUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * A pager keeps neighbouring pages as children, so child order does not match item position;
     * the page is found by its title text, and an AssertionError is thrown when no page matches.
     */
    private static View currentPage(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.news_details_item_title).equals(title)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + title);
    }

    /**
     * Builds three stories, opens the pager at position 1, then checks the page fields, the
     * read-more link and sharing after moving to page 2.
     */
    @Test
    public void detailsPagerPagesThroughTheItemsReadsMoreAndShares() {
        List<NewsItem> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            NewsItem item = new NewsItem();
            item.setTitle("Story " + i);
            item.setDetailsLink("http://paper.example/story-" + i);
            item.setDescription("About story " + i);
            item.setNewsCreator("Reporter " + i);
            // An empty thumbnail URL makes the image loader hide its view instead of queuing a
            // request.
            item.setThumbUrl("");
            item.setNewsPaperName("Paper");
            items.add(item);
        }
        // The activity reads its items from this static list, so the list has to be set before the
        // activity is built.
        NewsListDescriptionActivity.newsList = items;
        Intent intent = new Intent();
        intent.putExtra(NewsListDescriptionActivity.POSITION_KEY, 1);
        intent.putExtra(NewsListDescriptionActivity.TITLE_KEY, "Paper");
        intent.putExtra(NewsListDescriptionActivity.READ_MORE_KEY, "Read More");
        intent.putExtra(NewsListDescriptionActivity.DATE_FORMAT_LANGUAGE_KEY, "English");
        NewsListDescriptionActivity activity = Robolectric.buildActivity(NewsListDescriptionActivity.class, intent).setup().get();

        ViewPager pager = (ViewPager) activity.findViewById(R.id.news_pager);
        assertEquals(1, pager.getCurrentItem());
        View page = currentPage(pager, "Story 1");
        assertEquals("About story 1", text(page, R.id.news_details_item_news));
        assertEquals("Reporter 1", text(page, R.id.news_details_item_reporter));
        assertEquals("Read More", text(page, R.id.btn_read_more));
        page.findViewById(R.id.btn_read_more).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDescriptionWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://paper.example/story-1", web.getStringExtra(NewsListDescriptionActivity.WEB_URL_KEY));

        // Once the pager moves to item 2, share must send story 2's link, so the shared link
        // follows the current page.
        pager.setCurrentItem(2);
        activity.findViewById(R.id.share).performClick();
        assertEquals("http://paper.example/story-2", sharedText(activity));
    }
}
