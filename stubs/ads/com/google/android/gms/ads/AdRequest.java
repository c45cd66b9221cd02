// Stand-in for the Google Mobile Ads library (not served here): it never has an ad, so the app runs on without ads.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
