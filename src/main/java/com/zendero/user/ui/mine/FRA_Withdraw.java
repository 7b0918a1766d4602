/*
 * A withdrawal screen that receives a balance string, lets the user enter an amount up to that
 * balance, shows and edits the saved payout account, and submits the request through a payment
 * presenter. initViews creates both presenters, asks the settings presenter for the current
 * settings, and attaches a text watcher. The watcher leaves btnSubmit checked only for a non-empty
 * amount within the balance. Settings are displayed when showWithdrawSettings is called. Edits
 * flow from the dialog to onUpdate, then through the presenter to showWithdrawSettingsUpdated,
 * which closes the dialog and reloads. Errors from either presenter end in a one-button alert.
 */
package com.zendero.user.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.EditTextUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.WithdrawSettingsEntity;
import com.zendero.user.callback2.WithdrawSettingsCallback;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_Withdraw;
import com.zendero.user.dialog.DIA_WithdrawSetting;
import com.zendero.user.presenter.impl.PaymentQueryPresenter;
import com.zendero.user.presenter.impl.WithdrawSettingsPresenter;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.WithdrawView;
import com.zendero.user.ui.dishes.cart.util.PriceCalculator;
import com.zendero.user.util.UserPrivilege;

/**
 * 提现
 */
public class FRA_Withdraw extends BaseFragment implements
		DIA_WithdrawSetting.OnWithdrawUpdateListener, WithdrawView,
		GenericItemCallback {

	@Bind(R.id.content_layout)
	View content;

	@Bind(R.id.et_money)
	EditText etMoney;

	@Bind(R.id.tv_withdraw_hint)
	TextView tvWithdrawHint;

	@Bind(R.id.tv_withdraw_money)
	TextView tvWithdrawMoney;

	@Bind(R.id.btn_submit)
	RadioButton btnSubmit;

	@Bind(R.id.tv_withdraw_type)
	TextView mWithdrawType;

	@Bind(R.id.tv_withdraw_info)
	TextView mWithdrawInfo;

	/**
	 * The balance parsed once in initViews; the watcher compares every entered amount against it.
	 */
	private double maxAmount;

	/**
	 * The raw argument text, shown in the balance label and copied into etMoney by the tv_withdraw
	 * click.
	 */
	private String balanceText;

	/**
	 * Null until tv_info_edit is clicked; each click replaces it, and showWithdrawSettingsUpdated
	 * uses it to dismiss the dialog.
	 */
	private DIA_WithdrawSetting settingDialog;

	/**
	 * Reused for every submit: the id is set once in initViews, while the amount and settings are
	 * overwritten on each submit.
	 */
	private CommonRequestBean requestBean = new CommonRequestBean();

	/**
	 * Stays null until showWithdrawSettings receives a non-null entity; a null value is passed as
	 * is to the edit dialog and to the request.
	 */
	private WithdrawSettingsEntity withdrawSettings;

	private WithdrawSettingsCallback settingPresenter;

	private PaymentQueryPresenter withdrawPresenter;

	/**
	 * initViews reads the balance back under the same "DataBean" key through getArguments(), so a
	 * fragment built without this factory has no arguments to read.
	 */
	public static FRA_Withdraw newInstance(String balanceText) {
		Bundle args = new Bundle();
		args.putString("DataBean", balanceText);
		FRA_Withdraw fragment = new FRA_Withdraw();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The data source is cast to String, so any other type throws ClassCastException.
	 */
	@Override
	public void showItem(Object dataSource) {
		showWithdrawDialog((String) dataSource);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fra_withdraw;
	}

	@Override
	protected void initViews() {
		settingPresenter = new WithdrawSettingsPresenter(mContext, this);
		withdrawPresenter = new PaymentQueryPresenter(mContext, this);

		// Requests the saved settings up front so the type and account labels can be filled in.
		settingPresenter.onWithdrawEmpty();

		balanceText = getArguments().getString("DataBean");
		// Uses the same parseFloorDouble conversion as the watcher, so both sides of the later
		// comparison are converted alike.
		maxAmount = PriceCalculator.parseFloorDouble(balanceText);

		EditTextUtils.applyInputFilter(etMoney, null);

		// The field starts empty and the watcher fires only on change, so submit must start
		// disabled here.
		btnSubmit.setClickable(false);

		// submit is only enabled for a non-empty amount that does not exceed the balance
		etMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {
				if (TextUtils.isEmpty(s.toString())) {
					btnSubmit.setClickable(false);
					btnSubmit.setChecked(false);
					tvWithdrawHint.setVisibility(View.GONE);
					tvWithdrawMoney.setVisibility(View.VISIBLE);
				} else {
					// These two calls are provisional; both branches below set the final state.
					btnSubmit.setClickable(true);
					btnSubmit.setChecked(true);
					double v = PriceCalculator.parseFloorDouble(s.toString());

					// For example, with a balance of "100.00": typing "150" disables submit and
					// shows the hint in place of the balance label, while typing "80" enables it.
					if (v > maxAmount) {
						btnSubmit.setClickable(false);
						btnSubmit.setChecked(false);
						tvWithdrawHint.setVisibility(View.VISIBLE);
						tvWithdrawMoney.setVisibility(View.GONE);
					} else {
						btnSubmit.setClickable(true);
						btnSubmit.setChecked(true);
						tvWithdrawHint.setVisibility(View.GONE);
						tvWithdrawMoney.setVisibility(View.VISIBLE);
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// With no logged-in user the request id is left unset.
		UserEntity loginUser = UserPrivilege.getLoginUser();
		if (loginUser != null) {
			requestBean.setId(loginUser.getUser_id());
		}

		tvWithdrawMoney.setText("可提现金额" + balanceText);
	}

	@Override
	protected void onFirstVisible() {

	}

	@Override
	protected void onVisible() {
	}

	@Override
	protected void onInvisible() {

	}

	@Override
	protected void onPayloadReceived(ActivityPayload payload) {

	}

	@Override
	protected boolean receivesPayloads() {
		return false;
	}

	@Override
	protected View getLoadingTargetView() {
		return content;
	}

	@OnClick({ R.id.tv_info_edit, R.id.tv_withdraw, R.id.btn_submit })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_info_edit:
			// A new dialog is built on each click, seeded with the current settings in edit mode.
			settingDialog = new DIA_WithdrawSetting(mContext);
			settingDialog.setUpdateListener(this);
			settingDialog.setEditMode(true);
			settingDialog.setExistingSettings(withdrawSettings);
			settingDialog.prepareDialog().show();
			break;
		case R.id.tv_withdraw:
			// Filling in the full balance fires the watcher, which enables submit when that
			// balance is valid.
			etMoney.setText(StringUtils.nullToEmpty(balanceText));
			break;
		case R.id.btn_submit:
			// The checked state is the watcher's verdict that the amount is non-empty and within
			// the balance.
			if (btnSubmit.isChecked()) {
				String amountText = etMoney.getText().toString();

				// The watcher accepts "0" or "0.00", so a zero amount is caught here and only
				// toasts.
				if (PriceCalculator.parseFloorDouble(amountText) > 0) {
					requestBean.setData(amountText);
					requestBean.setWithdrawSettingsEntity(withdrawSettings);
					withdrawPresenter.onList(requestBean);
				} else {
					ToastUtil.show(mContext, "提现金额不能为零", false);
				}
			}
			break;
		}
	}

	public void showWithdrawDialog(String amount) {
		DIA_Withdraw dia_withdraw = new DIA_Withdraw(mContext);
		dia_withdraw.prepareDialog().show();
	}

	@Override
	public void showWithdrawSettings(WithdrawSettingsEntity withdrawSettings) {
		if (withdrawSettings != null) {
			this.withdrawSettings = withdrawSettings;

			String withdrawType = withdrawSettings.getConf_type();
			if (!TextUtils.isEmpty(withdrawType)) {
				// "0" shows the Alipay label; any other non-empty type shows bank card.
				mWithdrawType.setText(withdrawType.equals("0") ? "支付宝" : "银行卡");
			}

			mWithdrawInfo.setText(buildWithdrawInfo(withdrawSettings));
		}
	}

	/**
	 * For type "0" it returns the account_on value alone. For "1" it joins name, bank and
	 * account_on with spaces, so "A", "B", "123" gives "A B 123". An empty, null or other type
	 * gives "".
	 */
	private String buildWithdrawInfo(WithdrawSettingsEntity withdrawSettings) {
		StringBuffer sb = new StringBuffer();
		String withdrawType = withdrawSettings.getConf_type();
		if (!TextUtils.isEmpty(withdrawType)) {
			if (withdrawType.equals("0")) {
				return StringUtils
						.nullToEmpty(withdrawSettings.getAccount_on());
			} else if (withdrawType.equals("1")) {
				sb.append(
						StringUtils.nullToEmpty(withdrawSettings
								.getAccount_name()))
						.append(" ")
						.append(StringUtils.nullToEmpty(withdrawSettings
								.getAccount_bank()))
						.append(" ")
						.append(StringUtils.nullToEmpty(withdrawSettings
								.getAccount_on()));
				return sb.toString();
			}
		}
		return "";
	}

	@Override
	public void showWithdrawSettingsSaved() {

	}

	@Override
	public void onApiError(ApiError apiError) {
		showAlert(apiError.getErrorMessage());
	}

	@Override
	public void showFailureMessage(String desc) {
		showAlert(desc);
	}

	@Override
	public void showErrorMessage(String msg) {
		showAlert(msg);
	}

	/**
	 * A null message is shown as empty text, and the single button only dismisses the alert.
	 */
	private void showAlert(String msg) {
		DIA_Alert.show(mContext, StringUtils.nullToEmpty(msg),
				getString(R.string.i_know), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
	}

	@Override
	public void onUpdate(WithdrawSettingsEntity settings) {
		// Saving from the edit dialog goes through the presenter, which calls
		// showWithdrawSettingsUpdated on success.
		settingPresenter.onWithdrawSettingsUpdated(settings);
	}

	@Override
	public void showWithdrawSettingsUpdated() {
		if (settingDialog != null) {
			settingDialog.prepareDialog().dismiss();
		}
		ToastUtil.show(mContext, R.string.update_success, false);
		// Reloads the settings so the type and account labels show the saved values.
		settingPresenter.onWithdrawEmpty();
	}
}
