/*
 * Form for joining an organization with a phone number and an invite code. JoinInputWatcher keeps
 * the join button checked and clickable only while both fields hold text. A tap validates the
 * input and hands the phone and the lower-cased code to MemberActionPresenter through onTextPair.
 * The presenter answers through showError or showTip: error 424 and a user whose role is not 0
 * both get the already-joined alert. A non-null tip shows a success dialog that reopens ACT_Home
 * and closes this screen.
 */
package com.zendero.user.ui.organization;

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
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ValidateRule;
import com.zendero.framework.library.common.util.Validator;
import com.zendero.framework.library.common.util.ValidationResult;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.callback2.TextPairCallbackC;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.JoinOrgDialog;
import com.zendero.user.presenter.impl.MemberActionPresenter;
import com.zendero.user.ui.home.ACT_Home;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.view.TipView;

public class ACT_JoinInOrg extends BaseActivity implements TipView {

    @Bind(R.id.main_layout)
    View content;
    @Bind(R.id.join_et_phone)
    EditText joinEtPhone;
    @Bind(R.id.join_et_invite_code)
    EditText joinEtInviteCode;
    @Bind(R.id.btn_join_org)
    RadioButton btnJoinOrg;
    private UserEntity currentUser;
    private String phone;
    private String inviteCode;
    /**
     * Created at field initialization with this activity as both context and view, before any view
     * is bound; it is only called after a tap.
     */
    private TextPairCallbackC presenter = new MemberActionPresenter(this, this);


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_joininorg;
    }

    @Override
    protected void onEventComing(ActivityPayload activityPayload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return content;
    }

    @Override
    protected void initViewsAndEvents() {
        // Loaded once; onClick reads its role to choose between joining and the already-joined
        // alert, and a null user also gets the alert.
        currentUser = ACT_Login.loadCurrentUser();
        setTitleText(mContext.getResources().getString(R.string.join_org));
        // The button starts unchecked and unclickable until the watcher sees both fields filled.
        btnJoinOrg.setChecked(false);
        btnJoinOrg.setClickable(false);
        // 添加对已经连续输入值的下一步操作
        joinEtPhone.addTextChangedListener(new JoinInputWatcher());
        // Each field has its own watcher instance, but every watcher reads both fields, so the
        // button state reflects the pair whichever field changed.
        joinEtInviteCode.addTextChangedListener(new JoinInputWatcher());
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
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

    /**
     * 加入机构输入的账号监听处理
     */
    class JoinInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Only emptiness is checked here: one character in each field, such as "1" and "a",
            // enables the button, and format checks wait for validateInputs.
            if (!TextUtils.isEmpty(joinEtInviteCode.getText().toString())
                    && !TextUtils.isEmpty(joinEtPhone.getText().toString())) {
                btnJoinOrg.setChecked(true);
                btnJoinOrg.setClickable(true);
            } else {

                btnJoinOrg.setChecked(false);
                btnJoinOrg.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @OnClick({R.id.btn_join_org})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_join_org:
                // Only role 0 may join; any other role, or no stored user, gets the already-joined
                // alert without contacting the presenter.
                if (currentUser != null && currentUser.getRole() == 0) {
                    phone = joinEtPhone.getText().toString();
                    inviteCode = joinEtInviteCode.getText().toString();
                    // Lower-casing makes "AB12" and "ab12" submit the same code, while the
                    // inviteCode field keeps the typed case.
                    String lowerCaseCode = inviteCode.toLowerCase();
                    if (validateInputs()) {
                        presenter.onTextPair(phone, lowerCaseCode);
                    }
                } else {
                    DIA_Alert.showAlert(mContext, mContext.getString(R.string.already_join), mContext.getString(R.string.i_know), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Runs two passes over the same field array, first with REGX_USERNAME and then with
     * REGX_PASSWORD, and stops at the first failing field, showing a toast and focusing that
     * field. The first pass toasts the field's hint, the second the validator's message. It
     * returns true only when every field passes both rules.
     */
    private boolean validateInputs() {
        Validator validator = new Validator();
        TextView[] editTexts = {joinEtPhone};
        validator.addRule(ValidateRule.REGX_USERNAME);
        ValidationResult result = null;
        for (TextView editText : editTexts) {
            if (!(result = validator.validate(editText.getText())).valid) {
                // getHint is converted with toString, so each validated field needs a hint set in
                // the layout.
                ToastUtil.showToast(mContext,(editText.getHint().toString()), false);
                editText.requestFocus();
                return false;
            }
        }

        validator = new Validator();
        validator.addRule(ValidateRule.REGX_PASSWORD);
        for (TextView editText : editTexts) {
            if (!(result = validator.validate(editText.getText())).valid) {
                ToastUtil.showToast(mContext,(result.getMessage()), false);
                editText.requestFocus();
                return false;
            }
        }
        return true;
    }


    @Override
    public void showError(ApiError apiError) {
        if (apiError != null) {
            // The error code is compared as a string; "424" shows the same already-joined alert as
            // the role check, and any other code toasts the server message.
            switch (apiError.getErrorCode()) {
                case "424":
                    DIA_Alert.showAlert(mContext, mContext.getString(R.string.already_join), mContext.getString(R.string.i_know), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    break;
                default:
                    ToastUtil.showToast(mContext, StringUtils.safeString(apiError.getErrorMessage()), false);
                    break;
            }
        }
    }

    @Override
    public void showTip(String tip) {
        if (tip != null) {
            // The tip is placed between the head and tail success strings.
            JoinOrgDialog.showJoinOrgDialog(mContext, mContext.getString(R.string.join_successful_msg_head) + tip + mContext.getString(R.string.join_successful_msg_tail), mContext.getString(R.string.i_know), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Closes the tracked ACT_Home by class name before opening a fresh one with
                    // DataInt 3, then finishes this screen as well.
                    ActivityStack.getInstance().finishActivity(ACT_Home.class.getName());
                    Bundle bundle = new Bundle();
                    bundle.putInt("DataInt", 3);
                    goToActivity(ACT_Home.class,bundle);
                    finish();
                }
            });
        } else {
            // A null tip is treated as a failed join.
            ToastUtil.showToast(mContext, mContext.getString(R.string.join_msg_error), false);
        }
    }
}
