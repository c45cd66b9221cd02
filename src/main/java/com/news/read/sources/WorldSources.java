/*
 * Supplies two fixed lists through one lazily created instance: a general mixed-country list and a
 * sports list. Each entry pairs a logo drawable with a display name, an address and a true flag.
 * SourceRegistry reaches the first through getWorldSources and the second through
 * getSportsSources. Several of these entries reuse the same logo ids and names as entries in the
 * country classes, but each list holds its own objects.
 */
package com.news.read.sources;

import com.news.read.R;
import com.news.read.model.NewsPaper;

import java.util.ArrayList;

public class WorldSources {

	private static WorldSources instance = null;

	private WorldSources() {

	}

	public static WorldSources getInstance() {
		if (instance == null) {
			instance = new WorldSources();
		}
		return instance;
	}

	/**
	 * Builds a new list of nine entries on each call, in the order of the add calls below. Because
	 * the list is rebuilt each time, a caller that edits it leaves later calls unaffected.
	 */
	public ArrayList<NewsPaper> getSources() {
		ArrayList<NewsPaper> source = new ArrayList<NewsPaper>();

		source.add(new NewsPaper(R.drawable.n_times_logo,
				"The New York Times", "http://www.nytimes.com/", true));
		
		source.add(new NewsPaper(R.drawable.w_p,
				"The Washington Post", "https://www.washingtonpost.com/", true));
		
		source.add(new NewsPaper(R.drawable.wt_logo, "Washington Times",
				"http://www.washingtontimes.com/", true));

		source.add(new NewsPaper(R.drawable.thumb_chakri_logo_1024, "চাকরির খবর",
				"http://www.chakri.com/ ", true));

		source.add(new NewsPaper(R.drawable.daily_star_logo, "The Daily Star",
				"http://www.thedailystar.net/", true));

		source.add(new NewsPaper(R.drawable.prothom_alo_en,
				"Prothom Alo English", "http://en.prothom-alo.com/", true));

		source.add(new NewsPaper(R.drawable.dawn_logo, "DAWN",
				"http://www.dawn.com/", true));

		source.add(new NewsPaper(R.drawable.the_hindu_logo, "The Hindu",
				"http://newsite.thehindu.com/", true));

		source.add(new NewsPaper(R.drawable.anandabazar_logo, "আনন্দবাজার",
				"http://www.anandabazar.com/", true));

		return source;

	}
	
	
	/**
	 * Builds a new three-entry list on each call, independent of the list from getSources. This is
	 * the only list behind the registry's Sports category.
	 */
	public ArrayList<NewsPaper> getSportsSources() {
		ArrayList<NewsPaper> source = new ArrayList<NewsPaper>();

		source.add(new NewsPaper(R.drawable.ci_logo, "ESPN",
				"http://www.espncricinfo.com/", true));

		source.add(new NewsPaper(R.drawable.livescore, "Live Score",
				"http://www.livescore.cz/", true));

		source.add(new NewsPaper(R.drawable.soccer_logo, "Soccer 24",
				"http://www.soccer24.com/", true));
		
		return source;

	}
	

}
