/*
 * Shows one application's details from an ApplyDetailEntity passed in the arguments and lets the
 * user close the application. initViews reads the entity under "DataBean", fills the text views
 * through showDetail and creates two presenters that take this fragment as their callback. The
 * close button opens a confirmation dialog, and its confirm listener sends the entity's order id.
 * A String delivered to showData is treated as a successful close: the status is updated locally
 * and the screen is redrawn. Request errors appear in an alert dialog with a single dismiss
 * button.
 */
package com.zendero.user.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ApplyDetailEntity;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.presenter.impl.ApplyCommonPresenter;
import com.zendero.user.presenter.impl.ApplyPresenter2;
import com.zendero.user.view.GenericDataCallback;
import com.zendero.user.view.GenericItemCallback;

public class FRA_ApplyDetail extends BaseFragment implements GenericItemCallback, GenericDataCallback {

    @Bind(R.id.layout_content)
    View layoutContent;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_meals_reason)
    TextView tvMealsReason;
    @Bind(R.id.tv_project)
    TextView tvProject;
    @Bind(R.id.tv_project_in_come)
    TextView tvProjectInCome;
    @Bind(R.id.tv_project_department)
    TextView tvProjectDepartment;
    @Bind(R.id.tv_close_project)
    TextView tvCloseProject;
    /**
     * Set only from the fragment arguments in initViews and changed in onCloseSuccess. It is null
     * when there are no arguments or no "DataBean" entry; then nothing is shown and confirming a
     * close does nothing.
     */
    private ApplyDetailEntity applyDetail;
    private ListCallback<String> detailPresenter;
    private RequestCallback<CommonRequestBean> closeProjectPresenter;
    /**
     * Reused for every close request; only its id is set, to the order id, before each send.
     */
    private CommonRequestBean closeRequest = new CommonRequestBean();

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
    protected View getContentView() {

        // layoutContent is assigned by the view binder's bind, so this returns null until binding
        // has run.
        return layoutContent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_apply_detail;
    }

    @Override
    protected void initViews() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast assumes the serializable stored under "DataBean" is an ApplyDetailEntity;
            // any other type throws ClassCastException.
            applyDetail = (ApplyDetailEntity) bundle.getSerializable("DataBean");

        }
        // Called even when applyDetail is null, in which case showDetail leaves every view
        // untouched.
        showDetail(applyDetail);
        detailPresenter = new ApplyPresenter2(mContext, this);
        closeProjectPresenter = new ApplyCommonPresenter(mContext, this);

    }

    @Override
    protected void onEvent(ActivityPayload payload) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


    @OnClick({R.id.tv_close_project})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close_project:
                ConfirmDialog.showActionDialog(mContext, "关闭申请后将无法使用企业余额支付。确定要关闭吗？", mContext.getString(R.string.confirm),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (applyDetail != null) {
                                    switch (applyDetail.getApply_status()) {
                                        case 1:

                                            tvCloseProject.setVisibility(View.VISIBLE);
                                            break;
                                        case 2:
                                            tvCloseProject.setVisibility(View.VISIBLE);
                                            break;
                                        default:
                                            tvCloseProject.setVisibility(View.GONE);
                                            break;

                                    }
                                    // The request is sent only from this confirm listener and only
                                    // when an entity was loaded; the order id is the one value it
                                    // carries.
                                    closeRequest.setId(applyDetail.getOrder_id());
                                    closeProjectPresenter.onRequest(closeRequest);
                                }
                            }
                        });
                break;

        }
    }

    /**
     * Fills every text view through StringUtils.toText, then sets the close button's visibility
     * from apply_status. With status 1 the button becomes visible unless getStatus() is 4, and in
     * that case its visibility is left unchanged; any other apply_status hides it. Example: after
     * onCloseSuccess sets apply_status to 3, the default branch hides the button.
     */
    public void showDetail(ApplyDetailEntity applyDetail) {
        if (applyDetail != null) {

            tvAmount.setText(StringUtils.toText(applyDetail.getApply_amount()));
            tvState.setText(StringUtils.toText(applyDetail.getStatusString()));
            tvMealsReason.setText(StringUtils.toText(applyDetail.getCause()));
            tvProject.setText(StringUtils.toText(applyDetail.getProjectName()));
            tvProjectInCome.setText(StringUtils.toText(applyDetail.getProject_payment_name()));
            tvProjectDepartment.setText(StringUtils.toText(applyDetail.getExpense_dept_name()));
            switch (applyDetail.getApply_status()) {
                case 1:
                    if (applyDetail.getStatus() != 4) {
                        tvCloseProject.setVisibility(View.VISIBLE);
                    }
                    break;

                default:
                    tvCloseProject.setVisibility(View.GONE);
                    break;

            }
        }
    }


    /**
     * Updates the local entity instead of reloading it, so the screen shows the closed state at
     * once. applyDetail must be non-null here, which holds when the close was sent from the
     * confirm listener.
     */
    public void onCloseSuccess(String data) {
        ToastUtil.show(mContext, mContext.getString(R.string.close_apply), false);
        applyDetail.setApply_status(3);
        showDetail(applyDetail);

    }


    @Override
    public void showItem(Object obj) {
        // The cast requires the item to be an ApplyDetailEntity or null.
        showDetail((ApplyDetailEntity) obj);
    }


    @Override
    public void onRequestError(ApiError apiError) {
        DIA_Alert.show(mContext, StringUtils.toText(apiError.getMessage()), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showData(Object obj) {
        // Any data delivered here counts as a successful close; the cast requires a String or
        // null.
        onCloseSuccess((String) obj);
    }
}
