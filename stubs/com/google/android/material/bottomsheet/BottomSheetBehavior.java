// Stand-in for Material's BottomSheetBehavior; declarations only.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
}
