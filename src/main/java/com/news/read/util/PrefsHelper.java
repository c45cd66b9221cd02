/*
 * Static getters and setters over one private SharedPreferences file named news_read_prefs, where
 * each pair reads and writes one fixed key. Unset counters read as 0, so a counter that was never
 * stored looks the same as one set to zero. Unset strings read as null. Every write goes through
 * apply(), which changes the in-memory value at once and saves to disk in the background, so a
 * following read sees the new value even before the save finishes.
 */
package com.news.read.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("news_read_prefs", Context.MODE_PRIVATE);
    }

    private static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    private static void putInt(Context context, String key, int value) {
        // One editor is opened for each value, so storing several keys at once means several
        // separate apply() calls.
        prefs(context).edit().putInt(key, value).apply();
    }

    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getLaunchCount(Context context) { return getInt(context, "launch_count"); }
    /**
     * This overwrites the stored value. Counting up means reading with the getter, adding, then
     * calling this setter.
     */
    public static void setLaunchCount(Context context, int count) { putInt(context, "launch_count", count); }
    public static int getAdCounter(Context context) { return getInt(context, "ad_counter"); }
    public static void setAdCounter(Context context, int count) { putInt(context, "ad_counter", count); }
    public static int getAdShowCount(Context context) { return getInt(context, "ad_show_count"); }
    public static void setAdShowCount(Context context, int count) { putInt(context, "ad_show_count", count); }
    public static int getInterstitialCount(Context context) { return getInt(context, "interstitial_count"); }
    public static void setInterstitialCount(Context context, int count) { putInt(context, "interstitial_count", count); }
    public static int getDetailViewCount(Context context) { return getInt(context, "detail_view_count"); }
    public static void setDetailViewCount(Context context, int count) { putInt(context, "detail_view_count", count); }

    /**
     * Returns null until a country is set, so callers must handle a missing choice.
     */
    public static String getCountry(Context context) { return prefs(context).getString("country", null); }
    public static void setCountry(Context context, String country) { putString(context, "country", country); }
    /**
     * The detected country has its own key, separate from country, so setting one leaves the other
     * unchanged.
     */
    public static String getDetectedCountry(Context context) { return prefs(context).getString("detected_country", null); }
    public static void setDetectedCountry(Context context, String country) { putString(context, "detected_country", country); }
    public static void setLanguage(Context context, String language) { putString(context, "language", language); }
}
