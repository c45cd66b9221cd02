package com.news.read.config;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FeedFetcher {

    // Opens the feed at the given URL with an HTTP GET
    public InputStream fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url.trim().replaceAll(" ", "%20")).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        return connection.getInputStream();
    }
}
