/*
 * Shows the details of one shop order. It reads an order id and a record object from the launching
 * intent, passes the id to a ShopOrderDetailPresenter and fills the bound views when the detail
 * arrives through showShopOrderDetail. The order status and evaluation flag decide the state label
 * and which rows are visible. Taps on the evaluate row or the state label open the evaluation
 * screens. The remaining overrides only configure the base activity: status bar colour and
 * translucency on, no event bus, overridden transitions and the toolbar on the right.
 */
package com.zendero.user.newui.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import android.text.TextUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.bean.PersonOrderDataEntity;
import com.zendero.user.bean.ShopOrderDetailReqEntity;
import com.zendero.user.callback2.TextCallbackU;
import com.zendero.user.presenter.impl.ShopOrderDetailPresenter;
import com.zendero.user.view.ShopOrderDetailCallback;
import com.zendero.user.newui.evaluate.ACT_CreateEvaluate;
import com.zendero.user.newui.evaluate.ACT_MyEvaluate;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 商户订单详情页
 */

public class ACT_ShopOrderDetail extends BaseActivity implements ShopOrderDetailCallback {

    private static final String TAG = "ACT_ShopOrderDetail";
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.item_order_tv_name)
    TextView itemOrderTvName;
    @Bind(R.id.item_order_tv_state)
    TextView itemOrderTvState;
    @Bind(R.id.ll_food_list)
    LinearLayout llFoodList;
    /**
     * Declared as AutoLinearLayout, unlike most containers, so the layout's view with this id must
     * be that class for binding to succeed.
     */
    @Bind(R.id.ll_refound_money)
    AutoLinearLayout llRefoundMoney;
    @Bind(R.id.ll_refound_time)
    AutoLinearLayout llRefoundTime;
    @Bind(R.id.tv_refound_money)
    TextView tvRefoundMoney;
    @Bind(R.id.tv_refound_time)
    TextView tvRefoundTime;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_running_order_num)
    TextView tvRunningOrderNum;
    @Bind(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tv_bill_amount)
    TextView tvBillAmount;
    @Bind(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @Bind(R.id.tv_discount_name)
    TextView tvDiscountName;
    @Bind(R.id.ll_discount)
    LinearLayout llDiscount;
    @Bind(R.id.ll_amount)
    LinearLayout llAmount;
    @Bind(R.id.ll_state_unevaluate)
    LinearLayout llStateUnevaluate;
    @Bind(R.id.tv_actual_amount)
    TextView tvActualAmount;
    @Bind(R.id.tv_payment)
    TextView tvPayment;
    /**
     * Handed to the base activity as the loading target view.
     */
    @Bind(R.id.ll_whole_content)
    LinearLayout llWholeContent;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    private PreferenceHelper helper;
    private TextCallbackU presenter;
    /**
     * Id taken from the "DataInt" extra; it is the only input sent to the presenter.
     */
    private String orderId;
    /**
     * Record taken from the "DataBean" extra. It is used only when the evaluate row is tapped, to
     * pass the record and its id on to ACT_CreateEvaluate.
     */
    private PersonOrderDataEntity.RecordsBean orderRecord;
    /**
     * This row and the four after it are hidden together when the order status is 1.
     */
    @Bind(R.id.ll_running_order_num)
    LinearLayout llRunningOrderNum;
    @Bind(R.id.ll_payment_time)
    LinearLayout llPaymentTime;
    @Bind(R.id.ll_pay_type)
    LinearLayout llPayType;
    @Bind(R.id.ll_bill_amount)
    LinearLayout llBillAmount;
    @Bind(R.id.ll_actual_amount)
    LinearLayout llActualAmount;

    @Override
    protected boolean isApplyStatusBarColor() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // "DataInt" is read as a String here, while the evaluate intent built below puts an int
        // under the same key for its own target.
        orderId = bundle.getString("DataInt");
        // A missing extra gives null; a present one must have been stored as a
        // PersonOrderDataEntity.RecordsBean for this cast to hold.
        orderRecord = (PersonOrderDataEntity.RecordsBean) bundle.getSerializable("DataBean");
        Log.e(TAG, "getBundleExtras: id = " + orderId);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_shop_order_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return llWholeContent;
    }

    /**
     * Both network callbacks are empty, so regaining the connection does not reload the order.
     */
    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected boolean isApplyTranslucency() {
        return true;
    }

    @Override
    protected ToolbarPosition getToolbarPosition() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(mContext.getResources().getString(R.string.shop_order_detail));
        // The presenter receives this activity for both constructor arguments. showEmpty,
        // showError and showShopOrderDetail are the callback methods this class implements for it.
        presenter = new ShopOrderDetailPresenter(this, this);
        // Runs after the presenter is created, because loadOrderDetail calls into it.
        loadOrderDetail();
    }

    @Override
    public void showEmpty(String s) {
        // Fills the empty state with the order-list empty drawable and the message given.
        showEmptyView(R.drawable.bg_my_order_empty, s);
    }

    @Override
    public void showError(ApiError errorBean) {
        // A null error or a null message is dropped silently, so no toast is shown.
        if (errorBean == null || errorBean.getMsg() == null) {
            return;
        }
        ToastUtil.showToast(this, errorBean.getMsg(), false);
    }

    private void loadOrderDetail() {
        // When offline, no request is made and the screen keeps its initial layout with no
        // message.
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            presenter.onTextFilled(orderId);
        }
    }

    @Override
    public void showShopOrderDetail(final ShopOrderDetailReqEntity shopOrderDetailReqEntity) {
        // Joins name and shop window name with a slash, e.g. "Cafe" and "Window 2" give
        // "Cafe/Window 2".
        itemOrderTvName.setText(shopOrderDetailReqEntity.getName() + "/" + shopOrderDetailReqEntity.getShopWindowName());
        // Attached whatever the status; it only matters once the row is visible, which the
        // branches below do only for status 2 with evaluate 0.
        llStateUnevaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ACT_CreateEvaluate.class);
                intent.putExtra("DataBean", orderRecord);
                intent.putExtra("order_id_key", orderRecord.getId());
                // The value 3 under "DataInt" is passed to ACT_CreateEvaluate unchanged.
                intent.putExtra("DataInt", 3);
                startActivity(intent);
            }
        });
        // Status 4 is labelled refunded (已退款). It shows the refund amount and time rows and hides
        // the evaluate row.
        if (shopOrderDetailReqEntity.getOrderStatus() == 4) {
            itemOrderTvState.setText("已退款");
            llRefoundMoney.setVisibility(View.VISIBLE);
            llRefoundTime.setVisibility(View.VISIBLE);
            // money_with_currency_symbol is filled with one string: the refund amount turned to
            // text by String.valueOf and then formatted by StringUtils.formatMoney.
            tvRefoundMoney.setText(String.format(mContext.getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatMoney(String.valueOf(shopOrderDetailReqEntity.getRefundMoney()))));
            tvRefoundTime.setText(DateUtil.formatDate(shopOrderDetailReqEntity.getRefundTime()));
            llStateUnevaluate.setVisibility(View.GONE);
        } else if (shopOrderDetailReqEntity.getOrderStatus() == 1) {
            itemOrderTvState.setText("已取消");
            llRefoundMoney.setVisibility(View.GONE);
            llRefoundTime.setVisibility(View.GONE);
            llStateUnevaluate.setVisibility(View.GONE);
            llRunningOrderNum.setVisibility(View.GONE);
            llPaymentTime.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            llActualAmount.setVisibility(View.GONE);
            llBillAmount.setVisibility(View.GONE);
        } else if (shopOrderDetailReqEntity.getOrderStatus() == 2) {
            if (shopOrderDetailReqEntity.getEvaluate() == 0) {
                itemOrderTvState.setText("已付款");
                llStateUnevaluate.setVisibility(View.VISIBLE);
            } else if (shopOrderDetailReqEntity.getEvaluate() == 1) {
                itemOrderTvState.setText("已评价");
                llStateUnevaluate.setVisibility(View.GONE);
            }
        }

        itemOrderTvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only evaluated orders react to a tap on the state label. The tap opens
                // ACT_MyEvaluate using this response's order id, not orderRecord's.
                if (shopOrderDetailReqEntity.getEvaluate() == 1) {
                    Intent intent = new Intent(mContext, ACT_MyEvaluate.class);
                    intent.putExtra("order_id_key", shopOrderDetailReqEntity.getOrderId());
                    startActivity(intent);
                }
            }
        });
        final List<ShopOrderDetailReqEntity.DishListBean> dishList = shopOrderDetailReqEntity.getDishList();
        // When ListUtils reports the list empty, the whole count-and-amount row is hidden instead
        // of showing zero.
        if (!ListUtils.isEmpty(dishList)) {
            for (int position = 0; position < dishList.size(); position++) {
                ShopOrderDetailReqEntity.DishListBean dishListBean = dishList.get(position);
                View view = LayoutInflater.from(this).inflate(R.layout.item_order_person_detail, null);
                TextView tv_food_name = (TextView) view.findViewById(R.id.tv_food_name);
                TextView tv_food_num = (TextView) view.findViewById(R.id.tv_food_num);
                TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
                // The specification is shown in brackets unless it is empty or the default 标准
                // (standard). For example, "Rice" with "Large" becomes "Rice(Large)", while "Rice"
                // with 标准 stays "Rice".
                if (TextUtils.isEmpty(dishListBean.getSpecification()) || "标准".equals(dishListBean.getSpecification())) {
                    tv_food_name.setText(dishListBean.getName());
                } else {
                    tv_food_name.setText(dishListBean.getName() + "(" + dishListBean.getSpecification() + ")");
                }
                // Quantity prefixed with x, e.g. 2 becomes "x2".
                tv_food_num.setText("x" + dishListBean.getNum());
                tv_price.setText(String.format(mContext.getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatMoney(String.valueOf(dishListBean.getPrice()))));
                // Inserting at position keeps the rows in list order, ahead of any children
                // llFoodList already has from the layout.
                llFoodList.addView(view, position);
            }
            // The count is the number of dish entries, not the sum of their quantities: two
            // entries of x3 each give 2.
            tvTotal.setText(String.format(getResources().getString(R.string.order_confirm), String.valueOf(dishList.size())));
            tvAmount.setText(String.format(getResources().getString(R.string.order_confirm_placeholder), StringUtils.formatMoney(String.valueOf(shopOrderDetailReqEntity.getMoney()))));
        } else {
            llAmount.setVisibility(View.GONE);
        }
        tvOrderNum.setText(shopOrderDetailReqEntity.getOrderNo());
        tvRunningOrderNum.setText(shopOrderDetailReqEntity.getPayNo());
        // Both pay-time views show the same getPayTime value.
        tvPayTime.setText(DateUtil.formatDate(shopOrderDetailReqEntity.getPayTime()));
        tvPaymentTime.setText(DateUtil.formatDate(shopOrderDetailReqEntity.getPayTime()));
        tvPayment.setText(shopOrderDetailReqEntity.getPayName());
        tvBillAmount.setText(String.format(getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatMoney(String.valueOf(shopOrderDetailReqEntity.getBillMoney()))));
        // A zero discount hides the row. A negative one relabels it as 服务费 (service fee), and a
        // positive one keeps the layout's label.
        if (shopOrderDetailReqEntity.getDiscountMoney() == 0) {
            llDiscount.setVisibility(View.GONE);
        } else if (shopOrderDetailReqEntity.getDiscountMoney() < 0) {
            tvDiscountName.setText("服务费");
        }
        // The sign is dropped for display, so -3 and 3 both print as a formatted 3; only the label
        // set above tells them apart.
        tvDiscountAmount.setText(String.format(getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatMoney(String.valueOf(Math.abs(shopOrderDetailReqEntity.getDiscountMoney())))));
        // The paid amount is read from getPayMoney as given, separately from the bill and discount
        // values shown above; this method does not derive it from them.
        tvActualAmount.setText(String.format(getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatMoney(String.valueOf(shopOrderDetailReqEntity.getPayMoney()))));
    }
}
