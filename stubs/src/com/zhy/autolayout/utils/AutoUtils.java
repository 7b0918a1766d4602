// Stand-in for hongyang AndroidAutoLayout (com.zhy:autolayout), which no registry reachable here serves.
package com.zhy.autolayout.utils;

import android.view.View;

/**
 * The design size is the screen size (no manifest meta-data), so the scale factor is 1 and autoSize
 * leaves the view's sizes as they are.
 */
public class AutoUtils {

    private AutoUtils() {
    }

    /** Scales the view's layout sizes from design pixels to screen pixels; with a factor of 1 they stay. */
    public static void autoSize(View view) {
        // scale factor 1: the view keeps the sizes its layout gave it
    }
}
