/*
 * Supplies four Australian news sites as NewsPaper entries through one lazily created shared
 * instance, and holds private feed file names grouped under outlet headings.
 */
package com.news.read.sources;

import com.news.read.R;

import com.news.read.model.NewsPaper;

import java.util.ArrayList;

public class AustralianSources {

	private static AustralianSources instance = null;
	
	//HERALD SUN
	private String topStoriesFeed = "heraldsun_news_topstories_2803.xml";
	/**
	 * Each Herald Sun name is a bare file name ending in .xml, with no scheme or host, so it
	 * cannot be fetched until something puts a base URL in front of it.
	 */
	private String worldNewsFeed = "heraldsun_news_worldnews_2793.xml";
	private String moreNewsFeed = "heraldsun_news_morenews_2794.xml";
	private String businessFeed = "heraldsun_news_business_2783.xml";
	private String sportFeed = "heraldsun_news_sport_2789.xml";
	private String opinionFeed = "heraldsun_news_opinion_2788.xml";
	private String technologyFeed = "heraldsun_news_technology_2790.xml";
	
	//THE MERCURY
	private String mercuryTopStoriesFeed = "The%20Mercury%20%7C%20Top%20Stories_3304.xml";
	/**
	 * The Mercury names are already percent-encoded, so they must not be encoded again;
	 * SourceDefaults.mercuryTopStoriesUrl ends with exactly the mercuryTopStoriesFeed string,
	 * placed after a public/rss/2.0/ path.
	 */
	private String mercuryEntertainmentFeed  = "The%20Mercury%20%7C%20Entertainment_3306.xml";
	private String mercuryPropertyFeed = "The%20Mercury%20%7C%20Property_3307.xml";
	private String mercuryLifestyleFeed = "The%20Mercury%20%7C%20Lifestyle_3308.xml";
	private String mercurySportFeed = "The%20Mercury%20%7C%20Sport_3305.xml";
	
	//THE COURIER MAIL
	private String bcmTopStoriesFeed = "bcm_top_stories_257.xml";
	/**
	 * These Courier Mail names match the bcm file names in CanadianSources character for
	 * character, so editing one set leaves the other unchanged.
	 */
	private String bcmBreakingNewsFeed = "bcm_breaking_news_67.xml";
	private String bcmQueenslandNewsFeed = "bcm_queensland_news_70.xml";
	private String bcmBusinessFeed = "bcm_business_news_64.xml";
	private String bcmSportsFeed = "bcm_sports_news_65.xml";
	private String bcmEntertainmentFeed = "bcm_entertainment_news_256.xml";
	private String bcmTechnologyFeed ="bcm_technology_news_66.xml";
			
			
	private AustralianSources(){
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static AustralianSources getInstance()
	{
		if(instance == null)
		{
			instance = new AustralianSources();
		}
		return instance;
	}
	
	/**
	 * Each call builds a fresh list, so every caller owns its own copy.
	 */
	public ArrayList<NewsPaper> getSources()
	{
		ArrayList<NewsPaper> list = new ArrayList<NewsPaper>();
		list.add(new NewsPaper(R.drawable.the_australian_logo, "The Australian", "http://www.theaustralian.com.au/", true));
		list.add(new NewsPaper(R.drawable.herald_sun_logo, "Herald Sun", "http://www.heraldsun.com.au/", true));
		list.add(new NewsPaper(R.drawable.the_mercury_logo, "The Mercury", "http://www.themercury.com.au/", true));
		list.add(new NewsPaper(R.drawable.courier_mail_logo, "The Courier Mail", "http://www.couriermail.com.au/", true));
		return list;
	}
}
