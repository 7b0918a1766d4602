/*
 * Shows one order's payment summary and takes the user through paying it by balance-type methods,
 * WeChat or Alipay. initViews creates the presenters, which report back to this activity, and asks
 * for the order detail. showOrderDetail stores it in orderDetail, fills the amounts and submits a
 * wallet request, and the account and pay-type callbacks then set the balance options on
 * payTypeAdapter. Tapping the payment row dispatches on the selected pay type id, and each success
 * callback ends in finishPaySuccess; until orderDetail is loaded, payment requests are ignored.
 */
package com.zendero.user.ui.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.alipay.sdk.app.PayTask;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.TaskRunner;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.PayTypeAdapter;
import com.zendero.user.alipay.AlipayResult;
import com.zendero.user.bean.CheckBalanceEntity;
import com.zendero.user.bean.CouponEntity;
import com.zendero.user.bean.OrderDetailEntity;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.bean.UpdateCouponEntity;
import com.zendero.user.bean.UserAccountInfoEntity;
import com.zendero.user.bean.WalletRequestEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.CommonDialog;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.helper.PayHelper;
import com.zendero.user.presenter.AlipayPresenter;
import com.zendero.user.presenter.BalancePresenter;
import com.zendero.user.presenter.CouponPresenter;
import com.zendero.user.presenter.PayPresenter;
import com.zendero.user.presenter.PayTypePresenter;
import com.zendero.user.presenter.impl.AlipayPresenterImpl;
import com.zendero.user.presenter.impl.BalancePresenterImpl;
import com.zendero.user.presenter.impl.CancelCouponPresenterImpl;
import com.zendero.user.presenter.impl.CouponPresenterImpl;
import com.zendero.user.presenter.impl.PayPresenterImpl;
import com.zendero.user.presenter.impl.PayTypePresenterImpl;
import com.zendero.user.presenter.impl.WalletPresenterImpl;
import com.zendero.user.ui.home.ACT_Home;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.ListPageUtils;
import com.zendero.user.util.Navigator;
import com.zendero.user.view.AlipayView;
import com.zendero.user.view.BalanceView;
import com.zendero.user.view.CommonView;
import com.zendero.user.view.CouponView;
import com.zendero.user.view.OrderDetailView;
import com.zendero.user.view.PayTypeView;
import com.zendero.user.view.PayView;
import com.zendero.user.view.WalletView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

/**
 * Implements several view callbacks so every presenter built here hands its results and errors
 * back to this one activity.
 */
