package com.news.read;

import com.news.read.util.AppLog;

// Logs the server response and parses it off the main thread.
class NewsResponseListener implements com.a.a.u<String> {

	final MainActivity activity;

	NewsResponseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String response) {
		
		AppLog.info(activity.serverResponseTag, "response === " + response);

		new Thread(new CountryParseTask(this, response)).start();
	}

}
