/*
 * Unpaid-order notice shown with the fade theme and the dialog_order_no_pay layout, whose only
 * handled click is the confirm button.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.zendero.user.R;

/**
 * 订单未付款提示弹窗，点击确认按钮后关闭
 */
public class DIA_OrderNoPay extends BaseDialog {

    public DIA_OrderNoPay(Context context) {
        super(context);
    }

    @Override
    protected int getThemeResId() {
        return R.style.style_custom_dialog_fade;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_no_pay;
    }


    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        // Only btn_confirm is bound to this handler, so any other id falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_confirm:
                prepareDialog().dismiss();
                break;
        }
    }
}
