/*
 * Supplies the fixed list of Singapore entries through a lazily created single instance. Each
 * entry pairs a logo drawable with a display name, an address and a true flag. Only getSources is
 * reached from the registry in the shown code.
 */
package com.news.read.sources;

import com.news.read.R;
import com.news.read.model.NewsPaper;

import java.util.ArrayList;

public class SingaporeSources {

	private static SingaporeSources instance = null;
	private String tokenA = "<TOKEN_A>";
	private String tokenB = "<TOKEN_B>";
	private String tokenC = "<TOKEN_C>";
	private String tokenD = "<TOKEN_D>";
	private String tokenE = "<TOKEN_E>";
	private String tokenF = "<TOKEN_F>";
	private String tokenG = "<TOKEN_G>";

	private SingaporeSources() {

	}

	/**
	 * The first call creates the instance, and every later call returns that same object.
	 */
	public static SingaporeSources getInstance() {
		if (instance == null) {
			instance = new SingaporeSources();
		}
		return instance;
	}

	/**
	 * Builds a new list of four entries on each call, and the list order follows the order of the
	 * add calls below. Adding or removing an entry only needs a change here.
	 */
	public ArrayList<NewsPaper> getSources() {
		ArrayList<NewsPaper> source = new ArrayList<NewsPaper>();

		source.add(new NewsPaper(R.drawable.today_online_singapore_logo,
				"Today Online", "http://www.todayonline.com/", true));

		source.add(new NewsPaper(R.drawable.cna_logo, "Channel News Asia",
				"http://www.channelnewsasia.com/news/singapore/", true));

		source.add(new NewsPaper(R.drawable.singaporestar_logo,
				"Singapore Star", "http://www.singaporestar.com/index.php/",
				true));

		source.add(new NewsPaper(R.drawable.jobsdb_new_logo, "jobsDB",
				"http://sg.jobsdb.com/sg/", true));

		return source;

	}

}
