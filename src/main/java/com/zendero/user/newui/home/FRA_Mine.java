package com.zendero.user.newui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.R;
import com.zendero.user.bean.UserFlag;
import com.zendero.user.presenter.FlagPresenter;
import com.zendero.user.presenter.CompanyPresenter;
import com.zendero.user.presenter.MealPresenter;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.dialog.DIA_TakeMealCode;
import com.zendero.user.presenter.impl.StickyHeaderPresenter;
import com.zendero.user.presenter.impl.UserFlagPresenter;
import com.zendero.user.presenter.impl.IdListPresenter;
import com.zendero.user.view.ToastView;
import com.zendero.user.view.UserFlagView;
import com.zendero.user.view.IdListView;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.newui.order.ACT_MyOrder;
import com.zendero.user.newui.order.ACT_MyShopOrder;
import com.zendero.user.newui.set.ACT_CouponList;
import com.zendero.user.newui.set.ACT_MealCardList;
import com.zendero.user.newui.set.ACT_PersonAccountRecharge;
import com.zendero.user.newui.set.ACT_Set;
import com.zendero.user.ui.department.ACT_DepartmentCardList;
import com.zendero.user.ui.message.ACT_MessageList;
import com.zendero.user.ui.wallet.ACT_MealSupplement;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.widgets.StickyHeaderListView.GildeImageView.CircleCropTransform;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class FRA_Mine extends BaseFragment implements View.OnClickListener, ToastView, UserFlagView, IdListView {

    @Bind(R.id.tv_setting)
    ImageView tvSetting;
    @Bind(R.id.mine_tv_name)
    TextView mineTvName;
    @Bind(R.id.mine_tv_company)
    TextView mineTvCompany;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @Bind(R.id.iv_msg_unread)
    ImageView ivMsgUnread;
    @Bind(R.id.ll_meal_subsidy)
    LinearLayout llMealSubsidy;
    @Bind(R.id.ll_privacy_policy)
    LinearLayout llPrivacyPolicy;
    @Bind(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    @Bind(R.id.ll_msg)
    LinearLayout llMsg;
    @Bind(R.id.ll_dept_subsidy)
    LinearLayout llDeptSubsidy;
    @Bind(R.id.item_layout_content)
    AutoLinearLayout llContent;
    @Bind(R.id.ll_shop_order)
    LinearLayout llShopOrder;
    @Bind(R.id.ll_meal_card_manage)
    LinearLayout llMealCardManage;
    @Bind(R.id.ll_online_order)
    LinearLayout llOnlineOrder;
    @Bind(R.id.ll_person_account)
    LinearLayout llPersonAccount;
    @Bind(R.id.ll_coupon)
    LinearLayout llCoupon;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    private PreferenceHelper helper;
    private String unreadCount;

    private String avatarUrl;

    private CompanyPresenter companyPresenter;

    private FlagPresenter flagPresenter;

    private MealPresenter mealPresenter;

    private Boolean mealSupplementBlocked = false, personAccountBlocked = false,
            cardApplyBlocked = false, cardRechargeBlocked = false;

    private String dcuNum;

    private NewUserEntity userEntity;

    @Override
    protected void onFirstUserVisible() {
        refreshData();
    }

    private void refreshData() {
        loadAvatar();
        if (userEntity != null && !TextUtils.isEmpty(userEntity.getCompany_id())
                && companyPresenter != null) {
            companyPresenter.onTextCopied(userEntity.getCompany_id());
        }
    }

    @Override
    protected void onUserVisible() {
        refreshData();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return llContent;
    }

    @Override
    protected void initViews() {
        setImmersiveMode(true);
        // 设置状态栏高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(llTop.getLayoutParams());
        params.setMargins(0, DisplayUtil.getStatusBarHeight(getActivity()), 0, 0);
        llTop.setLayoutParams(params);

        userEntity = ACT_Login.getLocalUserEntity();
        if (userEntity != null) {
            mineTvName.setText(userEntity.getActualName());
            mineTvCompany.setText(userEntity.getCompanyname());
            companyPresenter = new IdListPresenter(getActivity(), this);
            if (!TextUtils.isEmpty(userEntity.getCompany_id())) {
                companyPresenter.onTextCopied(userEntity.getCompany_id());
            } else {//如果company_id为空
                llMealSubsidy.setVisibility(View.GONE);
                llCoupon.setVisibility(View.GONE);
            }
        }

        flagPresenter = new StickyHeaderPresenter(getActivity(), this);
        mealPresenter = new UserFlagPresenter(getActivity(), this);
        mealPresenter.onFailure();

        //从传递过来的Bundle中得到未读消息数
        Bundle arguments = getArguments();
        if (arguments != null) {
            unreadCount = arguments.getString("DataBean");
            if (unreadCount != null) {
                if ("0".equals(unreadCount)) {
                    ivMsgUnread.setVisibility(View.GONE);
                } else {
                    int msgCount = Integer.parseInt(unreadCount);
                    if (msgCount >= 1) {
                        ivMsgUnread.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        helper = new PreferenceHelper(getActivity());

        tvSetting.setOnClickListener(this);
        llMsg.setOnClickListener(this);
        llShopOrder.setOnClickListener(this);
        llOnlineOrder.setOnClickListener(this);
        llMealSubsidy.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        llUserAgreement.setOnClickListener(this);
        llDeptSubsidy.setOnClickListener(this);
        llPersonAccount.setOnClickListener(this);
        ivUserIcon.setOnClickListener(this);
        llCoupon.setOnClickListener(this);
        llTop.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        llMealCardManage.setOnClickListener(this);

        loadAvatar();
    }

    /**
     * 接收订阅的推送未读消息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveUnreadMsg(String count) {
        Logger.e("接收到消息推送未读消息数：" + count);
        if ("0".equals(count)) {
            ivMsgUnread.setVisibility(View.GONE);
        } else {
            if (Integer.parseInt(count) >= 1) {
                ivMsgUnread.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadAvatar() {
        if (ACT_Login.getLocalUserEntity() != null) {
            avatarUrl = ApiClient.getDefaultInstance().getBaseUrl() + ACT_Login.getLocalUserEntity().getAvatar();
            Glide.with(this).load(avatarUrl)
                    .placeholder(R.drawable.ic_user_default)
                    .error(R.drawable.ic_user_default)
                    .transform(new CircleCropTransform(context))
                    .dontAnimate()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                            ivUserIcon.setImageDrawable(resource);
                        }
                    });
        } else {
            ToastUtil.show(getActivity(), "登录信息为空，请重新登录", false);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_new_mine;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    public void refresh() {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 用户头像
            case R.id.iv_user_icon:
                ActivityNavigator.openAccountInfo(context);
                break;
            // 设置
            case R.id.tv_setting:
                goToActivity(ACT_Set.class);
                break;
            // 消息
            case R.id.ll_msg:
                goToActivity(ACT_MessageList.class);
                break;
            // 二维码
            case R.id.tv_code:
                DIA_TakeMealCode.showWithRemark(getActivity(), getResources().getString(R.string.my_code),
                        getResources().getString(R.string.set_code_remark), dcuNum, null);
                break;
            // 商城订单
            case R.id.ll_shop_order:
                goToActivity(ACT_MyShopOrder.class);
                break;
            // 线上订单
            case R.id.ll_online_order:
                goToActivity(ACT_MyOrder.class);
                break;
            // 个人账户
            case R.id.ll_person_account:
                if (!personAccountBlocked) {
                    goToActivity(ACT_PersonAccountRecharge.class);
                } else {
                    ToastUtil.show(getActivity(), "不支持个人账户", false);
                }
                break;
            // 餐卡管理
            case R.id.ll_meal_card_manage:
                goToActivity(ACT_MealCardList.class);
                break;
            // 餐补账户
            case R.id.ll_meal_subsidy:
                if (!mealSupplementBlocked) {
                    goToActivity(ACT_MealSupplement.class);
                } else {
                    ToastUtil.show(getActivity(), "不支持餐补账户", false);
                }
                break;
            // 优惠券
            case R.id.ll_coupon:
                goToActivity(ACT_CouponList.class);
                break;
            // 部门卡账户
            case R.id.ll_dept_subsidy:
                if (!cardRechargeBlocked) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCanntApplyCard", cardApplyBlocked);
                    bundle.putBoolean("isCanntRechargeCard", cardRechargeBlocked);
                    goToActivity(ACT_DepartmentCardList.class, bundle);
                } else {
                    ToastUtil.show(getActivity(), "不支持部门卡账户", false);
                }
                break;
            // 隐私政策
            case R.id.ll_privacy_policy:
                goToActivity(ACT_PrivacyPolicy.class);
                break;
            // 用户协议
            case R.id.ll_user_agreement:
                goToActivity(ACT_UserAgreement.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(getActivity(), msg, false);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showNotice(String msg) {
        ToastUtil.show(getActivity(), msg, false);
    }

    @Override
    public void onLoadFailed(ApiError error) {
    }

    @Override
    public void showIds(List<Integer> flagIds) {
        mealSupplementBlocked = false;
        cardApplyBlocked = false;
        cardRechargeBlocked = false;
        personAccountBlocked = false;
        if (ListUtils.isEmpty(flagIds) || flagIds.size() == 1 && flagIds.get(0) == 5) {
            mealSupplementBlocked = true;
            cardApplyBlocked = true;
            cardRechargeBlocked = true;
            personAccountBlocked = true;
        }
        if (flagIds != null) {
            if (!flagIds.contains(1)) {
                mealSupplementBlocked = true;
            }
            if (!flagIds.contains(6)) {
                personAccountBlocked = true;
            }
            if (!flagIds.contains(3) && !flagIds.contains(4)) {
                cardApplyBlocked = true;
                if (!flagIds.contains(2)) {
                    cardRechargeBlocked = true;
                }
            }
        }
    }

    @Override
    public void showUserFlag(UserFlag flag) {
        if (flag != null) {
            dcuNum = flag.getDcu_num();

            flagPresenter.onTextReceived(dcuNum);
        }
    }
}
