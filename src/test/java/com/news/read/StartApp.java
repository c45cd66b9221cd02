package com.news.read;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.news.read.model.NewsPaper;
import com.news.read.stub.NewsServer;
import com.news.read.util.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app in its host, Robolectric, against the stand-in servers, and prints the main screen.
// Run with: mvn test -Dtest=StartApp [-Dnews.country=us]
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        NewsServer server = NewsServer.start(AppLog.API_KEY);
        String country = System.getProperty("news.country", "");
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkCountryIso(country);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        StringBuilder out = new StringBuilder("\n== News Read ==\n");
        out.append("Title: ").append(((TextView) activity.findViewById(R.id.news_paper_title)).getText()).append('\n');
        out.append("Status: ").append(((TextView) activity.findViewById(R.id.no_connection_textview)).getText()).append('\n');
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        out.append("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(i == 0 ? " " : " | ").append(tabs.getTabAt(i).getText());
        }
        out.append("\nFirst tab:\n");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.news_list_view_recycler);
        RecyclerView.Adapter rows = list.getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rows.createViewHolder(list, rows.getItemViewType(i));
            rows.bindViewHolder(holder, i);
            android.view.View row = holder.itemView;
            out.append("  ").append(((TextView) row.findViewById(R.id.item_news_title)).getText())
                    .append(" | ").append(((TextView) row.findViewById(R.id.item_news_date)).getText())
                    .append(" | ").append(((TextView) row.findViewById(R.id.item_news_copyright)).getText()).append('\n');
        }
        out.append("Drawer:\n");
        ExpandableListAdapter groups = ((ExpandableListView) activity.findViewById(R.id.expandable_list)).getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++) {
            out.append("  ").append(groups.getGroup(g)).append(':');
            for (int c = 0; c < groups.getChildrenCount(g); c++) {
                out.append(c == 0 ? " " : ", ").append(((NewsPaper) groups.getChild(g, c)).getTitle());
            }
            out.append('\n');
        }
        System.out.println(out);
        server.stop();
    }
}
