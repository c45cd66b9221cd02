/*
 * Callback that receives an integer connection-state code on each network change.
 */
package com.news.read.ads;

public interface ConnectionStateListener {
	 void onConnectionState(int state);	 
}
