/*
 * Builds the end-of-game screen: it shows the final score, updates the stored high score, and
 * offers a play-again button that starts a new round. All setup happens in onLoadScene, which
 * reads gm.gameScore, so that field must still hold the finished game's score when the scene
 * loads. The play-again button leads to GamePlayScene and the back key to MainMenu, while
 * RateUsScene may be shown at load time when the user has not yet rated.
 */
package com.draledex.guessthelogo;

import android.view.KeyEvent;
import android.view.View;

import com.draledex.guessthelogo.packerds.game_end_scene;
import com.draledex.utilities.AppConstants;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class GameEndScene extends ManagedScene {

	/**
	 * One eagerly created instance is reused, and each call to onLoadScene builds fresh sprites
	 * for it.
	 */
	private final static GameEndScene INSTANCE = new GameEndScene();

	public static GameEndScene getInstance() {
		return INSTANCE;
	}

	private Sprite bgSprite;
	private Sprite bgEnd, newRecord;
	private Sprite btnPlayAgainPressed;
	private Sprite btnPlayAgain;
	private Text scoreText;
	/**
	 * Scene coordinates of the latest touch on the play-again button, written on every touch event
	 * and read by the MOVE and UP branches.
	 */
	float[] coordinates;

	/**
	 * Touch-area binding keeps MOVE and UP events going to the area that received DOWN. The
	 * play-again button relies on this to clear its pressed overlay when the finger slides off.
	 */
	public GameEndScene() {

		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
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
			// Android views may only change on the UI thread, so showing the social panel and the
			// interstitial is posted there while the sprites are built without waiting.
			ResourceManager.getInstance().context.runOnUiThread(new Runnable(){
				public void run() {
					ResourceManager.getInstance().context.socialPanel.setVisibility(View.VISIBLE);
					ResourceManager.getInstance().context.displayInterstitial();
				}
			});
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		bgSprite = new Sprite(0, 0,
				rm.mEndGameTexturePackTextureRegionLibrary.get(game_end_scene.BG_ID), rm.engine
						.getVertexBufferObjectManager());

		bgEnd = new Sprite(0, 0,
				rm.mEndGameTexturePackTextureRegionLibrary.get(game_end_scene.GAME_OVER_SCREEN_ID), rm.engine
						.getVertexBufferObjectManager());
		// Centres the panel on the background: for example, an 800x480 background and a 600x400
		// panel give the position (100, 40).
		bgEnd.setPosition(bgSprite.getWidth() / 2 - bgEnd.getWidth() / 2,
				bgSprite.getHeight() / 2 - bgEnd.getHeight() / 2);

		newRecord = new Sprite(128, 130,
				rm.mEndGameTexturePackTextureRegionLibrary.get(game_end_scene.NEW_RECORD_ID), rm.engine
						.getVertexBufferObjectManager());
		newRecord.setVisible(false);

		// The Text is created with room for 100 characters and then set to the score; for example,
		// gameScore 42 shows "42".
		scoreText = new Text(335, 170, rm.mFontManager.mFontFinalScoreButton,
				"0", 100, rm.engine.getVertexBufferObjectManager());
		scoreText.setText(gm.gameScore + "");
		bgEnd.attachChild(scoreText);

		ResourceManager.getInstance().mPrefrenceManager.setHighScore(gm.gameScore, AppConstants.HIGH_SCORE);
		btnPlayAgainPressed = new Sprite(0, 0,
				rm.mEndGameTexturePackTextureRegionLibrary.get(game_end_scene.PLAY_AGAIN_PRESSED_ID), ResourceManager.getInstance().engine
						.getVertexBufferObjectManager());
		btnPlayAgainPressed.setVisible(false);

		btnPlayAgain = new Sprite(282, 362,
				rm.mEndGameTexturePackTextureRegionLibrary.get(game_end_scene.PLAY_AGAIN_ID), rm.engine
						.getVertexBufferObjectManager()) {

			// Registering on attach and unregistering on detach ties the button's touch handling
			// to whether it is currently in the scene.
			@Override
			public void onAttached() {

				GameEndScene.this.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {

				GameEndScene.this.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Converted so the touch can be compared with btnPlayAgain's position, which is
				// relative to the scene it is attached to.
				coordinates = convertLocalToSceneCoordinates(pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					if (coordinates[0] < btnPlayAgain.getX()
							|| coordinates[0] > btnPlayAgain.getX()
									+ btnPlayAgain.getWidth()
							|| coordinates[1] < btnPlayAgain.getY()
							|| coordinates[1] > btnPlayAgain.getY()
									+ btnPlayAgain.getHeight()) {
						// If moved outside the area
						btnPlayAgainPressed.setVisible(false);
						btnPlayAgain.setVisible(true);
					}
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// When button pressed
					btnPlayAgainPressed.setVisible(true);
					
					
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Edges count as outside here: a release with x exactly at getX() fails the
					// strict > test and only resets the button.
					if (!(coordinates[0] > btnPlayAgain.getX())
							|| !(coordinates[0] < btnPlayAgain.getX()
									+ btnPlayAgain.getWidth())
							|| !(coordinates[1] > btnPlayAgain.getY())
							|| !(coordinates[1] < btnPlayAgain.getY()
									+ btnPlayAgain.getHeight())) {
						// If released outside the area
						btnPlayAgainPressed.setVisible(false);
						btnPlayAgain.setVisible(true);
					} else {
						
						// When button released inside the area
						btnPlayAgainPressed.setVisible(false);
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
						// The score is reset before GamePlayScene is shown, so the next round
						// starts from 0.
						gm.gameScore = 0;
						sm.showScene(GamePlayScene.getInstance());
					}
				}

				return true;
			}

		};

		attachChild(bgSprite);
		attachChild(bgEnd);
		bgEnd.attachChild(newRecord);
		attachChild(btnPlayAgain);
		// As a child at (0, 0), the pressed sprite covers the normal button and moves with it.
		btnPlayAgain.attachChild(btnPlayAgainPressed);
		
		// A stored value of 0, or no stored value, always counts as a new record. For example,
		// stored 12 and score 15 shows the badge and stores 15, while stored 20 and score 15
		// changes nothing.
		if (rm.appRatingAndScorePreference.getInt(AppConstants.HIGH_SCORE, 0) == 0) {
			rm.editor.putInt(AppConstants.HIGH_SCORE, gm.gameScore);
			rm.editor.commit();
			newRecord.setVisible(true);
		} else if (rm.appRatingAndScorePreference.getInt(AppConstants.HIGH_SCORE, 0) < gm.gameScore) {

			newRecord.setVisible(true);

			rm.editor.putInt(AppConstants.HIGH_SCORE, gm.gameScore);
			rm.editor.commit();
		}

		if (!rm.appRatingAndScorePreference
				.getBoolean(AppConstants.RATE_US, false)) {
			
			// The counter is checked before it is incremented, so the rate-us scene appears at
			// counts 0, 5, 10 and so on, which is the first, sixth and eleventh game end while
			// RATE_US is false.
			if (gm.rateUsCounter % 5 == 0) {
				sm.showScene(RateUsScene.getInstance());
			}
			gm.rateUsCounter++;

		}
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
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		// Only the press of the back key is handled. Game-play music is paused before returning to
		// MainMenu, and returning true consumes the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (e.getAction() == KeyEvent.ACTION_DOWN)) {
			if (rm.musicGamePlay.isPlaying()) {
				rm.musicGamePlay.pause();
				gm.soundGamePlay = false;
			}

			sm.showScene(MainMenu.getInstance());
			return true;
		}

		return false;
	}

}
