/*
 * Drives the description screen's progress bar from WebView load progress. The bar is shown again
 * while a load is under 100 and hidden when it reaches 100.
 */
package com.news.read;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NewsWebChromeClient extends WebChromeClient{

    final NewsDescriptionWebActivity activity;

    NewsWebChromeClient(NewsDescriptionWebActivity newsWebChromeClient){
        this.activity = newsWebChromeClient;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Re-showing only when GONE keeps later progress updates from toggling visibility; 100 is
        // the only value that hides the bar.
        if (newProgress < 100 && activity.progressBar.getVisibility() == View.GONE) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

}
