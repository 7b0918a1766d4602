/*
 * Centered prompt whose one action opens ACT_OpenCard with the given department info and then
 * closes the prompt.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.bean.DepartmentInfoEntity;
import com.zendero.user.ui.department.ACT_OpenCard;

public class DIA_WarmReminder extends BaseDialog {

    @Bind(R.id.tv_open_card)
    TextView mOpenCardTv;

    public DIA_WarmReminder(Context context, final DepartmentInfoEntity info) {
        super(context);

        // mOpenCardTv is already bound here because the base constructor ran ButterKnife.bind;
        // info travels in the Intent under the key department.info.
        mOpenCardTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DIA_WarmReminder.this.context, ACT_OpenCard.class);
                intent.putExtra("department.info", info);
                DIA_WarmReminder.this.context.startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_warm_reminder;
    }

    @Override
    public Dialog prepareDialog() {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Replaces the base setup entirely. Width is two thirds of the screen, so 1080 px gives
        // 360 * 2 = 720, and no gravity or animation is set here. Back closes the dialog but a
        // touch outside does not.
        params.width = DisplayUtil.getScreenWidth((Activity) context) / 3 * 2;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
