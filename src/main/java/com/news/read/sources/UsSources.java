/*
 * Supplies the fixed list of US entries through a lazily created single instance. Each entry pairs
 * a logo drawable with a display name, an address and a true flag. Some of the same logo ids and
 * names also appear in WorldSources, and each class builds its own separate objects.
 */
package com.news.read.sources;

import com.news.read.R;
import com.news.read.model.NewsPaper;

import java.util.ArrayList;

public class UsSources {

	private static UsSources instance = null;

	private UsSources() {

	}

	public static UsSources getInstance() {
		if (instance == null) {
			instance = new UsSources();
		}
		return instance;
	}

	/**
	 * Builds a new list of eight entries on each call. Entries keep the order of the add calls, so
	 * moving a call changes where that source appears for callers that show the list in order.
	 */
	public ArrayList<NewsPaper> getSources() {
		ArrayList<NewsPaper> source = new ArrayList<NewsPaper>();

		source.add(new NewsPaper(R.drawable.w_p,
				"The Washington Post", "https://www.washingtonpost.com/", true));
		
		source.add(new NewsPaper(R.drawable.n_times_logo,
				"The New York Times", "http://www.nytimes.com/", true));

		source.add(new NewsPaper(R.drawable.wt_logo, "Washington Times",
				"http://www.washingtontimes.com/", true));
		
		source.add(new NewsPaper(R.drawable.los_angel_tims_logo, "Los Angeles Times",
				"http://www.latimes.com/", true));

		source.add(new NewsPaper(R.drawable.new_york_daily_news_logo,
				"The Daily News", "http://www.nydailynews.com/", true));
		
		source.add(new NewsPaper(R.drawable.fox_news_logo,
				"Fox News", "http://www.foxnews.com/", true));
		
		source.add(new NewsPaper(R.drawable.fox_sports_logo,
				"Fox Sports", "http://www.foxsports.com/", true));
		
		source.add(new NewsPaper(R.drawable.cbs_sports_logo,
				"CBS Sports", "http://www.cbssports.com/", true));
		
		return source;

	}

}
