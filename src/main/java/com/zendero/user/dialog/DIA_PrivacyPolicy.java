/*
 * Shows a bundled HTML page in a web view, with a confirm label that only becomes usable after a
 * five-second countdown. When the countdown finishes, the label switches to the agree text and
 * style and gains a click handler that calls OnAgreeListener and then dismisses. prepareDialog is
 * overridden so the dialog cannot be cancelled and sits centered at a fixed width with the
 * background dimmed.
 */
package com.zendero.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;

public class DIA_PrivacyPolicy extends BaseDialog {

    @Bind(R.id.tv_confirm)
    TextView mConfirmTv;
    @Bind(R.id.wv_data)
    WebView mWebView;

    public DIA_PrivacyPolicy(final Context context, final OnAgreeListener listener) {
        super(context);
        mWebView.loadUrl("file:///android_asset/红火台隐私条款.html");
        // Ticks every 1000 ms over 5000 ms; integer division shows whole seconds left, so 3999 ms
        // remaining displays 3秒.
        CountDownTimer mCountDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
                mConfirmTv.setText((l / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                mConfirmTv.setText(context.getString(R.string.agree));
                mConfirmTv.setBackground(context.getResources().getDrawable(R.drawable.bg_ff4d4d_radius_80));
                // The click handler is set only here, so taps during the countdown do nothing.
                mConfirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAgree();
                        prepareDialog().dismiss();
                    }
                });
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_privacy_policy;
    }

    public interface OnAgreeListener {
        void onAgree();
    }

    @Override
    public Dialog prepareDialog() {
        // Not cancelable, so neither the back key nor a tap outside can close it before the user
        // agrees.
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DisplayUtil.dip2px(context, 360.0F);
        // Assigning flags replaces every existing window flag with dim-behind alone; the 360 dp
        // width is converted to pixels first.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }
}
