package com.draledex.guessthelogo;

import org.andengine.engine.camera.hud.HUD;

/**
 * A layer that SceneManager.showLayer puts in the camera's HUD over the current scene.
 */
public class ManagedLayer extends HUD {

	public void onShowManagedLayer() {
		setVisible(true);
	}
}
