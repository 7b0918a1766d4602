package com.zendero.user.newui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FRA_Mine$$ViewBinder<T extends FRA_Mine> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvSetting = finder.castView((View) finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'"), R.id.tv_setting, "field 'tvSetting'");
        target.mineTvName = finder.castView((View) finder.findRequiredView(source, R.id.mine_tv_name, "field 'mineTvName'"), R.id.mine_tv_name, "field 'mineTvName'");
        target.mineTvCompany = finder.castView((View) finder.findRequiredView(source, R.id.mine_tv_company, "field 'mineTvCompany'"), R.id.mine_tv_company, "field 'mineTvCompany'");
        target.tvCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
        target.ivUserIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'"), R.id.iv_user_icon, "field 'ivUserIcon'");
        target.ivMsgUnread = finder.castView((View) finder.findRequiredView(source, R.id.iv_msg_unread, "field 'ivMsgUnread'"), R.id.iv_msg_unread, "field 'ivMsgUnread'");
        target.llMealSubsidy = finder.castView((View) finder.findRequiredView(source, R.id.ll_meal_subsidy, "field 'llMealSubsidy'"), R.id.ll_meal_subsidy, "field 'llMealSubsidy'");
        target.llPrivacyPolicy = finder.castView((View) finder.findRequiredView(source, R.id.ll_privacy_policy, "field 'llPrivacyPolicy'"), R.id.ll_privacy_policy, "field 'llPrivacyPolicy'");
        target.llUserAgreement = finder.castView((View) finder.findRequiredView(source, R.id.ll_user_agreement, "field 'llUserAgreement'"), R.id.ll_user_agreement, "field 'llUserAgreement'");
        target.llMsg = finder.castView((View) finder.findRequiredView(source, R.id.ll_msg, "field 'llMsg'"), R.id.ll_msg, "field 'llMsg'");
        target.llDeptSubsidy = finder.castView((View) finder.findRequiredView(source, R.id.ll_dept_subsidy, "field 'llDeptSubsidy'"), R.id.ll_dept_subsidy, "field 'llDeptSubsidy'");
        target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.item_layout_content, "field 'llContent'"), R.id.item_layout_content, "field 'llContent'");
        target.llShopOrder = finder.castView((View) finder.findRequiredView(source, R.id.ll_shop_order, "field 'llShopOrder'"), R.id.ll_shop_order, "field 'llShopOrder'");
        target.llMealCardManage = finder.castView((View) finder.findRequiredView(source, R.id.ll_meal_card_manage, "field 'llMealCardManage'"), R.id.ll_meal_card_manage, "field 'llMealCardManage'");
        target.llOnlineOrder = finder.castView((View) finder.findRequiredView(source, R.id.ll_online_order, "field 'llOnlineOrder'"), R.id.ll_online_order, "field 'llOnlineOrder'");
        target.llPersonAccount = finder.castView((View) finder.findRequiredView(source, R.id.ll_person_account, "field 'llPersonAccount'"), R.id.ll_person_account, "field 'llPersonAccount'");
        target.llCoupon = finder.castView((View) finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'"), R.id.ll_coupon, "field 'llCoupon'");
        target.llTop = finder.castView((View) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
    }

    @Override
    public void unbind(T target) {
        target.tvSetting = null;
        target.mineTvName = null;
        target.mineTvCompany = null;
        target.tvCode = null;
        target.ivUserIcon = null;
        target.ivMsgUnread = null;
        target.llMealSubsidy = null;
        target.llPrivacyPolicy = null;
        target.llUserAgreement = null;
        target.llMsg = null;
        target.llDeptSubsidy = null;
        target.llContent = null;
        target.llShopOrder = null;
        target.llMealCardManage = null;
        target.llOnlineOrder = null;
        target.llPersonAccount = null;
        target.llCoupon = null;
        target.llTop = null;
    }
}
