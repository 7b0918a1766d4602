/*
 * A two-button prompt with a title: setConfirmButton fills the right button and setCancelButton
 * the left one, each from a label and a DialogInterface listener. A click passes the listener the
 * dialog returned by prepareDialog. Neither button dismisses the dialog itself, so the listener
 * must close it where needed.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;

public class DIA_ModifyHint extends BaseDialog {

    @Bind(R.id.tv_double_confirm_title)
    TextView tvTitle;
    @Bind(R.id.tv_double_confirm_left)
    TextView tvConfirm_left;
    @Bind(R.id.tv_double_confirm_right)
    TextView tvConfirm_right;
    private DialogInterface.OnClickListener confirmListener;
    private DialogInterface.OnClickListener cancelListener;

    public void setTitle(String title) {
        // A null title shows as empty text instead of failing.
        tvTitle.setText(StringUtils.nullToEmpty(title));
    }

    public void setConfirmButton(String text, DialogInterface.OnClickListener listener) {
        this.confirmListener = listener;
        tvConfirm_right.setText(text);
        // Each call replaces both the stored listener and the click handler, so only the last
        // listener given is used; a null listener leaves the button doing nothing.
        tvConfirm_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (confirmListener != null)
                    confirmListener.onClick(prepareDialog(), DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    public void setCancelButton(String text, DialogInterface.OnClickListener listener) {
        this.cancelListener = listener;
        tvConfirm_left.setText(text);
        tvConfirm_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null)
                    cancelListener.onClick(prepareDialog(), DialogInterface.BUTTON_POSITIVE);

            }
        });
    }

    public DIA_ModifyHint(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_modify_hint;
    }
}
