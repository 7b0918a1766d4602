/*
 * Password login screen: it fills the phone and password fields from saved preferences, builds the
 * agreement line with two tappable links, and enables the login button only while the agreement
 * box is checked. Tapping login runs simple field checks, then passes the phone to the presenter's
 * onTextMain, and the presenter answers through the NewUserView callbacks. In showError, a JSON
 * reply carrying a tenantId is stored and triggers onTextPairMain with phone and password; in
 * showNewUser, the returned user is written to the database and preferences, QrCodeService is
 * started and the app moves on to home or to a password-change prompt. Preference keys such as
 * "UserName", "Password", "DataTitle" and "tenantId" are shared between these steps and the static
 * getLocalUser lookup.
 */
package com.zendero.user.newui.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ValidateRule;
import com.zendero.framework.library.common.util.ValidationResult;
import com.zendero.framework.library.common.util.Validator;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.CheckUserNameBean;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.gen.NewUserEntityDao;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_ImageCode;
import com.zendero.user.dialog.DIA_ModifyHint;
import com.zendero.user.newui.home.ACT_Home;
import com.zendero.user.newui.home.ACT_PrivacyPolicy;
import com.zendero.user.newui.home.ACT_UserAgreement;
import com.zendero.user.callback2.TextCallbackM;
import com.zendero.user.presenter.impl.NewUserPresenter;
import com.zendero.user.service.QrCodeService;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.JPushAliasManager;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.util.UserPrivilege;
import com.zendero.user.view.NewUserView;
import com.zendero.user.device.CodeCountDownTimer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码登录页面
 */
public class ACT_PasswordLogin extends BaseActivity implements NewUserView {
    public static final String TYPE_SMS = "2";
    public static final String TYPE_ACCOUNT = "0";
    /**
     * Extra key that readExtras reads into fromGuide.
     */
    public static String fromGuideKey = "fromGuide";
    /**
     * 60 * 1000 ms is 60 seconds; with the 1000 ms interval below, that gives 60 one-second steps.
     */
    private final int codeTimeout = 60 * 1000;
    private final int codeInterval = 1000;
    @Bind(R.id.main_layout)
    View main_layout;
    @Bind(R.id.tv_login_title)
    TextView tvLoginTitle;
    @Bind(R.id.login_btn_code)
    RadioButton login_btn_code;
    @Bind(R.id.login_et_msg_code)
    EditText login_et_msg_code;
    @Bind(R.id.login_et_phone)
    EditText login_et_phone;
    @Bind(R.id.login_btn_login)
    TextView login_btn_login;
    @Bind(R.id.iv_clear_text)
    ImageView iv_clear_text;
    @Bind(R.id.iv_clear_code)
    ImageView iv_clear_code;
    @Bind(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.cb_remember_password)
    CheckBox cbRememberPassword;
    @Bind(R.id.iv_wechat_login)
    ImageView iv_wechat_login;
    /**
     * Built in initViews with this activity as both context and view, so the presenter's results
     * come back through the NewUserView methods below.
     */
    TextCallbackM loginPresenter;
    private CodeCountDownTimer codeTimer;
    private MyApplication app;
    private boolean fromGuide;
    /**
     * Read from the "DataBooleanBean" extra; only when it is true are pageTitle and userName read
     * as well. showNewUser later writes false under the same key in preferences.
     */
    private boolean flag;
    private PreferenceHelper prefs;
    private String pageTitle;
    private String userName;
    private String tempUserName;
    private DIA_ImageCode imageCodeDialog;
    /**
     * Filled in by showError from the parsed reply and also stored in preferences under
     * "tenantId".
     */
    private String tenantId;
    private boolean isPasswordLogin;
    /**
     * Created in initViews, shown by navigateAfterLogin for the "123456" case and dismissed in
     * onDestroy.
     */
    private DIA_ModifyHint modifyHintDialog;

    @Override
    protected boolean applyImmersiveStatusBar() {
        return false;
    }

