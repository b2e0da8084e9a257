// Stand-in for AndEngine (no registry serves it): bookkeeping only, no sound output.
package org.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<>();

	public void add(Music music) {
		mMusics.add(music);
	}
}
