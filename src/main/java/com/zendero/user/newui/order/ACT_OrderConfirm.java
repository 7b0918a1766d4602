/*
 * Shows the dishes a user is about to order and lets them pick a meal-taking method, a time slot,
 * a payment type and coupons, then submits the order. Input comes from the launching bundle in
 * readBundleExtras, which must run before initViews because later steps read the first dish of
 * menuDishes. initViews then calls loadShopInfo to fill shop, window, meal-way and no-payment
 * settings from the dishes and stored preferences before any of them are shown or tested.
 * Presenters report back through the callback methods: coupons arrive in showValue, pay types in
 * showPayTypes, a created order in showOrderId or showError, and a confirmed payment in
 * showPaySuccess, which opens the success screen. The amount due is kept in payableMoney and
 * recomputed whenever a discount is set, either from the bundle or from the coupon list screen.
 */
package com.zendero.user.newui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_OrderConfirmList;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.CouponListBean;
import com.zendero.user.bean.FreeSheetOrderEntity;
import com.zendero.user.bean.MenuDishBean;
import com.zendero.user.bean.OrderIdBean;
import com.zendero.user.bean.OrderMenu;
import com.zendero.user.bean.OrderPaySuccessEntity;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.dialog.DIA_CancelOrder;
import com.zendero.user.dialog.DIA_PayTypeSelectView;
import com.zendero.user.dialog.DIA_SelectCutTime;
import com.zendero.user.newui.dishes.cart.CartEntity;
import com.zendero.user.newui.set.ACT_CouponList;
import com.zendero.user.callback2.FreeSheetOrderCallback;
import com.zendero.user.presenter.PaidOrderCallback;
import com.zendero.user.presenter.PayResultCallback;
import com.zendero.user.presenter.PayTypeCallback;
import com.zendero.user.presenter.impl.CouponListPresenter;
import com.zendero.user.presenter.impl.FreeSheetOrderPresenter;
import com.zendero.user.presenter.impl.OrderPaySuccessPresenter;
import com.zendero.user.presenter.impl.PaidOrderPresenter;
import com.zendero.user.presenter.impl.PayTypePresenter;
import com.zendero.user.util.DateUtil;
import com.zendero.user.util.NumberFormatUtil;
import com.zendero.user.view.GenericValueCallback;
import com.zendero.user.view.PaymentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 订单确认页
 */
public class ACT_OrderConfirm extends BaseActivity implements PaymentView, GenericValueCallback {

    private static final String TAG = "ACT_OrderPersonDetail";
    private static final int PAGE_SIZE = 20;

    /**
     * Dishes split into groups by menu name plus meal name, built in initViews. The first dish of
     * the first group supplies the booking and time labels; more than one group shows the batch
     * label and hides the take-time row.
     */
    private List<List<MenuDishBean>> groupedMenus = new ArrayList<>();

    private ADA_OrderConfirmList orderAdapter;
    private String orderType;

    private ArrayList<MenuDishBean> menuDishes;//菜品信息列表

    /**
     * Starts as dine-in. loadShopInfo, the bundle and the radio listener can replace it, and
     * submitOrder sends it and uses it to decide whether an address goes out.
     */
    private String takeMealType = "2"; //取餐方式  1.外卖配送 0.到店自提    2 堂食
    private String mealRemark;
    private String menuName;
    private String mealName;
    private String shopNum;//份数
    private String sumPrice;//总金额
    private String orderId;//订单id
    private String shopId;//店ID
    private String shopWindowDeptId;
    private String shopName; //店名称
    private String windowName; //窗口名称
    private String shopWindowId; //窗口id
    private CartEntity cartHelper;
    /**
     * Read from preferences in loadShopInfo, and only the exact value "Y" turns on the no-payment
     * path. That path hides coupons, skips loading pay types and sends the order through
     * freeOrderPresenter.
     */
    private String freeChargeFlag;//是否允许使用免支付
    private String showMoneyFlag;//免支付是否显示相关金额

    private String contactName;
    private String shippingNote;
    private String deliveryNote;
    private TextView remarkText;
    private String address;

    private TextView amountText;
    private TextView totalText;
    private TextView payTypeText;
    private TextView ticketAmountText; //优惠券数量
    private TextView couponText; //优惠券信息
    private String couponRemark;

    /**
     * Every presenter is created in initViews with this activity as its callback, so none of them
     * may be used before initViews runs.
     */
    private PayTypeCallback orderLoadPresenter;
    private FreeSheetOrderCallback freeOrderPresenter;
    private PaidOrderCallback orderSubmitPresenter;//提交订单
    private PayResultCallback payStatusPresenter;//查询支付结果
    private CouponListPresenter couponRequestPresenter; //优惠券请求
    private DIA_PayTypeSelectView payTypeDialog;//支付方式弹框
    /**
     * Set to the first loaded pay type by showPayTypes and replaced from the dialog. It stays null
     * on the no-payment path, where submitOrder does not need it.
     */
    private PayTypeEntity selectedPayType; //当前支付方式
    private String orderSource;
    private String orderChannel;

