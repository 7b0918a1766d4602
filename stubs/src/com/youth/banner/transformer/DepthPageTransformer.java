// Stand-in for youth5201314 banner (com.youth.banner:banner), which no registry reachable here serves.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The page leaving to the left slides normally; the page leaving to the right stays in place, fades
 * out and shrinks to 75%, as if it sank behind the incoming one.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        if (position <= 0f || position >= 1f) {
            // on screen, leaving to the left, or off screen
            view.setAlpha(position < -1f || position > 1f ? 0f : 1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else {
            view.setAlpha(1f - position);
            view.setTranslationX(view.getWidth() * -position);
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
