/*
 * Classifies a packed ARGB color as light or dark from its perceived brightness, ignoring alpha.
 */
package com.zendero.framework.library.widgets.input;

import android.graphics.Color;

/**
 * color -> 颜色工具类
 */
public class ColorUtil {

    /**
     * 颜色是否为浅色
     */
    public static boolean isLightColor(int color) {

        // Weights squared channels by 0.241, 0.691 and 0.068, which sum to 1, so pure white gives
        // 255.
        double L = Math.sqrt(Color.red(color) * Color.red(color) * 0.241
                + Color.green(color) * Color.green(color) * 0.691
                + Color.blue(color) * Color.blue(color) * 0.068);
        if (L > 130) {
            return true;
        } else {
            return false;
        }
    }
}
