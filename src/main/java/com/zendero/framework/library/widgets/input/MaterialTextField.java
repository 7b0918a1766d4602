/*
 * Wraps a single child EditText in a collapsible card. The child is moved into an inflated
 * internal layout, its hint becomes a floating label, and the text field stays invisible until the
 * widget is expanded. Clicking the widget calls toggle, which switches between expand and
 * collapse. Each of those runs one AnimatorSet over the label, image, text field and card height,
 * and updates the expanded flag at once. Attributes read in the constructors feed the setup done
 * in onFinishInflate and applyStyle, so the internal views exist only after inflation finishes.
 */
package com.zendero.framework.library.widgets.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.zendero.user.R;

public class MaterialTextField extends FrameLayout {
    protected ViewGroup editTextLayout;
    protected View card;
    protected TextView label;
    protected ImageView image;
    protected EditText editText;

    /**
     * The label's top margin from the inflated layout; expand moves the label up by exactly this
     * amount, so its translationY cancels that margin.
     */
    protected int labelTopMargin = -1;
    /**
     * Flipped as soon as an animation starts rather than when it ends; toggle reads it to choose
     * the next direction.
     */
    protected boolean expanded = false;

    //xml attributes
    protected int animationDuration = -1;
    /**
     * These field defaults hold only with the one-argument constructor, which skips
     * readAttributes; from XML, an absent openKeyboardOnFocus becomes false and the duration
     * becomes 400 ms.
     */
    protected boolean openKeyboardOnFocus = true;
    /**
     * -1 means no color was given; applyStyle then leaves the label and card colors as the layout
     * sets them.
     */
    protected int labelColor = -1;
    protected int cardColor = -1;
    protected int imageResId = -1;
    /**
     * Card height in pixels when collapsed; collapse animates back to it.
     */
    protected int cardCollapsedHeight = -1;

    public MaterialTextField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public MaterialTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaterialTextField(Context context) {
        super(context);
    }

    /**
     * The collapsed height is the attribute, or else the default collapsed dimension, plus the
     * additional dimension; for example, 48 px plus 8 px gives 56 px. Any exception is printed and
     * swallowed, and fields set before the failure keep their new values.
     */
    protected void readAttributes(Context context, AttributeSet attrs) {
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialTextField);

            animationDuration = typedArray.getInteger(R.styleable.MaterialTextField_mtf_animationDuration, 400);
            openKeyboardOnFocus = typedArray.getBoolean(R.styleable.MaterialTextField_mtf_openKeyboardOnFocus, false);

            labelColor = typedArray.getColor(R.styleable.MaterialTextField_mtf_labelColor, -1);
            cardColor = typedArray.getColor(R.styleable.MaterialTextField_mtf_cardColor, -1);
            imageResId = typedArray.getResourceId(R.styleable.MaterialTextField_mtf_image, -1);

