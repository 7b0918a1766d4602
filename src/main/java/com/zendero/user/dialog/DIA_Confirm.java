/*
 * Two-button confirmation dialog with a title. setLeftButton and setRightButton each store a
 * listener, set the button text and install a click handler. The handler forwards to the stored
 * listener with the dialog from prepareDialog. Nothing here dismisses the dialog, so closing it is
 * left to the listeners.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;

public class DIA_Confirm extends BaseDialog {
    @Bind(R.id.tv_double_confirm_title)
    TextView tvTitle;
    @Bind(R.id.tv_double_confirm_left)
    TextView tvConfirm_left;
    @Bind(R.id.tv_double_confirm_right)
    TextView tvConfirm_right;

    /**
     * Read at click time, so calling a setter again swaps the listener without re-wiring the view.
     */
    private DialogInterface.OnClickListener leftListener;
    private DialogInterface.OnClickListener rightListener;

    public void setTitle(String title) {
        // A null title is shown as empty text.
        tvTitle.setText(StringUtils.nullToEmpty(title));
    }

    public void setRightButton(String text, DialogInterface.OnClickListener listener) {
        this.rightListener = listener;
        tvConfirm_right.setText(text);
        tvConfirm_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (rightListener != null) {
                    // -1 is the value of DialogInterface.BUTTON_POSITIVE. It is passed for both
                    // buttons, so a listener shared by the two cannot tell them apart by which. A
                    // null listener makes the click do nothing.
                    rightListener.onClick(prepareDialog(), -1);
                }

            }
        });
    }

    public void setLeftButton(String text, DialogInterface.OnClickListener listener) {
        this.leftListener = listener;
        tvConfirm_left.setText(text);
        tvConfirm_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (leftListener != null) {
                    leftListener.onClick(prepareDialog(), -1);
                }

            }
        });
    }

    public DIA_Confirm(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_double_confirm;
    }

}
