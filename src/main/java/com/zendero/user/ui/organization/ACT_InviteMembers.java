/*
 * Screen that shows an organization's invite code and its end time, and lets the user share an
 * invitation text by SMS or through two other apps. initViewsAndEvents sets up a grid of three
 * share cells, loads the current user and asks InviteMembersPresenter for the invite data. The
 * presenter answers through showInviteMembers, which fills the code view and builds shareText.
 * Tapping a cell routes shareText to an SMS composer, an explicit send intent or the social share
 * library's ShareAction, whose result returns through onActivityResult and ShareResultListener.
 * When opened right after creating an organization, a finish button opens DIA_OrganizationCreated,
 * whose callbacks either close the screen or move on to recharge.
 */
package com.zendero.user.ui.organization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.InviteMembersAdapter;
import com.zendero.user.bean.InviteMembersEntity;
import com.zendero.user.callback2.TextFlagCallbackB;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.DIA_OrganizationCreated;
import com.zendero.user.presenter.impl.InviteMembersPresenter;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.ui.payment.ACT_ReCharge;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.MediaPickerUtils;
import com.zendero.user.view.InviteMembersView;
import com.zendero.user.widgets.InviteCodeView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

/**
 * Description   :机构邀请成员
 */

public class ACT_InviteMembers extends BaseActivity implements AdapterView.OnItemClickListener, DIA_OrganizationCreated.OrganizationCreatedListener, InviteMembersView {
    /**
     * Boolean extra read in getBundleExtras; true switches the icon, the finish button and the
     * toolbar position to the post-creation layout.
     */
    public static final String EXTRA_FROM_ORG_CREATE = "from.org.create";
    @Bind(R.id.iv_arrow_left)
    ImageView mArrowLeftIv;
    @Bind(R.id.sv_root)
    ScrollView mRootView;
    @Bind(R.id.tv_right)
    TextView mRightTv;
    @Bind(R.id.gv_share)
    GridView mGridView;
    @Bind(R.id.cv_invite_code)
    InviteCodeView mCodeView;
    @Bind(R.id.tv_end_time)
    TextView mEndTimeTv;
    /**
     * Held as the callback type; initViewsAndEvents creates it and calls onTextFlag once to
     * request the invite data.
     */
    private TextFlagCallbackB presenter;
    private boolean fromOrgCreate;
    private InviteMembersAdapter shareAdapter;
    private InviteMembersEntity inviteEntity;
    private UserEntity currentUser;
    private UMShareListener shareListener;
    /**
     * Built in showInviteMembers and null until the presenter has answered; every share channel
     * sends this same text.
     */
    private String shareText;
    private String shareNote;
    /**
     * sharePlatform, shareNote and sharePackage are set by onItemClick for grid positions 1 and 2
     * and keep their last values between taps.
     */
    private SHARE_MEDIA sharePlatform;
    private String sharePackage;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        fromOrgCreate = bundle.getBoolean(EXTRA_FROM_ORG_CREATE, false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_invite_members;
    }

