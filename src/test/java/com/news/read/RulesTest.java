/*
 * Checks the building blocks behind the screens one rule at a time: time-ago and date formatting,
 * feed parsing and storage, the news and newspaper tables, table trimming, the backend request
 * body, and the drawer's group ordering. Formatting and model checks run directly, while tests
 * that need a Context use the application or a started MainActivity. A TestSupport.FeedServer is
 * created before every test and stopped after it, so parser tests can serve exact RSS text at
 * fixed URLs.
 */
package com.news.read;

import static com.news.read.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Request;
import com.news.read.adapter.ExpandableCategoryAdapter;
import com.news.read.data.NewsDatabaseHelper;
import com.news.read.format.DateParser;
import com.news.read.format.TimeAgo;
import com.news.read.loader.NewsParser;
import com.news.read.model.NewsItem;
import com.news.read.model.NewsPaper;
import com.news.read.sources.SourceDefaults;
import com.news.read.util.AppLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * One minute in milliseconds, used to build elapsed times for TimeAgo.
     */
    private static final long MINUTE = 60 * 1000L;
    private TestSupport.FeedServer feeds;

    @Before
    public void startFeeds() throws Exception {
        feeds = new TestSupport.FeedServer();
    }

    @After
    public void stopFeeds() {
        feeds.stop();
    }

    /**
     * A zero time yields an empty string. Each elapsed time has one extra second so it lies
     * clearly past the whole-unit boundary: 5 minutes 1 second reads "5 minutes", 180 minutes "3
     * hours" and 1440 minutes "1 day", with the singular form for one unit. A time far in the past
     * falls back to a written date and time.
     */
    @Test
    public void timeAgoCountsMinutesHoursAndDaysThenShowsTheDate() {
        long now = System.currentTimeMillis();
        assertEquals("", TimeAgo.timeAgo(0, "English"));
        assertEquals("1 minute", TimeAgo.timeAgo(now - MINUTE - 1000, "English"));
        assertEquals("5 minutes", TimeAgo.timeAgo(now - 5 * MINUTE - 1000, "English"));
        assertEquals("3 hours", TimeAgo.timeAgo(now - 180 * MINUTE - 1000, "English"));
        assertEquals("1 day", TimeAgo.timeAgo(now - 1440 * MINUTE - 1000, "English"));
        assertEquals("2 days", TimeAgo.timeAgo(now - 2880 * MINUTE - 1000, "English"));
        assertEquals("5 মিনিট পূর্বের", TimeAgo.timeAgo(now - 5 * MINUTE - 1000, "Bangla"));
        Calendar old = Calendar.getInstance();
        old.set(2020, Calendar.MARCH, 5, 12, 0);
        assertTrue(TimeAgo.timeAgo(old.getTimeInMillis(), "English").startsWith("March 5 , 2020 at 12:00"));
    }

    /**
     * Text that does not match the pattern gives 0 rather than throwing. With the default locale
     * switched to Bengali (Bangladesh), the English day and month names still parse to the same
     * value, so parsing does not follow the JVM default. The finally block restores the old
     * default so later tests are not affected.
     */
    @Test
    public void dateParserReadsThePatternOrGivesZero() {
        assertEquals(1796119200000L, DateParser.parseTimeMillis("Tue, 01 Dec 2026 10:00:00 GMT", DateParser.banglaDateFormat));
        assertEquals(0L, DateParser.parseTimeMillis("yesterday", DateParser.banglaDateFormat));
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("bn", "BD"));
        try {
            assertEquals(1796119200000L, DateParser.parseTimeMillis("Tue, 01 Dec 2026 10:00:00 GMT", DateParser.banglaDateFormat));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * setDescription removes a leading paragraph tag and the space after it, so getDescription
     * returns only the text.
     */
    @Test
    public void newsItemDropsALeadingParagraphTag() {
        NewsItem item = new NewsItem();
        item.setDescription("<p> Text");
        assertEquals("Text", item.getDescription());
    }

    /**
     * A full item must store its title, link, guid, creator, thumbnail URL and pubDate. Its
     * description keeps only the text between the image and the trailing link. An item without a
     * guid uses its pubDate string as the guid. Items come back with the later pubDate first.
     * Parsing the same feed for a paper that is not shown still returns true but stores nothing
     * for it, and a URL the server does not serve returns false.
     */
    @Test
    public void newsParserStoresTheShownPapersItemsWithTheirFields() throws Exception {
        MainActivity activity = startMain();
        NewsPaper paper = SourceDefaults.getInstance().getBanglaSource();
        feeds.serve("http://feed.example/rss", "<?xml version=\"1.0\"?><rss xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><channel>"
                + "<item><title>Full</title><link>http://feed.example/full</link><guid>g-full</guid>"
                + "<pubDate>Tue, 01 Dec 2026 10:00:00 GMT</pubDate><dc:creator>Reporter</dc:creator><url>http://feed.example/t.png</url>"
                + "<description><![CDATA[<img src=\"http://feed.example/i.png\"/>After image<a href=\"x\">more</a>]]></description></item>"
                + "<item><title>No guid</title><pubDate>Tue, 01 Dec 2026 09:00:00 GMT</pubDate>"
                + "<description><![CDATA[Plain text <a href=\"x\">more</a>]]></description></item></channel></rss>");
        NewsParser parser = new NewsParser();
        // The parser takes the started activity and stores only items for the paper given here
        // that is shown.
        assertTrue(parser.parseFeed(activity, paper, "http://feed.example/rss", "rules"));

        NewsDatabaseHelper db = new NewsDatabaseHelper(activity);
        List<NewsItem> items = db.getNews(paper, "rules", 0, 10);
        assertEquals(2, items.size());
        NewsItem full = items.get(0);
        assertEquals("Full", full.getTitle());
        assertEquals("http://feed.example/full", full.getDetailsLink());
        assertEquals("g-full", full.getGuid());
        assertEquals("Reporter", full.getNewsCreator());
        assertEquals("http://feed.example/t.png", full.getThumbUrl());
        assertEquals("After image", full.getDescription());
        assertEquals(1796119200000L, full.getPubDate());
        assertEquals("Plain text", items.get(1).getDescription());
        assertEquals("Tue, 01 Dec 2026 09:00:00 GMT", items.get(1).getGuid());

        NewsPaper other = SourceDefaults.getInstance().getEnglishSource();
        assertTrue(parser.parseFeed(activity, other, "http://feed.example/rss", "rules"));
        assertEquals(0, db.countNews(other, "rules"));

        assertFalse(parser.parseFeed(activity, paper, "http://feed.example/missing", "rules"));
    }

    /**
     * Saving guid n3 a second time leaves the count at 5, so a guid keeps one row. Items are
     * stored with pubDate i, newest first n5, n4, n3, n2, n1, and getNews(paper, "rules", 1, 2)
     * returns n4 and n3, so the third argument skips rows and the fourth limits the count.
     */
    @Test
    public void databaseKeepsOneRowPerGuidAndPagesNewestFirst() {
        NewsDatabaseHelper db = new NewsDatabaseHelper(RuntimeEnvironment.getApplication());
        NewsPaper paper = SourceDefaults.getInstance().getBanglaSource();
        for (int i = 1; i <= 5; i++) {
            db.saveNews(TestSupport.storedItem("n" + i, i), "bangladeshi_news", paper.getTitle(), "rules");
        }
        db.saveNews(TestSupport.storedItem("n3", 3), "bangladeshi_news", paper.getTitle(), "rules");
        assertEquals(5, db.countNews(paper, "rules"));
        List<NewsItem> page = db.getNews(paper, "rules", 1, 2);
        assertEquals(Arrays.asList("n4", "n3"), Arrays.asList(page.get(0).getGuid(), page.get(1).getGuid()));
    }

    /**
     * A second save with the same id replaces the title instead of adding a row. The web and logo
     * flags read false for these papers, a web flag set before saving is kept, and a paper with a
     * new id is listed after the first.
     */
    @Test
    public void databaseUpdatesANewspaperWithTheSameIdAndKeepsItsFlags() {
        NewsDatabaseHelper db = new NewsDatabaseHelper(RuntimeEnvironment.getApplication());
        for (String title : new String[]{"First", "Second"}) {
            db.saveNewspaper(TestSupport.nepalPaper(9, title));
        }
        assertEquals(1, db.getNewspapers().size());
        assertEquals("Second", db.getNewspapers().get(0).getTitle());
        assertFalse(db.getNewspapers().get(0).isWeb());
        assertFalse(db.getNewspapers().get(0).hasLogo());
        NewsPaper web = TestSupport.nepalPaper(10, "Web");
        web.setWeb(true);
        db.saveNewspaper(web);
        assertTrue(db.getNewspapers().get(1).isWeb());
        assertFalse(db.getNewspapers().get(1).hasLogo());
    }

    /**
     * Exactly 5000 rows are left alone, while one more row makes trimTable delete every row rather
     * than trimming back to 5000.
     */
    @Test
    public void trimTableEmptiesATableOnlyPastFiveThousandRows() {
        NewsDatabaseHelper helper = new NewsDatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        for (int i = 0; i < 5000; i++) {
            db.execSQL("INSERT INTO usa_news (id, news_id) VALUES (" + i + ", 'g" + i + "')");
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        helper.trimTable("usa_news");
        assertEquals(5000, android.database.DatabaseUtils.queryNumEntries(db, "usa_news"));
        db.execSQL("INSERT INTO usa_news (id, news_id) VALUES (5000, 'g5000')");
        helper.trimTable("usa_news");
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db, "usa_news"));
    }

    /**
     * The body is the form-encoded api_key parameter; the trailing ampersand comes from Volley's
     * default parameter encoding, which writes one after every pair.
     */
    @Test
    public void backendRequestPostsTheApiKey() throws Exception {
        MainActivity activity = startMain();
        ApiKeyRequest request = new ApiKeyRequest(activity, Request.Method.POST, "http://api.example/", null, null);
        assertEquals("api_key=" + URLEncoder.encode(AppLog.API_KEY, "UTF-8") + "&", new String(request.getBody(), "UTF-8"));
    }

    /**
     * refreshGroups sorts the list it is given in place (Most Popular first, Sports last, the rest
     * alphabetical) and the adapter then shows that list instead of its starting one, so group 3
     * is Sports.
     */
    @Test
    public void drawerAdapterKeepsMostPopularFirstAndSportsLast() {
        MainActivity activity = startMain();
        ExpandableCategoryAdapter adapter = new ExpandableCategoryAdapter(activity, new ArrayList<>(Arrays.asList("India")),
                new HashMap<>(), activity.drawerList, activity);
        List<String> groups = new ArrayList<>(Arrays.asList("Sports", "Nepal", "Most Popular", "Bangladesh"));
        adapter.refreshGroups(groups);
        assertEquals(Arrays.asList("Most Popular", "Bangladesh", "Nepal", "Sports"), groups);
        assertEquals("Sports", adapter.getGroup(3));
    }
}
