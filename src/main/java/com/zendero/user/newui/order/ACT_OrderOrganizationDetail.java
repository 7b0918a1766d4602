/*
 * Shows the details of one organization meal order and lets the user request an organization-wide
 * pickup code for it. readExtras takes the order entity from the incoming bundle under the key
 * DataBean and copies its department id. initViews fills the header texts from that entity and
 * from the logged-in user's department. It sets the pickup button from the pickup status and a
 * stored preference, and builds a tabbed pager whose fragments get the order's department, status,
 * meal time, pickup type, shop id and meal name. Tapping the button asks TakeMealCodePresenter for
 * a code, and showTakeMealCode shows it in a dialog, stores the returned department id and runs
 * initViews again.
 */
package com.zendero.user.newui.order;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_OrderOrganizationDetailFragment;
import com.zendero.user.bean.OrganizationOrderEntity;
import com.zendero.user.bean.TakeMealCodeBean;
import com.zendero.user.dialog.DIA_TakeMealCode;
import com.zendero.user.presenter.ITakeMealCodePresenter;
import com.zendero.user.presenter.impl.TakeMealCodePresenter;
import com.zendero.user.view.TakeMealCodeView;
import com.zendero.user.newui.login.ACT_Login;

import com.zendero.user.util.DateUtil;
import com.zendero.user.widgets.PagerSlidingTabStrip;
import com.zendero.framework.library.common.util.DisplayUtil;

public class ACT_OrderOrganizationDetail extends BaseActivity implements TakeMealCodeView {

