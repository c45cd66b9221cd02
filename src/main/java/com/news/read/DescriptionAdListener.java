/*
 * Ad listener for the description screen that logs each ad event under the activity's ad tag. When
 * an ad opens, the stored interstitial count is reset to the activity's interstitialCount if it
 * has reached adThreshold.
 */
package com.news.read;

import com.news.read.util.AppLog;
import com.news.read.util.PrefsHelper;

class DescriptionAdListener extends com.google.android.gms.ads.AdListener{

    final NewsDescriptionWebActivity activity;

    DescriptionAdListener(NewsDescriptionWebActivity newsDescriptionWebActivity){
        this.activity = newsDescriptionWebActivity;
    }

    @Override
    public void onAdOpened() {
        AppLog.log(activity.adTag,"onAdOpened");
        super.onAdOpened();
        // The reset happens only at or above the threshold; below it the stored count is left as
        // it was.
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
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        AppLog.log(activity.adTag,"onAdOpened");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AppLog.log(activity.adTag, "onAdClosed");
    }

}
