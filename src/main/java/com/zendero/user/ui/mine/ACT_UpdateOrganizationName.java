/*
 * Screen for entering an organization name, in one of two modes chosen by the IS_FROM_REGISTER_KEY
 * extra: finishing a registration, or editing an existing name. initViews uses the mode and
 * starting name that readExtras stores, sets the titles and wires a suggestion list. Each
 * non-empty edit asks the organization presenter for matching names, and the matches come back in
 * showOrganization. Save validates the trimmed name, then either returns it at once, sends a
 * registration or sends an update. The replies arrive in showRegister or
 * showOrganizationNameUpdated, which store state and finish. The shared AppConstants.ACCESS_TOKEN
 * is both sent from here and overwritten here.
 */
package com.zendero.user.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.OrganizationNameAdapter;
import com.zendero.user.bean.OrganizationEntity;
import com.zendero.user.bean.RegisterEntity;
import com.zendero.user.callback2.TextPairCallbackF;
import com.zendero.user.callback2.TripleTextCallbackF;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.presenter.impl.OrganizationPresenter;
import com.zendero.user.presenter.impl.RegisterPresenter;
import com.zendero.user.view.OrganizationInfoView;
import com.zendero.user.view.RegisterView;
import com.zendero.user.ui.home.ACT_Home;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.JPushAliasManager;
import com.zendero.user.util.NameValidator;

import java.util.ArrayList;

public class ACT_UpdateOrganizationName extends BaseActivity implements OrganizationInfoView, RegisterView {

    /**
     * Serves as the key for the incoming starting name and as the key of the result extra set in
     * showOrganizationNameUpdated.
     */
    public static final String ORGANIZATION_NAME_KEY = "organization.name";
    /**
     * The phone and code keys matter only in registration mode, where their values are passed to
     * registerUser through onTripleTexts.
     */
    public static final String IS_FROM_REGISTER_KEY = "is_from_register_key",
            REGISTER_PHONE_KEY = "register_phone_key",
            REGISTER_CODE_KEY = "register_code_key";

    @Bind(R.id.ll_root)
    LinearLayout mRoot;
    @Bind(R.id.tv_right)
    TextView mRightTv;
    @Bind(R.id.et_name)
    EditText mNameEt;
    @Bind(R.id.iv_delete)
    ImageView mDeleteIv;

    @Bind(R.id.lv_suggest)
    ListView mListView;

    @Bind(R.id.tv_update_name_tip)
    TextView tvUpdateTip;

    /**
     * The starting name from the extras, or an empty string when the extra is absent.
     */
    private String organizationName;
    private OrganizationNameAdapter suggestAdapter;
    private TextPairCallbackF organizationController;
    private TripleTextCallbackF registerController;
    private boolean isFromRegister;
    private String registerPhone;
    private String registerCode;
    /**
     * Read from the "is_update_bill" preference in initViews. In edit mode it decides whether save
     * returns the name directly or sends it to the server first.
     */
    private boolean isUpdateBill;
    private PreferenceHelper preferences;
    /**
     * Loaded in initViews and possibly null. Every write to it below is guarded by a null check.
     */
    private UserEntity currentUser;

    @Override
    protected boolean isTranslucentStatus() {
        return false;
    }

