package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.util.ScreenCapture;

import ph.quaritia.nxlauncher.MainActivity;

/**
 * Blurs the captured menu in place, so blurred.png is the backdrop Loading and Application show.
 * The image is kept within the 1280x720 camera.
 */
public final class CaptureCallback implements ScreenCapture.IScreenCaptureCallback {
    public final MainActivity activity;

    public CaptureCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScreenCaptured(String filePath) {
        Bitmap capture = BitmapFactory.decodeFile(filePath);
        if (capture == null) {
            return;
        }
        float scale = Math.min(1.0f, Math.min(1280.0f / capture.getWidth(), 720.0f / capture.getHeight()));
        int width = Math.max(1, Math.round(capture.getWidth() * scale));
        int height = Math.max(1, Math.round(capture.getHeight() * scale));
        // Shrinking to an eighth and filtering back up smooths the image into a blur.
        Bitmap small = Bitmap.createScaledBitmap(capture, Math.max(1, width / 8), Math.max(1, height / 8), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, width, height, true);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            blurred.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onScreenCaptureFailed(String filePath, Exception e) {
        Log.e("ScreenCapture", filePath, e);
    }
}
