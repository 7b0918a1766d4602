/*
 * Fades a view out or in by starting an AlphaAnimation that keeps its end alpha after it finishes.
 * Each direction keeps one static animation, so a new fade in that direction cancels the previous
 * one, even if it runs on another view.
 */
package com.zendero.user.util;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class FadeAnimator {

    private static AlphaAnimation fadeOutAnimation = null;
    private static AlphaAnimation fadeInAnimation = null;

    public static void fadeOut(View view, int duration) {
        // A null view or a negative duration does nothing, while a duration of zero is allowed.
        if (view == null || duration < 0) return;

        if (fadeOutAnimation != null) {
            fadeOutAnimation.cancel();
        }

        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(duration);
        fadeOutAnimation.setFillAfter(true);

        view.startAnimation(fadeOutAnimation);
    }

    public static void fadeIn(View view, int duration) {
        if (view == null || duration < 0) return;

        if (fadeInAnimation != null) {
            fadeInAnimation.cancel();
        }

        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(duration);
        fadeInAnimation.setFillAfter(true);

        view.startAnimation(fadeInAnimation);
    }
}
