/*
 * Submits a meal request for an order to a leader for approval. readExtras takes the OrderEntity
 * from the "DataBean" extra, and initViews shows its place, time and head count, builds the
 * two-item request-type dialog and calls presenter.onList(null). The presenter's results come back
 * through showItem, which casts them to ApplyLeaderEntity and stores them through setLeader.
 * Tapping submit runs checkInput, builds an ApplyBean and hands it to presenter.onPage. The
 * presenter then answers through performGenericAction, which closes the screen, or through
 * showError.
 */
package com.zendero.user.ui.appliaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.EditTextUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ValidateRule;
import com.zendero.framework.library.common.util.Validator;
import com.zendero.user.R;
import com.zendero.user.bean.ApplyBean;
import com.zendero.user.bean.ApplyLeaderEntity;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_CommonList;
import com.zendero.user.presenter.impl.ApplyLeaderPresenter;
import com.zendero.user.view.GenericActionCallback;

import java.util.ArrayList;

/**提交领导审批
 */
public class ACT_Application extends BaseActivity implements GenericActionCallback{

	/**
	 * These fields are filled by ACT_Application$$ViewBinder when the activity binds, and set back
	 * to null on unbind.
	 */
	@Bind(R.id.et_price) EditText etPrice;
	@Bind(R.id.tv_place) TextView tvPlace;
	@Bind(R.id.tv_time) TextView tvTime;
	@Bind(R.id.tv_people) TextView tvPeople;
	@Bind(R.id.et_reason) EditText etReason;
	@Bind(R.id.tv_type) TextView tvType;
	@Bind(R.id.tv_name) TextView tvName;	//领导名称
	@Bind(R.id.layout_content) ScrollView layoutContent;
	private OrderEntity orderEntity;
	private DIA_CommonList typeDialog;
	private ApplyLeaderEntity leaderEntity;	//领导信息
	/**
	 * Holds the position picked in the type dialog: 0 for the first reason string, 1 for the
	 * second. It is set together with tvType's text and is sent as apply_order_type.
	 */
	private int selectedType;
	/**
	 * This activity is passed as both constructor arguments, so the presenter's replies arrive in
	 * showItem, performGenericAction and showError.
	 */
	private ApplyLeaderPresenter presenter = new ApplyLeaderPresenter(this, this);
	
	@Override
	public void showItem(Object leader) {
		// Anything other than an ApplyLeaderEntity here throws a ClassCastException.
		setLeader((ApplyLeaderEntity) leader);
	}

	@Override
	public void performGenericAction(Object result) {
		// The apply request answers with the server's text, not an entity; onApplySuccess does not read it.
		onApplySuccess(null);
	}

	@Override
	protected boolean isBindEventBus() {
		return false;
	}

	@Override
	protected void readExtras(Bundle savedInstanceState) {
		// If the "DataBean" key is absent, getSerializable returns null, and initViews then leaves
		// the order rows unfilled.
		orderEntity = (OrderEntity) savedInstanceState.getSerializable("DataBean");
	}

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.act_application;
	}

	@Override
	protected View getLoadingTargetView() {
		return layoutContent;
	}

	@Override
	protected void initViews() {
		setTitleText(getString(R.string.apply_for_meals));
		if (orderEntity != null) {
			tvPlace.setText(StringUtils.nonNull(orderEntity.getShop_name()));
			// The pattern prints month and day with Chinese unit characters, then hour and minute,
			// e.g. 03月15日 18:30.
			tvTime.setText(DateUtil.format(orderEntity.getAppointment_time(), "MM月dd日 HH:mm"));
			// The head count is followed by a unit string from resources.
			tvPeople.setText(StringUtils.nonNull(orderEntity.getAppointment_num()) + getString(R.string.order_number_unit));
		}
		//初始化申请类型
		typeDialog = new DIA_CommonList(mContext);
		// List order fixes the value sent: tapping the first row stores position 0, and the second
		// stores 1.
		ArrayList<String> list = new ArrayList<>();
		list.add(getString(R.string.apply_reason_one));
		list.add(getString(R.string.apply_reason_two));
		typeDialog.setItems(list);
		typeDialog.setItemClickListener(new DIA_CommonList.OnItemSelectListener() {
			
			@Override
			public void onItemSelected(int position, String content) {
				tvType.setText(content);
				selectedType = position;
			}
		});
		EditTextUtils.bindToScrollView(etPrice, layoutContent);
		// Whatever this call produces is delivered to showItem and becomes the leader shown in
		// tvName.
		presenter.onList(null);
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
		// A null error is ignored, so no alert appears.
		if (exception != null) {
			DIA_Alert.show(mContext, exception.getErrorMessage(), getString(R.string.i_know), null);
		}
	}
	
	private void submit() {
		if (checkInput()) {
			ApplyBean bean = new ApplyBean();
			bean.setAmount(etPrice.getText().toString());
			bean.setCause(etReason.getText().toString());
			bean.setApply_order_type(selectedType);
			bean.setAudit_id(leaderEntity.getUser_id());
			bean.setAudit_name(leaderEntity.getName());
			bean.setOrder_id(orderEntity.getId());
			// The server's reply comes back through performGenericAction, which finishes the
			// activity.
			presenter.onPage(bean);
		}
	}
	
	/**验证输入
	 */
	private boolean checkInput() {
		//首先检验领导
		if (leaderEntity == null || TextUtils.isEmpty(leaderEntity.getName())) {
			// The leader is checked before any field. A missing or nameless leader shows an alert
			// and stops the check before the toasts for empty fields.
			DIA_Alert.show(mContext, getString(R.string.apply_have_leader), getString(R.string.i_know), null);
			return false;
		}
		//输入验证
		Validator validator = new Validator();
		//校验控件集合
		TextView[] views = {etPrice, etReason, tvType};
		validator.addRule(ValidateRule.NOT_EMPTY);
		for (TextView view : views) {
			if (!validator.validate(view.getText()).valid) {
				if (view.equals(tvType)) {
					// The type row is chosen from the dialog, not typed. It therefore gets a toast
					// built from two strings and no focus request.
					ToastUtil.show(mContext, mContext.getString(R.string.coupon_choose_hint) + mContext.getString(R.string.apply_type), false);
					return false;
				}
				ToastUtil.show(mContext, view.getHint().toString(), false);
				view.requestFocus();
				return false;
			}
		}
		return true;
	}

	@OnClick({R.id.tv_submit, R.id.layout_type, R.id.layout_name})
	public void onClick(View v) {
		// Only the type row and the submit button have a case here.
		switch (v.getId()) {
		case R.id.layout_type:
			typeDialog.prepareDialog().show();
			break;
		case R.id.tv_submit:
			submit();
			break;
		}
	}

	/**领导名称
	 */
	public void setLeader(ApplyLeaderEntity leader) {
		leaderEntity = leader;
		// A null leader, or one with an empty name, shows the prompt text in place of a name.
		if (leader == null || TextUtils.isEmpty(leader.getName())) {
			tvName.setText(getString(R.string.apply_have_leader));
		} else {
			tvName.setText(StringUtils.nonNull(leader.getName()));
		}
	}

	/**订单申请成功
	 */
	public void onApplySuccess(ApplyLeaderEntity leader) {
		// The argument is not used; finish() closes this screen.
		finish();
	}
	
}
