/*
 * Bottom sheet for picking an order's payment method. The constructor builds an ADA_ScanPayList,
 * attaches it to lvPayType, preselects entries flagged isChecked and loads the list. Picked rows
 * go from the adapter to the PayTypeSelectListener given through setListener. showError alerts and
 * usually closes the sheet, and getLoadingTarget points the LoadingDialog base at layoutContent.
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

public class DIA_OrderPayTypeSelectView extends LoadingDialog {

    @Bind(R.id.lv_pay_type)
    ListView lvPayType;

    @Bind(R.id.layout_content)
    View layoutContent;

    private ADA_ScanPayList adapter;
    private PayTypeSelectListener listener;

    public DIA_OrderPayTypeSelectView(Context context, List<PayTypeEntity> payTypes) {
        super(context);
        // The adapter callback reads listener only when a row is picked, so setListener must be
        // called before the user can tap an entry.
        adapter = new ADA_ScanPayList(context, new ADA_ScanPayList.OnPayTypeSelectedListener() {
            @Override
            public void onPayTypeSelected(PayTypeEntity payType) {
                listener.onPayTypeSelected(payType);
            }
        });
        lvPayType.setAdapter(adapter);
        if (ListUtils.isNotEmpty(payTypes)) {
            // setSelectedPayType runs once for each entry whose isChecked is true, before the
            // items are added; a null or empty list leaves the adapter empty.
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
        // The alert appears for every non-null error; code 733 then keeps this sheet open, while
        // any other code dismisses it if showing.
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
        // The width is the full screen and the height is half of it, so a 1920-pixel-tall screen
        // gives 960; context must be an Activity for these casts.
        lp.width = DisplayUtil.getScreenWidth((Activity) context);
        lp.height = DisplayUtil.getScreenHeight((Activity) context) / 2;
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
