package com.news.read;

import com.a.a.t;
import com.a.a.u;
import com.news.read.util.AppLog;

import java.util.HashMap;
import java.util.Map;

class ApiKeyRequest extends com.a.a.a.o{

    final MainActivity activity;

    ApiKeyRequest(MainActivity mainActivity,int method, String url, u listener, t errorListener) {
        super(method, url, listener, errorListener);
        this.activity = mainActivity;
    }

    @Override
    protected Map<String, String> l() {
        Map<String,String> postMap = new HashMap<String, String>();
        postMap.put("api_key",AppLog.API_KEY);
        AppLog.log(activity.logTag,"parseQuery == "+postMap.keySet().toString());
        return postMap;
    }

}