    @Override
    protected void readExtras(Bundle savedInstanceState) {
        // Bundle.getBoolean returns false for an absent key, so a launch without these extras
        // behaves as flag and fromGuide both false.
        flag = savedInstanceState.getBoolean("DataBooleanBean");
        fromGuide = savedInstanceState.getBoolean(fromGuideKey);
        if (flag) {
            pageTitle = savedInstanceState.getString("DataTitle");
            userName = savedInstanceState.getString("UserName");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_password_login;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected View getTargetView() {
        return main_layout;
    }

    @Override
    protected void initViews() {
        modifyHintDialog = new DIA_ModifyHint(this);
        String[] perms = {Manifest.permission.CAMERA};
        // Asks for the camera permission with request code 100.
        new PermissionHelper2(this).requestPermissions(perms, 100);
        app = (MyApplication) getApplication();
        prefs = new PreferenceHelper(mContext);
        loginPresenter = new NewUserPresenter(this, this);
        // Prefills the phone field with the stored "UserName" value as it is read here; the
        // password is read back through Uri.decode.
        String phoneNumer = prefs.get("UserName");
        // saved URL-encoded (StringUtils.encode), so read back decoded
        String pwd = Uri.decode(prefs.get("Password"));
        // Text is set here before the TextWatchers are attached below, so this prefill does not
        // fire them.
        login_et_phone.setText(phoneNumer);
        login_et_msg_code.setText(pwd);
        // Moving the cursor to the end of the prefilled text; the empty check skips the call when
        // there is nothing to select.
        if (!TextUtils.isEmpty(phoneNumer)) {
            login_et_phone.setSelection(phoneNumer.length());
        }
        if (!TextUtils.isEmpty(pwd)) {
            login_et_msg_code.setSelection(pwd.length());
        }
        // Builds the agreement line from two pieces. Index 6 in "已阅读并同意《用户服务协议》" is the opening 《,
        // so the link and colour cover 《用户服务协议》 up to the end. In "及《隐私政策》", index 1 skips 及 and
        // covers 《隐私政策》.
        SpannableStringBuilder span = new SpannableStringBuilder();
        SpannableString ss = new SpannableString("已阅读并同意《用户服务协议》");
        ss.setSpan(new UserAgreementSpan(), 6, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_FE8706));
        ss.setSpan(colorSpan, 6, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.append(ss);
        ss = new SpannableString("及《隐私政策》");
        ss.setSpan(new PrivacyPolicySpan(), 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_FE8706));
        ss.setSpan(colorSpan, 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.append(ss);
        // LinkMovementMethod is what passes touches on to the ClickableSpans; without it the two
        // links would not respond.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreement.setText(span);
        //一上来就触发键盘
        focusAndShowKeyboard(login_et_phone);
        //初始化的时候要设置登录按钮状态
        login_btn_login.setSelected(false);
        login_btn_login.setClickable(false);
        //编辑用户名的时候触发删除文字的监听事件
        login_et_phone.addTextChangedListener(new ClearPhoneWatcher());
        //编辑密码的时候触发删除文字的监听事件
        login_et_msg_code.addTextChangedListener(new ClearCodeWatcher());
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateLoginButtonState();
            }
        });
        // CompoundButton only notifies its listener when the state actually changes, so if the box
        // is already unchecked this call does not reach updateLoginButtonState; the disabled state
        // set above covers that case.
        cbAgree.setChecked(false);
        // The phone text was set before its watcher existed, so its clear icon is synced once
        // here.
        updatePhoneClearIcon();
        //提出空格
        login_et_msg_code.addTextChangedListener(spaceStripWatcher);
        //是否记住密码
        cbRememberPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box stores the password currently typed, encoded, and unchecking it
                // erases the stored value at once. showNewUser writes the value again after a
                // successful login, so later edits to the password are saved too.
                if (isChecked) {
                    prefs.put("Password", StringUtils.encode(login_et_msg_code.getText().toString()));
                } else {
                    prefs.put("Password", "");
                }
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
    protected boolean applyTranslucentStatus() {
        return true;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    protected boolean applyPendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.BOTTOM;
    }

