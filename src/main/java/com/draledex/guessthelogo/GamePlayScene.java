/*
 * Runs a logo-guessing quiz on one shared scene. onLoadScene reads the levels into mLevels and
 * builds the doors, header, score badge, lives badge and four answer buttons, then calls play
 * after 2 s. Each round picks a random level, loads its image into a new logo sprite, opens the
 * doors and flies the logo across the screen. It then slides in the buttons with shuffled labels
 * and enables touch. A tap disables the buttons, adds score or takes a life, and removes the level
 * from mLevels. After delays it closes the doors, resets the widgets and calls play again, until
 * lives run out or no levels remain.
 */
package com.draledex.guessthelogo;

import android.view.KeyEvent;
import android.view.View;

import com.draledex.csv.LandFactory;
import com.draledex.csv.Level;
import com.draledex.guessthelogo.packerds.gameplay_scene;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

public class GamePlayScene extends ManagedScene {
	/**
	 * A single instance is built eagerly and handed out by getInstance, so every field here lives
	 * across scene loads; onLoadScene rebuilds the sprites and lists each time it runs.
	 */
	private final static GamePlayScene INSTANCE = new GamePlayScene();

	public static GamePlayScene getInstance() {
		return INSTANCE;
	}

	/**
	 * Each button's touch handler passes one of these ids to onClick, which switches on it to know
	 * which label was tapped.
	 */
	private final int OPTION1 = 1;
	private final int OPTION2 = 2;
	private final int OPTION3 = 3;
	private final int OPTION4 = 4;
	/**
	 * Sizes livesSprite and is the value lives returns to whenever a game ends or stops;
	 * handleLives changes heart tiles only for lives 2 and 1, which fits a count of 3.
	 */
	private final int LIVES_COUNT = 3;

	private int lives = LIVES_COUNT;
	private int totalScore = 0;

	private Sprite logo;
	private Sprite bgSprite;
	private Sprite leftDoor, rightDoor;
	private Sprite header, scoreBG, livesBG;
	private Sprite correctOption, wrongOption;
	private AnimatedSprite[] livesSprite;
	private AnimatedSprite option1, option2, option3, option4;
	private Text scoreText, option1Text, option2Text, option3Text, option4Text;
	private LandFactory mLandFactory;
	/**
	 * mLevels holds the levels still to ask in the current pass; mLevelsTemp collects the ones
	 * answered wrong, and manageLists copies them back into mLevels once mLevels is empty.
	 */
	private ArrayList<Level> mLevels, mLevelsTemp;
	private Level currentLevel;
	/**
	 * Index into mLevels of the level picked by manageLists for this round.
	 */
	private int currentRandom;

	/**
	 * Used as the duration in seconds of the logo's MoveXModifier, so a smaller value is a faster
	 * pass: 1.6 s in normal mode, 1 s in hard mode.
	 */
	private float logoMoveSpeed = 0;


