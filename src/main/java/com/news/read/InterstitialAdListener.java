/*
 * Listener for interstitials loaded by BaseNewsActivity. On open, it writes adLimit to the stored
 * ad show count whenever that count is at or above adShowCount. Other events only call the base
 * class.
 */
package com.news.read;

import com.news.read.util.PrefsHelper;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener{

    final BaseNewsActivity activity;

    InterstitialAdListener(BaseNewsActivity baseNewsActivity) {
        this.activity = baseNewsActivity;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        // Compares the stored count, not the field, with adShowCount; below it nothing changes.
        if(PrefsHelper.getAdShowCount(activity) >= activity.adShowCount){
            PrefsHelper.setAdShowCount(activity,activity.adLimit);
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

}
