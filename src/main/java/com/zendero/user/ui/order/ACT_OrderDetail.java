/*
 * Shows one order's detail screen. The order id and an optional pending notification come from the
 * intent, and OrderDetailPresenter is asked to load the order on every onResume, on refresh, after
 * an error dialog or retry tap, and after a cancel. showOrderDetail then fills the screen and
 * keeps the loaded entity in orderDetail. Click handlers, dialPhone and the cancel flow later read
 * orderDetail, so they act on the last successful load. The three presenters share this activity
 * as context and view. The cancel reason chosen in showCancelReasons goes back through
 * cancelPresenter.onShare, and showOrderCancelled reloads the order.
 */
package com.zendero.user.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_OrderItem;
import com.zendero.user.adapter.ADA_OrderListRcyclerView;
import com.zendero.user.adapter.ADA_OrderReceipt;
import com.zendero.user.bean.ApplyDetailEntity;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.bean.OrderDetailEntity;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.device.ActionDialogs;
import com.zendero.user.device.CallCountDownTimer;
import com.zendero.user.dialog.CancelReasonDialog;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_MakePhoneCall;
import com.zendero.user.dialog.DIA_MoreButton;
import com.zendero.user.dialog.InvitationSelectDialog;
import com.zendero.user.callback2.TextCallbackL;
import com.zendero.user.presenter.impl.LoginPresenter;
import com.zendero.user.presenter.impl.OrderDetailPresenter;
import com.zendero.user.presenter.impl.PrivatePhonePresenter;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.LinkSpan;
import com.zendero.user.util.OrderButtonHelper;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.OrderDetailView;
import com.zendero.user.view.TextListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 账单详情
 */
public class ACT_OrderDetail extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OrderDetailView, TextListView, GenericItemCallback {


    /**
     * Made visible with the service icon in initViews; its tap dials the number from the
     * our_contact_number string.
     */
    @Bind(R.id.iv_right)
    ImageView iv_right;

    /*************Header***********/
    @Bind(R.id.order_tv_state)
    TextView order_tv_state;
    @Bind(R.id.order_tv_time)
    TextView order_tv_time;

    @Bind(R.id.tv_apply_amount)
    TextView tvApplyAmount;//申请理赔金额
    @Bind(R.id.tv_apply_status)
    TextView tvApplyStatus;//申请理赔状态
    /**
     * Shown only when the loaded detail has apply_info with a non-empty apply_id; tapping it opens
     * that claim's detail screen.
     */
    @Bind(R.id.layout_apply)
    View layoutApply;//理赔金额

    @Bind(R.id.order_tv_type)
    TextView order_tv_type;
    /*************Header***********/

    /*************Footer***********/
    @Bind(R.id.order_tv_number)
    TextView order_tv_number;
    @Bind(R.id.ll_pay_code)
    LinearLayout ll_pay_code;
    @Bind(R.id.tv_pay_code)
    TextView tv_pay_code;

    @Bind(R.id.order_tv_create_date)
    TextView order_tv_create_date;
    @Bind(R.id.order_tv_dinner_time)
    TextView order_tv_dinner_time;
    @Bind(R.id.order_tv_dinner_number)
    TextView order_tv_dinner_number;
    @Bind(R.id.tv_table)
    TextView order_tv_table;
    @Bind(R.id.ll_order_remark)
    LinearLayout mRemarkLayout;
    @Bind(R.id.layout_table)
    LinearLayout llTable;
    @Bind(R.id.tv_order_remark)
    TextView mRemarkTv;
    @Bind(R.id.order_tv_bussiness_name)
    TextView order_tv_bussiness_name;
    @Bind(R.id.order_tv_address)
    TextView order_tv_address;
    @Bind(R.id.order_tv_total_price)
    TextView order_tv_total_price;

    @Bind(R.id.order_layout_dish)
    View order_layout_dish;
    @Bind(R.id.order_listView)
    ListView order_listView;

    @Bind(R.id.layout_paymethod)
    View layout_paymethod;
    @Bind(R.id.order_tv_pay_name)
    TextView order_tv_pay_name;
    @Bind(R.id.tv_order_money)
    TextView tv_order_money;
    @Bind(R.id.tv_privilege_amount)
    TextView tv_privilege_amount;
    @Bind(R.id.tv_order_real_pay_money)
    TextView tv_order_real_pay_money;
    @Bind(R.id.order_tv_payee)
    TextView order_tv_payee;
    @Bind(R.id.order_tv_pay_time)
    TextView order_tv_pay_time;


