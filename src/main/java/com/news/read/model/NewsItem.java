/*
 * Holds one parsed news story. Text fields default to empty strings, and pubDate holds what
 * DateParser.parseTimeMillis returned, or 0 until set. Each instance gets a random opaque accent
 * color when constructed, and setDescription strips a leading paragraph tag.
 */
package com.news.read.model;

import android.graphics.Color;

import java.util.Random;

public class NewsItem{

	/**
	 * Because of the empty-string defaults, getters return "" rather than null unless a setter
	 * stored null.
	 */
	private String title="";
	private String guid="";
	private String description="";
	private String detailsLink="";
	private String thumbUrl="";

	private String newsPaperName="";
	private String newsPaperCategory="";

	private String fullImageUrl="";
	private int accentColor;
	private String newsCreator="";

	private String copyright="";
	private String pubDateText="";

	private long pubDate;

	private int rank;
	/**
	 * NewsParser sets this to the stored count plus one for each saved item; it is 0 until then.
	 */
	private int sequence;

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public long getPubDate() {
		return pubDate;
	}

	public void setPubDate(long pubDate) {
		this.pubDate = pubDate;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	

	public NewsItem() {
		Random random = new Random();
	    // Alpha is fixed at 255 and each channel is drawn from 0 to 199, so the brightest possible
	    // color is grey (199,199,199), never white.
	    accentColor = Color.argb(255,
	        random.nextInt(200),  // R
	        random.nextInt(200),  // G
	        random.nextInt(200)   // B
	    );
	}

	public String getCopyright() {
		return copyright;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public String getNewsCreator() {
		return newsCreator;
	}

	public void setNewsCreator(String newsCreator) {
		this.newsCreator = newsCreator;
	}



	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}


	public String getTitle() {
		return title;
	}



	/**
	 * The description must be non-null, since startsWith runs outside the try. Only the opening
	 * tag is removed, e.g. "<p> Hello</p>" becomes "Hello</p>".
	 */
	public void setDescription(String description) {

		if(description.startsWith("<p>"))
		{
			try{
				description=description.substring(3,description.length()).trim();//truncated   <p>    from    description
				this.description = description;
			}catch(Exception e)
			{
				this.description = description;
			}
		}
		else {
			this.description = description;
		}
	}

	public String getDescription() {
		return description;
	}




	public void setDetailsLink(String detailsLink) {
		this.detailsLink = detailsLink;
	}


	public String getDetailsLink() {
		return detailsLink;
	}



	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public String getFullImageUrl() {
		return fullImageUrl;
	}

	public void setFullImageUrl(String fullImageUrl) {
		this.fullImageUrl = fullImageUrl;
	}


	public String getPubDateText() {
		return pubDateText;
	}

	public void setPubDateText(String pubDateText) {
		this.pubDateText = pubDateText;
	}





	public String getNewsPaperName() {
		return newsPaperName;
	}

	public void setNewsPaperName(String newsPaperName) {
		this.newsPaperName = newsPaperName;
	}

	public void setNewsPaperCategory(String newsPaperCategory) {
		this.newsPaperCategory = newsPaperCategory;
	}

	@Override
	public String toString() {
		// Leaves out pubDate, pubDateText, sequence, rank and accent color.
		return "NewsListDTO [title=" + title + ", guid=" + guid + ", description=" + description + ", detailsLink="
				+ detailsLink + ", thumbUrl=" + thumbUrl  + ", newsPaperName=" + newsPaperName
				+ ", newsPaperCategory=" + newsPaperCategory + ", fullImageUrl=" + fullImageUrl + ", newsCreator="
				+ newsCreator + ", copyright=" + copyright + "]";
	}






}
