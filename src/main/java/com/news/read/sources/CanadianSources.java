/*
 * Supplies three Canadian news sites as NewsPaper entries through one lazily created shared
 * instance, and holds private relative feed paths in three groups.
 */
package com.news.read.sources;

import com.news.read.R;

import com.news.read.model.NewsPaper;

import java.util.ArrayList;

public class CanadianSources {

	private static CanadianSources instance = null;
	
	/**
	 * Each section path ends in rss.xml and has no host or leading slash, so it needs a site root
	 * in front of it.
	 */
	private String torontoSectionPath = "toronto-and-gta/rss.xml";
	private String worldSectionPath = "news/world/rss.xml";
	private String weirdSectionPath = "news/weird/rss.xml";
	private String travelPath = "travel/rss.xml";
	private String lifePath = "life/rss.xml";
	private String opinionPath = "opinion/rss.xml";
	private String techPath = "tech/rss.xml";
	
	//GLOBE AND MAIL
	private String newsRssPath = "news/?service=rss";
	private String businessRssPath = "report-on-business/?service=rss";
	private String investorRssPath = "globe-investor/?service=rss";
	private String lifeRssPath = "life/?service=rss";
	private String sportsRssPath = "sports/?service=rss";
	private String debateRssPath = "globe-debate/?service=rss";
	private String technologyRssPath = "technology/?service=rss";
	
	//THE COURIER MAIL
	private String bcmTopStoriesFile = "bcm_top_stories_257.xml";
	/**
	 * These file names match the bcm fields of AustralianSources exactly.
	 */
	private String bcmBreakingNewsFile = "bcm_breaking_news_67.xml";
	private String bcmQueenslandNewsFile = "bcm_queensland_news_70.xml";
	private String bcmBusinessNewsFile = "bcm_business_news_64.xml";
	private String bcmSportsNewsFile = "bcm_sports_news_65.xml";
	private String bcmEntertainmentNewsFile = "bcm_entertainment_news_256.xml";
	private String bcmTechnologyNewsFile ="bcm_technology_news_66.xml";
			
	private CanadianSources(){
	}
	
	public static CanadianSources getInstance()
	{
		if(instance == null)
		{
			instance = new CanadianSources();
		}
		return instance;
	}
	
	/**
	 * Builds a new three-entry list per call, each entry with a logo id, title, home-page URL and
	 * true flag.
	 */
	public ArrayList<NewsPaper> getSources()
	{
		ArrayList<NewsPaper> list = new ArrayList<NewsPaper>();
		list.add(new NewsPaper(R.drawable.national_post_logo, "National Post", "http://www.nationalpost.com/index.html", true));
		list.add(new NewsPaper(R.drawable.the_glob_and_mail_logo, "The Globe and Mail", "http://www.theglobeandmail.com/", true));
		list.add(new NewsPaper(R.drawable.toronto_sun_logo, "The Toronto Sun", "http://www.torontosun.com/", true));
		return list;
	}
}
