/*
 * Bottom sheet that shows an order total, lists the payment types and starts payment. The
 * constructor formats the price into the amount text and the pay-button text. It wires the delete
 * icon to close the dialog and the pay button to the PayClickListener, and feeds the entity list
 * into an ADA_ScanPayList whose selections go to the PayTypeSelectListener. Both listeners are
 * read at tap time, so they must be set before the user taps. prepareDialog pins the window to the
 * bottom at full width and half the screen height.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.exception.ApiException;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ScanPayList;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.newui.dishes.cart.util.PriceMath;
import com.zendero.framework.library.common.util.DisplayUtil;

import java.util.List;

public class DIA_ScanPayTypeSelectView extends BaseRequestDialog {
    @Bind(R.id.lv_pay_type)
    ListView lvPayType;
    @Bind(R.id.layout_content)
    View layoutContent;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_payment)
    TextView tvPayment;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    private ADA_ScanPayList payTypeAdapter;

    private PayTypeSelectListener selectListener;
    private PayClickListener payListener;

    public void setSelectListener(PayTypeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setPayListener(PayClickListener payListener) {
        this.payListener = payListener;
    }

    @Override
    protected View getLoadingTarget() {
        return layoutContent;
    }

    @Override
    protected int getThemeResId() {
        return R.style.style_custom_dialog_bottom_in;
    }

    public DIA_ScanPayTypeSelectView(Context context, List<PayTypeEntity> payTypeEntities, String price) {
        super(context);
        // The price string is parsed once into a double, and that single value feeds both texts,
        // so the amount and the pay button always show the same figure.
        double amountPrice = PriceMath.parseFloor(price);
        tvAmount.setText(String.format(
                context.getResources().getString(R.string.total_money_placeholder),
                StringUtils.formatMoney(String.valueOf(amountPrice))));
        // Rebuilding the text as a span lets the first character alone be sized to 14dp, converted
        // to pixels for AbsoluteSizeSpan. The rest of the text keeps the view's own size.
        SpannableString ss = new SpannableString(tvAmount.getText().toString());
        ss.setSpan(new AbsoluteSizeSpan(DisplayUtil.dpToPx(context, 14.0F)), 0, 1, Spanned
                .SPAN_INCLUSIVE_INCLUSIVE);
        tvAmount.setText(ss);
        tvPayment.setText(String.format(context.getResources().getString(R.string.sure_to_pay), StringUtils.formatMoney
                (String.valueOf(amountPrice))));
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through prepareDialog, which reapplies the window settings before
                // returning the dialog that is dismissed.
                prepareDialog().dismiss();
            }
        });
        tvPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payListener.onPay();
            }
        });
        payTypeAdapter = new ADA_ScanPayList(context, new ADA_ScanPayList.OnPayTypeSelectedListener() {
            @Override
            public void onPayTypeSelected(PayTypeEntity payTypeEntity) {
                selectListener.onSelected(payTypeEntity);
            }
        });
        lvPayType.setAdapter(payTypeAdapter);
        if (ListUtils.isNotEmpty(payTypeEntities)) {
            // If several entities are checked, each call replaces the previous one, so the last
            // checked entity ends up selected. The selection is set before the items are added.
            for (PayTypeEntity entity :
                    payTypeEntities) {
                if (entity.isChecked) {
                    payTypeAdapter.setSelectedPayType(entity);
                }
            }
            payTypeAdapter.addItemsWithClear(payTypeEntities, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_scanpaytypeselctview;
    }

    @Override
    public Dialog prepareDialog() {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(getThemeResId());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width and height come from the hosting Activity's screen, so the context must be an
        // Activity or the cast fails. The height is half the screen, for example 960 on a
        // 1920-pixel-tall screen.
        params.width = DisplayUtil.getScreenWidth((Activity) context);
        params.height = DisplayUtil.getScreenHeight((Activity) context) / 2;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Back press and outside taps both follow isCancelable, so one setting controls both ways
        // of closing.
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isCancelable());
        return dialog;
    }

    @Override
    public void showError(ApiException ex) {
        if (ex != null) {
            // The alert is shown for every non-null error whatever its code; only the dismissal
            // below depends on the code.
            DIA_Alert.show(context, ex.getErrorMessage(), context.getString(R.string.i_know), null);
            // error code "733" keeps this dialog open
            switch (ex.getErrorCode()) {
                case "733":
                    break;
                default:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
            }

        }
    }

    public interface PayTypeSelectListener {
        void onSelected(PayTypeEntity payTypeEntity);
    }

    public interface PayClickListener {
        void onPay();
    }
}
