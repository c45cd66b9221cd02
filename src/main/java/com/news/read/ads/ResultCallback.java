/*
 * Callback that hands back one result of any type as Object.
 */
package com.news.read.ads;

public interface ResultCallback {
	 void onResult(Object object);	 
}
