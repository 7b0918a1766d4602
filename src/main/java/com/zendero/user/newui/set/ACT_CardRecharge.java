/*
 * Recharges an existing card with an amount. getBundleExtras takes one of two routes. A serialized
 * card list leads initViewsAndEvents to keep its admin cards and preselect the first. A single
 * card number and type fixes the card and disables the picker. submitRecharge checks the network,
 * that a card number is set, and that the amount lies in (0, 10000]. It then hands a
 * CardRechargeBean to CardRechargePresenter, and a status message of "true" closes the screen.
 */
package com.zendero.user.newui.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.EditTextUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.bean.CardRechargeBean;
import com.zendero.user.bean.DepartmentCardEntity;
import com.zendero.user.dialog.DIA_SelectCardTypeNum;
import com.zendero.user.presenter.impl.CardRechargePresenter;
import com.zendero.user.view.StatusMessageView;
import com.zendero.framework.library.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ACT_CardRecharge extends BaseActivity implements View.OnClickListener, StatusMessageView{

    private static final String TAG = "ACT_ApplyCard";
    @Bind(R.id.ll_whole_content)
    LinearLayout llWholeContent;
    @Bind(R.id.tv_card_type)
    TextView tvCardType;
    @Bind(R.id.et_money_limit)
    EditText etMoneyLimit;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    private CardRechargePresenter presenter;
    private PreferenceHelper dialogHelper;

    /**
     * Codes match the labels used below: 0 加班卡, 1 活动卡, 2 临时卡. The default 2 survives only on the
     * list route.
     */
    private int cardType = 2;
    private List<DepartmentCardEntity> departmentCards;
    private List<DepartmentCardEntity> adminCards;
    /**
     * Filled by the picker callback: element 0 is the type label, element 1 the card number.
     */
    private String[] splitParts;// 数组用于解析。
    private String cardNum;
    /**
     * True when a single card was passed in and the picker is disabled; false when departmentCards
     * holds the list to choose from.
     */
    private boolean hasPresetCard = false;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Exactly one route applies. A non-null "DataList" gives the list route; otherwise the
        // number and type come from "DataBean" and "DataInt". Bundle.getInt yields 0, shown as
        // 加班卡, when "DataInt" is absent.
        if (bundle.getSerializable("DataList") != null) {
            departmentCards = (List<DepartmentCardEntity>) bundle.getSerializable("DataList");
        } else {
            cardNum = bundle.getString("DataBean");
            cardType = bundle.getInt("DataInt");
            hasPresetCard = true;
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_card_recharge;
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

        setHeaderTitle("充值");

        dialogHelper = new PreferenceHelper(this);
        presenter = new CardRechargePresenter(this, this);
        tvCardType.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // Preset labels join type and number with no hyphen, so type 2 with number "1005" shows
        // "临时卡1005"; a type outside 0–2 keeps the layout's text. setClickable(false) must follow
        // setOnClickListener, which makes the view clickable again.
        if (hasPresetCard) {
            if (cardType == 2) {
                tvCardType.setText("临时卡" + cardNum);
            } else if (cardType == 0) {
                tvCardType.setText("加班卡" + cardNum);
            } else if (cardType == 1) {
                tvCardType.setText("活动卡" + cardNum);
            }
            tvCardType.setCompoundDrawables(null, null, null, null);
            tvCardType.setClickable(false);
        } else {
            // 这里获取管理员类卡的集合
            adminCards = filterAdminCards(departmentCards);
            if (adminCards != null && adminCards.size() != 0) {
                // 默认显示第一张
                DepartmentCardEntity cardEntity = adminCards.get(0);
                if (cardEntity.getCard_type() == 0) {
                    tvCardType.setText("加班卡" + "-" + cardEntity.getCard_num());
                } else if (cardEntity.getCard_type() == 1) {
                    tvCardType.setText("活动卡" + "-" + cardEntity.getCard_num());
                } else if (cardEntity.getCard_type() == 2) {
                    tvCardType.setText("临时卡" + "-" + cardEntity.getCard_num());
                }
                cardNum = cardEntity.getCard_num();
            }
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
     * 提交充值
     */
    private void submitRecharge() {
        // Checks run in order and stop at the first failure. Offline gives the retry view, then
        // come a missing card number, an empty amount, more than 10000, and 0 or less. So "0" and
        // "10000.5" are refused, while "10000" is sent as typed.
        if (NetStatusHelper.isNetworkAvailable(context)) {

            if (cardNum == null) {
                ToastUtil.show(this, "当前没有可充值卡！");
            } else if (TextUtils.isEmpty(etMoneyLimit.getText())) {
                ToastUtil.show(this, "申请额度不能为空！");
            } else if (Double.parseDouble(etMoneyLimit.getText().toString()) > 10000) {
                ToastUtil.show(this, "申请额度不能大于10000！");
            } else if (Double.parseDouble(etMoneyLimit.getText().toString()) <= 0) {
                ToastUtil.show(this, "申请额度小于等于0！");
            } else {
                CardRechargeBean cardRechargeBean = new CardRechargeBean();
                cardRechargeBean.setCardNum(cardNum);// 卡号
                cardRechargeBean.setAmount(etMoneyLimit.getText().toString());// 申请额度
                cardRechargeBean.setRemark(etRemark.getText().toString());// 备注
                presenter.rechargeCard(cardRechargeBean);
            }
        } else {
            showRetry(true);
        }

    }

    private void showRetry(boolean visible) {
        showNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRecharge();
            }
        });
    }

    /**
     * Returns a new list of the cards whose is_admin is 1, in input order, without changing the
     * input.
     */
    public List<DepartmentCardEntity> filterAdminCards(List<DepartmentCardEntity> departmentCards) {

        List<DepartmentCardEntity> adminCards = new ArrayList<DepartmentCardEntity>();
        for (DepartmentCardEntity card : departmentCards) {
            if (card.getIs_admin() == 1) {
                adminCards.add(card);
            }
        }
        return adminCards;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_card_type:
                // adminCards is filled only on the list route; an empty list gets a toast instead
                // of the dialog.
                if (adminCards == null || adminCards.size() == 0) {
                    ToastUtil.show(this, "当前没有可充值卡！", false);
                } else {
                    // 选择卡类型弹窗
                    DIA_SelectCardTypeNum selectCardType = new DIA_SelectCardTypeNum(this, true, adminCards);
                    selectCardType.setSelectListener(new DIA_SelectCardTypeNum.CardTypeSelectListener() {
                        @Override
                        public void onSelected(String position) {
                            // The label is expected as "type-number". For example, "活动卡-1005"
                            // shows "活动卡1005" and sets cardNum "1005" and cardType 1. Labels other
                            // than 活动卡 and 临时卡 map to 0.
                            splitParts = position.split("-");
                            tvCardType.setText(splitParts[0] + splitParts[1]);
                            cardNum = splitParts[1];
                            if (splitParts[0].equals("活动卡")) {
                                cardType = 1;
                            } else if (splitParts[0].equals("临时卡")) {
                                cardType = 2;
                            } else {
                                cardType = 0;
                            }
                        }
                    });
                    selectCardType.prepareDialog().show();

                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                submitRecharge();
                break;
        }
    }

    @Override
    public void showStatusMessage(String msg) {
        // Only the exact string "true" counts as success and closes the screen; other messages
        // leave it open.
        if ("true".equals(msg)) {
            ToastUtil.show(this, "充值成功！");
            finish();
        }
    }
}
