/*
 * Process-wide singleton that registers a connectivity-change receiver and holds the one listener
 * that the receiver notifies. A connected event also reaches each category fragment through
 * broadcastStatus. Call attach before broadcasts arrive, because the receiver reads the listener
 * field directly. Pair register and unregister with the same context.
 */
package com.news.read.network;

import android.content.Context;
import android.content.IntentFilter;

import com.news.read.ads.ConnectionStateListener;
import com.news.read.category.EconomicsNewsFragment;
import com.news.read.category.EducationNewsFragment;
import com.news.read.category.InternationalNewsFragment;
import com.news.read.category.TechnologyFragment;
import com.news.read.category.EntertainmentNewsFragment;
import com.news.read.category.SportsNewsFragment;
import com.news.read.category.TopNewsFragment;

public class ConnectivityMonitor
{
	private Context context;
	/**
	 * Package-private, so ConnectivityReceiver reads it directly. It is cleared only when
	 * unregister is called with the context that was attached.
	 */
	ConnectionStateListener listener;
	private String tag="BroadCastReceiverStorage";

	private ConnectivityReceiver receiver;

	private static ConnectivityMonitor instance = null;

	private ConnectivityMonitor() {}

	public static ConnectivityMonitor getInstance() {

		// The lock is taken only while no instance exists, and the second check inside the lock
		// keeps two racing threads from each creating one.
		if (instance == null) 
		{
			synchronized (ConnectivityMonitor.class) 
			{
				if (instance == null) 
					instance = new ConnectivityMonitor();
			}
		}
		return instance;
	}


	public void attach(Context context, ConnectionStateListener listener) {
		this.context = context;
		this.listener = listener;

	}

	public void register(Context context) {

		if(receiver==null)
		{
			// One receiver object is created lazily and then reused for every later register call.
			receiver=new ConnectivityReceiver(this);
		}

		IntentFilter filter = new IntentFilter(); 
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE"); 
		context.registerReceiver(receiver, filter);
	}

	public void unregister(Context context) {
		// A different context leaves the attached listener in place but still has its receiver
		// unregistered.
		if (this.context == context) {
			this.context = null;
			this.listener = null;
		}

		// Exceptions from unregisterReceiver, such as a receiver that was never registered with
		// this context, are ignored.
		try{

			if(receiver!=null){
				context.unregisterReceiver(receiver);
			}
		}catch (Exception e) {
		}
	}

	// forwards the state to every category fragment that currently exists
	void broadcastStatus(int status)
	{
		if(TopNewsFragment.getInstance()!=null)
		{
			TopNewsFragment.getInstance().onConnectionState(status);	
		}
		
		if(SportsNewsFragment.getInstance()!=null)
		{
			SportsNewsFragment.getInstance().onConnectionState(status);	
		}
		if(InternationalNewsFragment.getInstance()!=null)
		{
			InternationalNewsFragment.getInstance().onConnectionState(status);	
		}
		if(EconomicsNewsFragment.getInstance()!=null)
		{
			EconomicsNewsFragment.getInstance().onConnectionState(status);	
		}
		if(EducationNewsFragment.getInstance()!=null)
		{
			EducationNewsFragment.getInstance().onConnectionState(status);	
		}
		if(EntertainmentNewsFragment.getInstance()!=null)
		{
			EntertainmentNewsFragment.getInstance().onConnectionState(status);	

		}
		if(TechnologyFragment.getInstance()!=null)
		{
			TechnologyFragment.getInstance().onConnectionState(status);	

		}
	}


}
