/*
 * Parses the country newspaper response and, when it reports success, builds a web NewsPaper with
 * a logo for each list entry. Each paper goes into the activity's country map, its newspaper list
 * and the database. After the loop, CountryRefreshTask is posted to the UI thread so the groups
 * redraw.
 */
package com.news.read;

import com.news.read.util.AppLog;
import com.news.read.model.NewsPaper;

import org.json.JSONArray;
import org.json.JSONObject;

class CountryParseTask implements Runnable{

    final NewsResponseListener activity;
    final String json;

    CountryParseTask(NewsResponseListener newsResponseListener,String resp){
        this.activity = newsResponseListener;
        this.json = resp;
    }

    @Override
    public void run() {
        try{
            JSONObject data = new JSONObject(json).getJSONObject(AppLog.DATA_KEY);
            // The "success" flag must be present and true; otherwise nothing is stored and no
            // refresh is posted.
            if (data.has("success")&&data.optBoolean("success")){
                JSONArray jsonArray = data.getJSONArray(AppLog.NEWS_LIST_KEY);
                for (int i = 0;i<jsonArray.length();i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    NewsPaper newsPaper = new NewsPaper();
                    // A non-numeric id throws here, and the outer catch drops the remaining
                    // entries and the refresh, while papers added earlier stay in the list and
                    // database.
                    newsPaper.setId(Integer.parseInt(jsonObject.optString("id")));
                    newsPaper.setCountryName(jsonObject.optString("country_name").trim());
                    newsPaper.setNewsUrl(jsonObject.optString("news_paper_url"));
                    newsPaper.setFlagUrl(jsonObject.optString("flag_url"));
                    newsPaper.setLogoUrl(jsonObject.optString("newspaper_logo"));
                    newsPaper.setTitle(jsonObject.optString("newspaper_name"));
                    newsPaper.setHasLogo(true);
                    newsPaper.setWeb(true);
                    // The country name is both key and source of the upper-cased value, for
                    // example "India" maps to "INDIA"; several papers from one country share a
                    // single entry.
                    activity.activity.fetchedCountries.put(newsPaper.getCountryName(),newsPaper.getCountryName().toUpperCase());
                    activity.activity.newspapers.add(newsPaper);
                    activity.activity.database.saveNewspaper(newsPaper);
                }
                activity.activity.runOnUiThread(new CountryRefreshTask(this));
            }
        }catch(Exception e){
        }
    }
}
