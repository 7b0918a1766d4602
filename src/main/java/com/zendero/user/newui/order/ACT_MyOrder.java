/*
 * Shows the user's orders in one container that switches between a personal-order fragment and an
 * organization-order fragment. initViewsAndEvents reuses either fragment if the fragment manager
 * already holds it under its class name, and otherwise creates it. It then adds the personal one
 * and wires the title as a dropdown. Picking an entry hides the current fragment and adds or shows
 * the chosen one, tracked in currentFragment. Back, from the arrow or the key, either returns to
 * the home screen's mine section when the screen was opened after payment, or just finishes.
 */
package com.zendero.user.newui.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.home.ACT_Home;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.SortPop;

import java.util.ArrayList;
import java.util.List;

public class ACT_MyOrder extends BaseActivity {

    public static final int TAB_PERSONAL = 0;
    public static final int TAB_ORGANIZATION = 1;
    public static final int TAB_THIRD = 2;
    public static final int TAB_FOURTH = 3;
    public static final String EXTRA_IS_FROM_PAY_SUCCESS = "isFromPaySuccess";

    private static final String EXTRA_CAN_FINISH = "canFinish";
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;
    @Bind(R.id.rl_bar)
    View rlBar;


    private PreferenceHelper titleBarHelper;
    private boolean sortEnabled = true;

    //选择后的排序方法
    private String selectedSortTitle;
    private List<String> sortOptions = new ArrayList<String>();
    private FRA_MyPersonOrder personOrderFragment;
    private FRA_MyOrganizationOrder organizationOrderFragment;
    private Fragment currentFragment;
    private boolean pendingFlag;
    private boolean fromPaySuccess;
    private boolean fromEvaluate;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void readExtras(Bundle bundle) {
        // Reads the keys isPaySuccess and isEvaluate. The first decides how handleBack leaves, and
        // both are passed to a newly created personal-order fragment.
        fromPaySuccess = bundle.getBoolean("isPaySuccess");
        fromEvaluate = bundle.getBoolean("isEvaluate");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    @Override
    protected void initViewsAndEvents() {
        //透明状态栏
        setTranslucentStatus(true);
        ActivityNavigator.showStatusBarPlaceholder(mContext, rlBar);
        titleBarHelper = new PreferenceHelper(mContext);
        // The order of these entries matches the positions the dropdown listener checks: 0 for
        // personal, 1 for organization.
        sortOptions.add("个人订单");
        sortOptions.add("组织订单");

        //默认显示个人订单
        tvTitle.setText("个人订单");
        Drawable nav_drawable_1 = getResources().getDrawable(R.drawable.ic_arrow_down_gray);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
        // before the call.
        nav_drawable_1.setBounds(0, 0, nav_drawable_1.getMinimumWidth(), nav_drawable_1.getMinimumHeight());
        //让Drawable保持它的原生尺寸
        tvTitle.setCompoundDrawables(null, null, nav_drawable_1, null);
        // Gap in pixels between the title text and the arrow.
        tvTitle.setCompoundDrawablePadding(10);

        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated the manager may still hold the fragments under their
        // class-name tags; reusing them avoids adding a second copy to the container.
        Fragment restoredPerson = fm.findFragmentByTag(FRA_MyPersonOrder.class.getName());
        Fragment restoredOrganization = fm.findFragmentByTag(FRA_MyOrganizationOrder.class.getName());
        personOrderFragment = restoredPerson instanceof FRA_MyPersonOrder
                ? (FRA_MyPersonOrder) restoredPerson : FRA_MyPersonOrder.newInstance(fromPaySuccess,fromEvaluate);
        organizationOrderFragment = restoredOrganization instanceof FRA_MyOrganizationOrder
                ? (FRA_MyOrganizationOrder) restoredOrganization : new FRA_MyOrganizationOrder();
        currentFragment = personOrderFragment;
        // A new personal fragment is added here. If it was restored and the organization fragment
        // is added and visible, that one is treated as current and the title follows it, so the
        // next switch hides the right fragment.
        if (!personOrderFragment.isAdded()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fl_container, personOrderFragment, FRA_MyPersonOrder.class.getName());
            ft.commitAllowingStateLoss();
        } else if (organizationOrderFragment.isAdded() && !organizationOrderFragment.isHidden()) {
            currentFragment = organizationOrderFragment;
            tvTitle.setText("组织订单");
        }
        ivArrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示排序方法的下拉框
                new SortPop(ACT_MyOrder.this, sortOptions, new SortPop.OnSortItemSelectedListener() {
                    @Override
                    public void onItemSelected(String item, int position) {
                        selectedSortTitle = item;
                        tvTitle.setText(selectedSortTitle);
                        // Any position other than 0 or 1 changes only the title.
                        if (position == 0) {
                            switchFragment(currentFragment, personOrderFragment);
                        } else if (position == 1) {
                            switchFragment(currentFragment, organizationOrderFragment);
                        }
                    }
                })
                        .showAsDropDown(tvTitle);
            }
        });

    }

    /**
     * Does nothing when to is already current. A fragment not yet in the manager is added under
     * its class name, the tag initViewsAndEvents looks up on restore; one already added is shown
     * and refreshed through refreshFragment. from is hidden in both cases, and callers pass
     * currentFragment. An IllegalArgumentException from the transaction is printed and ignored,
     * with currentFragment already set to to.
     */
    public void switchFragment(Fragment from, Fragment to) {
        try {
            if (currentFragment != to) {
                currentFragment = to;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (!to.isAdded()) {// 先判断是否被add过
                    transaction.hide(from).add(R.id.fl_container, to, to.getClass().getName())
                            .commit(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    transaction.hide(from).show(to)
                            .commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
                    refreshFragment(to);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads a fragment that is being shown again: refreshCurrent for the personal list, reload
     * for the organization list; other types are left as they are.
     */
    private void refreshFragment(Fragment to) {
        if (to instanceof FRA_MyPersonOrder) {
            FRA_MyPersonOrder person = (FRA_MyPersonOrder) to;
            person.refreshCurrent();
        } else if (to instanceof FRA_MyOrganizationOrder) {
            FRA_MyOrganizationOrder organization = (FRA_MyOrganizationOrder) to;
            organization.reload();
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_my_order_new;
    }


    @Override
    public void showError(ApiError error) {

    }

    @Override
    protected boolean hasCustomTransition() {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release; super.onKeyUp is still called afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return super.onKeyUp(keyCode, event);
    }

    private void handleBack() {
        // Needs an ACT_Home registered with MyApplication, since the lookup result is used without
        // a null check. That activity is switched to its mine section before it is opened.
        if (fromPaySuccess) {
            ((ACT_Home) MyApplication.getInstance().getActivity(ACT_Home.class)).switchToMine();
            openActivity(ACT_Home.class);
        } else {
            finish();
        }
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

}
