/*
 * A red-envelope dialog. Tapping the envelope flips its image and hands the tap to the caller's
 * open listener, and the caller then shows a result through showWalletHint or showWalletBalance.
 * The close icon and the to-wallet row both end by dismissing the dialog returned by
 * prepareDialog, which reapplies the window settings on every call. The flip repeats until the
 * image leaves the window.
 */
package com.zendero.user.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class DIA_RedEnvelope extends BaseDialog {

    @Bind(R.id.im_close)
    ImageView imClose;
    @Bind(R.id.im_grap)
    ImageView imGrap;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_amount_hint)
    TextView tvAmountHint;
    @Bind(R.id.layout_wallet)
    LinearLayout layoutWallet;
    @Bind(R.id.layout_to_my_wallet)
    LinearLayout layoutToMyWallet;
    /**
     * Must be set before the envelope is tapped, since onClick calls it directly after starting
     * the flip.
     */
    private View.OnClickListener openListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_red_envelope;
    }

    /**
     * imGrap is dereferenced right after super(context), so the bound views must already be in
     * place when the base constructor returns.
     */
    public DIA_RedEnvelope(Context context) {
        super(context);

        applyCameraDistance();


    }

    public View.OnClickListener getOpenListener() {
        return openListener;
    }

    public void setOpenListener(View.OnClickListener openListener) {
        this.openListener = openListener;
    }

    /**
     * Only the wallet area and the amount hint stay visible. The hint and amount texts become
     * invisible but keep their space, while the envelope image and the to-wallet row are removed
     * from layout.
     */
    public void showWalletHint(String amount){
        layoutWallet.setVisibility(View.VISIBLE);
        layoutToMyWallet.setVisibility(View.GONE);
        tvHint.setVisibility(View.INVISIBLE);
        tvAmount.setVisibility(View.INVISIBLE);
        imGrap.setVisibility(View.GONE);
        tvAmountHint.setText(amount);
    }

    /**
     * Shows the wallet area with the to-wallet row. For a balance of "12.50" the amount text is
     * "12.50" followed by the balance_unit string; tvAmount's visibility is left as it was.
     */
    public void showWalletBalance(String balance){
        layoutWallet.setVisibility(View.VISIBLE);
        layoutToMyWallet.setVisibility(View.VISIBLE);
        tvHint.setVisibility(View.GONE);
        imGrap.setVisibility(View.GONE);
        tvAmount.setText(balance + context.getString(R.string.balance_unit));
    }

    /**
     * Camera distance is scaled by screen density to keep the flip's perspective comparable across
     * displays. At density 3.0 the distance is 16000 × 3.0 = 48000.
     */
    private void applyCameraDistance() {
        float distance = 16000;
        float scale = context.getResources().getDisplayMetrics().density;
        imGrap.setCameraDistance(distance * scale);
    }

    @Override
    public Dialog prepareDialog() {
        dialog.getWindow().setWindowAnimations(R.style.dia_red_envelop);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // This replaces the attribute object's flags with dim-behind alone and then also adds
        // dim-behind on the window. The size is 290 × 388 dp converted to pixels.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.width = DisplayUtil.dpToPx(context, 290f);
        lp.height = DisplayUtil.dpToPx(context, 388f);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @OnClick({R.id.im_close, R.id.im_grap, R.id.layout_to_my_wallet})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_close:
                prepareDialog().dismiss();
                break;
            case R.id.layout_to_my_wallet:
                ActivityNavigator.openPersonalWallet(context);
                prepareDialog().dismiss();
                break;
            case R.id.im_grap:
                startFlipAnimation();
                // The flip starts before the listener runs, so the listener sees the image already
                // switched to its open picture.
                openListener.onClick(v);
                break;
            default:
                break;
        }
    }

    private void startFlipAnimation() {
        imGrap.setImageResource(R.drawable.ic_red_envelope_grap_open);
        List<Animator> list = new ArrayList<>();
        ObjectAnimator flipAnim1 = ObjectAnimator.ofFloat(imGrap, "rotationY", 0, 180);
        flipAnim1.setDuration(800);
        flipAnim1.setRepeatMode(ValueAnimator.INFINITE);
        flipAnim1.setRepeatCount(ValueAnimator.INFINITE);
        flipAnim1.start();
        list.add(flipAnim1);

        ObjectAnimator flipAnim2 = ObjectAnimator.ofFloat(imGrap, "rotationY", 180, 0);
        flipAnim2.setDuration(800);
        flipAnim2.setRepeatMode(ValueAnimator.INFINITE);
        flipAnim2.setRepeatCount(ValueAnimator.INFINITE);
        flipAnim2.start();
        list.add(flipAnim2);

        final AnimatorSet flipAnimatorSet = new AnimatorSet();
        flipAnimatorSet.playTogether(list);
        flipAnimatorSet.start();
        // The repeating animators run until the envelope leaves the window when the dialog closes.
        imGrap.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // Both the set and each child are cancelled because each child was also started on
                // its own. Removing the listener makes it fire once.
                flipAnimatorSet.cancel();
                for (Animator anim : flipAnimatorSet.getChildAnimations()) {
                    anim.cancel();
                }
                view.removeOnAttachStateChangeListener(this);
            }
        });
        // Blocking clicks stops further taps from restarting the flip or calling the open listener
        // again; nothing in this class turns it back on.
        imGrap.setClickable(false);
    }
}
