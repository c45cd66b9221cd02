/*
 * Describes the Bangladeshi sources: a list of NewsPaper sites, two ten-item category label lists,
 * and two maps from category fragment class to feed URL, one for Bengali and one for English.
 * SourceDefaults pairs getBengaliCategories with getBanglaFeedUrls, and getEnglishCategories with
 * getEnglishFeedUrls, when it builds its two edition entries. Every method builds a new collection
 * on each call, and the instance is created lazily and shared.
 */
package com.news.read.sources;

import com.news.read.R;
import com.news.read.category.LifestyleNewsFragment;
import com.news.read.category.EducationNewsFragment;
import com.news.read.category.EconomicsNewsFragment;
import com.news.read.category.BangladeshNewsFragment;
import com.news.read.category.InternationalNewsFragment;
import com.news.read.category.TechnologyFragment;
import com.news.read.category.EntertainmentNewsFragment;
import com.news.read.category.SportsNewsFragment;
import com.news.read.category.TopNewsFragment;
import com.news.read.category.ArtNewsFragment;
import com.news.read.config.FeedConfig;
import com.news.read.model.NewsPaper;

import java.util.ArrayList;
import java.util.HashMap;

public class BanglaSources {
	private static BanglaSources instance = null;

	private BanglaSources()
	{
	}
	
	public static BanglaSources getInstance()
	{
		if(instance == null)
		{
			instance = new BanglaSources();
		}
		
		return instance;
	}
	
	/**
	 * Holds thirteen sites, each with a drawable logo id, a display title, a home-page URL and a
	 * true flag; the list is rebuilt on every call.
	 */
	public  ArrayList<NewsPaper> getSources()
	{
		ArrayList<NewsPaper> list = new ArrayList<NewsPaper>();
		list.add(new NewsPaper(R.drawable.prothom_alo_bn_logo,"প্রথম আলো","http://www.prothom-alo.com/", true));
		list.add(new NewsPaper(R.drawable.bd_live_logo,"bdlive24","http://www.bdlive24.com/", true));
		list.add(new NewsPaper(R.drawable.ittefaq_logo,"দৈনিক ইত্তেফাক", "http://www.ittefaq.com.bd/", true));
		list.add(new NewsPaper(R.drawable.jugantor_logo,"যুগান্তর","http://www.jugantor.com/", true));
		list.add(new NewsPaper(R.drawable.b_protidin,"বাংলাদেশ প্রতিদিন","http://www.bd-pratidin.com/", true));
		list.add(new NewsPaper(R.drawable.banglanews24_logo,"বাংলা নিউজ 24","http://www.banglanews24.com/", true));
		list.add(new NewsPaper(R.drawable.bd_news_bn,"বিডি নিউজ 24","http://bangla.bdnews24.com/", true));
		list.add(new NewsPaper(R.drawable.thumb_bbc_bangla_logo_1024,"BBC Bangla","http://www.bbc.com/bengali/", true));
		list.add(new NewsPaper(R.drawable.daily_star_logo,"The Daily Star", "http://www.thedailystar.net/", true));
		list.add(new NewsPaper(R.drawable.prothom_alo_en,"Prothom Alo English", "http://en.prothom-alo.com/", true));
		list.add(new NewsPaper(R.drawable.bd_news_en_logo,"bdnews24", "http://bdnews24.com/", true));
		list.add(new NewsPaper(R.drawable.thumb_chakri_logo_1024,"চাকরির খবর","http://www.chakri.com/ ", true));
		list.add(new NewsPaper(R.drawable.thumb_bdjobs_logo_1024,"bd jobs","http://www.bdjobs.com/", true));
		return list;
	}
	
	/**
	 * Holds ten labels, one for each fragment key that getBanglaFeedUrls puts into its map.
	 */
	public ArrayList<String> getBengaliCategories(){
		ArrayList<String> categories = new ArrayList<String>();
		categories.add("শীর্ষ খবর");
		categories.add("খেলাধুলা");
		categories.add("আন্তর্জাতিক");
		categories.add("অর্থনীতি");
		categories.add("শিক্ষা");
		categories.add("চিত্তবিনোদন");
		categories.add("বিজ্ঞান ও প্রযুক্তি");
		categories.add("শিল্প ও সাহিত্য");
		categories.add("জীবনযাপন");
		categories.add("বাংলাদেশ");
		return categories;
	}
	
