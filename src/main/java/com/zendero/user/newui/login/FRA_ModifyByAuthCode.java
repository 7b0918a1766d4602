/*
 * Lets the user set a new password by SMS code. The send-code button checks the phone number and
 * asks UserInfoPresenter for a code. showError handles the text it receives: plain text becomes a
 * toast, while JSON is read into MSGCode, whose tenantId is saved before a 60 second countdown
 * starts. The reset link checks the phone, the password strength and a six-character code, then
 * hands them to NetworkRequestPresenter. onPasswordReset then stores or clears the saved password
 * according to isCheck and opens the home screen. initViews must run before any click, because it
 * creates the presenters, the preferences and the timer that onClick uses.
 */
package com.zendero.user.newui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.ValidationResult;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ValidateRule;
import com.zendero.framework.library.common.util.Validator;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.R;
import com.zendero.user.bean.MSGCode;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.presenter.impl.UserInfoPresenter;
import com.zendero.user.presenter.impl.NetworkRequestPresenter;
import com.zendero.user.callback2.TextActionCallback;
import com.zendero.user.callback2.IntSixTextCallback;
import com.zendero.user.device.CodeCountDownTimer;
import com.zendero.user.view.UserInfoView;
import com.zendero.user.view.CautionView;
import com.zendero.user.newui.home.ACT_Home;
import com.zendero.user.widgets.ClearableEditText;

public class FRA_ModifyByAuthCode extends BaseFragment implements UserInfoView,CautionView{

    @Bind(R.id.et_phone)
    ClearableEditText etPhone;
    @Bind(R.id.iv_check_password)
    ImageView ivCheckPassword;
    @Bind(R.id.et_auth_code)
    ClearableEditText etAuthCode;
    @Bind(R.id.et_password)
    ClearableEditText etPassword;
    @Bind(R.id.login_btn_code)
    RadioButton login_btn_code;

    /**
     * Sends the reset request; initViews creates it as a NetworkRequestPresenter with this
     * fragment as its view.
     */
    private IntSixTextCallback passwordResetter;
    /**
     * Requests the SMS code; initViews creates it as a UserInfoPresenter that reports back to this
     * fragment.
     */
    private TextActionCallback authCodeSender;
    /**
     * Both are filled from the parsed MSGCode in showError, and tenantId is also written to
     * preferences.
     */
    private String authCode, tenantId;//验证码


