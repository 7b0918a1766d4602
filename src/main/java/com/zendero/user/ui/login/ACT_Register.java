/*
 * Runs a two-step phone registration: the user enters an eleven-character number, requests an SMS
 * code, enters the code, then moves on to the organization-name screen. A shared
 * RegisterInputWatcher on both inputs enables or disables the code button, the next button and the
 * clear icon on every edit. The code button validates the phone and sends it through
 * registerPresenter; showMessage then starts a 60 s countdown and sets codeLockedUntil so that
 * text edits leave the button to the timer. The next button runs the full validation and sends
 * phone and code together. onCodeChecked opens ACT_UpdateOrganizationName, and a 1003 page result
 * closes this screen.
 */
package com.zendero.user.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ValidationResult;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ValidateRule;
import com.zendero.framework.library.common.util.Validator;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.KeyboardUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.callback2.TextActionCallback;
import com.zendero.user.device.CodeCountDownTimer;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.presenter.impl.PairRequestPresenter;
import com.zendero.user.view.ErrorHintView2;
import com.zendero.user.ui.mine.ACT_UpdateOrganizationName;

/**
 * 注册页面
 */
public class ACT_Register extends BaseActivity implements ErrorHintView2 {

    public static final String TYPE_REGISTER = "1";
    @Bind(R.id.register_et_phone)
    EditText register_et_phone;
    @Bind(R.id.register_et_msg_code)
    EditText register_et_msg_code;
    @Bind(R.id.register_btn_code)
    RadioButton register_btn_code;
    @Bind(R.id.rb_next)
    RadioButton rbNext;
    @Bind(R.id.iv_clear_text)
    ImageView iv_clear_text;