	/**
	 * Holds ten labels. Read in step with the put calls of getEnglishFeedUrls, the fifth label,
	 * LIFESTYLE, sits beside EducationNewsFragment, whose feed is enProthomAloLifestyleFeed. The
	 * last three, USA, INDIA and CANADA, sit beside the fragments mapped to nytUsUrl, theHinduUrl
	 * and globeAndMailUrl.
	 */
	public  ArrayList<String> getEnglishCategories(){
		ArrayList<String> categories = new ArrayList<String>();
		categories.add("TOP NEWS");
		categories.add("SPORTS");
		categories.add("INTERNATIONAL");
		categories.add("ECONOMICS");
		categories.add("LIFESTYLE");
		categories.add("ENTERTAINMENT");
		categories.add("SCIENCE & TECHNOLOGY");
		categories.add("USA");
		categories.add("INDIA");
		categories.add("CANADA");
		return categories;
	}
	
	/**
	 * Keys are canonical class names, so a lookup must pass the fragment class's getCanonicalName
	 * string. The ten keys are distinct, so the ten puts give a map of ten entries. Values are the
	 * FeedConfig fields as read when the method runs.
	 */
	public  HashMap<String, String> getBanglaFeedUrls()
	{
		HashMap<String, String> fragmentToUrlMap = new HashMap<String, String>();
		fragmentToUrlMap.put(TopNewsFragment.class.getCanonicalName(), FeedConfig.prothomAloFeed);
		fragmentToUrlMap.put(SportsNewsFragment.class.getCanonicalName(), FeedConfig.prothomAloSportsFeed);
		fragmentToUrlMap.put(InternationalNewsFragment.class.getCanonicalName(), FeedConfig.prothomAloInternationalFeed);
		fragmentToUrlMap.put(EconomicsNewsFragment.class.getCanonicalName(), FeedConfig.prothomAloEconomyFeed);
		fragmentToUrlMap.put(EducationNewsFragment.class.getCanonicalName(), FeedConfig.prothomAloEducationFeed);
		fragmentToUrlMap.put(EntertainmentNewsFragment.class.getCanonicalName(), FeedConfig.prothomAloEntertainmentFeed);
		fragmentToUrlMap.put(TechnologyFragment.class.getCanonicalName(), FeedConfig.prothomAloTechnologyFeed);
		fragmentToUrlMap.put(ArtNewsFragment.class.getCanonicalName(), FeedConfig.prothomAloArtFeed);
		fragmentToUrlMap.put(LifestyleNewsFragment.class.getCanonicalName(), FeedConfig.prothomAloLifestyleFeed);
		fragmentToUrlMap.put(BangladeshNewsFragment.class.getCanonicalName(), FeedConfig.prothomAloBangladeshFeed);
		return fragmentToUrlMap;
	}
	
	/**
	 * Static, unlike its Bengali counterpart, so it can be called without getInstance. Seven
	 * values come from FeedConfig English feeds and the last three from SourceDefaults' public
	 * static fields. Those fields are read on each call, so reassigning them changes maps built
	 * afterwards.
	 */
	public static HashMap<String, String> getEnglishFeedUrls()
	{
		HashMap<String, String> fragmentToUrlMap = new HashMap<String, String>();
		fragmentToUrlMap.put(TopNewsFragment.class.getCanonicalName(), FeedConfig.enProthomAloFeed);
		fragmentToUrlMap.put(SportsNewsFragment.class.getCanonicalName(), FeedConfig.enProthomAloSportsFeed);
		fragmentToUrlMap.put(InternationalNewsFragment.class.getCanonicalName(), FeedConfig.enProthomAloInternationalFeed);
		fragmentToUrlMap.put(EconomicsNewsFragment.class.getCanonicalName(), FeedConfig.enProthomAloEconomyFeed);
		fragmentToUrlMap.put(EducationNewsFragment.class.getCanonicalName(), FeedConfig.enProthomAloLifestyleFeed);
		fragmentToUrlMap.put(EntertainmentNewsFragment.class.getCanonicalName(), FeedConfig.enProthomAloEntertainmentFeed);
		fragmentToUrlMap.put(TechnologyFragment.class.getCanonicalName(), FeedConfig.enProthomAloScienceFeed);
		fragmentToUrlMap.put(ArtNewsFragment.class.getCanonicalName(), SourceDefaults.nytUsUrl);
		fragmentToUrlMap.put(LifestyleNewsFragment.class.getCanonicalName(), SourceDefaults.theHinduUrl);
		fragmentToUrlMap.put(BangladeshNewsFragment.class.getCanonicalName(), SourceDefaults.globeAndMailUrl);
		return fragmentToUrlMap;
	}
}
