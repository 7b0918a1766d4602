/*
 * A dialog for opening a batch of red envelopes. It starts on the grab panel showing how many are
 * left, and a tap on the grab image flips it and calls the caller's open listener. The caller then
 * reports the result through showOpenedResult, which switches to the opened panel. Grab-again
 * returns to the grab panel using the count stored by that call and ends the flip kept in
 * flipAnimatorSet.
 */
package com.zendero.user.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.user.R;

import java.util.ArrayList;
import java.util.List;

public class DIA_RedEnvelopes extends BaseDialog {
    @Bind(R.id.ll_grab_red_envelope)
    LinearLayout mGrabRedEnvelopeLayout;
    @Bind(R.id.ll_red_envelope_open)
    LinearLayout mRedEnvelopeOpenLayout;
    @Bind(R.id.tv_red_envelope_tip)
    TextView mRedEnvelopeTip;
    @Bind(R.id.tv_red_envelope_count)
    TextView mRedEnvelopeCount;
    @Bind(R.id.tv_red_envelope_refresh_count)
    TextView mRedEnvelopeRefreshCount;
    @Bind(R.id.tv_red_envelope_money)
    TextView mRedEnvelopeMoney;
    @Bind(R.id.tv_unit)
    TextView mUnit;
    @Bind(R.id.iv_grab)
    ImageView mGrab;
    @Bind(R.id.iv_grab_again)
    ImageView mGrabAgain;

    private View.OnClickListener openListener;
    /**
     * Holds the flip from the latest grab tap, replacing any earlier one, so grab-again can end
     * it; null until the first tap.
     */
    private AnimatorSet flipAnimatorSet;
    /**
     * Set only by showOpenedResult with a non-empty value, and read by grab-again to rebuild the
     * count text.
     */
    private String remainingCount;

    @Override
    protected int getLayoutId() {
        return R.layout.dia_grab_red_envelope;
    }

    /**
     * The views are used straight after super(context), so they must already be bound by then;
     * count is inserted as given.
     */
    public DIA_RedEnvelopes(Context context, String count) {
        super(context);

        // The font is loaded from the app's assets on each construction and applied to the tip and
        // both count texts.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/FZZDHJ.ttf");
        mRedEnvelopeTip.setTypeface(typeface);
        mRedEnvelopeCount.setTypeface(typeface);
        mRedEnvelopeRefreshCount.setTypeface(typeface);

        String preTip = "您还有 ";
        String nextTip = " 个红包未拆开";
        SpannableString spannableString =
                new SpannableString(preTip + count + nextTip);
        // The span covers exactly the count, from the prefix length 4 to the total length minus
        // the suffix length 7. For count "12" the text has 13 characters, so characters 4 to 6
        // (exclusive) get the colour and the 1.6× size.
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FCF276")), preTip.length()
                , spannableString.length() - nextTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                (new RelativeSizeSpan(1.6f)), preTip.length()
                , spannableString.length() - nextTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mRedEnvelopeCount.setText(spannableString);
        mRedEnvelopeMoney.getPaint().setFakeBoldText(true);
        mUnit.getPaint().setFakeBoldText(true);
        applyCameraDistance();
    }

    public View.OnClickListener getOpenListener() {
        return openListener;
    }

    public void setOpenListener(View.OnClickListener openListener) {
        this.openListener = openListener;
    }

