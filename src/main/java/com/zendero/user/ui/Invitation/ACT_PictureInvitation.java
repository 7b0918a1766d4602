/*
 * Full-screen activity that shows one order's invitation as swipeable picture templates and shares
 * a screenshot of it. initViewsAndEvents calls templatePresenter.onTextPair with the order id from
 * the extras. showInvitationDetail2 keeps the detail it receives and then calls
 * detailPresenter.onTextPair. showTemplates builds one pager page per template from the template
 * and that detail. The horizontal thumbnail list and the ViewPager stay in step in both
 * directions. Failures hide the share button and show a retry view that repeats both requests.
 */
package com.zendero.user.ui.Invitation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_PictureInvitation;
import com.zendero.user.bean.InvitationDetailEntity;
import com.zendero.user.bean.ShareEntity;
import com.zendero.user.bean.TemplateEntity;
import com.zendero.user.dialog.ShareDialog;
import com.zendero.user.presenter.impl.InvitationDetailPresenter;
import com.zendero.user.presenter.impl.TemplatePresenter;
import com.zendero.user.callback2.TextPairCallbackB;
import com.zendero.user.callback2.TextPairCallbackH;
import com.zendero.user.view.InvitationDetailView;
import com.zendero.user.view.InvitationView;
import com.zendero.user.view.TemplateCallback;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.util.ScreenShotUtil;
import com.zendero.user.util.AppConstants;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ACT_PictureInvitation extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener, InvitationDetailView, InvitationView, TemplateCallback {

    /**
     * The pager's only data source is the fragments list, which getCount and getItem read on every
     * call. Refresh it with notifyDataSetChanged after changing the list.
     */
    public FragmentPagerAdapter pagerAdapter;
    private ADA_PictureInvitation templateAdapter;
    @Bind(R.id.layout)
    View layout;
    @Bind(R.id.layout_root)
    LinearLayout layout_root;
    @Bind(R.id.pic_recycle_view)
    RecyclerView picRecycleView;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Holds an InvitationDetailPresenter and is used for the first request, which is keyed by
     * orderId.
     */
    private TextPairCallbackB templatePresenter;
    private String orderId;
    public List<Fragment> fragments = new ArrayList<>();
    private int currentPage = 0;
    private ShareDialog shareDialog;
    /**
     * Holds the last capture of layout, which is handed to the share dialog.
     */
    private Bitmap screenshot;
    private InvitationDetailEntity invitationDetail;
    /**
     * Holds a TemplatePresenter and is called only after a non-null detail arrives, or from the
     * retry handlers.
     */
    private TextPairCallbackH detailPresenter;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null when the "order_id" extra is missing, and that null is
        // passed on to the first request.
        orderId = ((Bundle) extras).getString("order_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_picture_invitation;
    }

    @Override
    protected void onEventComing(ActivityPayload activityPayload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return layout_root;
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so both calls come before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents() {

        templatePresenter = new InvitationDetailPresenter(this, this);
        // Only the first request starts here; the template request waits for
        // showInvitationDetail2.
        templatePresenter.onTextPair(orderId, AppConstants.ACCESS_TOKEN);
        // detailPresenter is created after templatePresenter.onTextPair has already been called.
        detailPresenter = new TemplatePresenter(this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picRecycleView.setLayoutManager(layoutManager);

        // Shown from the start; the failure handlers hide it.
        tvRight.setVisibility(View.VISIBLE);


        templateAdapter = new ADA_PictureInvitation(context);
        picRecycleView.setAdapter(templateAdapter);
        templateAdapter.setOnItemClickListener(this);
        fragments = new ArrayList<>();
        // An anonymous adapter over the fragments field. Because the list is replaced just above,
        // the adapter reads the new list.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // An empty override, so super is never called and pages that leave the offscreen range
            // stay attached to the fragment manager.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        };

        vpContent.setAdapter(pagerAdapter);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the thumbnail selection and scroll position in step when the user swipes.
                currentPage = position;
                templateAdapter.setSelectedPosition(position);
                picRecycleView.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    @Override
    public void onError(ApiError error) {
        // A null error is ignored. Otherwise both retry requests repeat the initial sequence, with
        // the same token and "0" argument that showInvitationDetail2 uses.
        if (error != null) {

            tvRight.setVisibility(View.INVISIBLE);
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    templatePresenter.onTextPair(orderId, AppConstants.ACCESS_TOKEN);
                    detailPresenter.onTextPair(AppConstants.ACCESS_TOKEN, String.valueOf(0));

                }
            });
        }
    }

    @Override
    public void onFailure(String message) {
        // Same handling as onError, but without the null check.
        tvRight.setVisibility(View.INVISIBLE);
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templatePresenter.onTextPair(orderId, AppConstants.ACCESS_TOKEN);
                detailPresenter.onTextPair(AppConstants.ACCESS_TOKEN, String.valueOf(0));

            }
        });
    }

    @OnClick({R.id.tv_right, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Only the layout view is captured, not the whole window. The entity is marked as
                // a local image with no web URL.
                screenshot = ScreenShotUtil.captureView(context,layout);
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.imageBitmap = screenshot;
                shareEntity.isLocalImage = true;
                shareEntity.isShareWebUrl = false;
                shareDialog = new ShareDialog(context).setTitle(getResources().getString(R.string.send_invitation_note)).setShareEntity(shareEntity).show3();
                break;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The pager's page-change listener then selects the thumbnail and scrolls to it, so both
        // update from this one call.
        vpContent.setCurrentItem(position);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returns false so the long click is not consumed.
        return false;
    }

    @Override
    public void showInvitationDetail(InvitationDetailEntity entity) {//模板页面数据

    }

    @Override
    public void showTemplates(List<TemplateEntity> entityList) { //模板类

        // A null or empty list leaves the current pages and thumbnails untouched.
        if (entityList != null && entityList.size() > 0) {
            templateAdapter.setData(entityList, true);
            fragments.clear();
            // Example: templates with types 0 and 2 give a FRA_TemplateFirst page at index 0 and a
            // FRA_TemplateThree page at index 1. Types other than 0, 1 and 2 add no page.
            for (int position = 0; position < entityList.size(); position++) {
                TemplateEntity entity = entityList.get(position);
                int type = entity.template_type;
                // Each page gets its own entity, so each one can hold its template's back_url and
                // other_url.
                InvitationDetailEntity invitationDetailEntity = new InvitationDetailEntity();
                // If no detail has been stored yet, the thumbnails are still set but no pages are
                // built.
                if (invitationDetail != null) {
                    invitationDetailEntity.setName(invitationDetail.getName());
                    invitationDetailEntity.setAddress(invitationDetail.getAddress());
                    invitationDetailEntity.setAddress2(invitationDetail.getAddress2());
                    invitationDetailEntity.setDinner_time(invitationDetail.getDinner_time());
                    invitationDetailEntity.setUrl(invitationDetail.getUrl());
                    invitationDetailEntity.setBack_url(entity.back_url);
                    invitationDetailEntity.setShop_reception(invitationDetail.getShop_reception());
                    invitationDetailEntity.setShop_name(invitationDetail.getShop_name());
                    switch (type) {
                        case 0:
                            fragments.add(new FRA_TemplateFirst().newInstance(position, invitationDetailEntity));
                            break;
                        case 1:
                            // Only types 1 and 2 receive the template's other_url.
                            invitationDetailEntity.setOther_url(entity.other_url);
                            fragments.add(new FRA_TemplateSecond().newInstance(position, invitationDetailEntity));
                            break;
                        case 2:
                            invitationDetailEntity.setOther_url(entity.other_url);
                            fragments.add(new FRA_TemplateThree().newInstance(position, invitationDetailEntity));
                            break;
                    }
                }

            }
            // Earlier pages are replaced, so calling this twice (for example after a retry) keeps
            // one page per template.
            pagerAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to request code 105 when the first permission is external storage write. A
        // grant shares to QQ through shareDialog, which must already have been created by a
        // tv_right click.
        if (requestCode == 105 && (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareDialog.shareTo(SHARE_MEDIA.QQ);
            } else {
                new PermissionHelper2(context).showDeniedDialog(context);
            }
        }
    }

    @Override
    public void showInvitationDetail2(InvitationDetailEntity detail) {
        // Stored even when null; only a non-null detail triggers the template request.
        this.invitationDetail = detail;
        if (detail != null) {
            detailPresenter.onTextPair(AppConstants.ACCESS_TOKEN, String.valueOf(0));
        }
    }
}
