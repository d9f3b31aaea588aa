// Stand-in for the AndEngine engine's SoundManager: one SoundPool for the engine's sounds.
package org.andengine.audio.sound;

import android.media.SoundPool;

import java.util.ArrayList;

public class SoundManager {
	private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	SoundPool getSoundPool() {
		return this.mSoundPool;
	}

	void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}

	public void releaseAll() {
		for (final Sound sound : this.mSounds) {
			sound.release();
		}
		this.mSounds.clear();
		this.mSoundPool.release();
	}
}
