/*
 * Singleton helper that reports whether the device has an active network, using the context held
 * by ResourceManager.
 */
package com.draledex.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.draledex.guessthelogo.ResourceManager;

public class Utilities 
{
	private static final Utilities INSTANCE = new Utilities();
	
	public static Utilities getInstance() {
		return INSTANCE;
	}
	
	public boolean isNetworkConnected()
	{
		boolean isConnected = false;
		
		ConnectivityManager cm =  (ConnectivityManager) ResourceManager.getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE);

	    NetworkInfo ni = cm.getActiveNetworkInfo();

	    // Any non-null active network counts as connected; its connected state is not checked.
	    if (ni != null)
	    {
	    	isConnected = true;
	    }
		
		return isConnected;
	}

}
