package com.news.read;

import android.view.View;

class AdHideDelayTask implements Runnable{

    final BaseNewsActivity activity;
    final View view;


    AdHideDelayTask(BaseNewsActivity baseNewsActivity,View view){
        this.activity = baseNewsActivity;
        this.view = view;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new AdHideResetTask(this));
    }
}
