// Stand-in for Google Mobile Ads (no registry serves it here): an empty banner view that keeps
// its lifecycle state and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private boolean mPaused;

	public AdView(Context pContext) {
		super(pContext);
	}

	public void setAdUnitId(String pAdUnitId) {
	}

	public void setAdSize(AdSize pAdSize) {
	}

	public void loadAd(AdRequest pAdRequest) {
	}

	public void pause() {
		mPaused = true;
	}

	public void resume() {
		mPaused = false;
	}

	public boolean isPaused() {
		return mPaused;
	}

	public void destroy() {
	}
}
