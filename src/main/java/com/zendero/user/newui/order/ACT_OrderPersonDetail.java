/*
 * Shows one personal order's details. It reads an order id from the launching bundle and asks
 * OrderPersonDetailPresenter for that order. It then fills the header, the dish list and a newly
 * inflated list footer from the returned OrderPersonDetailReqEntity. Status codes in the order
 * decide which action bars, rows and labels are visible. The last response stays in orderInfo and
 * dishInfoList for the evaluate, meal-code, cancel and pay handlers. Cancelling goes through a
 * separate TextCallback presenter. A successful cancel, a retry tap or an event with code 4 runs
 * loadOrderDetail again, which redraws the whole screen.
 */
package com.zendero.user.newui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_PersonOrderDetail;
import com.zendero.user.bean.MenuDishBean;
import com.zendero.user.bean.OrderPersonDetailEntity;
import com.zendero.user.bean.OrderPersonDetailReqEntity;
import com.zendero.user.bean.PersonOrderDataEntity;
import com.zendero.user.callback2.TextCallback;
import com.zendero.user.widget.countdown.CountDownTextTimer;
import com.zendero.user.dialog.DIA_CancelOrder;
import com.zendero.user.dialog.DIA_TakeMealCode;
import com.zendero.user.presenter.impl.DualRequestPresenter;
import com.zendero.user.presenter.impl.OrderPersonDetailPresenter;
import com.zendero.user.newui.evaluate.ACT_CreateEvaluate;
import com.zendero.user.newui.evaluate.ACT_MyEvaluate;
import com.zendero.user.newui.home.ACT_Home;
import com.zendero.user.util.DateUtil;
import com.zendero.user.view.ErrorHintView;
import com.zendero.user.view.OrderPersonDetailUpdateView;
import com.zendero.user.view.OrderPersonDetailView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情 个人
 */
public class ACT_OrderPersonDetail extends BaseActivity implements View.OnClickListener, OrderPersonDetailView, OrderPersonDetailUpdateView, ErrorHintView {

