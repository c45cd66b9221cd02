package com.news.read;

import android.app.Application;
import android.text.TextUtils;

public class MyApplication extends Application {

	// Log tag
	private  String defaultTag = MyApplication.class.getSimpleName();

	private static MyApplication instance;
	private com.a.a.r requestQueue;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static synchronized MyApplication getInstance() {
		return instance;
	}

	public com.a.a.r getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = com.a.a.a.p.a(getApplicationContext());
		}
		return requestQueue;
	}

	public <T> void addToRequestQueue(com.a.a.o<T> req, String tag) {
		// set the default tag if tag is empty
		req.a(TextUtils.isEmpty(tag) ? (Object) defaultTag : (Object) tag);

		getRequestQueue().a(req);
	}
}