public class ACT_PayConfirm extends BaseActivity
		implements View.OnClickListener, CommonView,
		PayView, PayTypeView, BalanceView, OrderDetailView, CouponView, AlipayView, WalletView {

	/**
	 * Hidden when the user role is 0, then shown or hidden again by showOrderDetail2 from the
	 * order type; tapping it opens the balance screen.
	 */
	@Bind(R.id.tv_my_balance)
	TextView TvMyBalance;
	/**
	 * Made visible only by error codes 712 and 713 in onError.
	 */
	@Bind(R.id.if_money_wrong)
	TextView ifMoneyWrong;
	@Bind(R.id.ll_content)
	LinearLayout llContent;
	@Bind(R.id.ll_payment)
	LinearLayout llPayment;
	@Bind(R.id.ll_ticket)
	LinearLayout llTicket;
	@Bind(R.id.pla_pay_type)
	ListView payTypeList;//支付方式
	@Bind(R.id.sv_content)
	ScrollView svContent;//scrollview
	@Bind(R.id.tv_coupon_amount)
	TextView tvCouponAmount;//优惠多少钱
	@Bind(R.id.tv_coupon_select)
	TextView tvCouponSelect;//选择的优惠券
	@Bind(R.id.tv_money_confirm)
	TextView tvMoneyConfirm;
	@Bind(R.id.tv_order_amount)
	TextView tvOrderAmount;//订单实际金额
	@Bind(R.id.tv_real_pay_amount)
	TextView tvRealPayAmount;//实际支付金额
	@Bind(R.id.tv_shop_name)
	TextView tvShopName;//商家
	/**
	 * Message what value that payWithAlipay posts and payHandler accepts; the handler ignores
	 * other values.
	 */
	private static final int PAY_STATUS_OK = 0;
	/**
	 * Preference key holding the last WeChat pay status; checkWechatPayResult reads it and always
	 * resets it to "3" afterwards.
	 */
	public static final String WX_PAY_KEY = "wxPay";
	private String orderId;
	private PayTypeAdapter payTypeAdapter;
	private BalancePresenter balancePresenter;
	private PayPresenter payPresenter;
	private PayHelper payHelper;
	private AlipayPresenter alipayPresenter;
	private PayTypePresenter payTypePresenter;
	/**
	 * Null until showOrderDetail delivers a detail. startPayByType, payByWechat, updateBalance and
	 * finishPaySuccess check it first, and onActivityResult patches it after a coupon change.
	 */
	private OrderDetailEntity orderDetail;
	private PreferenceHelper prefs;
	private WalletPresenterImpl walletPresenter;
	/**
	 * The same instance, never filled here, is resubmitted on every wallet refresh.
	 */
	private WalletRequestEntity walletRequest = new WalletRequestEntity();
	/**
	 * Passed to the coupon selector; showOrderDetail2 sets its order id and updateAmounts sets its
	 * selected ticket id.
	 */
	private CouponEntity couponEntity = new CouponEntity();
	private CouponPresenter couponPresenter;
	/**
	 * Unlike the other presenters, it exists from construction; only the coupon-unavailable dialog
	 * uses it.
	 */
	private CancelCouponPresenterImpl cancelCouponPresenter = new CancelCouponPresenterImpl(this, this);

	@Override
	protected boolean isShowTitleBar() {
		return false;
	}

	@Override
	protected void readArguments(Bundle arguments) {
		// orderId is null when the key is absent; it is later passed to loadOrderDetail, query and
		// checkBalance.
		orderId = arguments.getString("order_id_key");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_pay_confirm;
	}

	@Override
	protected void onDataEvent(ActivityPayload event) {

	}


	@Override
	protected View getContentView() {
		return svContent;
	}

	@Override
	protected void initViews() {
		// With no logged-in user the method returns before any presenter, the adapter or the click
		// listeners exist, so no order detail is requested.
		final UserEntity user = ACT_Login.loadCurrentUser();
		if (user == null) {
			return;
		}
		setTitleText(getResources().getString(R.string.pay));
		prefs = new PreferenceHelper(mContext);
		TvMyBalance.setOnClickListener(this);
		llPayment.setOnClickListener(this);
		llTicket.setOnClickListener(this);

		walletPresenter = new WalletPresenterImpl(this, this);

		//开始支付
		payPresenter = new PayPresenterImpl(this, this);
		payTypePresenter = new PayTypePresenterImpl(this, this);
		balancePresenter = new BalancePresenterImpl(this, this);
		alipayPresenter = new AlipayPresenterImpl(this, this);
		couponPresenter = new CouponPresenterImpl(this, this);
		//支付功能
		payHelper = new PayHelper(this, this);
		// The answer comes back through showOrderDetail, which stores it and starts the wallet
		// refresh.
		couponPresenter.loadOrderDetail(orderId);

		payTypeAdapter = new PayTypeAdapter(mContext, user.role, user.getSource());
		payTypeList.setAdapter(payTypeAdapter);

		if (payHelper != null) {
			// PayHelper errors take the same onError path as presenter errors, so their codes get
			// the same handling.
			payHelper.setResultListener(new PayHelper.ResultListener() {

				@Override
				public void onResult(ApiError event) {
					onError(event);
				}
			});
		}


		if (user != null) {
			// Role 0 hides the balance entry here, but showOrderDetail2 sets its visibility again
			// from the order type once the detail loads.
			if (user.role == 0) {
				TvMyBalance.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Fills the header from a loaded detail. The balance entry is visible only for order type 0,
	 * and the order id is recorded on couponEntity for the selector. updateAmounts then shows the
	 * pay, order and discount amounts with the current ticket.
	 */
	private void showOrderDetail2(OrderDetailEntity orderDetail2) {
		tvShopName.setText(orderDetail2.shop_name);
		couponEntity.setOrder_id(orderId);
		int visibility = orderDetail2.getOrder_type() == 0 ? View.VISIBLE : View.GONE;
		TvMyBalance.setVisibility(visibility);
		updateAmounts(orderDetail2.getPay_money(), orderDetail2.getOrder_money(), orderDetail2.getPrivilege_amount(), orderDetail2.getUser_ticket_id());
	}

	@Override
	protected void onNetStatusChanged(NetStatusHelper.NetStatusCallback netStatus) {

	}

	@Override
	protected void onNetworkRetry() {

	}

	@Override
	protected boolean isLoadOnStart() {
		return false;
	}

	@Override
	protected boolean isSwipeBackEnabled() {
		return false;
	}

	@Override
	protected boolean isTitleBarVisible() {
		return true;
	}

	@Override
	protected BaseAppCompatActivity.ToolbarPosition getTitleAlignment() {
		return BaseAppCompatActivity.ToolbarPosition.RIGHT;
	}

	@Override
	public void showMessage2(String data) {
		ToastUtil.show(mContext, data, false);
	}

	/**
	 * Dispatches on the numeric error code. 708, 714 and 715 mark the balance option unusable with
	 * a specific message, while 712 and 713 mark it usable with a tip and show ifMoneyWrong. 734
	 * offers to drop the coupon, 500 goes to onServerError and anything else is shown in an alert.
	 */
	@Override
	public void onError(ApiError event) {
		if (event == null) {
			return;
		}
		// Integer.parseInt throws NumberFormatException on a null or non-numeric code, so codes
		// must be numeric.
		switch (Integer.parseInt(event.getCode())) {
			case 500:
				onServerError();
				break;
			case 708:
				payTypeAdapter.updatePayState(getResources().getString(R.string.pay_type_balance_nomoney),
						false);
				break;
			case 712:
			case 713:
				payTypeAdapter.updatePayState(getResources().getString(R.string.pay_type_balance_tip),
						true);
				ifMoneyWrong.setVisibility(View.VISIBLE);
				break;
			case 714:
				payTypeAdapter.updatePayState(getResources().getString(R.string.pay_type_balance_only_enterprize),
						false);
				break;
			case 715:
				payTypeAdapter.updatePayState(getResources().getString(R.string.pay_type_balance_not_supportive),
						false);
				break;
			case 734:
				showCouponUnavailableDialog();
				break;
			default:
				showAlert(mContext, event.getMessage(), false);
		}
	}

	/**
	 * Dismisses on the button and finishes the activity only when finishOnClose is true; onError
	 * passes false.
	 */
	private void showAlert(Context context, String message, final boolean finishOnClose) {
		DIA_Alert.show(context, StringUtils.ensureNotNull(message), getString(R.string.i_know),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (finishOnClose) {
							finish();
						}
					}
				});
	}

	/**
	 * Confirming asks for the coupon to be dropped for this order, passing empty strings for the
	 * two remaining arguments; cancelling only closes the dialog.
	 */
	private void showCouponUnavailableDialog() {
		CommonDialog.ConfirmBuilder builder = new CommonDialog.ConfirmBuilder(this);
		builder.setTitle(mContext.getString(R.string.coupon_not_available));
		builder.setPositiveButton(mContext.getString(R.string.do_not_use_coupon), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancelCouponPresenter.cancelCoupon(couponEntity.getOrder_id(), "", "");
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_ticket:
				Navigator.openCouponSelector(mContext, couponEntity, false);
				break;
			case R.id.tv_my_balance:
				Navigator.openBalance(mContext);
				break;
			case R.id.ll_payment:
				// Null when no pay type is selected or available; the user is told so and nothing
				// is paid.
				PayTypeEntity payType = payTypeAdapter.getSelectedPayType();
				if (payType == null) {
					DIA_Alert.show(mContext, getString(R.string.no_available_pay_type),
							getString(R.string.i_know), null);
					break;
				}
				// Integer.valueOf parses the string id, so a non-numeric id throws here.
				startPayByType(Integer.valueOf(payType.id));
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 10104:
				if (resultCode == RESULT_OK) {
					UpdateCouponEntity updateCouponEntity = (UpdateCouponEntity) data.getSerializableExtra("DataBean");
					if (orderDetail != null) {
						orderDetail.order_money = updateCouponEntity.getPayAmount();
						orderDetail.setPay_money(updateCouponEntity.getPayAmount());
						orderDetail.privilege_amount = updateCouponEntity.getPrivilegeAmount();
						orderDetail.setUser_ticket_id(updateCouponEntity.getTicketId());

					}
					updateAmounts(updateCouponEntity.getPayAmount(), updateCouponEntity.getOrderAmount(), updateCouponEntity.getPrivilegeAmount(), updateCouponEntity.getTicketId());
				}
				break;
		}
		if (walletPresenter != null) {
			walletPresenter.submit(walletRequest);
		}
	}

	/**
	 * Type 3 pays with WeChat if the app is installed, and type 4 fetches an Alipay order string
	 * for the current pay amount. Any other type, for example 2, becomes payPresenter.pay(0, the
	 * detail's id, 2, "0").
	 */
	private void startPayByType(int type) {
		if (orderDetail == null) {
			return;
		}
		switch (type) {
			case 3:
				if (isWechatInstalled()) {
					payByWechat();
				} else {
					ToastUtil.show(mContext,
							getString(R.string.wechat_not_installed), false);
				}
				break;
			case 4:
				alipayPresenter.requestAlipayOrder(orderDetail.getPay_money(),
						getString(R.string.alipay_product_info),
						orderDetail.order_serial);
				break;
			default: {
				payPresenter.pay(0, orderDetail.getId(), type, "0");
			}
			break;
		}
	}

	@Override
	public void onPaySuccess() {
		finishPaySuccess();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (payTypeAdapter != null && payTypeAdapter.isConfirmRequired()) {
			payTypeAdapter.setConfirmRequired(false);
			walletPresenter.submit(walletRequest);
		} else {
			if (payHelper != null) {
				checkWechatPayResult();
			}
		}
	}

	/**
	 * Reads the WeChat status string from preferences: 0 succeeds, -1 and -2 toast failure or user
	 * cancellation, and "3" or any other value does nothing. The key is reset to "3" afterwards,
	 * so each result is acted on once; for example, a stored "-2" toasts once and later resumes
	 * see "3".
	 */
	private void checkWechatPayResult() {

		if (payHelper != null) {
			payHelper.hideLoading();
		}

		//微信支付结果
		// 0: success, -1: failure, -2: cancelled by user; "3" means no result recorded
		String statusCode = prefs.getString(WX_PAY_KEY, "3");
		switch (Integer.parseInt(statusCode)) {
			case 0: {
				onWechatPaySuccess();
			}
			break;
			case -1:
				ToastUtil.show(mContext, getString(R.string.pay_failed),
						false);
				break;
			case -2:
				ToastUtil.show(mContext, getString(R.string.pay_cancled_by_user),
						false);
				break;
		}
		prefs.putString(WX_PAY_KEY, "3");
	}

	/**
	 * The order serial must be set on payHelper before requestOrder is called.
	 */
	private void payByWechat() {
		if (orderDetail != null) {
			payHelper.setOrderSerial(orderDetail.order_serial);
			payHelper.requestOrder();
		}
	}

	private boolean isWechatInstalled() {
		IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, null);
		wxapi.registerApp("YOUR_WECHAT_APP_ID");
		return wxapi.isWXAppInstalled();
	}

	@Override
	public void showMessage(String data) {
		if (data == null) {
			onAlipaySuccess();
		} else {
			payWithAlipay(data);
		}
	}

	/**
	 * payV2 blocks until the Alipay flow ends, so it runs through TaskRunner.runAsync; the result
	 * map comes back to payHandler as a PAY_STATUS_OK message.
	 */
	public void payWithAlipay(final String orderInfo) {
		final Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(ACT_PayConfirm.this);
				// Passing true asks the SDK to show its own loading indicator.
				Map<String, String> result = alipay.payV2(orderInfo, true);
				Message msg = payHandler.obtainMessage();
				msg.what = PAY_STATUS_OK;
				msg.obj = result;
				payHandler.sendMessage(msg);
			}
		};
		TaskRunner.runAsync(payRunnable);
	}

	/**
	 * Built with the no-argument Handler constructor during activity construction, so it runs on
	 * that thread's looper. Result status "9000" is success, "6001" is user cancellation, and
	 * every other status gives a failure toast.
	 */
	Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == PAY_STATUS_OK) {
				// Marks the background pay task finished before the result is interpreted.
				TaskRunner.onTaskFinished();

				Map<String, String> alipayResult = (Map<String, String>) msg.obj;
				AlipayResult alipayResult2 = new AlipayResult(alipayResult);
				switch (alipayResult2.getResultStatus()) {

					//支付成功
					case "9000":
						onAlipaySuccess();
						break;

					case "6001":
						ToastUtil.showRes(mContext,
								R.string.pay_cancled_by_user, false);
						break;
					default:
						//支付失败
						ToastUtil.showRes(mContext,
								R.string.pay_failed, false);
				}
				// Drops any other pending messages so only this result is handled.
				payHandler.removeCallbacksAndMessages(null);
			}

		}
	};

	private void onWechatPaySuccess() {
		finishPaySuccess();
	}

	private void onAlipaySuccess() {
		finishPaySuccess();
	}

	/**
	 * Closes the home activity and opens the order result screen only when the detail is known;
	 * the success toast and finish happen in every case.
	 */
	private void finishPaySuccess() {
		if (orderDetail != null) {
			ActivityStack.getInstance().finishActivity(ACT_Home.class.getName());
			Navigator.openOrderResult(mContext, orderDetail.getId());
		}
		ToastUtil.show(mContext, getString(R.string.pay_success), false);
		finish();
	}

	@Override
	public void performAction() {
		onWechatPaySuccess();
	}

	@Override
	public void showOrderDetail(OrderDetailEntity detail) {
		if (detail != null) {
			orderDetail = detail;
			showOrderDetail2(detail);
			walletPresenter.submit(walletRequest);
		}
	}

	@Override
	public void onAccountInfo(Object response) {
		// The response must be a UserAccountInfoEntity; any other type throws ClassCastException.
		updateBalance((UserAccountInfoEntity) response);
	}

	/**
	 * Compares each account balance with the order's pay amount: the meal allowance balance sets
	 * payment availability, the current amount sets the balance choice, and the company amount
	 * sets the meal choice. For example, a current amount of "20.00" against a pay amount of
	 * "15.50" gives 20.0 >= 15.5, so balance stays selectable. The balance query runs even when
	 * accountInfo is null.
	 */
	public void updateBalance(UserAccountInfoEntity accountInfo) {
		if (accountInfo != null) {
			if (orderDetail != null) {
				// Double.parseDouble throws on null or non-numeric amounts.
				double currentBalance = Double.parseDouble(accountInfo.getCurrent_amount());
				double mealBalance = Double.parseDouble(accountInfo.getCompany_amount());
				double balance2 = Double.parseDouble(accountInfo.getMeal_allowance_balance());
				double payAmount = Double.parseDouble(orderDetail.getPay_money());

				payTypeAdapter.setPaymentAvailable(balance2 >= payAmount);
				payTypeAdapter.setBalanceSelected(currentBalance >= payAmount);
				payTypeAdapter.setMealSelected(mealBalance >= payAmount);
				payTypeAdapter.setBalanceAmount(accountInfo.getCurrent_amount());
				payTypeAdapter.setMealBalance(accountInfo.getCompany_amount());
				payTypeAdapter.setExtraNote(accountInfo.getMeal_allowance_balance());
			}
			payTypeAdapter.notifyDataSetChanged();
		}
		balancePresenter.query(orderId);
	}

	@Override
	public void showPayTypes(List<PayTypeEntity> payTypes) {
		if (payTypes != null) {
			payTypeAdapter.setPayTypes(payTypes, true);
			ListPageUtils.setListViewHeightBasedOnChildren(payTypeList);
			payTypePresenter.checkBalance(orderId);
		}
	}

	@Override
	public void showCheckBalance(CheckBalanceEntity model) {
		payTypeAdapter.updatePayState(getResources().getString(R.string.pay_type_balance_tip), true);
	}

	/**
	 * With a ticket id, the amount reads as the minus string, the currency symbol and the price,
	 * so a price of "5" ends in "5". An empty or null id shows the hint and hides the amount.
	 */
	private void updateCouponDisplay(String couponId, String price) {
		if (!TextUtils.isEmpty(couponId)) {
			tvCouponSelect.setText(R.string.coupon_choosed);
			StringBuilder money = new StringBuilder();
			money.append(getString(R.string.minus))
					.append(getString(R.string.RMB_symbol))
					.append(price);
			tvCouponAmount.setText(money);
			tvCouponAmount.setVisibility(View.VISIBLE);
		} else {
			tvCouponSelect.setText(R.string.coupon_choose_hint);
			tvCouponAmount.setVisibility(View.GONE);
		}
	}

	@Override
	public void showUpdatedCoupon(UpdateCouponEntity couponEntity) {
		updateAmounts(couponEntity.getPayAmount(), couponEntity.getOrderAmount(), couponEntity.getPrivilegeAmount(), couponEntity.getTicketId());
	}

	/**
	 * The pay amount feeds both the real-pay line and the confirm text, which gets two leading
	 * spaces. The ticket id is stored on couponEntity so the next coupon selector call receives
	 * it.
	 */
	private void updateAmounts(String payAmount, String orderAmount, String privilegeAmount, String ticketId) {
		tvRealPayAmount.setText(getResources().getString(R.string.RMB_symbol) + payAmount);
		tvOrderAmount.setText(getResources().getString(R.string.RMB_symbol) + orderAmount);
		tvMoneyConfirm.setText("  " + getResources().getString(R.string.RMB_symbol) + payAmount);
		updateCouponDisplay(ticketId, privilegeAmount);
		couponEntity.setId(StringUtils.ensureNotNull(ticketId));
	}
}
