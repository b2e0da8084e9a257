/*
 * Hosts an AndEngine game in fixed landscape with an 800x480 design camera, and layers a banner
 * ad, an icmain overlay and a social-button panel above the render surface. onCreate wires
 * preferences, fonts and an interstitial ad before the engine asks for resources.
 * onCreateResources then sets up the ResourceManager singleton and loads splash assets.
 * onCreateScene shows Splash through SceneManager, and onPopulateScene schedules the full resource
 * load one second later. The back key goes to the current scene, and the ad view follows the
 * activity's pause, resume and destroy calls.
 */
package com.draledex.guessthelogo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.draledex.managers.FontManager;
import com.draledex.managers.SharedPrefrenceManager;
import com.draledex.utilities.AppConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.elvevia.crazy.logo.quiz.R;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity {
	/**
	 * Design resolution used by the camera in onCreateEngineOptions and handed to
	 * ResourceManager.setup, so game coordinates are laid out in this 800x480 space.
	 */
	static float DESIGN_SCREEN_WIDTH_PIXELS = 800;
	static float DESIGN_SCREEN_HEIGHT_PIXELS = 480;
	static float DESIGN_SCREEN_WIDTH_INCHES = 4.472441f;
	static float DESIGN_SCREEN_HEIGHT_INCHES = 2.805118f;
	static float MIN_WIDTH_PIXELS = 320;

	static float MIN_HEIGHT_PIXELS = 240;
	static float MAX_WIDTH_PIXELS = 1600;

	// @formatter:off
	static float MAX_HEIGHT_PIXELS = 960;
	public float actualScreenHeightInches, actualScreenWidthInches;
	DisplayMetrics displayMetrics;
	public float cameraWidth, cameraHeight;

	final String TAG = "TanC";
	// Request code to use when launching the resolution activity
	private static final int RC_RESOLVE = 5000;
	// Request code to use when showing/hiding the Achievement UI
	private static final int RC_UNUSED = 5001;
	// Request code to use when launching the sign-in activity
	private static final int RC_SIGN_IN = 9001;

	private SharedPrefrenceManager mPrefrenceManager;

	public static final String APPURL = "https://play.google.com/store/apps/details?id=";
	public static final String SHARE_LINK = "I am playing this Android game. You can get it free from Play Store and Compete with me. "
			+ APPURL;
	public static final String FACEBOOK_PAGE = "https://social.example/studio-page";
	public static final String GOOGLE_PAGE = "https://profiles.example/100000000000000000000";

	// @formatter:on

	private boolean mResolvingConnectionFailure;
	// Has the user clicked the sign-in button?
	private boolean mSignInClicked;
	// Automatically start the sign-in flow when the Activity starts
	private boolean mAutoStartSignInFlow = true;

	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private FontManager mFontManager;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// FillResolutionPolicy stretches the 0..800 by 0..480 camera area over the whole surface,
		// so the game always fills the screen whatever its aspect ratio.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), new Camera(0, 0, DESIGN_SCREEN_WIDTH_PIXELS, DESIGN_SCREEN_HEIGHT_PIXELS));
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getRenderOptions().setDithering(true);
		engineOptions.getRenderOptions().setMultiSampling(true);
		// SCREEN_ON keeps the display awake while the game runs.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return engineOptions;
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		// Kept in a field because onCreateResources passes it, with mFontManager, to
		// ResourceManager.setup.
		mPrefrenceManager = new SharedPrefrenceManager(this);
		// The file is private to this app. A single editor is created here and kept on
		// ResourceManager for later writes.
		ResourceManager.getInstance().appRatingAndScorePreference = getApplicationContext().getSharedPreferences(
				AppConstants.MY_PREFS, MODE_PRIVATE);
		ResourceManager.getInstance().editor = ResourceManager.getInstance().appRatingAndScorePreference.edit();

		mFontManager = new FontManager(this);
		// A font loading failure is only printed; mFontManager is still handed to ResourceManager
		// later.
		try {
			mFontManager.initializeAndLoadFonts();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");

		// Set up the interstitial ad unit
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// Both counter and loadAfterOver start at 1, so this first call requests an interstitial
		// at once.
		loadAd();
	}

	public int counter = 1;
	public int loadAfterOver = 1;
	private InterstitialAd interstitial;
	public boolean isChartBoost = true;

	/**
	 * Requests an interstitial only when counter reaches loadAfterOver, then resets the count.
	 * With loadAfterOver = 1 every call loads: counter 1 matches, becomes 0, then 1 again. With
	 * loadAfterOver = 3 the count goes 1, 2, 3, so only the third and sixth calls load.
	 */
	public void loadAd() {
		if (counter == loadAfterOver) {
			counter = 0;
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
			// Flips on every request; starting from true it reads false after the first load.
			isChartBoost = !isChartBoost;
		}
		counter++;
	}

	/**
	 * Shows the ad only if one has finished loading; otherwise the call does nothing and nothing
	 * is queued.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	public View socialPanel;

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		final FrameLayout frameLayout = new FrameLayout(this);

		FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);

		adView = new AdView(this);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.setAdSize(AdSize.BANNER);
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);
		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// Converts 50dp to pixels for the current density, e.g. density 2.0 gives 100px and a top
		// margin of 50px.
		int heightOfAd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
				getResources().getDisplayMetrics());
		adViewLayoutParams.topMargin = heightOfAd / 2;
		AdRequest _adRequest = new AdRequest.Builder().build();
		adView.loadAd(_adRequest);

		// A fresh render surface is bound to mEngine here. The frame layout set below becomes the
		// content view, with children stacked in add order: game surface, banner, icmain overlay,
		// then the social panel on top.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;

		frameLayout.addView(this.mRenderSurfaceView, layoutParams);
		frameLayout.addView(adView, adViewLayoutParams);
		/* Add the overlay layouts above the render surface. */
		View childview = getLayoutInflater().inflate(R.layout.icmain, null);
		frameLayout.addView(childview);

		socialPanel = getLayoutInflater().inflate(R.layout.social, null);

		frameLayout.addView(socialPanel);

		this.setContentView(frameLayout, frameLayoutParams);
		// Must follow setContentView, because the findViewById calls inside only find the buttons
		// once the frame layout holding the social panel is installed.
		setSocialPanel(frameLayout);
		try {
			// Hides this activity's social panel during the splash. Any exception is printed, and
			// the panel keeps the visibility it was inflated with.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					socialPanel.setVisibility(View.INVISIBLE);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private AdView adView;

	/**
	 * Attaches click handlers to the three buttons of the inflated social layout; each starts
	 * another activity through an intent.
	 */
	public void setSocialPanel(FrameLayout frameLayout) {
		findViewById(R.id.imgfb).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// ACTION_VIEW on the page URI lets whatever app handles it open the page.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_PAGE));

				startActivity(browserIntent);
			}
		});
		findViewById(R.id.imggplus).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PAGE));

				startActivity(browserIntent);

			}
		});
		findViewById(R.id.imgshare).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "I found a cool Puzzle game";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
				// The package name is appended to SHARE_LINK, so the shared text ends with this
				// app's store URL.
				sharingIntent.putExtra(Intent.EXTRA_TEXT, SHARE_LINK + getPackageName());
				// The chooser lets the user pick the sharing app each time.
				startActivity(Intent.createChooser(sharingIntent, "Share via"));

			}
		});

	}

	@Override
	public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Splash resources are loaded before the callback reports completion, so they are ready
		// when onCreateScene shows Splash.
		ResourceManager.getInstance().setup(mEngine, this, DESIGN_SCREEN_WIDTH_PIXELS, DESIGN_SCREEN_HEIGHT_PIXELS,
				mPrefrenceManager, mFontManager);
		ResourceManager.getInstance().loadSplashResources();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// Splash is both made current in SceneManager and returned to the engine as its first
		// scene.
		SceneManager.getInstance().showScene(Splash.getInstance());
		pOnCreateSceneCallback.onCreateSceneFinished(Splash.getInstance());
	}

	@Override
	public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// One-shot timer: after one second it unregisters itself so it never fires again, then
		// loads the remaining resources while Splash is showing.
		this.mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				MainActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourceManager.getInstance().loadResources();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {

		// Only a back-key press is forwarded. The current scene's onKeyDown decides whether the
		// event is consumed, so mCurrentScene must be set by then. Other keys get the default
		// handling.
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			return SceneManager.getInstance().mCurrentScene.onKeyDown(pKeyCode, pEvent);
		}
		return super.onKeyDown(pKeyCode, pEvent);

	}

	@Override
	protected void onPause() {
		// adView is only assigned in onSetContentView, so lifecycle calls check it for null first.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
		try {
			// Any exception from reading or submitting the high score is swallowed, so resuming
			// carries on.
			SubmitScore(ResourceManager.getInstance().mPrefrenceManager.getHighScore(AppConstants.HIGH_SCORE));
		} catch (Exception e) {
		}
		runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}

	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	protected void onStart() {
		super.onStart();
		Log.d(TAG, "onStart(): connecting");
	}

	public void onShowAchievementsRequested() {

	}

	public void onShowLeaderboardsRequested() {
		// Submits a score of 0.
		SubmitScore(0);
	}

	protected void onStop() {
		super.onStop();

		Log.d(TAG, "onStop(): disconnecting");

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the sign-in request code resets the sign-in flags; other results are left to the
		// superclass.
		if (requestCode == RC_SIGN_IN) {
			mSignInClicked = false;
			mResolvingConnectionFailure = false;
		}
	}

	public void SubmitScore(int score) {
	}

}
