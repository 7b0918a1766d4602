/*
 * Bottom sheet for choosing a payment method, sized by how many methods it lists. The constructor
 * keeps payTypes, wires an ADA_ScanPayList to lvPayType, preselects checked entries and fills the
 * adapter; a picked row goes to the PayTypeSelectListener from setListener. showError alerts the
 * user and, except for code 733, closes the sheet.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ScanPayList;
import com.zendero.user.bean.PayTypeEntity;

import java.util.List;

public class DIA_PayTypeSelectView extends LoadingDialog {

    @Bind(R.id.lv_pay_type)
    ListView lvPayType;

    @Bind(R.id.layout_content)
    View layoutContent;

    private ADA_ScanPayList adapter;
    /**
     * Kept so prepareDialog can size the window from the entry count; prepareDialog treats null as
     * a short list.
     */
    List<PayTypeEntity> payTypes;
    private PayTypeSelectListener listener;

    public DIA_PayTypeSelectView(Context context, List<PayTypeEntity> payTypes) {
        super(context);
        adapter = new ADA_ScanPayList(context, new ADA_ScanPayList.OnPayTypeSelectedListener() {
            @Override
            public void onPayTypeSelected(PayTypeEntity payType) {
                // listener is read only when a row is picked, so setListener must run before then.
                listener.onPayTypeSelected(payType);
            }
        });
        this.payTypes = payTypes;
        lvPayType.setAdapter(adapter);
        // With a null or empty list nothing is selected or added; otherwise each checked entry is
        // selected before addItemsWithClear loads them all.
        if (ListUtils.isNotEmpty(payTypes)) {
            for (PayTypeEntity payType : payTypes) {
                if (payType.isChecked) {
                    adapter.setSelectedPayType(payType);
                }
            }
            adapter.addItemsWithClear(payTypes, true);
        }
    }

    public void setListener(PayTypeSelectListener listener) {
        this.listener = listener;
    }

    public void showError(ApiError error) {
        if (error == null) {
            return;
        }
        DIA_Alert.show(context, error.getMessage(), context.getString(R.string.i_know), null);
        // Code 733 leaves the sheet open behind the alert; any other code dismisses it when
        // showing.
        switch (error.getCode()) {
            case "733":
                break;
            default:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }

    @Override
    protected View getLoadingTarget() {
        return layoutContent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_paytypeselctview;
    }


    @Override
    protected int getThemeResId() {
        return R.style.style_custom_dialog_bottom_in;
    }

    @Override
    public Dialog prepareDialog() {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(getThemeResId());
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width spans the screen; on a 1920-pixel-tall screen, 4 methods give a height of 960,
        // while 3, none or a null list give 480.
        lp.width = DisplayUtil.getScreenWidth((Activity) context);
        // 支付方式多于3种时占半屏，否则占四分之一屏
        if (payTypes != null && payTypes.size() > 3) {
            lp.height = DisplayUtil.getScreenHeight((Activity) context) / 2;
        } else {
            lp.height = DisplayUtil.getScreenHeight((Activity) context) / 4;
        }
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isCancelable());
        return dialog;
    }

    public interface PayTypeSelectListener {
        void onPayTypeSelected(PayTypeEntity payType);
    }
}
