/*
 * Creates or edits an invoice header: title, taxpayer id, receiver name, phone, address and email.
 * readExtras reads an optional BillInfoEntity from "DataBean" and an int type from "DataInt". If
 * an entity arrives, initViews fills the form from it and takes the type from it; otherwise it
 * shows an empty form. On submit, checkInput gates a write of the form into billInfo, the company
 * id is set according to the type, and the entity goes to presenter.onList. The presenter reports
 * back through showItem (toast and close) or showError.
 */
package com.zendero.user.ui.billing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ValidateRule;
import com.zendero.framework.library.common.util.ValidationResult;
import com.zendero.framework.library.common.util.Validator;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.presenter.impl.BillReceiptPresenter;
import com.zendero.user.util.UserPrivilege;
import com.zendero.user.view.GenericItemCallback;

/**添加或修改发票抬头
 */
public class ACT_BillAddOrEdit extends BaseActivity implements GenericItemCallback{

	@Bind(R.id.layout_bill_info) LinearLayout layouBillInfo;	//主体信息布局
	@Bind(R.id.tv_bill_title) TextView tvBillTitle;	//发票抬头
	@Bind(R.id.tv_bill_payer_id) TextView tvPayerId;		//企业纳税人识别号
	@Bind(R.id.tv_bill_taker) TextView tvName;	//收票人
	@Bind(R.id.tv_phone) TextView tvPhone;	//收票人手机号码
	@Bind(R.id.tv_bill_address) TextView tvBillAddress;	//收票人地址
	@Bind(R.id.tv_email) TextView tvEmail;	//电子邮箱
	/**
	 * Read in initViews. When it is null, the company id is left unset on save.
	 */
	private UserEntity user;	//当前登录用户
	private BillInfoEntity billInfo;	//抬头信息
	/**
	 * Bundle.getInt returns 0 when "DataInt" is absent. When editing, this value is replaced by
	 * the entity's own type.
	 */
	private int billType;	//发票类型
	/**
	 * The presenter gets this activity as both arguments, so its results reach showItem and
	 * showError here.
	 */
	private ListCallback presenter = new BillReceiptPresenter(this, this);
	@Override
	public void showItem(Object result) {
		// The result is cast to String but only passed along; the user sees a fixed success
		// message.
		onSaveSuccess((String) result);
	}
	
	@Override
	protected boolean isBindEventBus() {
		return false;
	}

	@Override
	protected void readExtras(Bundle savedInstanceState) {
		billInfo = (BillInfoEntity) savedInstanceState.getSerializable("DataBean");
		billType = savedInstanceState.getInt("DataInt");
	}

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.act_bill_add;
	}

	@Override
	protected void onPayloadReceived(ActivityPayload parameter) {
	}

	@Override
	protected View getLoadingTargetView() {
		return layouBillInfo;
	}

	@Override
	protected void initViews() {
		//save or edit
		if (billInfo != null) {
			tvBillTitle.setText(billInfo.getTitle());
			tvPayerId.setText(billInfo.getTaxpayer_id());
			tvName.setText(billInfo.getReceive_name());
			tvPhone.setText(billInfo.getReceive_phone());
			tvBillAddress.setText(billInfo.getAddress());
			tvEmail.setText(billInfo.getEmail());
			// Editing takes the type from the entity, so the "DataInt" value is used only for a
			// new header.
			billType = billInfo.getType();
			setTitleText(getResources().getString(R.string.bill_edit));
		} else {
			setTitleText(getResources().getString(R.string.bill_add));
			//默认获取焦点
			tvBillTitle.requestFocus();
		}
		user = UserPrivilege.getLoginUser();
	}

	@OnClick({R.id.btn_submit})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			if (checkInput()) {
				if (billInfo == null) {
					// When editing, the passed-in entity itself is updated, so any of its fields
					// not written below keep their values.
					billInfo = new BillInfoEntity();
				}
				billInfo.setTitle(tvBillTitle.getText().toString());
				billInfo.setTaxpayer_id(tvPayerId.getText().toString());
				billInfo.setReceive_name(tvName.getText().toString());
				billInfo.setReceive_phone(tvPhone.getText().toString());
				billInfo.setAddress(tvBillAddress.getText().toString());
				billInfo.setEmail(tvEmail.getText().toString());
				billInfo.setType(billType);
				// Type 1 stores the user's user id as company id; any other type stores the user's
				// company id. For example, billType 0 with a logged-in user sends
				// user.getCompany_id().
				if (billType == 1) {
					if (user != null) {
						billInfo.setCompany_id(user.getUser_id());
					}
				} else {
					if (user != null) {
						billInfo.setCompany_id(user.getCompany_id());
					}
				}
				// onList serves as the save call here. Its reply arrives in showItem.
				presenter.onList(billInfo);
			}
			break;
		}
	}
	
	@Override
	protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {
	}

	@Override
	protected void onNetworkDisconnected() {
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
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
	protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
		return BaseAppCompatActivity.ToolbarPosition.RIGHT;
	}

	@Override
	public void showError(ApiError exception) {
		if (exception != null) {
			// nonNull keeps a null error message from reaching the alert.
			DIA_Alert.show(mContext, StringUtils.nonNull(exception.getErrorMessage()), getString(R.string.i_know), null);
		}
	}

	/**输入校验
	 */
	private boolean checkInput() {
		Validator validator = new Validator();
		//校验控件集合
		TextView[] views = {tvBillTitle, tvPayerId};
		validator.addRule(ValidateRule.NOT_EMPTY);
		for (TextView view : views) {
			if (!validator.validate(view.getText().toString().trim()).valid) {
				ToastUtil.show(mContext, view.getHint().toString(), false);
				view.requestFocus();
				return false;
			}
		}
		//纳税人识别号
		Validator payerValidator = new Validator();
		payerValidator.addRule(ValidateRule.TAXPAYER_ID);
		// This check runs on the untrimmed text, so any surrounding spaces are part of what
		// TAXPAYER_ID sees. On failure, the rule's own message is shown.
		if (!TextUtils.isEmpty(tvPayerId.getText())) {
			ValidationResult payerResult = payerValidator.validate(tvPayerId.getText());
			if (!payerResult.valid) {
				ToastUtil.show(mContext, payerResult.getMessage(), false);
				tvPayerId.requestFocus();
				return false;
			}
		}
		//手机校验
		Validator phoneValidator = new Validator();
		phoneValidator.addRule(ValidateRule.PHONE);
		//收票人选填，所以这里要判断是否为空
		if (!TextUtils.isEmpty(tvPhone.getText())) {
			ValidationResult phone = phoneValidator.validate(tvPhone.getText().toString());
			if (!phone.valid) {
				ToastUtil.show(mContext, getString(R.string.write_correct_phone), false);
				tvPhone.requestFocus();
				return false;
			}
		}
		//邮箱校验
		Validator emailValidator = new Validator();
		emailValidator.addRule(ValidateRule.EMAIL);
		// Email is also optional. Non-empty text must pass EMAIL, and a failure toasts the rule's
		// message and focuses the field.
		if (!TextUtils.isEmpty(tvEmail.getText().toString())) {
			ValidationResult emailResult = emailValidator.validate(tvEmail.getText());
			if (!emailResult.valid) {
				ToastUtil.show(mContext, emailResult.getMessage(), false);
				tvEmail.requestFocus();
				return false;
			}
		}
		return true;
	}

	/**保存成功，返回上页
	 */
	public void onSaveSuccess(String result) {
		// The success message is fixed, and finish() returns to the previous screen.
		ToastUtil.show(mContext, getString(R.string.save_success_hint), false);
		finish();
	}
}
