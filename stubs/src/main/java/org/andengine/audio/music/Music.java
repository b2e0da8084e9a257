// Stand-in for AndEngine (no registry serves it): bookkeeping only, no sound output.
package org.andengine.audio.music;

public class Music {
	private final MusicManager mMusicManager;
	private boolean mPlaying, mPaused, mLooping;

	public Music(MusicManager musicManager) {
		mMusicManager = musicManager;
	}

	public void play() {
		mPlaying = true;
		mPaused = false;
	}

	public void pause() {
		if (mPlaying) {
			mPlaying = false;
			mPaused = true;
		}
	}

	public void resume() {
		if (mPaused) {
			play();
		}
	}

	public void stop() {
		mPlaying = false;
		mPaused = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(boolean looping) {
		mLooping = looping;
	}

	public void release() {
		stop();
		mMusicManager.remove(this);
	}
}
