// Stand-in for youth5201314 banner (com.youth.banner:banner), which no registry reachable here serves.
package com.youth.banner;

/**
 * The indicator styles (setBannerStyle) and indicator positions (setIndicatorGravity) of a Banner.
 */
public class BannerConfig {
    /**
     * The library also has NUM_INDICATOR and title styles.
     */
    public static final int CIRCLE_INDICATOR = 1;

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
