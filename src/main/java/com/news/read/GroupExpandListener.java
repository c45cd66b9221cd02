/*
 * Collapses the previously expanded drawer group whenever another group expands, so at most one
 * country group stays open.
 */
package com.news.read;

import android.widget.ExpandableListView;

// Keeps only one drawer group expanded at a time.
class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	
	final MainActivity mainActivity;
	
	/**
	 * Position of the last expanded group; it is -1 until the first expansion.
	 */
	int _previousGroup;

	GroupExpandListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
		_previousGroup = -1;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		if (groupPosition != _previousGroup)
			mainActivity.drawerList.collapseGroup(_previousGroup);
			
		_previousGroup = groupPosition;
	}

}
