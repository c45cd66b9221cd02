/*
 * Runs when the Handler delay set up in BaseNewsActivity ends and forwards the activity and view
 * to StatusHideUiTask on the UI thread.
 */
package com.news.read;

import android.view.View;

class StatusHideDelayTask implements Runnable{

    final BaseNewsActivity activity;
    final View view;


    StatusHideDelayTask(BaseNewsActivity baseNewsActivity,View view){
        this.activity = baseNewsActivity;
        this.view = view;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new StatusHideUiTask(this));
    }
}
