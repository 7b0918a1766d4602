/*
 * Notice dialog whose submit button closes it and, through the dismiss listener set in
 * prepareDialog, also finishes the hosting Activity.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import butterknife.OnClick;

import com.zendero.user.R;

public class DIA_Withdraw extends BaseDialog {


    public DIA_Withdraw(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_withdraw;
    }

    @Override
    public Dialog prepareDialog() {
        // Replaces the base setup: no size, gravity or cancel settings are applied, only this
        // listener. After this runs, any dismissal finishes the context, which must be an
        // Activity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((Activity) context).finish();
            }
        });
        return dialog;
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                prepareDialog().dismiss();
                break;
        }
    }
}