    @Override
    protected boolean isBindEvents() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isToolbarPositionEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected void readExtras(Bundle extras) {
        // With these defaults, an Intent without extras opens edit mode with an empty name field.
        organizationName = extras.getString(ORGANIZATION_NAME_KEY, "");
        isFromRegister = extras.getBoolean(IS_FROM_REGISTER_KEY, false);
        registerPhone = extras.getString(REGISTER_PHONE_KEY, "");
        registerCode = extras.getString(REGISTER_CODE_KEY, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_update_organization_name;
    }

    @Override
    protected void onEventReceived(ActivityPayload activityPayload) {

    }

    @Override
    protected View getStateTargetView() {
        return mRoot;
    }

    @Override
    protected void initViews() {
        preferences = new PreferenceHelper(mContext);
        isUpdateBill = preferences.getBoolean("is_update_bill");
        // The two ifs are exact opposites, so exactly one title and button label is applied. Only
        // registration mode hides the update tip and changes the hint.
        if (isFromRegister) {//来自注册
            setTitleText(getString(R.string.input_company_name));
            tvUpdateTip.setVisibility(View.GONE);
            mNameEt.setHint(getString(R.string.please_input_company_name));
            mRightTv.setText(getString(R.string.finish));
        }
        if (!isFromRegister) {//来自修改机构
            setTitleText(getString(R.string.organization_name_title));
            mRightTv.setText(getString(R.string.save));
        }
        currentUser = ACT_Login.loadCurrentUser();
        mRightTv.setVisibility(View.VISIBLE);

        suggestAdapter = new OrganizationNameAdapter(this);
        mListView.setAdapter(suggestAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item or an empty name leaves the field unchanged, but the list is still
                // hidden.
                OrganizationEntity.OrganizationNameEntity entity = (OrganizationEntity.OrganizationNameEntity) parent.getAdapter().getItem(position);
                if (entity != null && !TextUtils.isEmpty(entity.getName())) {
                    mNameEt.setText(entity.getName());
                    // The cursor is hidden after a pick and shown again when the field is tapped.
                    mNameEt.setCursorVisible(false);
                }
                // setText above fires the watcher, which makes the list visible again and requests
                // new matches. Hiding it here, after setText, keeps it closed.
                mListView.setVisibility(View.GONE);
            }
        });
        // Prefilling runs before the watcher is attached at the next step, so it starts no
        // suggestion request. For a 4-character name, the cursor is placed at index 4, the end of
        // the text.
        if (!TextUtils.isEmpty(organizationName)) {
            mNameEt.setText(organizationName);
            mNameEt.setSelection(organizationName.length());
            mDeleteIv.setVisibility(View.VISIBLE);
        }
        mNameEt.addTextChangedListener(nameWatcher);
        organizationController = new OrganizationPresenter(this, this);
        registerController = new RegisterPresenter(this, this);
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callBack) {

    }

    /**
     * 输入框改变监听
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Fires on every keystroke. A non-empty field sends the whole current text and
        // ACCESS_TOKEN to onTextPairA. An empty field hides the list and the delete icon and gives
        // the adapter an empty list.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                mListView.setVisibility(View.VISIBLE);
                mDeleteIv.setVisibility(View.VISIBLE);
                organizationController.onTextPairA(AppConstants.ACCESS_TOKEN, s.toString());
            } else {
                mListView.setVisibility(View.GONE);
                mDeleteIv.setVisibility(View.GONE);
                suggestAdapter.setData(new ArrayList<OrganizationEntity.OrganizationNameEntity>(), true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void showError(ApiError error) {
        // Code "500" goes to the base onServerError. Any other code shows the server's message as
        // a toast.
        switch (error.getErrorCode()) {
            case "500":
                onServerError();
                break;
            default:
                ToastUtil.show(mContext, error.getErrorMsg(), false);
                break;
        }
    }

    @Override
    public void showErrorTip(String errorTip) {
        ToastUtil.show(mContext, errorTip, false);
    }

    @Override
    public void showOrganization(OrganizationEntity organizationEntity) {
        // Only the adapter data changes here. Whether the list is visible is left to the watcher
        // and the item click.
        suggestAdapter.setData(organizationEntity.getList(), true);
    }

    @OnClick({R.id.tv_right, R.id.iv_delete, R.id.et_name})
    public void onClick(View view) {
        // A single handler serves the save text, the name field and the delete icon, each bound by
        // id in the view binder.
        switch (view.getId()) {
            case R.id.tv_right://保存
                if (validateName()) {
                    // Edit mode without isUpdateBill opens the next screen with the untrimmed
                    // text. Registration sends the phone, code and trimmed name to registerUser;
                    // bill update sends the trimmed name through onTextPairB.
                    if (!isFromRegister && !isUpdateBill)
                        ActivityNavigator.setResultAndFinish(this, mNameEt.getText().toString());
                    else if (isFromRegister)
                        registerController.onTripleTexts(registerPhone, registerCode, mNameEt.getText().toString().trim());
                    else {
                        // Nothing is finished here. The screen waits for
                        // showOrganizationNameUpdated to set the result and close.
                        organizationController.onTextPairB(AppConstants.ACCESS_TOKEN, mNameEt.getText().toString().trim());
                    }
                }
                break;
            case R.id.et_name:
                // Brings back the cursor that was hidden after a suggestion was picked.
                mNameEt.setCursorVisible(true);
                break;
            case R.id.iv_delete://清空
                // The empty text fires the watcher's empty branch, which hides the list and this
                // icon.
                mNameEt.setText("");
                break;
        }
    }

    /**
     * Checks the trimmed text, so a field of only spaces becomes "" and gets the empty-name toast.
     * A non-empty name must also pass NameValidator. Each failure shows its own toast and returns
     * false.
     */
    private boolean validateName() {
        String nameStr = mNameEt.getText().toString().trim();
        if (nameStr.equals("")) {
            ToastUtil.show(mContext, getString(R.string.organization_name_empty), false);
            return false;
        } else if (!NameValidator.isValidName(nameStr)) {
            ToastUtil.show(mContext, getString(R.string.organization_name_incorrect), false);
            return false;
        }
        return true;
    }

    /**
     * Leaving during registration asks for confirmation first; edit mode closes at once.
     */
    @Override
    public void onActionFinish(View view) {
        if (isFromRegister)
            showGiveUpDialog();
        else
            finish();
    }

    private void showGiveUpDialog() {
        ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(mContext);
        builder.setTitle(getString(R.string.are_you_sure_to_give_up));
        // "Keep filling" only closes the dialog, leaving the screen and its input as they were.
        builder.setPositiveButton(getString(R.string.keep_filling), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.give_up), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Giving up blanks the user's token and the shared ACCESS_TOKEN, then
                // stores the user. Both happen only when currentUser is non-null.
                finish();
                if (currentUser != null) {
                    currentUser.token = "";
                    AppConstants.ACCESS_TOKEN = "";
                    MyApplication.initDataBase().insertOrReplace(UserEntity.class, currentUser);
                }

                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void showOrganizationNameUpdated() {//更新机构服务器返回

        // Edit mode returns RESULT_OK with the trimmed name under ORGANIZATION_NAME_KEY. The local
        // variable shadows the field of the same name.
        if (!isFromRegister) {//更新机构
            String organizationName = mNameEt.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra(ORGANIZATION_NAME_KEY, organizationName);
            ACT_UpdateOrganizationName.this.setResult(RESULT_OK, intent);

            ToastUtil.show(mContext, getString(R.string.update_success), false);
        }
        if (isFromRegister) {//注册
            // Registration mode clears the "DataBooleanBean" flag, marks the app logged in,
            // updates the push alias and sends event 1003 before the toast.
            preferences.putBoolean("DataBooleanBean", false);
            MyApplication.isLogin = true;
            JPushAliasManager.getInstance().updateAlias();
            sendEvent(1003);
            ToastUtil.show(mContext, getString(R.string.register_finish), false);
        }

        // its_name receives the field text as typed, without the trim applied to the result extra,
        // and the user row is written back.
        if (currentUser != null) {
            currentUser.its_name = mNameEt.getText().toString();
            MyApplication.initDataBase().insertOrReplace(UserEntity.class, currentUser);
        }
        // Both modes close the screen once the reply is handled.
        finish();
    }

    /**
     * 注册成功回调
     */
    @Override
    public void showRegister(RegisterEntity registerEntity) {
        // A null entity does nothing, so the screen stays open with its input.
        if (registerEntity != null) {
            MyApplication.isLogin = true;
            // The new token is kept in ACCESS_TOKEN. The same field is sent as the
            // first argument of the organization calls here and read as the token in
            // FRA_ExpensesRequisition.
            AppConstants.ACCESS_TOKEN = registerEntity.token;
            // The phone and the new token are stored through StringUtils.encode under fixed
            // preference keys.
            preferences.putString("DataBean", StringUtils.encode(registerPhone));
            preferences.putString("DataTitle", StringUtils.encode(registerEntity.token));
            preferences.putBoolean("DataBooleanBean", false);
            sendEvent(1003);
            // Asks ActivityStack to close the activity registered under ACT_Home's class name
            // before this screen finishes.
            ActivityStack.getInstance().finishActivity(ACT_Home.class.getName());
            ToastUtil.show(mContext, getString(R.string.register_finish), false);
            finish();
        }
    }
}
