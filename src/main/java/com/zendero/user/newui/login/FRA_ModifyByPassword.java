/*
 * Lets a signed-in user change a password by entering the old one and the new one.
 * initViewsAndEvents reads checkMode from the arguments, creates the preference store and the
 * network presenter, and makes both text fields drop spaces as they are typed. onClick toggles
 * masking for either field. For the reset button it checks both entries in turn and only then
 * passes them to the presenter with the stored user id. onPasswordReset, declared by CautionView,
 * updates the saved password according to checkMode and moves to the home screen.
 */
package com.zendero.user.newui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.R;
import com.zendero.user.presenter.impl.NetworkRequestPresenter;
import com.zendero.user.callback2.IntSixTextCallback;
import com.zendero.user.view.CautionView;
import com.zendero.user.newui.home.ACT_Home;
import com.zendero.user.widgets.ClearableEditText;

public class FRA_ModifyByPassword extends BaseFragment implements CautionView {
    @Bind(R.id.et_old_password)
    ClearableEditText etOldPassword;
    @Bind(R.id.iv_check_old_password)
    ImageView ivCheckOldPassword;
    @Bind(R.id.et_password)
    ClearableEditText etPassword;
    @Bind(R.id.iv_check_password)
    ImageView ivCheckPassword;

    /**
     * Masking state of each field; each click flips it, and the matching icon's selected state
     * mirrors it.
     */
    private boolean passwordVisible = false;
    private boolean oldPasswordVisible = false;

    /**
     * The presenter receives this fragment as its CautionView, the interface that declares
     * onPasswordReset and showError.
     */
    private IntSixTextCallback passwordPresenter;
    private PreferenceHelper userStore;

    // 为 true 时在本地保存新密码
    private boolean checkMode;

    /**
     * The flag is stored under the key isCheck and read back into checkMode when the views are set
     * up. Without arguments checkMode stays false, and a successful change then clears the saved
     * password.
     */
    public static FRA_ModifyByPassword newInstance(boolean loginState) {
        FRA_ModifyByPassword fragment = new FRA_ModifyByPassword();
        Bundle args = new Bundle();
        args.putBoolean("isCheck", loginState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            checkMode = arguments.getBoolean("isCheck");
        }
        userStore = new PreferenceHelper(getActivity());
        passwordPresenter = new NetworkRequestPresenter(getContext(), this);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips every space and writes the result back. setText fires this listener
                // again, but the new text has no spaces, so the second pass changes nothing.
                // Example: typing a space after ab gives "ab ", split turns it into [ab], and the
                // field becomes ab with the cursor put back at start, the offset where the change
                // began.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer strBuffer = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        strBuffer.append(str[i]);
                    }
                    etPassword.setText(strBuffer.toString());
                    etPassword.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same space removal for the old-password field, so neither entry holds a space
                // when it is sent.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer strBuffer = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        strBuffer.append(str[i]);
                    }
                    etOldPassword.setText(strBuffer.toString());
                    etOldPassword.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fra_modify_by_password;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @OnClick({R.id.iv_check_password, R.id.tv_reset_password, R.id.iv_check_old_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_check_password:
                passwordVisible = !passwordVisible;
                ivCheckPassword.setSelected(passwordVisible);
                // HideReturnsTransformationMethod shows the text plainly and
                // PasswordTransformationMethod masks it; swapping the method can move the cursor,
                // so the next line puts it back at the end.
                etPassword.setTransformationMethod(passwordVisible ?
                        HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance());
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.iv_check_old_password:
                oldPasswordVisible = !oldPasswordVisible;
                ivCheckOldPassword.setSelected(oldPasswordVisible);
                etOldPassword.setTransformationMethod(oldPasswordVisible ?
                        HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance());
                etOldPassword.setSelection(etOldPassword.getText().length());
                break;
            case R.id.tv_reset_password:
                // Holds the untrimmed new password. The pattern checks below run on it, while the
                // emptiness and length checks use trimmed copies.
                String trim = etPassword.getText().toString();
                // Checks run in a fixed order and stop at the first failure with a toast: old
                // password empty, new password empty, new password shorter than six characters,
                // too few character kinds, and finally old password shorter than six.
                if (etOldPassword.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(getActivity(), "旧密码不能为空", false);
                } else if (etPassword.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(getActivity(), "新密码不能为空", false);
                } else if (etPassword.getText().toString().trim().length() < 6) {
                    ToastUtil.show(getActivity(), "密码须由6-20位数字、字母或符号组成", false);
                } else {
                    // Each pattern matches when the text holds at least one character of its
                    // class: the listed symbols, letters, or digits.
                    boolean number = trim.matches(".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*");
                    boolean english = trim.matches(".*[a-zA-Z]+.*");
                    boolean character = trim.matches(".*[0-9]+.*");
                    Logger.e(number);
                    Logger.e(english);
                    Logger.e(character);
                    int count=0;
                    // count is how many of the three classes appear. Example: abc123 matches
                    // letters and digits, so count is 2 and the check passes; abcdef gives 1 and
                    // shows the password_regular message.
                    boolean[] boo={number,character,english};
                    for (int i=0;i<boo.length;i++){
                        if(boo[i]){
                            count++;
                        }
                    }

                    if (count < 2) {
                        ToastUtil.show(mContext, getResources().getString(R.string.password_regular), false);
                    } else {
                        // The old password's length is checked only after the new one passes, so a
                        // short old password is reported last.
                        if (etOldPassword.getText().toString().trim().length() < 6) {
                            ToastUtil.show(getActivity(), "密码须由6-20位数字、字母或符号组成", false);
                        } else {
                            // Sends the old and new passwords as typed, without trimming, together
                            // with the user id saved under UserId.
                            String User_id = userStore.getString("UserId");
                            passwordPresenter.onIntSixTexts(0, "", "", etOldPassword.getText().toString(),
                                    User_id, etPassword.getText().toString());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPasswordReset(String result) {
        Logger.e("orderInfo:" + result);
        ToastUtil.show(mContext, "密码重置成功！", false);
        if (checkMode) {
            userStore.putString("Password", StringUtils.encode(etPassword.getText().toString()));
        } else {
            userStore.putString("Password", "");
        }
        openActivity(ACT_Home.class);
        getActivity().finish();
    }

    @Override
    public void showError(ApiError error) {

    }
}