            cardCollapsedHeight = typedArray.getDimensionPixelOffset(R.styleable.MaterialTextField_mtf_cardCollapsedHeight, context.getResources().getDimensionPixelOffset(R.dimen.mtf_cardHeight_initial));
            cardCollapsedHeight += context.getResources().getDimensionPixelOffset(R.dimen.mtf_cardview_additionnal);
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first child is considered, and only if it is an EditText; otherwise this returns
     * null and onFinishInflate sets up nothing, leaving every internal view field null.
     */
    protected EditText findEditText() {
        if (getChildCount() > 0 && getChildAt(0) instanceof EditText) {
            return (EditText) getChildAt(0);
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        editText = findEditText();

        if (editText != null) {

            //inflate internial layout
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // attachToRoot is false, so the inflated view is returned and added here explicitly;
            // the lookups below then search this widget's whole tree.
            addView(layoutInflater.inflate(R.layout.mtf_layout, this, false));
            editTextLayout = (ViewGroup) findViewById(R.id.mtf_editTextLayout);
            // The EditText must leave this parent before joining editTextLayout, because addView
            // throws IllegalStateException for a view that already has a parent.
            removeView(editText);
            editTextLayout.addView(editText);

            //find internal views
            label = (TextView) findViewById(R.id.mtf_label);
            // The pivot sits at the top-left corner, so the 0.7 scale in expand shrinks the label
            // toward that corner instead of toward its center.
            ViewHelper.setPivotX(label, 0.0f);
            ViewHelper.setPivotY(label, 0.0f);

            // The hint is moved to the label and cleared so it does not show twice once the field
            // becomes visible.
            if (editText.getHint() != null) {
                label.setText(editText.getHint());
                editText.setHint("");
            }

            card = findViewById(R.id.mtf_card);
            // Starts at the collapsed height, matching the initial state where expanded is false.
            card.getLayoutParams().height = cardCollapsedHeight;
            card.requestLayout();

            image = (ImageView) findViewById(R.id.mtf_image);
            // Image and text field start in the collapsed look: the image is hidden at 40% scale
            // and the text is invisible; collapse animates back to these same values.
            ViewHelper.setAlpha(image, 0.0f);
            ViewHelper.setScaleX(image, 0.4f);
            ViewHelper.setScaleY(image, 0.4f);

            ViewHelper.setAlpha(editText, 0.0f); //Hide the editText in this state.
            editText.setBackgroundColor(Color.TRANSPARENT);
            // LayoutParams here resolves to FrameLayout.LayoutParams, so the label's parent must
            // be a FrameLayout or the cast throws.
            labelTopMargin = ((LayoutParams) LayoutParams.class.cast(label.getLayoutParams())).topMargin;

            // Runs after the views are found because applyStyle dereferences label and image.
            applyStyle();

            // The whole widget is the click target, and each click flips the state.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle();
                }
            });
        }
    }

    /**
     * Applies only the attributes that were set; the card color is used only when the card is a
     * CardView, and other card types keep their own background.
     */
    protected void applyStyle() {
        if (labelColor != -1) {
            label.setTextColor(labelColor);
        }

        if (cardColor != -1 && card instanceof CardView) {
            ((CardView) CardView.class.cast(card)).setCardBackgroundColor(cardColor);
        }

        if (imageResId != -1) {
            image.setImageDrawable(getContext().getResources().getDrawable(imageResId));
        }
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * Does nothing when already collapsed. The card animates from its current height, whatever
     * height expand left it at.
     */
    public void collapse() {
        if (expanded) {
            //change height
            ValueAnimator cardHeightAnimation = ValueAnimator.ofInt(card.getHeight(), cardCollapsedHeight);
            cardHeightAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    card.getLayoutParams().height = value;
                    card.requestLayout();
                }

            });

            //reverse other animations
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(animationDuration);
            animatorSet.playTogether(ObjectAnimator.ofFloat(label, "alpha", 1f),
                    ObjectAnimator.ofFloat(label, "scaleX", 1f),
                    ObjectAnimator.ofFloat(label, "scaleY", 1f),
                    ObjectAnimator.ofFloat(label, "translationY", 0f),
                    ObjectAnimator.ofFloat(image, "alpha", 0f),
                    ObjectAnimator.ofFloat(image, "scaleX", 0.4f),
                    ObjectAnimator.ofFloat(image, "scaleY", 0.4f),
                    ObjectAnimator.ofFloat(editText, "alpha", 0.0f),
                    cardHeightAnimation
            );
            animatorSet.start();

            //animate keyboard
            if (openKeyboardOnFocus) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
            editText.clearFocus();
            expanded = false;
        }
    }

    /**
     * Does nothing when already expanded. The card height always animates from 0, not from the
     * current height, up to the final height dimension.
     */
    public void expand() {
        if (!expanded) {
            //change height
            ValueAnimator cardHeightAnimation = ValueAnimator.ofInt(0, getContext().getResources().getDimensionPixelOffset(R.dimen.mtf_cardHeight_final));
            cardHeightAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    card.getLayoutParams().height = value;
                    card.requestLayout();
                }

            });

            //scale other properties
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(animationDuration);
            // The label fades to 40%, shrinks to 70% and moves up by labelTopMargin, while the
            // image and text field grow and fade in to full.
            animatorSet.playTogether(ObjectAnimator.ofFloat(label, "alpha", 0.4f),
                    ObjectAnimator.ofFloat(label, "scaleX", 0.7f),
                    ObjectAnimator.ofFloat(label, "scaleY", 0.7f),
                    ObjectAnimator.ofFloat(label, "translationY", -labelTopMargin),
                    ObjectAnimator.ofFloat(image, "alpha", 1f),
                    ObjectAnimator.ofFloat(image, "scaleX", 1f),
                    ObjectAnimator.ofFloat(image, "scaleY", 1f),
                    ObjectAnimator.ofFloat(editText, "alpha", 1.0f),
                    cardHeightAnimation);
            animatorSet.start();

            //animate keyboard
            editText.requestFocus();
            if (openKeyboardOnFocus) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }

            expanded = true;
        }
    }

    //getters

    public View getCard() {
        // Like the other view getters, this returns null until onFinishInflate finds a child
        // EditText.
        return card;
    }

    public TextView getLabel() {
        return label;
    }

    public ImageView getImage() {
        return image;
    }

    public EditText getEditText() {
        return editText;
    }

    public ViewGroup getEditTextLayout() {
        return editTextLayout;
    }

    public boolean isExpanded() {
        return expanded;
    }

}
