/*
 * Builds the newspaper-list endpoint from BackendApi.baseUrl, reading the base at each call.
 */
package com.news.read.config;

public class NewsPaperUrls {
    private static String newsPathPrefix = "news/";
    public static String buildNewsPaperUrl(){
        return BackendApi.baseUrl + newsPathPrefix + "get_news_paper";
    }
}
