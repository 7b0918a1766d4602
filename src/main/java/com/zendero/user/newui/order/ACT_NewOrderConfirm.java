/*
 * Shows the confirmation page for a food order before it is submitted. readExtras takes the dish
 * list, price, count, any caller-supplied discount and any caller-supplied meal way from a bundle.
 * initViews groups the dishes for display, reads shop and meal-way settings through loadShopInfo
 * and builds the footer. It then starts either the coupon and pay-type loading for paid orders or
 * the free-order layout. The user picks a meal way, a take time, a pay type and a coupon.
 * submitOrder then sends the order through one of two presenters, and the returned order id goes
 * to a third presenter, whose success result opens the success page.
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
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_NewOrderConfirmList;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.CouponListBean;
import com.zendero.user.bean.DishInfoBean;
import com.zendero.user.bean.FreeSheetOrderEntity;
import com.zendero.user.bean.OrderIdBean;
import com.zendero.user.bean.OrderMenu;
import com.zendero.user.bean.OrderPaySuccessEntity;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.callback2.FreeSheetOrderCallback;
import com.zendero.user.callback2.FreeSheetOrderCallbackB;
import com.zendero.user.callback2.TextCallbackO;
import com.zendero.user.callback2.VoidCallbackJ;
import com.zendero.user.dialog.DIA_CancelOrder;
import com.zendero.user.dialog.DIA_PayTypeSelectView;
import com.zendero.user.dialog.DIA_SelectCutTime;
import com.zendero.user.newui.dishes.cart.CartEntity;
import com.zendero.user.presenter.impl.CouponListPresenter;
import com.zendero.user.presenter.impl.FreeSheetOrderPresenter;
import com.zendero.user.presenter.impl.FreeSheetOrderPresenter2;
import com.zendero.user.presenter.impl.OrderPaySuccessPresenter;
import com.zendero.user.presenter.impl.PayTypePresenter;
import com.zendero.user.view.GenericValueCallback;
import com.zendero.user.view.PaymentView;
import com.zendero.user.newui.set.ACT_CouponList;
import com.zendero.user.util.NumberFormatUtil;
import com.zendero.user.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements PaymentView so the presenters can deliver results to it. It implements
 * GenericValueCallback only so showValue can receive the coupon list.
 */
public class ACT_NewOrderConfirm extends BaseActivity implements PaymentView, GenericValueCallback {