    @OnClick({R.id.login_btn_login, R.id.login_btn_code, R.id.iv_wechat_login, R.id.tv_auth_code_login, R.id.iv_clear_text, R.id.iv_clear_code})
    public void onClick(View view) {
        // phone is read but not referenced by any branch.
        String phone = login_et_phone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_auth_code_login:
                openActivity(ACT_Login.class);
                break;
            // This id opens the forgot-password screen.
            case R.id.login_btn_code://忘记密码
                openActivity(ACT_ForgetPassword.class);
                break;
            case R.id.iv_clear_text:
                login_et_phone.setText("");
                InputMethodManager m = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state rather than forcing it to hide, so the
                // result depends on whether the keyboard was showing.
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            // The checks run in order: a trimmed phone that is empty, a trimmed password that is
            // empty, then a trimmed password shorter than 6. For example, "abc12" has length 5 and
            // stops at the third toast. Only the lower bound of 6 is checked here.
            case R.id.login_btn_login://登录
                if (login_et_phone.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(this, "用户名不能为空", false);
                } else if (login_et_msg_code.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(this, "密码不能为空", false);
                } else if (login_et_msg_code.getText().toString().trim().length() < 6) {
                    ToastUtil.show(this, "密码须由6-20位数字、字母或符号组成", false);
                } else {
                    // Only the phone goes to the presenter at this step; the password is sent
                    // later from showError through onTextPairMain.
                    requestSmsCode();
                }
                break;
            case R.id.iv_clear_code://清除密码
                login_et_msg_code.setText("");
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.iv_wechat_login://微信登录
                // When WeChat is usable, a confirm dialog is shown whose cancel button dismisses
                // it; otherwise a toast says WeChat is not available.
                if (isWechatAvailable()) {
                    ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(mContext);
                    builder.setNegativeButton(R.string.cancel_common, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton(R.string.open_wechat, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int witch) {
                        }
                    });
                    ConfirmDialog dlg = builder.create();
                    dlg.show();
                } else {
                    ToastUtil.show(this, R.string.no_wechat, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates and registers an IWXAPI for the app id, then returns true only when WeChat is
     * installed and its supported API level is at least PAY_SUPPORTED_SDK_INT.
     */
    private boolean isWechatAvailable() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
    }

    private void focusAndShowKeyboard(final EditText editText) {
        // Clearing the current focus first makes requestFocus move focus even when another field
        // holds it, and showSoftInput then opens the keyboard for this field.
        View ele = getWindow().getCurrentFocus();
        if (ele != null) {
            ele.clearFocus();
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Runs two passes over the phone field: first REQUIRED, then ACCOUNT. The first failure shows
     * a toast (the field hint for REQUIRED, the validator message for ACCOUNT), focuses the field
     * and returns false. Only when both pass does it return true.
     */
    private boolean validateAccount() {
        //用户名验证
        boolean result = false;
        Validator validator = new Validator();
        TextView[] fields = {login_et_phone};
        validator.addRule(ValidateRule.REQUIRED);
        for (TextView field : fields) {
            ValidationResult validationResult = validator.validate(field.getText());
            if (!validationResult.valid) {
                ToastUtil.show(mContext, field.getHint().toString(), false);
                field.requestFocus();
                return result;
            }
        }
        validator = new Validator();
        validator.addRule(ValidateRule.ACCOUNT);
        for (TextView field : fields) {
            ValidationResult validationResult = validator.validate(field.getText());
            if (!validationResult.valid) {
                ToastUtil.show(mContext, validationResult.getMessage(), false);
                field.requestFocus();
                return result;
            }
        }
        return true;
    }

    /**
     * 验证登录数据
     */
    private boolean validateLoginForm() {

        //用户名验证
        boolean result = false;
        Validator validator = new Validator();
        //验证手机号
        validator = new Validator();
        TextView[] fields = {login_et_phone};
        validator.addRule(ValidateRule.REQUIRED);
        for (TextView field : fields) {
            ValidationResult validationResult = validator.validate(field.getText());
            if (!validationResult.valid) {
                ToastUtil.show(mContext, field.getHint().toString(), false);
                field.requestFocus();
                return result;
            }
        }
        //手机长度验证
        for (TextView field : fields) {
            if (field.getText().toString().length() != 11) {
                ToastUtil.show(mContext, "请输入正确的手机号码", false);
                field.requestFocus();
                return result;
            }
        }
        //验证码密码
        TextView[] fields2 = {login_et_phone, login_et_msg_code};
        validator = new Validator();
        validator.addRule(ValidateRule.REQUIRED);
        for (TextView field : fields2) {
            ValidationResult validationResult = validator.validate(field.getText());
            if (!validationResult.valid) {
                ToastUtil.show(mContext, field.getHint().toString(), false);
                field.requestFocus();
                return result;
            }
        }
        //验证码密码验证
        TextView[] fields3 = {login_et_msg_code};
        validator = new Validator();
        validator.addRule(ValidateRule.PASSWORD);
        for (TextView field : fields3) {
            ValidationResult validationResult = validator.validate(field.getText());
            if (!validationResult.valid) {
                ToastUtil.show(mContext, validationResult.getMessage(), false);
                field.requestFocus();
                return result;
            }
        }
        return true;
    }

    /**
     * Finds the stored user by matching the Phone property against the preference "UserName" value
     * exactly as it is stored. properties and objects are parallel lists, with one condition at
     * index 0. Any exception from the database is printed and null is returned, as it also is when
     * nothing matches.
     */
    public static synchronized NewUserEntity getLocalUser() {
        PreferenceHelper pref = new PreferenceHelper(MyApplication.getInstance());
        String value = pref.get("DataTitle");
        //query
        List properties = new ArrayList<>();
        List objects = new ArrayList<>();
        properties.add(NewUserEntityDao.Properties.Phone);
        Logger.e("properties.size=" + properties.size());
        objects.add(pref.get("UserName"));
        Logger.e("objects.size =" + objects.size());
        // objects.get(0) is safe because exactly one value was added just above.
        Logger.e("第一个匹配条件为：" + objects.get(0).toString());
        NewUserEntity data = null;
        try {
            List<NewUserEntity> list = MyApplication.initDataBase().queryAll(NewUserEntity.class);
            if (list != null) {
                Logger.e("共有记录：" + list.size());
            } else {
                Logger.e("记录为空");
            }
            data = (NewUserEntity) MyApplication.initDataBase().query(NewUserEntity.class, properties, objects);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void showError(String msg) {
        // A reply that parses as CheckUserNameBean is the first step of login. The tenantId is
        // stored and the second request goes out with phone and password. Any exception in this
        // block, including one from a null bean, falls through to showing msg as a plain toast.
        try {
            CheckUserNameBean bean = JSON.parseObject(msg, CheckUserNameBean.class);
            tenantId = bean.getTenantId();
            Logger.e("tenantId" + tenantId);
            prefs.put("tenantId", tenantId);
            loginPresenter.onTextPairMain(login_et_phone.getText().toString(), login_et_msg_code.getText().toString());
        } catch (Exception e) {
            ToastUtil.show(mContext, msg, false);
        }
    }

    @Override
    public void showNewUser(NewUserEntity data) {
        // The persistence steps run only for a non-null user, but the service start and navigation
        // below run in either case. saveUserInfo has to run before refreshUserInfo because the
        // refresh reads what it stores.
        if (data != null) {
            if (cbRememberPassword.isChecked()) {
                prefs.put("Password", StringUtils.encode(login_et_msg_code.getText().toString()));
            } else {
                prefs.put("Password", "");
            }
            prefs.put("DataBooleanBean", false);
            MyApplication.isLogin = true;
            saveUserInfo(data);
            // the old (ui.*) screens read the UserEntity this stores
            UserPrivilege.refreshUserInfo();
            JPushAliasManager.getInstance().updateAlias();
        }
        if (flag && pageTitle != null) {
        }
        startService(new Intent(mContext, QrCodeService.class));
        navigateAfterLogin();

    }

    private void navigateAfterLogin() {
        // When the typed password equals the literal "123456", a non-cancelable dialog offers two
        // choices: going on to home, or opening ACT_ModifyPassword with the remember-password
        // state passed as "isCheck". Any other password goes straight to home.
        if ("123456".equals(login_et_msg_code.getText().toString())) {
            modifyHintDialog.setCancelButton(getResources().getString(R.string.ignore_login), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(mContext, ACT_Home.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
            modifyHintDialog.setConfirmButton(getResources().getString(R.string.enter_modify), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCheck", cbRememberPassword.isChecked());
                    openActivity(ACT_ModifyPassword.class ,bundle);
                }
            });
            // setCancelable2(false) leaves the two buttons as the only way out of the dialog.
            modifyHintDialog.setCancelable2(false);
            modifyHintDialog.prepareDialog().show();
        } else {
            Intent intent = new Intent(mContext, ACT_Home.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    //控制登录按钮逻辑
    private void updateLoginButtonState() {
        // Selected drives the button's look, and clickable decides whether taps reach onClick;
        // both always follow cbAgree.
        if (cbAgree.isChecked()) {
            login_btn_login.setSelected(true);
            login_btn_login.setClickable(true);
        } else {
            login_btn_login.setSelected(false);
            login_btn_login.setClickable(false);
        }
    }

    //控制获取验证码逻辑
    private void updateCodeButtonState() {
        // validateAccount shows a toast and takes focus on failure, so every call here can have
        // those side effects as well as setting the button state.
        if (validateAccount()) {
            login_btn_code.setChecked(true);
            login_btn_code.setClickable(true);
        } else {
            login_btn_code.setChecked(false);
            login_btn_code.setClickable(false);
        }
    }

    //用户名内容改变时更新清除按钮
    class ClearPhoneWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called on every edit, so the clear icon appears as soon as the phone field has text
            // and hides when it is emptied.
            updatePhoneClearIcon();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class ClearCodeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the password clear icon in sync on every edit; that includes the rewrite done
            // by spaceStripWatcher.
            updateCodeClearIcon();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * GONE rather than INVISIBLE, so the icon takes no space while the field is empty.
     */
    private void updatePhoneClearIcon() {
        if (TextUtils.isEmpty(login_et_phone.getText().toString())) {
            iv_clear_text.setVisibility(View.GONE);
        } else {
            iv_clear_text.setVisibility(View.VISIBLE);
        }
    }

    private void updateCodeClearIcon() {
        if (TextUtils.isEmpty(login_et_msg_code.getText().toString())) {
            iv_clear_code.setVisibility(View.GONE);
        } else {
            iv_clear_code.setVisibility(View.VISIBLE);
        }
    }

    private void saveUserInfo(NewUserEntity data) {
        // The token is made global first, then the local record is updated or created. An existing
        // record found by getLocalUser gets 18 fields copied from data and is updated in place;
        // otherwise data itself is inserted or replaces the old record.
        AppConstants.ACCESS_TOKEN = data.getAccess_token();
        NewUserEntity user = getLocalUser();
        if (user != null) {
            user.setAccess_token(data.getAccess_token());
            user.setActive(data.getActive());
            user.setActualName(data.getActualName());
            user.setAvatar(data.getAvatar());
            user.setCompany_id(data.getCompany_id());
            user.setCompanyname(data.getCompanyname());
            user.setDept_id(data.getDept_id());
            user.setDeptlabel(data.getDeptlabel());
            user.setDeptname(data.getDeptname());
            user.setExpires_in(data.getExpires_in());
            user.setLicense(data.getLicense());
            user.setPhone(data.getPhone());
            user.setRefresh_token(data.getRefresh_token());
            user.setScope(data.getScope());
            user.setTenant_id(data.getTenant_id());
            user.setToken_type(data.getToken_type());
            user.setUser_id(data.getUser_id());
            user.setUsername(data.getUsername());
            MyApplication.initDataBase().update(NewUserEntity.class, user);
        } else {
            MyApplication.initDataBase().insertOrReplace(NewUserEntity.class, data);
        }
        // These preference values are stored through StringUtils.encode. "UserName" is also what
        // getLocalUser matches on, and "login_time" holds milliseconds since the epoch.
        prefs.put("UserName", StringUtils.encode(login_et_phone.getText().toString()));
        prefs.put("DataBean", StringUtils.encode(data.getPhone()));
        prefs.put("DataTitle", StringUtils.encode(data.getAccess_token()));
        prefs.put("UserId", StringUtils.encode(data.getUser_id()));
        prefs.put("login_time", System.currentTimeMillis());
    }

    private void requestSmsCode() {
        // Starts the two-step login by sending the phone alone to the presenter.
        loginPresenter.onTextMain(login_et_phone.getText().toString());
    }

    private void startCountdown() {
        // Starts the countdown and then moves focus and the keyboard to the code field.
        codeTimer.start();
        focusAndShowKeyboard(login_et_msg_code);
    }


    @Override
    protected void onResultReceived(int resultCode, Bundle data) {
        // Any other result code is ignored.
        if (resultCode == 1003) {
            finish();
        }
    }

    @Override
    public void onApiError(ApiError apiError) {
        ToastUtil.show(this, apiError.getErrorMsg(), false);
    }

    @Override
    public void showNotice(String msg) {
        ToastUtil.show(this, msg, false);
    }

    @Override
    public void showFailure(String msg) {
        ToastUtil.show(this, msg, false);
    }

    class PrivacyPolicySpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            // Uses the paint's link colour and no underline; the ForegroundColorSpan on the same
            // range in initViews also sets a colour.
            ds.setColor(ds.linkColor);    //颜色
            ds.setUnderlineText(false);    //去掉下划线
        }

        @Override
        public void onClick(View view) {
            openActivity(ACT_PrivacyPolicy.class);
            // Setting a transparent highlight stops the pressed-link background from staying on
            // the TextView after the tap.
            clearHighlight(view);
        }
    }


    class UserAgreementSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);    //颜色
            ds.setUnderlineText(false);    //去掉下划线
        }

        @Override
        public void onClick(View view) {
            // Opens ACT_UserAgreement and then clears the highlight, the same pattern as the
            // privacy link.
            openActivity(ACT_UserAgreement.class);
            clearHighlight(view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window; the null check
        // covers a destroy before initViews has run.
        if (modifyHintDialog != null) {
            modifyHintDialog.prepareDialog().dismiss();
        }
    }

    private void clearHighlight(View view) {
        // Only TextViews have a highlight colour, so other views are left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * 去掉EditText中空格
     */
    TextWatcher spaceStripWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence str, int start, int before, int count) {
            // Removes spaces by splitting on a single space and joining the pieces. For example,
            // "ab c" splits to ["ab","c"] and becomes "abc". setText triggers this watcher again,
            // but the new text has no space, so the recursion stops after one pass. The cursor is
            // put back at start, the position where the edit began.
            if (str.toString().contains(" ")) {
                String[] st = str.toString().split(" ");//这里是用一个空格来分割字符串
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < st.length; i++) {
                    sb.append(st[i]);
                }
                //重新定位光标
                login_et_msg_code.setText(sb.toString());
                login_et_msg_code.setSelection(start);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


}