    @Bind(R.id.layout_receipt)
    View layout_receipt;

    @Bind(R.id.recyclerViewReceipt)
    RecyclerView recyclerViewReceipt;


    @Bind(R.id.tv_more)
    TextView tvMore;

    /**
     * Visible only when the order has more than five dishes; each tap flips the dish list between
     * five rows and the full list.
     */
    @Bind(R.id.layout_show_more)
    View layoutShowMore;

    /**
     * Visible while the dish list is collapsed and hidden once it is expanded, in step with the
     * toggle in onClick.
     */
    @Bind(R.id.tv_more_hint)
    View tvMoreHint;

    @Bind(R.id.layout_content)
    View layout_content;

    /**
     * Gets the water_mark drawable as its background when order_status is 2 and no background
     * otherwise, and is reset on every load.
     */
    @Bind(R.id.main_layout)
    View main_layout;


    @Bind(R.id.layout_order_money)
    RelativeLayout layout_order_money;
    @Bind(R.id.layout_privilege_amount)
    LinearLayout layout_privilege_amount;
    @Bind(R.id.layout_use_privilege)
    LinearLayout layout_use_privilege;

    @Bind(R.id.layout_meals_reason)
    View layout_meals_reason;
    @Bind(R.id.tv_meals_reason)
    TextView tv_meals_reason;

    /*************Footer***********/


    @Bind(R.id.ll_layout_end)
    LinearLayout layoutEnd;


    /**
     * Filled by OrderButtonHelper on each load with the order's action buttons, which report
     * through dishMoreListener.
     */
    @Bind(R.id.flowLayoutHistory)
    TagFlowLayout flowLayout;
    LinearLayout layoutExtra;

    //菜品列表
    private ADA_OrderItem dishAdapter;
    private final int maxVisibleDishes = 5;

    private TextView tvHint;

    /**
     * Order key from the DataBean extra; every reload, call lookup and cancel request sends it.
     */
    private String orderId;
    /**
     * shopPhone and shopId are copied from each loaded detail; shopId opens the restaurant page
     * from the business-info row.
     */
    private String shopPhone;
    private String shopId;

    private DIA_MakePhoneCall phoneCallDialog;
    private String orderStatus;
    /**
     * Numeric status from the latest load, sent as a string with the cancel request.
     */
    private int orderStatusCode;
    private String pageTitle;


    /**
     * Null until the first non-null showOrderDetail, then always the latest load; dialPhone, the
     * layout_apply tap and the cancel flow read it, so they act on whatever data the screen last
     * showed.
     */
    private OrderDetailEntity orderDetail;


    private String companyId;

    /**
     * The presenters take the activity as both context and view. Their callbacks
     * (showOrderCancelled, showCancelReasons, dialPhone via onMessageReceived, showOrderDetail)
     * land back on this class.
     */
    private LoginPresenter cancelPresenter = new LoginPresenter(this, this);
    private PrivatePhonePresenter callPresenter = new PrivatePhonePresenter(this, this);
    /**
     * onTextNotify(orderId) is the one reload call, issued from onResume, onRefresh, both error
     * views and after a cancel.
     */
    private TextCallbackL orderPresenter = new OrderDetailPresenter(this, this);

    private boolean isLoaded;
    private DIA_MoreButton moreButtonDialog;

    /**
     * Runs 6000 ms in 1000 ms ticks against the call dialog's button, and is started each time the
     * call confirmation opens.
     */
    private CallCountDownTimer countDownTimer;

    /**
     * Taken from the DataTitle extra; showOrderDetail reads it after a load to show a reminder,
     * and clears it for some categories.
     */
    private NotifyEntity notifyEntity;//消息实体