    private static final String Tag = "ACT_OrderPersonDetail";
    @Bind(R.id.rv_food_list)
    ListView rvFoodList;
    @Bind(R.id.ll_whole_content)
    LinearLayout llWholeContent;
    @Bind(R.id.rg_distribution_type)
    RadioGroup rgDistributionType;
    @Bind(R.id.rb_takeself)
    RadioButton rbTakeself;
    @Bind(R.id.rb_distribution)
    RadioButton rbDistribution;
    @Bind(R.id.rb_shop)
    RadioButton rbShop;
    @Bind(R.id.et_adress)
    EditText etAdress;
    @Bind(R.id.ll_confirm)
    LinearLayout llConfirm;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_batch_book)
    TextView tvBatchBook;
    @Bind(R.id.tv_book_time)
    TextView tvBookTime;
    @Bind(R.id.ll_book_time)
    LinearLayout llBookTime;
    @Bind(R.id.tv_take_time)
    TextView tvTakeTime;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_take_time)
    LinearLayout llTakeTime;

    /**
     * The presenters are created in initViews. Each is held only through a narrow callback
     * interface, and every one is built with this activity in both constructor arguments.
     */
    private DIA_PayTypeSelectView payTypeDialog;
    private ADA_NewOrderConfirmList orderListAdapter;
    private VoidCallbackJ payPresenter;
    private CouponListPresenter couponPresenter;
    private FreeSheetOrderCallback freeChargePresenter;
    private FreeSheetOrderCallbackB orderPresenter;
    private TextCallbackO orderIdPresenter;

    private TextView amountView, totalView, payTypeView, remarkView, ticketAmountView, couponView;
    private LinearLayout couponLayout;

    private int currentPage = 1;
    private static final int pageSize = 20;
    private CartEntity cartManager;

    /**
     * Replaced as a whole by showPayTypes. The pay dialog shows this list without types 3 and 4.
     */
    List<PayTypeEntity> payTypes = new ArrayList<>();
    /**
     * Null until showPayTypes or the pay dialog sets it. submitOrder refuses a paid order while it
     * is null, and the balance check skips its test when it is null.
     */
    private PayTypeEntity selectedPayType;
    private List<String> timeSlots = new ArrayList<>();
    private DIA_SelectCutTime cutTimeDialog;
    /**
     * Ranges between consecutive entries of timeSlots, built by buildTimeSlots. It stays null if
     * the meal time never reached that method.
     */
    private ArrayList<String> takeTimes;

    /**
     * Kept as text but parsed with Double.parseDouble in the balance check, so it must hold a
     * plain number.
     */
    private String sumPrice;//总价
    private String shopNum;
    private ArrayList<DishInfoBean> dishes;
    private String orderType;
    /**
     * Meal-way code sent with the order: "0" is self-pickup (rbTakeself), "1" is delivery
     * (rbDistribution) and "2" is in-shop (rbShop). It defaults to "2" and can be overwritten by
     * the extras, by loadShopInfo and by the radio listener.
     */
    private String takeMealType = "2";
    private String orderId;
    private String beginTime;
    private String endTime;
    /**
     * isFreeCharge and isUnitPrice are read from preferences in loadShopInfo. Only the exact
     * string "Y" counts as set.
     */
    private String shopId, shopName, shopWindowId, windowName, isFreeCharge, orderMenu;
    private String address;

    private String menuName;
    private String mealWeekTime;
    private String reverseTime;
    private String mealName;
    private String mealDate;
    private String shopWindowDeptId; // 网点ID
    private String mealId, menuId, payTypeId, dcuNum;

    private String[] timeRange;
    private String selectedTimeRange;

    /**
     * Price after the discount, never below 0. It stays 0 until a discount is applied, and the
     * balance check treats 0 as "use sumPrice".
     */
    private double payAmount;
    private String isUnitPrice;
    private String couponIds;
    /**
     * Starts as "0". It is replaced by a positive discount from the extras or by the coupon
     * screen's result, which can be empty when the user clears the coupon choice.
     */
    private String discountMoney = "0";
    /**
     * True only when the caller passed a positive discount. The coupon picker and the coupon query
     * are then both skipped.
     */
    private boolean hasDiscount = false;
    /**
     * True when the caller fixed the meal way. loadShopInfo then offers only that one option, and
     * mealDate is taken from the first raw dish.
     */
    private boolean hasTakeMealType = false;

    /**
     * One inner list per distinct menu name plus meal name, in the order groupDishes returns them.
     */
    private List<List<DishInfoBean>> groupedDishes = new ArrayList<>();
    private List<String> mealWays = new ArrayList<>();
    private int couponCount;
    PreferenceHelper prefs;

    @Override
    public void showValue(Object result) {
        // The value is cast without a check, so anything other than a coupon record list fails
        // here.
        updateCouponCount((List<CouponListBean.RecordsBean>) result);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void readExtras(Bundle savedInstanceState) {
        // The dish list must be present and non-empty, because the shop, window, menu, meal and
        // order id below all come from its first entry.
        dishes = (ArrayList<DishInfoBean>) savedInstanceState.getSerializable("newMenuList");
        sumPrice = savedInstanceState.getString("sumPrice");
        shopNum = savedInstanceState.getString("shopNum");
        // getDouble returns 0 for a missing key, so only a positive value marks the order as
        // already discounted. For example, 3.5 gives discountMoney "3.5".
        if (savedInstanceState.getDouble("discountMoney") > 0) { // 跳转传递优惠价格过来
            hasDiscount = true;
            discountMoney = String.valueOf(savedInstanceState.getDouble("discountMoney"));
            Logger.e("discountMoney" + discountMoney);
        }
        // An empty or missing value keeps the default "2" and leaves hasTakeMealType false.
        if (!TextUtils.isEmpty(savedInstanceState.getString("takeMealType"))) { // 就餐方式
            hasTakeMealType = true;
            takeMealType = savedInstanceState.getString("takeMealType");
            Logger.e("takeMealType" + takeMealType);
        }
        Logger.e("shopNum 0:" + shopNum);
        shopId = dishes.get(0).getShopId();
        shopWindowDeptId = dishes.get(0).getShopWindowId();
        menuName = dishes.get(0).getMenuName();
        mealName = dishes.get(0).getMealName();
        orderId = dishes.get(0).getOrderId();
    }

    @Override
    protected void onPayload(ActivityPayload payload) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_confirm;
    }

    @Override
    protected View getRootLayout() {
        return llWholeContent;
    }

    @Override
    protected void onNetStatus(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void initViews() {
        setToolbarTitle(context.getResources().getString(R.string.confirm_create_order));
        // The adapter receives hasTakeMealType here, so readExtras must have set it before this
        // point.
        orderListAdapter = new ADA_NewOrderConfirmList(ACT_NewOrderConfirm.this, hasTakeMealType);
        if (dishes != null) {
            groupedDishes = groupDishes(dishes);
            orderListAdapter.setData(groupedDishes);
        }
        couponPresenter = new CouponListPresenter(this, this);
        payPresenter = new PayTypePresenter(this, this);
        freeChargePresenter = new FreeSheetOrderPresenter(this, this);
        orderPresenter = new FreeSheetOrderPresenter2(this, this);
        orderIdPresenter = new OrderPaySuccessPresenter(this, this);

        // The footer carries the totals, pay type, remark and coupon rows. It is inflated without
        // a parent and added to the list below.
        View header = LayoutInflater.from(this).inflate(R.layout.footer_order_confirm, null);
        //初始化控件
        amountView = (TextView) ButterKnife.findById(header, R.id.tv_amount);
        totalView = (TextView) ButterKnife.findById(header, R.id.tv_total);
        AppCompatImageView rightView = (AppCompatImageView) ButterKnife.findById(header, R.id.iv_arrow_right);
        payTypeView = (TextView) ButterKnife.findById(header, R.id.tv_pay_type);
        LinearLayout layout = (LinearLayout) ButterKnife.findById(header, R.id.ll_pay_type);
        remarkView = (TextView) ButterKnife.findById(header, R.id.et_remark);
        couponLayout = (LinearLayout) ButterKnife.findById(header, R.id.ll_discount_coupon);
        ticketAmountView = (TextView) ButterKnife.findById(header, R.id.tv_ticket_amount);
        couponView = (TextView) ButterKnife.findById(header, R.id.tv_coupon);

        rvFoodList.setFooterDividersEnabled(false);
        // The footer is added before setAdapter, which ListView requires on older Android
        // releases.
        rvFoodList.addFooterView(header);
        rvFoodList.setAdapter(orderListAdapter);
        //选择优惠券
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the caller supplied a discount this click does nothing. Otherwise it opens
                // the coupon list with request code 10006, and onActivityResult reads the answer
                // only when the result code is 10007.
                if (!hasDiscount) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("DataInt", 1);
                    bundle.putString("sumPrice", sumPrice);
                    bundle.putString("discountMoney", discountMoney);
                    bundle.putString("couponIds", couponIds);
                    bundle.putString("shopWindowId", shopWindowId);
                    launchForResult(ACT_CouponList.class, 10006, bundle);
                }
            }
        });
        // This call has to come before everything that follows. It fills shopName, windowName,
        // shopWindowId, isFreeCharge and isUnitPrice, and it sets which meal-way radio is checked,
        // all of which the code below reads.
        loadShopInfo();
        //选择支付方式
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayTypeDialog();
            }
        });

        tvShopName.setText(shopName + "/" + windowName);
        // The batch label appears only when the dishes span more than one menu-and-meal group.
        tvBatchBook.setVisibility(groupedDishes.size() > 1 ? View.VISIBLE : View.GONE);
        // Indexes the first group directly, so the dish list must be non-empty. The header line
        // describes the first group only.
        if (groupedDishes.get(0) != null && groupedDishes.get(0).get(0) != null) {

            // A caller-fixed meal way takes the date from the raw first dish; otherwise the date
            // comes from the first grouped dish's reverse time.
            if (hasTakeMealType) {
                mealDate = dishes.get(0).getMealDate();
            } else {
                mealDate = groupedDishes.get(0).get(0).getReverseTime();
            }
            String time = groupedDishes.get(0).get(0).getTime();
            if (time != null) {
                // The time is expected as two parts joined by '-', each starting with HH:mm. For
                // example, "11:00:00-13:30:00" gives beginTime 11:00 and endTime 13:30.
                timeRange = time.split("-");
                if (timeRange != null) {
                    if (timeRange[0] != null && timeRange[1] != null) {
                        beginTime = timeRange[0].substring(0, 5);
                        endTime = timeRange[1].substring(0, 5);
                        // 取餐时间
                        if (rbShop.isChecked()) {
                            tvTakeTime.setText(beginTime + "-" + endTime);
                        }
                        Logger.e("beginTime" + beginTime);
                        Logger.e("endTime:" + endTime);

                        // Needs mealDate, beginTime and endTime already set. It may move beginTime
                        // forward to the current time.
                        buildTimeSlots();
                    }
                    Logger.e("mealDate: 222222222222222   " + dishes.get(0).getMealDate());
                    // beginTime may already have been moved by buildTimeSlots. For example,
                    // opening the page at 12:17 inside an 11:00-13:30 window shows 12:17-13:30.
                    tvBookTime.setText(groupedDishes.get(0).get(0).getMenuName() + " "
                            + mealDate + " "
                            + groupedDishes.get(0).get(0).getMealName() + " "
                            + beginTime + "-" + endTime);
                }
            }
        }

        // The take-time row shows only for a single-group order with in-shop or self-pickup
        // checked. The radio listener later also shows it for delivery.
        llTakeTime.setVisibility((groupedDishes.size() == 1) && (rbShop.isChecked() || rbTakeself.isChecked()) ? View.VISIBLE : View.GONE);
        totalView.setText(String.format(getResources().getString(R.string.order_confirm), shopNum));
        amountView.setText(String.format(getResources().getString(R.string.order_confirm_placeholder), StringUtils.formatPrice(sumPrice)));
        // Shows the full price first. The discount branch below overwrites it with the reduced
        // amount.
        tvPay.setText("(\u00a5"+StringUtils.formatPrice(sumPrice)+")");

        //免支付
        if ("Y".equals(isFreeCharge)) {
            if (!"Y".equals(isUnitPrice)) {
                amountView.setText(String.format(getResources().getString(R.string.meal_quantity), shopNum));
                tvPay.setVisibility(View.GONE);
            }
            layout.setClickable(false);
            payTypeView.setText("免支付");
            rightView.setVisibility(View.INVISIBLE);
            couponLayout.setVisibility(View.GONE);
        } else {
            if (!hasDiscount) {
                // Coupon query for the first page of this outlet. The list is expected back in
                // showValue, which passes it to updateCouponCount.
                CommonRequestBean bean = new CommonRequestBean();
                bean.setShowLoading(true);
                bean.setCurrent(1);
                bean.setType(0);
                bean.setActFlag(1);
                bean.setShopWindowId(shopWindowDeptId);
                couponPresenter.onValue(bean); // 优惠劵
            } else {
                ticketAmountView.setText("已选优惠券");
                ticketAmountView.setTextColor(getResources().getColor(R.color.color_999999));
                couponView.setText("优惠" + NumberFormatUtil.formatTwoDecimals(discountMoney) + "元");
                couponView.setTextColor(getResources().getColor(R.color.color_FE8706));

                // Worked example: a sumPrice of 20 with a discount of 25 gives -5, which is
                // clamped to 0. The coupon label then shows the price 20 instead of 25.
                Double priceD = Double.parseDouble(StringUtils.formatPrice(sumPrice));
                Double discomuntD = Double.parseDouble(StringUtils.formatPrice(discountMoney));
                payAmount = priceD - discomuntD;
                if (payAmount < 0) {
                    payAmount = 0;
                    couponView.setText("优惠" + NumberFormatUtil.formatTwoDecimals(String.valueOf(priceD)));
                }
                tvPay.setText("(\u00a5" + StringUtils.formatPrice(String.valueOf(payAmount)) + ")");
            }
            // onAttach is called only for paid orders. showPayTypes preselects the first type it
            // receives.
            payPresenter.onAttach();
        }
        rgDistributionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch checks its own button and unchecks the other two by hand. It then
                // sets takeMealType and the time text: in-shop and delivery show the whole meal
                // window, and self-pickup shows the first entry of takeTimes.
                if (checkedId == rbShop.getId()) {
                    takeMealType = "2";
                    rbShop.setChecked(true);
                    rbTakeself.setChecked(false);
                    rbDistribution.setChecked(false);
                    etAdress.setVisibility(View.GONE);
                    tvTime.setText("取餐时间");
                    tvTakeTime.setText(beginTime + "-" + endTime);
                } else if (checkedId == rbTakeself.getId()) {
                    takeMealType = "0";
                    rbTakeself.setChecked(true);
                    rbShop.setChecked(false);
                    rbDistribution.setChecked(false);
                    etAdress.setVisibility(View.GONE);
                    tvTime.setText("取餐时间");
                    tvTakeTime.setText(ListUtils.isEmpty(takeTimes)? "" : takeTimes.get(0));
                } else {
                    rbTakeself.setChecked(false);
                    rbDistribution.setChecked(true);
                    rbShop.setChecked(false);
                    takeMealType = "1";
                    etAdress.setVisibility(View.VISIBLE);
                    tvTime.setText("配送时间");
                    tvTakeTime.setText(beginTime + "-" + endTime);
                }
                // Unlike the first check in initViews, delivery also keeps the take-time row
                // visible here.
                llTakeTime.setVisibility((groupedDishes.size() == 1) && (rbShop.isChecked() || rbTakeself.isChecked() || rbDistribution.isChecked())
                        ? View.VISIBLE : View.GONE);
                Logger.e("orderType = " + orderType);
            }
        });
        //提交订单
        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delivery cannot be confirmed with an empty address.
                if ("1".equals(takeMealType) && TextUtils.isEmpty(etAdress.getText().toString())) {
                    ToastUtil.show(ACT_NewOrderConfirm.this, "配送地址不能为空！", false);
                    return;
                }
                // Worked example: a sumPrice of "30", no coupon (payAmount 0, discountMoney "0")
                // and a meal_balance of 25 gives 25 < 30, so the order is blocked. A discount at
                // or above sumPrice skips this check entirely.
                if (!"Y".equals(isFreeCharge) && selectedPayType != null && selectedPayType.getMeal_balance() != null &&
                        selectedPayType.getMeal_balance() < (payAmount != 0 ? payAmount : Double.parseDouble(sumPrice))
                        && (TextUtils.isEmpty(discountMoney) || Double.parseDouble(discountMoney) < Double.parseDouble(sumPrice))) {
                    ToastUtil.show(ACT_NewOrderConfirm.this, "当前余额不足，请切换其他支付方式！", false);
                    return;
                }
                // The order is sent only from the dialog's confirm button; the other button just
                // closes the dialog.
                DIA_CancelOrder.showConfirmCancel(ACT_NewOrderConfirm.this, getString(R.string.warm_reminder),
                        getString(R.string.confirm_order_hint), new DialogInterface.OnClickListener() {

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
        });
    }

    private void buildTimeSlots() {
        // An empty mealDate, or the literal text "null", skips the clamp to the current time.
        if (!TextUtils.isEmpty(mealDate) && !"null".equals(mealDate)) {
            String beginDateTime = mealDate + " " + beginTime;
            String endDateTime = mealDate + " " + endTime;
            String currentTime = DateUtil.currentDateTimeText();
            Logger.e("beginDateTime :" + beginDateTime + " endDateTime:" + endDateTime + " currentTime:" + currentTime);
            // When now falls inside the meal window, the first slot starts now. The substring from
            // index 11 keeps the time after an 11-character date prefix, so currentDateTimeText
            // must use that layout.
            if (DateUtil.isDateTimeBefore(currentTime, endDateTime) && DateUtil.isDateTimeBefore(beginDateTime, currentTime)) { // 如果当前的时间在可选的区间内，则起始时间为当前时间
                beginTime = currentTime.substring(11);
            }
        }
        timeSlots = DateUtil.listTimeSlots("M", 30, beginTime, endTime);
        Logger.e("size" + timeSlots.size());
        // beginTime is inserted in front of the listed slots, so the first range always starts
        // exactly at the (possibly clamped) begin time.
        timeSlots.add(0, beginTime);
        Logger.e("size" + timeSlots.size());
        // With at least two points and self-pickup checked, the label starts on the first range.
        if (timeSlots.size() >= 2 && rbTakeself.isChecked()) {
            tvTakeTime.setText(timeSlots.get(0) + "-" + timeSlots.get(1));
        }
        takeTimes = new ArrayList<>();
        // n points give n-1 ranges. For example, [11:00, 11:30, 12:00] gives "11:00-11:30" and
        // "11:30-12:00". selectedTimeRange is left holding the last range.
        for (int i = 0; i < timeSlots.size() - 1; i++) {
            Logger.e("beginTime:" + timeSlots.get(i) + "endTime:" + timeSlots.get(i + 1));
            selectedTimeRange = timeSlots.get(i) + "-" + timeSlots.get(i + 1);
            takeTimes.add(selectedTimeRange);
        }
        // The click handler is attached only here, so it exists only if the meal time was parsed.
        // The picker opens only while self-pickup is checked.
        llTakeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbTakeself.isChecked()) {
                    cutTimeDialog = new DIA_SelectCutTime(context, takeTimes);
                    cutTimeDialog.setSelectListener(new DIA_SelectCutTime.CutTimeSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tvTakeTime.setText(time);
                        }
                    });
                    cutTimeDialog.prepareDialog().show();
                }
            }
        });
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Builds the request from the current screen state. The pickup time is sent only while the
        // take-time row is visible.
        FreeSheetOrderEntity entity = new FreeSheetOrderEntity();
        if (llTakeTime.getVisibility() == View.VISIBLE) {
            entity.setSelfMentionTime(tvTakeTime.getText().toString());
        }
        entity.setShopId(shopId);
        entity.setShopName(shopName);
        entity.setDiscountMoney(String.valueOf(discountMoney));
        entity.setCouponIds(couponIds);
        entity.setShopWindowDeptId(shopWindowDeptId);//网点Id
        entity.setShopWindowId(shopWindowId);//窗口Id
        entity.setShopWindowName(windowName);
        entity.setOrderMoney(sumPrice);
        entity.setTakeMealType(takeMealType);
        entity.setOrderId(orderId);
        // The address is sent only for delivery; "0" and "2" send null.
        entity.setShippingAddress("0".equals(takeMealType) || ("2".equals(takeMealType)) ? null : etAdress.getText().toString());
        entity.setRemark(remarkView.getText().toString());
        // A paid order needs a selected pay type, whose id and number go with the request. A free
        // order sends neither.
        if (!"Y".equals(isFreeCharge)) { //用户设置了不能免支付
            if (selectedPayType == null) {
                ToastUtil.show(this, "当前支付方式为空！", false);
                return;
            }
            entity.setPayTypeId(selectedPayType.getPay_type_id());
            entity.setDcuNum(selectedPayType.getDcu_num());
        }
        // Uses the raw dishes, not the grouped copies, because groupDishes drops the ids. dishId
        // falls back to sysDishId when it is empty.
        List<OrderMenu> list = new ArrayList<>();
        for (DishInfoBean bean : dishes) {
            OrderMenu menu = new OrderMenu();
            menu.setMenuDishId(bean.getId());//餐单ID
            menu.setParentId(bean.getMenuId());//餐单中类别ID
            menu.setParentName(bean.getMenuName());//餐单中类别名称
            menu.setReverseTime(bean.getReverseTime());
            menu.setMealWeekTime(bean.getMealWeekTime());
            menu.setSubId(bean.getMealId());
            menu.setSubName(bean.getMealName());
            menu.setTime(String.valueOf(bean.getTime()));
            menu.setNum(String.valueOf(bean.getNum()));//菜品数量
            menu.setState(String.valueOf(bean.getStatus()));//餐单状态
            menu.setMenuName(bean.getMenuDishName());//菜品名称
            menu.setPrice(String.valueOf(bean.getPrice()));//菜品单价
            menu.setValue(bean.getValue());
            menu.setDishId(TextUtils.isEmpty(bean.getDishId()) ? bean.getSysDishId() : bean.getDishId());
            menu.setDishSpecName(bean.getUnit());
            menu.setDishSpecId(bean.getDishSpecId());
            list.add(menu);
        }
        Logger.e("JSON.toJSONString(list)" + JSON.toJSONString(list));
        // The menu lines travel as one JSON string inside the entity.
        entity.setOrderMenu(JSON.toJSONString(list));
        // Free orders go to freeChargePresenter; paid orders go to orderPresenter.
        if ("Y".equals(isFreeCharge)) {//免支付
            freeChargePresenter.onFreeSheetOrder(entity);
        } else if (!"Y".equals(isFreeCharge)) {//支付
            orderPresenter.onFreeSheetOrder(entity);
        }
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    protected void onNetDisconnected() {
    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean isNavigationTranslucent() {
        return false;
    }

    @Override
    protected boolean isTransitionEnabled() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon screen's answer is handled, and data is read without a null check, so
        // that screen must return an Intent with result 10007.
        if (requestCode == 10006 && resultCode == 10007) {
            couponIds = data.getStringExtra("couponIds");
            discountMoney = data.getStringExtra("totalMoney");
            // Either value empty means the choice was cleared, so the label goes back to the
            // available count.
            if (TextUtils.isEmpty(discountMoney) || TextUtils.isEmpty(couponIds)) { // 取消选择优惠券
                ticketAmountView.setText(couponCount + "张可用");
                couponView.setText("请选券");
                couponView.setTextColor(getResources().getColor(R.color.color_666666));
            } else {
                ticketAmountView.setText("已选优惠券");
                ticketAmountView.setTextColor(getResources().getColor(R.color.color_999999));
                couponView.setText("优惠" + NumberFormatUtil.formatTwoDecimals(discountMoney) + "元");
                couponView.setTextColor(getResources().getColor(R.color.color_FE8706));
            }
            // Recomputes the price from scratch on every return. For example, 18.5 minus 5 shows
            // 13.5, and a discount above the price shows 0.
            Double priceD = Double.parseDouble(StringUtils.formatPrice(sumPrice));
            Double discomuntD = Double.parseDouble(StringUtils.formatPrice(discountMoney));
            payAmount = priceD - discomuntD;
            if (payAmount < 0) {
                payAmount = 0;
                couponView.setText("优惠" + NumberFormatUtil.formatTwoDecimals(String.valueOf(priceD)));
            }
            tvPay.setText("(\u00a5" + StringUtils.formatPrice(String.valueOf(payAmount)) + ")");
        }
    }

    /**
     * @Desc Description: 加载窗口信息
     */
    private void loadShopInfo() {
        // Each shop field prefers the first dish's value and falls back to the value saved in
        // preferences.
        prefs = new PreferenceHelper(this);
        if (TextUtils.isEmpty(dishes.get(0).getShopWindowId())) {
            shopWindowId = prefs.getString("shopWindowId");
        } else {
            shopWindowId = dishes.get(0).getShopWindowId();
        }
        if (TextUtils.isEmpty(dishes.get(0).getShopName())) {
            shopName = prefs.getString("shopName");
        } else {
            shopName = dishes.get(0).getShopName();
        }
        if (TextUtils.isEmpty(dishes.get(0).getShopWindowName())) {
            windowName = prefs.getString("windowName");
        } else {
            windowName = dishes.get(0).getShopWindowName();
        }
        // Allowed meal-way codes from preferences. A null list leaves the radios exactly as the
        // layout defines them.
        mealWays = prefs.getList("mealWay", String.class);
        address = prefs.getString("address");
        Logger.e("windowName = " + windowName);
        isFreeCharge = prefs.getString("isCanFreeCharge");
        isUnitPrice = prefs.getString("isCanShowMoneyForFreeCharge");
        if (mealWays != null) {
            // A caller-fixed meal way replaces the saved list with that single code.
            if (hasTakeMealType) { // 只保留传入的就餐方式
                mealWays = new ArrayList<>();
                mealWays.add(takeMealType);
            }
            // With all three ways allowed nothing is checked here, so takeMealType keeps its
            // earlier value.
            if (mealWays.size() == 3) { // 全包括
                rbTakeself.setVisibility(View.VISIBLE);
                rbDistribution.setVisibility(View.VISIBLE);
                rbShop.setVisibility(View.VISIBLE);
            } else if (mealWays.size() == 2) {//两个选项
                if (mealWays.contains("2") && mealWays.contains("0")) {//店内就餐，自取就餐
                    rbShop.setChecked(true);  //选择店内就餐
                    takeMealType = "2";
                    rbDistribution.setVisibility(View.GONE);
                } else if (mealWays.contains("2") && mealWays.contains("1")) {//店内就餐，配送就餐
                    rbShop.setChecked(true);//选择店内就餐
                    takeMealType = "2";
                    rbTakeself.setVisibility(View.GONE);
                } else if (mealWays.contains("0") && mealWays.contains("1")) {//自取就餐、配送就餐
                    rbTakeself.setChecked(true); //选择自取就餐
                    takeMealType = "0";
                    rbShop.setVisibility(View.GONE);
                }
            } else if (mealWays.size() == 1) {//一个选项
                if ("0".equals(mealWays.get(0))) {//自取就餐
                    rbTakeself.setVisibility(View.VISIBLE);
                    rbTakeself.setChecked(true);
                    takeMealType = "0";
                    etAdress.setVisibility(View.GONE);
                    rbDistribution.setVisibility(View.GONE);
                    rbShop.setVisibility(View.GONE);
                } else if ("1".equals(mealWays.get(0))) {//配送就餐
                    rbTakeself.setVisibility(View.GONE);
                    rbDistribution.setVisibility(View.VISIBLE);
                    takeMealType = "1";
                    rbDistribution.setChecked(true);
                    etAdress.setVisibility(View.VISIBLE);
                    rbShop.setVisibility(View.GONE);
                    // Delivery-only also hides the take-time row.
                    llTakeTime.setVisibility(View.GONE);
                } else if ("2".equals(mealWays.get(0))) {//店内就餐
                    rbTakeself.setVisibility(View.GONE);
                    rbDistribution.setVisibility(View.GONE);
                    takeMealType = "2";
                    rbShop.setChecked(true);
                    etAdress.setVisibility(View.GONE);
                    rbShop.setVisibility(View.VISIBLE);
                }
            }
        }
        // Prefills a saved address; the user can still edit it.
        if (!TextUtils.isEmpty(address)) {
            etAdress.setText(address);
        }
    }

    /**
     * 按照day和餐别分组
     */
    private static List<List<DishInfoBean>> groupDishes(List<DishInfoBean> dishInfos) {
        List<List<DishInfoBean>> list = new ArrayList<>();
        // A TreeMap keyed by menu name plus meal name, with no separator, so groups come out in
        // key order. For example, "Mon" and "Lunch" form the key "MonLunch".
        Map<String, List<DishInfoBean>> map = new TreeMap<>();
        for (DishInfoBean bean : dishInfos) {
            if (map.containsKey(bean.getMenuName() + bean.getMealName())) {
                List<DishInfoBean> dInfos = map.get(bean.getMenuName() + bean.getMealName());
                // Each entry is a new bean that keeps only name, price, count, menu, meal, reverse
                // time, date, time and unit, so the grouped lists are for display only.
                dInfos.add(new DishInfoBean(bean.getMenuDishName(), bean.getPrice(), bean.getNum(), bean.getMenuName(), bean.getMealName(), bean.getReverseTime(), bean.getMealDate(), bean.getTime(), bean.getUnit()));
                map.put(bean.getMenuName() + bean.getMealName(), dInfos);
            } else {
                List<DishInfoBean> dInfos = new ArrayList<>();
                dInfos.add(new DishInfoBean(bean.getMenuDishName(), bean.getPrice(), bean.getNum(), bean.getMenuName(), bean.getMealName(), bean.getReverseTime(), bean.getMealDate(), bean.getTime(), bean.getUnit()));
                map.put(bean.getMenuName() + bean.getMealName(), dInfos);
            }
        }
        for (Map.Entry entry : map.entrySet()) {
            list.add((List<DishInfoBean>) entry.getValue());
        }
        return list;
    }

    /**
     * 过滤支付方式：去掉类型为3和4的支付方式
     */
    private List<PayTypeEntity> filterPayTypes(List<PayTypeEntity> payTypes) {
        // Returns a new list in the original order and leaves the input unchanged.
        List<PayTypeEntity> result = new ArrayList<>();
        for (PayTypeEntity entity : payTypes) {
            if (entity.getPay_type() != 3 && entity.getPay_type() != 4) {
                result.add(entity);
            }
        }
        return result;
    }

    private void showPayTypeDialog() {
        Logger.e("orderPaytypeList" + filterPayTypes(payTypes).size());
        // A fresh dialog is built on every click from the filtered list. Picking a type stores it,
        // updates the label and closes the dialog.
        payTypeDialog = new DIA_PayTypeSelectView(context, filterPayTypes(payTypes));
        payTypeDialog.setListener(new DIA_PayTypeSelectView.PayTypeSelectListener() {

            @Override
            public void onPayTypeSelected(PayTypeEntity payType) {
                selectedPayType = payType;
                Logger.e("paytype :" + selectedPayType.getPay_type());
                payTypeView.setText(selectedPayType.getPay_name());
                payTypeDialog.prepareDialog().dismiss();
            }

        });
        payTypeDialog.prepareDialog().show();
    }

    /**
     * 显示信息提示
     */

    @Override
    public void showMessage(String msg) {
        // Presenter messages and API errors are both shown as toasts.
        ToastUtil.show(this, msg, true);
    }

    @Override
    public void showError(ApiError error) {
        ToastUtil.show(this, error.getErrorMessage(), true);
    }

    /**
     * Shows the retry view only when the network is down. Its click runs this check again, so the
     * view keeps reappearing while the device stays offline.
     */
    private void retryIfOffline(boolean forceUpdate) {
        if (!NetStatusHelper.isNetworkAvailable(context)) {
            showRetry(true);
        }
    }

    /**
     * 重试网络请求
     */
    private void showRetry(boolean show) {
        showRetryView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryIfOffline(true);
            }
        });
    }

    /**
     * 展示支付列表
     */
    @Override
    public void showPayTypes(List<PayTypeEntity> payTypeEntities) {
        // Replaces the list, preselects the first type and marks it checked. An empty list leaves
        // any earlier selection in place and shows a toast.
        payTypes = payTypeEntities;
        if (!payTypes.isEmpty()) {
            selectedPayType = payTypes.get(0);
            selectedPayType.setChecked(true);
            payTypeView.setText(selectedPayType.getPay_name());
        } else {
            ToastUtil.show(this, "当前支付方式为空", false);
        }
    }

    @Override
    public void showFreeOrderId(String newOrderId) {
        // Stores the id of a free order and hands it to orderIdPresenter, the same step a paid
        // order takes in showOrderId.
        orderId = newOrderId;
        orderIdPresenter.onTextSaved(orderId);
    }

    @Override
    public void showOrderId(OrderIdBean bean) {

        // Code "101" only shows the server message and stops. Any other code stores the order id
        // and passes it on.
        if ("101".equals(bean.getCode())) {
            ToastUtil.show(ACT_NewOrderConfirm.this, bean.getMessage(), false);
        } else {
            orderId = bean.getOrderId();
            orderIdPresenter.onTextSaved(orderId);
        }
    }

    /**
     * 展示支付成功
     */
    @Override
    public void showPaySuccess(OrderPaySuccessEntity entity) {
        // Opens the success page with the result and finishes this page, so going back does not
        // return to the submitted order.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DataBean", entity);
        launch(ACT_OrderPaySuccess.class, bundle);
        finish();
    }

    public void updateCouponCount(List<CouponListBean.RecordsBean> list) {
        // An empty list hides the coupon row. A non-empty list shows the count, but only for paid
        // orders.
        couponCount = list.size();
        if (couponCount == 0) {
            couponLayout.setVisibility(View.GONE);
        } else {
            if (!"Y".equals(isFreeCharge)) {//不免支付
                couponLayout.setVisibility(View.VISIBLE);
                ticketAmountView.setText(couponCount + "张可用");
            } else {
                couponLayout.setVisibility(View.GONE);
            }
        }
    }
}
