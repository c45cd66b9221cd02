/*
 * Handles a failed newspaper request by reloading the newspapers saved in the local database. It
 * creates the activity's list, database helper and country map when they are missing, rebuilds the
 * country map from the stored papers, posts NewsErrorRefreshTask to the UI thread and logs the
 * error.
 */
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

        // Each holder is created only if still null, so the fallback works even when the error
        // arrives before the activity set them up.
        if(activity.newspapers == null){
            activity.newspapers = new ArrayList<NewsPaper>();
        }
        if(activity.database == null){
            activity.database = new NewsDatabaseHelper(activity);
        }
        if(activity.fetchedCountries == null){
            activity.fetchedCountries  = new HashMap<String, String>();
        }
        activity.newspapers.clear();
        activity.fetchedCountries.clear();
        // Fall back to the newspapers stored locally
        activity.newspapers = activity.database.getNewspapers();
        // Rebuilds the country map the same way CountryParseTask does, so both paths leave name to
        // upper-case pairs.
        for(int i=0;i<activity.newspapers.size();i++){
            activity.fetchedCountries.put(activity.newspapers.get(i).getCountryName(),activity.newspapers.get(i).getCountryName().toUpperCase());
        }
        activity.runOnUiThread(new NewsErrorRefreshTask(this));
        AppLog.logError(activity.serverResponseTag,"error.toString() === "+error.toString());
    }

}
