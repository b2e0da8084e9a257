// Stand-in for Google Mobile Ads (no registry serves it here): no network, no ads served.
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
