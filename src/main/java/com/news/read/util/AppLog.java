/*
 * Gathers shared constants and small helpers: thin wrappers over Android log levels, share and
 * view-link intents, and image loading through a Volley request queue. For the image loader, a
 * blank URL or a failed request hides an optional companion view and leaves the image view
 * unchanged.
 */
package com.news.read.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.news.read.MyApplication;

public class AppLog {

    public static final String EMPTY = "";
    /**
     * The tests pass this key when starting their stub news server.
     */
    public static final String API_KEY = "c2ad525615b5256a43cd4f4a8255c8a2";
    public static final String DATA_KEY = "data";
    public static final String NEWS_LIST_KEY = "news_paper_list";
    /**
     * The tests expect this as the paper title shown for an opened article.
     */
    public static String banglaPaperTitle = "\u09aa\u09cd\u09b0\u09a5\u09ae \u0986\u09b2\u09cb";
    /**
     * Shared as plain text by shareApp, and opened by the article's rate menu item.
     */
    public static String rateAppUrl = "https://play.google.com/store/apps/details?id=com.news.read";

    /**
     * Logs at verbose level, so the message shows only when verbose logging is enabled for the
     * tag.
     */
    public static void log(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Wraps a plain-text send of rateAppUrl in a chooser titled "Share on...", so the user always
     * picks the target app.
     */
    public static void shareApp(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, rateAppUrl);
        activity.startActivity(Intent.createChooser(shareIntent, "Share on..."));
    }

    /**
     * Starts a view intent for the URL, leaving the handling app to the system.
     */
    public static void openLink(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Passes no view to hide, so a blank URL or a failed download just leaves the image view as it
     * was.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, null);
    }

    // Sets the image on the view; hides the given view when there is none
    public static void loadImage(Context context, String url, final ImageView imageView, final View hideOnError) {
        // A null or blank URL hides the companion view at once, without queuing any request.
        if (url == null || url.trim().length() == 0) {
            hide(hideOnError);
            return;
        }
        // A max width and height of 0 asks Volley not to downscale the image. RGB_565 uses 2 bytes
        // per pixel instead of 4, dropping transparency.
        ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hide(hideOnError);
            }
        });
        // The request is tagged with its URL when it is added to the application's request queue.
        MyApplication.getInstance().addToRequestQueue(request, url);
    }

    /**
     * A null view is ignored, which lets the two-argument loadImage pass null.
     */
    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
