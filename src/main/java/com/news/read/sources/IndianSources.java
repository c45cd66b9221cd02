/*
 * Supplies eight Indian sources, both news sites and job boards, as NewsPaper entries through one
 * lazily created shared instance.
 */
package com.news.read.sources;

import com.news.read.R;

import com.news.read.model.NewsPaper;

import java.util.ArrayList;

public class IndianSources {

	private static IndianSources instance = null;
	
	private IndianSources(){

	}
	
	/**
	 * Creates the instance on the first call and returns the same object afterwards.
	 */
	public static IndianSources getInstance()
	{
		if(instance == null)
		{
			instance = new IndianSources();
		}
		return instance;
	}

	/**
	 * Builds a new list of eight entries per call. Titles are written in Latin, Devanagari and
	 * Bengali scripts and are passed to NewsPaper as they stand.
	 */
	public ArrayList<NewsPaper> getSources()
	{
		ArrayList<NewsPaper> indianSources = new ArrayList<NewsPaper>();
		indianSources.add(new NewsPaper(R.drawable.the_hindu_logo, "The Hindu", "http://newsite.thehindu.com/", true));
		indianSources.add(new NewsPaper(R.drawable.times_of_india, "The Times of India", "http://timesofindia.indiatimes.com/", true));
		indianSources.add(new NewsPaper(R.drawable.indian_express_logo, "The Indian Express", "http://indianexpress.com/", true));
		indianSources.add(new NewsPaper(R.drawable.jagran_logo, "जागरण", "http://www.jagran.com/", true));
		indianSources.add(new NewsPaper(R.drawable.amar_ujala_logo, "अमर उजाला", "http://www.amarujala.com/", true));
		indianSources.add(new NewsPaper(R.drawable.anandabazar_logo, "আনন্দবাজার", "http://www.anandabazar.com/", true));
		indianSources.add(new NewsPaper(R.drawable.naukri_logo, "Naukri", "https://www.naukri.com/",true));
		indianSources.add(new NewsPaper(R.drawable.monster_logo, "Monster", "http://www.monsterindia.com/",true));

		return indianSources;
	}

}
