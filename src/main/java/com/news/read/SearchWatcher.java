/*
 * Filters the drawer's country groups by what the user types in the search field, matching
 * substrings case-insensitively, and restores the full list when the field empties.
 */
package com.news.read;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

class SearchWatcher implements TextWatcher {
	
	final MainActivity activity;

	SearchWatcher(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {

		String textLower = text.toString().toLowerCase();
		// Example: "ind" keeps "India" and "Indonesia"; the filtered list is built fresh, and
		// countryNames itself stays unchanged.
		if (textLower.length() > 0) {

			List<String> updNames = new ArrayList<String>();

			for (int index = 0; index < activity.countryNames.size(); index++) {

				if (activity.countryNames.get(index).toLowerCase()
						.contains(textLower)) {

					updNames.add(activity.countryNames.get(index));

				}
			}
			activity.categoryAdapter.setGroupNames(updNames);

			activity.categoryAdapter.notifyDataSetChanged();
		} else {

			// Cleared text restores all groups and hides the keyboard.
			activity.categoryAdapter.setGroupNames(activity.countryNames);

			activity.categoryAdapter.notifyDataSetChanged();

			activity.hideKeyboard(activity.searchField);

		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
