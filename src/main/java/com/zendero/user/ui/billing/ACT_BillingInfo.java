/*
 * Shows the company's invoice details and lets permitted users open an editor for each entry.
 * initViews sets an update flag, creates the presenter with this activity as callback and asks it
 * for data using the access token. Results come back through the BillInfoCallback methods:
 * showBillInfo fills six text fields and picks up the company id, and the two error methods show a
 * retry view that repeats the request. onResume asks again, so the values are reloaded each time
 * the user returns from an editor. A user with role 8 gets no edit arrows, no tip and no action on
 * clicks; anyone else, including when no user is loaded, can edit.
 */
package com.zendero.user.ui.billing;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.presenter.impl.BillInfoDetailPresenter;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.AppConstants;
import com.zendero.user.view.BillInfoCallback;

/**
 * Description: 发票信息
 */

public class ACT_BillingInfo extends BaseActivity implements BillInfoCallback {
    /**
     * Bundle keys sent to the edit screens. EXTRA_TITLE, EXTRA_HINT and EXTRA_PAGE_SIGN are filled
     * only for rows opened in ACT_EditBillInfoCommon, while EXTRA_DATA and EXTRA_ID are filled for
     * every row.
     */
    public static final String EXTRA_TITLE = "edit_billinfo_title";  //标题

    public static final String EXTRA_HINT = "text_hint";  //提示文字

    public static final String EXTRA_PAGE_SIGN = "page_sign";  //标识

    /**
     * Values sent under EXTRA_PAGE_SIGN, one for each row that opens ACT_EditBillInfoCommon. The
     * title and address rows open their own screens and send no sign.
     */
    public static final String VALUE_BILL_PAYER_ID = "bill_payer_id";  //标识纳税人识别号


    public static final String VALUE_BILL_TAKER = "bill_taker";  //标识发票领取人

    public static final String VALUE_PHONE = "phone";  //标识手机号

    public static final String VALUE_EMAIL = "email";  //标识邮件地址
    public static final String EXTRA_DATA = "data";  //数据
    public static final String EXTRA_ID = "id";  //id

    @Bind(R.id.layout_bill_info)
    LinearLayout layouBillInfo;
    @Bind(R.id.tv_billing_tip)
    TextView tvBillingTip;
    @Bind(R.id.tv_bill_title)
    TextView tvBillTitle;  //发票抬头
    @Bind(R.id.tv_bill_taker)
    TextView tvName;  //发票领取人
    @Bind(R.id.tv_bill_payer_id)
    TextView tvPayerId;  //纳税人识别号
    @Bind(R.id.tv_phone)
    TextView tvPhone;  //手机号
    @Bind(R.id.tv_bill_address)
    TextView tvBillAddress;  //发票领取地址
    @Bind(R.id.tv_email)
    TextView tvEmail;  //邮件地址

    /**
     * Arrow icons at the right of each row. hideRightIcons and showRightIcons switch all six
     * together, based on the role check in initViews.
     */
    @Bind(R.id.iv_right_title)
    ImageView ivRightTitle;
    @Bind(R.id.iv_right_payer_id)
    ImageView ivRightPayerId;
    @Bind(R.id.iv_right_address)
    ImageView ivRightAddress;
    @Bind(R.id.iv_right_phone)
    ImageView ivRightPhone;
    @Bind(R.id.iv_right_taker)
    ImageView ivRightTaker;
    @Bind(R.id.iv_right_email)
    ImageView ivRightEmail;


    /**
     * Set only in showBillInfo, from the logged-in user. Until a first non-null result arrives
     * while a user is loaded, it stays null and EXTRA_ID carries null.
     */
    private String companyId;
    private BillInfoDetailPresenter billInfoPresenter;
    /**
     * Read once in initViews. onClick checks the role on this stored copy and does not reload the
     * user.
     */
    private UserEntity currentUser;





