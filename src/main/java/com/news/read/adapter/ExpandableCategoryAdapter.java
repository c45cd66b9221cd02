/*
 * Backs the navigation drawer's expandable list: groups are names, each mapped to a list of
 * NewsPaper rows. Group order is sorted alphabetically, then "Most Popular" is put first and
 * "Sports" last. Rows are built with view holders and get a ChildClickListener on every bind;
 * group headers show a flag picked from SourceRegistry and an arrow that follows the list view's
 * expansion state. dispatchNews fans a chosen paper out to the category fragments that currently
 * exist.
 */
package com.news.read.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.news.read.MainActivity;
import com.news.read.R;
import com.news.read.ads.ResultCallback;
import com.news.read.category.EconomicsNewsFragment;
import com.news.read.category.EducationNewsFragment;
import com.news.read.category.InternationalNewsFragment;
import com.news.read.category.TechnologyFragment;
import com.news.read.category.EntertainmentNewsFragment;
import com.news.read.category.SportsNewsFragment;
import com.news.read.category.TopNewsFragment;
import com.news.read.config.BackendApi;
import com.news.read.customview.CategoryImageView;
import com.news.read.customview.SquareImageView;
import com.news.read.model.NewsPaper;
import com.news.read.sources.SourceRegistry;
import com.news.read.util.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@SuppressLint({"InflateParams", "DefaultLocale"})
public class ExpandableCategoryAdapter extends BaseExpandableListAdapter {

    // Keyed by group name; getChild and getChildrenCount look up a group's papers by the name at
    // that group position.
    private HashMap<String, ArrayList<NewsPaper>> childrenByGroup;
    private List<String> groupNames;

    private String logTag = "ExpandableListAdapter";
    private String flagBaseUrl = "";
    private String paperBaseUrl = "";

    private ExpandableListView listView;
    // Package-visible so ChildClickListener can drive the activity and the callback.
    MainActivity activity;
    ResultCallback selectionListener;

    public ExpandableCategoryAdapter(MainActivity activity,
                                     List<String> groupNames,
                                     HashMap<String, ArrayList<NewsPaper>> childrenByGroup,
                                     ExpandableListView listView,
                                     ResultCallback selectionListener)
    {
        this.activity = activity;
        this.selectionListener = selectionListener;
        // Both image bases are derived from the backend's image root, one folder for flags and one
        // for paper logos.
        this.flagBaseUrl = BackendApi.imageBaseUrl+"flag/";
        this.paperBaseUrl = BackendApi.imageBaseUrl+"paper/";
        this.groupNames = groupNames;
        // Sorts and edits the caller's list in place. Example: ["Zeta", "Alpha"] becomes ["Most
        // Popular", "Alpha", "Zeta", "Sports"]. Entries already named "Most Popular" or "Sports"
        // are not removed here.
        Collections.sort(this.groupNames);
        groupNames.add(0, "Most Popular");
        groupNames.add("Sports");
        this.childrenByGroup = childrenByGroup;
        this.listView = listView;
    }

    // Replaces the group list as given, without sorting or adding the two fixed groups.
    public void setGroupNames(List<String> groupNames) {
        this.groupNames = groupNames;
    }

