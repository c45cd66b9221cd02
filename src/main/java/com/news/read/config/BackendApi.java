/*
 * Backend base URL; imageBaseUrl is built from it once, at class load.
 */
package com.news.read.config;

public class BackendApi {
    public static String baseUrl = "http://api.newsreader.example/";
    public static String imageBaseUrl = baseUrl + "image/";
}
