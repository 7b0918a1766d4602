/*
 * Runs the phone-number and SMS-code login screen: initViews fills in the last stored phone number
 * and adds text watchers that enable the code and login buttons by input length, then builds the
 * presenter, countdown timer and image-code dialog. Taps arrive through onClick, which validates
 * the input and hands the phone number to the presenter. The presenter answers through the
 * UserInfoView callbacks, which open the image-code dialog, start the resend countdown, show the
 * privacy dialog or submit phone and code. codeLockedUntil is shared between startCountDown and
 * updateCodeButtonState, so text edits do not re-enable the code button during the one-minute
 * countdown.
 */
package com.zendero.user.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ValidateRule;
import com.zendero.framework.library.common.util.ValidationResult;
import com.zendero.framework.library.common.util.Validator;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.db.gen.UserEntityDao;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_ImageCode;
import com.zendero.user.dialog.DIA_PrivacyPolicy;
import com.zendero.user.newui.home.ACT_UserAgreement;
import com.zendero.user.device.CodeCountDownTimer;
import com.zendero.user.presenter.impl.UserInfoPresenter;
import com.zendero.user.callback2.TextActionCallback;
import com.zendero.user.view.UserInfoView;
import com.zendero.user.service.QrCodeService;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.JPushAliasManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/***
 * 登录
 ***/

public class ACT_Login extends BaseActivity implements UserInfoView {
    /**
     * Extra key for a boolean; when it is true, both closing this screen and a successful login
     * also open home.
     */
    public static String KEY_FROM_GUIDE = "fromGuide";

