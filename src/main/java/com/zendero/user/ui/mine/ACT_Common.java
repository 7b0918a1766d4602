/*
 * Hosts one fragment in layout_content, chosen by the "DataInt" extra. readExtras reads every
 * possible argument first. initViews then sets the title, picks the fragment for the type and
 * passes it only the arguments it takes, and for some types changes the title bar, bottom line or
 * share icon. A type with no case closes the activity at once. For the PLUS type the share dialog
 * is kept in a field, so a storage permission result can resume a share to QQ.
 */
package com.zendero.user.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity.ToolbarPosition;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.ApplyDetailEntity;
import com.zendero.user.bean.BusinessEntity;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.ShareEntity;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.dialog.ShareDialog;
import com.zendero.user.ui.order.FRA_ApplyDetail;
import com.zendero.user.ui.order.FRA_PayOffline;
import com.zendero.user.ui.order.FRA_PayUpload;
import com.zendero.user.ui.order.FRA_Reimbursement;
import com.zendero.user.ui.scheduled.FRA_ApplyProject;
import com.zendero.user.util.PermissionHelper2;
import com.umeng.socialize.bean.SHARE_MEDIA;

//启动任何一个fragment
public class ACT_Common extends BaseActivity {
    /**
     * Values for the "DataInt" extra. 8 and 9 have no case in initViews, so starting with either
     * of them finishes the activity.
     */
    public static final int TYPE_SETTING = 0;//设置
    public static final int TYPE_APPLY_PROJECT = 1;//我的项目
    public static final int TYPE_APPLY_DETAIL = 2;//申请详情
    public static final int TYPE_PAY_OFFLINE = 3;
    public static final int TYPE_REIMBURSEMENT = 4;//线下报销
    public static final int TYPE_PAY_UPLOAD = 5;//上传付款凭证
    public static final int TYPE_PLUS = 6;//plus会员
    public static final int TYPE_YBZ = 7;//易保账
    public static final int TYPE_NO_FRAGMENT = 8;
    public static final int TYPE_NO_FRAGMENT_ALT = 9;
    public static final int TYPE_WITHDRAW = 10;//提现
    public static final int TYPE_PAYMENT_CODE = 11;//付款码
    /**
     * Extra key under which a BusinessEntity is read.
     */
    public static final String KEY_RESTAURANT = "RESTAURANT";
    @Bind(R.id.ll_common_title)
    View titleView;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.v_bottom_line)
    View bottomLine;
    private String title;

    private int type;
    /**
     * Null until the PLUS share icon is tapped; each tap replaces it with a new dialog.
     */
    private ShareDialog shareDialog;
    private OrderEntity order;
    private String orderId;
    private BusinessEntity business;
    private ApplyDetailEntity applyDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.act_common;
    }

    @Override
    public void onApiError(ApiError error) {

    }

    @Override
    protected boolean bindsEventBus() {
        return false;
    }

    @Override
    protected void readExtras(Bundle bundle) {
        // getInt returns 0 when the extra is absent, which selects TYPE_SETTING.
        type = bundle.getInt("DataInt");
        title = bundle.getString("DataTitle");
        // Each object read here is null when the caller did not supply it; each case passes on
        // only the ones its fragment takes.
        applyDetail = (ApplyDetailEntity) bundle.getSerializable("DataBean");
        orderId = bundle.getString("order_id");
        order = (OrderEntity) bundle.getSerializable("DataList");
        business = (BusinessEntity) bundle.getSerializable(KEY_RESTAURANT);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        // A missing title shows as blank.
        setTitleText(StringUtils.nullToEmpty(title));
        BaseFragment baseFragment = null;
        // One new Bundle, filled only by the cases that call setArguments.
        Bundle bundle = new Bundle();
        switch (type) {
            case TYPE_SETTING:
                baseFragment = new FRA_Setting();
                break;
            case TYPE_APPLY_PROJECT:
                baseFragment = new FRA_ApplyProject();
                // The project list hides the line under the title bar.
                bottomLine.setVisibility(View.GONE);
                bundle.putString("DataTitle", title);
                baseFragment.setArguments(bundle);
                break;
            case TYPE_APPLY_DETAIL:
                baseFragment = new FRA_ApplyDetail();
                bundle.putSerializable("DataBean", applyDetail);
                baseFragment.setArguments(bundle);
                break;
            case TYPE_PAY_OFFLINE:
                // These fragments take their arguments through their own newInstance factories.
                baseFragment = FRA_PayOffline.newInstance(orderId);
                break;
            case TYPE_REIMBURSEMENT:
                baseFragment = FRA_Reimbursement.newInstance(order);
                break;
            case TYPE_PAY_UPLOAD:
                baseFragment = FRA_PayUpload.newInstance(order);
                break;
            case TYPE_PLUS:
                baseFragment = new FRA_Plus();
                ivRight.setBackgroundResource(R.drawable.ic_restaurant_share_white);
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.title = "【好味坊】开通PLUS会员可享权益！";
                        shareEntity.webUrl = ApiUrls.plusUrl;
                        shareEntity.imageUrl = "https://event-c2b.shop.example/src/img/default/plus.png";
                        shareEntity.description = "PLUS会员享好味坊企业用餐平台专享一对一服务";
                        shareEntity.shareDescription = "PLUS会员享好味坊企业用餐平台专享一对一服务";
                        // The dialog is kept so onRequestPermissionsResult can call shareTo on it
                        // once storage access is granted.
                        shareDialog = new ShareDialog(context).setTitle("【好味坊】开通PLUS会员可享权益！").setShareEntity(shareEntity).show3();
                    }
                });
                break;
            case TYPE_YBZ:
                baseFragment = new FRA_YBZ();
                break;
            case TYPE_WITHDRAW:
                baseFragment = FRA_Withdraw.newInstance(orderId);
                break;
            case TYPE_PAYMENT_CODE:
                // The payment code screen hides the whole title bar.
                titleView.setVisibility(View.GONE);
                baseFragment = new FRA_PaymentCode();
                break;
        }

        // Example: type 9 leaves baseFragment null, so the activity finishes without showing
        // anything.
        if (baseFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.layout_content, baseFragment);
            // commitAllowingStateLoss commits even after the state has been saved, at the risk of
            // losing this transaction on restore.
            ft.commitAllowingStateLoss();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 105 is handled here, and only when the first permission asked for is
        // WRITE_EXTERNAL_STORAGE; only the first result is checked.
        if (requestCode == 105) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                    //qq需要读写sd卡
                    if (shareDialog != null) {
                        // A grant resumes the QQ share on the kept dialog; if no dialog was opened
                        // yet, nothing happens.
                        shareDialog.shareTo(SHARE_MEDIA.QQ);
                    }
                } else {
                    // A denial, or an empty result array, is handed to PermissionHelper2.
                    new PermissionHelper2(context).onPermissionDenied(context);
                }
            }

        }
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    protected boolean isTransitionEnabled() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected ToolbarPosition getToolbarPosition() {
        return null;
    }
}
