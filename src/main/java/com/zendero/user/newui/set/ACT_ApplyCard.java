/*
 * Collects an application for an activity card (type 1) or a temporary card (type 2) and sends it
 * through SaveCardPresenter. initViewsAndEvents uses the showFlag extra read in getBundleExtras to
 * fix the type and hide or show the name, user-count and validity rows. The type picker in onClick
 * works only when no known flag was given. On confirm, submitCard fills a SaveCardBean from the
 * form and the locally logged-in user, checks temporary-card fields, and hands the bean on. A
 * reply of "true" through showToast ends the screen; offline, a retry view reruns submitCard.
 */
package com.zendero.user.newui.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.EditTextUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.bean.SaveCardBean;
import com.zendero.user.dialog.DIA_SelectCardType;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.presenter.impl.SaveCardPresenter;
import com.zendero.user.util.DateUtil;
import com.zendero.user.view.ToastView2;
import com.zendero.framework.library.common.ToastUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class ACT_ApplyCard extends BaseActivity implements View.OnClickListener, ToastView2 {

    private static final int LIMIT = 20;
    private static final String TAG = "ACT_ApplyCard";
    @Bind(R.id.ll_whole_content)
    LinearLayout llWholeContent;
    @Bind(R.id.tv_card_type)
    TextView tvCardType;
    @Bind(R.id.et_card_name)
    EditText etCardName;
    @Bind(R.id.et_card_user_num)
    EditText etCardUserNum;
    @Bind(R.id.et_money_limit)
    EditText etMoneyLimit;
    @Bind(R.id.et_start_time)
    EditText etStartTime;
    @Bind(R.id.et_end_time)
    EditText etEndTime;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.ll_card_name)
    LinearLayout llCardName;
    @Bind(R.id.ll_card_user_num)
    LinearLayout llCardUserNum;
    @Bind(R.id.ll_start_time)
    LinearLayout llStartTime;
    @Bind(R.id.ll_end_time)
    LinearLayout llEndTime;
    private String draftText;
    private SaveCardPresenter presenter;
    private String cardId;
    /**
     * Type code put on the bean. It starts at 1, and this class only ever sets it to 1 or 2.
     */
    private int cardType = 1;
    /**
     * Shared with both date pickers; it is created in initViewsAndEvents, so it is null before
     * that runs.
     */
    private Calendar calendar;
    private int pageIndex = 1;
    private String showFlag;
    /**
     * Gates the type picker in onClick. Both recognised showFlag values set it to false, so only a
     * missing or unknown flag leaves the type selectable.
     */
    private boolean editable = true;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        cardId = bundle.getString("DataBean");
        Log.e(TAG, "getBundleExtras: id = " + cardId);
        // A null or unrecognised flag keeps type 1 and the layout's own row visibility in
        // initViewsAndEvents.
        showFlag = bundle.getString("showFlag");
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_apply_card;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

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
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean isSystemBarTintEnabled() {
        return false;
    }

    @Override
    protected boolean isCustomToolbarPosition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    protected void initViewsAndEvents() {

        setHeaderTitle("申请卡");

        // The activity fills both constructor arguments; as the ToastView2 it receives the
        // showToast call below.
        presenter = new SaveCardPresenter(this, this);
        tvCardType.setOnClickListener(this);
        etStartTime.setOnClickListener(this);
        etEndTime.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        calendar = Calendar.getInstance();

        // "active" hides the name, user-count and both date rows; "temporary" shows all four. This
        // matches the visibility rules the picker callback applies.
        if ("active".equals(showFlag)) {
            tvCardType.setText("活动卡");
            editable = false;
            cardType = 1;
            llCardName.setVisibility(View.GONE);
            llCardUserNum.setVisibility(View.GONE);
            llStartTime.setVisibility(View.GONE);
            llEndTime.setVisibility(View.GONE);
        } else if ("temporary".equals(showFlag)) {
            tvCardType.setText("临时卡");
            cardType = 2;
            llCardName.setVisibility(View.VISIBLE);
            llCardUserNum.setVisibility(View.VISIBLE);
            llStartTime.setVisibility(View.VISIBLE);
            llEndTime.setVisibility(View.VISIBLE);
            editable = false;
        }

        EditTextUtils.limitDecimalInput(etMoneyLimit);
    }

    @Override
    public void showError(String s) {
        showEmptyView(R.drawable.bg_my_order_empty, s);
    }

    @Override
    public void onApiError(ApiError apiError) {
        showError(apiError.getErrorMessage());
    }

    /**
     * 提交卡
     */

    private void submitCard(boolean visible) {

        // Connectivity is checked before anything is read. When offline, showRetry puts up a
        // network-error view whose click reruns this method, which checks the network again.
        if (NetStatusHelper.isNetworkAvailable(context)) {
            //保存申请卡
            SaveCardBean saveCardBean = new SaveCardBean();
            saveCardBean.setCardType(cardType);// 卡类型(加班:0/活动:1/临时:2)
            saveCardBean.setAdminId(ACT_Login.getLocalUserEntity().getUser_id());// 管理员id
            saveCardBean.setAdminName(ACT_Login.getLocalUserEntity().getUsername());// 管理员名字
            saveCardBean.setCardName(etCardName.getText().toString());// 卡名
            saveCardBean.setMealBalance(etMoneyLimit.getText().toString());// 申请额度
            saveCardBean.setRemark(etRemark.getText().toString());// 备注

            switch (cardType) {
                case 2:// 临时卡
                    // The checks run in order and stop at the first failure with a toast; nothing
                    // is sent until all of them pass. An empty user count and an empty amount are
                    // both accepted. A count of 0 or less is refused. An amount is refused only
                    // above 10000, so "10000" passes and "10000.01" does not.
                    if (TextUtils.isEmpty(etCardName.getText())) {
                        ToastUtil.show(this, "卡名称不能为空！");
                    } else if (TextUtils.isEmpty(etStartTime.getText()) || TextUtils.isEmpty(etEndTime.getText())) {
                        ToastUtil.show(this, "有效期不能为空！");
                    } else if (!TextUtils.isEmpty(etCardUserNum.getText().toString()) && Integer.parseInt(etCardUserNum.getText().toString()) <= 0) {
                        ToastUtil.show(this, "使用人数应大于0");
                    } else if (!etMoneyLimit.getText().toString().trim().isEmpty() && Double.parseDouble(etMoneyLimit.getText().toString().trim()) > 10000) {
                        ToastUtil.show(this, getString(R.string.card_limit_more_than_10000));
                    } else {
                        saveCardBean.setStartDate(etStartTime.getText().toString());// 开始时间
                        saveCardBean.setEndDate(etEndTime.getText().toString());// 结束时间
                        saveCardBean.setUserCardNum(etCardUserNum.getText().toString()); // 使用人数
                        presenter.onValue(saveCardBean);
                    }
                    break;
                // Because cardType holds only 1 or 2 here, this is the activity-card path, which
                // submits with no field checks.
                default:
                    presenter.onValue(saveCardBean);
                    break;
            }
        } else {
            showRetry(true);
        }

    }

    private void showRetry(boolean visible) {
        showNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCard(true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_card_type:
                // 选择卡类型弹窗
                if (editable) {
                    DIA_SelectCardType selectCardType = new DIA_SelectCardType(this, false);
                    selectCardType.setDefaultCardType(tvCardType.getText().toString());
                    selectCardType.setSelectListener(new DIA_SelectCardType.CardTypeSelectListener() {
                        @Override
                        public void onSelected(String position) {
                            tvCardType.setText(position);
                            if (position.equals("活动卡")) {
                                cardType = 1;
                                llCardName.setVisibility(View.GONE);
                                llCardUserNum.setVisibility(View.GONE);
                                llStartTime.setVisibility(View.GONE);
                                llEndTime.setVisibility(View.GONE);
                            } else {
                                cardType = 2;
                                llCardName.setVisibility(View.VISIBLE);
                                llCardUserNum.setVisibility(View.VISIBLE);
                                llStartTime.setVisibility(View.VISIBLE);
                                llEndTime.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    selectCardType.prepareDialog().show();
                }
                break;
            case R.id.et_start_time:
                String endTime = "0";
                try {
                    // End date bounds the start picker's maximum; "0" stands for no end chosen. If
                    // parsing fails endTime stays "0", so no maximum is applied.
                    endTime = TextUtils.isEmpty(etEndTime.getText().toString()) ? "0" : DateUtil.dateToMillis(etEndTime.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The start picker's minimum is the current time. Its maximum is the end field's
                // millis, or 0 as described above.
                long minDate = new Date().getTime();
                DateUtil.showDatePicker(this, 0, minDate, Long.parseLong(endTime), etStartTime, calendar);
                break;
            case R.id.et_end_time:
                String startTime = "0";
                try {
                    // The chosen start date becomes the end picker's minimum; if parsing fails
                    // startTime stays "0", as when no start is chosen.
                    startTime = TextUtils.isEmpty(etStartTime.getText().toString()) ? "0" : DateUtil.dateToMillis(etStartTime.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The end date is bounded only from below, by the start date's millis, or by 0
                // when no start is set. If the end is picked first, the start picker later caps
                // itself at that end.
                long maxDate = 0;
                DateUtil.showDatePicker(this, 0, Long.parseLong(startTime), maxDate, etEndTime, calendar);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                submitCard(true);
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        // Only the exact string "true" counts as success: it toasts and closes the screen. Any
        // other message is ignored, leaving the form open for another try.
        if ("true".equals(msg)) {
            ToastUtil.show(this, "申请成功！");
            finish();
        }
    }
}
