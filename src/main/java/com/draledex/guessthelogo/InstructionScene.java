/*
 * Shows the instructions panel centred over a background, with a cross button that returns to
 * MainMenu. onLoadScene hides the social panel and builds and attaches all sprites, creating new
 * ones on each call. The back key also leads to MainMenu and pauses game-play music if it is
 * playing.
 */
package com.draledex.guessthelogo;

import android.view.KeyEvent;
import android.view.View;

import com.draledex.guessthelogo.packerds.instruction_scene;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class InstructionScene extends ManagedScene{


	private final static InstructionScene INSTANCE = new InstructionScene();
	
	public static InstructionScene getInstance() {
		return INSTANCE;
	}

	private Sprite bgSprite;
	private Sprite instructionScreen;
	private Sprite cross;
	
	/**
	 * Binding keeps MOVE and UP events on the area that received DOWN, so the cross gets the
	 * release of a touch that started on it.
	 */
	public InstructionScene() {
	
		
		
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
			// View visibility must change on the Android UI thread, so the change is posted there
			// while the sprites are built.
			ResourceManager.getInstance().context.runOnUiThread(new Runnable(){
				public void run() {
					ResourceManager.getInstance().context.socialPanel.setVisibility(View.INVISIBLE);
					
					
				}
			});
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		bgSprite = new Sprite(0, 0, rm.mInstructionsTexturePackTextureRegionLibrary.get(instruction_scene.BG_ID), rm.engine.getVertexBufferObjectManager());
		
		instructionScreen = new Sprite(0, 0, rm.mInstructionsTexturePackTextureRegionLibrary.get(instruction_scene.INSTRUCTION_SCREEN_ID), rm.engine.getVertexBufferObjectManager());
		// Centres the panel on the background, halving each size difference.
		instructionScreen.setPosition(bgSprite.getWidth() / 2 - instructionScreen.getWidth() / 2, bgSprite.getHeight() / 2 - instructionScreen.getHeight() / 2);


		// The cross registers as a touch area only while it is attached to the scene.
		cross = new Sprite(0, 0, rm.mInstructionsTexturePackTextureRegionLibrary.get(instruction_scene.CROSS_ID), rm.engine.getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {

				InstructionScene.this.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {

				InstructionScene.this.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Navigation happens on release, not on press; the handler returns true for every
				// action, so the touch is always consumed.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
					
					sm.showScene(MainMenu.getInstance());
				}
				return true;
			}

		};
		// Placed 15 units up and left of the panel's top-left corner, so the cross overlaps that
		// corner.
		cross.setPosition(instructionScreen.getX() -15f, instructionScreen.getY() -15f);
		

		
		// Children are drawn in attach order, so the cross is drawn last and sits above the panel.
		attachChild(bgSprite);
		attachChild(instructionScreen);
		attachChild(cross);
		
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
		// Only the press of the back key is handled. Returning true consumes it, and other keys
		// fall through with false.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (e.getAction() == KeyEvent.ACTION_DOWN)) {
			if(rm.musicGamePlay.isPlaying()){
				rm.musicGamePlay.pause();
				gm.soundGamePlay=false;
			}
			
			sm.showScene(MainMenu.getInstance());
			return true;
		}

		return false;
	}


}
