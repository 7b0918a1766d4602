/*
 * Shows the cart's chosen dishes in a list and relays cart actions upward. The menu list arrives
 * through the bundle built by newInstance or later through setMenus. It is expanded so that each
 * counted format of a dish becomes its own row, then handed to a CartMenuAdapter. Item additions
 * and the confirmed clear action are forwarded to the listeners set with setItemListener and
 * setClearListener; with no listener set, they are dropped.
 */
package com.zendero.user.ui.dishes.cart;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.R;
import com.zendero.user.bean.DishFormatEntity;
import com.zendero.user.bean.MenuEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.ui.dishes.cart.adapter.CartMenuAdapter;
import com.zendero.user.ui.dishes.cart.callback.CartClearCallback;
import com.zendero.user.ui.dishes.cart.callback.CartItemCallback;

import java.util.ArrayList;
import java.util.List;

public class FRA_Menu extends BaseFragment implements CartClearCallback, CartItemCallback {

	@Bind(R.id.textView_clear)
	TextView shopclear;
	@Bind(R.id.listView_menu)
	ListView listViewMenu;
	@Bind(R.id.layout_content)
	LinearLayout layoutContent;

	/**
	 * Both listeners are optional; each forwarding method checks for null before calling.
	 */
	private CartItemCallback itemListener;
	private CartClearCallback clearListener;

	private CartMenuAdapter adapter;

	public void setItemListener(CartItemCallback itemListener) {
		this.itemListener = itemListener;
	}

	public void setClearListener(CartClearCallback clearListener) {
		this.clearListener = clearListener;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void initAdapterHooks() {
	}

	@Override
	protected void onEvent(ActivityPayload payload) {
	}

	@Override
	protected boolean isLoadingEnabled() {
		return false;
	}

	@Override
	public void onErrorEvent(ApiError error) {
	}

	@Override
	protected View getContentView() {
		return layoutContent;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fra_menu;
	}

	@Override
	protected void initView() {
		ArrayList<MenuEntity> menuList = null;
		Bundle arguments = getArguments();
		if(arguments != null) {
			// If the key is absent, menuList stays null and setMenus treats it as empty.
			menuList = (ArrayList<MenuEntity>) arguments.getSerializable("DataList");
		}

		adapter = new CartMenuAdapter(activity);
		// The adapter reports through this fragment's callback methods, which pass events on to
		// the registered listeners.
		adapter.setListener(this);
		listViewMenu.setAdapter(adapter);

		setMenus(menuList);
	}

	public void setMenus(ArrayList<MenuEntity> menuList) {
		// Needs the adapter created in initView. An empty list hides the list view without
		// clearing the adapter, so its old rows stay set.
		if(ListUtils.isEmpty(menuList)) {
			listViewMenu.setVisibility(View.GONE);
		} else {
			ArrayList<MenuEntity> formatList = expandFormats(menuList);
			listViewMenu.setVisibility(View.VISIBLE);
			adapter.setData(formatList);
			adapter.notifyDataSetChanged();
		}
	}

	public static FRA_Menu newInstance(ArrayList<MenuEntity> menuList) {
		Bundle arguments = new Bundle();
		arguments.putSerializable("DataList", menuList);
		FRA_Menu fragment = new FRA_Menu();
		fragment.setArguments(arguments);
		return fragment;
	}

	@OnClick({ R.id.textView_clear})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_clear:
			// Clearing needs confirmation, and the dialog's listener goes through onCleared, the
			// same path the callback interface uses.
			ConfirmDialog.showYesNoDialog(activity, activity.getString(R.string.clear_dishes_hint), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					onCleared();
				}
			});
			break;
		}
	}

	@Override
	public void onItemAddedWithCount(MenuEntity entity, int count) {
		if (itemListener != null) {
			itemListener.onItemAddedWithCount(entity, count);
		}
	}

	@Override
	public void onItemAdded(MenuEntity entity) {
		if (itemListener != null) {
			itemListener.onItemAdded(entity);
		}
	}

	@Override
	public void onCleared() {
		if (clearListener != null) {
			clearListener.onCleared();
		}
	}

	// Dishes with a selected format become one entry per format that has a count
	public ArrayList<MenuEntity> expandFormats(List<MenuEntity> menuList) {
		ArrayList<MenuEntity> exFormatList = new ArrayList<MenuEntity>();
		for (MenuEntity entity : menuList) {

			// A dish stays as it is unless it has a specification list and a non-empty selected
			// format. In that case the original entity is not added, only its per-format copies.
			if(ListUtils.isNotEmpty(entity.getSpecification()) && !TextUtils.isEmpty(entity.getSelectFormat())) {
				for(DishFormatEntity format : entity.getSpecification()) {

					// Formats with a count of zero or less yield no row. For example, formats with
					// counts 2, 0 and 1 produce two rows, with num 2 and num 1.
					if(format.getCount() > 0) {
						MenuEntity formatMenu = new MenuEntity();
						formatMenu.setSelectFormat(format.getName());
						formatMenu.setPrice(format.getPrice());
						formatMenu.setDish_spec_id(format.getId());
						formatMenu.setNum(format.getCount());

						// Dish-level fields are copied onto each row so every format row still
						// carries the dish id, name, icon and remark.
						formatMenu.setId(entity.getId());
						formatMenu.setRemark(entity.getRemark());
						formatMenu.setIcon(entity.getIcon());
						formatMenu.setName(entity.getName());
						formatMenu.setMenu_type_id(entity.getMenu_type_id());
						formatMenu.setSpecification(entity.getSpecification());

						exFormatList.add(formatMenu);
					}
				}
			} else {
				exFormatList.add(entity);
			}
		}
		return exFormatList;
	}
}
