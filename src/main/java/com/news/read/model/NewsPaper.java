/*
 * Describes one news source: its display title, feed URL, date pattern, storage table name,
 * categories, extra key-value settings, language, country and image URLs. NewsParser reads the
 * title, table name and date format from it. The two constructors serve two kinds of source: a
 * full feed configuration, and a plain web link whose categories and extras stay empty.
 */
package com.news.read.model;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsPaper
{


	private int logo;
	private String title;
	private String newsUrl;
	private boolean web;

	private String dateFormat;
	private String tableName;
	private boolean tabbed;
	/**
	 * Starts as an empty map, which the eleven-argument constructor replaces with the caller's
	 * reference exactly as given.
	 */
	private HashMap<String, String> extras=new HashMap<String, String>();

	private ArrayList<String> categories =new ArrayList<String>();
	private String languageCode;
	private String readMoreText;
	private String languageName;
	private String countryName;
	private String logoUrl;
	private String flagUrl;
	private int id;
	private boolean hasLogo;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public boolean hasLogo() {
		return hasLogo;
	}

	/**
	 * Integer 1/0 forms of the boolean flags, for code that expects numbers instead of booleans.
	 */
	public int getHasLogoInt() {
		return hasLogo?1:0;
	}

	public int getWebInt() {
		return web?1:0;
	}

	public void setHasLogo(boolean hasLogo) {
		this.hasLogo = hasLogo;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getFlagUrl() {
		return flagUrl;
	}

	public void setFlagUrl(String flagUrl) {
		this.flagUrl = flagUrl;
	}

	public boolean isWeb() {
		return web;
	}

	public void setWeb(boolean web) {
		this.web = web;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public String getReadMoreText() {
		return readMoreText;
	}

	public String getLanguageName() {
		return languageName;
	}

	public NewsPaper() {
		super();
	}

	public NewsPaper(int logo, String title, String newsUrl,String dateFormat, boolean tabbed, ArrayList<String> categories, String tableName, HashMap<String, String> extras, String languageName, String readMoreText,String languageCode) {
		super();
		this.logo = logo;
		this.title = title;
		this.newsUrl = newsUrl;
		this.dateFormat = dateFormat;
		this.tableName = tableName;
		this.tabbed = tabbed;
		// These take the caller's references directly. Web, id, hasLogo, country and the logo and
		// flag URLs stay at their defaults.
		this.categories = categories;
		this.extras = extras;

		this.languageName = languageName;
		this.readMoreText = readMoreText;
		this.languageCode = languageCode;
	}

	/**
	 * In this web-link form, dateFormat, tableName and the language fields stay null, while
	 * categories and extras keep their empty defaults.
	 */
	public NewsPaper(int logo, String title, String newsUrl,boolean web )   {
		super();
		this.logo = logo;
		this.title = title;
		this.newsUrl = newsUrl;
		this.web = web;
	}

	/**
	 * NewsParser trims this value before passing it to saveNews as the table name.
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * Returns the stored map itself, so changes made through it affect this paper.
	 */
	public HashMap<String, String> getExtras() {
		return extras;
	}

	public ArrayList<String> getCategories() {
		return categories;
	}

	public boolean isTabbed() {
		return tabbed;
	}

	public String getDateFormat() {
		return dateFormat;
	}


	public String getNewsUrl() {
		return newsUrl;
	}

	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}

	public int getLogo() {
		return logo;
	}


	/**
	 * NewsParser compares this case-insensitively with the activity's current paper title to
	 * decide whether items get saved.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "NewsPaperList [logo=" + logo + ", title=" + title + ", newsUrl="
				+ newsUrl + "]";
	}



}
