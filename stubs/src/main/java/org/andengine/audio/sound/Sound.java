// Stand-in for AndEngine (no registry serves it): bookkeeping only, no sound output.
package org.andengine.audio.sound;

public class Sound {
	public void play() {
	}
}
