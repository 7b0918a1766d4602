/*
 * Lets the user edit their name and save it. The starting name comes from the userName extra. As
 * the user types, filterName strips every character that is not an ASCII letter, a digit or an
 * ideograph in U+4E00 to U+9FA5, then trims, and the field is rewritten whenever that changes the
 * text. Tapping save checks the text against the NAME rule and passes it to a ValuePresenter;
 * onNameSaved then stores the field text in the logged-in user's record in the local database and
 * returns it in the result intent before finishing.
 */
package com.zendero.user.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ValidateRule;
import com.zendero.framework.library.common.util.Validator;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.callback2.TextCallbackX;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.presenter.impl.ValuePresenter;
import com.zendero.user.view.HintView2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Desc: 修改名字</br>
 */
public class ACT_UpdateName extends BaseActivity implements HintView2 {

    /**
     * Key for both the incoming name extra and the saved name in the result intent.
     */
    public static final String EXTRA_USER_NAME = "userName";
    @Bind(R.id.main_layout)
    View mainLayout;
    @Bind(R.id.et_text)
    EditText etText;
    @Bind(R.id.im_delete)
    ImageView imDelete;
    @Bind(R.id.tv_right)
    TextView tvRight;

    /**
     * Loaded in initViewsAndEvents; onNameSaved changes its name and writes it back, so it must be
     * set before any save completes.
     */
    private UserEntity currentUser;
    //原始名称
    private String originalName;

    /**
     * Calls onNameSaved on this screen when the save request succeeds.
     */
    private TextCallbackX presenter = new ValuePresenter(this, this);

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle args) {
        // A missing extra leaves originalName null, and the isEmpty check in initViewsAndEvents
        // allows for that.
        originalName = args.getString(EXTRA_USER_NAME);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_update_name;
    }

    @Override
    protected void onEventComing(ActivityPayload payload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mainLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        tvRight.setVisibility(View.VISIBLE);

        setTitleText(mContext.getString(R.string.mine_name));
        tvRight.setText(mContext.getString(R.string.save));

        currentUser = MyApplication.getInstance().getLoginUser();

        etText.setText(StringUtils.safeString(originalName));
        updateDeleteIcon();

        if (!TextUtils.isEmpty(originalName)) {
            // Puts the cursor at the end of the name, but no further than 11; for a 15-character
            // name it lands after the 11th character.
            etText.setSelection(originalName.length() <= 11 ? originalName.length() : 11);
        }

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the text inside the watcher fires onTextChanged again, but that second
                // pass finds the text already filtered and stops. For example, typing "Ann!"
                // becomes "Ann", with the cursor at position 3.
                updateDeleteIcon();

                String editable = etText.getText().toString();

                String str = filterName(editable);
                if (!editable.equals(str)) {
                    etText.setText(str);
                    //设置新的光标所在位置
                    etText.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void updateDeleteIcon() {
        if (!TextUtils.isEmpty(etText.getText())) {
            imDelete.setVisibility(View.VISIBLE);
        } else {
            imDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Removes every character outside a-z, A-Z, 0-9 and U+4E00 to U+9FA5, then trims; the pattern
     * is compiled on every call. For example, "ab c_1" becomes "abc1".
     */
    public static String filterName(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4e00-\u9fa5]"; //只允许字母和数字以及汉字
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public void onApiError(ApiError error) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @OnClick({R.id.im_delete, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_delete:
                // Clearing the text fires the text watcher, which hides the delete icon.
                etText.setText("");
                break;
            case R.id.tv_right:
                // Nothing is sent unless validation passes; validateInput shows its own toast on
                // failure.
                if (validateInput()) {
                    String name = etText.getText().toString();
                    presenter.onTextDone(name);
                }
                break;
            default:
        }
    }

    /**
     * Checks each listed view against the NAME rule. On the first failure it shows that view's
     * hint as a toast, focuses the view and returns false. Only etText is listed.
     */
    private boolean validateInput() {
        Validator validator = new Validator();
        TextView[] views = new TextView[]{etText};
        validator.addRule(ValidateRule.NAME);

        for (TextView textView : views) {
            if (!validator.validate(textView.getText()).passed) {
                ToastUtil.show(mContext, textView.getHint().toString(), false);
                textView.requestFocus();
                return false;
            }
        }
        return true;
    }

    @Override
    public void onNameSaved(String result) {
        // Uses the field's current text, not the result, as the saved name.
        String name = etText.getText().toString();

        // The cached user is updated first and then written with insertOrReplace, so the local
        // record holds the new name.
        currentUser.name = name;
        MyApplication.initDataBase().insertOrReplace(UserEntity.class, currentUser);

        Intent intent = new Intent();
        intent.putExtra(EXTRA_USER_NAME, name);
        setResult(RESULT_OK, intent);

        // The caller receives RESULT_OK and the new name under EXTRA_USER_NAME.
        finish();
    }
}
