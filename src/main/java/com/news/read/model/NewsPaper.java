package com.news.read.model;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsPaper
{


	private int logo;
	private String title;
	private String newsUrl;
	private boolean enabled;

	private String tagline;
	private String ownerName;
	private boolean premium;
	private HashMap<String, String> extras=new HashMap<String, String>();

	private ArrayList<String> categories =new ArrayList<String>();
	private String iconUrl;
	private String sourceId;
	private String feedName;
	private String paperCode;
	private String publisher;
	private String region;
	private int count;
	private boolean visible;

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getVisibleInt() {
		return visible?1:0;
	}

	public int getEnabledInt() {
		return enabled?1:0;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getPaperCode() {
		return paperCode;
	}

	public void setPaperCode(String paperCode) {
		this.paperCode = paperCode;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getSourceId() {
		return sourceId;
	}

	public String getFeedName() {
		return feedName;
	}

	public NewsPaper() {
		super();
	}

	public NewsPaper(int logo, String title, String newsUrl,String tagline, boolean premium, ArrayList<String> categories, String ownerName, HashMap<String, String> extras, String feedName, String sourceId,String iconUrl) {
		super();
		this.logo = logo;
		this.title = title;
		this.newsUrl = newsUrl;
		this.tagline = tagline;
		this.ownerName = ownerName;
		this.premium = premium;
		this.categories = categories;
		this.extras = extras;

		this.feedName = feedName;
		this.sourceId = sourceId;
		this.iconUrl = iconUrl;
	}

	public NewsPaper(int logo, String title, String newsUrl,boolean enabled )   {
		super();
		this.logo = logo;
		this.title = title;
		this.newsUrl = newsUrl;
		this.enabled = enabled;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public HashMap<String, String> getExtras() {
		return extras;
	}

	public ArrayList<String> getCategories() {
		return categories;
	}

	public boolean isPremium() {
		return premium;
	}

	public String getTagline() {
		return tagline;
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