    /**
     * 显示红包数量和金额
     */
    public void showOpenedResult(String money, String remainingCount) {
        // Panels switch first, so the opened panel shows even when both arguments are empty.
        mGrabRedEnvelopeLayout.setVisibility(View.GONE);
        mRedEnvelopeOpenLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(money)) {
            mRedEnvelopeMoney.setText(money);
        }
        // An empty or null count leaves the stored count and the refresh text unchanged.
        if (!TextUtils.isEmpty(remainingCount)) {
            this.remainingCount = remainingCount;
            // Only the exact string "0" hides the refresh text and the grab-again image, which
            // keep their space. Any other string, even "00", takes the else branch.
            if (this.remainingCount.equals("0")) {
                mRedEnvelopeRefreshCount.setVisibility(View.INVISIBLE);
                mGrabAgain.setVisibility(View.INVISIBLE);
            } else {
                // This prefix is 6 characters long, so for "3" the span runs from 6 to 7 in the
                // 14-character text.
                String preTip = "亲，您还有 ";
                String nextTip = " 个红包未拆开";
                SpannableString spannableString =
                        new SpannableString(preTip + remainingCount + nextTip);
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#FCF276")), preTip.length()
                        , spannableString.length() - nextTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(
                        (new RelativeSizeSpan(1.6f)), preTip.length()
                        , spannableString.length() - nextTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mRedEnvelopeRefreshCount.setText(spannableString);
            }
        }
    }

    /**
     * Centres the window and sets dim-behind both through the attributes object and through
     * addFlags; no fixed size is set.
     */
    @Override
    public Dialog prepareDialog() {
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return dialog;
    }

    @OnClick({R.id.iv_close, R.id.iv_grab, R.id.iv_grab_again})
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns to the grab panel using the stored count, restores the closed envelope image
            // and its clickability, and ends the last flip so the image stops turning.
            case R.id.iv_grab_again:
                mGrabRedEnvelopeLayout.setVisibility(View.VISIBLE);
                mRedEnvelopeOpenLayout.setVisibility(View.GONE);

                String preTip = "您还有 ";
                String nextTip = " 个红包未拆开";
                SpannableString spannableString =
                        new SpannableString(preTip + remainingCount + nextTip);
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#FCF276")), preTip.length()
                        , spannableString.length() - nextTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(
                        (new RelativeSizeSpan(1.6f)), preTip.length()
                        , spannableString.length() - nextTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mRedEnvelopeCount.setText(spannableString);

                mGrab.setImageResource(R.drawable.img_chai);
                mGrab.setClickable(true);
                mGrab.clearAnimation();
                if (flipAnimatorSet != null) {
                    flipAnimatorSet.end();
                }
                break;
            case R.id.iv_close:
                // Dismisses the dialog field directly rather than through prepareDialog, so the
                // window settings are not reapplied on close.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case R.id.iv_grab:
                // The flip runs on the tapped view and starts before the listener is called;
                // openListener must be set before the first tap.
                startFlipAnimation((ImageView) v);
                openListener.onClick(v);
                break;
            default:
                break;
        }
    }

    private void applyCameraDistance() {
        // Scaled by density: at density 2.0 the distance is 16000 × 2.0 = 32000.
        float distance = 16000;
        float scale = context.getResources().getDisplayMetrics().density;
        mGrab.setCameraDistance(distance * scale);
    }

    private void startFlipAnimation(ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_red_envelope_grap_open);
        List<Animator> list = new ArrayList<>();
        ObjectAnimator flipAnim1 = ObjectAnimator.ofFloat(imageView, "rotationY", 0, 180);
        flipAnim1.setDuration(800);
        flipAnim1.setRepeatMode(ValueAnimator.INFINITE);
        flipAnim1.setRepeatCount(ValueAnimator.INFINITE);
        flipAnim1.start();
        list.add(flipAnim1);

        ObjectAnimator flipAnim2 = ObjectAnimator.ofFloat(imageView, "rotationY", 180, 0);
        flipAnim2.setDuration(800);
        flipAnim2.setRepeatMode(ValueAnimator.INFINITE);
        flipAnim2.setRepeatCount(ValueAnimator.INFINITE);
        flipAnim2.start();
        list.add(flipAnim2);

        flipAnimatorSet = new AnimatorSet();
        flipAnimatorSet.playTogether(list);
        flipAnimatorSet.start();
        // Taps stay blocked until grab-again makes the image clickable again.
        imageView.setClickable(false);
    }
}
