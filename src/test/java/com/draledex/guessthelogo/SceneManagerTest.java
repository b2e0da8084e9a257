/*
 * Checks two things in the scene manager against the Engine's frame loop, which runs on
 * Robolectric's main looper: layers shown on the camera's HUD, and scenes that open behind a
 * loading screen. A layer on the HUD must block touches to the menu beneath it. Hiding the layer
 * removes the HUD the manager put up, but keeps a HUD the camera already had. A scene with a
 * loading screen must show that screen first and load one frame later. It must then switch only
 * after its minimum loading time, and load exactly once.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;

import java.util.concurrent.TimeUnit;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SceneManagerTest {

	/**
	 * Counts calls to the test scene's onLoadScene; it must reach 1 and stay there through the
	 * switch.
	 */
	private int loads;

	/**
	 * Runs the main-looper tasks due within 16 ms, which is one frame, since the Engine posts its
	 * frame runnable 16 ms apart.
	 */
	private void frame() {
		ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
	}

	@Test
	public void layersAndLoadingScreens() {
		Game.toMainMenu();
		SceneManager sm = SceneManager.getInstance();
		Camera camera = ResourceManager.getInstance().engine.getCamera();
		ManagedLayer layer = new ManagedLayer();
		sm.showLayer(layer, false, false, true);
		assertSame(layer, camera.getHUD().getChildScene());
		// The Engine offers a touch to the camera's HUD before the scene, so the layer on the HUD
		// must take this tap and the menu must stay current.
		Game.tap(400, 185);
		assertSame("the layer blocks the scene's touches", MainMenu.getInstance(), Game.current());
		sm.hideLayer();
		// The HUD that was put up for the layer goes away with it, so the camera ends with none.
		assertFalse(camera.hasHUD());
		HUD hud = new HUD();
		camera.setHUD(hud);
		sm.showLayer(layer, false, false, false);
		sm.hideLayer();
		// A HUD set on the camera beforehand survives hideLayer; only the layer is detached from
		// it.
		assertSame("a HUD the camera had stays", hud, camera.getHUD());
		assertNull(hud.getChildScene());

		final Scene loadingScreen = new Scene();
		// The hooks only hand back loadingScreen and count loads, so the asserts see nothing but
		// the manager's ordering.
		ManagedScene next = new ManagedScene() {
			public Scene onLoadingScreenLoadAndShown() {
				return loadingScreen;
			}

			public void onLoadScene() {
				loads++;
			}

			public void onLoadingScreenUnloadAndHidden() {
			}

			public void onShowScene() {
			}

			public void onHideScene() {
			}

			public void onUnloadScene() {
			}

			public boolean onKeyDown(int keyCode, KeyEvent event) {
				return false;
			}
		};
		next.hasLoadingScreen = true;
		// A 1 s minimum: the later 0.8 s of play stays under it, and 0.3 s more passes it.
		next.minLoadingScreenTime = 1f;
		sm.showScene(next);
		// The loading screen is attached as the scene's child at once, before any frame runs.
		assertSame(loadingScreen, next.getChildScene());
		frame();
		assertEquals("the loading screen shows first", 0, loads);
		// The first frame shows the loading screen with loads still 0, and the load runs on the
		// second.
		frame();
		assertEquals(1, loads);
		Game.play(0.8f);
		assertSame(MainMenu.getInstance(), Game.current());
		Game.play(0.3f);
		assertSame(next, Game.current());
		// The switch detaches the loading screen and does not load the scene a second time.
		assertNull(next.getChildScene());
		assertEquals(1, loads);
	}
}
