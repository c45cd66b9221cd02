/*
 * Streams an RSS feed through an XmlPullParser and builds one NewsItem from the child elements of
 * each item element. Each finished item is saved through NewsDatabaseHelper under the paper's
 * table and the given category. Sequence numbers continue from the count already stored for that
 * paper and category. parseFeed returns true only when the document is read to its end: a fetch or
 * parse error stops reading and returns false, while an error on a single field or save is
 * skipped. The item being filled lives in an instance field, so one instance should not parse two
 * feeds at once.
 */
package com.news.read.loader;

import com.news.read.MainActivity;
import com.news.read.config.FeedFetcher;
import com.news.read.data.NewsDatabaseHelper;
import com.news.read.format.DateParser;
import com.news.read.util.AppLog;
import com.news.read.model.NewsItem;
import com.news.read.model.NewsPaper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class NewsParser {

	private String tag="NewsParser";

	/**
	 * Replaced at each item start tag, so text read before the first item (channel title, link,
	 * description) goes into an object that is dropped before any save.
	 */
	private NewsItem currentItem = new NewsItem();



	private FeedFetcher fetcher;
	private NewsDatabaseHelper dbHelper=null;
	private String response="";

	public boolean parseFeed(MainActivity activity, NewsPaper paper, String url, String category)
	{
		response="";
		AppLog.info(tag, "parseQuery url=== "+url+"    mResponse  === "+response);

		fetcher= new FeedFetcher();
		dbHelper=new NewsDatabaseHelper(activity);
		boolean result=false;

		// Seeds the sequence numbers: with 5 rows already stored, the next saved items get 6, 7
		// and so on.
		int newsCount=dbHelper.countNews(paper, category);


		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			// With namespace awareness, getName returns local names, so prefixed tags such as
			// content:encoded, dc:creator or media:thumbnail match the plain names checked below.
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();


			parser.setInput(fetcher.fetch(url), "UTF-8");


			String currentElement="";
			// Gates TEXT events: set on each start tag and cleared on each end tag, so text
			// between a closing tag and the next opening tag is ignored.
			boolean inElement =true;

			while(parser.getEventType() != XmlPullParser.END_DOCUMENT)
			{
				if(parser.getEventType() == XmlPullParser.START_TAG){
					inElement =true;
					currentElement = parser.getName();
					if(currentElement.equals("item"))// each <item> starts a new news item
					{
						currentItem= new NewsItem();
						inElement=true;
					}


				}else if(parser.getEventType() == XmlPullParser.END_TAG){
					String tagName = parser.getName();
					inElement =false;
					if(tagName.equals("item"))
					{   
						try{
							// Items without a guid use their raw pubDate text as the identifier.
							if(currentItem.getGuid()==null||currentItem.getGuid().length()==0)
							{
								currentItem.setGuid(currentItem.getPubDateText());
							}
						
								// only items of the paper currently shown are stored
								if(paper.getTitle().equalsIgnoreCase(activity.getCurrentPaperTitle())){
									
									newsCount++;
									currentItem.setSequence(newsCount);
									dbHelper.saveNews(currentItem, paper.getTableName().trim(),paper.getTitle().trim(), category);

								}
																
							inElement=false;
						}catch(Exception e)
						{
						}
					}

				}
				else if(parser.getEventType() == XmlPullParser.TEXT && inElement)
				{
					// Text goes to whichever element opened last, and each setter replaces the
					// previous value rather than appending to it.
					String text = parser.getText();
					if(currentElement.equals("title"))
					{
						try{
							currentItem.setTitle(text);
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("guid"))
					{
						try{
							currentItem.setGuid(text);
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("description"))
					{
						try{

							// Drops the image and any trailing link, e.g. "<img
							// src='a.jpg'/><br/>Story <a href='x'>more</a>" splits on <br/> into
							// the image and "Story <a href='x'>more</a>", which then splits on
							// "<a" and gives "Story".
							if(text.contains("<img")){

								String homeArray[];
								String detailsArray[];
								if(text.contains("<br/>")){
									homeArray=	text.split("<br/>");
								}
								else{
									// Without <br/>, splitting on "/>" separates a self-closed
									// image tag from what follows, e.g. "<img src='a.jpg'/>Story"
									// gives "<img src='a.jpg'" and "Story".
									homeArray=	text.split("/>");
								}



								// With only one piece, the text up to its first link is used as it
								// stands.
								if(homeArray.length>1){
									detailsArray=homeArray[1].trim().split("<a");
									currentItem.setDescription(detailsArray[0].trim());
								}
								else{
									detailsArray=homeArray[0].trim().split("<a");
									currentItem.setDescription(detailsArray[0].trim());
								}

							}
							else{
								// No image: keeps the text before the first link, e.g. "Story <a
								// href='x'>more</a>" becomes "Story".
								String arr[]=text.split("<a");
								currentItem.setDescription(arr[0].trim());
							}
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("encoded"))
					{
						try{


							// Same extraction as for description, and it also writes description,
							// so whichever of the two elements comes later in an item wins.
							if(text.contains("<img")){
								String homeArray[];
								String detailsArray[];
								if(text.contains("<br/>")){
									homeArray=	text.split("<br/>");
								}
								else{
									homeArray=	text.split("/>");
								}



								if(homeArray.length>1){
									detailsArray=homeArray[1].trim().split("<a");
									currentItem.setDescription(detailsArray[0].trim());
								}
								else{
									detailsArray=homeArray[0].trim().split("<a");
									currentItem.setDescription(detailsArray[0].trim());
								}

							}
							else{
								String arr[]=text.split("<a");
								currentItem.setDescription(arr[0].trim());
							}

						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("link"))
					{
						try{
							currentItem.setDetailsLink(text);
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("url"))
					{
						try{
							AppLog.debug(tag, "KEY_THUMBNAIL_URL == text == "+text);
							// Both url and thumbnail set thumbUrl, so the later element in an item
							// wins.
							currentItem.setThumbUrl(text);
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("thumbnail"))
					{
						try{
							AppLog.debug(tag, "KEY_THUMBNAIL == text == "+text);
							currentItem.setThumbUrl(text);
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("content"))
					{
						try{
							// The text of a content element becomes the full-size image URL.
							currentItem.setFullImageUrl(text);
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("pubDate"))
					{

						try{
							// The raw text is stored in its own try, so a date that fails to parse
							// with the paper's format still sets pubDateText (and keeps the guid
							// fallback usable), while pubDate keeps its default of 0.
							currentItem.setPubDateText(text);
						}catch(Exception e)
						{

						}
						try{
							long pubdate=DateParser.parseTimeMillis(text,paper.getDateFormat());
							
							currentItem.setPubDate(pubdate);
							AppLog.debug(tag, "pubdate == "+pubdate+"text == "+text);
						}catch(Exception e)
						{
							AppLog.debug(tag, e.toString());
						}
					}

					else if(currentElement.equals("creator"))
					{
						try{
							currentItem.setNewsCreator(text);
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("copyright"))
					{
						try{
							currentItem.setCopyright(text);
						}catch(Exception e)
						{

						}
					}

				}
				// Advances past every event, including those not handled above.
				parser.next() ;
			}// XML End Document
			// Reached only after END_DOCUMENT; any exception thrown earlier skips this line and
			// returns false.
			result=true;
		}catch(Exception e)
		{
		}
		return result;
	}
}
