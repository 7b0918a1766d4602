/*
 * Hosts the dish-ordering screen. It reads a modify flag and an order from the launch extras, then
 * initViews uses stored preferences to pick one of two ordering fragments and adds it to the
 * content container. The arrow icon and the back key both check the cart held by FRA_OrderDishes.
 * If the cart has dishes, a confirm dialog appears and its positive button finishes the activity;
 * otherwise the screen closes at once. API errors show in an alert, and the content container also
 * serves as the loading target.
 */
package com.zendero.user.newui.dishes;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.MenuDishBean;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_CancelOrder;
import com.zendero.user.newui.dishes.cart.CartEntity;
import com.zendero.user.newui.dishes.cart.FRA_NewOrderDishes;
import com.zendero.user.newui.dishes.cart.FRA_OrderDishes;

import java.util.ArrayList;

public class ACT_OrderDishes extends BaseActivity {

    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.ll_order_dishes)
    View layoutContent;
    /**
     * initViews sets at most one of these two fragments and leaves the other null; the back
     * handling reads only orderDishes.
     */
    public FRA_OrderDishes orderDishes;
    public FRA_NewOrderDishes newOrderDishes;
    /**
     * Holds the cart contents last read by the arrow click, and keeps them between clicks.
     */
    private ArrayList<MenuDishBean> dishList;
    private CartEntity cart;
    private OrderEntity order;
    private boolean isModify;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void readExtras(Bundle bundle) {
        // Bundle.getBoolean returns false when the key is absent, and getSerializable returns
        // null, so a bare launch opens in non-modify mode with no order.
        isModify = bundle.getBoolean("DataBooleanBean");
        order = (OrderEntity) bundle.getSerializable("DataBean");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.act_order_dishes;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    public void showEmptyView() {
        // Shows the coupon-empty drawable with the dishes-empty text through the base class's
        // empty hint.
        showEmptyHint(R.drawable.ic_coupon_empty, context.getResources().getString(R.string.dishes_empty_hint));
    }

    @Override
    protected View getLoadingTargetView() {
        return layoutContent;
    }

    @Override
    protected void initViews() {
        PreferenceHelper helper = new PreferenceHelper(this);
        //窗口名称
        String windowName = helper.getString("windowName");
        //订餐模式
        String bookingMealShowModel = helper.getString("bookingMealShowModel");
        //是否可在线订餐
        String isCanOnlineOrder = helper.getString("isCanOnlineOrder");
        // Uses the order_dishes string only when getString yields null for windowName.
        setTitleText(windowName == null ? getString(R.string.order_dishes) : windowName);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Constants sit on the left so null preferences cannot throw. For example, mode "1" with
        // "Y" picks FRA_NewOrderDishes. Mode "1" with "N", or any other mode, picks
        // FRA_OrderDishes.
        if ("1".equals(bookingMealShowModel) && "Y".equals(isCanOnlineOrder)) {
            newOrderDishes = FRA_NewOrderDishes.newInstance(cart, isModify, order);
            // Each fragment is tagged with its class name, so the fragment manager can find it by
            // that tag.
            transaction.add(R.id.ll_order_dishes, newOrderDishes, FRA_NewOrderDishes.class.getName());
        } else {
            orderDishes = FRA_OrderDishes.newInstance(cart, isModify, order);
            transaction.add(R.id.ll_order_dishes, orderDishes, FRA_OrderDishes.class.getName());
        }
        // commit schedules the transaction, so the fragment attaches later, not before this method
        // returns.
        transaction.commit();
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isToolbarPositionEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onApiError(ApiError apiError) {
        // A null error is ignored and no alert appears.
        if (apiError != null)
            DIA_Alert.show(context, apiError.getMessage(), getString(R.string.i_know), null);
    }

    @OnClick(R.id.iv_arrow_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_arrow_left:
                // Only the FRA_OrderDishes path refreshes dishList. When FRA_NewOrderDishes is
                // shown, dishList keeps its earlier value, which starts as null.
                if (orderDishes != null) {
                    dishList = orderDishes.getCartDishes();
                }
                // An empty or unread cart closes the screen at once. A cart holding any dish asks
                // for confirmation first.
                if (ListUtils.isNotEmpty(dishList)) {
                    showCancelDialog();
                } else {
                    finish();
                }

                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up. Returning true consumes the event, so the base class does not
        // also close the screen.
        boolean res = false;
        ArrayList<MenuDishBean> list = new ArrayList<>();
        if (orderDishes != null) {
            list = orderDishes.getCartDishes();
        }
        // Example: back with two dishes in the cart opens the dialog and returns true. Back with
        // an empty cart, or any other key, goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && ListUtils.isNotEmpty(list)) {
            showCancelDialog();
            res = true;
        } else {
            res = super.onKeyUp(keyCode, event);
        }
        return res;
    }

    /**
     * The title is a fixed literal and the message comes from resources. The positive button
     * finishes the activity; the negative button only dismisses the dialog, leaving the cart as it
     * was.
     */
    private void showCancelDialog() {
        DIA_CancelOrder.showConfirmCancel(this,
                "温馨提示",
                getString(R.string.give_up_order_dish_hint),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }
}