	@Override
	public void onLoadScene() {
		// Android views may only be changed on the UI thread, so the panel is hidden through
		// runOnUiThread; any exception is only printed and loading goes on.
		try {
		rm.context.runOnUiThread(new Runnable() {
			public void run() {
				rm.context.socialPanel.setVisibility(View.INVISIBLE);
			}
		});
		}catch(Exception e){
			e.printStackTrace();
		}
		if (!gm.isHardMode) {
			logoMoveSpeed = 1.6f;
		} else {
			logoMoveSpeed = 1f;
		}
		mLevels = new ArrayList<Level>();
		mLevelsTemp = new ArrayList<Level>();
		// If the factory cannot be built, mLandFactory stays null and the read below throws, which
		// the generic catch prints; mLevels then stays the empty list made above, so the first
		// play goes straight to the end scene.
		try {
			mLandFactory = new LandFactory(rm.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			mLevels = mLandFactory.readLevelFromFile(rm.context);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		bgSprite = new Sprite(0, 0,
				rm.mGamePlayTexturePackTextureRegionLibrary.get(gameplay_scene.BG_ID),
				rm.engine.getVertexBufferObjectManager());
		leftDoor = new Sprite(0, 0,
				rm.mGamePlayTexturePackTextureRegionLibrary.get(gameplay_scene.DOOR_LEFT_ID),
				rm.engine.getVertexBufferObjectManager());
		rightDoor = new Sprite(302, 0,
				rm.mGamePlayTexturePackTextureRegionLibrary.get(gameplay_scene.DOOR_RIGHT_ID),
				rm.engine.getVertexBufferObjectManager());

		// header
		header = new Sprite(198, -100,
				rm.mGamePlayTexturePackTextureRegionLibrary.get(gameplay_scene.IBC_TOP_BAR_ID),
				rm.engine.getVertexBufferObjectManager());
		// Centred horizontally and parked above the screen at y -100; moveDownHeader later slides
		// it to y 10.
		header.setPosition(rm.cameraWidth / 2f - header.getWidth() / 2, -100);
		// score background
		scoreBG = new Sprite(198, -100,
				rm.mGamePlayTexturePackTextureRegionLibrary.get(gameplay_scene.GREEN_BUTTON_ID),
				rm.engine.getVertexBufferObjectManager());
		// Puts the score badge 5 px left of the header; the lives badge below sits 10 px right of
		// it, so both flank the header at y 15.
		scoreBG.setPosition(
				header.getX() - scoreBG.getWidth() - 5, 15);
		scoreBG.setVisible(false);
		// score text game
		scoreText = new Text(0, 0, rm.mFontManager.mFontScoreButton, 0 + "",
				100, rm.engine.getVertexBufferObjectManager());
		scoreBG.attachChild(scoreText);
		// scoreText is a child of scoreBG, so these are badge-local coordinates; correctAnswerAnim
		// repeats this centring because the text width changes with the score.
		scoreText.setPosition((scoreBG.getWidth() / 2 - scoreText.getWidth()
				/ 2), (scoreBG.getHeight() / 2 - scoreText.getHeight() / 2));

		// Lives
		livesBG = new Sprite(0, 0,
				rm.mGamePlayTexturePackTextureRegionLibrary.get(gameplay_scene.LIVES_BTN_ID),
				rm.engine.getVertexBufferObjectManager());
		livesBG.setPosition(
				header.getX() + header.getWidth() + 10, 15);
		livesBG.setVisible(false);

		livesSprite = new AnimatedSprite[LIVES_COUNT];

		for (int i = 0; i < livesSprite.length; i++) {
			// Hearts are laid out left to right from x 30 in steps of region width plus 10; with a
			// 40 px wide region they land at x 30, 80 and 130.
			livesSprite[i] = new AnimatedSprite(30 + (i * (rm.lifeAnimationTiledTextureRegion
					.getWidth() + 10)), 8,
					rm.lifeAnimationTiledTextureRegion.deepCopy(),
					rm.engine.getVertexBufferObjectManager());
			livesBG.attachChild(livesSprite[i]);
			livesSprite[i].setVisible(false);
		}
		// correctOption
		correctOption = new Sprite(175, 270,
				rm.mGamePlayTexturePackTextureRegionLibrary.get(gameplay_scene.CORRECT_ANSWERGLOW_ID),
				rm.engine.getVertexBufferObjectManager());
		correctOption.setX(rm.cameraWidth / 2f - correctOption.getWidth() / 2);
		correctOption.setVisible(false);
		// wrongOption
		wrongOption = new Sprite(175, 270,
				rm.mGamePlayTexturePackTextureRegionLibrary.get(gameplay_scene.WRONG_ANSWER_ID),
				rm.engine.getVertexBufferObjectManager());
		wrongOption.setX(rm.cameraWidth / 2f - wrongOption.getWidth() / 2);
		wrongOption.setVisible(false);

		// OPTION 1
		option1 = new AnimatedSprite(280, -100,
				rm.btnOptionTiledTextureRegion,
				rm.engine.getVertexBufferObjectManager()) {
			// Acts only on ACTION_UP so one tap produces one onClick, and returns true for every
			// action so the event stops at this button.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					onClick(OPTION1);
				}
				return true;
			}

			// Removes the button from the scene's touch areas when it is detached, as happens when
			// onUnloadScene calls detachChildren.
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
		};
		// Each button starts at the off-screen point its showOptions modifier begins from: option1
		// y -100, option2 x -200, option3 x 900, option4 y 550.
		option1.setVisible(false);
		// OPTION 2
		option2 = new AnimatedSprite(-200, 215,
				rm.btnOptionTiledTextureRegion,
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					onClick(OPTION2);
				}
				return true;
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
		};
		option2.setVisible(false);
		// OPTION 3
		option3 = new AnimatedSprite(900, 215,
				rm.btnOptionTiledTextureRegion,
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					onClick(OPTION3);
				}
				return true;
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
		};
		option3.setVisible(false);
		// OPTION 4
		option4 = new AnimatedSprite(280, 550,
				rm.btnOptionTiledTextureRegion,
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					onClick(OPTION4);
				}
				return true;
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
		};
		option4.setVisible(false);

		// initializeText
		initializeTexts();

		// attach childs
		attachChild(bgSprite);
		// Children draw in attach order, so the doors cover the buttons, and the header, answer
		// glows and badges draw above the doors; the logo, attached later in selectedFlag, draws
		// above all of these.
		attachChild(option1);
		attachChild(option2);
		attachChild(option3);
		attachChild(option4);
		attachChild(leftDoor);
		attachChild(rightDoor);
		attachChild(header);
		attachChild(correctOption);
		attachChild(wrongOption);
		attachChild(scoreBG);
		attachChild(livesBG);
		// Holds the first round back 2 s after the scene is built.
		registerEntityModifier(new DelayModifier(2,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						play();
					}
				}));

	}

	/**
	 * Ends the game when no lives or no levels are left. Otherwise it runs the round timeline: open
	 * doors, wait 2.5 s, fly the logo from x -200 to cameraWidth + 100, wait 1 s, then show the
	 * options.
	 */
	public void play() {
		// Copies the score out before lives and totalScore are reset, so the end scene gets the
		// final total while the next game starts from zero with full lives.
		if (lives <= 0) {
			gm.gameScore = totalScore;
			lives = LIVES_COUNT;
			totalScore = 0;
			showEndReslts();
			return;
		}
		// manageLists returns false only when both level lists are empty, which ends the game the
		// same way as losing all lives.
		if (!manageLists()) {
			gm.gameScore = totalScore;
			lives = LIVES_COUNT;
			totalScore = 0;
			showEndReslts();
		} else {

			// Must come after manageLists, which sets currentLevel that selectedFlag reads.
			selectedFlag();
			openDoor();
			// Chains the round: 2.5 s wait, the logo pass lasting logoMoveSpeed seconds, then 1 s
			// more; in normal mode the buttons appear 2.5 + 1.6 + 1 = 5.1 s after play starts.
			registerEntityModifier(new DelayModifier(2.5f,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							// The logo was created at x -500; the modifier snaps it to -200 on its
							// first update and moves it just past the right edge.
							logo.registerEntityModifier(new MoveXModifier(
									logoMoveSpeed, -200, rm.cameraWidth + 100,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											registerEntityModifier(new DelayModifier(
													1,
													new IEntityModifier.IEntityModifierListener() {

														@Override
														public void onModifierStarted(
																IModifier<IEntity> pModifier,
																IEntity pItem) {
														}

														@Override
														public void onModifierFinished(
																IModifier<IEntity> pModifier,
																IEntity pItem) {
															showOptions();
														}
													}));
										}
									}));
						}
					}));
		}
	}

	private void openDoor() {
		if(rm.mPrefrenceManager.isSoundON()){
			rm.soundOpenDoor.play();
		}
		// The left door slides left by its own width and the right door slides right by the left
		// door's width plus 40; closeDoor applies the opposite deltas, so each open must be paired
		// with one close for the doors to return to their start.
		leftDoor.registerEntityModifier(new MoveXModifier(0.75f, leftDoor
				.getX(), leftDoor.getX() - leftDoor.getWidth()));
		rightDoor.registerEntityModifier(new MoveXModifier(0.75f,
				rightDoor.getX(), rightDoor.getX() + leftDoor.getWidth() + 40));
	}

	private void closeDoor() {
		if(rm.mPrefrenceManager.isSoundON()){
			rm.soundCloseDoor.play();
		}
		leftDoor.registerEntityModifier(new MoveXModifier(0.75f, leftDoor.getX(),
				leftDoor.getX() + leftDoor.getWidth()));
		rightDoor.registerEntityModifier(new MoveXModifier(0.75f,
				rightDoor.getX(), rightDoor.getX() - leftDoor.getWidth() - 40));
	}

	private void initializeTexts() {
		option1Text = new Text(0, 0, rm.mFontManager.mFontButton, "game", 100,
				rm.engine.getVertexBufferObjectManager());
		option2Text = new Text(0, 0, rm.mFontManager.mFontButton, "game", 100,
				rm.engine.getVertexBufferObjectManager());
		option3Text = new Text(0, 0, rm.mFontManager.mFontButton, "game", 100,
				rm.engine.getVertexBufferObjectManager());
		option4Text = new Text(0, 0, rm.mFontManager.mFontButton, "game", 100,
				rm.engine.getVertexBufferObjectManager());

		option1Text.setPosition(
				((option1.getWidth()) / 2) - (option1Text.getWidth() / 2),
				((option1.getHeight()) / 2) - (option1Text.getHeight() / 2));
		option2Text.setPosition(
				((option2.getWidth()) / 2) - (option2Text.getWidth() / 2),
				((option2.getHeight()) / 2) - (option2Text.getHeight() / 2));
		option3Text.setPosition(
				((option3.getWidth()) / 2) - (option3Text.getWidth() / 2),
				((option3.getHeight()) / 2) - (option3Text.getHeight() / 2));
		option4Text.setPosition(
				((option4.getWidth()) / 2) - (option4Text.getWidth() / 2),
				((option4.getHeight()) / 2) - (option4Text.getHeight() / 2));

		option1.attachChild(option1Text);
		option2.attachChild(option2Text);
		option3.attachChild(option3Text);
		option4.attachChild(option4Text);
	}

	private void selectedFlag() {

		// The level's image field must be a whole number; a value like "7" loads
		// "gfx/GamePlay/flags/7.png", while a non-numeric value throws NumberFormatException here.
		int currentImage = Integer
				.parseInt(currentLevel.getCurrentImage());

		// One 512 by 512 atlas is created on first use and reused; clearing its sources drops the
		// last round's image before the new one is placed at 0,0, so each image must fit in 512 by
		// 512.
		if (rm.logoTextureAtlas == null) {
			rm.logoTextureAtlas = new BitmapTextureAtlas(rm.engine.getTextureManager(),
					512, 512, TextureOptions.BILINEAR);
		} else {
			rm.logoTextureAtlas.clearTextureAtlasSources();
		}
		rm.logoTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(rm.logoTextureAtlas, rm.context.getAssets(),
						"gfx/GamePlay/flags/" + currentImage + ".png", 0, 0);
		rm.logoTextureAtlas.load();
		// Each round gets a new sprite in place of the last one, started off-screen at x -500 and
		// centred vertically.
		detachChild(logo);
		logo = new Sprite(-500, rm.cameraHeight / 2f
				- rm.logoTextureRegion.getHeight() / 2, rm.logoTextureRegion,
				rm.engine.getVertexBufferObjectManager());

		if (!logo.hasParent()) {
			attachChild(logo);
		}
	}

	private boolean manageLists() {
		boolean flag = false;

		// Picks from mLevels while it still has levels; only when it is empty are the wrongly
		// answered levels brought back.
		if (mLevels.size() > 0) {
			currentRandom = getRandomLevel();
			currentLevel = mLevels.get(currentRandom);
			flag =  true ;
		} else if (mLevelsTemp.size() > 0) {
			// replay the levels answered wrong before
			mLevels = (ArrayList<Level>) mLevelsTemp.clone();
			mLevelsTemp.clear();
			currentRandom = getRandomLevel();
			currentLevel = mLevels.get(currentRandom);
			flag =  true ;
		}
		return flag;
	}

	private void showOptions() {
		// Labels are set and centred before the buttons move; touch is registered at once, so a
		// button can be tapped while it is still sliding in for 0.75 s.
		setTexts();
		moveDownHeader();
		option1.setVisible(true);
		option1.registerEntityModifier(new MoveYModifier(0.75f, -100, 110));
		option2.setVisible(true);
		option2.registerEntityModifier(new MoveXModifier(0.75f, -200, 80));
		option3.setVisible(true);
		option3.registerEntityModifier(new MoveXModifier(0.75f, 900, 470));
		option4.setVisible(true);
		option4.registerEntityModifier(new MoveYModifier(0.75f, 550, 320));
		registerTouchAreas();
	}

	private void setTexts() {
		// Picks one of four fixed label orders; for example 2 shows options two, one, four and
		// three on buttons 1 to 4, and the correct answer is found later by matching text, not
		// position.
		int random = MathUtils.random(1, 4);
		switch (random) {
		case 1:
			option1Text.setText("" + currentLevel.getOptionOne());
			option2Text.setText("" + currentLevel.getOptionTwo());
			option3Text.setText("" + currentLevel.getOptionThree());
			option4Text.setText("" + currentLevel.getOptionForth());
			break;
		case 2:
			option1Text.setText("" + currentLevel.getOptionTwo());
			option2Text.setText("" + currentLevel.getOptionOne());
			option3Text.setText("" + currentLevel.getOptionForth());
			option4Text.setText("" + currentLevel.getOptionThree());
			break;
		case 3:
			option1Text.setText("" + currentLevel.getOptionForth());
			option2Text.setText("" + currentLevel.getOptionThree());
			option3Text.setText("" + currentLevel.getOptionOne());
			option4Text.setText("" + currentLevel.getOptionTwo());
			break;
		case 4:
			option1Text.setText("" + currentLevel.getOptionOne());
			option2Text.setText("" + currentLevel.getOptionThree());
			option3Text.setText("" + currentLevel.getOptionTwo());
			option4Text.setText("" + currentLevel.getOptionForth());
			break;
		default:
			option1Text.setText("" + currentLevel.getOptionThree());
			option2Text.setText("" + currentLevel.getOptionOne());
			option3Text.setText("" + currentLevel.getOptionForth());
			option4Text.setText("" + currentLevel.getOptionTwo());
			break;
		}
		// Text width depends on the new label, so each label is re-centred on its button: a 200 px
		// wide button with a 80 px wide label gives x 60.
		option1Text.setPosition(
				((option1.getWidth()) / 2) - (option1Text.getWidth() / 2),
				((option1.getHeight()) / 2) - (option1Text.getHeight() / 2));
		option2Text.setPosition(
				((option2.getWidth()) / 2) - (option2Text.getWidth() / 2),
				((option2.getHeight()) / 2) - (option2Text.getHeight() / 2));
		option3Text.setPosition(
				((option3.getWidth()) / 2) - (option3Text.getWidth() / 2),
				((option3.getHeight()) / 2) - (option3Text.getHeight() / 2));
		option4Text.setPosition(
				((option4.getWidth()) / 2) - (option4Text.getWidth() / 2),
				((option4.getHeight()) / 2) - (option4Text.getHeight() / 2));
	}

	private int getRandomLevel() {
		// Both bounds are inclusive, so a list of 5 gives an index from 0 to 4; callers only reach
		// here when the list is not empty.
		return MathUtils.random(0, mLevels.size() - 1);
	}

	private void caseCorrectAns() {
		if(rm.mPrefrenceManager.isSoundON()){
		rm.soundCorrectChoice.play();
		}
		// Removes the level by object so it is not asked again in this pass.
		if (mLevels.size() > 0) {
			mLevels.remove(currentLevel);
		}
	}

	private void caseWrongAns() {
		if(rm.mPrefrenceManager.isSoundON()){
			rm.soundWrongChoice.play();
		}
		// Moves the level into mLevelsTemp, so it is asked again only after every remaining level
		// in mLevels has been played.
		if (mLevels.size() > 0) {
			mLevelsTemp.add(currentLevel);
			mLevels.remove(currentLevel);
		}
	}

	private void unregisterTouchAreas() {
		unregisterTouchArea(option1);
		unregisterTouchArea(option2);
		unregisterTouchArea(option3);
		unregisterTouchArea(option4);
	}

	private void registerTouchAreas() {
		registerTouchArea(option1);
		registerTouchArea(option2);
		registerTouchArea(option3);
		registerTouchArea(option4);
	}

	private void onClick(int optionType) {
		// Touch is removed first so further taps during the 2 s of feedback cannot score or cost a
		// life twice.
		unregisterTouchAreas();
		switch (optionType) {
		case OPTION1:
			// The tapped label is compared with the level's answer ignoring case; tile 2 marks a
			// correct button and tile 3 a wrong one, and on a wrong tap colorCorrectAnswer also
			// marks the right button with tile 2.
			if (option1Text.getText().toString()
					.equalsIgnoreCase(currentLevel.getCorrectAnswer())) {
				option1.setCurrentTileIndex(2);
				caseCorrectAns();
				correctAnswerAnim();
			} else {
				option1.setCurrentTileIndex(3);
				colorCorrectAnswer();
				caseWrongAns();
				wrongAnswerAnim();
			}
			break;
		case OPTION2:
			if (option2Text.getText().toString()
					.equalsIgnoreCase(currentLevel.getCorrectAnswer())) {
				option2.setCurrentTileIndex(2);
				caseCorrectAns();
				correctAnswerAnim();
			} else {
				option2.setCurrentTileIndex(3);
				colorCorrectAnswer();
				caseWrongAns();
				wrongAnswerAnim();
			}
			break;
		case OPTION3:
			if (option3Text.getText().toString()
					.equalsIgnoreCase(currentLevel.getCorrectAnswer())) {
				option3.setCurrentTileIndex(2);
				caseCorrectAns();
				correctAnswerAnim();
			} else {
				option3.setCurrentTileIndex(3);
				colorCorrectAnswer();
				caseWrongAns();
				wrongAnswerAnim();
			}
			break;
		case OPTION4:
			if (option4Text.getText().toString()
					.equalsIgnoreCase(currentLevel.getCorrectAnswer())) {
				option4.setCurrentTileIndex(2);
				caseCorrectAns();
				correctAnswerAnim();
			} else {
				option4.setCurrentTileIndex(3);
				colorCorrectAnswer();
				caseWrongAns();
				wrongAnswerAnim();
			}
			break;
		default:
			break;
		}
		// After 2 s of feedback the doors close and the next round is queued.
		registerEntityModifier(new DelayModifier(2,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						closeDoorAndPlayNext();
					}
				}));
	}

	private void closeDoorAndPlayNext() {
		// closeDoor and resetGame run as soon as this delay starts, and play runs when it ends 2.5
		// s later; from a tap the doors start closing at 2 s and the next round begins at 4.5 s.
		registerEntityModifier(new DelayModifier(2.5f,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						closeDoor();
						resetGame();
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						play();
					}
				}));
	}

	private void textEffect() {
		// Pulses the score 1 to 1.9 and back in 0.1 s each way, 0.2 s in all.
		ScaleModifier scaleUp = new ScaleModifier(0.1f, 1, 1.9f);
		ScaleModifier scaleBack = new ScaleModifier(0.1f, 1.9f, 1);
		SequenceEntityModifier seq = new SequenceEntityModifier(scaleUp,
				scaleBack);
		scoreText.registerEntityModifier(seq);
	}

	private void resetGame() {
		option1.setVisible(false);
		option2.setVisible(false);
		option3.setVisible(false);
		option4.setVisible(false);
		correctOption.setVisible(false);
		wrongOption.setVisible(false);
		// Tile 0 returns each button to its plain look after tiles 2 or 3 marked the last answer.
		option1.setCurrentTileIndex(0);
		option2.setCurrentTileIndex(0);
		option3.setCurrentTileIndex(0);
		option4.setCurrentTileIndex(0);
		moveUpHeader();
	}

	private void stopGame() {
		totalScore = 0;
		lives = LIVES_COUNT;
		// Clearing the scene's modifiers on the update thread drops pending delay chains, so a
		// queued play or closeDoorAndPlayNext does not fire after the game is left.
		try {
			rm.context.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					clearEntityModifiers();
				}
			});
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	private void colorCorrectAnswer() {
		// The first button, in order 1 to 4, whose label matches the answer gets tile 2.
		if (option1Text.getText().toString()
				.equalsIgnoreCase(currentLevel.getCorrectAnswer())) {
			option1.setCurrentTileIndex(2);
		} else if (option2Text.getText().toString()
				.equalsIgnoreCase(currentLevel.getCorrectAnswer())) {
			option2.setCurrentTileIndex(2);
		} else if (option3Text.getText().toString()
				.equalsIgnoreCase(currentLevel.getCorrectAnswer())) {
			option3.setCurrentTileIndex(2);
		} else if (option4Text.getText().toString()
				.equalsIgnoreCase(currentLevel.getCorrectAnswer())) {
			option4.setCurrentTileIndex(2);
		}
	}

	private void wrongAnswerAnim() {
		wrongOption.setVisible(true);
		// Grows the wrong-answer mark from scale 0 to 1.5 over 0.5 s, then takes a life.
		wrongOption.registerEntityModifier(new ScaleModifier(0.5f, 0, 1.5f));
		handleLives();
	}

	private void showLives() {
		livesBG.setVisible(true);
		// Shows only the first lives hearts, so lost hearts stay hidden when the badge reappears.
		for (int i = 0; i < lives; i++) {
			livesSprite[i].setVisible(true);
		}
	}

	private void hideLives() {
		livesBG.setVisible(false);
		for (int i = 0; i < LIVES_COUNT; i++) {
			livesSprite[i].setVisible(false);
		}
	}

	private void handleLives() {

		// Going from 3 to 2 sets hearts 0 and 1 to tile 1 and hides heart 2; from 2 to 1 heart 0
		// gets tile 2; at 0 every heart is hidden, and play ends the game on its next call.
		if (lives > 0) {
			lives--;
			if (lives == 2) {
				for (int i = 0; i < lives; i++) {
					livesSprite[i].setCurrentTileIndex(1);
				}
			} else if (lives == 1) {
				for (int i = 0; i < lives; i++) {
					livesSprite[i].setCurrentTileIndex(2);
				}
			}
			for (int i = 0; i < LIVES_COUNT; i++) {
				livesSprite[i].setVisible(false);
			}
			for (int i = 0; i < lives; i++) {
				livesSprite[i].setVisible(true);
			}
		} else {
			for (int i = 0; i < LIVES_COUNT; i++) {
				livesSprite[i].setVisible(false);
			}
		}
	}

	private void showEndReslts() {
		sm.showScene(GameEndScene.getInstance());
	}

	private void correctAnswerAnim() {
		// Hard mode adds 250 per correct answer and normal mode 100, so three correct answers in
		// hard mode give 750.
		if (gm.isHardMode) {
			totalScore = totalScore + 250;
		} else {
			totalScore = totalScore + 100;
		}
		textEffect();
		scoreText.setText(totalScore + "");
		scoreText.setPosition((scoreBG.getWidth() / 2 - scoreText.getWidth()
				/ 2), (scoreBG.getHeight() / 2 - scoreText.getHeight() / 2));
		correctOption.setVisible(true);
		correctOption.registerEntityModifier(new ScaleModifier(0.5f, 0, 1.5f));
	}

	private void moveUpHeader() {
		hideLives();
		hideScore();
		// Lives and score badges vanish at once while the header slides from y 10 to -100 over 0.3
		// s; moveDownHeader is the exact reverse.
		header.registerEntityModifier(new MoveYModifier(0.3f, 10, -100));
	}

	private void moveDownHeader() {
		showLives();
		showScore();
		header.registerEntityModifier(new MoveYModifier(0.3f, -100, 10));
	}

	private void showScore() {
		scoreBG.setVisible(true);
	}

	private void hideScore() {
		scoreBG.setVisible(false);
	}

	@Override
	public void onShowScene() {
	}

	@Override
	public void onHideScene() {
	}

	@Override
	public void onUnloadScene() {
		// Resets the game state first, then detaches every child on the update thread, which also
		// runs each button's onDetached to drop its touch area.
		stopGame();
		rm.context.runOnUpdateThread(new Runnable() {
			public void run() {
				detachChildren();
			}
		});
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent event) {
		// Handles only a back key press on ACTION_DOWN: pauses the music and notes it, stops the
		// game, leaves hard mode and shows ModeSelectionScene, returning true to consume the key;
		// other keys return false.
		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			if (rm.musicGamePlay.isPlaying()) {
				rm.musicGamePlay.pause();
				gm.soundGamePlay = false;
			}
			stopGame();
			gm.isHardMode = false;
			sm.showScene(ModeSelectionScene.getInstance());
			return true;
		}
		return false;
	}
}
