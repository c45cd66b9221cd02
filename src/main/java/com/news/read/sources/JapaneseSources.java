/*
 * Supplies two Japanese news sites as NewsPaper entries through one lazily created shared
 * instance, and getSources builds a new list on each call.
 */
package com.news.read.sources;

import com.news.read.R;

import com.news.read.model.NewsPaper;

import java.util.ArrayList;

public class JapaneseSources {

	private static JapaneseSources instance = null;
	
	private JapaneseSources(){
	}
	
	/**
	 * Lazily creates the single instance and returns it on each later call.
	 */
	public static JapaneseSources getInstance()
	{
		if(instance == null)
		{
			instance = new JapaneseSources();
		}
		return instance;
	}
	
	public ArrayList<NewsPaper> getSources()
	{
		ArrayList<NewsPaper> list = new ArrayList<NewsPaper>();
		list.add(new NewsPaper(R.drawable.logo_japan_times, "The Japan Times", "http://www.japantimes.co.jp/",true));
		list.add(new NewsPaper(R.drawable.youmiri_online, "YOMIURI ONLINE", "http://www.yomiuri.co.jp/",true));
		return list;
	}
}
