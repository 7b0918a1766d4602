/*
 * Hosts the order-list fragment and reacts to two event-bus events. initViews adds an FRA_Order,
 * built with canFinish from the launch extras, into ll_order_root under a fixed tag. A true
 * Boolean event finishes the screen and writes false to a stored preference flag. A NotifyEntity
 * event opens the receive-order dialog, subject to a check on the top activity.
 */
package com.zendero.user.ui.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.device.ActionDialogs;
import com.zendero.user.ui.home.FRA_Order;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class ACT_MyOrder extends BaseActivity {

    private FRA_Order orderFragment;
    private static final String FRAGMENT_TAG = "mOrderFragment";

    /**
     * A boxed Boolean that defaults to true; getBundleExtras overwrites it, falling back to true
     * when the key is absent.
     */
    private Boolean canFinish = true;
    private static final String KEY_CAN_FINISH = "canFinish";

    /**
     * Any Boolean posted on the bus reaches this handler, since EventBus matches events by type,
     * and false is ignored. The preference write still runs after finish, because finish only
     * schedules the close.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickGoToOrder(Boolean actionPayload) {
        if (actionPayload) {
            finish();
            PreferenceHelper preferenceHelper = new PreferenceHelper(mContext);
            preferenceHelper.putBoolean("is_frinish_act_myorder", false);
        }
    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        canFinish = extras.getBoolean(KEY_CAN_FINISH, true);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_my_order;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload activityPayload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        orderFragment = new FRA_Order();
        orderFragment = FRA_Order.newInstanceHideBar(canFinish, true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment goes into ll_order_root under FRAGMENT_TAG, so the fragment manager can
        // find it again by that tag.
        transaction.add(R.id.ll_order_root, orderFragment, FRAGMENT_TAG);
        transaction.commit();
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isKitKatTranslucent() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected boolean isOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getPendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    public void onApiError(ApiError apiError) {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveOrder(NotifyEntity notifyEntity) {
        // Only show the dialog while this screen is on top
        if (ActivityStack.getTopActivityName(mContext).equals(ACT_MyOrder.class.getName())) {
            ActionDialogs.showReceiveOrder(mContext, notifyEntity);
        }
    }
}
