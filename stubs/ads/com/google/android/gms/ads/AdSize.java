// Stand-in for the Google Mobile Ads library (not served here): it never has an ad, so the app runs on without ads.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
