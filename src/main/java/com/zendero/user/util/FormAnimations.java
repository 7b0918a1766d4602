/*
 * Animates a form when its ScrollView's layout bottom moves by more than a given pixel threshold.
 * When the bottom rises, the container moves up and a target view scales down toward its bottom
 * edge; when it drops back, both are animated back. Further helpers focus a field and show the
 * soft keyboard, hide the keyboard, or clear the text. The animation methods start 300 ms
 * animators and return at once.
 */
package com.zendero.user.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

public class FormAnimations {

    public static void bindKeyboardLayoutListener(final ScrollView scrollView, final View targetView, final View container, final int magic) {
        // Returning true consumes every touch, so the user cannot scroll the ScrollView by hand.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            private float lastY;

            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                lastY = targetView.getY();
                // Zero bottoms, as on a first layout, are ignored. Example with magic 200: a
                // bottom going from 1800 to 1000 drops by 800 and runs this branch, going from
                // 1000 back to 1800 runs the next one, and a change of 200 or less does nothing.
                if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > magic) {
                    // The Y is cut to an int before it is multiplied: a target Y of 40.7 gives an
                    // offset of 200, so the container slides from 0 to -200 px.
                    int offset = (int) lastY * 5;
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(container, "translationY", new float[]{0f, -offset});
                    objectAnimator.setDuration(300);
                    objectAnimator.setInterpolator(new LinearInterpolator());
                    objectAnimator.start();

                    shrinkAndRaise(targetView, lastY);
                } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > magic) {
                    // Starts from the container's current translation so it returns from wherever
                    // the shrink left it.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(container, "translationY", new float[]{container.getTranslationY(), 0});
                    objectAnimator.setDuration(300);
                    objectAnimator.setInterpolator(new LinearInterpolator());
                    objectAnimator.start();
                    restoreScaleAndLower(targetView, targetView.getY() - magic);
                }

            }
        });
    }

    public static void shrinkAndRaise(View view, float by) {
        // The pivot sits at the bottom centre, so the view shrinks toward its bottom edge.
        // translationY, scaleX and scaleY all start together, and the translation always starts
        // from 0, not from the current value.
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.6f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.6f);
        as.play(ObjectAnimator.ofFloat(view, "translationY", 0.0f, -by)).with(scaleX);
        as.play(scaleX).with(scaleY);
        as.setDuration(300);
        as.start();
    }

    public static void restoreScaleAndLower(View view, float by) {
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1f);
        // Unlike the shrink, the translation starts from the current value and ends at 0, and the
        // scale goes from 0.6 back to 1.
        as.play(ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0)).with(scaleX);
        as.play(scaleX).with(scaleY);
        as.setDuration(300);
        as.start();
    }

    /**
     * Same steps as EditTextUtils.focusAndShowKeyboard: drop the window's current focus, focus the
     * field, then ask for the soft keyboard with no flags.
     */
    public static void focusAndShowKeyboard(Activity activity, EditText editText) {
        View currentFocus = activity.getWindow().getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }

    public static void hideKeyboardAndClearFocus(Context context, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard if it is showing; does nothing if it is already hidden.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        editText.clearFocus();
    }

    public static void clearAndHideKeyboard(Context context, EditText editText) {
        // Text is cleared before the keyboard is hidden, as above.
        editText.setText("");
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
