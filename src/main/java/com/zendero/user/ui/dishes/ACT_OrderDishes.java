/*
 * Hosts the dish-ordering screen. readArguments takes a business, an edit flag and an order from
 * the launch bundle, and initViews passes all three to a cart fragment that it adds into the
 * content container. When a business is set, the left arrow and the back key ask the fragment for
 * its selected menus and show a confirm dialog before finishing if any exist. Without a business,
 * the screen simply closes.
 */
package com.zendero.user.ui.dishes;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.R;
import com.zendero.user.bean.BusinessEntity;
import com.zendero.user.bean.MenuEntity;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.ui.dishes.cart.FRA_OrderDishes;

import java.util.ArrayList;

public class ACT_OrderDishes extends BaseActivity {

	@Bind(R.id.iv_arrow_left)
	ImageView ivArrowLeft;
	@Bind(R.id.ll_order_dishes)
	View layoutContent;

	private BusinessEntity business;
	private boolean editMode;
	private OrderEntity order;
	private FRA_OrderDishes dishesFragment;
	private ArrayList<MenuEntity> selectedMenus;

	@Override
	protected boolean isStatusBarVisible() {
		return false;
	}

	@Override
	protected void readArguments(Bundle arguments) {
		// Any of these may be absent; a missing business gives the arrow a close icon and skips
		// every leave confirmation.
		business = (BusinessEntity) arguments.getSerializable("DataTitle");
		editMode = arguments.getBoolean("DataBooleanBean");
		order = (OrderEntity) arguments.getSerializable("DataBean");
	}

	@Override
    protected int getLayoutId() {
		return R.layout.act_order_dishes;
	}

	@Override
	public void onEvent(ActivityPayload payload) {

	}

	public void showEmptyView() {
		showEmptyLayout(R.drawable.ic_coupon_empty, context.getResources().getString(R.string.dishes_empty_hint));
	}

	@Override
	protected View getContentView() {
		return layoutContent;
	}

	@Override
	protected void initViews() {
		setToolbarTitle(getString(R.string.order_dishes));

		// With a business the arrow reads as a step back; without one it shows a close icon.
		if(business != null) {
			ivArrowLeft.setImageResource(R.drawable.ic_arrow_left);
		} else {
			ivArrowLeft.setImageResource(R.drawable.ic_login_close);
		}

		dishesFragment = FRA_OrderDishes.newInstance(business, editMode, order);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The fragment is added, tagged with its class name, into the same container that
		// getContentView returns.
		transaction.add(R.id.ll_order_dishes, dishesFragment, FRA_OrderDishes.class.getName());
		transaction.commit();
	}

	@Override
	protected boolean shouldShowBack() {
		return false;
	}

	@Override
	protected boolean isTransparentStatusBar() {
		return false;
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}

	@Override
	protected BaseAppCompatActivity.ToolbarPosition getMenuPosition() {
		return BaseAppCompatActivity.ToolbarPosition.RIGHT;
	}

	@Override
	public void onErrorEvent(ApiError error) {
		// A null error is ignored; otherwise its message is shown in a single-button alert.
		if (error != null) {
			DIA_Alert.show(context, error.getErrorMessage(), getString(R.string.i_know), null);
		}
	}

	// Back key asks for confirmation while dishes are selected for a business
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(business != null) {
			// Starts as an empty list so the check below stays false when no fragment exists yet.
			ArrayList<MenuEntity> selectedMenus = new ArrayList<>();
			if(dishesFragment != null) {
				selectedMenus = dishesFragment.getSelectedMenus();
			}

			// Other keys, and the back key with nothing selected, fall through to the default
			// handling.
			if(keyCode == KeyEvent.KEYCODE_BACK && ListUtils.isNotEmpty(selectedMenus)) {
				showGiveUpDialog();
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@OnClick({ R.id.iv_arrow_left})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_arrow_left:
			if(business != null) {
				if(dishesFragment != null) {
					// Writes the selectedMenus field rather than a local; when dishesFragment is
					// null, the field keeps whatever it last held, which is null at first.
					selectedMenus = dishesFragment.getSelectedMenus();
				}
				if(ListUtils.isNotEmpty(selectedMenus)) {
					showGiveUpDialog();
				} else {
					finish();
				}
			} else {
				finish();
			}
			break;

		default:
			break;
		}
	}

	private void showGiveUpDialog() {
        // The listener passed here finishes the activity whatever button value it receives.
        ConfirmDialog.showYesNoDialog(context, getString(R.string.give_up_order_dish_hint), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
	}

}
