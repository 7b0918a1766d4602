package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.util.QrCodeUtil;

/**
 * Shows a bill's company title, taxpayer id and a QR code made from the bill's image URL, and
 * closes when its content is tapped. The constructor fills the views from a BillInfoEntity, and
 * prepareDialog centers the window at 80% of the screen width with dimming behind it.
 */
public class DIA_BillCode extends BaseDialog {
    @Bind(R.id.im_code) ImageView imCode;
    @Bind(R.id.tv_company) TextView tvCompany;
    @Bind(R.id.tv_number) TextView tvNumber;

    public DIA_BillCode(Context context, BillInfoEntity billInfoEntity) {
        super(context);
        // The QR bitmap is 340 dp wide, converted to pixels for this device's density.
        int wid =  DisplayUtil.dip2px(DIA_BillCode.this.context, 340);
        // A null entity leaves all three views as the layout defines them; the text values pass
        // through StringUtils.toSafeString before display.
        if (billInfoEntity != null) {
            tvCompany.setText(StringUtils.toSafeString(billInfoEntity.getTitle()));
            tvNumber.setText(DIA_BillCode.this.context.getString(R.string.bill_payer_id)+"："+StringUtils.toSafeString(billInfoEntity.getTaxpayer_id()));
            // A QR code is made only when the image URL is not empty; the URL text itself is
            // encoded into the code, which is then shown in imCode.
            if (!TextUtils.isEmpty(billInfoEntity.getImg_url())) {
                Bitmap bitmap = QrCodeUtil.createQrCode(StringUtils.toSafeString(billInfoEntity.getImg_url()), wid);
                imCode.setImageBitmap(bitmap);
            }
        }
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // prepareDialog applies the layout settings again and returns the dialog, which is
                // then dismissed.
                prepareDialog().dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_bill_code;
    }

    @Override
    public Dialog prepareDialog() {
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        // The context must be an Activity for this cast to succeed.
        int screenWidth = DisplayUtil.getScreenWidth((Activity) context);
        // The division comes first: on a 1080-pixel screen, 1080 / 10 = 108 and 108 * 8 = 864.
        params.width = screenWidth / 10*8;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }
}
