/*
 * Builds the NewsPaper entries for the Bangla and English editions. Each entry combines a logo, a
 * title, a feed URL from FeedUrlProvider, a date format from DateParser, and the matching category
 * labels and fragment-to-URL map from BanglaSources. The class also holds public static feed URLs
 * that BanglaSources.getEnglishFeedUrls reads for its last three categories.
 */
package com.news.read.sources;

import com.news.read.R;
import com.news.read.config.FeedUrlProvider;
import com.news.read.format.DateParser;
import com.news.read.util.AppLog;
import com.news.read.model.NewsPaper;

public class SourceDefaults {

	private static SourceDefaults instance = null;
	public static String prothomAloFeedUrl = "http://en.prothom-alo.com/feed/";
	/**
	 * This URL ends with the percent-encoded file name held in
	 * AustralianSources.mercuryTopStoriesFeed.
	 */
	public static String mercuryTopStoriesUrl = "http://feeds.news.com.au/public/rss/2.0/The%20Mercury%20%7C%20Top%20Stories_3304.xml";
	/**
	 * globeAndMailUrl, nytUsUrl and theHinduUrl fill the CANADA, USA and INDIA slots of the
	 * English edition through getEnglishFeedUrls.
	 */
	public static String globeAndMailUrl = "http://www.theglobeandmail.com/news/?service=rss";
	public static String nytUsUrl = "http://rss.nytimes.com/services/xml/rss/nyt/US.xml";
	public static String theHinduUrl = "http://www.thehindu.com/news/?service=rss";

	private SourceDefaults(){

	}

	public static SourceDefaults getInstance() {
		if(instance == null)
		{
			instance = new SourceDefaults();
		}
		return instance;
	}

	private String nytWorldUrl = "http://rss.nytimes.com/services/xml/rss/nyt/World.xml";
	private String nytBusinessUrl = "http://rss.nytimes.com/services/xml/rss/nyt/Business.xml";
	private String nytEducationUrl = "http://rss.nytimes.com/services/xml/rss/nyt/Education.xml";

	private String prothomSportsUrl = "http://en.prothom-alo.com/feed/sports";
	private String prothomInternationalUrl = "http://en.prothom-alo.com/feed/international";
	private String prothomScienceUrl = "http://en.prothom-alo.com/feed/science-technology";

	private String hinduNationalUrl = "http://www.thehindu.com/news/national/?service=rss";
	private String hinduBusinessUrl = "http://www.thehindu.com/business/?service=rss";
	private String prothomSportsAltUrl = "http://en.prothom-alo.com/feed/sports";
	private String prothomScienceAltUrl = "http://en.prothom-alo.com/feed/science-technology";
	private String prothomInternationalAltUrl = "http://en.prothom-alo.com/feed/international";
	private String hinduFeaturesUrl = "http://www.thehindu.com/features/?service=rss";

	/**
	 * Each call builds a new NewsPaper with fresh collections. The URL comes from getBanglaUrl
	 * with an empty argument, and the Bengali labels are paired with the Bengali feed map.
	 */
	public NewsPaper getBanglaSource()
	{
		NewsPaper paper = new NewsPaper(R.drawable.prothom_alo_bn_logo,
				AppLog.banglaPaperTitle,
				FeedUrlProvider.getInstance().getBanglaUrl(""),
				DateParser.banglaDateFormat,
				true,
				BanglaSources.getInstance().getBengaliCategories(),
				"bangladeshi_news",
				BanglaSources.getInstance().getBanglaFeedUrls(),
				"Bangla",
				"\u0986\u09b0\u09cb \u09aa\u09a1\u09bc\u09c1\u09a8", "bengali");

		return paper;
	}

	/**
	 * Follows the same steps as getBanglaSource with English data. The feed map comes from the
	 * static getEnglishFeedUrls, without going through getInstance.
	 */
	public NewsPaper getEnglishSource()
	{
		NewsPaper paper = new NewsPaper(R.drawable.prothom_alo_en,
				"Latest News",
				FeedUrlProvider.getInstance().getEnglishUrl(""),
				DateParser.englishDateFormat,
				true,
				BanglaSources.getInstance().getEnglishCategories(),
				"usa_news",
				BanglaSources.getEnglishFeedUrls(),
				"English",
				"Read More", "english");

		return paper;
	}
}
