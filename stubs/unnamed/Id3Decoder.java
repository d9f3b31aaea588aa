// Stands in for AndroidX's view-binding child lookup, merged with the media library's ID3 frame helpers and state check.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class Id3Decoder {

    public static View findChildView(View rootView, int id) {
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View view = group.getChildAt(i).findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    public static int removeUnsynchronization(int length, Object data) {
        return length;
    }

    public static boolean validateFrames(Object data, int majorVersion, int frameHeaderSize, boolean unsignedIntFrameSizeHack) {
        return false;
    }

    public static Id3Frame decodeFrame(int majorVersion, Object data, boolean unsignedIntFrameSizeHack, Object options) {
        return null;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
