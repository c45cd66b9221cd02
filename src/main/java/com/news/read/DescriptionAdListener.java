package com.news.read;

import com.news.read.util.AppLog;
import com.news.read.util.PrefsHelper;

class DescriptionAdListener extends com.google.android.gms.ads.AdListener{

    final NewsDescriptionWebActivity activity;

    DescriptionAdListener(NewsDescriptionWebActivity newsDescriptionWebActivity){
        this.activity = newsDescriptionWebActivity;
    }

    @Override
    public void a() {
        AppLog.log(activity.adTag,"onAdOpened");
        super.a();
        if(PrefsHelper.getInterstitialCount(activity.activity) >= activity.adThreshold){
            PrefsHelper.setInterstitialCount(activity.activity, activity.interstitialCount);
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        AppLog.log(activity.adTag,"onAdFailedToLoad"+i);
    }

    @Override
    public void b() {
        super.b();
        AppLog.log(activity.adTag,"onAdOpened");
    }

    @Override
    public void c() {
        super.c();
        AppLog.log(activity.adTag, "onAdClosed");
    }

}
