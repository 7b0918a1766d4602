/*
 * Shows one restaurant's detail page. The shop id and an order flag come from the launch extras;
 * the business presenter's onName load is issued at start, on a new intent, on pull refresh, from
 * error-view retries and for error code 1012, and showBusiness fills the banner, tags, prices,
 * bottom buttons, discount-card section and fragment pager. The loaded shop is kept in the
 * business field, which click handlers, the title bar and collect toggling read later. Login state
 * decides which taps open the login screen and whether the evaluation tab is shown.
 */
package com.zendero.user.ui.restaurant;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity.ToolbarPosition;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_Restaurant;
import com.zendero.user.adapter.RestaurantTypeTagAdapter;
import com.zendero.user.bean.BusinessEntity;
import com.zendero.user.bean.CollectionBean;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.bean.ShareEntity;
import com.zendero.user.bean.ShopEntity;
import com.zendero.user.bean.ZszCardInfoEntity;
import com.zendero.user.dialog.DIA_MakePhoneCall;
import com.zendero.user.dialog.ShareDialog;
import com.zendero.user.presenter.IShopPresenter;
import com.zendero.user.presenter.IZszCardInfoPresenter;
import com.zendero.user.callback2.NameCallback;
import com.zendero.user.presenter.impl.BusinessPresenter;
import com.zendero.user.presenter.impl.CollectionPresenter;
import com.zendero.user.presenter.impl.PrivatePhonePresenter;
import com.zendero.user.presenter.impl.ShopPresenter;
import com.zendero.user.presenter.impl.ZszCardInfoPresenter;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.device.ActionDialogs;
import com.zendero.user.device.CallCountDownTimer;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.util.UserPrivilege;
import com.zendero.user.view.BusinessCallback;
import com.zendero.user.view.CollectionCallback;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.ShopCallback;
import com.zendero.user.view.ZszCardInfoCallback;
import com.zendero.user.ui.payment.ACT_PayAmount;
import com.zendero.user.widgets.GuideView;
import com.zendero.user.widgets.PagerSlidingTabStrip;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情页：先通过接口获取商家信息显示，再展示子fragment
 */
