/*
 * Shows a restaurant's detail page and the actions it offers. The business id arrives in the
 * extras, and initViews and onNewIntent ask the presenter for the data. The reply lands in
 * showBusiness, which fills the header, info list, introduction, image banner and booking buttons,
 * or in showError. One onClick, wired through ButterKnife, dispatches taps by view id to image
 * viewing, navigation, calling, sharing, booking or dish ordering, several of them gated on
 * MyApplication.isLogin. Scrolling fades the title bar from transparent to opaque white across the
 * banner's measured height.
 */
package com.zendero.user.ui.scheduled;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity.ToolbarPosition;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.BusinessInfoAdapter;
import com.zendero.user.bean.BusinessEntity;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.bean.ShareEntity;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.device.ActionDialogs;
import com.zendero.user.device.CallCountDownTimer;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_MakePhoneCall;
import com.zendero.user.dialog.ShareDialog;
import com.zendero.user.callback2.NameCallback;
import com.zendero.user.presenter.impl.BusinessPresenter;
import com.zendero.user.presenter.impl.PrivatePhonePresenter;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.util.UserPrivilege;
import com.zendero.user.view.BusinessCallback;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.widgets.ExpandableTextView;
import com.zendero.user.widgets.ObservableScrollView;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 商家详情界面
 */
public class ACT_Business extends BaseActivity implements BusinessCallback, GenericItemCallback, ObservableScrollView.ScrollViewListener {
    /**
     * Extras key whose boolean is read in readExtras and later passed, together with dataFlag, to
     * the booking screen.
     */
    public final static String FROM_RESTAURANT_FOUND = "from.restaurant.found";
    @Bind(R.id.layout_scrollview)
    ObservableScrollView layoutScrollView;
    @Bind(R.id.activity_main)
    View main_layout;
    @Bind(R.id.home_im_back)
    ImageView home_im_back;          //返回按钮
    @Bind(R.id.bussniess_im)
    ImageView bussniess_im;          //商家图片
    @Bind(R.id.banner)
    Banner banner;                    //bannner多图滚动
    @Bind(R.id.bussiness_btn_image)
    TextView bussiness_btn_image;    //图片按钮
    @Bind(R.id.bussiness_tv_name)
    TextView bussiness_tv_name;      //商家名字
    @Bind(R.id.bussiness_tv_type)
    TextView bussiness_tv_type;      //商家类型
    @Bind(R.id.bussiness_tv_address)
    TextView bussiness_tv_address;   //商家地址
    @Bind(R.id.layout_bussiness_infor)
    View layout_bussiness_infor;     //展开内容布局
    @Bind(R.id.bussiness_tv_shop_info)
    ExpandableTextView bussiness_tv_shop_info; //商家信息
    @Bind(R.id.bussiness_tv_more_shop_info)
    TextView bussiness_tv_more_shop_info;      //展开或者闭合商家信息
    @Bind(R.id.bussiness_tv_other_shop)
    TextView bussiness_tv_other_shop;          //商家其他门店
    @Bind(R.id.btn_submit)
    TextView btnSubmit;                        //产生提交订单按钮
    @Bind(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.v_bottom_line)
    View vBottomLine;
    @Bind(R.id.im_share)
    ImageView imShare;
    @Bind(R.id.bussiness_listView_infor)
    ListView listViewInfor;
    /**
     * Business id from the extras. Every presenter.onName fetch uses it, and it is handed to the
     * navigator for similar restaurants, booking and dishes.
     */
    private String dataId;
    private boolean dataFlag;
    private boolean fromRestaurantFound;
    /**
     * Banner height in pixels, taken once on the banner's first layout. The scroll fade is scaled
     * to it, and it stays 0 until then.
     */
    private int bannerHeight;
    /**
     * Calling onName(dataId, token) starts the business load. This activity implements
     * BusinessCallback, whose showBusiness and showError methods take the outcome.
     */
    private NameCallback presenter = new BusinessPresenter(this, this);
    /**
     * Used only on the recall path of the phone dialog, where onList(orderId) is called.
     */
    private PrivatePhonePresenter recallPresenter = new PrivatePhonePresenter(this, this);
    private BusinessEntity business;
    /**
     * Image list handed to the full-screen viewer. It starts empty, so a tap before data arrives
     * passes an empty list; showBusiness swaps in a new list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Rebuilt on each share tap. onRequestPermissionsResult uses the latest one to finish a QQ
     * share, so it depends on a share tap having happened first.
     */
    private ShareDialog sharePopup;
    private String shopPhone;
    @Bind(R.id.btn_dishes)
    View btnDishes;
    private CallCountDownTimer countDownTimer;
    private DIA_MakePhoneCall phoneCallDialog;
    /**
     * Line threshold for the introduction; the layout listener in initViews compares the rendered
     * line count against it.
     */
    private final int shopInfoMaxLines = 5;