    private TextActionCallback userPresenter;
    private PreferenceHelper dialogHelper;
    private PairRequestPresenter registerPresenter;
    /**
     * 60000 ms with a 1000 ms interval gives the countdown sixty one-second ticks.
     */
    private final int countdownMillis = 60000;
    private final int countdownInterval = 1000;
    private CodeCountDownTimer countDownTimer;
    /**
     * Measured with elapsedRealtime, which counts from boot and ignores wall-clock changes. Since
     * that value is always positive, the initial 0 never locks the button.
     */
    private long codeLockedUntil = 0;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void readBundleExtras(Bundle instanceState) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_register;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload data) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * The presenter and timer are built before the watchers are attached. updateCodeButtonState
     * runs once first, so the button matches any text already in the field.
     */
    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(getString(R.string.quick_register));
        updateClearIcon();
        dialogHelper = new PreferenceHelper(context);
        // This activity is passed for both constructor arguments.
        registerPresenter = new PairRequestPresenter(this, this);
        // The timer is handed the code button so it can drive that button while it counts down.
        countDownTimer = new CodeCountDownTimer(countdownMillis, countdownInterval, register_btn_code, context);
        KeyboardUtils.showSoftInput(register_et_phone);
        updateCodeButtonState();
        // The next button starts disabled; only the watcher turns it on.
        rbNext.setChecked(false);
        rbNext.setClickable(false);
        // Each field gets its own watcher instance, but both re-check both fields, so either edit
        // can enable or disable the next button.
        register_et_phone.addTextChangedListener(new RegisterInputWatcher());
        register_et_msg_code.addTextChangedListener(new RegisterInputWatcher());

    }

    /**
     * 更新获取验证码按钮的状态
     */
    private void updateCodeButtonState() {
        // Eleven digits is the only length that enables the code button; the format itself is
        // checked by validatePhone before any request is sent. While the resend countdown runs,
        // the button is left to the timer.
        if (SystemClock.elapsedRealtime() < codeLockedUntil) {
            // While the countdown is running, text changes are ignored here.
            return;
        }
        // The length is taken from the untrimmed text. For example, "1380013800" (10 characters)
        // disables the button.
        if (register_et_phone.getText().toString().length() == 11) {
            register_btn_code.setChecked(true);
            register_btn_code.setClickable(true);
        } else {
            register_btn_code.setChecked(false);
            register_btn_code.setClickable(false);
        }
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isKitKatTranslucencyApplied() {
        return false;
    }

    @Override
    protected boolean isStatusBarTranslucencyApplied() {
        return false;
    }

    @Override
    protected boolean isToolbarPositionApplied() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onRequestError(ApiError error) {
        // The error code is parsed as an integer (ApiError's is "0" when only a message was set),
        // so a non-numeric code throws here instead of reaching the toast branch.
        switch (Integer.parseInt(error.getCode())) {
            // 426 opens a dialog whose positive button finishes this screen and returns the user
            // to the previous one.
            case 426:
                showErrorDialog(error.getMessage());
                break;
            // 500 goes to the base class's server-error display instead of a toast.
            case 500:
                showServerError();
                break;
            default:
                ToastUtil.show(context, error.getMessage(), false);
                break;
        }
    }

    /**
     * The server message becomes the dialog title. Only the positive button finishes the activity;
     * cancel just dismisses and leaves the form as it was.
     */
    private void showErrorDialog(String errorDesc) {
        ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(this);
        builder.setTitle(errorDesc);
        builder.setPositiveButton(getString(R.string.go_to_login),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
        builder.setNegativeButton(context.getString(R.string.cancel_common),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @OnClick({R.id.iv_clear_text, R.id.register_btn_code, R.id.tv_right, R.id.rb_next})
    public void onClick(View v) {
        // The phone is read and trimmed once, before the switch, and is shared by both request
        // branches.
        String mobile_no = register_et_phone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_clear_text:
                // Clearing the text fires the watchers, which hide the clear icon and disable the
                // code and next buttons (unless the countdown lock is active).
                register_et_phone.setText("");
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                break;
            //获取验证码的button
            case R.id.register_btn_code:
                // validatePhone shows its own toast and moves focus on failure, so nothing else
                // happens here when it returns false.
                if (validatePhone()) {
                    registerPresenter.onMessage(mobile_no);
                }
                break;

            //下一步的button
            case R.id.rb_next:
                // The code is read and trimmed before validation runs and is sent together with
                // the trimmed phone.
                String authCode = register_et_msg_code.getText().toString().trim();
                if (validateRegisterInput()) {
                    registerPresenter.onMessagePair(mobile_no, authCode);
                }
                break;
        }
    }

    /**
     * Checks the untrimmed text, so a field holding only a space still shows the clear icon.
     */
    private void updateClearIcon() {
        String phStr = register_et_phone.getText().toString();
        if (!TextUtils.isEmpty(phStr)) {
            iv_clear_text.setVisibility(View.VISIBLE);
        } else {
            iv_clear_text.setVisibility(View.GONE);
        }
    }

    /**
     * 验证手机号码
     */
    private boolean validatePhone() {
        // Runs two stages in order, REQUIRED and then PHONE. Each stage loops over the phone field
        // alone and returns false at the first failure after a toast and a focus change. Returns
        // true only when both stages pass.
        ValidationResult vr;
        Validator vPhoneRequired;

        // 1.校验非空
        vPhoneRequired = new Validator();
        TextView[] phoneViews = new TextView[]{register_et_phone};
        vPhoneRequired.addRule(ValidateRule.REQUIRED);
        for (TextView tv : phoneViews) {
            vr = vPhoneRequired.validate(tv.getText());
            if (!vr.valid) {
                // An empty field is reported by toasting the field's hint text, not a validator
                // message.
                ToastUtil.show(context, tv.getHint().toString(), false);
                tv.requestFocus();
                return false;
            }
        }

        // 2.校验手机号码
        Validator v3 = new Validator();
        v3.addRule(ValidateRule.PHONE);
        for (TextView tv : phoneViews) {
            vr = v3.validate(tv.getText());
            if (!vr.valid) {
                // A format failure uses the validator's own message.
                ToastUtil.show(context, vr.getMessage(), false);
                tv.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * 验证注册输入
     *
     * @return false 输入不合法 true 输入合法
     */
    private boolean validateRegisterInput() {
        ValidationResult vr;
        Validator vPhoneRequired, vSmsCodeRequired;

        // 1.手机号码
        Validator v1 = new Validator();
        vPhoneRequired = new Validator();
        TextView[] textViews1 = new TextView[]{
                register_et_phone
        };
        vPhoneRequired.addRule(ValidateRule.REQUIRED);
        for (TextView tv : textViews1) {
            vr = vPhoneRequired.validate(tv.getText());
            if (!vr.valid) {
                ToastUtil.show(context, tv.getHint().toString(), false);
                tv.requestFocus();
                return false;
            }
        }

        // 2.校验手机号码
        Validator v3 = new Validator();
        v3.addRule(ValidateRule.PHONE);
        for (TextView tv : textViews1) {
            vr = v3.validate(tv.getText());
            if (!vr.valid) {
                ToastUtil.show(context, vr.getMessage(), false);
                tv.requestFocus();
                return false;
            }
        }

        // 3.验证手机号码、验证码是否为空，非法
        TextView[] textViews2 = new TextView[]{
                register_et_phone,
                register_et_msg_code
        };
        vSmsCodeRequired = new Validator();
        vSmsCodeRequired.addRule(ValidateRule.REQUIRED);
        // The phone field passes this loop, since stage one already required it, so only an empty
        // code can fail here.
        for (TextView tv : textViews2) {
            vr = vSmsCodeRequired.validate(tv.getText());
            if (!vr.valid) {
                ToastUtil.show(context, tv.getHint().toString(), false);
                tv.requestFocus();
                return false;
            }
        }

        //校验验证码格式
        TextView[] codeTv = new TextView[]{register_et_msg_code};
        Validator validator = new Validator();
        validator.addRule(ValidateRule.SMS_CODE);
        for (TextView tv : codeTv) {
            vr = validator.validate(tv.getText());
            if (!vr.valid) {
                // Only the code format message goes through ToastUtil; the other checks use
                // ToastUtil.
                ToastUtil.show(context, vr.getMessage(), false);
                tv.requestFocus();
                return false;
            }
        }

        return true;
    }
    /**
     * The msg argument is not used. The lock is set before the timer starts, so an edit during the
     * countdown cannot re-enable the button. For example, if elapsedRealtime is 5000, text edits
     * are ignored until 65000.
     */
    @Override
    public void showMessage(String msg) {
        codeLockedUntil = SystemClock.elapsedRealtime() + countdownMillis;
        countDownTimer.start();
        // Focus moves to the code field so the user can type the SMS code at once.
        KeyboardUtils.showSoftInput(register_et_msg_code);
    }

    /**
     * Phone and code are read again from the fields, trimmed, at the moment the check succeeds.
     * The is_from_register_key flag marks the launch as coming from registration.
     */
    @Override
    public void onCodeChecked(String msg) {
        Bundle orgBundle = new Bundle();
        orgBundle.putBoolean("is_from_register_key", true);
        orgBundle.putString("register_phone_key",register_et_phone.getText().toString().trim());
        orgBundle.putString("register_code_key",register_et_msg_code.getText().toString().trim());

        launchActivity(ACT_UpdateOrganizationName.class, orgBundle);
    }

    @Override
    protected void onPageResult(int resueltCode, Bundle data) {
        // Only result code 1003 closes this screen; any other code leaves it open.
        switch (resueltCode){
            case 1003:
                finish();
                break;
        }
    }

    /**
     * Only onTextChanged does anything. It first refreshes the code button, then the next button,
     * then the clear icon.
     */
    class RegisterInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateCodeButtonState();
            // Only lengths are compared here, and formats are checked on click. For example, a
            // 6-character code with an 11-character phone enables the next button, while a
            // 5-character code disables it.
            if (register_et_msg_code.getText().toString().length() == 6 && register_et_phone.getText().toString().length() == 11) {
                rbNext.setChecked(true);
                rbNext.setClickable(true);
            } else {
                rbNext.setChecked(false);
                rbNext.setClickable(false);
            }
            updateClearIcon();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
