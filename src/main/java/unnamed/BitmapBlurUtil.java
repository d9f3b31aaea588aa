package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * blur makes the blurred copy of a picked wallpaper and of the captured menu. tag, error and
 * debug are the transport library's logging helpers (ConfigurableTaskRunner), kept plain.
 */
public final class BitmapBlurUtil {
    private static final int RADIUS = 25;

    /**
     * Returns a new bitmap of the same size: two box-blur passes across and down, which together
     * soften every pixel over its RADIUS neighbourhood. The source is left unchanged.
     */
    public static Bitmap blur(Context context, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] transposed = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 2; pass++) {
            blurRows(pixels, transposed, width, height);
            blurRows(transposed, pixels, height, width);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /** Averages each row over a window of RADIUS either side (edges repeated); writes it transposed. */
    private static void blurRows(int[] in, int[] out, int width, int height) {
        int size = 2 * RADIUS + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int p = in[row + Math.min(Math.max(i, 0), width - 1)];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = (a / size) << 24 | (r / size) << 16 | (g / size) << 8 | b / size;
                int p = in[row + Math.min(x + RADIUS + 1, width - 1)];
                int q = in[row + Math.max(x - RADIUS, 0)];
                a += (p >>> 24) - (q >>> 24);
                r += ((p >> 16) & 0xff) - ((q >> 16) & 0xff);
                g += ((p >> 8) & 0xff) - ((q >> 8) & 0xff);
                b += (p & 0xff) - (q & 0xff);
            }
        }
    }

    public static String tag(String tag) {
        return tag;
    }

    public static void error(String tag, String message, Throwable cause) {
    }

    public static void debug(String tag, String message, Object arg) {
    }
}
