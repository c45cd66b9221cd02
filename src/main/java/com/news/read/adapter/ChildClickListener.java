/*
 * Handles a tap on one newspaper row of the drawer's grouped list. It looks the paper up through
 * the adapter and compares its trimmed title with the activity's current title, ignoring case, so
 * tapping the paper already shown only closes the drawer. Web papers open the in-app web screen.
 * Any other paper updates the main activity's labels, title, search visibility and selected index,
 * tells the selection callback, closes the drawer and hands the paper to the open category tabs.
 */
package com.news.read.adapter;

import android.content.Intent;
import android.view.View;

import com.news.read.NewsDescriptionWebActivity;
import com.news.read.NewsListDescriptionActivity;
import com.news.read.model.NewsPaper;

/**
 * Holds the positions the row was bound with, so the paper is looked up again when the tap
 * happens.
 */
class ChildClickListener implements View.OnClickListener {
    final ExpandableCategoryAdapter adapter;
    final int groupPosition;
    final int childPosition;

    ChildClickListener(ExpandableCategoryAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        // The child lookup goes through the adapter's current group order, so group and child
        // positions index into the sorted group names.
        NewsPaper p = (NewsPaper) adapter.getChild(groupPosition, childPosition);

        // Title match ignores case and surrounding spaces of the paper title, so "Daily News "
        // matches "daily news".
        if(adapter.activity.getCurrentTitle().equalsIgnoreCase(p.getTitle().trim()))
        {
            adapter.activity.closeDrawer();
        }
        else {
            if(p.isWeb()) {
                // Only spaces are escaped in the URL: "a b.html" becomes "a%20b.html";
                // FLAG_ACTIVITY_SINGLE_TOP reuses the web screen when it is already on top instead
                // of stacking a copy.
                Intent intent = new Intent(adapter.activity, NewsDescriptionWebActivity.class);
                intent.putExtra(NewsListDescriptionActivity.TITLE_KEY, p.getTitle().trim());
                intent.putExtra(NewsListDescriptionActivity.WEB_URL_KEY, p.getNewsUrl().trim().replaceAll(" ", "%20"));
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                adapter.activity.startActivity(intent);
            }
            else {
                adapter.activity.setLabels(p.getDateFormat(), p.getLanguageName(), p.getReadMoreText(), p.getLanguageCode());
                adapter.activity.showTitle(p.getTitle().trim());
                // Search is shown only for papers whose news is split into tabs.
                adapter.activity.setSearchVisible(p.isTabbed());
                adapter.selectionListener.onResult(p);
                adapter.activity.setSelectedIndex(p.getLogo());
                adapter.activity.closeDrawer();
                // Runs after the activity state above is updated and the drawer is closed.
                adapter.dispatchNews(p);
            }
        }
    }
}
