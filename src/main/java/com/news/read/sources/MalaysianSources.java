/*
 * Supplies six Malaysian sources, three news sites and three job sites, as NewsPaper entries
 * through one lazily created shared instance, and holds relative RSS paths.
 */
package com.news.read.sources;

import com.news.read.R;

import com.news.read.model.NewsPaper;

import java.util.ArrayList;

public class MalaysianSources {

	private static MalaysianSources instance = null;
	
	/**
	 * Each path is rssPathSegment, a slash and a section name, with no leading slash, so it is
	 * relative to a site root.
	 */
	private String malaysiaPath = "rss/malaysia";
	private String worldPath = "rss/world";
	private String featuresPath = "rss/features";
	private String sportsPath = "rss/sports";
	private String travelPath = "rss/travel";
	private String techGadgetsPath = "rss/tech-gadgets";
	
	/**
	 * This field is public, static and not final, so any class can read or reassign it. The
	 * private paths above are literals and do not change if it is reassigned.
	 */
	public static String rssPathSegment = "rss";
	
	private MalaysianSources(){
		
	}
	
	public static MalaysianSources getInstance()
	{
		if(instance == null)
		{
			instance = new MalaysianSources();
		}
		return instance;
	}
	
	public ArrayList<NewsPaper> getSources()
	{
		ArrayList<NewsPaper> list = new ArrayList<NewsPaper>();
		list.add(new NewsPaper(R.drawable.the_sun_logo_malay, "The Sun Daily", "http://www.thesundaily.my/", true));
		list.add(new NewsPaper(R.drawable.the_star_online_malay, "The Star Online", "http://www.thestar.com.my/", true));
		list.add(new NewsPaper(R.drawable.daily_express, "Daily Express", "http://www.dailyexpress.com.my/", true));
		list.add(new NewsPaper(R.drawable.job_street, "jobStreet", "http://www.jobstreet.com.my/", true));
		list.add(new NewsPaper(R.drawable.cb_logo, "Career Builder", "http://jobscentral.com.my/", true));
		list.add(new NewsPaper(R.drawable.tmb_logo_m, "Malaysian Jobs", "http://jobs.malaysianbar.org.my/", true));
		return list;
	}
}