    @Override
    protected void onEventComing(ActivityPayload activityPayload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRootView;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleText(getString(R.string.invite_members_title));
        // Post-creation mode shows a close icon and a visible finish button; otherwise the button
        // is INVISIBLE, so it keeps its layout space.
        mArrowLeftIv.setImageResource(fromOrgCreate ? R.drawable.ic_close : R.drawable.ic_arrow_left);
        if (fromOrgCreate) {
            mRightTv.setText(getString(R.string.finish));
            mRightTv.setVisibility(View.VISIBLE);
        } else {
            mRightTv.setVisibility(View.INVISIBLE);
        }
        shareAdapter = new InviteMembersAdapter(this);
        mGridView.setAdapter(shareAdapter);
        mGridView.setOnItemClickListener(this);
        // Three empty items give the grid its three cells; the cell position, not the item
        // content, decides the share channel in onItemClick.
        for (int i = 0; i < 3; i++) {
            shareAdapter.addItem("");
        }
        inviteEntity = new InviteMembersEntity();
        // showInviteMembers later puts this user's name and phone into shareText.
        currentUser = ACT_Login.loadCurrentUser();
        shareListener = new ShareResultListener(this);
        presenter = new InviteMembersPresenter(this, this);
        // The request is made last, after the adapter, entity and listener exist, so the answer
        // can fill views and shareText directly.
        presenter.onTextFlag(AppConstants.ACCESS_TOKEN, true);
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return fromOrgCreate ? BaseAppCompatActivity.ToolbarPosition.BOTTOM : BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void showError(ApiError apiError) {

    }

    @Override
    public void showInviteMembers(InviteMembersEntity entity) {
        // A null entity leaves the previous inviteEntity, code view and shareText unchanged.
        if (entity != null) {
            inviteEntity = entity;
            // An empty code keeps whatever the code view already shows, while the end time and
            // share text are still rebuilt.
            if (!TextUtils.isEmpty(entity.getCode())) {
                mCodeView.setText(entity.getCode());
            }
            mEndTimeTv.setText(getString(R.string.invite_members_end_time_head) + entity.getTime() + getString(R.string.invite_members_end_time_tail));
            // Joins five template strings around sender name, sender phone, company name, code and
            // end time, in that order, passing each value through StringUtils.safeString first.
            shareText = StringUtils.safeString(currentUser.name) + getString(R.string.sms_template_one) + StringUtils.safeString(currentUser.phone)
                    + getString(R.string.sms_template_two) + StringUtils.safeString(inviteEntity.getCompany_name()) + getString(R.string.sms_template_three)
                    + StringUtils.safeString(inviteEntity.getCode()) + getString(R.string.sms_template_four) + StringUtils.safeString(inviteEntity.getTime()) + getString(R.string.sms_template_five);
        }
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        // The dialog reports the user's choice back through onCancel2 or onConfirm.
        new DIA_OrganizationCreated(mContext, this).prepareDialog().show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 sends by SMS and returns at once; positions 1 and 2 set package, platform and
        // note, then share only if that package is installed.
        switch (position) {
            case 0:
                shareBySms();
                return;
            case 2:
                sharePackage = "com.tencent.mobileqq";
                sharePlatform = SHARE_MEDIA.QQ;
                shareNote = mContext.getResources().getString(R.string.note_qq);
                break;
            case 1:
                sharePackage = "com.tencent.mm";
                sharePlatform = SHARE_MEDIA.WEIXIN;
                shareNote = mContext.getResources().getString(R.string.note_weixin);
                break;
        }

        // The package of position 2 leads to shareViaQq, which builds its own intent, while
        // position 1 goes through the share library in shareToPlatform.
        if (MediaPickerUtils.isAppInstalled(sharePackage)) {
            if (sharePackage.equals("com.tencent.mobileqq")) {
                shareViaQq(mContext);
            } else
                shareToPlatform(sharePlatform);
        } else {
            // The toast joins the not-installed message with the note chosen for the tapped cell.
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.no_install_platform) + shareNote, false);
        }

    }

    public void shareBySms() {
        // smsto: with no number opens an SMS composer with an empty recipient, and shareText is
        // handed over as the sms_body extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse ("smsto:"));
        intent.putExtra("sms_body", shareText);
        startActivity(intent);
    }

    public void shareViaQq(Context context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT,shareText);
        shareIntent.setType("text/plain");
        // 设置分享列表的标题，并且每次都显示分享列表
        try {
            // Targets a fixed activity class inside the package; if building or starting the
            // chooser throws, the plain send intent is started instead.
            shareIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            Intent intent = Intent.createChooser(shareIntent, "选择分享途径");
            if (intent != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            context.startActivity(shareIntent);
        }
    }

    public void shareToPlatform(SHARE_MEDIA platform) {
        // The result arrives later through shareListener, which depends on onActivityResult
        // forwarding results to the library.
        new ShareAction(this).withText(shareText).setPlatform(platform)
                .setCallback(shareListener).share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to UMShareAPI lets the share library finish flows that come back as an
        // activity result and then notify shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancel2() {
        // The cancel choice of DIA_OrganizationCreated just closes this screen.
        finish();
    }

    @Override
    public void onConfirm() {
        // Opens ACT_ReCharge with recharge_type 1 and the same from.org.create key as
        // EXTRA_FROM_ORG_CREATE, then finishes so Back does not return here.
        Intent intent = new Intent(mContext, ACT_ReCharge.class);
        intent.putExtra("recharge_type", 1);
        intent.putExtra("from.org.create", true);
        startActivity(intent);
        finish();
    }

    /**
     * Holds the activity only weakly; success and failure become toasts, while start and cancel do
     * nothing.
     */
    private class ShareResultListener implements UMShareListener {
        private WeakReference<Activity> activityRef;

        private ShareResultListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showToast(activityRef.get(), mContext.getResources().getString(R.string.share_successful), false);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A failure also logs the throwable's message when one is given.
            ToastUtil.showToast(activityRef.get(), mContext.getResources().getString(R.string.share_failed), false);
            if (t != null) {
                com.umeng.socialize.utils.Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }
}