    private PreferenceHelper preferences;
    private CodeCountDownTimer countDownTimer;
    /**
     * Copied from the isCheck argument; onPasswordReset uses it to decide whether the new password
     * is kept in preferences.
     */
    private boolean checkFlag;
    /**
     * Starts false so the password is masked; each tap on the eye icon flips it.
     */
    private boolean passwordVisible = false;
    /**
     * Total and step handed to CodeCountDownTimer: 60000 / 1000 gives 60 one-second steps on the
     * send-code button.
     */
    private final int countdownMillis = 60000;//读秒60s
    private final int countdownInterval = 1000;
    /**
     * Sent with the phone number when a code is requested.
     */
    public static final String authType = "2";
    @Override
    public void onApiError(ApiError error) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fra_modify_by_auth_code;
    }

    @Override
    protected void onEventReceived(ActivityPayload payLoad) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void initViews() {

            // Arguments come from newInstance; without them checkFlag stays false.
            Bundle bundle=getArguments();
        if (bundle!=null){
            checkFlag=bundle.getBoolean("isCheck");

        }
        preferences = new PreferenceHelper(getActivity());
        // The timer receives the send-code button along with the 60 second total and 1 second
        // step.
        countDownTimer=new CodeCountDownTimer(countdownMillis,countdownInterval,login_btn_code,getActivity());
        passwordResetter=new NetworkRequestPresenter(getContext(),this);
        authCodeSender=new UserInfoPresenter(getContext(),this);
        focusAndShowKeyboard(etAuthCode);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every typed or pasted space by splitting on spaces and joining the
                // pieces, so "ab c" becomes "abc". The setText call fires this watcher again, but
                // the new text has no space, so the second pass changes nothing.
                if(s.toString().contains(" ")){
                    String[]tempString=s.toString().split(" ");
                    StringBuffer sb=new StringBuffer();
                    for (int i=0;i<tempString.length;i++){
                        sb.append(tempString[i]);
                    }
                    etPassword.setText(sb.toString());
                    // Puts the cursor where the change began: typing a space after "ab" gives
                    // start 2 and text "ab", so the cursor lands at its end.
                    etPassword.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Called once a code has been issued; starts the countdown on the button and moves focus to
     * the code field.
     */
    private void startCountdown(){
        countDownTimer.start();
        focusAndShowKeyboard(etAuthCode);
    }

    private void focusAndShowKeyboard(EditText editText){
        // Clears focus from whichever view holds it, then focuses editText and asks the input
        // method to show the keyboard for it, with flag 0 meaning no special request.
        View view = getActivity().getWindow().getCurrentFocus();
        if(view != null){
            view.clearFocus();
        }
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }


    /**
     * Two passes over the phone field stop at the first failure. The first uses UNEMPTY and shows
     * the field's hint; the second uses MOBILE and shows the validator's message. Each pass uses a
     * fresh Validator so the rules do not combine, and the failing field takes focus.
     */
    private boolean validatePhone() {
        //判断是否为空
        Validator validator = new Validator();
        View[] viewArray = {etPhone};
        validator.addRule(ValidateRule.UNEMPTY);
        for (View v : viewArray) {
            ValidationResult unempty = validator.validate(((TextView) v).getText());
            if (!unempty.valid) {//检查不通过提示Toast,并获取焦点,顺序从上往下，第一个出错的获取焦点
                ToastUtil.showToast(hostContext, ((TextView) v).getHint().toString(), false);
                v.requestFocus();
                return false;
            }
        }
        //判断格式符合规范
        validator = new Validator();
        validator.addRule(ValidateRule.MOBILE);
        for (View v : viewArray) {
            ValidationResult mobile = validator.validate(((TextView) v).getText());
            if (!mobile.valid) {//检查不通过提示Toast,并获取焦点,顺序从上往下，第一个出错的获取焦点
                ToastUtil.showToast(hostContext, mobile.getMessage(), false);
                v.requestFocus();
                return false;
            }
        }

        return true;
    }

    @OnClick({R.id.tv_reset_password, R.id.login_btn_code, R.id.iv_check_password})
    public void onClick(View view) {
        // Read once for every case, though only the send-code case uses it.
        String mobile = etPhone.getText().toString();
        switch (view.getId()) {

            case R.id.login_btn_code:
                if (validatePhone()) {
                    // The code request goes out only after validatePhone passes, with authType "2"
                    // sent alongside the number.
                    authCodeSender.onAlternateWithExtra(mobile,authType);
                }
                break;
            case R.id.iv_check_password:
                Logger.e(passwordVisible);
                // Flips the flag, marks the icon selected to match, and picks the transformation:
                // visible uses HideReturnsTransformationMethod to show the characters, hidden uses
                // PasswordTransformationMethod.
                passwordVisible = !passwordVisible;
                ivCheckPassword.setSelected(passwordVisible);
                Logger.e(passwordVisible);
                etPassword.setTransformationMethod(!passwordVisible?PasswordTransformationMethod.getInstance():HideReturnsTransformationMethod.getInstance());
                Logger.e(etPassword.getText().length());
                // Puts the cursor after the last character so that typing continues at the end.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.tv_reset_password:
                // uid comes from the saved "UserId" preference and is sent with the reset request.
                String uid=preferences.getString("UserId");
                String idNum = etPassword.getText().toString();
                // Checks run in order and stop at the first failure: empty phone, empty password,
                // a trimmed password under six characters, then character classes, then code
                // length.
                if (etPhone.getText().toString().trim().isEmpty()){
                    ToastUtil.showToast(getActivity(),"手机号不能为空",false);
                }else if (etPassword.getText().toString().trim().isEmpty()){
                    ToastUtil.showToast(getActivity(),"密码不能为空",false);
                }else  if (etPassword.getText().toString().trim().length()<6) {
                    ToastUtil.showToast(getActivity(),"密码须由6-20位数字、字母或符号组成",false);
                }else{
                    // Counts how many of three classes appear: special characters, letters and
                    // digits. For example, "abc123" has a letter and a digit, giving 2, and
                    // passes. "abcdef" has only letters, giving 1, and shows the password rule.
                    boolean newCaseLetter = idNum.matches(".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*");//特殊字符
                    boolean letter = idNum.matches(".*[a-zA-Z]+.*");
                    boolean number = idNum.matches(".*[0-9]+.*");
                    boolean[] types = {newCaseLetter, number, letter};
                    int typeCount = 0;
                    for(int i = 0; i < types.length; i++){
                        if (types[i]) typeCount++;
                    }
                    if (!(typeCount >= 2)){
                        ToastUtil.showToast(hostContext, getResources().getString(R.string.password_regular), false);
                    }else if (etAuthCode.getText().toString().trim().length()!=6){
                        ToastUtil.showToast(getActivity(),"验证码由6位数字组成",false);
                    }else{
                        // Sends 1, the phone, the code, an empty string, uid and the new password,
                        // taking the field texts untrimmed.
                        passwordResetter.onIntSixTexts(1,etPhone.getText().toString(),etAuthCode.getText().toString(),"",uid,etPassword.getText().toString());
                    }
                        //重置

                }
                break;
        }
    }


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onPasswordReset(String result) {
        Logger.e("orderInfo:" + result);
        ToastUtil.showToast(hostContext, "密码重置成功！", false);
        if (checkFlag){
            preferences.putString("Password", StringUtils.encrypt(etPassword.getText().toString()));
        }else{
            preferences.putString("Password","");
        }
        openActivity(ACT_Home.class);
        getActivity().finish();
    }

    @Override
    public void showUser(UserEntity user) {

    }

    @Override
    public void showNewUser(NewUserEntity newUser) {

    }

    @Override
    public void showError(String result) {
        Logger.e("result:" + result);
        if(!result.contains("{") ){
            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
        }else{
            if("true".equals (result)){
                Toast.makeText(getActivity(), "验证码获取成功！", Toast.LENGTH_SHORT).show();
            }
        }
        if(result.contains("{") ){
            MSGCode msgCode = JSON.parseObject(result, MSGCode.class);
            if(msgCode!=null){
                authCode=msgCode.getCode();
                tenantId=msgCode.getTenantId();
                Logger.e("tenantId"+tenantId);
                preferences.putString("tenantId",tenantId);
                ToastUtil.showToast(getActivity(), "验证码获取成功！", false);
                startCountdown();
            }
        }
    }

    /**
     * Stores isCheck in the fragment arguments, which survive fragment recreation, and initViews
     * reads it from there.
     */
    public static FRA_ModifyByAuthCode newInstance(boolean isCheck){
        FRA_ModifyByAuthCode fra_modifyByAuthCode=new FRA_ModifyByAuthCode();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isCheck",isCheck);
        fra_modifyByAuthCode.setArguments(bundle);
        return fra_modifyByAuthCode;
    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void showFailure(String error) {

    }


}
