// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private WakeLockOptions mWakeLockOptions;

	/**
	 * The resolution policy is dropped in this stub, while AndEngine's EngineOptions keeps it and
	 * returns it from getResolutionPolicy.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, IResolutionPolicy policy, Camera camera) {
		mFullscreen = fullscreen;
		mScreenOrientation = orientation;
		mCamera = camera;
	}

	public boolean isFullscreen() {
		return mFullscreen;
	}

	public ScreenOrientation getScreenOrientation() {
		return mScreenOrientation;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public WakeLockOptions getWakeLockOptions() {
		return mWakeLockOptions;
	}

	public EngineOptions setWakeLockOptions(WakeLockOptions options) {
		mWakeLockOptions = options;
		return this;
	}

	/** Audio and render settings have no effect without sound output or OpenGL. */
	public static class AudioOptions {
		public AudioOptions setNeedsSound(boolean needsSound) {
			return this;
		}

		public AudioOptions setNeedsMusic(boolean needsMusic) {
			return this;
		}
	}

	public static class RenderOptions {
		public RenderOptions setDithering(boolean dithering) {
			return this;
		}

		public RenderOptions setMultiSampling(boolean multiSampling) {
			return this;
		}
	}
}
