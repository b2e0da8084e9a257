/*
 * Shows the mode picker: a background, a centred header and two buttons, each with a hidden
 * pressed-state sprite attached as its child, after which both buttons slide up with an elastic
 * ease following a short delay. Each button follows one touch through down, move and up. A release
 * inside its bounds sets the shared hard-mode flag, swaps menu music for gameplay music when sound
 * is on, and shows the gameplay scene. The back key first dismisses any child scene, otherwise it
 * returns to the main menu. All sprites are built in onLoadScene on the single eagerly created
 * instance.
 */
package com.draledex.guessthelogo;

import android.view.KeyEvent;
import android.view.View;

import com.draledex.guessthelogo.packerds.mode_selection_scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class ModeSelectionScene extends ManagedScene {

	/**
	 * Built once when the class loads and shared by every caller, so the sprites and coordinates
	 * below belong to this one scene.
	 */
	private static final ModeSelectionScene INSTANCE = new ModeSelectionScene();

	private Sprite bgSprite, header, btnNormalModePressed, btnHardModePressed;
	private Sprite btnNormalMode, btnHardMode;
	/**
	 * Scene coordinates of the latest touch, x then y; both button handlers overwrite it on every
	 * event, so it holds only the most recent touch.
	 */
	float[] coordinates;

	public static ModeSelectionScene getInstance() {

		return INSTANCE;
	}

	public ModeSelectionScene() {
		super();

		// With binding on action down, the touch area that received a down keeps getting the move
		// and up events of that gesture even after the finger leaves it; the button handlers rely
		// on this to notice a drag off the button and to reset it on release.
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
		try {
			// socialPanel is an Android view, so the change is posted with runOnUiThread, because
			// Android views may only be changed on the UI thread.
			ResourceManager.getInstance().context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// In this action We set visibility to social buttons.
					ResourceManager.getInstance().context.socialPanel.setVisibility(View.VISIBLE);
				}
			});
		} catch (Exception e) {
			// A failure here is only printed, and loading of the scene carries on.
			e.printStackTrace();
		}
		// Sound & music
		if (rm.mPrefrenceManager.isSoundON()) {
			// soundMainMenu records that menu music is now playing; with sound off both music
			// flags are cleared instead.
			gm.soundMainMenu = true;
			rm.musicMainMenu.play();
			rm.musicMainMenu.setLooping(true);
		} else {
			gm.soundGamePlay = false;
			gm.soundMainMenu = false;
		}
		bgSprite = new Sprite(0, 0,
				rm.mModeSelectionTexturePackTextureRegionLibrary.get(mode_selection_scene.BG_ID),
				rm.engine.getVertexBufferObjectManager());
		header = new Sprite(0, 0,
				rm.mModeSelectionTexturePackTextureRegionLibrary.get(mode_selection_scene.TITLE_ID),
				rm.engine.getVertexBufferObjectManager());
		// Centres the header horizontally, 10 pixels from the top: with an 800-wide camera and a
		// 400-wide header it sits at x 200.
		header.setPosition(rm.cameraWidth / 2.0f - header.getWidth() / 2, 10);
		btnNormalModePressed = new Sprite(
				0,
				0,
				rm.mModeSelectionTexturePackTextureRegionLibrary.get(mode_selection_scene.NORMAL_BTN_PRESSED_ID),
				rm.engine.getVertexBufferObjectManager());
		// The pressed image starts hidden; as the button's child at 0, 0 it covers the button
		// exactly and moves with it during the slide.
		btnNormalModePressed.setVisible(false);
		// Starts at y 600 and is moved up by the modifier at the end of onLoadScene.
		btnNormalMode = new Sprite(318, 600,
				rm.mModeSelectionTexturePackTextureRegionLibrary.get(mode_selection_scene.NORMAL_BTN_ID),
				ResourceManager.getInstance().engine
						.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				// Registering on attach and unregistering on detach keeps the touch area in step
				// with whether the button is on the scene.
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
				// The button is a direct child of the scene, so getX and getY are scene positions;
				// the local touch point is therefore converted to scene coordinates before the
				// bounds checks.
				coordinates = convertLocalToSceneCoordinates(pTouchAreaLocalX,
						pTouchAreaLocalY);

				// A drag that leaves the button's rectangle hides the pressed image; dragging back
				// in does not show it again.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					if (coordinates[0] < btnNormalMode.getX()
							|| coordinates[0] > btnNormalMode.getX()
									+ btnNormalMode.getWidth()
							|| coordinates[1] < btnNormalMode.getY()
							|| coordinates[1] > btnNormalMode.getY()
									+ btnNormalMode.getHeight()) {
						btnNormalModePressed.setVisible(false);
						btnNormalMode.setVisible(true);
					}
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					btnNormalModePressed.setVisible(true);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// A release counts only when it is strictly inside the rectangle, so a point
					// exactly on an edge falls to the else branch and just resets the button. With
					// x 318 and a width of 200, for example, x must lie between 318 and 518,
					// exclusive.
					if (coordinates[0] > btnNormalMode.getX()
							&& coordinates[0] < btnNormalMode.getX()
									+ btnNormalMode.getWidth()
							&& coordinates[1] > btnNormalMode.getY()
							&& coordinates[1] < btnNormalMode.getY()
									+ btnNormalMode.getHeight()) {

						btnNormalModePressed.setVisible(false);

						// Sound
						if (rm.mPrefrenceManager.isSoundON()) {
							gm.soundGamePlay = true;
							gm.soundMainMenu = false;
							rm.musicMainMenu.pause();
							rm.musicGamePlay.play();
							rm.musicGamePlay.setLooping(true);
						} else {
							gm.soundGamePlay = false;
							gm.soundMainMenu = false;
						}

						// The mode flag is set before showScene, so it is already in place when
						// the gameplay scene is shown.
						gm.isHardMode = false;

						sm.showScene(GamePlayScene.getInstance());
					} else {
						btnNormalModePressed.setVisible(false);
						btnNormalMode.setVisible(true);
					}

				}
				// Returning true consumes every event on the button, whatever its action.
				return true;
			}
		};
		btnHardModePressed = new Sprite(0, 0,
				rm.mModeSelectionTexturePackTextureRegionLibrary.get(mode_selection_scene.HARD_BTN_PRESSED_ID),
				rm.engine.getVertexBufferObjectManager());
		btnHardModePressed.setVisible(false);
		// Handles touches like the normal button and also starts at y 600, but a release inside
		// sets isHardMode to true.
		btnHardMode = new Sprite(255, 600,
				rm.mModeSelectionTexturePackTextureRegionLibrary.get(mode_selection_scene.HARD_BTN_ID),
				rm.engine.getVertexBufferObjectManager()) {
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
					if (coordinates[0] < btnHardMode.getX()
							|| coordinates[0] > btnHardMode.getX()
									+ btnHardMode.getWidth()
							|| coordinates[1] < btnHardMode.getY()
							|| coordinates[1] > btnHardMode.getY()
									+ btnHardMode.getHeight()) {
						btnHardModePressed.setVisible(false);
						btnHardMode.setVisible(true);
					}
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					btnHardModePressed.setVisible(true);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (coordinates[0] > btnHardMode.getX()
							&& coordinates[0] < btnHardMode.getX()
									+ btnHardMode.getWidth()
							&& coordinates[1] > btnHardMode.getY()
							&& coordinates[1] < btnHardMode.getY()
									+ btnHardMode.getHeight()) {

						btnHardModePressed.setVisible(false);

						// Sound
						if (rm.mPrefrenceManager.isSoundON()) {
							gm.soundGamePlay = true;
							gm.soundMainMenu = false;
							rm.musicMainMenu.pause();
							rm.musicGamePlay.play();
							rm.musicGamePlay.setLooping(true);

						} else {
							gm.soundGamePlay = false;
							gm.soundMainMenu = false;
						}

						gm.isHardMode = true;

						sm.showScene(GamePlayScene.getInstance());
					} else {
						btnHardModePressed.setVisible(false);
						btnHardMode.setVisible(true);
					}

				}
				return true;
			}
		};

		// Attach order sets draw order: background first, then the header, then the buttons with
		// their pressed images drawn over them.
		attachChild(bgSprite);
		attachChild(header);
		attachChild(btnNormalMode);
		btnNormalMode.attachChild(btnNormalModePressed);
		attachChild(btnHardMode);
		btnHardMode.attachChild(btnHardModePressed);
		// The 0.6 second delay runs on the scene itself, and the buttons start moving only when it
		// finishes.
		registerEntityModifier(new DelayModifier(0.6f,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// The normal button slides from 600 up to 150 over 4.5 seconds and the
						// hard button from 600 to 235 over 5 seconds. The hard button's start is
						// read from the normal button, which is still at 600 because its modifier
						// has not yet ticked.
						btnNormalMode.registerEntityModifier(new MoveYModifier(
								4.5f, btnNormalMode.getY(), 150,
								EaseElasticOut.getInstance()));
						btnHardMode.registerEntityModifier(new MoveYModifier(
								5, btnNormalMode.getY(), 235,
								EaseElasticOut.getInstance()));

					}

				}));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the down action of the back key is handled, and every other key event returns
		// false. getInstance is this same scene, so a child scene on it is dismissed first, and
		// back leads to the main menu only when none is open.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (ModeSelectionScene.getInstance().hasChildScene()) {
				ModeSelectionScene.getInstance().clearChildScene();
			} else {
				sm.showScene(MainMenu.getInstance());
			}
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
