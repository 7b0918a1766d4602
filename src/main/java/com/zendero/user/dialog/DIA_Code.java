/*
 * Shows the logged-in user's name, company and a QR code made from AppConstants.ACCESS_TOKEN in a
 * centred dialog of fixed width. All filling happens once in the constructor, so an existing
 * instance does not follow later changes to the login or token.
 */
package com.zendero.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.QrCodeUtil;

/**
 * 显示二维码对话框<br>
 */
public class DIA_Code extends BaseDialog{

    @Bind(R.id.code_im)
    ImageView code_im;
    @Bind(R.id.code_tv_name)
    TextView  mine_tv_name;
    @Bind(R.id.code_tv_company)
    TextView  mine_tv_company;


    public DIA_Code(Context context) {
        super(context);
        // When no one is logged in, the views keep their layout content and no tap handler is
        // attached, so tapping the content does not close the dialog.
        if (app.isLogin) {
            UserEntity user = app.getLoginUser();
            if (user != null) {
                mine_tv_name.setText(StringUtils.nullToEmpty(user.name));
                mine_tv_company.setText(StringUtils.nullToEmpty(user.its_name));
                // The QR image is set only for a non-empty token; otherwise the image view keeps
                // what the layout gives it.
                if(!TextUtils.isEmpty(AppConstants.ACCESS_TOKEN))
                    code_im.setImageBitmap(QrCodeUtil.createQrCode(StringUtils.nullToEmpty(AppConstants.ACCESS_TOKEN)));
            }
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prepareDialog().dismiss();
                }
            });
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_code;
    }

    @Override
    public Dialog prepareDialog() {
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is a fixed 270 dp converted to pixels, for example 810 px at density 3.0.
        // setAttributes applies it together with the dim flag.
        lp.width = DisplayUtil.dip2px(context, 270.0F); // 宽度
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

}
