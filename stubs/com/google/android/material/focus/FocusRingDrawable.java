// Stand-in for Material's focus ring drawable (its renamed animation fraction t).
package com.google.android.material.focus;

public class FocusRingDrawable {
    public float t;

    public void invalidateSelf() {
    }
}
