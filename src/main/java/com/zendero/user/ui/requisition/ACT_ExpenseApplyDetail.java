/*
 * Shows one expense application, identified by the id in the launch arguments, and lets the
 * assigned auditor agree to it or refuse it. initViews looks up the header rows, then asks
 * ExpenseApplyDetailPresenter for the detail, and showExpenseApplyDetail fills the applicant row,
 * handler row, buttons and detail text. Tapping agree or refuse records the choice in handleAction
 * and opens a confirm dialog. Its yes button sends the request through TriStringPresenter. A
 * message delivered to showMessage then toasts the choice and reloads the detail.
 */
package com.zendero.user.ui.requisition;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.bean.ExpenseApplyDetailEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.presenter.IExpenseApplyDetailPresenter;
import com.zendero.user.presenter.IExpenseApplyHandlePresenter;
import com.zendero.user.presenter.impl.ExpenseApplyDetailPresenter;
import com.zendero.user.presenter.impl.TriStringPresenter;
import com.zendero.user.view.ExpenseApplyDetailView;
import com.zendero.user.view.MessageView2;
import com.zendero.user.widgets.StickyHeaderListView.GildeImageView.CircleCropTransform;
import com.zendero.user.ui.login.ACT_Login;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 报销申请详情
 */
public class ACT_ExpenseApplyDetail extends BaseActivity implements ExpenseApplyDetailView, MessageView2 {
    @Bind(R.id.ll_apply_title)
    AutoLinearLayout mLlApplyTitle;
    @Bind(R.id.tv_apply_type)
    TextView mTvApplyType;
    @Bind(R.id.tv_apply_money)
    TextView mTvApplyMoney;
    @Bind(R.id.tv_apply_place)
    TextView mTvApplyPlace;
    @Bind(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @Bind(R.id.tv_apply_people)
    TextView mTvApplyPeople;
    @Bind(R.id.tv_apply_reason)
    TextView mTvApplyReason;
    @Bind(R.id.tv_apply_refuse)
    TextView mTvApplyRefuse;
    @Bind(R.id.tv_apply_agree)
    TextView mTvApplyAgree;
    @Bind(R.id.activity_main)
    ScrollView mActivityMain;
    @Bind(R.id.ll_apply_handle_button)
    LinearLayout mLlApplyHandleButton;
    /**
     * Launch argument keys read in readArguments. A caller opening this screen supplies the id and
     * the current status under them.
     */
    public static final String KEY_APPLY_TYPE = "apply_type_key";
    public static final String KEY_APPLY_ID = "apply_id_key";
    public static final String KEY_APPLY_STATUS = "apply_status_key";
    private IExpenseApplyDetailPresenter applyPresenter;
    private int applyType;
    private String applyId;
    /**
     * Status taken from the launch arguments and sent back unchanged with every agree or refuse
     * request. It is not updated after a reload.
     */
    private String applyStatus;
    private IExpenseApplyHandlePresenter handlePresenter;
    /**
     * Header row widgets. The applicant and handler rows reuse one layout with the same child ids,
     * and initHeaderViews fills them.
     */
    private LinearLayout proposerLayout;
    private ImageView proposerIcon;
    private TextView proposerName;
    private TextView proposerTime;
    private TextView proposerAction;
    private View proposerRedLine;
    private LinearLayout handlerLayout;
    private ImageView handlerIcon;
    private TextView handlerName;
    private TextView handlerTime;
    private TextView handlerAction;
    /**
     * Last chosen action: "1" for agree, "2" for refuse. It is set on each click even if the
     * dialog is then declined, and showMessage reads it to pick the toast.
     */
    private String handleAction;
    private View handlerRedLine;

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // Absent keys give type 0 and empty id and status strings, so a missing id still triggers
        // the detail request with an empty value.
        applyType = savedInstanceState.getInt(KEY_APPLY_TYPE, 0);
        applyId = savedInstanceState.getString(KEY_APPLY_ID, "");
        applyStatus = savedInstanceState.getString(KEY_APPLY_STATUS, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_expense_apply_detail;
    }

    @Override
    protected void onEvent(ActivityPayload payload) {

    }

    @Override
    protected View getContentView() {
        return mActivityMain;
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.apply_detail));
        applyPresenter = new ExpenseApplyDetailPresenter(this, this);
        // Both presenters get this activity for both constructor arguments. The activity
        // implements ExpenseApplyDetailView and MessageView2.
        handlePresenter = new TriStringPresenter(this, this);
        // The header widgets must be found before any detail arrives, because
        // showExpenseApplyDetail writes into them without checks.
        initHeaderViews();
        applyPresenter.onText(applyId);//发起请求
    }

    /**
     * Each child lookup is scoped to its own row layout because both rows contain views with the
     * same ids. A lookup on the whole activity would return only the first match.
     */
    private void initHeaderViews() {
        proposerLayout = (LinearLayout) mLlApplyTitle.findViewById(R.id.layout_apply_proposer);//申请人
        handlerLayout = (LinearLayout) mLlApplyTitle.findViewById(R.id.layout_apply_handler);//处理者
        proposerIcon = (ImageView) proposerLayout.findViewById(R.id.iv_user_icon);
        proposerName = (TextView) proposerLayout.findViewById(R.id.tv_user_name);
        proposerTime = (TextView) proposerLayout.findViewById(R.id.tv_create_time);
        proposerAction = (TextView) proposerLayout.findViewById(R.id.tv_create_or_handle);
        proposerRedLine = proposerLayout.findViewById(R.id.v_red_line);
        handlerIcon = (ImageView) handlerLayout.findViewById(R.id.iv_user_icon);
        handlerName = (TextView) handlerLayout.findViewById(R.id.tv_user_name);
        handlerTime = (TextView) handlerLayout.findViewById(R.id.tv_create_time);
        handlerAction = (TextView) handlerLayout.findViewById(R.id.tv_create_or_handle);
        handlerRedLine = proposerLayout.findViewById(R.id.v_red_line);
    }

    @OnClick({R.id.tv_apply_refuse, R.id.tv_apply_agree})
    public void onClick(View view) {
        // The chosen code is stored before the dialog opens, so showMessage knows which toast to
        // show once the request returns.
        switch (view.getId()) {
            case R.id.tv_apply_refuse://拒绝
                handleAction = "2";
                showConfirmDialog(getString(R.string.confirm_refuse_apply), "2");
                break;
            case R.id.tv_apply_agree://同意
                handleAction = "1";
                showConfirmDialog(getString(R.string.confirm_agree_apply), "1");
                break;
        }
    }

    @Override
    protected void onNetStatusChanged(NetStatusHelper.NetStatusCallback callback) {
    }

    protected void loadData() {
    }

    @Override
    protected boolean hasToolbarBack() {
        return false;
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onApiError(ApiError error) {
        // Code "500" goes to handleServerError. Any other code shows the error's message in a
        // toast.
        switch (error.getErrorCode()) {
            case "500":
                handleServerError();
                break;
            default:
                ToastUtil.show(mContext, error.getErrorMsg(), false);
                break;
        }
    }

    public void showNetworkError(String errorMsg) {
        // Shows the network error state. Clicking retry resends the detail request for the same
        // applyId.
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyPresenter.onText(applyId);
            }
        });
    }

    @Override
    public void showExpenseApplyDetail(ExpenseApplyDetailEntity entity) {
        // Nothing is updated if the entity is null or no current user is stored, so the screen
        // keeps whatever it showed before.
        if (entity != null) {
            UserEntity currentUser = ACT_Login.loadCurrentUser();
            if (currentUser != null) {
                // The handler row is hidden while apply_status is 0 and shown for any other
                // status.
                handlerLayout.setVisibility(entity.apply_status == 0 ? View.GONE : View.VISIBLE);
                // The buttons are toggled only for the auditor: visible at status 0, gone
                // otherwise. For anyone else this branch is skipped and the buttons keep their
                // layout visibility.
                if (entity.audit_id.equals(currentUser.user_id)) {
                    mLlApplyHandleButton.setVisibility(entity.apply_status == 0 ? View.VISIBLE : View.GONE);
                }
                //头像
                Glide.with(mContext).load(StringUtils.toText(entity.applicant_head_image)).error(R.drawable.ic_expense_apply_head).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        proposerIcon.setImageDrawable(resource);
                    }
                });
                // The current user sees the "me" string instead of their own name. The same check
                // is repeated for the auditor below.
                if (entity.applicant_id.equals(currentUser.user_id)) {
                    proposerName.setText(R.string.me);
                } else {
                    proposerName.setText(StringUtils.toText(entity.applicant_name));
                }
                // create_time is shown as four-digit year through minutes, in 24-hour time.
                proposerTime.setText(DateUtil.format(entity.create_time, "yyyy-MM-dd HH:mm"));
                proposerAction.setText(R.string.propose_apply);
                //头像
                Glide.with(mContext).load(StringUtils.toText(entity.audit_head_image)).error(R.drawable.ic_expense_apply_head).transform(new BitmapTransformation[]{new CircleCropTransform(mContext)}).dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        handlerIcon.setImageDrawable(resource);
                    }
                });
                if (entity.audit_id.equals(currentUser.user_id)) {
                    handlerName.setText(R.string.me);
                } else {
                    handlerName.setText(StringUtils.toText(entity.audit_name));
                }
                // The handling time uses update_time, not create_time.
                handlerTime.setText(DateUtil.format(entity.update_time, "yyyy-MM-dd HH:mm"));
                handlerAction.setText(entity.getHandleResult(entity.apply_status));
                //处理状态
                if (entity.apply_status == 3) {
                    //头像
                    Glide.with(mContext).load(StringUtils.toText(entity.audit_head_image)).error(R.drawable.ic_system)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    handlerIcon.setImageDrawable(resource);
                                }
                            });
                    handlerIcon.setBackgroundResource(R.drawable.ic_system);
                    handlerName.setText(R.string.system);
                }
                mTvApplyType.setText(entity.getApply_order_type(entity.apply_order_type));
                // Shows the formatted amount followed by the currency unit string; the people
                // count below gets its own unit the same way.
                mTvApplyMoney.setText(StringUtils.formatAmount(entity.amount) + mContext.getString(R.string.balance_unit));
                mTvApplyPlace.setText(StringUtils.toText(entity.shop_name));
                // The entertainment date shows month and day with literal unit characters, then
                // the time in 24-hour format.
                mTvApplyTime.setText(DateUtil.format(entity.entertain_date, "MM月dd日 HH:mm"));
                mTvApplyPeople.setText(StringUtils.toText(entity.entertain_num) + mContext.getString(R.string.order_dinner_number_unit));
                mTvApplyReason.setText(StringUtils.toText(entity.cause));
            }
        }
    }

    @Override
    public void showMessage(String result) {
        // These are two separate checks, and only "1" or "2" produces a toast. The detail is then
        // requested again so the rows and buttons reflect the handled status.
        if (handleAction.equals("1")) {
            ToastUtil.show(mContext, getString(R.string.passed), false);
        }
        if (handleAction.equals("2")) {
            ToastUtil.show(mContext, getString(R.string.refused), false);
        }
        applyPresenter.onText(applyId);
    }

    /**
     * Only the yes button sends the request, passing applyId, the status from the launch arguments
     * and the handle type, then closes the dialog. The no button only dismisses it, and
     * handleAction stays set.
     */
    private void showConfirmDialog(String title, final String handleType) {
        ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(mContext);
        builder.setTitle(title);
        builder.setPositiveButton(mContext.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            @RequiresApi(api = 16)
            public void onClick(DialogInterface dialog, int which) {
                handlePresenter.onTripleTexts(applyId, applyStatus, handleType);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(mContext.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
