// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * While started, posts a frame every 16 ms on the main looper, timed by SystemClock.uptimeMillis();
 * Touches: onTouch (view pixels), onTouchEvent (camera units).
 */
public class Engine implements View.OnTouchListener {
	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final ArrayList<Runnable> mRunnables = new ArrayList<>();
	private Scene mScene;
	private Handler mHandler;
	private boolean mRunning;
	private long mLastFrame;
	private final Runnable mFrame = this::onFrame;

	public Engine(EngineOptions options) {
		mEngineOptions = options;
	}

	/**
	 * Unlike AndEngine, which drives frames from its own update thread, this stub only posts
	 * frames on the main looper, so nothing updates until that looper runs.
	 */
	public void start() {
		if (!mRunning) {
			mRunning = true;
			if (mHandler == null) {
				mHandler = new Handler(Looper.getMainLooper());
			}
			mLastFrame = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, 16);
		}
	}

	public void stop() {
		if (mRunning) {
			mRunning = false;
			mHandler.removeCallbacks(mFrame);
		}
	}

	private void onFrame() {
		long now = SystemClock.uptimeMillis();
		float seconds = (now - mLastFrame) / 1000f;
		mLastFrame = now;
		onUpdate(seconds);
		if (mRunning) {
			mHandler.postDelayed(mFrame, 16);
		}
	}

	/** One frame: queued runnables, update handlers, the scene, then the camera's HUD. */
	private void onUpdate(float seconds) {
		ArrayList<Runnable> runnables = new ArrayList<>(mRunnables);
		mRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(seconds);
			}
		}
		if (mScene != null) {
			mScene.onUpdate(seconds);
		}
		Camera camera = getCamera();
		if (camera.hasHUD()) {
			camera.getHUD().onUpdate(seconds);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int index = event.getActionIndex();
		float x = event.getX(index);
		float y = event.getY(index);
		Camera camera = getCamera();
		if (view.getWidth() > 0 && view.getHeight() > 0) {
			x = camera.getXMin() + x * camera.getWidth() / view.getWidth();
			y = camera.getYMin() + y * camera.getHeight() / view.getHeight();
		}
		int action = switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> TouchEvent.ACTION_DOWN;
		case MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> TouchEvent.ACTION_UP;
		case MotionEvent.ACTION_MOVE -> TouchEvent.ACTION_MOVE;
		default -> TouchEvent.ACTION_CANCEL;
		};
		return onTouchEvent(TouchEvent.obtain(x, y, action, event.getPointerId(index), event));
	}

	public boolean onTouchEvent(TouchEvent event) {
		Camera camera = getCamera();
		if (camera.hasHUD() && camera.getHUD().onSceneTouchEvent(event)) {
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(event);
	}

	public void runOnUpdateThread(Runnable runnable) {
		mRunnables.add(runnable);
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		mUpdateHandlers.add(handler);
	}

	public void unregisterUpdateHandler(IUpdateHandler handler) {
		mUpdateHandlers.remove(handler);
	}

	public void setScene(Scene scene) {
		mScene = scene;
	}

	public Scene getScene() {
		return mScene;
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}
}
