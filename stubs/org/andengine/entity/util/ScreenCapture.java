// Stand-in for the AndEngine engine's ScreenCapture: nothing is drawn, so the capture is the scene's background colour.
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

public class ScreenCapture extends Entity {
	/**
	 * Writes the file and calls back at once, where AndEngine's ScreenCapture captures on its next
	 * draw.
	 */
	public void capture(final int pCaptureWidth, final int pCaptureHeight, final String pFilePath, final IScreenCaptureCallback pScreenCaptureCallback) {
		IEntity root = this;
		while (((Entity) root).getParent() != null) {
			root = ((Entity) root).getParent();
		}
		final Background background = root instanceof Scene ? ((Scene) root).getBackground() : new Background(0, 0, 0);
		final Bitmap bitmap = Bitmap.createBitmap(pCaptureWidth, pCaptureHeight, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.rgb(background.getRed(), background.getGreen(), background.getBlue()));
		try (FileOutputStream out = new FileOutputStream(pFilePath)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (final IOException e) {
			pScreenCaptureCallback.onScreenCaptureFailed(pFilePath, e);
			return;
		} finally {
			bitmap.recycle();
		}
		pScreenCaptureCallback.onScreenCaptured(pFilePath);
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
