/*
 * Drives the navigation drawer of a started MainActivity and checks how papers are grouped by
 * country, how a tap on a paper opens it, how the country search filters groups, and how papers
 * from the backend are merged in and stored. Three private helpers read the drawer straight from
 * the ExpandableListView's adapter and simulate a group tap. Each test starts a NewsServer or an
 * empty TestSupport.FeedServer before the activity and stops it in a finally block, so a failing
 * assertion still frees it for the next test.
 */
package com.news.read;

import static com.news.read.TestSupport.settle;
import static com.news.read.TestSupport.startMain;
import static com.news.read.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.news.read.data.NewsDatabaseHelper;
import com.news.read.model.NewsPaper;
import com.news.read.stub.NewsServer;
import com.news.read.util.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * The view is looked up again on every call and its adapter is read afresh by each caller, so
     * the helpers always see the groups the adapter holds now, after a search filter or a backend
     * merge.
     */
    private static ExpandableListView drawerList(MainActivity activity) {
        return (ExpandableListView) activity.findViewById(R.id.expandable_list);
    }

    /**
     * Returns group titles in adapter order; the cast means every group object must be a String,
     * or this throws ClassCastException.
     */
    private static List<String> groups(MainActivity activity) {
        ExpandableListAdapter adapter = drawerList(activity).getExpandableListAdapter();
        List<String> groups = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            groups.add((String) adapter.getGroup(g));
        }
        return groups;
    }

    /**
     * indexOf gives -1 for a group that is not shown, and the g >= 0 test in the loop condition
     * then yields an empty list instead of calling getChildrenCount(-1); children must be
     * NewsPaper objects and their titles keep adapter order.
     */
    private static List<String> papers(MainActivity activity, String group) {
        ExpandableListAdapter adapter = drawerList(activity).getExpandableListAdapter();
        int g = groups(activity).indexOf(group);
        List<String> papers = new ArrayList<>();
        for (int c = 0; g >= 0 && c < adapter.getChildrenCount(g); c++) {
            papers.add(((NewsPaper) adapter.getChild(g, c)).getTitle());
        }
        return papers;
    }

    /**
     * performItemClick needs a flat list position, which differs from the group index once a group
     * above is expanded: with group 1 open and showing three children, group 2 sits at flat
     * position 1 + 1 + 3 = 5, not 2. The group view passed in is freshly built (null convertView),
     * and the group index is passed as the row id.
     */
    private static void clickGroup(ExpandableListView list, int group) {
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        list.performItemClick(list.getExpandableListAdapter().getGroupView(group, false, null, list), flat, group);
    }

    /**
     * Expects Most Popular first, Sports last and the country groups between them in alphabetical
     * order, each country holding its own papers. Opening a second group collapses the first, and
     * the search box filters the groups.
     */
    @Test
    public void drawerGroupsCountriesWithTheirOwnPapersOpensOneAtATimeAndFilters() throws Exception {
        // With this key, which differs from AppLog.API_KEY, the test expects no backend papers: no
        // Nepal group appears, unlike the next test.
        NewsServer server = NewsServer.start("another key");
        try {
            MainActivity activity = startMain();
            List<String> groups = groups(activity);
            assertEquals("Most Popular", groups.get(0));
            assertEquals("Sports", groups.get(groups.size() - 1));
            // The middle part is copied before sorting because Collections.sort on a subList view
            // would reorder groups itself, and the comparison would then always pass.
            List<String> middle = new ArrayList<>(groups.subList(1, groups.size() - 1));
            Collections.sort(middle);
            assertEquals(middle, groups.subList(1, groups.size() - 1));
            assertTrue(papers(activity, "Bangladesh").contains("প্রথম আলো"));
            assertTrue(papers(activity, "India").contains("The Hindu"));
            assertTrue(papers(activity, "Canada").contains("The Globe and Mail"));
            assertTrue(papers(activity, "Australia").contains("The Australian"));
            assertTrue(papers(activity, "Japan").contains("The Japan Times"));
            assertTrue(papers(activity, "Kuwait").contains("Kuwait Times"));
            assertTrue(papers(activity, "Saudi Arabia").contains("Arab News"));
            assertFalse(groups.contains("Nepal"));

            ExpandableListView list = drawerList(activity);
            // Group 1 is opened first so that the assertions show that opening group 2 closed it
            // again.
            clickGroup(list, 1);
            clickGroup(list, 2);
            assertTrue(list.isGroupExpanded(2));
            assertFalse(list.isGroupExpanded(1));

            int bangladesh = groups.indexOf("Bangladesh");
            // The click goes to the child view itself, so opening the paper depends on a listener
            // set on that view rather than on the list's child-click callback.
            list.getExpandableListAdapter().getChildView(bangladesh, 0, false, null, list).performClick();
            // Robolectric records the started intent instead of launching the activity, so its
            // target class and extras can be read back here.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(NewsDescriptionWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("প্রথম আলো", intent.getStringExtra(NewsListDescriptionActivity.TITLE_KEY));
            assertEquals("http://www.prothom-alo.com/", intent.getStringExtra(NewsListDescriptionActivity.WEB_URL_KEY));

            EditText search = (EditText) activity.findViewById(R.id.search_by_country);
            // setText runs the text watchers at once, so the regrouping is visible without idling
            // the looper. The filter even drops the fixed Most Popular and Sports groups, and
            // clearing the text brings back the same list in the same order.
            search.setText("ind");
            assertEquals(Arrays.asList("India"), groups(activity));
            search.setText("");
            assertEquals(groups, groups(activity));
        } finally {
            server.stop();
        }
    }

    /**
     * Backend papers arrive asynchronously, so waitUntil polls until the Nepal group shows up. One
     * new paper forms its own Nepal group, another joins the existing Bangladesh group, and Sports
     * still ends the list. The database then holds exactly two newspapers, so the built-in papers
     * are not stored there.
     */
    @Test
    public void backendPapersAreStoredAndMergedIntoTheirCountryGroups() throws Exception {
        NewsServer server = NewsServer.start(AppLog.API_KEY);
        try {
            MainActivity activity = startMain();
            waitUntil(() -> groups(activity).contains("Nepal"));
            assertEquals(Arrays.asList("The Kathmandu Post"), papers(activity, "Nepal"));
            assertTrue(papers(activity, "Bangladesh").contains("Dhaka Tribune"));
            assertEquals("Sports", groups(activity).get(groups(activity).size() - 1));
            assertEquals(2, new NewsDatabaseHelper(activity).getNewspapers().size());
        } finally {
            server.stop();
        }
    }

    /**
     * The empty FeedServer lets the backend request fail, and the drawer must then fall back to
     * the newspapers already in the database.
     */
    @Test
    public void failedBackendRequestUsesTheStoredPapers() throws Exception {
        TestSupport.FeedServer nothing = new TestSupport.FeedServer();
        try {
            // The paper is saved before the activity starts so that it is already stored when the
            // drawer is built.
            new NewsDatabaseHelper(RuntimeEnvironment.getApplication()).saveNewspaper(TestSupport.nepalPaper(7, "Stored Post"));

            MainActivity activity = startMain();
            waitUntil(() -> groups(activity).contains("Nepal"));
            assertEquals(Arrays.asList("Stored Post"), papers(activity, "Nepal"));
            // settle lets pending work finish while the FeedServer is still running, before
            // finally stops it.
            settle();
        } finally {
            nothing.stop();
        }
    }
}
