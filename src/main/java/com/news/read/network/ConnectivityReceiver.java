/*
 * Turns each connectivity-change broadcast into a state code and reports it to the monitor's
 * attached listener. Only the connected state is also passed on to the category fragments.
 */
package com.news.read.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class ConnectivityReceiver extends BroadcastReceiver {
	final ConnectivityMonitor monitor;

	ConnectivityReceiver(ConnectivityMonitor monitor) {
		this.monitor = monitor;
	}

	// state codes: 0 disconnected, 1 connecting, 2 disconnecting, 3 connected
	@Override
	public void onReceive(Context context, Intent intent) 
	{

		
		// Reads the NetworkInfo extra from the intent.
		NetworkInfo info=intent.getExtras().getParcelable(ConnectivityManager.EXTRA_NETWORK_INFO);
		NetworkInfo.State state = info.getState();
		
		// SUSPENDED and UNKNOWN states match no branch, so they produce no callback.
		if(state==NetworkInfo.State.CONNECTING)
		{
			monitor.listener.onConnectionState(1);
		}
		else if(state==NetworkInfo.State.CONNECTED)
		{
			monitor.listener.onConnectionState(3);
			monitor.broadcastStatus(3);
		}
		else if(state==NetworkInfo.State.DISCONNECTED)
		{
			monitor.listener.onConnectionState(0);
		}
		else if(state==NetworkInfo.State.DISCONNECTING)
		{
			monitor.listener.onConnectionState(2);
		}
	}
}
