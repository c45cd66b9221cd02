/*
 * Shows or hides an ad container as Google Mobile Ads reports ad lifecycle events. The container
 * becomes visible when an ad loads or opens, and is removed from the layout when loading fails or
 * the ad closes.
 */
package com.news.read.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.news.read.util.AppLog;

public class BannerAdListener extends AdListener
{

	private Context context;
	private LinearLayout adContainer;
	private String tag="AddListener";

	public BannerAdListener(Context context, LinearLayout adContainer)
	{
		super();
		this.context = context;
		this.adContainer = adContainer;

		AppLog.debug(tag, "AddListener called....()");
	}

	@Override
	public void onAdLoaded()
	{
		adContainer.setVisibility(View.VISIBLE);
		AppLog.debug(tag, "onAdLoaded()");
	}

	@Override
	public void onAdFailedToLoad(int errorCode) 
	{
		// GONE rather than INVISIBLE, so the empty container takes no space in the layout.
		adContainer.setVisibility(View.GONE);

		AppLog.debug(tag, "onAdFailedToLoad()");

	}

	@Override
	public void onAdOpened() {
		AppLog.debug(tag, "onAdOpened()");
		adContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdClosed() 
	{
		AppLog.debug(tag, "onAdClosed()");
		adContainer.setVisibility(View.GONE);
	}

	@Override
	public void onAdLeftApplication() 
	{
		AppLog.debug(tag, "onAdLeftApplication()");
	}  
}
