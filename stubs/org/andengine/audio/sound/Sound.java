// Stand-in for the AndEngine engine's Sound.
package org.andengine.audio.sound;

import org.andengine.audio.sound.exception.SoundReleasedException;

public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;
	private boolean mReleased;

	Sound(final SoundManager pSoundManager, final int pSoundID) {
		this.mSoundManager = pSoundManager;
		this.mSoundID = pSoundID;
	}

	public void play() throws SoundReleasedException {
		if (this.mReleased) {
			throw new SoundReleasedException();
		}
		// Always full volume, no loop and normal rate; AndEngine's Sound passes its own volume,
		// loop count and rate here.
		this.mSoundManager.getSoundPool().play(this.mSoundID, 1, 1, 1, 0, 1);
	}

	void release() {
		this.mReleased = true;
	}
}