    private static final String LOG_TAG = "ACT_OrderPersonDetail";
    private static final int MAX_ITEMS = 20;
    @Bind(R.id.tv_count_down)
    TextView tvCountDown;
    @Bind(R.id.item_order_tv_name)
    TextView tvWindow; //窗口点名称
    @Bind(R.id.tv_distribution)
    TextView tvDistribution;
    @Bind(R.id.rv_food_list)
    ListView rvFoodList;
    @Bind(R.id.ll_whole_content)
    LinearLayout llWholeContent;
    @Bind(R.id.ll_book_time)
    LinearLayout llBookTime;
    @Bind(R.id.ll_distribution_time)
    LinearLayout llDistributionTime;
    @Bind(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @Bind(R.id.tv_book_time)
    TextView tvBookTime;
    @Bind(R.id.tv_distribution_time)
    TextView tvDistributionTime;
    @Bind(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @Bind(R.id.tv_order_code)
    TextView tvOrderCode;
    @Bind(R.id.ll_state_untake)
    LinearLayout llStateUntake;
    @Bind(R.id.tv_cancel_order_2)
    TextView tvCancelOrder2;
    @Bind(R.id.tv_to_pay)
    TextView tvToPay;
    @Bind(R.id.ll_state_unpay)
    LinearLayout llStateUnpay;
    @Bind(R.id.tv_come_again)
    TextView tvComeAgain;
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate;
    @Bind(R.id.ll_state_unevaluate)
    LinearLayout llStateUnevaluate;
    @Bind(R.id.item_order_tv_state)
    TextView tvState;
    @Bind(R.id.tv_book)
    TextView tvBook;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    /**
     * Order id read from the extra keyed "DataBean"; every request built in loadOrderDetail
     * carries it.
     */
    private String orderId;
    /**
     * When true, leaving the page opens the order list through ACT_Home instead of only finishing.
     */
    private boolean paySuccess;
    private OrderPersonDetailPresenter presenter;
    private int pageIndex = 1;
    /**
     * Order part and dish groups of the last response. The click handlers read them, so they are
     * null until a response with order info has arrived.
     */
    private OrderPersonDetailReqEntity.OrderInfoBean orderInfo;
    private List<OrderPersonDetailReqEntity.DishInfoBean> dishInfoList;
    private ADA_PersonOrderDetail adapter;
    /**
     * Footer now attached to rvFoodList, kept so the next response can remove it before adding its
     * own.
     */
    private View attachedFooter;
    /**
     * Presenter used only for cancelling; cancelOrder picks which of its two calls to make.
     */
    private TextCallback cancelPresenter;
    /**
     * Value of getCountDown from the last response; for an unpaid order a timer starts only when
     * it is above 3000.
     */
    private long countDown;
    private PreferenceHelper preferences;
    private String extraText;
    private ArrayList<MenuDishBean> menuDishList;
    private String mealTimeRange;
    private String[] menuAndMealName;
    /**
     * Keeps its value across responses: a take-meal type other than "0", "1" or "2" leaves the
     * earlier text, or null on the first load, in tvDistribution.
     */
    private String takeMealTypeText;
    /**
     * Last timer started for an unpaid order; onDestroy cancels it.
     */
    private CountDownTextTimer countDownTimer;
    /**
     * Tick length handed to CountDownTextTimer, 1 * 1000 = 1000.
     */
    private long countDownInterval = 1*1000;
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // A missing "DataBean" extra leaves orderId null. isPaySuccess defaults to false.
        orderId = bundle.getString("DataBean");
        paySuccess = bundle.getBoolean("isPaySuccess",false);
        Log.e(LOG_TAG, "getBundleExtras: id = " + orderId);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_order_person_detail;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {
        Logger.e("倒计时结束，刷新页面");
        // Only payload code 4 reloads the order; any other code is logged and otherwise ignored.
        if(payload.getCode() == 4){
            loadOrderDetail(true);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return llWholeContent;
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onNetworkDisconnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return ToolbarPosition.RIGHT;
    }

    /**
     * Sets up the list, both presenters and the click listeners before the first load.
     * loadOrderDetail is called last so that every view and presenter it touches already exists.
     * The adapter made here is replaced by each response.
     */
    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(context.getResources().getString(R.string.personal_order_detail));
        adapter = new ADA_PersonOrderDetail(this);
        rvFoodList.setAdapter(adapter);
        rvFoodList.setFooterDividersEnabled(false);
        presenter = new OrderPersonDetailPresenter(this, this);
        tvCancelOrder.setOnClickListener(this);
        tvCancelOrder2.setOnClickListener(this);
        tvComeAgain.setOnClickListener(this);
        llQrCode.setOnClickListener(this);
        tvEvaluate.setOnClickListener(this);
        tvToPay.setOnClickListener(this);
        ivArrowLeft.setOnClickListener(this);
        preferences = new PreferenceHelper(this);
        cancelPresenter = new DualRequestPresenter(this, this);
        // Actions from dish rows go through cancelOrder, which chooses the cancel call by order
        // status.
        adapter.setListener(new ADA_PersonOrderDetail.OnDishActionListener() {
            @Override
            public void onAction(String orderId, int orderStatus) {
                cancelOrder(orderId, orderStatus);
            }
        });
        loadOrderDetail(true);
    }

    @Override
    public void showToast(String s) {
        // Messages from the presenters are toasted with the flag true, while API errors use false.
        ToastUtil.show(context, s, true);
    }

    @Override
    public void showApiError(ApiError error) {
        // Only an error that has a message is shown; a null error or a null message shows nothing.
        if (error != null && error.getMessage() != null) {
            ToastUtil.show(this,error.getMessage(), false);
        }
    }

    /**
     * Without a network connection no request is sent. Instead a network-error view is shown, and
     * tapping it calls this method again.
     */
    private void loadOrderDetail(boolean isLoadForAppend) {
        if (NetStatusHelper.isNetworkAvailable(context)) {
            // The request carries only the order id.
            OrderPersonDetailEntity entity = new OrderPersonDetailEntity();
            entity.setId(orderId);
            presenter.onValue(entity);
        } else {
            showRetryView(true);
        }
    }

    private void showRetryView(boolean isLoadForAppend) {
        showNetworkErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrderDetail(true);
            }
        });
    }

    /**
     * Fills the whole screen from one response. It runs on the first load and after every reload,
     * so each view is set again and the list gets a new adapter and footer.
     */
    @Override
    public void showOrderPersonDetail(OrderPersonDetailReqEntity data) {
        // A null response leaves orderInfo and dishInfoList as they were. A response without order
        // info sets orderInfo to null before the empty view is shown.
        if (data == null) {
            showEmptyView(R.drawable.bg_my_order_empty, "没有数据显示");
        } else {
            orderInfo = data.getOrderInfo();
            dishInfoList = data.getDishInfo();
            if(orderInfo == null){
                showEmptyView(R.drawable.bg_my_order_empty, "没有数据显示");
            }else{

                // Self pickup (type "0") with a real selfMentionTime, not empty and not the text
                // "null", uses that time as is. Otherwise the range is built from the first five
                // characters of start and end: "11:00:00" and "12:30:00" give "11:00-12:30", and a
                // null start gives "-12:30". getTakeMealType must not be null, and a non-null time
                // shorter than five characters throws.
                if(orderInfo.getTakeMealType().equals("0") && !TextUtils.isEmpty(orderInfo.getSelfMentionTime()) && !"null".equals(orderInfo.getSelfMentionTime())){
                    mealTimeRange = orderInfo.getSelfMentionTime();
                }else{
                    String startTime = orderInfo.getStartTime() != null ? orderInfo.getStartTime().substring(0,5):"";
                    String endTime = orderInfo.getEndTime() != null ? orderInfo.getEndTime().substring(0, 5):"";
                    mealTimeRange = startTime+"-"+endTime;
                }
                // Reads only the first dish group and its first dish, so both lists must be
                // non-empty. A non-null group meal name adds its first two characters and must
                // have at least two. The parts are joined by spaces: date, short meal name, then
                // the first dish's meal name.
                tvBookTime.setText(dishInfoList.get(0).getMealDate()+" "+(dishInfoList.get(0).getMealName() != null ? dishInfoList.get(0).getMealName().substring(0,2):"")+" "+dishInfoList.get(0).getDishList().get(0).getMealName());
                // The first group's date followed by the time range worked out above.
                tvDistributionTime.setText(dishInfoList.get(0).getMealDate()+" "+mealTimeRange);
                // A new footer is inflated on every response and replaces the footer attached by
                // the previous load.
                View footerView = LayoutInflater.from(this).inflate(R.layout.footer_person_order_detail, null);
                // Footer views are looked up inside the new footer, not the activity, so they
                // belong to this response only.
                TextView tvRemark = ButterKnife.findById(footerView, R.id.tv_remark);
                TextView tvPackAmount = ButterKnife.findById(footerView, R.id.tv_pack_amount);
                TextView tvRunningOrderNum = ButterKnife.findById(footerView, R.id.tv_running_order_num);
                TextView tvPaymentTime = ButterKnife.findById(footerView, R.id.tv_payment_time);
                TextView tvFinishTime = ButterKnife.findById(footerView, R.id.tv_finish_time);
                TextView tvDiscountName = ButterKnife.findById(footerView, R.id.tv_discount_name);
                TextView tvPayMoney = ButterKnife.findById(footerView, R.id.tv_pay_money);
                TextView tvOrderNum = ButterKnife.findById(footerView, R.id.tv_order_num);
                TextView tvAddress = ButterKnife.findById(footerView, R.id.tv_address);
                AutoLinearLayout llAddress = ButterKnife.findById(footerView, R.id.ll_address);
                AutoLinearLayout llFinishTime = ButterKnife.findById(footerView, R.id.ll_finish_time);
                AutoLinearLayout llPaymentTime = ButterKnife.findById(footerView, R.id.ll_payment_time);
                AutoLinearLayout llRunningOrderNum = ButterKnife.findById(footerView, R.id.ll_running_order_num);
                AutoLinearLayout llPayment = ButterKnife.findById(footerView, R.id.ll_payment);
                AutoLinearLayout llTime = ButterKnife.findById(footerView, R.id.ll_pay_time);
                TextView tvPayment = ButterKnife.findById(footerView, R.id.tv_payment);
                TextView tvPayTime = ButterKnife.findById(footerView, R.id.tv_pay_time);
                TextView tvAmount = ButterKnife.findById(footerView, R.id.tv_amount);
                TextView tvTotal = ButterKnife.findById(footerView, R.id.tv_total);
                AutoLinearLayout llBillAmount = ButterKnife.findById(footerView, R.id.ll_bill_amount);
                TextView tvBillAmount = ButterKnife.findById(footerView, R.id.tv_bill_amount);
                AutoLinearLayout llDiscount = ButterKnife.findById(footerView, R.id.ll_discount_amount);
                TextView tvDiscount = ButterKnife.findById(footerView, R.id.tv_discount_amount);
                AutoLinearLayout llActualAmount = ButterKnife.findById(footerView, R.id.ll_actual_amount);
                TextView tvActualAmount = ButterKnife.findById(footerView, R.id.tv_actual_amount);
                // An empty or null remark leaves the footer's layout text in place.
                if (!TextUtils.isEmpty(orderInfo.getRemark())){
                    tvRemark.setText(orderInfo.getRemark());
                }
                countDown = orderInfo.getCountDown();
                Logger.e("countDown:"+countDown);
                tvOrderNum.setText(orderInfo.getOrderNo());
                tvAddress.setText(orderInfo.getShippingAddress());
                // Shop name and window name joined by a slash, e.g. "A" and "B" give "A/B".
                tvWindow.setText(orderInfo.getShopName() + "/" + orderInfo.getShopWindowName());
                // Types "0" and "2" label the time row as a take-meal time, and "1" as a delivery
                // time. There is no default branch.
                switch (orderInfo.getTakeMealType()){
                    case "0":
                        takeMealTypeText = "自提";
                         tvBook.setText("取餐时间");
                        break;
                    case "1":
                        takeMealTypeText = "配送";
                        tvBook.setText("配送时间");
                        break;
                    case "2":
                        takeMealTypeText = "堂食";
                        tvBook.setText("取餐时间");
                        break;
                }
                tvDistribution.setText(takeMealTypeText);
                tvPayment.setText(orderInfo.getPayTypeName());
                tvRunningOrderNum.setText(orderInfo.getPayNo());
                // Each timestamp is turned to text with String.valueOf before formatting.
                // tvPayTime shows the creation time and tvFinishTime the ts value.
                tvPaymentTime.setText(DateUtil.formatTimestampWithSeconds(String.valueOf(orderInfo.getPayTime())));
                tvPayTime.setText(DateUtil.formatTimestampWithSeconds(String.valueOf(orderInfo.getCreateTime())));
                tvFinishTime.setText(DateUtil.formatTimestampWithSeconds(String.valueOf(orderInfo.getTs())));

                // The address row appears only for take-meal type "1".
                llAddress.setVisibility("1".equals(orderInfo.getTakeMealType())?View.VISIBLE:View.GONE);
                //是否显示钱
                if (orderInfo.getIsShowMoney().equals("N")) {
                    // With isShowMoney "N" the three money rows and the dish sum are hidden, and
                    // only the dish count stays: 3 dishes give "共3份". getIsShowMoney must not be
                    // null.
                    llBillAmount.setVisibility(View.GONE);
                    llDiscount.setVisibility(View.GONE);
                    llActualAmount.setVisibility(View.GONE);
                    tvAmount.setVisibility(View.GONE);
                    tvTotal.setText("共" + orderInfo.getDishCount() + "份");
                } else {
                    tvTotal.setText("共" + orderInfo.getDishCount() + "份");
                    // Two decimals in the default locale, e.g. 12.5 gives "12.50".
                    tvAmount.setText(" ¥"+String.format("%.2f",orderInfo.getDishCountMoney()));
                    llBillAmount.setVisibility(View.VISIBLE);
                    llDiscount.setVisibility(View.VISIBLE);
                    llActualAmount.setVisibility(View.VISIBLE);
                    tvBillAmount.setText(String.format(getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatMoney(String.valueOf(orderInfo.getOrderMoney()))));
                    // A negative discount gets the label 服务费 and is shown as its absolute value,
                    // so -2 shows as 2. Zero hides the discount row, and a positive value keeps
                    // the layout's label.
                    if (orderInfo.getDiscountMoney() < 0){
                        tvDiscountName.setText("服务费");
                    }else if(orderInfo.getDiscountMoney() == 0){
                        llDiscount.setVisibility(View.GONE);
                    }
                    tvDiscount.setText(String.format(getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatMoney(String.valueOf(Math.abs(orderInfo.getDiscountMoney())))));
                    // For an unpaid order the amount due is order money minus discount, e.g. 30 -
                    // 5 = 25 or 30 - (-2) = 32. Every other status shows the paid amount from the
                    // response.
                    if(orderInfo.getOrderStatus() == 0){
                        tvActualAmount.setText(String.format(getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatMoney(String.valueOf(orderInfo.getOrderMoney()-orderInfo.getDiscountMoney()))));
                    }else{
                        tvActualAmount.setText(String.format(getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatMoney(String.valueOf(orderInfo.getPayMoney()))));
                    }
                }
                //待评价 待取餐 待支付 取消订单  支付失败  退款
                switch (orderInfo.getOrderStatus()) {
                    // Status 0 (wait_to_pay label) shows the pay bar and the countdown, and hides
                    // the payment number, method and time rows.
                    case 0:
                        tvState.setText(getString(R.string.wait_to_pay));
                        llStateUnpay.setVisibility(View.VISIBLE);
                        tvCountDown.setVisibility(View.VISIBLE);
                        llRunningOrderNum.setVisibility(View.GONE);
                        llPayment.setVisibility(View.GONE);
                        llPaymentTime.setVisibility(View.GONE);
                        tvPayMoney.setText("应付金额");
                        // The check is strict: a countDown of 3001 starts a timer over tvCountDown
                        // that ticks every countDownInterval, while 3000 starts none.
                        if(countDown>50*60){
                            countDownTimer = new CountDownTextTimer(countDown,countDownInterval, tvCountDown, this);
                            countDownTimer.start();
                        }
                        break;
                    // Status 1 (have_canceled) hides every action bar and the payment and finish
                    // rows.
                    case 1:
                        tvState.setText(getString(R.string.have_canceled));
                        llStateUnevaluate.setVisibility(View.GONE);
                        llStateUntake.setVisibility(View.GONE);
                        llStateUnpay.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        llRunningOrderNum.setVisibility(View.GONE);
                        llPaymentTime.setVisibility(View.GONE);
                        llFinishTime.setVisibility(View.GONE);
                        break;
                    case 2:
                        // Status 2 splits on takeMealStatus. 0 shows the take-meal bar, and 1
                        // shows the evaluated or not-yet-evaluated state by getEvaluate. Any other
                        // value leaves the views as they were.
                        if (orderInfo.getTakeMealStatus() == 0) {
                            tvState.setText(getString(R.string.have_paid));
                            llStateUntake.setVisibility(View.VISIBLE);
                            Logger.e("isCanHidePersonCrcode:"+preferences.getString("isCanHidePersonCrcode"));
                            // The QR row is hidden only when the stored preference
                            // isCanHidePersonCrcode is exactly "Y".
                            if ("Y".equals(preferences.getString("isCanHidePersonCrcode"))) {
                                llQrCode.setVisibility(View.GONE);
                            }else{
                                llQrCode.setVisibility(View.VISIBLE);
                            }
                        } else if (orderInfo.getTakeMealStatus() == 1) {
                            if (orderInfo.getEvaluate() == 0) {
                                tvState.setText(getString(R.string.have_taken_meal));
                                llStateUnevaluate.setVisibility(View.VISIBLE);
                                // When the order is not yet evaluated, the evaluate bar is shown
                                // without its come-again button.
                                tvComeAgain.setVisibility(View.GONE);
                                llFinishTime.setVisibility(View.VISIBLE);
                            } else {
                                tvState.setText(getString(R.string.have_evaluated));
                                llStateUnevaluate.setVisibility(View.GONE);
                                llFinishTime.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // Statuses 3 (pay_failed) and 4 (have_refunded) hide all action bars, and only
                    // 4 shows the finish time row. A status outside 0 to 4 changes no visibility.
                    case 3:
                        tvState.setText(getString(R.string.pay_failed));
                        llStateUnevaluate.setVisibility(View.GONE);
                        llStateUntake.setVisibility(View.GONE);
                        llStateUnpay.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        break;
                    case 4:
                        tvState.setText(getString(R.string.have_refunded));
                        llStateUnevaluate.setVisibility(View.GONE);
                        llStateUntake.setVisibility(View.GONE);
                        llStateUnpay.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        llFinishTime.setVisibility(View.VISIBLE);
                        break;
                }
                // The listener reads orderInfo when tapped, so it follows the latest response.
                // Only an evaluated order (getEvaluate 1) opens ACT_MyEvaluate with its id.
                tvState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(orderInfo.getEvaluate() == 1) {
                            Intent myEvaluateIntent = new Intent(context, ACT_MyEvaluate.class);
                            myEvaluateIntent.putExtra("order_id_key", orderInfo.getId());
                            startActivity(myEvaluateIntent);
                        }
                    }
                });
                // Each response builds a fresh adapter. Every dish group first gets the order
                // status as text, so 2 becomes "2", and the adapter gets the isShowMoney value as
                // its price flag.
                adapter = new ADA_PersonOrderDetail(this);
                for (OrderPersonDetailReqEntity.DishInfoBean dishInfo:dishInfoList){
                    dishInfo.setOrderStatus(String.valueOf(orderInfo.getOrderStatus()));
                }
                adapter.setPriceFlag(orderInfo.getIsShowMoney());
                adapter.setData(dishInfoList);
                rvFoodList.setAdapter(adapter);
                // The previous footer is removed first, so repeat loads do not stack footers.
                if (attachedFooter != null)
                    rvFoodList.removeFooterView(attachedFooter);
                attachedFooter = footerView;
                // addFooterView runs only while the list has no footer, which holds after the
                // removal above.
                if (rvFoodList.getFooterViewsCount() == 0)
                    rvFoodList.addFooterView(footerView);
            }
        }
    }

    @Override
    public void updateOrderPersonDetail(OrderPersonDetailReqEntity data) {

    }

    /**
     * Registers a one-off layout listener that builds every row from the adapter field and
     * measures it with unspecified size, measure(0, 0). It adds up the row heights, so rows of 120
     * and 80 give 200. The sum and the list's own measured height are only logged. The listener
     * removes itself after the first pass.
     */
    public void measureFoodListHeight() {
        if(rvFoodList.getAdapter() != null) {
            rvFoodList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int adapterCount = adapter.getCount();
                    int totalHeight = 0;
                    for (int position = 0; position < adapterCount; position++) {
                        View item = adapter.getView(position, null, rvFoodList);
                        item.measure(0, 0);
                        totalHeight += item.getMeasuredHeight();
                        Log.e(LOG_TAG, "计算高度: totalHeight="+totalHeight+",item"+position+"Height="+item.getMeasuredHeight());
                    }
                    Log.e(LOG_TAG, "计算高度: totalHeight="+rvFoodList.getMeasuredHeight());
                    rvFoodList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }


    /**
     * Handles taps on the controls registered in initViewsAndEvents. Every branch except the back
     * arrow reads data from the last response, so each needs an order to have loaded.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_arrow_left:
                exitPage();
                break;
            case R.id.tv_evaluate:
                // Company, user and shop ids arrive as strings and go through Integer.parseInt, so
                // a non-numeric value throws NumberFormatException.
                PersonOrderDataEntity.RecordsBean itemOrder = new PersonOrderDataEntity.RecordsBean();
                itemOrder.setCompanyId(Integer.parseInt(orderInfo.getCompanyId()));
                itemOrder.setId(orderInfo.getId());
                itemOrder.setUserId(Integer.parseInt(orderInfo.getUserId()));
                itemOrder.setUserName(orderInfo.getUserName());
                itemOrder.setUserPhone(orderInfo.getUserPhone());
                itemOrder.setShopId(Integer.parseInt(orderInfo.getShopId()));
                itemOrder.setShopName(orderInfo.getShopName());
                // ACT_CreateEvaluate receives the built record, the order id and DataInt 2.
                Intent intent = new Intent(this, ACT_CreateEvaluate.class);
                intent.putExtra("DataBean", itemOrder);
                intent.putExtra("order_id_key", itemOrder.getId());
                intent.putExtra("DataInt",2);
                startActivity(intent);
                break;
            case R.id.ll_qr_code:
                // Shows the last response's meal code in the take-meal code dialog.
                String meal_code =orderInfo.getMealCode();
                DIA_TakeMealCode.show2(this, "个人取餐码", meal_code,null);
                break;
            // Both cancel buttons open the same confirmation dialog.
            case R.id.tv_cancel_order:
                showCancelDialog();
                break;
            case R.id.tv_cancel_order_2:
                showCancelDialog();
                break;
            case R.id.tv_to_pay:
                // Turns every dish of every dish group into one MenuDishBean carrying shop,
                // window, order and dish data. The list and the order totals then go to
                // ACT_OrderConfirm.
                menuDishList = new ArrayList<>();
                for (OrderPersonDetailReqEntity.DishInfoBean dishListBean : dishInfoList) {
                    for (OrderPersonDetailReqEntity.DishInfoBean.DishListBean dish : dishListBean.getDishList()) {
                        MenuDishBean menuDishBean = new MenuDishBean();
                        menuDishBean.setShopId(orderInfo.getShopId());
                        menuDishBean.setShopName(orderInfo.getShopName());
                        menuDishBean.setShopWindowId(orderInfo.getShopWindowId());
                        menuDishBean.setShopWindowDeptId(orderInfo.getDeptId());
                        menuDishBean.setShopWindowName(orderInfo.getShopWindowName());
                        menuDishBean.setOrderMoney(String.valueOf(orderInfo.getOrderMoney()));
                        menuDishBean.setOrderId(orderInfo.getId());
                        // A group meal name that splits on spaces into exactly two parts fills
                        // menu and meal: "午餐 套餐" gives menu 午餐 and meal 套餐. Any other number of
                        // parts leaves both unset.
                        if (!TextUtils.isEmpty(dishListBean.getMealName())) {
                            menuAndMealName = dishListBean.getMealName().split(" ");
                            if (menuAndMealName.length == 2) {
                                menuDishBean.setMenuName(menuAndMealName[0]);
                                menuDishBean.setMealName(menuAndMealName[1]);
                            }
                        }
                        menuDishBean.setMenuDishName(dish.getName());
                        menuDishBean.setNum(dish.getNum());
                        menuDishBean.setPrice(dish.getPrice());
                        menuDishBean.setTime(dish.getTime());
                        Logger.e("mealDate: 0000000000000000000   "+dishListBean.getMealDate());
                        menuDishBean.setMealDate(dishListBean.getMealDate());
                        menuDishList.add(menuDishBean);
                    }
                }
                // Order money, dish count and take-meal type travel as strings; the discount
                // travels as a double.
                bundle = new Bundle();
                bundle.putSerializable("newMenuList", menuDishList);
                bundle.putString("sumPrice", String.valueOf(orderInfo.getOrderMoney()));
                bundle.putString("shopNum", String.valueOf(orderInfo.getDishCount()));
                bundle.putDouble("discountMoney",orderInfo.getDiscountMoney());
                bundle.putString("takeMealType", String.valueOf(orderInfo.getTakeMealType()));
                goToActivity(ACT_OrderConfirm.class, bundle);
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key runs exitPage and is then still passed on to the superclass.
        switch ( keyCode ) {
            case KeyEvent.KEYCODE_BACK:
                exitPage();
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void exitPage(){
        // After a successful payment, the ACT_Home instance held by MyApplication gets
        // switchToMine, and the order list opens with isPaySuccess set. That instance must exist,
        // or the call fails. Otherwise the page just finishes.
        if(paySuccess){
            ACT_Home actHome = (ACT_Home) MyApplication.getInstance().getActivity(ACT_Home.class);
            actHome.switchToMine();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isPaySuccess", paySuccess);
            goToActivity(ACT_MyOrder.class, bundle);
        }else{
            finish();
        }
    }

    private void showCancelDialog() {
        // Confirming cancels the last response's order with its current status; the other button
        // only dismisses the dialog.
        DIA_CancelOrder.showConfirmCancel(this,
                "温馨提示", getString(R.string.cancel_order_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelOrder(orderInfo.getId(), orderInfo.getOrderStatus());
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Unpaid orders (status 0) use onText, and every other status uses onTextError. The dish-row
     * listener comes through here as well.
     */
    private void cancelOrder(String id, int status) {
        if (status == 0) {
            cancelPresenter.onText(id);
        } else {
            cancelPresenter.onTextError(id);
        }
    }

    @Override
    public void showError(String data) {
        // showError and showNotice act alike: only the exact string "true" shows the success toast
        // and reloads the order. Anything else is ignored.
        if("true".equals(data)) {
            ToastUtil.show(this,"订单取消成功！", false);
            loadOrderDetail(true);
        }
    }

    @Override
    public void showNotice(String data) {
        if("true".equals(data)) {
            ToastUtil.show(this,"订单取消成功！", false);
            loadOrderDetail(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last timer started for an unpaid order; when none was started there is nothing
        // to cancel.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
