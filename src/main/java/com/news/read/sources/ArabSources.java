/*
 * Supplies a fixed list of Arab news sites as NewsPaper entries through one lazily created shared
 * instance; callers go through getInstance and then getSources.
 */
package com.news.read.sources;

import com.news.read.R;

import com.news.read.model.NewsPaper;

import java.util.ArrayList;

public class ArabSources {
	private static ArabSources instance = null;
	
	private ArabSources(){

	}
	
	public static ArabSources getInstance()
	{
		if(instance == null)
		{
			instance = new ArabSources();
		}
		
		return instance;
	}

	/**
	 * Builds a new four-entry list on each call, so a caller can change its copy without affecting
	 * what later calls return.
	 */
	public ArrayList<NewsPaper> getSources()
	{
		ArrayList<NewsPaper> arabSources = new ArrayList<NewsPaper>();
		arabSources.add(new NewsPaper(R.drawable.arab_news_logo, "Arab News", "http://www.arabnews.com/", true));
		arabSources.add(new NewsPaper(R.drawable.aljazeera_arabic, "الجزيرة.نت", "http://www.aljazeera.net/portal",true));
		arabSources.add(new NewsPaper(R.drawable.aljazeera_en, "AlJazeera Magazine", "http://www.aljazeera.com/",true));
		arabSources.add(new NewsPaper(R.drawable.al_riyadh_logo,"جريدة الرياض","http://www.alriyadh.com/", true));
		return arabSources;
	}

}
