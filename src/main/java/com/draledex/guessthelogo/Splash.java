/*
 * Shows the splash screen: a background, a ring spinning one way, a center piece spinning the
 * other way, a pulsing glow and four side icons. After five seconds it asks the scene manager to
 * show the main menu. Everything is built in onLoadScene from regions of the splash texture pack,
 * looked up by the packerds splash indices, through the inherited rm and sm references. The other
 * lifecycle hooks do nothing, and callers reach one shared instance through getInstance.
 */
package com.draledex.guessthelogo;

import android.view.KeyEvent;

import com.draledex.guessthelogo.packerds.splash;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class Splash extends ManagedScene {
	// ===========================================================
	// Fields
	// ===========================================================
	private Sprite circleLogo, bgSprite, loadingCenter, centerGlow;
	private RotationAtModifier rotationCircle, rotationCenter;
	private SequenceEntityModifier seqModifier;
	private LoopEntityModifier loopRotation, loopGlow, loopCenter;
	private AlphaModifier alphaIn, alphaOut;
	private Sprite picasa, rss, comments, orkut;

	// ===========================================================
	// Constructors
	// ===========================================================

	private static final Splash INSTANCE = new Splash();

	public static Splash getInstance() {
		return INSTANCE;
	}

	/**
	 * Returning false leaves every key event unhandled by this scene.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public Splash() {
		// Touch areas and the scene touch listener are bound on action down, and touch areas also
		// on move, so later events of a gesture go to the entity it first touched.
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public void onLoadScene() {
		this.bgSprite = new Sprite(0, 0,
				rm.mSplashTexturePackTextureRegionLibrary.get(splash.BG_ID),
				this.rm.engine.getVertexBufferObjectManager());

		this.loadingCenter = new Sprite(
				363.5f,
				202.5f,
				rm.mSplashTexturePackTextureRegionLibrary
						.get(splash.CHROME_LOADING_2_ID),
				this.rm.engine.getVertexBufferObjectManager());
		this.centerGlow = new Sprite(
				334.5f,
				174.5f,
				rm.mSplashTexturePackTextureRegionLibrary
						.get(splash.CHROME_GLOW_ID),
				this.rm.engine.getVertexBufferObjectManager());

		this.circleLogo = new Sprite(236f, 76f,
				rm.mSplashTexturePackTextureRegionLibrary.get(splash.LOADING_SCREEN_ID),
				this.rm.engine.getVertexBufferObjectManager());
		this.picasa = new Sprite(689f, 116f,
				rm.mSplashTexturePackTextureRegionLibrary
						.get(splash.PICASA_ID),
				this.rm.engine.getVertexBufferObjectManager());
		this.rss = new Sprite(689f, 331f,
				rm.mSplashTexturePackTextureRegionLibrary.get(splash.RSS_ID),
				this.rm.engine.getVertexBufferObjectManager());
		this.comments = new Sprite(32f, 116f,
				rm.mSplashTexturePackTextureRegionLibrary
						.get(splash.COMMENTS_ID),
				this.rm.engine.getVertexBufferObjectManager());
		this.orkut = new Sprite(32f, 331f,
				rm.mSplashTexturePackTextureRegionLibrary.get(splash.ORKUT_ID),
				this.rm.engine.getVertexBufferObjectManager());
		// Attach order is draw order: the background goes first so all else renders over it, and
		// the ring is drawn above the center and the glow.
		this.attachChild(bgSprite);
		this.attachChild(loadingCenter);
		this.attachChild(centerGlow);
		this.attachChild(circleLogo);

		this.attachChild(comments);
		this.attachChild(rss);
		this.attachChild(picasa);
		this.attachChild(orkut);

		// The glow fades from full alpha to zero over 0.5 s, then back to full over 0.5 s, so one
		// pulse lasts one second before the loop repeats it.
		alphaIn = new AlphaModifier(0.5f, 1.0f, 0.0f);
		alphaOut = new AlphaModifier(0.5f, 0.0f, 1.0f);

		seqModifier = new SequenceEntityModifier(alphaIn, alphaOut);
		this.loopGlow = new LoopEntityModifier(seqModifier);

		// Each pivot is half the sprite's width and height, which is its own center in local
		// coordinates; both take 1.5 s per turn, the ring going 0 to 360 degrees and the center
		// 360 to 0, so they turn in opposite directions.
		this.rotationCircle = new RotationAtModifier(1.5f, 0, 360,
				circleLogo.getWidth() / 2, circleLogo.getHeight() / 2);
		this.rotationCenter = new RotationAtModifier(1.5f, 360, 0,
				loadingCenter.getWidth() / 2, loadingCenter.getHeight() / 2);
		// A LoopEntityModifier built without a count repeats its modifier without end.
		this.loopRotation = new LoopEntityModifier(rotationCircle);
		this.loopCenter = new LoopEntityModifier(rotationCenter);

		circleLogo.registerEntityModifier(loopRotation);
		centerGlow.registerEntityModifier(loopGlow);
		loadingCenter.registerEntityModifier(loopCenter);

		// Switch to the main menu after the splash has been shown for 5 seconds
		this.registerUpdateHandler(new TimerHandler(5, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// The timer was built without auto-reset, so this switch fires once.
				sm.showScene(MainMenu.getInstance());
			}
		}));

	}

	@Override
	public void onShowScene() {

	}

	@Override
	public void onHideScene() {

	}

	@Override
	public void onUnloadScene() {

	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {

	}

}
