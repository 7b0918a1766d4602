/*
 * Shows the rating summary of one shop window with a tabbed pager of its evaluations.
 * initViewsAndEvents reads the window id stored in preferences and asks the presenter for it. The
 * answer arrives in showEvaluate, which fills the name and score labels and only then builds the
 * pager adapter and attaches the pager to the tab strip. currentFragment follows the page on
 * screen.
 */
package com.zendero.user.newui.evaluate;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MyEvaluateActivity;
import com.zendero.user.bean.WindowDishEvaluateBean;
import com.zendero.user.bean.WindowEvaluateBean;
import com.zendero.user.callback2.TextPairFlagCallback;
import com.zendero.user.presenter.impl.EvaluatePresenter;
import com.zendero.user.view.WindowEvaluateCallback;
import com.zendero.user.widgets.PagerSlidingTabStrip;

public class ACT_WindowEvaluate extends BaseActivity implements WindowEvaluateCallback {
    @Bind(R.id.tv_window)
    TextView tvWindow;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_food_taste)
    TextView tvFoodTaste;
    @Bind(R.id.tv_service)
    TextView tvService;
    @Bind(R.id.tv_environment)
    TextView tvEnviroment;
    @Bind(R.id.tv_food_safety)
    TextView tvFoodSafety;

    @Bind(R.id.ll_content)
    LinearLayout llContent;

    @Bind(R.id.vp_my_order)
    ViewPager vpMyOrder;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    private TextPairFlagCallback presenter;
    private ADA_MyEvaluateActivity pagerAdapter;
    private FRA_MyWindowEvaluate currentFragment;
    public static final int TAB_ALL = 0;
    public static final int TAB_PRAISE = 1;
    public static final int TAB_STEP = 2;

    /**
     * API errors are dropped: no message is shown and the screen keeps what it last displayed.
     */
    @Override
    public void onApiError(ApiError apiError) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    /**
     * Nothing is taken from the launch bundle; the window id comes from preferences instead.
     */
    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_window_evaluate;
    }

    @Override
    protected View getLoadingTargetView() {
        return llContent;
    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new EvaluatePresenter(this, this);
        PreferenceHelper helper = new PreferenceHelper(this);
        String windowId = helper.getString("windowId");
        // No label or page is filled until the presenter calls showEvaluate with the result.
        presenter.onTextPair(windowId, "1");
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    @Override
    public void showEvaluate(WindowEvaluateBean windowEvaluateBean) {
        tvWindow.setText(windowEvaluateBean.getShopWindowName());
        // Each score is turned into text with String.valueOf before formatting. Each of these
        // format resources therefore needs a string placeholder such as %s, and a numeric one like
        // %d would throw at runtime.
        tvScore.setText(String.format(getResources().getString(R.string.score), String.valueOf(windowEvaluateBean.getScore())));
        tvEnviroment.setText(String.format(getResources().getString(R.string.environment_score), String.valueOf(windowEvaluateBean.getEnvironmentScore())));
        tvService.setText(String.format(getResources().getString(R.string.service_score), String.valueOf(windowEvaluateBean.getServiceScore())));
        tvFoodTaste.setText(String.format(getResources().getString(R.string.food_taste_score), String.valueOf(windowEvaluateBean.getFlavorScore())));
        tvFoodSafety.setText(String.format(getResources().getString(R.string.food_safety_score), String.valueOf(windowEvaluateBean.getSafeScore())));
        // The adapter can only be built once the summary has arrived, because it takes the praise
        // and step values from it.
        pagerAdapter = new ADA_MyEvaluateActivity(getSupportFragmentManager(), mContext, windowEvaluateBean.getPraise(),windowEvaluateBean.getStep());
        vpMyOrder.setAdapter(pagerAdapter);
        // Keeps one page on each side of the visible one alive, so neighbouring tabs are not
        // rebuilt on every swipe.
        vpMyOrder.setOffscreenPageLimit(1);
        // The cast assumes the adapter hands out FRA_MyWindowEvaluate at this position and throws
        // a ClassCastException otherwise.
        currentFragment = (FRA_MyWindowEvaluate) pagerAdapter.instantiateItem(vpMyOrder, vpMyOrder.getCurrentItem());
        tabs.setViewPager(vpMyOrder);
        tabs.setIndicatorColor(mContext.getResources().getColor(R.color.color_FE8706));
        tabs.setIndicatorPadding(50);
        tabs.setDividerColorResource(R.color.transparent);
        // Page changes are observed through the tab strip. Only onPageSelected acts, re-reading
        // the fragment at the pager's new position.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.e("position " + position);
                currentFragment = (FRA_MyWindowEvaluate) pagerAdapter.instantiateItem(vpMyOrder, vpMyOrder.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showDishEvaluate(WindowDishEvaluateBean evaluateBeans, boolean refresh) {

    }
}
