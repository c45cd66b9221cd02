/*
 * String constants for news feeds: a table name, a list key, full feed URLs for two editions of
 * one site, and many relative feed paths and file names. Every field is public, static and
 * non-final, so any code can reassign it at runtime. The relative entries carry no scheme or host.
 * They only become usable URLs once other code joins them to a base.
 */
package com.news.read.config;

public class FeedConfig {
    public static String newspaperTableName = "book_mark_news";
    public static String newsPaperListKey = "news_paper_list";
    /**
     * Full URLs for the first edition. Each is the shared /feed/ root plus a section slug. The
     * bare root keeps its trailing slash.
     */
    public static String prothomAloFeed = "http://www.prothom-alo.com/feed/";
    public static String prothomAloSportsFeed = "http://www.prothom-alo.com/feed/sports";
    public static String prothomAloEntertainmentFeed = "http://www.prothom-alo.com/feed/entertainment";
    public static String prothomAloInternationalFeed = "http://www.prothom-alo.com/feed/international";
    public static String prothomAloEducationFeed = "http://www.prothom-alo.com/feed/education";
    public static String prothomAloTechnologyFeed = "http://www.prothom-alo.com/feed/technology";
    public static String prothomAloEconomyFeed = "http://www.prothom-alo.com/feed/economy";
    public static String prothomAloArtFeed = "http://www.prothom-alo.com/feed/art-and-literature";
    public static String prothomAloLifestyleFeed = "http://www.prothom-alo.com/feed/life-style";
    public static String prothomAloBangladeshFeed = "http://www.prothom-alo.com/feed/bangladesh";

    /**
     * Second edition on a different host with the same /feed/<section> layout. Some slugs differ
     * from the first edition: lifestyle versus life-style, and science-technology versus
     * technology. A slug cannot be copied across editions unchanged.
     */
    public static String enProthomAloFeed = "http://en.prothom-alo.com/feed/";
    public static String enProthomAloSportsFeed = "http://en.prothom-alo.com/feed/sports";
    public static String enProthomAloEntertainmentFeed = "http://en.prothom-alo.com/feed/entertainment";
    public static String enProthomAloInternationalFeed = "http://en.prothom-alo.com/feed/international";
    public static String enProthomAloLifestyleFeed = "http://en.prothom-alo.com/feed/lifestyle";
    public static String enProthomAloScienceFeed = "http://en.prothom-alo.com/feed/science-technology";
    public static String enProthomAloEconomyFeed = "http://en.prothom-alo.com/feed/economy";
    /**
     * From here down the values are relative. A base that ends in '/' plus sportsRss gives
     * .../sports/rss.xml. A base without the slash would run the two together.
     */
    public static String topNewsRss = "top-news/rss.xml";
    public static String sportsRss = "sports/rss.xml";
    public static String artsEntertainmentRss = "arts-entertainment/rss.xml";
    public static String lifestyleRss = "lifestyle/rss.xml";
    public static String scienceRss = "science/rss.xml";
    public static String businessRss = "business/rss.xml";
    public static String worldRss = "world/rss.xml";
    /**
     * These XML paths sit under a directory prefix, mostly news/. bollywoodXml uses entertainment/
     * instead.
     */
    public static String nationalXml = "news/national.xml";
    public static String sportsXml = "news/sports.xml";
    public static String bollywoodXml = "entertainment/bollywood.xml";
    public static String spotlightXml = "news/spotlight.xml";
    public static String oddNewsXml = "news/oddnews.xml";
    public static String businessXml = "news/business.xml";
    public static String worldXml = "news/world.xml";
    /**
     * Bare file names with no directory, so they resolve directly under whatever base they are
     * appended to.
     */
    public static String breakingNewsXml = "breaking-news.xml";
    public static String internationalNewsXml = "international-news.xml";
    public static String sportsNewsXml = "sports-news.xml";
    public static String technologyNewsXml = "technology-news.xml";
    public static String nationalNewsXml = "national-news.xml";
    public static String crimeBureauXml = "crime-bureau.xml";
    public static String jobsXml = "jobs.xml";
    public static String lifestyleNewsXml = "lifestyle-news.xml";
    public static String homeXml = "home.xml";
    public static String interXml = "inter.xml";
    public static String sportXml = "sport.xml";
    public static String localXml = "local.xml";
    public static String econXml = "econ.xml";
    public static String mainXml = "main.xml";
    public static String newsXml = "news.xml";
    public static String cultureXml = "culture.xml";
    /**
     * These paths end in a slash, unlike the .xml names above, so the result can take a further
     * segment without adding one.
     */
    public static String worldFeedPath = "section/world/feed/";
    public static String sportsFeedPath = "section/sports/feed/";
    public static String entertainmentFeedPath = "section/entertainment/feed/";
    public static String lifestyleFeedPath = "section/lifestyle/feed/";
    public static String indiaCrimeFeedPath = "section/india/crime/feed/";
    public static String printNationalNetworkFeedPath = "print/national-network/feed/";
    public static String technologyFeedPath = "section/technology/feed/";

    /**
     * Opaque identifier made of two slash-separated parts, stored as one string. Splitting it on
     * '/' yields the two halves.
     */
    public static String mediaGuid = "3c66e3fb-a5e0-4790-91be-ddb05ec17198/4e9f594a-03af-4696-ab98-880c58cd6718";


}