    /**
     * Routes generic item events to onMessage. The event has to be a String, otherwise the cast
     * throws ClassCastException.
     */
    @Override
    public void showItem(Object event) {
        onMessage((String) event);
    }

    public void onMessage(String type) {
    }

    @Override
    protected boolean isFullScreenMode() {
        return false;
    }

    @Override
    protected void readExtras(Bundle bundle) {
        // A missing boolean key reads as false and a missing DataBean reads as null. The bundle
        // itself must be non-null.
        dataFlag = bundle.getBoolean("DataBooleanBean");
        fromRestaurantFound = bundle.getBoolean(FROM_RESTAURANT_FOUND);
        dataId = bundle.getString("DataBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bussiness;
    }

    @Override
    protected View getLoadingTargetView() {
        return main_layout;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses this instance for another business. The extras are read again before the fetch so
        // that the request carries the new dataId.
        readExtras(intent.getExtras());
        presenter.onName(dataId, AppConstants.ACCESS_TOKEN);
    }

    // 界面初始化
    @Override
    protected void initViews() {
        // Starts the load right after the views are bound; the result comes back through
        // showBusiness or showError.
        presenter.onName(dataId, AppConstants.ACCESS_TOKEN);
        phoneCallDialog = new DIA_MakePhoneCall(mContext);
        // Runs 6000 ms in total with 1000 ms ticks and is given the dialog's call button;
        // showRecallDialog starts it each time the dialog opens.
        countDownTimer = new CallCountDownTimer(6000L, 1000L, phoneCallDialog.getCallButton(), this);
        // This listener is never removed, so it runs after every layout pass and re-checks the
        // line count whenever the introduction text or size changes.
        bussiness_tv_shop_info.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // With the threshold 5: 3 lines pins the view to 3 lines and hides the
                        // toggle; exactly 5 pins it to 5 and shows the toggle; 8 lines leaves the
                        // line setting alone and shows the toggle.
                        int lineCount = bussiness_tv_shop_info.getLineCount();
                        if (lineCount < shopInfoMaxLines) {
                            bussiness_tv_more_shop_info.setVisibility(View.GONE);
                            bussiness_tv_shop_info.setLines(lineCount);
                        } else if (lineCount == shopInfoMaxLines) {
                            bussiness_tv_shop_info.setLines(lineCount);
                            bussiness_tv_more_shop_info.setVisibility(View.VISIBLE);
                        } else {
                            bussiness_tv_more_shop_info.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes this one-shot: bannerHeight is read once, and the
                // scroll listener is only attached after a measured height exists.
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bannerHeight = banner.getHeight();
                layoutScrollView.setScrollViewListener(ACT_Business.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so that shares launched from
        // ShareDialog can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        // Returning true is what the @Subscribe handler onReceiveOrder relies on to get
        // NotifyEntity events.
        return true;
    }

    @Override
    protected boolean isOverrideTransition() {
        return true;
    }

    @Override
    protected ToolbarPosition getToolbarPosition() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    public void showError(ApiError error) {
        // A null error is ignored, and the screen stays as it was.
        if (error != null) {
            // Codes 624, 625 and 630 are shown as a dismissible alert carrying the server message.
            // Any other code swaps in the network-error view, whose retry repeats the same fetch.
            switch (StringUtils.safe(error.getErrorCode())) {
                case "624":
                case "625":
                case "630":
                    showAlert(mContext, error.getErrorMessage());
                    break;
                default:
                    toggleNetworkError(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ACT_Business.this.presenter.onName(dataId, AppConstants.ACCESS_TOKEN);
                        }
                    });
                    break;
            }
        }
    }

    // 动态权限的方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 105 is handled, and only when write storage is the first permission.
        // If granted, the QQ share runs through the current sharePopup; otherwise the
        // denied-permission dialog is shown.
        if (requestCode == 105) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sharePopup.shareTo(com.umeng.socialize.bean.SHARE_MEDIA.QQ);
                } else {
                    PermissionHelper2 permissionHelper = new PermissionHelper2(mContext);
                    permissionHelper.showDeniedDialog(mContext);

                }
            }
        }
    }

    public void showAlert(final Context context, final String tip) {
        // The tip goes through StringUtils.safe before display, and the single button only
        // dismisses the alert.
        DIA_Alert.show(context, StringUtils.safe(tip), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }


    /**
     * The ids listed here match the listeners ACT_Business$$ViewBinder attaches; each of those
     * listeners lands in this method.
     */
    @OnClick({R.id.bussniess_im, R.id.bussiness_btn_image, R.id.banner, R.id.bussiness_tv_address, R.id.bussiness_tv_other_shop,
            R.id.home_im_back, R.id.btn_submit, R.id.bussiness_tv_shop_info, R.id.bussiness_tv_more_shop_info,
            R.id.im_share, R.id.bussiness_tv_phone, R.id.btn_dishes})
    public void onClick(View view) {
        switch (view.getId()) {
            //商家图片
            case R.id.bussniess_im:
            case R.id.bussiness_btn_image:
            case R.id.banner:
                // All three image views open the viewer at index 0 with the current imageUrls.
                ActivityNavigator.openShowImage(mContext, imageUrls, 0);
                break;
            case R.id.bussiness_tv_address:
                ActivityNavigator.openNavigation(mContext, business);
                break;
            case R.id.bussiness_tv_phone:
                callShop(business);
                break;
            case R.id.bussiness_tv_other_shop:
                ActivityNavigator.openSimilarRestaurant(mContext, dataId);
                break;
            case R.id.bussiness_tv_shop_info:
            case R.id.bussiness_tv_more_shop_info:
                // Tapping the text or its toggle label has the same effect, and the label follows
                // the new state: collapsing shows the see-more text, expanding shows the hold
                // text.
                if (bussiness_tv_shop_info.isExpanded()) {
                    bussiness_tv_shop_info.collapse();
                    bussiness_tv_more_shop_info.setText(getString(R.string.bussiness_see_more));
                } else {
                    bussiness_tv_shop_info.expand();
                    bussiness_tv_more_shop_info.setText(getString(R.string.bussiness_hold_more));
                }
                break;
            case R.id.home_im_back:
                finish();
                break;
            case R.id.im_share:
                // Sharing requires login. A logged-in tap before the business has loaded does
                // nothing.
                if (MyApplication.isLogin) {
                    if (business != null) {
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.title = business.name;
                        // The shared link is the referral base URL with the business id appended.
                        shareEntity.webUrl = ApiUrls.referralUrl + business.getId();
                        shareEntity.imageUrl = business.getLogo();
                        shareEntity.description = mContext.getResources().getString(R.string.recommend_shop) + business.name;
                        shareEntity.shareDescription = mContext.getResources().getString(R.string.recommend_shop) + business.name;
                        sharePopup = new ShareDialog(this).setTitle(getResources().getString(R.string.share_shop_note)).setShareEntity(shareEntity).show();
                    }
                } else {
                    goActivity(ACT_Login.class);
                }
                break;
            //提交订单
            case R.id.btn_submit:
                if (MyApplication.isLogin) {
                    // User info is refreshed before leaving for booking; the dish branch below
                    // does the same.
                    UserPrivilege.refreshUserInfo();
                    if (business != null) {
                        // The two flags are passed as an array in the order dataFlag,
                        // fromRestaurantFound.
                        ActivityNavigator.openChoseType(mContext, dataId, business, new boolean[]{dataFlag, fromRestaurantFound});
                    }
                } else {
                    ActivityNavigator.openLogin(mContext);
                }
                break;
            case R.id.btn_dishes:
                if (MyApplication.isLogin) {
                    UserPrivilege.refreshUserInfo();
                    // Only dataFlag goes to the dish screen; fromRestaurantFound is not passed.
                    ActivityNavigator.openBusinessFlagNoop(mContext, dataId, business, dataFlag);
                } else {
                    ActivityNavigator.openLogin(mContext);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到拨号界面
     */
    private void callShop(final BusinessEntity business) {
        // The recall dialog is used only for a logged-in user with a loaded business that carries
        // an order id. In any other case, including before data loads, the shop number goes to
        // ActionDialogs.callRestaurant.
        if (MyApplication.isLogin && business != null && !TextUtils.isEmpty(business.getOrder_id())) {
            showRecallDialog(shopPhone, business.getOrder_id());
        } else {
            ActionDialogs.callRestaurant(mContext, shopPhone);
        }
    }

    private void showRecallDialog(final String shop_phone, final String orderId) {
        // The timer restarts each time the dialog opens.
        countDownTimer.start();
        phoneCallDialog.setCallListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen by the button's current label. When it reads the recall
                // string, recallPresenter.onList(orderId) runs; otherwise the shop is dialed and
                // the timer's onFinish is called directly.
                if (phoneCallDialog.getCallButton().getText().equals(mContext.getString(R.string.recall))) {
                    recallPresenter.onList(orderId);
                } else {
                    ActionDialogs.dialPhone(mContext, shop_phone);
                    countDownTimer.onFinish();
                }
                // Either way the dialog closes after the tap.
                phoneCallDialog.prepareDialog().dismiss();
            }
        }).prepareDialog().show();
    }

    @Override
    protected void onCodeEvent(int requestCode, Bundle bundle) {
        // Code 1003 reloads the business with the current dataId; other codes are ignored.
        switch (requestCode) {
            case 1003:
                presenter.onName(dataId, AppConstants.ACCESS_TOKEN);
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveOrder(NotifyEntity notifyEntity) {
        // The notification is shown only while this activity is on top of ActivityStack, so an
        // instance left in the back stack does not also react.
        if (ActivityStack.getTopActivityName(mContext).equals(ACT_Business.class.getName())) {
            ActionDialogs.showNotification(mContext, notifyEntity);
        }
    }

    @Override
    public void showBusiness(BusinessEntity business) {
        // A null business skips every view update, but changeState still runs below.
        if (business != null) {
            this.business = business;
            shopPhone = business.getShop_phone();
            tvTitle.setText(StringUtils.safe(business.name));
            // Resets the title bar to the same transparent look onScroll uses at offset 0, so a
            // reload begins in the top state.
            rlTitlebar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tvTitle.setTextColor(Color.argb(0, 0, 0, 0));
            home_im_back.setImageResource(R.drawable.ic_arrow_left_white);
            imShare.setImageResource(R.drawable.ic_share_icon);
            vBottomLine.setVisibility(View.GONE);
            bussiness_tv_name.setText(StringUtils.safe(business.name));
            StringBuilder builder = new StringBuilder();
            // Example: dish style Sichuan, repast style Hotpot and average spend 80 give 'Sichuan
            // Hotpot  <currency>80/<unit>'. The spend part is left out when empty, but the two
            // spaces before the repast style are always added.
            builder.append(StringUtils.safe(business.getDish_styles()));
            builder.append("  " + StringUtils.safe(business.getRepast_styles()));
            if (!TextUtils.isEmpty(business.getAverage_spend())) {
                builder.append("  ");
                builder.append(getString(R.string.RMB_symbol));
                builder.append(StringUtils.safe(business.getAverage_spend()));
                builder.append("/");
                builder.append(getResources().getString(R.string.order_number_unit));
            }
            bussiness_tv_type.setText(builder);
            ArrayList<BusinessInfoAdapter.BusinessInfo> infos = new ArrayList<>();
            // Info rows keep a fixed order. Business hours and booking hours appear only when
            // non-empty; parking, wifi and rooms always appear; the last-address row appears only
            // when non-empty.
            if (!TextUtils.isEmpty(StringUtils.safe(business.getBusiness_time()))) {
                BusinessInfoAdapter.BusinessInfo info = new BusinessInfoAdapter.BusinessInfo();
                info.setLeftText(getString(R.string.bussiness_time));
                info.setRightText(StringUtils.safe(business.getBusiness_time()));
                infos.add(info);
            }
            // Example: start 11:00, end 14:00, start 17:00 and end 21:00 give '11:00-14:00
            // 17:00-21:00'. Each separator is added only together with its own value.
            StringBuilder builder1 = new StringBuilder();
            if (!TextUtils.isEmpty(business.getAccept_start_one())) {
                builder1.append(StringUtils.safe(business.getAccept_start_one()));
            }
            if (!TextUtils.isEmpty(business.getAccept_end_one())) {
                builder1.append("-");
                builder1.append(StringUtils.safe(business.getAccept_end_one()));
            }
            if (!TextUtils.isEmpty(business.getAccept_start_two())) {
                builder1.append(" ");
                builder1.append(StringUtils.safe(business.getAccept_start_two()));
            }
            if (!TextUtils.isEmpty(business.getAccept_end_two())) {
                builder1.append("-");
                builder1.append(StringUtils.safe(business.getAccept_end_two()));
            }
            if (!TextUtils.isEmpty(business.getAccept_start_three())) {
                builder1.append(" ");
                builder1.append(StringUtils.safe(business.getAccept_start_three()));
            }
            if (!TextUtils.isEmpty(business.getAccept_end_three())) {
                builder1.append("-");
                builder1.append(StringUtils.safe(business.getAccept_end_three()));
            }
            if (!TextUtils.isEmpty(builder1)) {
                BusinessInfoAdapter.BusinessInfo info = new BusinessInfoAdapter.BusinessInfo();
                info.setLeftText(getString(R.string.bussiness_schedule_time));
                info.setRightText(builder1.toString());
                infos.add(info);
            }
            BusinessInfoAdapter.BusinessInfo info1 = new BusinessInfoAdapter.BusinessInfo();
            info1.setLeftText(getString(R.string.bussiness_have_parking_space));
            // Parking 0 shows the have-not text and any other value shows have; wifi below follows
            // the same rule.
            if (business.getParking() == 0) {
                info1.setRightText(getString(R.string.have_not));
            } else {
                info1.setRightText(getString(R.string.have));
            }
            infos.add(info1);
            BusinessInfoAdapter.BusinessInfo info2 = new BusinessInfoAdapter.BusinessInfo();
            info2.setLeftText(getString(R.string.bussiness_wifi_have));
            if (business.getWifi() == 0) {
                info2.setRightText(getString(R.string.have_not));
            } else {
                info2.setRightText(getString(R.string.have));
            }
            infos.add(info2);
            BusinessInfoAdapter.BusinessInfo info3 = new BusinessInfoAdapter.BusinessInfo();
            info3.setLeftText(getString(R.string.bussiness_rooms));
            // Rooms are keyed on status 1 for the have-not text; any other room status shows have.
            if (business.getRoom_status() == 1) {
                info3.setRightText(getString(R.string.have_not));
            } else {
                info3.setRightText(getString(R.string.have));
            }
            infos.add(info3);
            if (!TextUtils.isEmpty(StringUtils.safe(business.getLast_address()))) {
                BusinessInfoAdapter.BusinessInfo info4 = new BusinessInfoAdapter.BusinessInfo();
                info4.setLeftText(getString(R.string.bussiness_last_hundred_meters));
                info4.setRightText(StringUtils.safe(business.getLast_address()));
                infos.add(info4);
            }
            // A new adapter is built on every call, so the list is replaced rather than appended
            // to.
            BusinessInfoAdapter businessInfoAdapter = new BusinessInfoAdapter(mContext);
            businessInfoAdapter.addAll((Collection) infos);
            listViewInfor.setAdapter(businessInfoAdapter);
            String introductionStr = StringUtils.safe(business.getIntroduce());
            // An empty introduction hides the whole expandable block, including its toggle.
            if (!TextUtils.isEmpty(introductionStr)) {
                layout_bussiness_infor.setVisibility(View.VISIBLE);
                bussiness_tv_shop_info.setText(introductionStr);
            } else {
                layout_bussiness_infor.setVisibility(View.GONE);
            }
            String shop_count = StringUtils.safe(business.getShop_count());
            // The other-shop link shows only for a non-empty count other than the string "0". For
            // example, "3" becomes the see-other-shop label, then 3, then the other-shop label.
            if (!TextUtils.isEmpty(shop_count) && !String.valueOf(0).equals(shop_count)) {
                bussiness_tv_other_shop.setVisibility(View.VISIBLE);
                StringBuilder builder2 = new StringBuilder(getString(R.string.bussiness_see_other_shop));
                builder2.append(shop_count);
                builder2.append(getString(R.string.bussiness_other_shop));
                bussiness_tv_other_shop.setText(builder2);
            } else {
                bussiness_tv_other_shop.setVisibility(View.GONE);
            }
            bussiness_tv_address.setText(StringUtils.safe(business.getAddress()));
            List<BusinessEntity.ShopImagesBean> shop_images = business.getShop_images();
            // A fresh list is built so the viewer gets exactly this business's images, in the
            // order the entity returns them.
            imageUrls = new ArrayList<>();
            for (BusinessEntity.ShopImagesBean bean : shop_images) {
                imageUrls.add(bean.image_url);
            }
            banner.setBannerStyle(1);
            banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Images load only while this activity is on top, so a covered page starts no
                    // Glide loads; a failed load shows the default image.
                    String currentName = ActivityStack.getTopActivityName(mContext);
                    if (ACT_Business.class.getName().equals(currentName)) {
                        Glide.with(context).load(path).error(R.drawable.default_bussiness).into(imageView);
                    }
                }
            });
            banner.setImages(imageUrls);
            banner.setBannerAnimation(Transformer.DepthPage);
            // Autoplay is off, so the 3000 ms delay below has no effect while that setting holds.
            banner.isAutoPlay(false);
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(6);
            banner.start();
            int order_status = business.getStatus();
            // Booking is enabled only for status 3. Any other status shows the cannot-book text
            // and a pressed-style background, and makes the button unclickable.
            if (order_status != 3) {
                btnSubmit.setText(R.string.bussiness_cannot_scheduled);
                btnSubmit.setBackgroundResource(R.drawable.bg_shape_red_pressed_radius_0);
                btnSubmit.setClickable(false);
            } else {
                btnSubmit.setText(R.string.scheduled);
                btnSubmit.setBackgroundResource(R.drawable.bg_btn_red_radius_0_selector);
                btnSubmit.setClickable(true);
            }
            // The dish button shows only when order_dishes equals 1.
            if (business.getOrder_dishes() == 1) {
                btnDishes.setVisibility(View.VISIBLE);
            } else {
                btnDishes.setVisibility(View.GONE);
            }
        }
        // changeState(1001) is called after every reply, whether or not a business was delivered.
        changeState(1001);
    }

    @Override
    public void onScroll(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // There are three bands over the vertical offset t. At or above the top the bar is
        // transparent with white icons; within the banner it fades in; past the banner it is
        // opaque white with dark icons and a bottom line.
        if (t <= 0) {
            rlTitlebar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tvTitle.setTextColor(Color.argb(0, 0, 0, 0));
            home_im_back.setImageResource(R.drawable.ic_arrow_left_white);
            imShare.setImageResource(R.drawable.ic_share_icon);
            vBottomLine.setVisibility(View.GONE);
        } else if (t > 0 && t <= bannerHeight) {
            // Example: bannerHeight 600 and t 150 give 255 * 150 / 600 = 63.75, truncated to 63; t
            // 600 gives 255.
            int alpha = (int) (255.0F * t / bannerHeight);
            rlTitlebar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            tvTitle.setTextColor(Color.argb(alpha, 0, 0, 0));
            // Icons switch at half the banner height. With a height of 600, offsets up to 300 keep
            // the white icons, and beyond that the dark icons and the bottom line appear.
            if (t <= bannerHeight / 2) {
                home_im_back.setImageResource(R.drawable.ic_arrow_left_white);
                imShare.setImageResource(R.drawable.ic_share_icon);
                vBottomLine.setVisibility(View.GONE);
            } else {
                home_im_back.setImageResource(R.drawable.ic_arrow_left);
                imShare.setImageResource(R.drawable.ic_share_red);
                vBottomLine.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached once t passes bannerHeight, and also for any positive t while bannerHeight
            // is 0.
            rlTitlebar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tvTitle.setTextColor(Color.argb(255, 0, 0, 0));
            home_im_back.setImageResource(R.drawable.ic_arrow_left);
            imShare.setImageResource(R.drawable.ic_share_red);
            vBottomLine.setVisibility(View.VISIBLE);
        }
    }

}