    private static final String TAG = ACT_OrderOrganizationDetail.class.getSimpleName();

    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_distribution)
    TextView tvDistribution;
    @Bind(R.id.tv_order_menu)
    TextView tvOrderMenu;
    @Bind(R.id.tv_order_shop_name)
    TextView tvOrderShopName;
    @Bind(R.id.tv_order_people_num)
    TextView tvOrderPeopleNum;
    @Bind(R.id.tv_food_num)
    TextView tvFoodNum;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Index of the tab selected last, kept by the page listener so the previous tab's label can be
     * restyled. It starts at 0, the first tab.
     */
    private int currentPage;
    int unusedIntOne;
    int unusedIntTwo;

    private PreferenceHelper configHelper;

    /**
     * Department id of the order. It is set from the entity in readExtras, replaced by the id
     * returned with a pickup code, and passed to both the pager adapter and the code request.
     */
    private String orderDeptId;
    private String deptName;
    /**
     * Pickup status copied from the entity. 0 leaves the pickup button enabled, and 1 shows the
     * taker's name and time and strips the button background.
     */
    private int takeMealStatus;
    /**
     * Label chosen from the pickup type code in initViews. It keeps its old value when the code
     * matches no case.
     */
    private String takeMealTypeText;
    private OrganizationOrderEntity orderEntity;

    @Bind(R.id.item_take_people)
    TextView tvTakePeople;
    @Bind(R.id.item_take_time)
    TextView tvTakeTime;
    @Bind(R.id.tv_take_whole_meal)
    TextView tvTakeWholeMeal;

    /**
     * 获取取餐码
     */
    private ITakeMealCodePresenter takeMealPresenter;

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected void readExtras(Bundle savedInstanceState) {
        // The bundle must carry the entity as a Parcelable under DataBean. initViews reads
        // orderEntity directly, so it relies on this value being present.
        orderEntity = savedInstanceState.getParcelable("DataBean");
        // Logs, as a boolean, whether the entity was missing from the bundle.
        Logger.e(orderEntity == null);
        if (orderEntity != null) {
            orderDeptId = orderEntity.getOrderDeptId();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_organization_detail;
    }

    @Override
    protected void onEvent(ActivityPayload payload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return viewpager;
    }


    @Override
    protected void initViews() {
        setTitleText(mContext.getResources().getString(R.string.organization_order_detail));
        configHelper = new PreferenceHelper(this);
        takeMealPresenter = new TakeMealCodePresenter(this, this);

        // deptName stays null when no local user is stored, and the company-name view then shows
        // no text.
        if (ACT_Login.getLocalUserEntity() != null) {
            deptName = ACT_Login.getLocalUserEntity().getDeptname();
        }


        tvCompanyName.setText(deptName);
        // Each line puts a label before the entity value, and the people and dish counts get unit
        // suffixes. For example, 12 orders show as 订餐人数：12人.
        tvOrderShopName.setText("订餐商户：" + orderEntity.getShopName());
        tvOrderPeopleNum.setText("订餐人数：" + orderEntity.getOrders() + "人");
        tvFoodNum.setText("菜品数量：" + orderEntity.getOrderQuantity() + "份");
        tvOrderMenu.setText("菜谱：" + orderEntity.getWeek() + " " + orderEntity.getMealName());

        // Maps the pickup type code to a label: 0 is self pickup, 1 is delivery and 2 is dine-in.
        // Any other code keeps the text from an earlier run of initViews, or null on the first
        // run.
        switch (orderEntity.getTakeMealType()) {
            case 0:
                takeMealTypeText = "自提";
                break;
            case 1:
                takeMealTypeText = "配送";
                break;
            case 2:
                takeMealTypeText = "堂食";
                break;
            default:
                break;
        }
        tvDistribution.setText(takeMealTypeText);


        takeMealStatus = orderEntity.getTakeMealStatus();
        // The name and time appear only when the meal is taken (status 1) and the value is
        // non-empty. Otherwise these views keep whatever visibility they already have.
        if (takeMealStatus == 1 && !TextUtils.isEmpty(orderEntity.getTakeMealName())) {//已取餐并且取餐人信息不为空
            tvTakePeople.setText("取餐人：" + orderEntity.getTakeMealName());
            tvTakePeople.setVisibility(View.VISIBLE);
        }
        if (takeMealStatus == 1 && !TextUtils.isEmpty(orderEntity.getTakeMealTime())) {//已取餐并且取餐时间不为空
            tvTakeTime.setText("取餐时间："
                    + DateUtil.formatTimestampWithSeconds(orderEntity.getTakeMealTime()));
            tvTakeTime.setVisibility(View.VISIBLE);
        }
        // The stored flag isCanHideOrgCrcode hides the pickup-code button when it equals Y. Any
        // other value, null included, shows the button.
        if ("Y".equals(configHelper.getString("isCanHideOrgCrcode"))) {
            tvTakeWholeMeal.setVisibility(View.GONE);
        } else {
            tvTakeWholeMeal.setVisibility(View.VISIBLE);
        }

        // Runs after takeMealStatus is assigned above, since the button's enabled state, text and
        // colors are derived from it.
        updateTakeWholeMealButton();

        // The status and shop id are passed as strings. orderDeptId is its latest value here, so a
        // rerun from showTakeMealCode hands the fragments the department id returned with the
        // code.
        ADA_OrderOrganizationDetailFragment adapter = new ADA_OrderOrganizationDetailFragment(
                getSupportFragmentManager(),
                mContext,
                orderDeptId,
                String.valueOf(orderEntity.getTakeMealStatus()),
                orderEntity.getUseMealTime(),
                orderEntity.getTakeMealType(),
                String.valueOf(orderEntity.getShopId()),
                orderEntity.getMealName());

        viewpager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive while swiping.
        viewpager.setOffscreenPageLimit(1);
        tabs.setViewPager(viewpager);
        tabs.setIndicatorColor(mContext.getResources().getColor(R.color.color_FE8706));
        tabs.setUnderlineColor(getResources().getColor(R.color.colorPrimary));

        // The tab text size of 16sp and the divider padding of 10dp are converted to pixels for
        // the strip.
        tabs.setTextSize(DisplayUtil.spToPx(this, 16.0F));
        tabs.setDividerPadding(com.zendero.framework.library.common.util.DisplayUtil.dpToPx(this, 10.0F));
        // The divider is made transparent, then the first tab's label is colored. Each tab
        // container child is cast to a ConstraintLayout whose second child is the TextView, so any
        // other tab layout breaks these casts.
        tabs.setDividerColorResource(R.color.transparent);
        ((TextView) ((ConstraintLayout) tabs.getTabsContainer().getChildAt(0))
                .getChildAt(1))
                .setTextColor(mContext.getResources().getColor(R.color.color_333333));
        // onPageSelected sets the label color of the new tab and of the previously selected tab,
        // both to the same color resource, then stores the new position for the next change.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                ((TextView) ((ConstraintLayout) tabs.getTabsContainer().getChildAt(position))
                        .getChildAt(1))
                        .setTextColor(mContext.getResources().getColor(R.color.color_333333));

                ((TextView) ((ConstraintLayout) tabs.getTabsContainer().getChildAt(currentPage))
                        .getChildAt(1))
                        .setTextColor(mContext.getResources().getColor(R.color.color_333333));

                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Each tap requests a code for this order's pickup type, meal time, shop, meal name and
        // current department id. The result comes back through showTakeMealCode.
        tvTakeWholeMeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takeMealPresenter.getTakeMealCode(orderEntity.getTakeMealType(), orderEntity.getUseMealTime(),
                        String.valueOf(orderEntity.getShopId()), orderEntity.getShopName(), orderEntity.getMealName(), orderDeptId);
            }
        });
    }

    private void updateTakeWholeMealButton() {
        // Status 0 gives an enabled, unselected button labelled as the organization pickup code.
        // Any other status disables and selects the button and labels it as taken, so status 2
        // also reads as taken.
        tvTakeWholeMeal.setEnabled(takeMealStatus == 0);
        tvTakeWholeMeal.setSelected(takeMealStatus != 0);
        tvTakeWholeMeal.setText(takeMealStatus == 0 ? "组织取餐码" : "已取餐");

        // Only status 1 removes the background and greys the text. Other nonzero statuses keep the
        // background.
        if (takeMealStatus == 1) {
            //如果已经取餐，就不要背景了
            tvTakeWholeMeal.setBackgroundResource(0);
            tvTakeWholeMeal.setTextColor(getResources().getColor(R.color.color_666666));
        }
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netType) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isTranslucent() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected boolean isTransitionEnabled() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    @Override
    public void showError(ApiError apiError) {

    }

    @Override
    public void showTakeMealCode(TakeMealCodeBean bean) {
        // A null bean is ignored. An empty code shows a toast instead of the dialog.
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getMealCode())) {
                ToastUtil.show(ACT_OrderOrganizationDetail.this, "取餐码为空！", false);
            } else {
                // The department id from the response replaces the stored one before initViews
                // rebuilds the screen, so the new adapter and later requests use it.
                orderDeptId = bean.getOrderDeptId();
                new DIA_TakeMealCode(ACT_OrderOrganizationDetail.this);
                DIA_TakeMealCode.show2(ACT_OrderOrganizationDetail.this, "组织取餐码", bean.getMealCode(), null);
                // initViews runs in full again. It re-reads the same entity, builds a new pager
                // adapter and sets the click and page listeners anew.
                initViews();
            }
        }
    }

}
