package com.news.read;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.news.read.data.NewsDatabaseHelper;
import com.news.read.util.AppLog;
import com.news.read.model.NewsPaper;

import java.util.ArrayList;
import java.util.HashMap;

class NewsErrorListener implements ErrorListener{

    final MainActivity activity;

    NewsErrorListener(MainActivity mainActivity){ this.activity = mainActivity; }

    @Override
    public void onErrorResponse(VolleyError error) {

        if(activity.newsItems == null){
            activity.newsItems = new ArrayList<NewsPaper>();
        }
        if(activity.newsAdapter == null){
            activity.newsAdapter = new NewsDatabaseHelper(activity);
        }
        if(activity.categoryMap == null){
            activity.categoryMap  = new HashMap<String, String>();
        }
        activity.newsItems.clear();
        activity.categoryMap.clear();
        // Fall back to the newspapers stored locally
        activity.newsItems = activity.newsAdapter.getNewspapers();
        for(int i=0;i<activity.newsItems.size();i++){
            activity.categoryMap.put(activity.newsItems.get(i).getCountryName(),activity.newsItems.get(i).getCountryName().toUpperCase());
        }
        activity.runOnUiThread(new NewsErrorRefreshTask(this));
        AppLog.logError(activity.serverResponseTag,"error.toString() === "+error.toString());
    }

}