    // Works on the passed list in place. Example: ["Sports", "Asia", "Most Popular"] sorts to
    // ["Asia", "Most Popular", "Sports"], loses one copy of each fixed name to give ["Asia"], then
    // ends as ["Most Popular", "Asia", "Sports"].
    public void refreshGroups(List<String> groups) {
        this.groupNames = groups;
        Collections.sort(this.groupNames);
        if(groups.contains("Most Popular"))
            groups.remove("Most Popular");
        if(groups.contains("Sports"))
            groups.remove("Sports");
        groups.add(0, "Most Popular");
        groups.add("Sports");
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Needs a map entry for the group's name; a name without a list here throws a
        // NullPointerException.
        return childrenByGroup.get(groupNames.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // A recycled row already carries its holder in its tag; only new rows are inflated and
        // searched.
        if (convertView == null) {
            childViewHolder = new ChildViewHolder(this);

            LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, which is why the InflateParams lint warning is suppressed
            // on the class.
            convertView = infalInflater.inflate(R.layout.drawer_list_item, null);

            childViewHolder.logoView = (CategoryImageView) convertView.findViewById(R.id.item_news_paper_logo);
            childViewHolder.nameView = (TextView) convertView.findViewById(R.id.item_news_paper_name);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        NewsPaper p = (NewsPaper) getChild(groupPosition, childPosition);
        // A remote logo is used only when the paper has one and its URL is set; otherwise the
        // bundled drawable id from getLogo is shown. The name is set but stays hidden in both
        // cases.
        if (p.hasLogo() && p.getLogoUrl() != null) {
            childViewHolder.nameView.setVisibility(View.GONE);
            childViewHolder.nameView.setText(p.getTitle().trim());
            final String imageUrl = paperBaseUrl + p.getLogoUrl().trim().replaceAll(" ", "%20");
            AppLog.loadImage(activity, imageUrl, childViewHolder.logoView, childViewHolder.nameView);
        } else {
            childViewHolder.logoView.setImageResource(p.getLogo());
            childViewHolder.nameView.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind because recycled rows are reused for other
        // positions.
        convertView.setOnClickListener(new ChildClickListener(this, groupPosition, childPosition));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Groups without an entry in the map count as having no children instead of failing.
        if (childrenByGroup.get(groupNames.get(groupPosition)) != null)
            return childrenByGroup.get(groupNames.get(groupPosition)).size() != 0 ?
                    childrenByGroup.get(groupNames.get(groupPosition)).size() : 0;
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null or empty group list gives zero groups.
        return groupNames != null && groupNames.size() > 0 ? groupNames.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String group = (String) getGroup(groupPosition);
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder(this);
            LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.expandable_header, null);
            groupViewHolder.nameView = (TextView) convertView.findViewById(R.id.expandable_country_name);
            groupViewHolder.flagView = (SquareImageView) convertView.findViewById(R.id.country_flag);
            groupViewHolder.arrowView = (SquareImageView) convertView.findViewById(R.id.up_down_arrow);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Arrow icon is chosen from the list view's current state, so it is redrawn correctly when
        // the header is rebound after expanding or collapsing.
        if (listView.isGroupExpanded(groupPosition))
            groupViewHolder.arrowView.setImageResource(R.drawable.navigation_collapse);
        else groupViewHolder.arrowView.setImageResource(R.drawable.navigation_expand);

        // Flag source priority: a bundled resource from SourceRegistry, then a remote flag file
        // under flagBaseUrl, then a plain colour.
        if (SourceRegistry.getInstance().getFlagResource(group) != null) {
            groupViewHolder.flagView.setImageResource(SourceRegistry.getInstance().getFlagResource(group));
        } else if(SourceRegistry.getInstance().getFlagUrl(group) != null) {
            final String imageUrl = flagBaseUrl + SourceRegistry.getInstance().getFlagUrl(group).trim().replaceAll(" ", "%20");
            AppLog.loadImage(activity, imageUrl, groupViewHolder.flagView);
        } else {
            groupViewHolder.flagView.setImageResource(R.color.white_color_lite);
        }

        // Upper-casing uses the default locale, hence the DefaultLocale suppression.
        groupViewHolder.nameView.setText(group.toUpperCase());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows report not selectable; taps reach the ChildClickListener set on each row view
        // instead.
        return false;
    }


    // Passes the selected paper to the open tab fragments; tabbed papers reach the other tabs too
    void dispatchNews(NewsPaper item)
    {
        // Each fragment is reached through its static getInstance and skipped when that returns
        // null, so only tabs that exist receive the paper.
        if (TopNewsFragment.getInstance() != null)
            TopNewsFragment.getInstance().onResult(item);

        if(item.isTabbed()) {
            if (EconomicsNewsFragment.getInstance() != null)
                EconomicsNewsFragment.getInstance().onResult(item);

            if (EducationNewsFragment.getInstance() != null)
                EducationNewsFragment.getInstance().onResult(item);

            if (EntertainmentNewsFragment.getInstance() != null)
                EntertainmentNewsFragment.getInstance().onResult(item);

            if (InternationalNewsFragment.getInstance() != null)
                InternationalNewsFragment.getInstance().onResult(item);

            if (SportsNewsFragment.getInstance() != null)
                SportsNewsFragment.getInstance().onResult(item);

            if (TechnologyFragment.getInstance() != null)
                TechnologyFragment.getInstance().onResult(item);
        }
    }
}
