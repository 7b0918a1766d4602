/*
 * Wraps the platform RatingBar as five whole stars and forwards only user-made changes to its own
 * listener, so scores set in code through setStar raise no callback. Making the bar non-clickable
 * also turns it into an indicator that touches cannot change.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Five-star rating in whole stars. Set a score with setStar; a user's change goes to the listener.
 * Not clickable means display only.
 */
public class CustomRatingBar extends RatingBar {
    private OnRatingChangeListener onRatingChangeListener;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyle);
        setNumStars(5);
        setStepSize(1f);
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser && onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChanged(rating);
                }
            }
        });
    }

    public void setStar(float star) {
        setRating(star);
    }

    public void setStar(String star) {
        try {
            // A null or non-numeric string falls back to 0 stars instead of throwing.
            setRating(Float.parseFloat(star));
        } catch (NumberFormatException | NullPointerException e) {
            setRating(0f);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Ties touch input to clickability: false blocks user changes, true allows them again.
        setIsIndicator(!clickable);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /** Implement onRatingChanged, or its other name onRatingChange. */
    public interface OnRatingChangeListener {
        /**
         * Both methods have defaults, so either may be overridden. If onRatingChanged is
         * overridden, onRatingChange is never reached. If neither is overridden, a change does
         * nothing.
         */
        default void onRatingChanged(float rating) {
            onRatingChange(rating);
        }

        default void onRatingChange(float rating) {
        }
    }
}
