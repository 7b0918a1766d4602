/*
 * Collects an organization name and billing details and asks the presenter to create the
 * organization. Each detail row opens an editor screen under its own request code and passes the
 * current text along. onActivityResult writes the returned "result" extra into the matching
 * TextView, so those TextViews hold all the form state. The create button validates the required
 * fields, copies the texts into a BillInfoEntity and calls the presenter, whose outcome arrives
 * through the ErrorView methods. showError saves the name in the local user record and moves on to
 * inviting members.
 */
package com.zendero.user.ui.organization;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.presenter.impl.BillInfoPresenter;
import com.zendero.user.ui.billing.ACT_EditBillAddress;
import com.zendero.user.ui.billing.ACT_EditBillInfoCommon;
import com.zendero.user.ui.billing.ACT_EditBillTitle;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.ui.mine.ACT_UpdateOrganizationName;
import com.zendero.user.util.AppConstants;
import com.zendero.user.view.ErrorView;

/**
 * 功能： 创建企业
 */

public class ACT_CreateOrganization extends BaseActivity implements ErrorView{
    /**
     * Preference key that initViewsAndEvents resets to false; it is public, so code outside this
     * class can use the same key.
     */
    public static final String UPDATE_BILL_KEY = "is_update_bill";
    /**
     * Holds the last string an editor screen returned; each case in onActivityResult overwrites it
     * before displaying it.
     */
    private String pendingResult;// 保存编辑页面返回的结果。
    @Bind(R.id.layout_create_orgnanization)
    LinearLayout layoutCreateOrgnanization;
    @Bind(R.id.ll_organization_name)
    LinearLayout ll_organization_name;//企业名称布局
    @Bind(R.id.tv_create_org)
    TextView btnCreateOrg;

    @Bind(R.id.tv_manager_phone)
    TextView tvManagerPhone;//管理员手机号
    @Bind(R.id.tv_organization_name)
    TextView tvOrganizationName;//企业名称

    @Bind(R.id.tv_bill_title)
    TextView tvBillTitle;
    @Bind(R.id.tv_bill_taker)
    TextView tvBillTaker;
    @Bind(R.id.tv_contacts_phone)
    TextView tvContactsPhone;
    @Bind(R.id.tv_bill_address)
    TextView tvBillAddress;
    @Bind(R.id.tv_email)
    TextView tvEmail;

