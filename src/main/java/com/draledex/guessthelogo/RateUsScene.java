/*
 * Shows a rate-the-app panel centred over a background, with two buttons that each follow one
 * touch and have a hidden pressed image attached as a child. Releasing inside the rate button
 * while the network is connected records in preferences that the user rated, opens the store page
 * with an ACTION_VIEW intent and moves on to the game end scene. Without a connection it shows a
 * short toast instead. Releasing inside the later button goes straight to the game end scene
 * without recording anything. The back key is swallowed, so the panel can only be left through one
 * of the two buttons.
 */
package com.draledex.guessthelogo;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Toast;

import com.draledex.guessthelogo.packerds.rateus_scene;
import com.draledex.utilities.AppConstants;
import com.draledex.utilities.Utilities;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class RateUsScene extends ManagedScene {

	/**
	 * Built once at class load and shared through getInstance.
	 */
	private static final RateUsScene INSTANCE = new RateUsScene();

	private Sprite btnRateUs, btnLater, rateUsScreen, bgSprite, btnRateUsPressed,
			btnLaterPressed;

	/**
	 * Scene coordinates of the latest touch, x then y, shared by both button handlers and replaced
	 * on every event.
	 */
	private float[] coordinates;

	public static RateUsScene getInstance() {

		return INSTANCE;
	}

	public RateUsScene() {
		super();

		// With binding on action down, the button that got the down keeps receiving that gesture's
		// move and up events even outside its bounds, which the handlers below use to reset the
		// pressed image.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);

	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
	}

	@Override
	public void onLoadScene() {
		bgSprite = new Sprite(0, 0,
				this.rm.mRateUsSceneTexturePackTextureRegionLibrary.get(rateus_scene.BG_ID),
				this.rm.engine.getVertexBufferObjectManager());
		rateUsScreen = new Sprite(0, 0,
				this.rm.mRateUsSceneTexturePackTextureRegionLibrary.get(rateus_scene.RATE_US_ID),
				this.rm.engine.getVertexBufferObjectManager());
		// Centres rateUsScreen over the background. For example, an 800 by 480 background with a
		// 400 by 200 panel places it at 200, 140.
		rateUsScreen.setPosition(bgSprite.getWidth() / 2 - rateUsScreen.getWidth() / 2,
				bgSprite.getHeight() / 2 - rateUsScreen.getHeight() / 2);

		btnRateUsPressed = new Sprite(
				0,
				0,
				this.rm.mRateUsSceneTexturePackTextureRegionLibrary.get(rateus_scene.RATE_US_BTN_PRESSED_ID),
				this.rm.engine.getVertexBufferObjectManager());
		// Hidden until a down touch; as a child at 0, 0 it lies exactly over the rate button.
		btnRateUsPressed.setVisible(false);

		// Both buttons sit at y 350, with the rate button at x 182 and the later button at x 438.
		btnRateUs = new Sprite(182, 350,
				this.rm.mRateUsSceneTexturePackTextureRegionLibrary.get(rateus_scene.RATE_US_BTN_ID),
				this.rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The converted point is compared with getX and getY, which are scene positions
				// because the button is a direct child of the scene.
				coordinates = convertLocalToSceneCoordinates(pTouchAreaLocalX,
						pTouchAreaLocalY);

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					if (coordinates[0] < btnRateUs.getX()
							|| coordinates[0] > btnRateUs.getX()
									+ btnRateUs.getWidth()
							|| coordinates[1] < btnRateUs.getY()
							|| coordinates[1] > btnRateUs.getY()
									+ btnRateUs.getHeight()) {
						btnRateUsPressed.setVisible(false);
						btnRateUs.setVisible(true);
					}
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					btnRateUsPressed.setVisible(true);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Only a release strictly inside the rectangle acts; one on or outside an edge
					// only resets the button's images.
					if (coordinates[0] > btnRateUs.getX()
							&& coordinates[0] < btnRateUs.getX()
									+ btnRateUs.getWidth()
							&& coordinates[1] > btnRateUs.getY()
							&& coordinates[1] < btnRateUs.getY()
									+ btnRateUs.getHeight()) {
						if (Utilities.getInstance().isNetworkConnected()) {
							// commit writes the flag synchronously, so it is saved before the
							// store activity is started and the scene changes.
							rm.editor.putBoolean(AppConstants.RATE_US, true);
							rm.editor.commit();
							Uri uri = Uri
									.parse("https://play.google.com/store/apps/details?id=com.example.app");
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							rm.context.startActivity(intent);
							sm.showScene(GameEndScene.getInstance());
						} else {
							// A Toast has to be shown from the UI thread, so it is posted with
							// runOnUiThread.
							rm.context.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(
											rm.context.getApplicationContext(),
											"Unable to submit score. Please check your network connectivity!",
											Toast.LENGTH_SHORT).show();
								}
							});
						}
					} else {
						btnRateUsPressed.setVisible(false);
						btnRateUs.setVisible(true);
					}
				}
				// Returning true consumes every touch on the button, whatever its action.
				return true;
			}
		};

		btnLaterPressed = new Sprite(
				0,
				0,
				this.rm.mRateUsSceneTexturePackTextureRegionLibrary.get(rateus_scene.MAYBE_LATER_BTN_PRESSED_ID),
				this.rm.engine.getVertexBufferObjectManager());
		btnLaterPressed.setVisible(false);

		// Handles touches like the rate button, but a release inside only shows the game end
		// scene.
		btnLater = new Sprite(438, 350,
				this.rm.mRateUsSceneTexturePackTextureRegionLibrary.get(rateus_scene.MAYBE_LATER_BTN_ID),
				this.rm.engine.getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				coordinates = convertLocalToSceneCoordinates(pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					if (coordinates[0] < btnLater.getX()
							|| coordinates[0] > btnLater.getX()
									+ btnLater.getWidth()
							|| coordinates[1] < btnLater.getY()
							|| coordinates[1] > btnLater.getY()
									+ btnLater.getHeight()) {
						btnLaterPressed.setVisible(false);
						btnLater.setVisible(true);
					}
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					btnLaterPressed.setVisible(true);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (coordinates[0] > btnLater.getX()
							&& coordinates[0] < btnLater.getX()
									+ btnLater.getWidth()
							&& coordinates[1] > btnLater.getY()
							&& coordinates[1] < btnLater.getY()
									+ btnLater.getHeight()) {
						sm.showScene(GameEndScene.getInstance());
					} else {
						btnLaterPressed.setVisible(false);
						btnLater.setVisible(true);
					}
				}
				return true;
			}
		};

		// Attach order sets draw order: background, then the panel, then the buttons with their
		// pressed images over them.
		attachChild(bgSprite);

		attachChild(rateUsScreen);

		attachChild(btnRateUs);
		btnRateUs.attachChild(btnRateUsPressed);
		attachChild(btnLater);
		btnLater.attachChild(btnLaterPressed);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {

			// The back key's down action is consumed with no effect; other keys, and the back
			// key's up action, return false.
			handled = true;
		}
		return handled;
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

}
