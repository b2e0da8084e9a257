// Stand-in for Google Mobile Ads (no registry serves it here): no network, no ads served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	public static void initialize(Context pContext, String pApplicationCode) {
	}
}
