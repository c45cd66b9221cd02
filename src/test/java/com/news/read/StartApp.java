/*
 * Prints the main screen as text: the toolbar title, the connection status, the tab names, the
 * rows of the first tab and every drawer group with its paper titles. A NewsServer started with
 * AppLog.API_KEY serves the app while the activity starts, and the system property picks the
 * network country, which decides the edition shown.
 */
package com.news.read;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.telephony.TelephonyManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.news.read.model.NewsPaper;
import com.news.read.stub.NewsServer;
import com.news.read.util.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app in its host, Robolectric, against the stand-in servers, and prints the main screen.
// Run with: mvn test -Dtest=StartApp [-Dnews.country=us]
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        NewsServer server = NewsServer.start(AppLog.API_KEY);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // An unset property gives an empty country code, which leads to the Bangla edition, as in
        // MainScreenTest.
        shadowOf(telephony).setNetworkCountryIso(System.getProperty("news.country", ""));
        MainActivity activity = TestSupport.startMain();
        StringBuilder out = new StringBuilder("\n== News Read ==\n");
        out.append("Title: ").append(TestSupport.text(activity.findViewById(R.id.toolbar), R.id.news_paper_title)).append('\n');
        out.append("Status: ").append(TestSupport.text(activity.findViewById(R.id.no_connection_container), R.id.no_connection_textview)).append('\n');
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        out.append("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The first tab name is preceded by a space and every later one by " | ", so the names
            // read as one line.
            out.append(i == 0 ? " " : " | ").append(tabs.getTabAt(i).getText());
        }
        out.append("\nFirst tab:\n");
        for (String row : TestSupport.rows(TestSupport.page(activity, 0))) {
            out.append("  ").append(row).append('\n');
        }
        out.append("Drawer:\n");
        ExpandableListAdapter groups = ((ExpandableListView) activity.findViewById(R.id.expandable_list)).getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++) {
            out.append("  ").append(groups.getGroup(g)).append(':');
            for (int c = 0; c < groups.getChildrenCount(g); c++) {
                // Children are cast to NewsPaper; titles in each group are joined with commas
                // after a colon.
                out.append(c == 0 ? " " : ", ").append(((NewsPaper) groups.getChild(g, c)).getTitle());
            }
            out.append('\n');
        }
        System.out.println(out);
        // The server is stopped only after the whole report has been built and printed.
        server.stop();
    }
}
