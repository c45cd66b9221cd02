/*
 * Runs MainActivity under Robolectric for the tests and reads back what its pages show. Control
 * goes from startMain to page, which switches the ViewPager and looks up the page fragment, and
 * then to rows, which turns that page's list into one string per item. Between steps, settle and
 * waitUntil advance the paused main looper and sleep in real time, so that background loads can
 * post their results. The remaining helpers build fixtures: stored items, Nepal newspapers, RSS
 * 2.0 feeds, and a local HTTP server that makes itself the JVM's HTTP proxy and records each
 * request URI.
 */
package com.news.read;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.news.read.model.NewsItem;
import com.news.read.model.NewsPaper;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

// Helpers shared by the tests: waiting for the app's background work, reading its pages.
final class TestSupport {

    private TestSupport() {
    }

    static MainActivity startMain() {
        // setup() takes the activity through create, start and resume, and settle then gives the
        // loads it starts time to report back before any view is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    // Idles the main looper until the condition holds, in a bounded loop
    static void waitUntil(Callable<Boolean> condition) {
        try {
            // The loop runs 400 rounds of 10 ms looper time plus a 10 ms sleep, so a condition
            // gets about 4 s before the test fails.
            for (int i = 0; i < 400; i++) {
                // idleFor moves the main looper's clock forward and runs the tasks due by then,
                // including results that background threads have posted.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                if (condition.call()) {
                    return;
                }
                // Idling the looper does not run other threads, so this real sleep is what gives
                // background work wall-clock time.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // An exception from the condition, or an interrupt, fails the test and keeps the
            // cause.
            throw new AssertionError(e);
        }
        fail("condition not reached");
    }

    // Lets the background loads that are running finish
    static void settle() {
        // This runs a fixed 40 rounds, about 400 ms, and checks nothing, so work that takes longer
        // is still running when it returns.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Fragment page(MainActivity activity, int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // settle runs after the switch so the pager can create the page and run its first load.
        pager.setCurrentItem(position);
        settle();
        // The tag follows the form FragmentPagerAdapter gives its pages, "android:switcher:<pager
        // id>:<position>". When no fragment has that tag, the result is null.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    static RecyclerView list(Fragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.news_list_view_recycler);
    }

    // The rows of the page as the list binds them: one text per row, "title | date | creator"
    static List<String> rows(Fragment page) {
        RecyclerView list = list(page);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        // A list with no adapter yields an empty list.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Each row is bound into a freshly created holder rather than read from the laid-out
            // children, so rows that are off screen are included too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(text(holder.itemView, R.id.item_news_title) + " | " + text(holder.itemView, R.id.item_news_date)
                    + " | " + text(holder.itemView, R.id.item_news_copyright));
        }
        return rows;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static NewsItem storedItem(String guid, long pubDate) {
        NewsItem item = new NewsItem();
        // The title equals the guid, so a test can find the stored item's row by that one string.
        item.setTitle(guid);
        item.setGuid(guid);
        item.setPubDate(pubDate);
        item.setDescription("");
        return item;
    }

    static NewsPaper nepalPaper(int id, String title) {
        NewsPaper paper = new NewsPaper();
        paper.setId(id);
        paper.setCountryName("Nepal");
        paper.setFlagUrl("nepal.png");
        paper.setTitle(title);
        paper.setNewsUrl("http://paper.example/");
        paper.setLogoUrl("logo.png");
        return paper;
    }

    static String rss(String... titles) {
        StringBuilder items = new StringBuilder();
        int hour = 10;
        for (String title : titles) {
            items.append("<item><title>").append(title).append("</title><link>http://news.example/").append(title.replace(' ', '-'))
                    .append("</link><guid>").append(title).append("</guid><pubDate>Tue, 01 Dec 2026 ").append(hour++).append(":00:00 GMT</pubDate>")
                    .append("<description>About ").append(title).append("</description></item>");
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>" + items + "</channel></rss>";
    }

    // The test's own server behind the same proxy setting: answers the bodies set by URL, 404 otherwise
    static final class FeedServer {
        /**
         * Both collections are keyed or filled by the request URI as sent, which for proxied
         * requests is the full absolute URL. serve, requests and the handler all guard them with
         * this server's monitor.
         */
        final Map<String, String> bodies = new HashMap<>();
        final List<String> requested = new ArrayList<>();
        private final HttpServer server;

        FeedServer() throws IOException {
            // Port 0 lets the system pick a free port, and getAddress reads it back for the proxy
            // setting.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String url = exchange.getRequestURI().toString();
                String body;
                // Inside a lambda, this is the enclosing FeedServer, so the handler thread takes
                // the same lock as serve and requests.
                synchronized (this) {
                    requested.add(url);
                    body = bodies.get(url);
                }
                byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
                // A length of -1 tells HttpServer there is no body, whereas 0 would mean chunked.
                // A registered empty body therefore still gets 200 with no content.
                exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            // These properties are JVM-wide, and stop does not clear them.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        }

        synchronized void serve(String url, String body) {
            bodies.put(url, body);
        }

        synchronized List<String> requests() {
            // The copy gives the caller a snapshot that later requests do not change.
            return new ArrayList<>(requested);
        }

        void stop() {
            server.stop(0);
        }
    }
}
