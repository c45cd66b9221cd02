/*
 * Supplies the fixed list of Oman newspaper entries through a lazily created single instance, and
 * each entry pairs a logo drawable with a display name, an address and a true flag.
 */
package com.news.read.sources;

import com.news.read.R;
import com.news.read.model.NewsPaper;

import java.util.ArrayList;

public class OmanSources {

	private static OmanSources instance = null;

	private OmanSources() {

	}

	public static OmanSources getInstance() {
		if (instance == null) {
			instance = new OmanSources();
		}
		return instance;
	}

	/**
	 * Builds a new two-entry list on every call, so a caller that edits the result leaves later
	 * calls unaffected.
	 */
	public ArrayList<NewsPaper> getSources() {
		ArrayList<NewsPaper> source = new ArrayList<NewsPaper>();

		source.add(new NewsPaper(R.drawable.tm_oman, "Times of Oman",
				"http://timesofoman.com/", true));
		source.add(new NewsPaper(R.drawable.omn_obs_logo,
				"Oman Daily Observer", "http://omanobserver.om/", true));

		return source;

	}

}
