/*
 * Resets a password from a phone number, an SMS code and a new password on the
 * fra_modify_by_auth_code layout. The code button validates the phone and asks UserInfoPresenter
 * to send a code of type TYPE_SMS_CODE. The reset button validates all three fields and hands them
 * to ApiRequestPresenter. The presenters answer through the view callbacks: showError starts the
 * countdown, showPasswordReset toasts and finishes, and showFailure toasts the message. Clicks
 * work only after initViews has wired the listeners, presenters and timer.
 */
package com.zendero.user.newui.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ValidateRule;
import com.zendero.framework.library.common.util.ValidationResult;
import com.zendero.framework.library.common.util.Validator;
import com.zendero.user.R;
import com.zendero.user.callback2.TextActionCallback;
import com.zendero.user.callback2.TripleTextCallbackC;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.device.CodeCountDownTimer;
import com.zendero.user.presenter.impl.ApiRequestPresenter;
import com.zendero.user.presenter.impl.UserInfoPresenter;
import com.zendero.user.view.UserInfoView;
import com.zendero.user.view.WarningView;

/**
 * 忘记密码：phone, SMS code and a new password reset the password (admin/user/resetUserPw), then
 * back to the password login. The form is the one of the reset-by-code page.
 */
public class ACT_ForgetPassword extends BaseActivity implements View.OnClickListener, UserInfoView, WarningView {
    /**
     * SMS code type, as on the other code pages.
     */
    public static final String TYPE_SMS_CODE = "2";

    private EditText etPhone;
    private EditText etAuthCode;
    private EditText etPassword;
    private ImageView ivCheckPassword;
    private RadioButton btnCode;
    private boolean passwordVisible;
    private TextActionCallback codeSender;
    private TripleTextCallbackC passwordResetter;
    private CodeCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_modify_by_auth_code;
    }

    @Override
    protected void initViews() {
        etPhone = (EditText) findViewById(R.id.et_phone);
        etAuthCode = (EditText) findViewById(R.id.et_auth_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        ivCheckPassword = (ImageView) findViewById(R.id.iv_check_password);
        btnCode = (RadioButton) findViewById(R.id.login_btn_code);
        btnCode.setOnClickListener(this);
        ivCheckPassword.setOnClickListener(this);
        findViewById(R.id.tv_reset_password).setOnClickListener(this);
        codeSender = new UserInfoPresenter(this, this);
        passwordResetter = new ApiRequestPresenter(this, this);
        // 60000 ms in total with 1000 ms ticks on btnCode, which is 60 one-second steps; only
        // showError starts it.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000, btnCode, this);
    }

    @Override
    public void onClick(View view) {
        // The trimmed phone is read on every click, including the password toggle, which doesn't
        // use it.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.login_btn_code:
                if (validatePhone()) {
                    codeSender.onAlternateWithExtra(phone, TYPE_SMS_CODE);
                }
                break;
            case R.id.iv_check_password:
                passwordVisible = !passwordVisible;
                ivCheckPassword.setSelected(passwordVisible);
                // HideReturnsTransformationMethod shows the password as plain text and
                // PasswordTransformationMethod masks it; the icon's selected state mirrors the
                // flag.
                etPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Replacing the transformation method can move the cursor, so it is put back at
                // the end of the text.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.tv_reset_password:
                String password = etPassword.getText().toString().trim();
                // The checks run in order and stop at the first failure with one toast: the phone,
                // then a non-empty trimmed code, then a trimmed password of at least 6 characters.
                // For example, "abc12" is rejected and "abc123" is sent.
                if (!validatePhone()) {
                    break;
                } else if (etAuthCode.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(this, "验证码不能为空", false);
                } else if (password.length() < 6) {
                    ToastUtil.show(this, "密码须由6-20位数字、字母或符号组成", false);
                } else {
                    passwordResetter.onTripleTexts(phone, etAuthCode.getText().toString().trim(), password);
                }
                break;
        }
    }

    private boolean validatePhone() {
        // Two validators run in turn. REQUIRED goes first so an empty field gets its own toast;
        // MOBILE then shows its own message. Either failure returns focus to the phone field.
        Validator validator = new Validator();
        validator.addRule(ValidateRule.REQUIRED);
        ValidationResult result = validator.validate(etPhone.getText());
        if (!result.valid) {
            ToastUtil.show(this, "手机号不能为空", false);
            etPhone.requestFocus();
            return false;
        }
        validator = new Validator();
        validator.addRule(ValidateRule.MOBILE);
        result = validator.validate(etPhone.getText());
        if (!result.valid) {
            ToastUtil.show(this, result.getMessage(), false);
            etPhone.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The SMS code was sent: count down and move to the code field.
     */
    @Override
    public void showError(String result) {
        countDownTimer.start();
        etAuthCode.requestFocus();
    }

    /**
     * The password was reset.
     */
    @Override
    public void showPasswordReset(String message) {
        ToastUtil.show(this, "密码重置成功！", false);
        // Closing this screen returns to the one that opened it.
        finish();
    }

    @Override
    public void showNewUser(NewUserEntity userEntity) {
    }

    @Override
    public void showUser(UserEntity userEntity) {
    }

    @Override
    public void showNotice(String notice) {
    }

    @Override
    public void showFailure(String failure) {
        // Presenter failures from either request are shown as they come, and the form stays open
        // for another try.
        ToastUtil.show(this, failure, false);
    }
}
