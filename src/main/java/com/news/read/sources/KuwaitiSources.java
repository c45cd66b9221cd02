/*
 * Supplies three Kuwaiti news sites as NewsPaper entries through one lazily created shared
 * instance.
 */
package com.news.read.sources;

import com.news.read.R;

import com.news.read.model.NewsPaper;

import java.util.ArrayList;

public class KuwaitiSources {

	private static KuwaitiSources instance = null;
	
	private KuwaitiSources(){
	}
	
	public static KuwaitiSources getInstance()
	{
		if(instance == null)
		{
			instance = new KuwaitiSources();
		}
		
		return instance;
	}
	
	/**
	 * Returns a new list per call. Two of the three URLs carry a path after the host, which
	 * NewsPaper receives unchanged.
	 */
	public ArrayList<NewsPaper> getSources()
	{
		ArrayList<NewsPaper> list = new ArrayList<NewsPaper>();
		list.add(new NewsPaper(R.drawable.kuwait_times_logo, "Kuwait Times", "http://news.kuwaittimes.net/website/", true));
		list.add(new NewsPaper(R.drawable.arab_times, "Arab Times", "http://www.arabtimesonline.com/news/", true));
		list.add(new NewsPaper(R.drawable.al_sa_kwt, "Al Seyassah", "http://al-seyassah.com/", true));
		return list;
	}
}