    /**
     * Current user loaded at init; both places that use it check it for null first.
     */
    private UserEntity userEntity;
    private BillInfoPresenter presenter;

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_create_organization;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return layoutCreateOrgnanization;
    }

    @Override
    protected void initViewsAndEvents() {
        // If no user is loaded, the manager phone and organization name keep their layout
        // defaults, and showError skips the database write.
        userEntity = ACT_Login.loadCurrentUser();
        // The flag is reset to false on every initialization; nothing else in this class sets it.
        new PreferenceHelper(this).putBoolean(UPDATE_BILL_KEY, false);
        // The activity is passed to the presenter twice. Besides being a context, it implements
        // ErrorView, whose three callbacks are implemented at the end of this class.
        presenter = new BillInfoPresenter( this,this);
        if (null != userEntity) {
            String s = userEntity.getPhone();
            tvManagerPhone.setText(s);
            tvOrganizationName.setText(userEntity.its_name);
        }
        setToolbarTitle(getResources().getString(R.string.note_create_organization));
    }

    @OnClick({R.id.ll_organization_name,R.id.tv_create_org,R.id.ll_title,R.id.ll_taker,R.id.ll_phone_number,R.id.ll_address,R.id.ll_email_address})
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Request codes chosen here must match the cases in onActivityResult. For example, tapping
        // the taker row sends code 3 with the current taker text as "data". The string the editor
        // returns under "result" comes back to case 3 and replaces tvBillTaker's text.
        switch (view.getId()){
            case R.id.ll_title://账单抬头
                bundle.putString("data",tvBillTitle.getText().toString());
                goForResult(ACT_EditBillTitle.class,2,bundle);
                break;
            case R.id.ll_organization_name://企业名称
                bundle.putString("organization.name",tvOrganizationName.getText().toString());
                goForResult(ACT_UpdateOrganizationName.class,1,bundle);//跳转到编辑企业名称界面
                break;
            // The taker, contact phone and email rows all open ACT_EditBillInfoCommon and differ
            // only in the title, hint, data and "page_sign" extras they pass ("bill_taker",
            // "phone", "email").
            case R.id.ll_taker://发票领取人
                bundle.putString("edit_billinfo_title",getResources().getString(R.string.bill_taker));
                bundle.putString("text_hint",getResources().getString(R.string.hint_bill_taker));
                bundle.putString("data",tvBillTaker.getText().toString());
                bundle.putString("page_sign","bill_taker");
                goForResult(ACT_EditBillInfoCommon.class,3,bundle);
                break;
            case R.id.ll_phone_number://账单手机号码
                bundle.putString("edit_billinfo_title",getResources().getString(R.string.contacts_phone));
                bundle.putString("text_hint",getResources().getString(R.string.hint_contacts_phone));
                bundle.putString("data",tvContactsPhone.getText().toString());
                bundle.putString("page_sign","phone");
                goForResult(ACT_EditBillInfoCommon.class,4,bundle);
                break;
            case R.id.ll_address://收货地址
                bundle.putString("data",tvBillAddress.getText().toString());
                goForResult(ACT_EditBillAddress.class,5,bundle);
                break;
            case R.id.ll_email_address://电子邮箱
                bundle.putString("edit_billinfo_title",getResources().getString(R.string.email));
                bundle.putString("text_hint",getResources().getString(R.string.hint_email));
                bundle.putString("data",tvEmail.getText().toString());
                bundle.putString("page_sign","email");
                goForResult(ACT_EditBillInfoCommon.class,6,bundle);
                break;
            // The entity is built before validation but is only filled and sent when validateInput
            // passes. Otherwise a toast names the first missing field and nothing is sent.
            case R.id.tv_create_org://创建企业
                BillInfoEntity entity = new BillInfoEntity();
                    if (validateInput()){
                        entity.title = tvBillTitle.getText().toString();
                        entity.receive_name = tvBillTaker.getText().toString();
                        entity.receive_phone = tvContactsPhone.getText().toString();
                        entity.address = tvBillAddress.getText().toString();
                        entity.email = tvEmail.getText().toString();
                        // The organization name travels as its own argument beside the entity,
                        // together with the token held in AppConstants.ACCESS_TOKEN.
                        presenter.onBillInfo(AppConstants.ACCESS_TOKEN,tvOrganizationName.getText().toString(),entity);
                    }
                break;
        }

    }
    /**
     * Checks the required fields in a fixed order: organization name, bill title, taker, contact
     * phone, address. It stops at the first empty one with a toast naming it, so the user sees one
     * message per tap. Email is not checked and may be empty. Example: with name and title filled
     * but taker blank, it shows the please_write_note text plus bill_taker and returns false.
     */
    private boolean validateInput() {
        boolean read = false;
        if (!TextUtils.isEmpty(tvOrganizationName.getText().toString())){
            if (!TextUtils.isEmpty(tvBillTitle.getText().toString())){
                if (!TextUtils.isEmpty(tvBillTaker.getText().toString())){
                    if (!TextUtils.isEmpty(tvContactsPhone.getText().toString())){
                        if (!TextUtils.isEmpty(tvBillAddress.getText().toString())){
                            read = true;
                        }else{
                            ToastUtil.show(context, getResources().getString(R.string.please_write_note)+getResources().getString(R.string.bill_address), false);
                        }
                    }else {
                        ToastUtil.show(context, getResources().getString(R.string.please_write_note)+getResources().getString(R.string.contacts_phone), false);
                    }
                }else {
                    ToastUtil.show(context, getResources().getString(R.string.please_write_note)+getResources().getString(R.string.bill_taker), false);
                }
            }else {
                // The title message uses hint_bill_title alone, without the please_write_note
                // prefix used for the other fields.
                ToastUtil.show(context, getResources().getString(R.string.hint_bill_title), false);
            }
        }else {
            ToastUtil.show(context, getResources().getString(R.string.please_write_note)+getResources().getString(R.string.organization_name_title), false);
        }
        return read;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null data Intent triggers an update, and the request code alone picks the
        // field; a code outside 1 to 6 changes nothing.
        if (null != data) {
            switch (requestCode) {
                case 1:
                    pendingResult = data.getStringExtra("result");
                    tvOrganizationName.setText(pendingResult);
                    break;
                case 2:
                    pendingResult = data.getStringExtra("result");
                    tvBillTitle.setText(pendingResult);
                    break;
                case 3:
                    pendingResult = data.getStringExtra("result");
                    tvBillTaker.setText(pendingResult);
                    break;
                case 4:
                    pendingResult = data.getStringExtra("result");
                    tvContactsPhone.setText(pendingResult);
                    break;
                case 5:
                    pendingResult = data.getStringExtra("result");
                    tvBillAddress.setText(pendingResult);
                    break;
                case 6:
                    pendingResult = data.getStringExtra("result");
                    tvEmail.setText(pendingResult);
                    break;
            }

        }
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isPendingTransitionEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    /**
     * API errors and plain messages both surface as short toasts.
     */
    @Override
    public void onApiError(ApiError error) {
        ToastUtil.show(context, error.getErrorMessage(), false);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(context, msg, false);
    }

    /**
     * The name from the form is written into the cached user and stored with insertOrReplace, so
     * the local record matches what was submitted. Then the invite screen opens with
     * "from.org.create" set to true and this screen finishes. Finally the chooser screen is closed
     * through ActivityStack by its class name, so it is not left behind.
     */
    @Override
    public void showError(String error) {
        // 创建成功：保存企业名称并跳转到邀请成员界面
        if (null != userEntity) {
            userEntity.its_name = tvOrganizationName.getText().toString();
            MyApplication.initDataBase().insertOrReplace(UserEntity.class, userEntity);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("from.org.create", true);
        goThenFinish(ACT_InviteMembers.class,bundle);
        ActivityStack.getInstance().finishActivity(ACT_Enterprise.class.getName());
        ToastUtil.show(context, getString(R.string.organization_created_toast), false);
    }
}