    /**
     * The argument must be a String phone number, because it is cast without a check before
     * dialPhone routes it.
     */
    @Override
    public void showItem(Object object) {
        //订单详情
        dialPhone((String) object);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Also run from onNewIntent, so a reused activity switches to the new order id and
     * notification; a missing key leaves that field null.
     */
    @Override
    protected void readArguments(Bundle bundle) {
        orderId = bundle.getString("DataBean");
        orderStatus = bundle.getString("order_status");
        notifyEntity = (NotifyEntity) bundle.getSerializable("DataTitle");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail;
    }

    @Override
    protected View getContentView() {
        return layout_content;
    }

    @Override
    protected void initViews() {
        moreButtonDialog = new DIA_MoreButton(mContext);
        phoneCallDialog = new DIA_MakePhoneCall(mContext);
        // Built after phoneCallDialog because it drives that dialog's call button.
        countDownTimer = new CallCountDownTimer(6000L, 1000L, phoneCallDialog.getCallButton(), activity);

        if (!TextUtils.isEmpty(pageTitle)) {
            setTitleText(pageTitle);
        }

        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.drawable.ic_order_servicer);


        //添加菜品列表
        dishAdapter = new ADA_OrderItem(mContext);
        order_listView.setAdapter(dishAdapter);
        // Asks for CALL_PHONE only when it is not yet granted; 107 is the request code the
        // framework returns with the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {//没有拨打电话权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 107);
            }
        }
        // Receipt images are laid out four to a row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        recyclerViewReceipt.setLayoutManager(manager);

    }

    @Override
    protected boolean isCustomTitle() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTitlePosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onErrorResponse(ApiError volleyError) {
        // A null error is ignored; for any status code the server's message is shown, and
        // dismissing that dialog triggers a reload.
        if (volleyError != null) {
            String status_code = StringUtils.valueOf(volleyError.getStatusCode());
            switch (status_code) {
                case "620":
                case "621":
                case "622":
                case "623":
                case "626":
                case "627":
                case "628":
                    showErrorDialog(mContext, volleyError.getErrorMessage());
                    break;
                default:
                    showErrorDialog(mContext, volleyError.getErrorMessage());
                    break;
            }
        }
    }

    /**
     * Dismissing reloads the order, so a request that keeps failing brings the dialog back after
     * each attempt.
     */
    public void showErrorDialog(Context context, String message) {
        DIA_Alert.showAlert(context, StringUtils.valueOf(message), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                orderPresenter.onTextNotify(orderId);
            }
        });
    }

    public void showRetryView(String message) {
        // Tapping the error view reloads the same order id.
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.onTextNotify(orderId);
            }
        });
    }

    public void onPhoneClicked(String phone) {
        // Dials shopPhone from the last load, so a load must have run first.
        ActionDialogs.callRestaurant(mContext, shopPhone);
    }

    /**
     * 收到推送消息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveOrder(NotifyEntity notifyEntity) {
        // The subscription delivers on the main thread. The notification is shown only when the
        // topmost activity's class name is this class, so an instance lower in the stack stays
        // silent.
        String topActivity = ActivityStack.getTopActivity(mContext);
        if (topActivity.equals(ACT_OrderDetail.class.getName())) {
            ActionDialogs.showNotification(mContext, notifyEntity);
        }
    }


    /**
     * Only the arguments are re-read here; the onResume that follows reloads with the new orderId.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readArguments(intent.getExtras());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so changes made in other screens show up
        // here.
        orderPresenter.onTextNotify(orderId);
    }

    @Override
    public void onRefresh() {
        orderPresenter.onTextNotify(orderId);
    }


    private void showInvitationMenu() {
        InvitationSelectDialog dialog = new InvitationSelectDialog(mContext);
        dialog.getDialog().show();
        dialog.setListener(new InvitationSelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(View view, View v, int position) {
                switch (v.getId()) {
                    case R.id.tv_pic_invitation:
                        // 图片邀请
                        ActivityNavigator.openPictureInvitation(mContext, orderId);
                        break;
                    case R.id.tv_web_invitation:
                        // 跳转网页
                        ActivityNavigator.openWebViewWithOrder(mContext, "", ApiUrls.invitationPage, orderId);
                        break;
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.layout_bussiness_infor, R.id.im_phone
            , R.id.layout_show_more, R.id.iv_right, R.id.layout_apply})
    public void onClick(View view) {
        // One handler serves all five bound click ids and branches on the view id.
        switch (view.getId()) {
            case R.id.layout_bussiness_infor:
                ActivityNavigator.openRestaurant(mContext, shopId, true);
                break;
            case R.id.layout_apply:
                // Mode 2 of the common screen shows the claim detail for orderDetail's apply_info,
                // so this needs a completed load.
                ActivityNavigator.openCommonWithDetail(mContext, mContext.getString(R.string.requisition_title), 2, orderDetail.getApply_info());//2理赔详情
                break;
            case R.id.im_phone:
                // Asks callPresenter for a number for this order instead of dialing shopPhone
                // directly.
                callPresenter.onList(orderId);
                break;
            case R.id.layout_show_more:
                Drawable upArrow;
                // A count of five is treated as collapsed. With eight dishes, the count is 5, so
                // the limit becomes 8, the hint hides and the arrow points up. On the next tap the
                // count is 8, so the limit goes back to 5, the hint returns and the arrow points
                // down.
                if (dishAdapter.getCount() == 5) {
                    dishAdapter.setLimit(dishAdapter.getItems().size());
                    tvMoreHint.setVisibility(View.GONE);
                    tvMore.setText(getString(R.string.hold_more));

                    upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_show_up, null);
                } else {
                    dishAdapter.setLimit(5);
                    tvMoreHint.setVisibility(View.VISIBLE);
                    tvMore.setText(getString(R.string.show_more));
                    upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_show_down, null);
                }
                // setCompoundDrawables draws using the drawable's bounds, so without setting them
                // the arrow would have zero size.
                upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
                tvMore.setCompoundDrawables(null, null, upArrow, null);//画在右边
                // The adapter is told to redraw after the limit changes so the list shows the new
                // row count.
                dishAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_right:
                //拨打电话
                String constanctPhone = mContext.getString(R.string.our_contact_number);
                ActionDialogs.callService(mContext, constanctPhone);
                break;
        }
    }


    /**
     * 显示取消订单弹框
     */
    private void showCancelDialog(final OrderDetailEntity detail) {
        // A null detail does nothing. With no apply_id the cancel starts at once. With a claim in
        // progress the user must confirm first, and only the positive button reaches
        // cancelPresenter.onShareStart.
        if (detail == null) return;
        if (TextUtils.isEmpty(detail.getApply_id())) {
            //没有正在申请理赔的订单
            cancelPresenter.onShareStart();
            return;
        }
        final ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(mContext);
        builder.setTitle(mContext.getString(R.string.cancel_apply_hint));
        builder.setNegativeButton(mContext.getString(R.string.not_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(mContext.getString(R.string.continue_cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelPresenter.onShareStart();
            }
        });
        builder.create().show();


    }

    @Override
    public void showOrderDetail(OrderDetailEntity detailBean) {
        // A null detail updates nothing and also skips the reminder block below, leaving the
        // screen as it was.
        if (detailBean != null) {
            orderDetail = detailBean;
            shopPhone = detailBean.shop_phone;
            shopId = detailBean.shop_id;
            companyId = detailBean.company_id;

            orderStatusCode = detailBean.order_status;

            // Status 2 also controls the payment-method row further down.
            if (detailBean.order_status == 2) {
                Drawable waterMark = getResources().getDrawable(R.drawable.water_mark);
                main_layout.setBackground(waterMark);
            } else {
                main_layout.setBackground(null);
            }

            //店铺名称标题
            setTitleText(StringUtils.valueOf(detailBean.shop_name));

            order_tv_state.setText(detailBean.getOrdeStatus(detailBean.order_status));

            if (detailBean.make_time != null) {
                // time is the milliseconds since make_time. At 3 minutes it is below 300000, so
                // rightnow is shown. At 30 minutes, 1800000/60000 gives 30 with before_minutes. At
                // 90 minutes, 5400000/3600000 gives 1 with before_hours, because the division
                // truncates. From 86400000 on, the formatted date is printed. A make_time in the
                // future gives a negative time and also shows rightnow.
                long time = System.currentTimeMillis() - detailBean.make_time;
                if (time < 5 * 60 * 1000) {
                    //5分钟
                    order_tv_time.setText(mContext.getText(R.string.rightnow));
                } else if (time < 60 * 60 * 1000) {
                    //1小时
                    order_tv_time.setText(StringUtils.valueOf(time / (60 * 1000)) + mContext.getText(R.string.before_minutes));
                } else if (time < 24 * 60 * 60 * 1000) {
                    //24小时
                    order_tv_time.setText(StringUtils.valueOf(time / (60 * 60 * 1000)) + mContext.getText(R.string.before_hours));
                } else {
                    order_tv_time.setText(DateUtil.format(detailBean.make_time, "yyyy-MM-dd HH:mm"));
                }
            } else {
                order_tv_time.setText(mContext.getText(R.string.donotknow_appoint_time));
            }

            String remark = StringUtils.valueOf(detailBean.getRemarkByStatus(detailBean.order_status));

            order_tv_type.setText(remark);
            String phone = detailBean.getShop_reception_phone();
            // Only the first occurrence of the reception phone, found by indexOf, becomes a
            // LinkSpan; LinkMovementMethod is set so taps on that span reach it.
            if (!TextUtils.isEmpty(phone) && remark.contains(phone)) {
                SpannableString spannableString = new SpannableString(remark);
                spannableString.setSpan(new LinkSpan(mContext, phone), remark.indexOf(phone), remark.indexOf(phone) + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                order_tv_type.setText(spannableString);
                order_tv_type.setMovementMethod(LinkMovementMethod.getInstance());
            }

            /*************************************预订信息*************************************/
            //订单号
            order_tv_number.setText(StringUtils.valueOf(detailBean.order_serial));

            // The pay-code row appears only when pos_pay_code is non-empty and is hidden
            // otherwise, so a reload without a code removes it.
            if (!TextUtils.isEmpty(detailBean.pos_pay_code)) {
                ll_pay_code.setVisibility(View.VISIBLE);
                tv_pay_code.setText(StringUtils.valueOf(detailBean.pos_pay_code));
            } else {
                ll_pay_code.setVisibility(View.GONE);
            }


            //数据生成时间
            order_tv_create_date.setText(DateUtil.format(detailBean.order_start, "yyyy-MM-dd HH:mm"));
            //预订时间
            order_tv_dinner_time.setText(DateUtil.format(detailBean.appointment_time, "yyyy-MM-dd HH:mm"));
            //桌位
            if (TextUtils.isEmpty(detailBean.seat_name)) {
                llTable.setVisibility(View.GONE);
            } else {
                llTable.setVisibility(View.VISIBLE);
                order_tv_table.setText(detailBean.seat_name);
            }
            //就餐人数
            order_tv_dinner_number.setText(StringUtils.valueOf(detailBean.appointment_num) + getString(R.string.order_number_unit));


            //就餐目的
            if (TextUtils.isEmpty(detailBean.getFor_meal())) {
                layout_meals_reason.setVisibility(View.GONE);
            } else {
                layout_meals_reason.setVisibility(View.VISIBLE);
                tv_meals_reason.setText(StringUtils.valueOf(detailBean.getFor_meal()));
            }
            //备注
            if (!TextUtils.isEmpty(detailBean.appointment_remark)) {
                mRemarkTv.setText(detailBean.appointment_remark);
            } else {
                mRemarkLayout.setVisibility(View.GONE);
            }
            /*************************************预订信息*************************************/

            /*********************************************************************************/
            //商家信息
            order_tv_bussiness_name.setText(StringUtils.valueOf(detailBean.getShop_name()));
            order_tv_address.setText(StringUtils.valueOf(detailBean.getAddress()));
            /*************************************************************************************/

            //菜品信息
            List orderDishes = detailBean.getOrder_menu();
            // An empty or null list hides the whole dish section and leaves the toggle as it was.
            // Otherwise more than five dishes shows the toggle and hint, and five or fewer hides
            // them.
            if (ListUtils.isEmpty(orderDishes)) {
                //隐藏
                order_layout_dish.setVisibility(View.GONE);
            } else {
                if (orderDishes.size() > 5) {
                    layoutShowMore.setVisibility(View.VISIBLE);
                    tvMoreHint.setVisibility(View.VISIBLE);
                } else {
                    layoutShowMore.setVisibility(View.GONE);
                    tvMoreHint.setVisibility(View.GONE);
                }
                order_layout_dish.setVisibility(View.VISIBLE);
            }

            order_tv_total_price.setText(StringUtils.valueOf(detailBean.getDish_amount()));


            // The payment method shows only for status 2 with a non-null pay_money.
            if (detailBean.order_status == 2 && detailBean.getPay_money() != null) {
                layout_paymethod.setVisibility(View.VISIBLE);
            } else {
                layout_paymethod.setVisibility(View.GONE);
            }


            order_tv_pay_name.setText(StringUtils.valueOf(detailBean.pay_name));

            //支付金额
            if (detailBean.getAppointee_type() == 1) {
                // appointee_type 1 always shows the amount. For other types, an is_auto of 1 with
                // reimbursement 0 shows the wallet text instead of an amount.
                tv_order_real_pay_money.setText(getString(R.string.RMB_symbol) + StringUtils.valueOf(detailBean.getPay_money()));
            } else {
                if (detailBean.getIs_auto() == 1 && detailBean.getReimbursement() == 0) {
                    tv_order_real_pay_money.setText(mContext.getString(R.string.pay_by_wallet));
                } else {
                    tv_order_real_pay_money.setText(getString(R.string.RMB_symbol) + StringUtils.valueOf(detailBean.getPay_money()));
                }
            }


            order_tv_payee.setText(StringUtils.valueOf(detailBean.payee));
            order_tv_pay_time.setText(DateUtil.format(detailBean.pay_time, "yyyy-MM-dd HH:mm"));


            // A non-empty user_ticket_id shows the original amount, the discount row and the
            // voucher row, with the discount written after a leading minus; without it all three
            // rows are hidden.
            if (!TextUtils.isEmpty(detailBean.getUser_ticket_id())) {
                layout_use_privilege.setVisibility(View.VISIBLE);
                layout_order_money.setVisibility(View.VISIBLE);
                layout_privilege_amount.setVisibility(View.VISIBLE);
                tv_privilege_amount.setText("-" + getString(R.string.RMB_symbol) + StringUtils.valueOf(detailBean.getPrivilege_amount()));
                tv_order_money.setText(getString(R.string.RMB_symbol) + StringUtils.valueOf(detailBean.getOrder_money()));
            } else {
                //没有使用卷
                layout_use_privilege.setVisibility(View.GONE);
                layout_order_money.setVisibility(View.GONE);
                layout_privilege_amount.setVisibility(View.GONE);
            }

            // Setting the limit to five before the items makes each reload start collapsed,
            // matching tvMoreHint being shown again above.
            dishAdapter.setLimit(5);
            dishAdapter.setItems(orderDishes);

            //理赔详情
            ApplyDetailEntity applyBean = detailBean.getApply_info();
            if (applyBean != null && !TextUtils.isEmpty(applyBean.getApply_id())) {
                // The order id is written into the claim bean here so the claim screen opened from
                // layout_apply receives it.
                applyBean.setOrder_id(orderId);
                tvApplyAmount.setText(StringUtils.valueOf(applyBean.getApply_amount()) + "元招待费");
                tvApplyStatus.setText(StringUtils.valueOf(applyBean.getStatusString()));
                layoutApply.setVisibility(View.VISIBLE);
            } else {
                layoutApply.setVisibility(View.GONE);
            }

            //检查按钮
            OrderButtonHelper buttonHelper = new OrderButtonHelper();
            // A new helper on each load rebuilds the action buttons into flowLayout from
            // orderDetail, with dishMoreListener as their callback.
            buttonHelper.buildOrderButtons(orderDetail, mContext, flowLayout, 0, dishMoreListener);


            String[] image = detailBean.getOrder_images();
            // Each load builds a fresh receipt adapter, so images do not pile up across reloads;
            // an empty array hides the section.
            if (ListUtils.isNotEmpty(image)) {
                layout_receipt.setVisibility(View.VISIBLE);
                ADA_OrderReceipt receipt = new ADA_OrderReceipt(mContext);
                receipt.addItems(image);
                recyclerViewReceipt.setAdapter(receipt);
            } else {
                layout_receipt.setVisibility(View.GONE);
            }

        }


        // A null detail leaves any pending notification in place for a later load. Orders in
        // status 2 or 3 skip the reminder dialogs and
        // keep notifyEntity.
        if (notifyEntity != null && detailBean != null) {
            if (detailBean.getOrder_status() == 2 || detailBean.getOrder_status() == 3) {
                return;
            }
            // For 18 and 19, any app-wide finish reminder still showing is closed and replaced by
            // reminder 2 or 3 for the notified order, and notifyEntity is cleared so this runs
            // once. For 21, the shared confirm dialog is replaced but notifyEntity stays set, so
            // showReceiveOrder runs again after each later load. Other categories do nothing.
            switch (notifyEntity.getCategory()) {
                case 18:
                    if (MyApplication.getInstance().getDiaReminderOrderFinish() != null && MyApplication.getInstance().getDiaReminderOrderFinish().isShowing()) {
                        MyApplication.getInstance().getDiaReminderOrderFinish().dismiss();
                    }
                    MyApplication.getInstance().setDiaReminderOrderFinish(null);
                    ActionDialogs.showReminder(mContext, 2, notifyEntity.getOrderId());
                    notifyEntity = null;
                    break;
                case 19:
                    if (MyApplication.getInstance().getDiaReminderOrderFinish() != null && MyApplication.getInstance().getDiaReminderOrderFinish().isShowing()) {
                        MyApplication.getInstance().getDiaReminderOrderFinish().dismiss();
                    }
                    MyApplication.getInstance().setDiaReminderOrderFinish(null);
                    ActionDialogs.showReminder(mContext, 3, notifyEntity.getOrderId());
                    notifyEntity = null;
                    break;
                case 21:
                    if (ActionDialogs.confirmDialog != null && ActionDialogs.confirmDialog.prepareDialog().isShowing()) {
                        ActionDialogs.confirmDialog.prepareDialog().dismiss();
                    }
                    ActionDialogs.confirmDialog = null;
                    ActionDialogs.showReceiveOrder(mContext, notifyEntity);
                    break;
            }
        }
    }

    /**
     * The status text changes at once, and a reload follows to bring the screen in line with the
     * server.
     */
    @Override
    public void showOrderCancelled(String text) {
        //取消预订成功
        //订单取消成功/
        order_tv_state.setText(mContext.getResources().getString(R.string.canceled));
        order_tv_type.setText(R.string.cancel_appointment_success);
        ToastUtil.show(mContext, getString(R.string.cancel_success), false);
        orderPresenter.onTextNotify(orderId);
    }

    @Override
    public void showCancelReasons(List<String> list) {
        // A null or empty list shows no dialog. The chosen reason is sent with the current status
        // code, the order id, the literal "3" and the access token.
        if (list != null && list.size() > 0) {
            CancelReasonDialog dialog = new CancelReasonDialog(mContext, list, new CancelReasonDialog.OnReasonSelectedListener() {
                @Override
                public void onReasonSelected(String reason) {
                    cancelPresenter.onShare(orderStatusCode + "", orderId, "3", AppConstants.ACCESS_TOKEN, reason);
                }
            });
            dialog.createBottomDialog().show();
        }
    }

    /**
     * 拨打电话
     */
    public void dialPhone(String phone) {

        // Statuses 2, 3 and 6 dial through the service path. Otherwise, encryption 0 calls the
        // restaurant right away and 1 opens the confirmation with a countdown; any other
        // encryption value does nothing.
        if (orderDetail.order_status == 2 || orderDetail.order_status == 3 || orderDetail.order_status == 6) {
            //客服电话
            ActionDialogs.callService(mContext, phone);
        } else {
            //拨打店铺电话
            if (orderDetail.encryption == 0) {
                //非小号
                ActionDialogs.callRestaurant(mContext, phone);
            } else if (orderDetail.encryption == 1) {
                //小号
                showCallConfirm(phone);
            }
        }
    }

    /**
     * 显示拨打电话弹框
     */
    private void showCallConfirm(final String phone) {
        // The countdown starts before the dialog opens. On tap, a button reading the recall text
        // asks callPresenter for a new number for this order. Any other text dials phone and calls
        // the timer's onFinish at once. Either way the dialog closes.
        countDownTimer.start();
        phoneCallDialog.setCallListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (phoneCallDialog.getCallButton().getText().equals(mContext.getString(R.string.recall))) {
                    callPresenter.onList(orderId);
                } else {
                    //直接打电话
                    ActionDialogs.dialPhone(mContext, phone);
                    countDownTimer.onFinish();
                }
                phoneCallDialog.prepareDialog().dismiss();
            }
        }).prepareDialog().show();
    }


    /**
     * position and data are ignored; any report from the order buttons opens the cancel flow for
     * the whole loaded order.
     */
    private ADA_OrderListRcyclerView.OrderClickListener dishMoreListener = new ADA_OrderListRcyclerView.OrderClickListener() {
        @Override
        public void onOrderClick(int position, OrderEntity data) {
            showCancelDialog(orderDetail);
        }
    };

}
