package com.news.read;

import com.news.read.util.AppLog;

// Logs the server response and parses it off the main thread.
class NewsResponseListener implements com.android.volley.Response.Listener<String> {

	final MainActivity activity;

	NewsResponseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		
		AppLog.info(activity.serverResponseTag, "response === " + response);

		// Each response starts its own thread; CountryParseTask gets this listener and the raw
		// body.
		new Thread(new CountryParseTask(this, response)).start();
	}

}