    /**
     * Codes of the allowed meal-taking methods, using the same codes as takeMealType. Their count
     * and content decide which radio buttons loadShopInfo shows and which one it checks.
     */
    private List<String> mealWays = new ArrayList<>();//可取餐方式

    private int pageIndex = 1;
    List<PayTypeEntity> payTypeList = new ArrayList<PayTypeEntity>();
    private int couponCount;
    /**
     * Kept as text because it is sent as is with the order. "0" means no discount, and
     * onActivityResult may set it to an empty string when the coupon screen returns none.
     */
    private String discountMoney = "0"; //优惠券优惠金额
    /**
     * Returned by the coupon list screen, handed back to it on the next visit and sent with the
     * order.
     */
    private String couponIds; //选择的优惠券id
    private String mealDate;
    /**
     * Holds the two halves of the first dish's time range, split at '-'.
     */
    private String[] timeParts;
    private List<String> timeList = new ArrayList<>();
    /**
     * Slots offered in the self-pickup dialog, each a "start-end" pair of consecutive time points
     * built by initTakeTimeList.
     */
    private ArrayList<String> takeTimeSlots; //自取时间列表
    private String timeSlot;/**时间片段*/
    /**
     * initTakeTimeList may move this forward to the current time, and the booking, dine-in and
     * delivery labels built afterwards use the moved value too.
     */
    private String beginTime; /**开始时间*/
    private String endTime;/**结束时间*/
    private DIA_SelectCutTime timeDialog;//选择自提时间
    private LinearLayout discountCouponLayout;
    /**
     * True only when the launching bundle carried a positive discount; then the coupon row opens
     * nothing and no coupon request is made.
     */
    private boolean hasDiscount = false;
    /**
     * True when the bundle fixed a meal-taking type. That type then becomes the only allowed one,
     * and mealDate comes from the dish's meal date instead of its reverse time.
     */
    private boolean fromTakeMealType = false;
    /**
     * Amount after discount, never below zero. It stays 0 until a discount is applied, and the
     * balance check in the confirm handler treats 0 as "compare with sumPrice".
     */
    private double payableMoney;