    @Override
    protected boolean needsEventBus() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bill_info;
    }

    @Override
    protected void onPayload(ActivityPayload payload) {

    }

    @Override
    protected View getContentView() {
        return layouBillInfo;
    }

    @Override
    protected void initViews() {
        //声明更新
        (new PreferenceHelper(this)).putBoolean("is_update_bill", true);
        setToolbarTitle(getResources().getString(R.string.billing_detail_billing_info));
        // The presenter gets this activity both as context and as the callback that receives
        // results. onResume dereferences it, so this assignment must happen before the first
        // onResume.
        billInfoPresenter = new BillInfoDetailPresenter(this, this);
        billInfoPresenter.onMessage(AppConstants.ACCESS_TOKEN);
        //角色为8时右侧图标不显示
        currentUser = ACT_Login.loadCurrentUser();
        // A null user falls into the else branch, so the arrows and tip are shown. This agrees
        // with the null check in onClick, which also allows editing.
        if (currentUser != null && currentUser.role == 8) {
            hideRightIcons();
            tvBillingTip.setVisibility(View.GONE);
        } else {
            showRightIcons();
            tvBillingTip.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onNetStatusChanged(NetStatusHelper.NetStatusCallback callbacks) {

    }

    @Override
    protected void onReady() {

    }

    @Override
    protected boolean isTranslucent() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    /**
     * All six rows share this handler. Each case sends the row's currently displayed text as
     * EXTRA_DATA, so the editor starts from the shown value, and sends companyId as EXTRA_ID.
     */
    @OnClick({R.id.ll_bill_title, R.id.ll_bill_payer_id, R.id.ll_bill_taker, R.id.ll_phone, R.id.ll_bill_address, R.id.ll_email})
    public void onClick(View view) {
        //角色为8时无修改权限
        if (currentUser == null || currentUser.role != 8) {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_ID, companyId);
            // Title and address open dedicated screens with only the id and data. Payer id, taker,
            // phone and email share ACT_EditBillInfoCommon and differ only in title, hint and page
            // sign.
            switch (view.getId()) {
                case R.id.ll_bill_title:
                    bundle.putString(EXTRA_DATA, tvBillTitle.getText().toString());
                    openActivity(ACT_EditBillTitle.class, bundle);
                    break;
                case R.id.ll_bill_payer_id:
                    bundle.putString(EXTRA_TITLE, getResources().getString(R.string.bill_payer_id));
                    bundle.putString(EXTRA_HINT, getResources().getString(R.string.hint_tax_payer_id));
                    bundle.putString(EXTRA_PAGE_SIGN, VALUE_BILL_PAYER_ID);
                    bundle.putString(EXTRA_DATA, tvPayerId.getText().toString());
                    openActivity(ACT_EditBillInfoCommon.class, bundle);
                    break;
                case R.id.ll_bill_taker:
                    bundle.putString(EXTRA_TITLE, getResources().getString(R.string.bill_taker));
                    bundle.putString(EXTRA_HINT, getResources().getString(R.string.hint_bill_taker));
                    bundle.putString(EXTRA_PAGE_SIGN, VALUE_BILL_TAKER);
                    bundle.putString(EXTRA_DATA, tvName.getText().toString());
                    openActivity(ACT_EditBillInfoCommon.class, bundle);
                    break;
                case R.id.ll_phone:
                    bundle.putString(EXTRA_TITLE, getResources().getString(R.string.contacts_phone));
                    bundle.putString(EXTRA_HINT, getResources().getString(R.string.hint_contacts_phone));
                    bundle.putString(EXTRA_PAGE_SIGN, VALUE_PHONE);
                    bundle.putString(EXTRA_DATA, tvPhone.getText().toString());
                    openActivity(ACT_EditBillInfoCommon.class, bundle);
                    break;
                case R.id.ll_bill_address:
                    bundle.putString(EXTRA_DATA, tvBillAddress.getText().toString());
                    openActivity(ACT_EditBillAddress.class, bundle);
                    break;
                case R.id.ll_email:
                    bundle.putString(EXTRA_TITLE, getResources().getString(R.string.email));
                    bundle.putString(EXTRA_HINT, getResources().getString(R.string.hint_email));
                    bundle.putString(EXTRA_PAGE_SIGN, VALUE_EMAIL);
                    bundle.putString(EXTRA_DATA, tvEmail.getText().toString());
                    openActivity(ACT_EditBillInfoCommon.class, bundle);
                    break;
                // Any other id does nothing; only the six bound row ids call this handler.
                default:
                    break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, so edits made in the editor
        // screens show up here. On first start, this runs after the request already made in
        // initViews.
        billInfoPresenter.onMessage(AppConstants.ACCESS_TOKEN);
    }

    /**
     * Both error callbacks end in the same retry view, whose tap repeats the request with the
     * current access token.
     */
    @Override
    public void showApiError(ApiError error) {
        //错误统一处理
        showRetryView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billInfoPresenter.onMessage(AppConstants.ACCESS_TOKEN);
            }
        });
    }

    @Override
    public void showErrorMessage(String message) {
        showRetryView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billInfoPresenter.onMessage(AppConstants.ACCESS_TOKEN);
            }
        });
    }

    /**
     * Switches all six arrows in one call, so the rows never show a mix of visible and hidden
     * icons.
     */
    private void showRightIcons() {
        ivRightTitle.setVisibility(View.VISIBLE);
        ivRightPayerId.setVisibility(View.VISIBLE);
        ivRightAddress.setVisibility(View.VISIBLE);
        ivRightPhone.setVisibility(View.VISIBLE);
        ivRightTaker.setVisibility(View.VISIBLE);
        ivRightEmail.setVisibility(View.VISIBLE);
    }

    private void hideRightIcons() {
        ivRightTitle.setVisibility(View.GONE);
        ivRightPayerId.setVisibility(View.GONE);
        ivRightAddress.setVisibility(View.GONE);
        ivRightPhone.setVisibility(View.GONE);
        ivRightTaker.setVisibility(View.GONE);
        ivRightEmail.setVisibility(View.GONE);
    }

    /**
     * A null entity leaves the previous texts and companyId unchanged. A null field inside the
     * entity shows as an empty TextView.
     */
    @Override
    public void showBillInfo(BillInfoEntity billInfo) {
        if (billInfo != null) {
            tvBillTitle.setText(billInfo.title);
            tvPayerId.setText(billInfo.taxpayer_id);
            tvBillAddress.setText(billInfo.address);
            tvEmail.setText(billInfo.email);
            tvName.setText(billInfo.receive_name);
            tvPhone.setText(billInfo.receive_phone);
            // The company id comes from the stored login user, not from the invoice entity, and
            // keeps its old value if no user is loaded.
            UserEntity entity = ACT_Login.loadCurrentUser();
            if (entity != null) {
                companyId = entity.company_id;
            }

        }
    }
}
