// Stand-in for the AndEngine engine's SoundFactory.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	/**
	 * Takes any path, while AndEngine throws unless the path is empty or ends with '/'.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		SoundFactory.sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final int soundID;
		try (AssetFileDescriptor assetFileDescriptor = pContext.getAssets().openFd(SoundFactory.sAssetBasePath + pAssetPath)) {
			soundID = pSoundManager.getSoundPool().load(assetFileDescriptor, 1);
		}
		final Sound sound = new Sound(pSoundManager, soundID);
		pSoundManager.add(sound);
		return sound;
	}
}
