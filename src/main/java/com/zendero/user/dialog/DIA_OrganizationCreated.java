/*
 * Centered notice shown after an organization is created, offering cancel and confirm. Either
 * button closes the dialog, then reports the choice to the OrganizationCreatedListener passed to
 * the constructor.
 */
package com.zendero.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;

public class DIA_OrganizationCreated extends BaseDialog {

    private Context dialogContext;
    private OrganizationCreatedListener callback;

    public DIA_OrganizationCreated(Context context, OrganizationCreatedListener listener) {
        super(context);
        this.dialogContext = context;
        this.callback = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_organization_created;
    }

    @Override
    public Dialog prepareDialog() {
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The width comes from 270 dp through DisplayUtil.dp2px, and setAttributes then applies
        // the edited parameters to the window.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DisplayUtil.dp2px(context, 270);
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(false);	//单击窗口以外时该弹窗不可dismiss
        return dialog;
    }



    @OnClick({R.id.tv_cancel,R.id.tv_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                // The callback is used without a null check, so the constructor must receive a
                // listener; the dialog is closed before the listener is told.
                dialog.dismiss();
                callback.onCancel2();
                break;
            case R.id.tv_confirm:
                dialog.dismiss();
                callback.onConfirm();
                break;
        }
    }


    public interface OrganizationCreatedListener {
        void onConfirm();
        void onCancel2();
    }

}