    @Bind(R.id.main_layout)
    View main_layout;
    public static final String TYPE_LOGIN = "0";
    /**
     * Passed as the second argument of onAlternateWithExtra when a code is requested for the phone
     * number.
     */
    public static final String TYPE_SMS_CODE = "2";
    @Bind(R.id.tv_login_title)
    TextView tvLoginTitle;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.login_btn_code)
    RadioButton login_btn_code;
    @Bind(R.id.login_et_msg_code)
    EditText login_et_msg_code;
    @Bind(R.id.login_et_phone)
    EditText login_et_phone;
    @Bind(R.id.login_btn_login)
    RadioButton login_btn_login;
    @Bind(R.id.iv_clear_text)
    ImageView iv_clear_text;
    @Bind(R.id.tv_user_protocol)
    TextView tv_user_protocol;
    @Bind(R.id.iv_wechat_login)
    ImageView iv_wechat_login;

    private TextActionCallback loginPresenter;
    private MyApplication application;
    private PreferenceHelper preferenceHelper;
    private CodeCountDownTimer countDownTimer;
    /**
     * Elapsed-realtime millisecond mark before which updateCodeButtonState leaves the code button
     * alone; the initial 0 never locks, because elapsedRealtime is not negative.
     */
    private long codeLockedUntil = 0;
    private DIA_ImageCode imageCodeDialog;

    /**
     * 60000 ms in total with ticks every 1000 ms; the same total also sets how long
     * codeLockedUntil holds.
     */
    private final int COUNT_DOWN_MILLIS = 60 * 1000;
    private final int COUNT_DOWN_INTERVAL = 1000;
    private boolean hasDataBean;
    private String dataTitle;
    private String dataBean;
    private boolean fromGuide;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void readExtras(Bundle extras) {
        // getBoolean yields false for absent keys, so without extras the flags stay false; the
        // title and bean strings are read only when the flag is set and stay null otherwise.
        hasDataBean = extras.getBoolean("DataBooleanBean");
        fromGuide = extras.getBoolean(KEY_FROM_GUIDE);
        if (hasDataBean) {
            dataTitle = extras.getString("DataTitle");
            dataBean = extras.getString("DataBean");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void onEventReceived(ActivityPayload activityPayload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return main_layout;
    }

    @Override
    protected void initViews() {
        application = (MyApplication) getApplication();
        preferenceHelper = new PreferenceHelper(context);
        loginPresenter = new UserInfoPresenter(this, this);
        countDownTimer = new CodeCountDownTimer(
                COUNT_DOWN_MILLIS, COUNT_DOWN_INTERVAL, login_btn_code, context);

        // The number comes from the same preference key that loadCurrentUser queries by; the
        // cursor moves to the end only when there is text.
        String phoneNum = preferenceHelper.getString("DataBean");
        login_et_phone.setText(phoneNum);
        if (!TextUtils.isEmpty(phoneNum)) {
            login_et_phone.setSelection(phoneNum.length());
        }
        showKeyboard(login_et_phone);
        // Login starts unchecked and unclickable because the code field is still empty.
        login_btn_login.setChecked(false);
        login_btn_login.setClickable(false);
        updateCodeButtonState();
        // The watchers are attached after setText, so the prefill did not trigger them; that is
        // why the code button state and clear icon are set by direct calls here.
        login_et_phone.addTextChangedListener(new PhoneCodeTextWatcher());
        login_et_msg_code.addTextChangedListener(new PhoneCodeTextWatcher());
        updateClearIcon();

        // 显示当前开发环境
        tvLoginTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Shows the API base URL only in debug mode; returning false leaves the long press
                // unconsumed.
                if (MyApplication.debugMode) {
                    ToastUtil.show(context, "当前开发环境为：" + ApiClient.getDefaultInstance().getBaseUrl(), false);
                }
                return false;
            }
        });

        imageCodeDialog = new DIA_ImageCode(context);
        // Confirming the image-code dialog starts the same countdown that a direct code send does.
        imageCodeDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountDown();
            }
        });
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
    protected boolean isFullScreenMode() {
        return false;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.BOTTOM;
    }

    @Override
    public void onApiError(ApiError apiError) {

    }

    @OnClick({R.id.login_btn_code, R.id.register, R.id.iv_clear_text,
            R.id.login_btn_login, R.id.iv_wechat_login, R.id.iv_close, R.id.tv_user_protocol})
    public void onClick(View v) {
        // The phone text is read once here for the code and login branches; the login branch sends
        // only the phone number, and the code field is submitted later by loginWithCode.
        String phone = login_et_phone.getText().toString();
        switch (v.getId()) {
            case R.id.iv_close:
                // When this screen was started from the guide, home is opened before it finishes.
                if (fromGuide) {
                    ActivityNavigator.openHome(context);
                }
                finish();
                break;
            // 获取验证码
            case R.id.login_btn_code:
                if (validatePhoneForCode()) {
                    loginPresenter.onAlternateWithExtra(phone, TYPE_SMS_CODE);
                }
                break;
            // 注册
            case R.id.register:
                openActivity(ACT_Register.class);
                break;
            case R.id.iv_clear_text:
                // Clearing the text fires both watchers, which hide this icon and disable login,
                // and disable the code button unless the countdown lock holds; toggleSoftInput
                // then toggles the soft keyboard.
                login_et_phone.setText("");
                InputMethodManager inputMethodService = (InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodService.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            // 登录
            case R.id.login_btn_login:
                if (validateLoginInput()) {
                    loginPresenter.onAction(phone);
                }
                break;
            case R.id.tv_user_protocol:
                openActivity(ACT_UserAgreement.class);
                break;
            case R.id.iv_wechat_login:
                // The confirm dialog appears only when the check passes; otherwise a toast reports
                // that the app is missing.
                if (isWechatInstalled()) {
                    ConfirmDialog.ConfirmBuilder builder =
                            new ConfirmDialog.ConfirmBuilder(context);
                    builder.setNegativeButton(R.string.cancel_common, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton(R.string.open_wechat, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                } else {
                    ToastUtil.show(this, R.string.no_wechat, false);
                }
                break;
        }
    }

    /**
     * True only if the app is installed and its supported API level is at least the SDK's
     * PAY_SUPPORTED_SDK_INT, so an installed but older client counts as absent.
     */
    private boolean isWechatInstalled() {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        return msgApi.isWXAppInstalled() && msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
    }

    /**********************************************************
     * 显示软键盘
     **********************************************************/
    private void showKeyboard(EditText v) {
        // Clears focus from whatever view holds it before focusing v, then asks the input method
        // to show the keyboard for v with no flags.
        View edit = getWindow().getCurrentFocus();
        if (edit != null) {
            edit.clearFocus();
        }

        v.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(v, 0);
    }

    /**
     * 获取验证码过程中，校验手机号码
     */
    private boolean validatePhoneForCode() {
        // Makes two passes over the single phone field: REQUIRED first, whose failure shows the
        // field's hint text as a toast, then MOBILE, whose failure shows the validator's own
        // message. Either failure refocuses the field and returns false before the presenter is
        // called.
        Validator phoneValidator = new Validator();
        ValidationResult validationResult;
        TextView[] views = new TextView[]{login_et_phone};
        int length = views.length;
        phoneValidator.addRule(ValidateRule.REQUIRED);
        for (int i = 0; i < length; i++) {
            TextView view = views[i];
            validationResult = phoneValidator.validate(view.getText());
            if (!validationResult.valid) {
                ToastUtil.show(context, view.getHint().toString(), false);
                view.requestFocus();
                return false;
            }
        }

        Validator codeValidator = new Validator();
        codeValidator.addRule(ValidateRule.MOBILE);

        for (TextView view : views) {
            validationResult = codeValidator.validate(view.getText());
            if (!validationResult.valid) {
                ToastUtil.show(context, validationResult.getMessage(), false);
                view.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * 登录前验证手机号
     */
    private boolean validateLoginInput() {
        // Stops at the first failure in this order: phone present, phone exactly 11 characters,
        // both fields present, then the code against VERIFY_CODE.
        Validator loginValidator = new Validator();
        Validator phoneValidator = new Validator();

        ValidationResult validationResult;
        TextView[] views = new TextView[]{login_et_phone};

        phoneValidator.addRule(ValidateRule.REQUIRED);
        for (TextView view : views) {
            validationResult = phoneValidator.validate(view.getText());
            if (!validationResult.valid) {
                ToastUtil.show(context, view.getHint().toString(), false);
                view.requestFocus();
                return false;
            }
        }

        for (TextView view : views) {
            // Counts characters, not digits: a 10-character phone such as 1380013800 stops here
            // with the fixed toast.
            if (view.getText().toString().length() != 11) {
                ToastUtil.show(context, "请输入正确的手机号码", false);
                view.requestFocus();
                return false;
            }
        }

        views = new TextView[]{login_et_phone, login_et_msg_code};

        loginValidator.addRule(ValidateRule.REQUIRED);
        for (TextView view : views) {
            validationResult = loginValidator.validate(view.getText());
            if (!validationResult.valid) {
                ToastUtil.show(context, view.getHint().toString(), false);
                view.requestFocus();
                return false;
            }
        }

        views = new TextView[]{login_et_msg_code};

        // A new Validator holding only VERIFY_CODE is used for the code-format step.
        loginValidator = new Validator();
        loginValidator.addRule(ValidateRule.VERIFY_CODE);
        for (TextView view : views) {
            validationResult = loginValidator.validate(view.getText());
            if (!validationResult.valid) {
                ToastUtil.show(context, validationResult.getMessage(), false);
                view.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * One class serves both fields, so an edit in either one re-evaluates both buttons and the
     * clear icon from the current text of both fields, not from the callback arguments.
     */
    class PhoneCodeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            updateCodeButtonState();
            // Example: an 11-character phone with a 6-character code enables login; deleting one
            // code digit, leaving 5, disables it again.
            if (login_et_msg_code.getText().toString().length() == 6
                    && login_et_phone.getText().toString().length() == 11) {
                login_btn_login.setChecked(true);
                login_btn_login.setClickable(true);
            } else {
                login_btn_login.setChecked(false);
                login_btn_login.setClickable(false);
            }
            updateClearIcon();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Static lookup of the stored user: matches the Phone property against the number saved under
     * the DataBean preference, using the application instance rather than an activity; an
     * exception from the query is printed and yields null.
     */
    public static UserEntity loadCurrentUser() {
        UserEntity userEntity = null;
        PreferenceHelper preferenceHelper = new PreferenceHelper(MyApplication.getInstance());
        preferenceHelper.getString("DataBean");
        ArrayList properties = new ArrayList();
        properties.add(UserEntityDao.Properties.Phone);
        ArrayList<Object> propertyValues = new ArrayList<Object>();
        propertyValues.add(preferenceHelper.getString("DataBean"));

        try {
            userEntity = (UserEntity) MyApplication.initDataBase().query(UserEntity.class, properties, propertyValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userEntity;
    }

    /**
     * The code button is enabled only at exactly 11 characters, so a prefilled 11 digit number
     * enables it at start. While the resend countdown runs, the button is left to the timer.
     */
    private void updateCodeButtonState() {
        // Example: a countdown started at elapsedRealtime 500000 sets the lock to 560000, so edits
        // before then return here without touching the button.
        if (SystemClock.elapsedRealtime() < codeLockedUntil) {
            return;
        }
        if (login_et_phone.getText().toString().length() == 11) {
            login_btn_code.setChecked(true);
            login_btn_code.setClickable(true);
        } else {
            login_btn_code.setChecked(false);
            login_btn_code.setClickable(false);
        }
    }

    private void updateClearIcon() {
        // The clear icon follows only the phone field: hidden when it is empty, shown otherwise.
        String phoneNum = login_et_phone.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            iv_clear_text.setVisibility(View.GONE);
        } else {
            iv_clear_text.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUser(UserEntity o) {
        // The login bookkeeping runs only for a non-null user, but the 1003 event, the EventBus
        // post, the optional home navigation and the service start run either way; 1003 is the
        // code that onActivityEvent answers by finishing.
        if (o != null) {
            preferenceHelper.putBoolean("DataBooleanBean", false);
            MyApplication.isLogin = true;
            saveUser(o);
            JPushAliasManager.getInstance().updateAlias();
        }
        if (hasDataBean) {
            if (dataTitle != null) {
            }
        }
        sendActivityEvent(1003);
        EventBus.getDefault().post("DataBean");
        if (fromGuide) {
            ActivityNavigator.openHome(context);
        }
        startService(new Intent(context, QrCodeService.class));
    }

    @Override
    public void showNewUser(NewUserEntity o) {

    }

    private void saveUser(UserEntity user) {
    }

    @Override
    public void showError(String apiError) {
        // An error string of exactly "1" opens the image-code dialog, keyed by the phone number as
        // its session id, and loads a fresh image; the countdown then waits for that dialog's
        // confirm. Any other value, including null or empty, starts the countdown at once.
        if (!TextUtils.isEmpty(apiError) && apiError.equals("1")) {
            imageCodeDialog.setSessionId(login_et_phone.getText().toString());
            imageCodeDialog.prepareDialog().show();
            imageCodeDialog.refreshCode();
        } else {
            startCountDown();
        }
    }

    @Override
    public void showNotice(String type) {
        // Only "false" and "true" act: "false" shows the privacy dialog, whose agreement passes
        // the phone number to onAlternate, and "true" submits phone and code; null, empty or other
        // values do nothing.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("false")) {
                DIA_PrivacyPolicy dia_privacyPolicy = new DIA_PrivacyPolicy(context, new DIA_PrivacyPolicy.OnAgreeListener() {
                    @Override
                    public void onAgree() {
                        loginPresenter.onAlternate(login_et_phone.getText().toString());
                    }
                });
                dia_privacyPolicy.prepareDialog().show();
            } else if (type.equals("true")) {
                loginWithCode();
            }
        }
    }

    @Override
    public void showFailure(String msg) {
        // Submits phone and code the same way that a "true" notice does.
        loginWithCode();
    }

    private void loginWithCode() {
        // Reads both fields when it is called, not when login was tapped, so edits made in the
        // meantime are what gets sent.
        loginPresenter.onActionWithExtra(login_et_phone.getText().toString(),
                login_et_msg_code.getText().toString());
    }

    private void startCountDown() {
        // The lock uses the same 60000 ms as the timer, so it lapses when the countdown ends;
        // afterwards focus and the keyboard move to the code field.
        codeLockedUntil = SystemClock.elapsedRealtime() + COUNT_DOWN_MILLIS;
        countDownTimer.start();
        showKeyboard(login_et_msg_code);
    }

    @Override
    protected void onActivityEvent(int requestCode, Bundle data) {
        // Only code 1003 is handled, by finishing; other codes are ignored.
        switch (requestCode) {
            case 1003:
                finish();
                break;
        }
    }
}
