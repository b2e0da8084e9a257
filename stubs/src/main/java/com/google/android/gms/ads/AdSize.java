// Stand-in for Google Mobile Ads (no registry serves it here): no network, no ads served.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
