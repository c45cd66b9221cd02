/*
 * Supplies the fixed list of UK newspaper entries through a lazily created single instance. Each
 * entry pairs a logo drawable with a display name, an address and a true flag. The feed path
 * strings are not read by any code shown here.
 */
package com.news.read.sources;

import com.news.read.R;
import com.news.read.model.NewsPaper;

import java.util.ArrayList;

public class UkSources {

	private static UkSources instance = null;

	private String rssPath = "rss";
	private String mediaFeed = "media/rss";
	private String worldFeed = "world/rss";
	private String peopleFeed = "people/rss";
	private String politicsFeed ="politics/rss";
	private String businessFeed = "business/rss";
	private String scienceFeed = "science/rss";

	private UkSources() {

	}

	public static UkSources getInstance() {
		if (instance == null) {
			instance = new UkSources();
		}
		return instance;
	}

	/**
	 * Builds a new two-entry list on every call, so a caller that edits the result leaves later
	 * calls unaffected.
	 */
	public ArrayList<NewsPaper> getSources() {
		ArrayList<NewsPaper> source = new ArrayList<NewsPaper>();

		source.add(new NewsPaper(R.drawable.independent_logo,
				"The Independent", "http://www.independent.co.uk/", true));
		source.add(new NewsPaper(R.drawable.express_logo_uk, "Daily Express",
				"http://www.express.co.uk/", true));

		return source;

	}

}
