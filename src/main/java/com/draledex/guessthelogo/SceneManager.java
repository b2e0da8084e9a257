/*
 * Switches between managed scenes and overlays managed layers on the camera's HUD. showScene
 * either swaps at once, hiding and unloading the old scene and then loading and showing the new
 * one, or, when the scene has a loading screen, shows that screen as a child scene and lets an
 * update handler do the swap over later frames. showLayer puts a layer in the HUD, creating a
 * temporary HUD if the camera has none, and can block the current scene with an empty modal child
 * scene; hideLayer undoes both. The current and next scene, the frame counter and the layer flags
 * persist between calls.
 */
package com.draledex.guessthelogo;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;

public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	/**
	 * Read once when this singleton is built, so ResourceManager.setup must have run before
	 * SceneManager is first used, or mEngine stays null.
	 */
	private Engine mEngine = ResourceManager.getInstance().engine;

	public ManagedScene mCurrentScene;
	private ManagedScene mNextScene;

	/**
	 * A value of -1 means idle, and the handler increments the counter before testing it.
	 */
	private int mNumFramesPassed = -1;
	private boolean mLoadingScreenHandlerRegistered = false;

	private IUpdateHandler mLoadingScreenHandler = new IUpdateHandler() {
		public void onUpdate(float pSecondsElapsed) {
			// On the first frame the counter becomes 0 and only the loading screen is drawn. On
			// the second it becomes 1 and the load runs. From the third frame on, the swap happens
			// once the elapsed time, counted from the first frame, reaches the minimum.
			mNumFramesPassed++;
			mNextScene.elapsedLoadingScreenTime += pSecondsElapsed;
			// Loading runs only after the loading screen has been rendered once, so that screen is
			// visible while onLoadManagedScene works.
			if (mNumFramesPassed == 1) {
				if (mCurrentScene != null) {
					mCurrentScene.onHideManagedScene();
					mCurrentScene.onUnloadManagedScene();
				}
				mNextScene.onLoadManagedScene();
			}
			if (mNumFramesPassed > 1 && mNextScene.elapsedLoadingScreenTime >= mNextScene.minLoadingScreenTime) {
				mNextScene.clearChildScene();
				mNextScene.onLoadingScreenUnloadAndHidden();
				mNextScene.onShowManagedScene();
				mCurrentScene = mNextScene;
				mNextScene.elapsedLoadingScreenTime = 0f;
				mNumFramesPassed = -1;
				// The handler unregisters itself, and clearing the flag lets the next showScene
				// register it again.
				mEngine.unregisterUpdateHandler(this);
				mLoadingScreenHandlerRegistered = false;
			}
		}

		public void reset() {
		}
	};

	private boolean mCameraHadHud = false;
	private Scene mPlaceholderModalScene;

	public boolean isLayerShown = false;
	public ManagedLayer currentLayer;

	private SceneManager() {
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public void showScene(ManagedScene pManagedScene) {
		// Every scene change resets the camera to the design size at the origin.
		mEngine.getCamera().set(0f, 0f, MainActivity.DESIGN_SCREEN_WIDTH_PIXELS, MainActivity.DESIGN_SCREEN_HEIGHT_PIXELS);
		if (pManagedScene.hasLoadingScreen) {
			pManagedScene.setChildScene(pManagedScene.onLoadingScreenLoadAndShown(), true, true, true);
			// If a transition is already pending, its counter and loading screen are dropped and
			// the new scene replaces it, while the handler stays registered.
			if (mLoadingScreenHandlerRegistered) {
				mNumFramesPassed = -1; // Reset the frame counter
				mNextScene.clearChildScene();
				mNextScene.onLoadingScreenUnloadAndHidden();
			}
			else {
				mEngine.registerUpdateHandler(mLoadingScreenHandler);
				mLoadingScreenHandlerRegistered = true;
			}
			mNextScene = pManagedScene;
			mEngine.setScene(pManagedScene);
		}
		else {
			// Without a loading screen, the whole swap runs within this call.
			mNextScene = pManagedScene;
			mEngine.setScene(mNextScene);
			if (mCurrentScene != null) {
				mCurrentScene.onHideManagedScene();
				mCurrentScene.onUnloadManagedScene();
			}
			mNextScene.onLoadManagedScene();
			mNextScene.onShowManagedScene();
			mCurrentScene = mNextScene;
		}
	}

	public void showLayer(ManagedLayer pLayer, boolean pSuspendSceneDrawing, boolean pSuspendSceneUpdates, boolean pSuspendSceneTouchEvents) {
		// Records whether the HUD already existed, so hideLayer removes only a HUD created here.
		if (mEngine.getCamera().hasHUD()) {
			mCameraHadHud = true;
		}
		else {
			mCameraHadHud = false;
			// Create a temporary HUD to put the Layer in
			HUD placeholderHud = new HUD();
			mEngine.getCamera().setHUD(placeholderHud);
		}

		// When any suspend flag is set, an empty scene with no background is set as the current
		// scene's modal child, which stops its drawing, updates or touches as requested. This
		// requires mCurrentScene to be non-null.
		if (pSuspendSceneDrawing || pSuspendSceneUpdates || pSuspendSceneTouchEvents) {
			mEngine.getCamera().getHUD().setChildScene(pLayer, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);
			if (mPlaceholderModalScene == null) {
				mPlaceholderModalScene = new Scene();
				mPlaceholderModalScene.setBackgroundEnabled(false);
			}
			mCurrentScene.setChildScene(mPlaceholderModalScene, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);
		}
		else {
			mEngine.getCamera().getHUD().setChildScene(pLayer);
		}

		pLayer.setCamera(mEngine.getCamera());
		pLayer.onShowManagedLayer();
		isLayerShown = true;
		currentLayer = pLayer;
	}

	public void hideLayer() {
		if (isLayerShown) {
			mEngine.getCamera().getHUD().clearChildScene();
			// The child scene is cleared only if it is the placeholder, so any other child scene
			// of the current scene is kept.
			if (mCurrentScene.hasChildScene() && mCurrentScene.getChildScene() == mPlaceholderModalScene) {
				mCurrentScene.clearChildScene();
			}
			if (!mCameraHadHud) {
				mEngine.getCamera().setHUD(null);
			}
			isLayerShown = false;
			currentLayer = null;

		}
	}
}
