package com.draledex.guessthelogo;

import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;

/**
 * Base of every scene that SceneManager shows. A scene loads once, when it is first shown, and
 * again only after it has been unloaded.
 */
public abstract class ManagedScene extends Scene {

	public ResourceManager rm = ResourceManager.getInstance();
	public GameManager gm = GameManager.getInstance();
	public SceneManager sm = SceneManager.getInstance();

	public boolean hasLoadingScreen = false;
	public float minLoadingScreenTime = 0f;
	public float elapsedLoadingScreenTime = 0f;
	public boolean isLoaded = false;

	public void onLoadManagedScene() {
		if (!isLoaded) {
			isLoaded = true;
			onLoadScene();
		}
	}

	public void onShowManagedScene() {
		onShowScene();
	}

	public void onHideManagedScene() {
		onHideScene();
	}

	public void onUnloadManagedScene() {
		if (isLoaded) {
			isLoaded = false;
			onUnloadScene();
		}
	}

	public abstract Scene onLoadingScreenLoadAndShown();

	public abstract void onLoadingScreenUnloadAndHidden();

	public abstract void onLoadScene();

	public abstract void onShowScene();

	public abstract void onHideScene();

	public abstract void onUnloadScene();

	public abstract boolean onKeyDown(int keyCode, KeyEvent event);
}
