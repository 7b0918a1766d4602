/*
 * Shows a call prompt with a call button and a close icon. The close icon dismisses the dialog,
 * while the call button only forwards its click to the listener given through setCallListener.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.user.R;

public class DIA_MakePhoneCall extends BaseDialog {
    @Bind(R.id.btn_call)
    RadioButton btnCall;
    @Bind(R.id.iv_close)
    ImageView ivClose;

    private View.OnClickListener callListener;

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public DIA_MakePhoneCall setCallListener(View.OnClickListener callListener) {
        this.callListener = callListener;
        return this;
    }


    public DIA_MakePhoneCall(Context context) {
        super(context);
    }

    public RadioButton getCallButton() {
        return btnCall;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_make_phone_call;
    }

    @OnClick({R.id.iv_close, R.id.btn_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                prepareDialog().dismiss();
                break;
            case R.id.btn_call:

                // The dialog stays open after a call click, and closing it is left to the
                // listener. With no listener set, the click does nothing.
                if (callListener != null) {
                    callListener.onClick(view);
                }
                break;
        }
    }
}
