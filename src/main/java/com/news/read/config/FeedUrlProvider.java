/*
 * Builds feed URLs by appending a caller's path to one of two base strings from FeedConfig,
 * reached through one lazily created shared instance.
 */
package com.news.read.config;

public class FeedUrlProvider {

    private static FeedUrlProvider instance = null;

    public static FeedUrlProvider getInstance() {
        if (instance == null) {
            instance = new FeedUrlProvider();
        }
        return instance;
    }

    public String getBanglaUrl(String path) {
        // The base and path are joined as they are, so any slash between them must come from one
        // side or the other.
        return FeedConfig.prothomAloFeed + path;
    }

    public String getEnglishUrl(String path) {
        return FeedConfig.enProthomAloFeed + path;
    }
}
