/*
 * Supplies three French news sites as NewsPaper entries through one lazily created shared
 * instance, and holds private relative path segments.
 */
package com.news.read.sources;

import com.news.read.R;

import com.news.read.model.NewsPaper;

import java.util.ArrayList;

public class FrenchSources {

	private static FrenchSources instance = null;
	/**
	 * Each segment ends in a slash, so another segment can be appended directly after it without
	 * adding a separator.
	 */
	private String latestPath = "latest/";
	private String fourteenPath = "14/";
	private String tenPath = "10/";
	private String fifteenPath = "15/";
	private String elevenPath = "11/";
	private String eighteenPath = "18/";
	private String twentyEightPath = "28/";
	
	
	private FrenchSources(){}
	
	public static FrenchSources getInstance()
	{
		if(instance == null)
		{
			instance = new FrenchSources();
		}
		
		return instance;
	}
	
	/**
	 * Builds a new three-entry list per call.
	 */
	public ArrayList<NewsPaper> getSources()
	{
		ArrayList<NewsPaper> list = new ArrayList<NewsPaper>();
		list.add(new NewsPaper(R.drawable.logo_humanite,"L'Humanité","http://www.humanite.fr/",true));
		list.add(new NewsPaper(R.drawable.la_tribune,"La Tribune","http://www.latribune.fr/",true));
		list.add(new NewsPaper(R.drawable.la_corix_logo,"la-Croix","http://www.la-croix.com/",true));
		return list;
	}
}
