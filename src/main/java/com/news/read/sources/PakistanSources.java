/*
 * Supplies the fixed list of Pakistan newspaper entries through a lazily created single instance,
 * and each entry pairs a logo drawable with a display name, an address and a true flag.
 */
package com.news.read.sources;

import com.news.read.R;
import com.news.read.model.NewsPaper;

import java.util.ArrayList;

public class PakistanSources {

	private static PakistanSources instance = null;

	private PakistanSources() {

	}

	/**
	 * The first call creates the instance, and every later call returns that same object.
	 */
	public static PakistanSources getInstance() {
		if (instance == null) {
			instance = new PakistanSources();
		}
		return instance;
	}

	/**
	 * Returns a freshly built list of three entries in the order they are added here.
	 */
	public ArrayList<NewsPaper> getSources() {
		ArrayList<NewsPaper> source = new ArrayList<NewsPaper>();

		source.add(new NewsPaper(R.drawable.daily_times_pk_logo,
				"Daily Times", "http://www.dailytimes.com.pk/", true));
		source.add(new NewsPaper(R.drawable.the_nation_pk_logo,
				"The Nation", "http://www.nation.com.pk/", true));
		source.add(new NewsPaper(R.drawable.dawn_logo, "DAWN",
				"http://www.dawn.com/", true));

		return source;

	}

}
