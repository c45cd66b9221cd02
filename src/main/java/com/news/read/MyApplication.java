/*
 * Keeps a process-wide reference to the application and a lazily created Volley request queue that
 * activities submit tagged requests to.
 */
package com.news.read;

import android.app.Application;
import android.text.TextUtils;

public class MyApplication extends Application {

	// Log tag
	private  String defaultTag = MyApplication.class.getSimpleName();

	private static MyApplication instance;
	private com.android.volley.RequestQueue requestQueue;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static synchronized MyApplication getInstance() {
		return instance;
	}

	public com.android.volley.RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getApplicationContext());
		}
		return requestQueue;
	}

	/**
	 * A null or empty tag falls back to the class name, so every queued request carries a tag.
	 */
	public <T> void addToRequestQueue(com.android.volley.Request<T> req, String tag) {
		// set the default tag if tag is empty
		req.setTag(TextUtils.isEmpty(tag) ? defaultTag : tag);

		getRequestQueue().add(req);
	}
}