    @Bind(R.id.rv_food_list) ListView rvFoodList;
    @Bind(R.id.ll_whole_content) LinearLayout llWholeContent;
    @Bind(R.id.rg_distribution_type) RadioGroup rgDistributionType;
    @Bind(R.id.rb_takeself) RadioButton rbTakeself;
    @Bind(R.id.rb_distribution) RadioButton rbDistribution;
    @Bind(R.id.rb_shop) RadioButton rbShop;
    @Bind(R.id.et_adress) EditText etAdress;
    @Bind(R.id.ll_confirm) LinearLayout llConfirm;
    @Bind(R.id.tv_pay) TextView tvPay;
    @Bind(R.id.tv_shop_name) TextView tvShopName;
    @Bind(R.id.tv_batch_book) TextView tvBatchBook;
    @Bind(R.id.tv_book_time) TextView tvBookTime;
    @Bind(R.id.ll_book_time) LinearLayout llBookTime;
    @Bind(R.id.tv_take_time) TextView tvTakeTime;
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.ll_take_time) LinearLayout llTakeTime;

    PreferenceHelper preferenceHelper;

    /**
     * Receives the coupon presenter's result. obj is cast without a check, so it must be a list of
     * coupon records; updateCouponCount reads only its size.
     */
    @Override
    public void showValue(Object obj) {
        List<CouponListBean.RecordsBean> coupons = (List<CouponListBean.RecordsBean>) obj;
        updateCouponCount(coupons);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Called with the launching extras before initViews. bundle.getDouble gives 0 for a missing
     * key, so only a positive discount counts; for example 8.5 marks hasDiscount and stores "8.5".
     * The dish list must be non-null with at least one entry, because its first dish supplies the
     * shop id, window id, names and order id for the whole order.
     */
    @Override
    protected void readBundleExtras(Bundle bundle) {
        menuDishes = (ArrayList<MenuDishBean>) bundle.getSerializable("newMenuList");
        sumPrice = bundle.getString("sumPrice");
        shopNum = bundle.getString("shopNum");
        if (bundle.getDouble("discountMoney") > 0) {
            hasDiscount = true;
            discountMoney = String.valueOf(bundle.getDouble("discountMoney"));
            Logger.e("discountMoney" + discountMoney);
        }
        // A missing or empty type leaves the dine-in default in place.
        if (!TextUtils.isEmpty(bundle.getString("takeMealType"))){
            fromTakeMealType = true;
            takeMealType = bundle.getString("takeMealType");
            Logger.e("takeMealType" + takeMealType);
        }
        Logger.e("shopNum 0:" + shopNum);
        shopId = menuDishes.get(0).getShopId();
        shopWindowDeptId = menuDishes.get(0).getShopWindowId();
        menuName = menuDishes.get(0).getMenuName();
        mealName = menuDishes.get(0).getMealName();
        orderId = menuDishes.get(0).getOrderId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_confirm;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload actValue) {

    }

    /**
     * Returns a bound view, so it only holds a view after binding has run.
     */
    @Override
    protected View getContentRootView() {
        return llWholeContent;
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onNetworkDisconnected() {
    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected boolean usesToolbarPosition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    /**
     * Builds the screen in a fixed order. The list and footer come first, then loadShopInfo, then
     * labels and times that depend on what it set, then coupons and pay types, and last the radio
     * and confirm listeners.
     */
    @Override
    protected void initViews() {
        setToolbarTitle(context.getResources().getString(R.string.confirm_create_order));
        orderAdapter = new ADA_OrderConfirmList(this,fromTakeMealType);
        if (menuDishes != null) {
            groupedMenus = groupByMealWindow(menuDishes);
            orderAdapter.setData(groupedMenus);
        }
        // Each presenter reports back to this activity through the matching callback method.
        couponRequestPresenter = new CouponListPresenter(this, this);
        orderLoadPresenter = new PayTypePresenter(this, this);
        freeOrderPresenter = new FreeSheetOrderPresenter(this, this);
        orderSubmitPresenter = new PaidOrderPresenter(this, this);
        payStatusPresenter = new OrderPaySuccessPresenter(this, this);

        //添加 Footer
        View footer = LayoutInflater.from(this).inflate(R.layout.footer_order_confirm, null);
        // These views belong to the inflated footer rather than the bound layout, so they are
        // looked up in the footer. The list shows them after the dish rows.
        amountText = (TextView) ButterKnife.findById(footer, R.id.tv_amount);
        totalText = (TextView) ButterKnife.findById(footer, R.id.tv_total);
        AppCompatImageView arrowRight = (AppCompatImageView) ButterKnife.findById(footer, R.id.iv_arrow_right);
        payTypeText = (TextView) ButterKnife.findById(footer, R.id.tv_pay_type);
        LinearLayout payType = (LinearLayout) ButterKnife.findById(footer, R.id.ll_pay_type);
        remarkText = (TextView) ButterKnife.findById(footer, R.id.et_remark);
        discountCouponLayout = (LinearLayout) ButterKnife.findById(footer, R.id.ll_discount_coupon);
        ticketAmountText = (TextView) ButterKnife.findById(footer, R.id.tv_ticket_amount);
        couponText = (TextView) ButterKnife.findById(footer, R.id.tv_coupon);

        rvFoodList.setFooterDividersEnabled(false);
        rvFoodList.addFooterView(footer);
        rvFoodList.setAdapter(orderAdapter);

        discountCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon screen opens only when no discount came with the bundle, and its
                // answer returns to onActivityResult with request code 10006. shopWindowId is read
                // at click time, after loadShopInfo has set it.
                if (!hasDiscount){
                    Bundle bundle = new Bundle();
                    bundle.putInt("DataInt", 1);
                    bundle.putString("sumPrice", sumPrice);
                    bundle.putString("discountMoney",discountMoney);
                    bundle.putString("couponIds", couponIds);
                    bundle.putString("shopWindowId",shopWindowId);
                    openActivityForResult(ACT_CouponList.class,10006,bundle);
                }
            }
        });

        // Must run before the lines below, which read the shopName, windowName, freeChargeFlag,
        // showMoneyFlag and checked radio button it sets.
        loadShopInfo();

        payType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayTypeDialog();
            }
        });

        tvShopName.setText(shopName + "/" + windowName);

        tvBatchBook.setVisibility(groupedMenus.size() > 1 ? View.VISIBLE : View.GONE);

        // The booking and take-time labels come from the first dish of the first group only.
        if (groupedMenus.get(0) != null && groupedMenus.get(0).get(0) != null){
            // When the bundle fixed the take type, the date is the dish's meal date; otherwise it
            // is the dish's reverse time.
            if (fromTakeMealType){
                mealDate = menuDishes.get(0).getMealDate();
            }else {
                mealDate = groupedMenus.get(0).get(0).getReverseTime();
            }
            String timeRange = groupedMenus.get(0).get(0).getTime();
            if (timeRange != null){
                // The range is split at '-' and each side is cut to its first five characters. For
                // example "11:00:00-13:30:00" gives beginTime "11:00" and endTime "13:30", so both
                // sides must exist and hold at least five characters.
                timeParts = timeRange.split("-");
                if (timeParts != null && timeParts[0] != null && timeParts[1] != null) {
                    beginTime = timeParts[0].substring(0, 5);
                    endTime = timeParts[1].substring(0, 5);
                    // The dine-in label is set here, before initTakeTimeList may move beginTime
                    // forward.
                    if (rbShop.isChecked()){
                        tvTakeTime.setText(beginTime + "-" + endTime);
                    }
                    Logger.e("beginTime" + beginTime);
                    Logger.e("endTime:" + endTime);
                    initTakeTimeList();
                }
                Logger.e("mealDate: 222222222222222   " + menuDishes.get(0).getMealDate());
                // Runs after initTakeTimeList, so the label shows beginTime as it may have been
                // moved to the current time.
                tvBookTime.setText(groupedMenus.get(0).get(0).getMenuName() + " " + mealDate + " " + groupedMenus.get(0).get(0).getMealName() + " " + beginTime + "-" + endTime);
            }
        }

        // At start the take-time row shows only for a single group with dine-in or self-pickup
        // checked. The radio listener later also shows it for delivery.
        llTakeTime.setVisibility(groupedMenus.size() == 1 &&(rbShop.isChecked() || rbTakeself.isChecked())?View.VISIBLE:View.GONE);

        totalText.setText(String.format(getResources().getString(R.string.order_confirm), shopNum));
        amountText.setText(String.format(getResources().getString(R.string.order_confirm_placeholder), StringUtils.formatDecimal(sumPrice)));
        // Shows the full sum; the discount branch below overwrites it with the amount due.
        tvPay.setText("(¥" + StringUtils.formatDecimal(sumPrice) + ")");

        //免支付中
        if ("Y".equals(freeChargeFlag)){
            // On the no-payment path the amount becomes the meal count unless showMoneyFlag is
            // "Y". The pay type row is made unclickable and the coupon row hidden. Pay types are
            // never loaded on this path, which is why submitOrder skips the pay type check when
            // freeChargeFlag is "Y".
            if (!"Y".equals(showMoneyFlag)){
                amountText.setText(String.format(getResources().getString(R.string.meal_quantity), shopNum));
                tvPay.setVisibility(View.GONE);
            }
            payType.setClickable(false);
            payTypeText.setText("免支付");
            arrowRight.setVisibility(View.INVISIBLE);
            discountCouponLayout.setVisibility(View.GONE);
        }else {
            // Without a preset discount, available coupons for the window are requested and arrive
            // through showValue. With one, the discount is shown and payableMoney is computed.
            if (!hasDiscount){
                CommonRequestBean requestBean = new CommonRequestBean();
                requestBean.setShowLoading(true);
                requestBean.setCurrent(1);
                requestBean.setType(0);
                requestBean.setActFlag(1);
                requestBean.setShopWindowId(shopWindowDeptId);
                couponRequestPresenter.onValue(requestBean); //请求可用优惠券
            }else {
                ticketAmountText.setText("已选优惠券");
                ticketAmountText.setTextColor(getResources().getColor(R.color.color_999999));
                couponText.setText("优惠" + NumberFormatUtil.formatTwoDecimals(discountMoney)+"元");
                couponText.setTextColor(getResources().getColor(R.color.color_FE8706));
                Double total = Double.parseDouble(StringUtils.formatDecimal(sumPrice));
                Double discount = Double.parseDouble(StringUtils.formatDecimal(discountMoney));
                // For example a sum of "30" and a discount of "12.5" give 17.5. A discount of 40
                // would give -10, which is clamped to 0, and the label then shows the total, 30.0,
                // as the saving.
                payableMoney = total-discount;
                if (payableMoney < 0){
                    payableMoney = 0;
                    couponText.setText("优惠" + NumberFormatUtil.formatTwoDecimals(String.valueOf(total)));
                }
                tvPay.setText("(¥" + StringUtils.formatDecimal(String.valueOf(payableMoney)) + ")");
            }
            // The loaded pay types arrive in showPayTypes, which selects the first.
            orderLoadPresenter.onAttach(); // 支付方式 加载
        }
        //取餐方式单击监听
        rgDistributionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Each branch records the type code, keeps the three buttons mutually exclusive, shows
            // the address field only for delivery and refreshes the time label. Self-pickup shows
            // the first pickup slot, or nothing when there is none; dine-in and delivery show the
            // whole meal window.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbShop.getId()){
                    takeMealType = "2";
                    rbShop.setChecked(true);
                    rbTakeself.setChecked(false);
                    rbDistribution.setChecked(false);
                    etAdress.setVisibility(View.GONE);
                    tvTime.setText("取餐时间");
                    tvTakeTime.setText(beginTime + "-" +endTime);
                }else if (checkedId == rbTakeself.getId())
                {
                    takeMealType = "0";
                    rbTakeself.setChecked(true);
                    rbShop.setChecked(false);
                    rbDistribution.setChecked(false);
                    tvTime.setText("取餐时间");
                    etAdress.setVisibility(View.GONE);
                    tvTakeTime.setText(ListUtils.isEmpty(takeTimeSlots)?"":takeTimeSlots.get(0));
                } else {
                    rbTakeself.setChecked(false);
                    rbDistribution.setChecked(true);
                    rbShop.setChecked(false);
                    takeMealType = "1";
                    etAdress.setVisibility(View.VISIBLE);
                    tvTime.setText("配送时间");
                    tvTakeTime.setText(beginTime + "-" +endTime);
                }
                llTakeTime.setVisibility(groupedMenus.size() == 1 &&(rbShop.isChecked() || rbDistribution.isChecked() || rbTakeself.isChecked())?View.VISIBLE:View.GONE);
                Logger.e("orderType = " + orderType);
            }

        });

        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a delivery order needs an address, then comes the balance
                // check, and only then the confirm dialog, whose positive button calls
                // submitOrder.
                if ("1".equals(takeMealType) && TextUtils.isEmpty(etAdress.getText().toString())){
                    ToastUtil.show(ACT_OrderConfirm.this, "配送地址不能为空！", false);
                }else if (!"Y".equals(freeChargeFlag) && selectedPayType != null && selectedPayType.getMeal_balance() != null && selectedPayType.getMeal_balance() < (payableMoney!= 0?payableMoney:Double.parseDouble(sumPrice))&& (TextUtils.isEmpty(discountMoney) ? 0 : Double.parseDouble(discountMoney)) < Double.parseDouble(sumPrice)){
                    ToastUtil.show(ACT_OrderConfirm.this, "当前余额不足，请切换其他支付方式！", false);
                }else {
                    DIA_CancelOrder.showConfirmCancel(ACT_OrderConfirm.this, getString(R.string.warm_reminder), getString(R.string.confirm_order_hint), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitOrder();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * 初始化自取时间列表
     */
    private void initTakeTimeList() {
        // Builds the self-pickup slots for the meal window and hooks the take-time row to a dialog
        // over them. When mealDate is set and is not the text "null", and DateUtil reports the
        // current date-time after the window's start and before its end on that date, the slots
        // start from now instead.
        if (!TextUtils.isEmpty(mealDate) && !"null".equals(mealDate)){
            String beginDateTime = mealDate + " " + beginTime;
            String endDateTime = mealDate + " " +endTime;
            String currentTime = DateUtil.currentDateTimeText();
            Logger.e("beginDateTime :" + beginDateTime+" endDateTime:"+endDateTime + " currentTime:" + currentTime);
            if (DateUtil.isDateTimeBefore(currentTime,endDateTime) && DateUtil.isDateTimeBefore(beginDateTime,currentTime)){
                // Drops the first eleven characters of the current date-time text. This keeps the
                // time part when the text has the same date, space, time shape as beginDateTime.
                beginTime = currentTime.substring(11);
            }
        }
        // The list returned by DateUtil must accept insertion, since beginTime is added at its
        // front so the first slot always starts at beginTime.
        timeList = DateUtil.listTimeSlots("M",30,beginTime,endTime);
        Logger.e("size"+timeList.size());
        timeList.add(0,beginTime);
        Logger.e("size"+timeList.size());
        // The first slot becomes the default pickup label, but only while self-pickup is checked.
        if(timeList.size() >= 2 && rbTakeself.isChecked()){
            tvTakeTime.setText(timeList.get(0)+"-"+timeList.get(1));
        }
        takeTimeSlots = new ArrayList<>();
        // Consecutive points become slots, so n points give n-1 slots. For example [11:00, 11:30,
        // 12:00] gives "11:00-11:30" and "11:30-12:00", while a single point gives none.
        for (int i=0 ; i < timeList.size()-1 ; i++){
            Logger.e("beginTime:" + timeList.get(i)+"endTime:"+timeList.get(i+1));
            timeSlot = timeList.get(i)+"-"+timeList.get(i+1);
            takeTimeSlots.add(timeSlot);
        }
        // The dialog opens only for self-pickup. The chosen slot is written into tvTakeTime, which
        // submitOrder reads as the pickup time.
        llTakeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbTakeself.isChecked()){
                    timeDialog = new DIA_SelectCutTime(context, takeTimeSlots);
                    timeDialog.setSelectListener(new DIA_SelectCutTime.CutTimeSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tvTakeTime.setText(time);
                        }
                    });
                    timeDialog.prepareDialog().show();
                }
            }
        });
    }

    /**
     * 提交订单
     **/

    private void submitOrder() {
        // Builds one order request from the screen state and sends it to either the no-payment or
        // the paid presenter. The pickup time is included only while the take-time row is visible.
        FreeSheetOrderEntity entity = new FreeSheetOrderEntity();
        if (llTakeTime.getVisibility() == View.VISIBLE){
            entity.setSelfMentionTime(tvTakeTime.getText().toString());
        }
        entity.setShopId(shopId);
        entity.setShopName(shopName);
        entity.setDiscountMoney(String.valueOf(discountMoney));
        entity.setCouponIds(couponIds);
        entity.setShopWindowDeptId(shopWindowDeptId);
        entity.setShopWindowId(shopWindowId);
        entity.setShopWindowName(windowName);
        entity.setOrderMoney(sumPrice);
        entity.setTakeMealType(takeMealType);
        entity.setOrderId(orderId);
        // Only delivery, type "1", sends the address; the other types send null.
        entity.setShippingAddress("0".equals(takeMealType) || "2".equals(takeMealType) ? null : etAdress.getText().toString());
        entity.setRemark(remarkText.getText().toString());

        if (!"Y".equals(freeChargeFlag)){
            // A missing pay type stops here with a message, and nothing is sent.
            if (selectedPayType == null) {
                ToastUtil.show(ACT_OrderConfirm.this, "当前支付方式为空！", false);
                return;
            }
            entity.setPayTypeId(selectedPayType.getPay_type_id());
            entity.setDcuNum(selectedPayType.getDcu_num());
        }

        List<OrderMenu> menuList = new ArrayList<>();
        // Built from menuDishes rather than groupedMenus, because the grouped copies are made
        // without ids. Each dish becomes one OrderMenu, with its numbers converted to text.
        for (MenuDishBean menuDishBean : menuDishes) {
            OrderMenu menu = new OrderMenu();
            menu.setMenuDishId(menuDishBean.getId());
            menu.setParentId(menuDishBean.getMenuId());
            menu.setParentName(menuDishBean.getMenuName());
            menu.setReverseTime(menuDishBean.getReverseTime());
            menu.setMealWeekTime(menuDishBean.getMealWeekTime());
            menu.setSubId(menuDishBean.getMealId());
            menu.setSubName(menuDishBean.getMealName());
            menu.setTime(String.valueOf(menuDishBean.getTime()));
            menu.setNum(String.valueOf(menuDishBean.getNum()));
            menu.setState(String.valueOf(menuDishBean.getStatus()));
            menu.setMenuName(menuDishBean.getMenuDishName());
            menu.setPrice(String.valueOf(menuDishBean.getPrice()));
            menu.setValue(menuDishBean.getValue());
            menu.setDishId(menuDishBean.getDishId());
            menuList.add(menu);
        }
        Logger.e("JSON.toJSONString(list)" + JSON.toJSONString(menuList));
        // The dish list travels as a single JSON string inside the request.
        entity.setOrderMenu(JSON.toJSONString(menuList));

        //提交订单
        if ("Y".equals(freeChargeFlag)){
            // Only the exact flag "Y" sends the request to freeOrderPresenter; any other value,
            // null included, takes the paid path.
            freeOrderPresenter.onFreeSheetOrder(entity);
        }else {
            orderSubmitPresenter.onFreeSheetOrder(entity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the coupon screen's answer, request 10006 with result 10007; other codes are
        // ignored. couponIds and discountMoney are overwritten even when empty, and when either is
        // empty the label goes back to the count of usable coupons.
        if (requestCode == 10006){
            if (resultCode == 10007){
                couponIds = data.getStringExtra("couponIds");
                discountMoney = data.getStringExtra("totalMoney");
                if (TextUtils.isEmpty(discountMoney) || TextUtils.isEmpty(couponIds)){
                    ticketAmountText.setText(couponCount+"张可用");
                    couponText.setText("请选券");
                    couponText.setTextColor(getResources().getColor(R.color.color_666666));
                }else {
                    ticketAmountText.setText("已选优惠券");
                    ticketAmountText.setTextColor(getResources().getColor(R.color.color_999999));
                    couponText.setText("优惠" + NumberFormatUtil.formatTwoDecimals(discountMoney)+"元");
                    couponText.setTextColor(getResources().getColor(R.color.color_FE8706));
                }
                // Recomputed and clamped as in initViews; for example a sum of 20 and a discount
                // of 5 show 15 on the pay button.
                Double total = Double.parseDouble(StringUtils.formatDecimal(sumPrice));
                Double discount = Double.parseDouble(StringUtils.formatDecimal(discountMoney));
                payableMoney = total-discount;
                if (payableMoney < 0){
                    payableMoney = 0;
                    couponText.setText("优惠" + NumberFormatUtil.formatTwoDecimals(String.valueOf(total)));
                }
                tvPay.setText("(¥" + StringUtils.formatDecimal(String.valueOf(payableMoney)) + ")");
            }
        }
    }

    /**
     * 加载窗口信息
     */
    private void loadShopInfo() {
        // Fills the shop and window settings, preferring the first dish's values and falling back
        // to stored preferences for each empty one. It then reads the allowed meal ways and
        // no-payment flags and sets up the radio buttons. When the bundle fixed the take type,
        // that type replaces the allowed list so only that method remains.
        preferenceHelper = new PreferenceHelper(this);
        if (TextUtils.isEmpty(menuDishes.get(0).getShopWindowId())){
            shopWindowId = preferenceHelper.getString("shopWindowId");
        } else {
            shopWindowId = menuDishes.get(0).getShopWindowId();
        }
        if (TextUtils.isEmpty(menuDishes.get(0).getShopName())){
            shopName = preferenceHelper.getString("shopName");
        } else {
            shopName = menuDishes.get(0).getShopName();
        }
        if (TextUtils.isEmpty(menuDishes.get(0).getShopWindowName())){
            windowName = preferenceHelper.getString("windowName");
        }else {
            windowName = menuDishes.get(0).getShopWindowName();
        }
        mealWays = preferenceHelper.getList("mealWay",String.class);
        address = preferenceHelper.getString("address");
        Logger.e("windowName = " + windowName);
        freeChargeFlag = preferenceHelper.getString("isCanFreeCharge");
        showMoneyFlag = preferenceHelper.getString("isCanShowMoneyForFreeCharge");
        if (mealWays != null){
           if (fromTakeMealType) {
               mealWays = new ArrayList<>();
               mealWays.add(takeMealType);
           }

            // When all three methods are allowed, no button is checked here and takeMealType keeps
            // its current value.
            if (mealWays.size() == 3 ){
                //三种取餐方式都有
                rbTakeself.setVisibility(View.VISIBLE);
                rbDistribution.setVisibility(View.VISIBLE);
                rbShop.setVisibility(View.VISIBLE);
            }else if (mealWays.size() == 2){
                // With two methods, dine-in is checked when it is one of them, otherwise
                // self-pickup. The button of the missing method is hidden.
                if (mealWays.contains("2") && mealWays.contains("0")){ //自取+堂食
                    rbShop.setChecked(true);
                    takeMealType = "2";
                    rbDistribution.setVisibility(View.GONE);
                }else if (mealWays.contains("2") && mealWays.contains("1")){ //配送+堂食
                    rbShop.setChecked(true);
                    takeMealType = "2";
                    rbTakeself.setVisibility(View.GONE);
                }else if (mealWays.contains("0") && mealWays.contains("1")){ //配送+自取
                    rbTakeself.setChecked(true);
                    takeMealType = "0";
                    rbShop.setVisibility(View.GONE);
                }
            }else if (mealWays.size() == 1){
                // A single method shows only its own button, checks it and sets the type. Delivery
                // also shows the address field and hides the take-time row.
                if ("0".equals(mealWays.get(0))){
                    rbTakeself.setVisibility(View.VISIBLE);
                    rbTakeself.setChecked(true);
                    takeMealType = "0";
                    etAdress.setVisibility(View.GONE);
                    rbDistribution.setVisibility(View.GONE);
                    rbShop.setVisibility(View.GONE);
                }else if ("1".equals(mealWays.get(0))){
                    rbTakeself.setVisibility(View.GONE);
                    rbDistribution.setVisibility(View.VISIBLE);
                    takeMealType = "1";
                    rbDistribution.setChecked(true);
                    etAdress.setVisibility(View.VISIBLE);
                    rbShop.setVisibility(View.GONE);
                    llTakeTime.setVisibility(View.GONE);
                }else if ("2".equals(mealWays.get(0))){
                    rbTakeself.setVisibility(View.GONE);
                    rbDistribution.setVisibility(View.GONE);
                    takeMealType = "2";
                    rbShop.setChecked(true);
                    etAdress.setVisibility(View.GONE);
                    rbShop.setVisibility(View.VISIBLE);
                }
            }
        }
        // A stored address prefills the delivery field, whatever method is active.
        if (!TextUtils.isEmpty(address)){
            etAdress.setText(address);
        }
    }

    /**
     * 将集合分组 key 为 菜单名称 + 餐段名称
     */
    private static List<List<MenuDishBean>> groupByMealWindow(List<MenuDishBean> list) {
        // Groups dishes by the concatenation of menu name and meal name. A TreeMap holds the
        // groups, so they come out in key order rather than input order, while dishes keep their
        // input order within a group. For example keys "LunchA", "DinnerB", "LunchA" give two
        // groups: DinnerB first with one dish, then LunchA with two. Each stored entry is a new
        // MenuDishBean built from eight of the dish's values.
        List<List<MenuDishBean>> currentlist = new ArrayList<>();
        Map<String, List<MenuDishBean>> map = new TreeMap<String, List<MenuDishBean>>();
        for (MenuDishBean s : list) {
            if (map.containsKey(s.getMenuName() + s.getMealName())) {
                List<MenuDishBean> menuList = map.get(s.getMenuName() + s.getMealName());
                menuList.add(new MenuDishBean(s.getMenuDishName(), s.getPrice(), s.getNum(), s.getMenuName(), s.getMealName(), s.getReverseTime(), s.getMealDate(), s.getTime()));
                map.put(s.getMenuName() + s.getMealName(), menuList);
            } else {
                List<MenuDishBean> menuList = new ArrayList<>();
                menuList.add(new MenuDishBean(s.getMenuDishName(), s.getPrice(), s.getNum(), s.getMenuName(), s.getMealName(), s.getReverseTime(), s.getMealDate(), s.getTime()));
                map.put(s.getMenuName() + s.getMealName(), menuList);
            }
        }
        for (Map.Entry<String, List<MenuDishBean>> entry : map.entrySet()) {
            currentlist.add(entry.getValue());
        }
        return currentlist;
    }
    /**
     * 去除 pay_type 为 3 和 4 的支付方式
     */
    private List<PayTypeEntity> filterPayTypes(List<PayTypeEntity> payTypeList) {
        // Returns a new list and leaves the input unchanged; only the pay type dialog works from
        // this filtered list.
        List<PayTypeEntity> list = new ArrayList<>();
        for (PayTypeEntity bean:payTypeList){
            if (bean.getPay_type() != 3 && bean.getPay_type() != 4){
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 选择 支付方式
     */
    private void showPayTypeDialog() {
        // Builds a fresh dialog from the filtered list on each call. Picking an entry replaces
        // selectedPayType and its label, then closes the dialog.
        Logger.e("orderPaytypeList" + filterPayTypes(payTypeList).size());
        payTypeDialog = new DIA_PayTypeSelectView(context, filterPayTypes(payTypeList));
        payTypeDialog.setListener(new DIA_PayTypeSelectView.PayTypeSelectListener() {
            @Override
            public void onPayTypeSelected(PayTypeEntity payType) {
                selectedPayType = payType;
                Logger.e("paytype :"+selectedPayType.getPay_type());
                payTypeText.setText(selectedPayType.getPay_name());
                payTypeDialog.prepareDialog().dismiss();
            }
        });
        payTypeDialog.prepareDialog().show();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(this, msg, true);
    }

    @Override
    public void showApiError(ApiError error) {
        ToastUtil.show(this, error.getErrorMessage(), true);
    }

    /**
     * Shows the network error view when no network is reported; that view's retry button runs this
     * check again.
     */
    private void checkNetworkState(boolean show) {
        boolean networkAvailable = com.zendero.framework.library.netstatus.NetStatusHelper.isNetworkAvailable(context);
        if (!networkAvailable) {
            showNetworkError(true);
        }
    }

    private void showNetworkError(boolean show) {
        showNetworkErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNetworkState(true);
            }
        });
    }

    @Override
    public void showPayTypes(List<PayTypeEntity> result) {
        // The first entry becomes the default choice and is marked checked. An empty list only
        // shows a message and leaves selectedPayType as it was, which blocks submitOrder while it
        // is null.
        payTypeList = result;
        if (!payTypeList.isEmpty()) {
            selectedPayType = payTypeList.get(0);
            selectedPayType.setChecked(true);
            payTypeText.setText(selectedPayType.getPay_name());
        } else {
            ToastUtil.show(this, "当前支付方式为空", false);
        }
    }

    @Override
    public void showError(String result) {
        // The text result is taken as the order id, and the payment status query starts with it.
        orderId = result;
        payStatusPresenter.onTextSaved(orderId); //查询支付结果
    }

    @Override
    public void showOrderId(OrderIdBean result) {
        // Code "101" only shows the server's message and queries nothing. Any other code stores
        // the returned order id and starts the payment status query.
        if ("101".equals(result.getCode())){
            ToastUtil.show(this, result.getMessage(), false);
        }else {
            orderId = result.getOrderId();
            payStatusPresenter.onTextSaved(orderId); //查询支付结果
        }
    }

    @Override
    public void showPaySuccess(OrderPaySuccessEntity result) {
        // The result goes to the success screen and this screen finishes, so going back does not
        // return to an order already placed.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DataBean", result);
        openActivity(ACT_OrderPaySuccess.class, bundle);
        finish();
    }

    /**
     * 更新优惠券数量
     */
    public void updateCouponCount(List<CouponListBean.RecordsBean> result) {
        // The coupon row shows only when there is at least one coupon and the no-payment flag is
        // not "Y". The count is kept for the label that onActivityResult restores.
        couponCount = result.size();
        if (couponCount != 0 && !"Y".equals(freeChargeFlag)){
            discountCouponLayout.setVisibility(View.VISIBLE);
            ticketAmountText.setText(couponCount+"张可用");
        }else {
            discountCouponLayout.setVisibility(View.GONE);
        }
    }
}
