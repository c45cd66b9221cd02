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

		int nCountBefore=dbHelper.countNews(paper, category);


		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();


			parser.setInput(fetcher.fetch(url), "UTF-8");


			String currentElement="";
			boolean isInTitle =true;

			while(parser.getEventType() != XmlPullParser.END_DOCUMENT)
			{
				if(parser.getEventType() == XmlPullParser.START_TAG){
					isInTitle =true;
					currentElement = parser.getName();
					if(currentElement.equals("item"))// each <item> starts a new news item
					{
						currentItem= new NewsItem();
						isInTitle=true;
					}


				}else if(parser.getEventType() == XmlPullParser.END_TAG){
					String s1 = parser.getName();
					isInTitle =false;
					if(s1.equals("item"))
					{   
						try{
							if(currentItem.getGuid()==null||currentItem.getGuid().length()==0)
							{
								currentItem.setGuid(currentItem.getPubDateText());
							}
						
								// only items of the paper currently shown are stored
								if(paper.getTitle().equalsIgnoreCase(activity.getCurrentPaperTitle())){
									
									nCountBefore++;
									currentItem.setSequence(nCountBefore);
									dbHelper.saveNews(currentItem, paper.getTableName().trim(),paper.getTitle().trim(), category);

								}
																
							isInTitle=false;
						}catch(Exception e)
						{
						}
					}

				}
				else if(parser.getEventType() == XmlPullParser.TEXT && isInTitle)
				{
					String s1 = parser.getText();
					if(currentElement.equals("title"))
					{
						try{
							currentItem.setTitle(s1);
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("guid"))
					{
						try{
							currentItem.setGuid(s1);
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("description"))
					{
						try{

							if(s1.contains("<img")){

								String homeArray[];
								String detailsArray[];
								if(s1.contains("<br/>")){
									homeArray=	s1.split("<br/>");
								}
								else{
									homeArray=	s1.split("/>");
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
								String arr[]=s1.split("<a");
								currentItem.setDescription(arr[0].trim());
							}
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("encoded"))
					{
						try{


							if(s1.contains("<img")){
								String homeArray[];
								String detailsArray[];
								if(s1.contains("<br/>")){
									homeArray=	s1.split("<br/>");
								}
								else{
									homeArray=	s1.split("/>");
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
								String arr[]=s1.split("<a");
								currentItem.setDescription(arr[0].trim());
							}

						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("link"))
					{
						try{
							currentItem.setDetailsLink(s1);
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("url"))
					{
						try{
							AppLog.debug(tag, "KEY_THUMBNAIL_URL == s1 == "+s1);
							currentItem.setThumbUrl(s1);
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("thumbnail"))
					{
						try{
							AppLog.debug(tag, "KEY_THUMBNAIL == s1 == "+s1);
							currentItem.setThumbUrl(s1);
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("content"))
					{
						try{
							currentItem.setFullImageUrl(s1);
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("pubDate"))
					{

						try{
							currentItem.setPubDateText(s1);
						}catch(Exception e)
						{

						}
						try{
							long pubdate=DateParser.parseTimeMillis(s1,paper.getDateFormat());
							
							currentItem.setPubDate(pubdate);
							AppLog.debug(tag, "pubdate == "+pubdate+"s1 == "+s1);
						}catch(Exception e)
						{
							AppLog.debug(tag, e.toString());
						}
					}

					else if(currentElement.equals("creator"))
					{
						try{
							currentItem.setNewsCreator(s1);
						}catch(Exception e)
						{

						}
					}
					else if(currentElement.equals("copyright"))
					{
						try{
							currentItem.setCopyright(s1);
						}catch(Exception e)
						{

						}
					}

				}
				parser.next() ;
			}// XML End Document
			result=true;
		}catch(Exception e)
		{
		}
		return result;
	}
}
