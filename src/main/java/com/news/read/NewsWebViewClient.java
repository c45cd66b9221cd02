/*
 * Keeps link navigation inside the description WebView. onPageFinished hides the progress bar.
 * Each followed link is loaded in the same view and becomes the activity's share text, while
 * data:text/html URLs are left to the WebView's default handling.
 */
package com.news.read;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.news.read.util.AppLog;

class NewsWebViewClient extends WebViewClient{

    final NewsDescriptionWebActivity activity;

    NewsWebViewClient(NewsDescriptionWebActivity newsWebActivity){
        this.activity = newsWebActivity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if(activity.progressBar.getVisibility() == View.VISIBLE){
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AppLog.log(activity.tag,"override url == " + url);
        // Returning false lets the WebView load inline HTML itself, and shareText keeps the last
        // real link.
        if(url.contains("data:text/html")){
            return false;
        }
        // Returning true after loading in the same view keeps navigation out of an external
        // browser.
        view.loadUrl(url);
        activity.shareText = url;
        return true;
    }

}
