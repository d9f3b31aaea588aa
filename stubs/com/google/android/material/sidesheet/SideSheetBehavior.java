package com.google.android.material.sidesheet;

// Stand-in for Material's SideSheetBehavior.
public class SideSheetBehavior {
}
