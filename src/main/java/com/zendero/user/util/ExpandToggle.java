/*
 * Shows or hides a view with a height animation, optionally turning an arrow view half a turn at
 * the same time. The factory methods convert the requested height from dp to pixels once. toggle
 * then reads the content's visibility to choose between growing from zero to that height and
 * shrinking from the current height to zero. The view is set GONE only after the shrink ends.
 */
package com.zendero.user.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class ExpandToggle {

    private View contentView;
    private View arrowView;
    private RotateAnimation arrowAnimation;
    private int targetHeight;

    public static ExpandToggle create(Context context, View contentView, int targetHeightDp) {
        return createWithArrow(context, contentView, null, targetHeightDp);
    }

    public static ExpandToggle createWithArrow(Context context, View contentView, View arrowView, int targetHeightDp) {
        return new ExpandToggle(context, contentView, arrowView, targetHeightDp);
    }

    private ExpandToggle(Context context, View contentView, View arrowView, int targetHeightDp) {
        this.contentView = contentView;
        this.arrowView = arrowView;
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounded dp-to-pixel conversion: 45 dp at density 1.5 is 67.5 + 0.5 = 68 px.
        this.targetHeight = (int) (targetHeightDp * scale + 0.5);
    }

    public void toggle() {
        if (arrowView != null) {
            // Runs before the expand or collapse so it sees the visibility from before this
            // toggle.
            rotateArrow();
        }
        if (contentView.getVisibility() == View.VISIBLE) {
            collapse(contentView);
        } else {
            expand(contentView);
        }
    }

    private void rotateArrow() {
        // Visible means a collapse is starting, so the arrow turns back from 180 to 0 degrees;
        // otherwise it turns from 0 to 180. Fill-after keeps the end angle once the 30 ms
        // animation stops.
        if (contentView.getVisibility() == View.VISIBLE) {
            arrowAnimation = new RotateAnimation(180f, 0f, Animation.RESTART, .5f, Animation.RESTART, .5f);
        } else {
            arrowAnimation = new RotateAnimation(0f, 180f, Animation.RESTART, .5f, Animation.RESTART, .5f);
        }
        arrowAnimation.setDuration(30);
        arrowAnimation.setInterpolator(new LinearInterpolator());
        arrowAnimation.setRepeatMode(Animation.REVERSE);
        arrowAnimation.setFillAfter(true);
        arrowView.startAnimation(arrowAnimation);
    }

    private void expand(final View view) {
        // Made visible first so the growing height is drawn; the height stays at targetHeight
        // after the animation ends.
        view.setVisibility(View.VISIBLE);
        final ValueAnimator anim = animateHeight(view, 0, targetHeight);
        anim.start();
    }

    private void collapse(final View view) {
        final ValueAnimator anim = animateHeight(view, view.getHeight(), 0);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden only at the end so the shrinking height stays on screen; the height
                // parameter is left at 0, which is where the next expand starts anyway.
                view.setVisibility(View.GONE);
            }
        });
        anim.start();
    }

    private ValueAnimator animateHeight(final View view, int from, int to) {
        ValueAnimator anim = ValueAnimator.ofInt(from, to);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes the animated pixel height into the layout params and sets them
                // back so the view is measured again. No duration is set, so ValueAnimator's
                // default applies.
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return anim;
    }
}