public class ACT_Restaurant extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		ShopCallback, ZszCardInfoCallback,
		BusinessCallback, CollectionCallback, GenericItemCallback {

	@Bind(R.id.layout_content)
	View layoutContent;
	@Bind(R.id.guide_layout)
	GuideView guideLayout;
	@Bind(R.id.app_bar)
	AppBarLayout appBar;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.banner)
	Banner banner;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.flowLayoutType)
	TagFlowLayout flowLayoutType;
	@Bind(R.id.tv_average)
	TextView tvAverage;
	@Bind(R.id.tv_discount)
	TextView tvDiscount;
	@Bind(R.id.tv_address)
	TextView tvAddress;
	@Bind(R.id.tv_other_shop)
	TextView tvOtherShop;
	@Bind(R.id.im_title_back)
	ImageView imTitleBack;
	@Bind(R.id.im_title_collection)
	ImageView imTitleCollection;

	@Bind(R.id.ll_zsz)
	LinearLayout mZszLayout;
	@Bind(R.id.ll_open_card)
	LinearLayout mOpenCardLayout;
	@Bind(R.id.ll_card_info)
	LinearLayout mCardInfoLayout;
	@Bind(R.id.tv_description)
	TextView mDescriptionTv;
	@Bind(R.id.tv_card_type)
	TextView mCardType;
	@Bind(R.id.tv_card_name)
	TextView mCardName;
	@Bind(R.id.tv_card_discount)
	TextView mCardDiscount;
	@Bind(R.id.tv_discount_txt)
	TextView mDiscountTxt;
	@Bind(R.id.v_bottom)
	View mBottomView;

	@Bind(R.id.im_title_share)
	ImageView imTitleShare;
	@Bind(R.id.toolbar_tab)
	TabLayout toolbarTab;
	@Bind(R.id.tabstrip)
	PagerSlidingTabStrip tabstrip;
	@Bind(R.id.view_pager)
	ViewPager viewPager;
	@Bind(R.id.tv_hint)
	TextView tvHint;
	@Bind(R.id.layout_bottom)
	View layoutBottom;
	@Bind(R.id.btn_submit)
	TextView btnSubmit;
	@Bind(R.id.ll_bottom_left)
	View bottomLeftLayout;
	@Bind(R.id.btn_check)
	TextView btnCheck;
	@Bind(R.id.btn_dishes)
	View btnDishes;
	@Bind(R.id.btn_order)
	View btnOrder;
	@Bind(R.id.v_vertical_line_left)
	View verticalLineLeft;
	@Bind(R.id.v_vertical_line_right)
	View verticalLineRight;

	/**
	 * Taken from the loaded shop in showBusiness and used by both call paths in callShop; it stays
	 * null until the first shop arrives.
	 */
	private String phoneNumber;
	/**
	 * Current shop, replaced on every showBusiness call, including when that call passes null.
	 * Click handlers, updateTitleBar and onCollectToggled read it later, and several of them check
	 * for null before use.
	 */
	private BusinessEntity business;
	private String shopId;
	private FRA_RestaurantInfor restaurantInfoFragment;
	private FRA_RestaurantEvaluation evaluationFragment;
	/**
	 * Banner image urls, rebuilt from the shop's images on each load. The banner click listener
	 * reads this field at tap time, so it opens the list from the latest load.
	 */
	private ArrayList<String> imageUrls = new ArrayList<>();

	/**
	 * Entry point for loading the shop through onName; it is created in initViewsAndEvents, so
	 * reload paths only work after that method has run.
	 */
	private NameCallback restaurantPresenter;
	/**
	 * Used only on the recall path of the call dialog, where the order id is passed to onList.
	 */
	private PrivatePhonePresenter collectPresenter;
	/**
	 * Sends collect toggles together with the shop's current collect flag.
	 */
	private CollectionPresenter shopCardPresenter;
	private IZszCardInfoPresenter zszCardPresenter;
	private IShopPresenter checkPresenter;
	private ShareDialog shareDialog;
	/**
	 * Rebuilt in showBusiness from the shop's name, id and logo; the share dialog takes whatever
	 * it holds at tap time, so a share before the first load uses the initial empty entity.
	 */
	private ShareEntity shareEntity = new ShareEntity();
	private CallCountDownTimer countDownTimer;
	/**
	 * Read from the launch extras and passed unchanged to the ordering screens; it is separate
	 * from business.order_now, which is set per tap in onClick.
	 */
	private boolean orderNow;
	private DIA_MakePhoneCall phoneDialog;
	/**
	 * Last absolute app bar offset in pixels, 0 until the first offset event.
	 */
	private int verticalOffset;
	/**
	 * 标记刷新状态,用于自动刷新和下拉刷新动画的正确显示
	 */
	private boolean isRefreshing = true;
	/**
	 * Created in initViewsAndEvents; showUserGuide reads and writes the guide flag through it.
	 */
	private PreferenceHelper preferences;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.act_restaurant;
	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected void getBundleExtras(Bundle args) {
		// Both keys are read at creation and again from onNewIntent; a missing boolean reads as
		// false and a missing string as null.
		orderNow = args.getBoolean("DataBooleanBean");
		shopId = args.getString("DataBean");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The extras of the new intent replace shopId before the reload, so the page switches to
		// the newly requested shop.
		getBundleExtras(intent.getExtras());
		restaurantPresenter.onName(shopId,
				AppConstants.ACCESS_TOKEN);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (MyApplication.isLogin) {
			UserPrivilege.refreshUserInfo();
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onLogInStateChanged(String tag) {
		// Only the "DataBean" tag triggers a rebuild; any other string event is ignored.
		if (tag.equals("DataBean")) {
			// Both fragments must already exist. They are only created in showBusiness, so an
			// event that arrives before the first load is ignored.
			if (MyApplication.isLogin && UserPrivilege.getUserRole() != null
					&& restaurantInfoFragment != null) {
				ArrayList<Fragment> fragments = new ArrayList<>();
				UserPrivilege.getUserRole().intValue();
				toolbarTab.setVisibility(View.VISIBLE);
				fragments.add(restaurantInfoFragment);
				fragments.add(evaluationFragment);
				// A new adapter holding both fragments replaces the one showBusiness set, which
				// held only the info fragment when the user was logged out at load time.
				ADA_Restaurant adapter = new ADA_Restaurant(
						getSupportFragmentManager(), fragments);
				viewPager.setAdapter(adapter);
			}
		}
	}

	@Override
	protected View getLoadingTargetView() {
		return layoutContent;
	}

	@Override
	protected void initViewsAndEvents() {
		preferences = new PreferenceHelper(mContext);
		// Tabs and pager are linked both ways: swiping a page selects its tab and tapping a tab
		// moves the pager.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(
				toolbarTab));
		toolbarTab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
		// Each presenter receives this activity twice, as context and as the callback for its
		// results; all of them must exist before the first onName call below.
		restaurantPresenter = new BusinessPresenter(this, this);
		collectPresenter = new PrivatePhonePresenter(this, this);
		shopCardPresenter = new CollectionPresenter(this, this);
		zszCardPresenter = new ZszCardInfoPresenter(this, this);
		checkPresenter = new ShopPresenter(this, this);
		restaurantPresenter.onName(shopId,
				AppConstants.ACCESS_TOKEN);
		// The dialog is built before the timer because the timer is handed the dialog's call
		// button; the timer runs for 6000 ms with 1000 ms ticks.
		phoneDialog = new DIA_MakePhoneCall(mContext);
		countDownTimer = new CallCountDownTimer(6000L, 1000L,
				phoneDialog.getCallButton(), this);
		appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout,
					int verticalOffset) {
				// The incoming offset is 0 when the app bar is fully expanded and negative as it
				// collapses, so the absolute value grows as the page scrolls up.
				verticalOffset = Math.abs(verticalOffset);
				// The field keeps the last offset so that showBusiness and onCollectToggled can
				// redraw the title bar in the current scroll state.
				ACT_Restaurant.this.verticalOffset = verticalOffset;// 需要赋值给全局变量,否则收藏店铺后状态不对
				updateTitleBar(verticalOffset);
				Logger.e("verticalOffset =" + verticalOffset
						+ " banner.getHeight()" + banner.getHeight());
			}
		});
		banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				// The position from the banner indexes into imageUrls as read at tap time.
				ActivityNavigator.openShowImage(mContext, imageUrls,
						position);
			}
		});
	}

	private void showUserGuide() {
		Logger.e("location[0]=" + "showMaterialIntro");
		// The guide stays visible on each load until its button is tapped once; that tap stores
		// true under "user_guide_book", and later loads then hide it.
		if (!preferences.getBoolean("user_guide_book")) {
			guideLayout.setLayoutResource(R.layout.dia_user_guide_book);
			guideLayout.setVisibility(View.VISIBLE);
		} else {
			guideLayout.setVisibility(View.GONE);
		}
		guideLayout.setOnButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				preferences.putBoolean("user_guide_book", true);
				guideLayout.setVisibility(View.GONE);
			}
		});
	}

	@Override
	protected boolean isFullScreen() {
		return false;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return true;
	}

	@Override
	protected ToolbarPosition getOverridePendingTransitionMode() {
		return ToolbarPosition.RIGHT;
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onReceiveOrder(NotifyEntity entity) {
		// The notification only appears when this activity class is on top of the stack, so a copy
		// of this page in the background does not show it.
		if (ActivityStack.getTopActivityClass(mContext).equals(
				ACT_Restaurant.class.getName())) {
			// 显示提示框
			ActionDialogs.showNotification(mContext, entity);
		}
	}

	/**
	 * Fades the toolbar and title from transparent to opaque while the offset runs over the
	 * banner's height, and swaps gray icons for white ones past half that height. Example: with a
	 * 600 px banner and offset 150, alpha is (int)(255 * 150 / 600.0) = 63 and, as 150 <= 300,
	 * gray icons are used; at offset 450, alpha is 191 and white icons are used. A null shop
	 * counts as not collected.
	 */
	private void updateTitleBar(int verticalOffset) {
		// Only the collection icon is set in this branch and in the last one; the back and share
		// icons keep the images the middle branch last set.
		if (verticalOffset <= 0) {
			toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
			tvTitle.setTextColor(Color.argb(0, 0, 0, 0));
			if (business != null && business.getShop_collect() == 1) {
				imTitleCollection
						.setImageResource(R.drawable.ic_restaurant_collected_gray);
			} else {
				imTitleCollection
						.setImageResource(R.drawable.ic_restaurant_collect_gray);
			}
		} else if (verticalOffset > 0 && verticalOffset <= banner.getHeight()) {
			float height = banner.getHeight();
			// The int product 255 * verticalOffset is divided by a float height, so the fraction
			// survives until the cast truncates it.
			int alpha = (int) (255 * verticalOffset / height);
			toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
			tvTitle.setTextColor(Color.argb(alpha, 0, 0, 0));
			if (verticalOffset <= banner.getHeight() / 2) {
				if (business != null && business.getShop_collect() == 1) {
					imTitleCollection
							.setImageResource(R.drawable.ic_restaurant_collected_gray);
				} else {
					imTitleCollection
							.setImageResource(R.drawable.ic_restaurant_collect_gray);
				}
				imTitleBack.setImageResource(R.drawable.ic_restaurant_arrow);
				imTitleShare
						.setImageResource(R.drawable.ic_restaurant_share_gray);
			} else {
				if (business != null && business.getShop_collect() == 1) {
					imTitleCollection
							.setImageResource(R.drawable.ic_restaurant_collected_white);
				} else {
					imTitleCollection
							.setImageResource(R.drawable.ic_restaurant_collect_white);
				}
				imTitleBack
						.setImageResource(R.drawable.ic_restaurant_arrow_white);
				imTitleShare
						.setImageResource(R.drawable.ic_restaurant_share_white);
			}
		} else {
			// Offsets beyond the banner height clamp the toolbar and title to full opacity.
			toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
			tvTitle.setTextColor(Color.argb(255, 0, 0, 0));
			if (business != null && business.getShop_collect() == 1) {
				imTitleCollection
						.setImageResource(R.drawable.ic_restaurant_collected_white);
			} else {
				imTitleCollection
						.setImageResource(R.drawable.ic_restaurant_collect_white);
			}
		}
	}

	@Override
	protected void handleErrorCode(int error_code, Bundle b) {
		switch (error_code) {
		// Code 1012 reloads the same shop; the null check skips the reload while the presenter has
		// not been created yet.
		case 1012:
			if (restaurantPresenter != null) {
				restaurantPresenter.onName(shopId,
						AppConstants.ACCESS_TOKEN);
			}
			break;
		}
	}

	@OnClick({ R.id.im_title_back, R.id.im_title_collection,
			R.id.im_title_share, R.id.tv_phone, R.id.tv_address,
			R.id.btn_submit, R.id.btn_order, R.id.btn_dishes, R.id.btn_check,
			R.id.tv_other_shop, R.id.tv_error_report, R.id.ll_open_card })
	public void onClick(View view) {
		// Taps on back, phone, address, other shop and open card work without login; every other
		// handled control sends a logged-out user to the login screen instead.
		switch (view.getId()) {
		case R.id.im_title_back:
			finish();
			break;
		case R.id.tv_phone:
			callShop(business);
			break;
		case R.id.im_title_collection:
			if (MyApplication.isLogin) {
				if (business != null) {
					// The current collect flag is sent with the shop id; the local flag itself is
					// flipped only in onCollectToggled.
					shopCardPresenter.onCollection(new CollectionBean(shopId, business
							.getShop_collect()));
				}
			} else {
				ActivityNavigator.openLogin(mContext);
			}
			break;
		case R.id.btn_submit:
		case R.id.btn_order:
			if (MyApplication.isLogin) {
				if (business != null) {
					// btn_submit and btn_order share this path; order_now becomes true only for
					// btn_order, while the launch flag orderNow is passed separately in a
					// one-element array.
					business.order_now = view.getId() == R.id.btn_order;
					ActivityNavigator.openChoseType(mContext, shopId,
							business, new boolean[]{orderNow});
				}
			} else {
				ActivityNavigator.openLogin(mContext);
			}
			break;
		case R.id.btn_dishes:
			if (MyApplication.isLogin) {
				ActivityNavigator.openBusinessFlagNoop(mContext, shopId,
						business, orderNow);
			} else {
				ActivityNavigator.openLogin(mContext);
			}
			break;
		case R.id.im_title_share:
			if (MyApplication.isLogin) {
				// The dialog reference is kept so onRequestPermissionsResult can resume a QQ share
				// once storage permission is granted.
				shareDialog = new ShareDialog(this).setTitle(
						getResources().getString(R.string.share_shop_note))
						.setShareEntity(shareEntity).show();
			} else {
				ActivityNavigator.openLogin(mContext);
			}
			break;
		case R.id.btn_check:
			if (MyApplication.isLogin) {
				checkPresenter.loadShop(shopId);
			} else {
				ActivityNavigator.openLogin(mContext);
			}
			break;
		case R.id.tv_error_report:
			if (MyApplication.isLogin) {
				Bundle bundle = new Bundle();
				bundle.putString("shop.id", shopId);
				launchActivity(ACT_ErrorReport.class, bundle);
			} else {
				ActivityNavigator.openLogin(mContext);
			}
			break;
		case R.id.tv_address:
			ActivityNavigator.openNavigation(mContext, business);
			break;
		case R.id.ll_open_card:
			ActivityNavigator.openWebView(mContext, "折上折卡", ApiUrls.discountUrl);
			break;
		case R.id.tv_other_shop:// 其他分店
			ActivityNavigator.openSimilarRestaurant(mContext,shopId);
			break;

		default:
			break;
		}
	}

	@Override
	public void showShopLoadError(ApiError error) {
		// A null error leaves the screen unchanged; otherwise the error view's retry reloads the
		// shop.
		if (error != null) {
			toggleShowError(true, error.getMessage(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					restaurantPresenter.onName(
							shopId,
							AppConstants.ACCESS_TOKEN);
				}
			});
		}
	}

	/**
	 * 显示加载错误无网络错误视图
	 */
	@Override
	public void showError(String message) {
		// This and showNetError both ignore the message and show the network error view, whose
		// retry reloads the shop.
		toggleNetworkError(true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				restaurantPresenter.onName(shopId,
						AppConstants.ACCESS_TOKEN);
			}
		});
	}

	@Override
	public void showNetError(String message) {
		toggleNetworkError(true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				restaurantPresenter.onName(shopId,
						AppConstants.ACCESS_TOKEN);
			}
		});
	}

	@Override
	public void onRefresh() {
		// Clearing the flag makes showBusiness skip its fade-in for pull-refresh results; nothing
		// in this class sets it back to true.
		isRefreshing = false;
		restaurantPresenter.onName(shopId, AppConstants.ACCESS_TOKEN);
	}

	private void callShop(BusinessEntity business) {
        // A phone tap before a shop has been loaded does nothing.
        if (business == null) {
            return;
        }
        if (MyApplication.isLogin && !TextUtils.isEmpty(business.getOrder_id())) {
            //用户登录且有订单时才使用虚拟电话
            showCallDialog(phoneNumber, business.getOrder_id());
        } else {
            // Both call paths use phoneNumber from the last showBusiness.
            ActionDialogs.callRestaurant(mContext, phoneNumber);
        }
    }

    private void showCallDialog(final String phone, final String orderid) {
        // The countdown starts as the dialog opens. On tap, if the call button's text equals the
        // recall string, the order id goes to the phone presenter's onList; otherwise the number
        // is dialled and the timer's onFinish is called directly. Either way the dialog is
        // dismissed.
        countDownTimer.start();
        phoneDialog.setCallListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (phoneDialog.getCallButton().getText().equals(mContext.getString(R.string.recall))) {
                    collectPresenter.onList(orderid);
                } else {
                    ActionDialogs.dialPhone(mContext, phone);
                    countDownTimer.onFinish();
                }
                phoneDialog.prepareDialog().dismiss();
            }
        }).prepareDialog().show();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results to the share SDK so that share flows started from the share
		// dialog receive their outcome.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request 105 whose first permission is WRITE_EXTERNAL_STORAGE is handled: a grant
		// retries the QQ share on the kept dialog, and a denial or empty result shows the
		// permission-denied dialog.
		if (requestCode == 105) {
			if (permissions.length > 0){
				if (permissions[0]
						.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					if (grantResults.length > 0
							&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						if (shareDialog != null) {
							shareDialog.shareTo(com.umeng.socialize.bean.SHARE_MEDIA.QQ);
						}
					} else {
						PermissionHelper2 permissionHelper = new PermissionHelper2(
								mContext);
						permissionHelper.showPermissionDeniedDialog(mContext);
					}
				}
			}
		}
	}

	private void updateCollectIcon(BusinessEntity business) {
		if (business != null) {
			if (business.getShop_collect() == 1) {
				imTitleCollection
						.setImageResource(R.drawable.ic_restaurant_collected_gray);
			} else {
				imTitleCollection
						.setImageResource(R.drawable.ic_restaurant_collect_gray);
			}
		}
	}

	// ************************************************ 加载商家********************************************************//
	@Override
	public void showBusiness(BusinessEntity business) {
		AlphaAnimation animation1 = new AlphaAnimation(0.9f, 0.0f);
		animation1.setDuration(1000);
		layoutBottom.setVisibility(View.VISIBLE);
		// Only the first load and loads not triggered by pull refresh fade the bottom bar and
		// banner from 0.3 to 0.9 opacity over 800 ms, both sharing one animation instance.
		if (isRefreshing) {
			AlphaAnimation animation = new AlphaAnimation(0.3f, 0.9f);
			animation.setDuration(800);
			layoutBottom.startAnimation(animation);
			banner.startAnimation(animation);
		}
		showUserGuide();
		// The field is set before updateTitleBar runs so the collection icon matches the new shop;
		// a null shop is stored too and leaves the rest of the page as it was.
		this.business = business;
		if (business != null) {
			phoneNumber = business.getShop_phone();
			updateTitleBar(verticalOffset);
			tvName.setText(StringUtils.nullToEmpty(business.getName()));
			tvTitle.setText(StringUtils.nullToEmpty(business.getName()));

			// Dish styles come first, then repast styles, in one tag list; either source list may
			// be empty.
			List<String> dishStyles = new ArrayList<>();
			if (ListUtils.isNotEmpty(business.getDish_styles_list())) {
				for (String dishStyle : business.getDish_styles_list()) {
					dishStyles.add(dishStyle);
				}
			}
			if (ListUtils.isNotEmpty(business.getRepast_styles_list())) {
				for (String repaststyle : business.getRepast_styles_list()) {
					dishStyles.add(repaststyle);
				}
			}

			// 设置标签
			RestaurantTypeTagAdapter typeTagAdapter = new RestaurantTypeTagAdapter(
					mContext, dishStyles);
			flowLayoutType.setAdapter(typeTagAdapter);

			// 设置商家人均消费
			String hint = getString(R.string.average_spend);
			StringBuilder builder = new StringBuilder();
			builder.append(hint).append(getString(R.string.RMB_symbol))
					.append(StringUtils.nullToEmpty(business.getAverage_spend()));
			// The hint is appended first, so start is 0: with a 4-character hint, a 1-character
			// currency symbol and an amount "88", characters 0 to 4 get the gray style and 4 to 7
			// the red one.
			int start = builder.indexOf(hint);
			SpannableString spannableString = new SpannableString(builder);
			spannableString.setSpan(new TextAppearanceSpan(mContext,
					R.style.style_tv_gray), 0, hint.length() + start,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new TextAppearanceSpan(mContext,
					R.style.style_tv_red), hint.length() + start,
					builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvAverage.setText(spannableString);

			// 商户折上折信息
			String bMin = business.getDiscount();
			// An empty or null discount hides the discount label.
			if (!TextUtils.isEmpty(bMin)) {
				tvDiscount.setVisibility(View.VISIBLE);
				tvDiscount.setText(bMin);
			} else {
				tvDiscount.setVisibility(View.GONE);
			}

			String business_count = StringUtils.nullToEmpty(business.getShop_count());
			// An empty count or "0" hides the other-shops link; a count of "3" shows the see-other
			// text, then 3, then the other-shop text.
			if (!TextUtils.isEmpty(business_count)
					&& !String.valueOf(0).equals(business_count)) {
				tvOtherShop.setVisibility(View.VISIBLE);
				StringBuilder orgChildCount = new StringBuilder(getString(R.string.bussiness_see_other_shop))
						.append(business_count)
						.append(getString(R.string.bussiness_other_shop));
				tvOtherShop.setText(orgChildCount);
			} else {
				tvOtherShop.setVisibility(View.GONE);
			}

			tvAddress.setText(StringUtils.nullToEmpty(business.getAddress()));
			List<BusinessEntity.ShopImagesBean> images = business.getShop_images();
			// A fresh list replaces the old urls rather than appending, so reloads do not
			// duplicate banner images.
			imageUrls = new ArrayList<>();
			for (BusinessEntity.ShopImagesBean image : images) {
				imageUrls.add(image.image_url);
			}

			// Autoplay is off, so the 3000 ms delay only matters if autoplay is turned on; start
			// applies the settings above.
			banner.setBannerStyle(1);
			banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
				@Override
				public void displayImage(Context context, Object path,
                                               ImageView imageView) {
					Glide.with(context)
							.load(path)
							.error(R.drawable.default_bussiness)
							.placeholder(R.drawable.default_bussiness)
							.animate(android.R.anim.fade_in)
							.into(imageView);
				}
			});

			banner.setImages(imageUrls);
			banner.setBannerAnimation(Transformer.DepthPage);
			banner.isAutoPlay(false);
			banner.setDelayTime(3000);
			banner.setIndicatorGravity(6);
			banner.start();

			// This sets the dishes button from the order-dishes flag; with status 3, a type
			// containing "1" can still turn it on below.
			if (business.getOrder_dishes() == 1) {
				btnDishes.setVisibility(View.VISIBLE);
			} else {
				btnDishes.setVisibility(View.GONE);
			}

			String type = business.getBusiness_type();
			int scheduled_status = business.getStatus();
			// Any status other than 3 shows a disabled submit button and hides the left button
			// group without consulting the type string.
			if (scheduled_status != 3) {
				btnSubmit.setVisibility(View.VISIBLE);
				btnSubmit.setText(R.string.bussiness_cannot_scheduled);
				btnSubmit.setBackgroundResource(R.drawable.bg_shape_red_pressed_radius_0);
				btnSubmit.setClickable(false);
				bottomLeftLayout.setVisibility(View.GONE);
			} else {
				if (!TextUtils.isEmpty(type)) {
					// These are substring checks, so a type of "0,1,2" turns on all three groups,
					// while an empty type hides the left group.
					if (type.contains("0")) {// 预定的预点菜
						btnSubmit.setVisibility(View.VISIBLE);
						btnSubmit.setText(R.string.scheduled);
						btnSubmit
								.setBackgroundResource(R.drawable.bg_btn_red_radius_0_selector);
						btnSubmit.setClickable(true);
						btnOrder.setVisibility(View.VISIBLE);
					}
					if (type.contains("1")) {// 线上点菜
						btnDishes.setVisibility(View.VISIBLE);
					}
					if (type.contains("2")) {// 查看菜单
						btnCheck.setVisibility(android.view.View.VISIBLE);
					}

					// Only a single-value type "1" or "2" gives the dishes and check buttons the
					// red background.
					if (type.equals("1") || type.equals("2")) {
						btnDishes
								.setBackgroundResource(R.drawable.bg_btn_red_radius_0_selector);
						btnCheck.setBackgroundResource(R.drawable.bg_btn_red_radius_0_selector);
					}

				} else {
					bottomLeftLayout.setVisibility(android.view.View.GONE);
				}

				if (!TextUtils.isEmpty(type)) {
					// "0,1,2" shows both separators, a type without commas shows none, and any
					// other comma list such as "0,1" shows only the left one.
					if (type.equals("0,1,2")) {
						verticalLineLeft.setVisibility(android.view.View.VISIBLE);
						verticalLineRight.setVisibility(android.view.View.VISIBLE);
					} else if (!type.contains(",")) {
						verticalLineLeft.setVisibility(android.view.View.GONE);
						verticalLineRight.setVisibility(android.view.View.GONE);
					} else {
						verticalLineLeft.setVisibility(android.view.View.VISIBLE);
						verticalLineRight
								.setVisibility(android.view.View.GONE);
					}
				}
			}

			// Both fragments are rebuilt on every load; the pager gets both only for a logged-in
			// user with a role, otherwise just the info fragment with the tab bar hidden.
			restaurantInfoFragment = FRA_RestaurantInfor.newInstance(business);
			evaluationFragment = FRA_RestaurantEvaluation
					.newInstance(business);
			ArrayList<Fragment> fragments = new ArrayList<>();
			if (MyApplication.isLogin && UserPrivilege.getUserRole() != null) {
				UserPrivilege.getUserRole().intValue();
				fragments.add(restaurantInfoFragment);
				fragments.add(evaluationFragment);
				toolbarTab.setVisibility(View.VISIBLE);
			} else {
				fragments.add(restaurantInfoFragment);
				toolbarTab.setVisibility(View.GONE);
			}
			ADA_Restaurant adapter = new ADA_Restaurant(
					getSupportFragmentManager(), fragments);
			viewPager.setAdapter(adapter);
			shareEntity = new ShareEntity();
			shareEntity.title = business.getName();
			// The share link is the referral url with the shop id appended, and the recommendation
			// text is prefixed to the shop name.
			shareEntity.webUrl = ApiUrls.referralUrl
					+ business.getId();
			shareEntity.imageUrl = business.getLogo();
			shareEntity.description = mContext.getResources().getString(
					R.string.recommend_shop)
					+ business.getName();
			shareEntity.shareDescription = mContext.getResources().getString(
					R.string.recommend_shop)
					+ business.getName();

			// 加载折上折信息
			if (!TextUtils.isEmpty(business.getIs_zsz())) {
				// is_zsz "0" shows the card section and any other non-empty value hides it; an
				// empty value leaves the section as it was.
				if ((business.getIs_zsz()).equals("0")) {
					mZszLayout.setVisibility(View.VISIBLE);
					if (UserPrivilege.hasZsz()) {
						if (UserPrivilege.isZszType()) {
							/*
							 * 如果是VIP商户则显示，普通商户不显示
							 */
							if (TextUtils.isEmpty(business.getIs_vip())
									|| (business.getIs_vip()).equals("0")) {
								// 不显示任何卡折信息
								mZszLayout.setVisibility(View.GONE);
								// Returning here ends showBusiness before loadZszCardInfo, so for
								// this account type a shop with empty or "0" is_vip never requests
								// card info.
								return;
							} else {
								// 显示VIP会员卡信息
								mOpenCardLayout.setVisibility(View.GONE);
								mCardInfoLayout.setVisibility(View.VISIBLE);
								mCardName.setVisibility(View.GONE);
								mDescriptionTv.setVisibility(View.GONE);
								mBottomView.setVisibility(View.VISIBLE);
							}
						} else {
							// 其他账号查看，显示商户卡信息
							mOpenCardLayout.setVisibility(View.GONE);
							mCardInfoLayout.setVisibility(View.VISIBLE);
						}
						// The card request is made only for accounts where hasZsz holds; others
						// see the open-card layout instead.
						zszCardPresenter.loadZszCardInfo();
					} else {
						// 未登录或非折上折账号，显示开通折上折布局
						mOpenCardLayout.setVisibility(View.VISIBLE);
						mCardInfoLayout.setVisibility(View.GONE);
					}
				} else {
					mZszLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void showItem(Object o) {
		handleItem((String) o);
	}

	public void handleItem(String item) {
	}

	@Override
	public void onCollectToggled(CollectionBean bean) {
		// The local flag flips after the toast: 0 shows the collect hint and becomes 1, any other
		// value shows the cancel hint and becomes 0, and the title bar is redrawn at the stored
		// offset.
		int collect = business.getShop_collect();
		String title = collect == 0 ? getString(R.string.collect_hint)
				: getString(R.string.collect_cancel_hint);
		ToastUtil.show(mContext, title, false);
        business.setShop_collect(collect==0?1:0);
		updateTitleBar(verticalOffset);
	}

	@Override
	public void showZszCardInfo(ZszCardInfoEntity entity) {
		// A null entity or card type leaves the section unchanged. For the VIP-type account a
		// discount below 10 becomes cashback (10 - d) * 10, so 9.5 shows "5.0%返现"; a discount of
		// 10 or more leaves the texts as they were.
		if (entity != null) {
			ZszCardInfoEntity.CardType cardType = entity.getCard_type();
			if (cardType != null) {
				mZszLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ActivityNavigator.openWebView(mContext, "折上折卡", ApiUrls.discountUrl);
					}
				});
				if (UserPrivilege.isZszType()) {
					mCardType.setText("VIP会员服务卡");
					Double discountDouble = cardType.getDiscount();
					if (discountDouble < 10) {
						double cashback = (10 - discountDouble) * 10;
						mCardDiscount.setText("");
						mDiscountTxt.setText(cashback + "%返现");
					}
				} else {
					// Other accounts show the card name when it is present and the raw discount
					// value.
					if (!TextUtils.isEmpty(cardType.getName())) {
						mCardName.setText(cardType.getName());
					}
					mCardDiscount.setText(String.valueOf(cardType.getDiscount()));
				}
				
			}
		}
	}

	@Override
	public void showShop(ShopEntity shopEntity) {
		// Opens ACT_PayAmount with the received shop and the from-qrcode flag set to true.
		Intent intent1 = new Intent(this, ACT_PayAmount.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("shop_entity_key", shopEntity);
		bundle.putBoolean("is_from_qrcode_key", true);
		intent1.putExtras(bundle);
		startActivity(intent1);
	}

}
