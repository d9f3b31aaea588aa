/*
 * Reads the screenshot AndEngine wrote to filePath, blurs it with BitmapBlurUtil and writes the
 * result back over the same file as a PNG. A failed capture is only logged.
 */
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
 */
public final class CaptureCallback implements ScreenCapture.IScreenCaptureCallback {
    public final MainActivity activity;

    public CaptureCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScreenCaptured(String filePath) {
        Bitmap capture = BitmapFactory.decodeFile(filePath);
        // decodeFile gives null when the file cannot be decoded, and the file is then left as
        // captured, unblurred.
        if (capture == null) {
            return;
        }
        Bitmap blurred = BitmapBlurUtil.blur(activity, capture);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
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
