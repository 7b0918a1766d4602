/*
 * Animates a picture flying from a tapped spot toward a cart view, drawn on a transparent layer
 * laid over the whole window. createOverlayLayer must run first to get that layer.
 * playFlyAnimation then puts a new image view on the layer through addToOverlay and starts a 500
 * ms set of rotate, scale and two translate animations. Nothing here removes the image view or the
 * layer afterwards, so that cleanup belongs to the caller, for example through a listener on the
 * returned set.
 */
package com.zendero.user.ui.dishes.cart.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CartAnimationHelper {

    public FrameLayout createOverlayLayer(Context context) {
      // The context must be an Activity, or this cast throws ClassCastException; each call stacks
      // another full-size layer on top of the decor view's children.
      Activity activity = (Activity) context;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout animationLayout = new FrameLayout(context);
        animationLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        animationLayout.setBackgroundResource(android.R.color.transparent);
        decorView.addView(animationLayout);
        return animationLayout;
    }


    /**
     * Positions the view by using loc[0] and loc[1] as its left and top margins in the frame
     * layout, so loc needs at least two entries. The view is added before its params are set, and
     * it gets 5 px of padding on every side.
     */
    public View addToOverlay(ViewGroup animationLayout, View view, int[] loc) {
        int x = loc[0];
        int y = loc[1];
        animationLayout.addView(view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setPadding(5, 5, 5, 5);
        view.setLayoutParams(lp);
        return view;
    }


    public AnimationSet playFlyAnimation(Context context, FrameLayout animationLayout, View cartView, Drawable drawable, int[] startLocation) {
        Animation scaleAnimation = new ScaleAnimation(1.2f, 0.6f, 1.2f, 0.6f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);

        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(drawable);
        View view = addToOverlay(animationLayout, imageView, startLocation);
        view.setAlpha(0.6f);

        int[] cartLocation = new int[2];
        cartView.getLocationInWindow(cartLocation);

        //rotate, scale and translate animations are run together in one AnimationSet
        int endX = 0 - startLocation[0] + 100;// dishes to the left position
        // The cart's window position and the start position are compared directly, so a start at y
        // 800 and a cart at y 1500 make the image drop 700 px.
        int endY = cartLocation[1] - startLocation[1];// vertical distance to the cart

        TranslateAnimation translateAnimationX = new TranslateAnimation(0,
                endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// number of iterations
        translateAnimationX.setFillAfter(true);


        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0,
                0, endY);
        // Linear sideways motion combined with accelerating downward motion bends the path into a
        // curve that steepens near the cart.
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// number of iterations
        translateAnimationX.setFillAfter(true);

        // Turns half a circle around a pivot at 30% of the image's width and height, while the
        // scale above shrinks it from 1.2 to 0.6 around its centre.
        Animation rotateAnimation = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF,
                0.3f);
        rotateAnimation.setFillAfter(true);

        // Passing false lets each child keep its own interpolator; the 500 ms duration set below
        // is applied to every child.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(rotateAnimation);
        set.addAnimation(scaleAnimation);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(500);// animation time
        view.startAnimation(set);
        return set;
    }
}
