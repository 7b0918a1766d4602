/*
 * Screen where the user picks a meal type for a booking and sees the balance behind each type.
 * readExtras keeps the business, a string, a flag and a from-restaurant flag, which onClick passes
 * unchanged to ActivityNavigator.openScheduledNew together with a type code: 0 for company, 1 for
 * personal, 2 for the work-meal row. initViews sends an account request through
 * WalletRequestPresenter, which is built with this activity as both of its arguments, and showItem
 * casts what it receives to UserAccountInfoEntity and fills the balance labels. The work-meal row
 * and the help text both depend on UserPrivilege.hasWorkMeal.
 */
package com.zendero.user.ui.scheduled;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.bean.BusinessEntity;
import com.zendero.user.bean.UserAccountInfoEntity;
import com.zendero.user.bean.WalletRequestEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.presenter.impl.WalletRequestPresenter;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.UserPrivilege;
import com.zendero.user.view.GenericItemCallback;

public class ACT_ChoseType extends BaseActivity implements GenericItemCallback {

    private BusinessEntity businessEntity;
    private String dataBean;
    private boolean dataFlag;
    private boolean fromRestaurant;

    /**
     * The cast requires that only UserAccountInfoEntity objects arrive here; any other type throws
     * ClassCastException.
     */
    @Override
    public void showItem(final Object obj) {
        showBalances((UserAccountInfoEntity) obj);
    }

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_amount_company)
    TextView tvAmountCompany;
    @Bind(R.id.tv_amount_job)
    TextView tvAmountJob;
    @Bind(R.id.tv_amount_personal)
    TextView tvAmountPersonal;
    @Bind(R.id.layout_type_job)
    View layoutTypeJob;


    private UserEntity currentUser;

    @Override
    protected boolean isStatusBarTinted() {
        return false;
    }

    @Override
    protected void readExtras(Bundle bundle) {
        businessEntity = (BusinessEntity) bundle.getSerializable("DataTitle");
        dataBean = bundle.getString("DataBean");
        dataFlag = bundle.getBoolean("DataBooleanBean");
        // Defaults to false when the extra is absent, which is also what getBoolean gives for the
        // flag above.
        fromRestaurant = bundle.getBoolean("from.restaurant.found", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_chose_type;
    }

    @Override
    protected void onPayload(ActivityPayload activityPayload) {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        tvRight.setText(activity.getString(R.string.help));
        tvRight.setVisibility(View.VISIBLE);
        setToolbarTitle(getString(R.string.chose_dinner_type));

        // currentUser is read before the request is sent, so showBalances already has a user even
        // if the reply arrives at once.
        currentUser = UserPrivilege.getLoginUser();

        presenter.onList(new WalletRequestEntity());

        // Hiding the work-meal row for users without work meals means its type code 2 can only be
        // chosen when hasWorkMeal is true.
        if (UserPrivilege.hasWorkMeal()) {
            layoutTypeJob.setVisibility(View.VISIBLE);
        } else {
            layoutTypeJob.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean registersEventBus() {
        return false;
    }

    @Override
    protected boolean isPositionOverridden() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onApiError(ApiError apiError) {

    }

    @OnClick({R.id.layout_type_company, R.id.layout_type_personal, R.id.layout_type_job, R.id.tv_right})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_right:// 帮助
                // Users without work meals get help text that leaves out the work-meal line; the
                // return keeps the fuller dialog below from also showing.
                if (!UserPrivilege.hasWorkMeal()) {
                    DIA_Alert.show(activity, "公务用餐：用于商务招待、部门团建、会议用餐等场景" +
                                    "\n私人用餐：非工作需要、个人平常用餐",
                            19, getString(R.string.i_know), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    return;
                }

                DIA_Alert.show(activity, "公务用餐：用于商务招待、部门团建、会议用餐等场景" +
                                "\n工作餐：使用餐补消费吃饭" +
                                "\n私人用餐：非工作需要、个人平常用餐",
                        19, getString(R.string.i_know), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                break;
            case R.id.layout_type_company:
                // The fourth argument is the type code; the other values are passed on as
                // readExtras stored them.
                ActivityNavigator.openScheduledNew(activity, dataBean, businessEntity, 0, dataFlag, fromRestaurant);
                break;
            case R.id.layout_type_personal:
                ActivityNavigator.openScheduledNew(activity, dataBean, businessEntity, 1, dataFlag, fromRestaurant);
                break;
            case R.id.layout_type_job:
                ActivityNavigator.openScheduledNew(activity, dataBean, businessEntity, 2, dataFlag, fromRestaurant);
                break;
        }
    }

    /**
     * Field initializers run when the activity is constructed, so the presenter exists before
     * initViews calls onList.
     */
    private WalletRequestPresenter presenter = new WalletRequestPresenter(this, this);

    /**
     * Does nothing until both the user and the account data are present. Each label is built from
     * the msg_code_lave string, the RMB symbol and the formatted amount. The company label is
     * filled only when budget_type is not 1; otherwise it keeps its layout text.
     */
    public void showBalances(UserAccountInfoEntity entity) {
        if (currentUser != null && entity != null) {
            StringBuilder builder = new StringBuilder();
            if (currentUser.getBudget_type() != 1) {
                builder.append(getString(R.string.msg_code_lave))
                        .append(getString(R.string.RMB_symbol))
                        .append(StringUtils.formatAmount(entity.getMonth_balance()));
                tvAmountCompany.setText(builder);
            }
            // A fresh builder for each label keeps one label's text from carrying into the next.
            builder = new StringBuilder();
            builder.append(getString(R.string.msg_code_lave))
                    .append(getString(R.string.RMB_symbol))
                    .append(StringUtils.formatAmount(entity.getCurrent_amount()));
            tvAmountPersonal.setText(builder);
            builder = new StringBuilder();
            builder.append(getString(R.string.msg_code_lave))
                    .append(getString(R.string.RMB_symbol))
                    .append(StringUtils.formatAmount(entity.getMeal_allowance_balance()));
            tvAmountJob.setText(builder);
        }
    }
}
