/*
 * Volley string request whose POST form carries only the app's API key under "api_key"; each time
 * Volley asks for the body parameters, the key names are logged under the main activity's log tag.
 */
package com.news.read;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.news.read.util.AppLog;

import java.util.HashMap;
import java.util.Map;

class ApiKeyRequest extends com.android.volley.toolbox.StringRequest{

    final MainActivity activity;

    ApiKeyRequest(MainActivity mainActivity,int method, String url, Listener<String> listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = mainActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        // A new map is built on each call, so the form always holds exactly this one entry.
        Map<String,String> postMap = new HashMap<String, String>();
        postMap.put("api_key",AppLog.API_KEY);
        AppLog.log(activity.logTag,"parseQuery == "+postMap.keySet().toString());
        return postMap;
    }

}
