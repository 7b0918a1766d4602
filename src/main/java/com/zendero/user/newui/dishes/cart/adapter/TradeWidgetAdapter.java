/*
 * Binds the cart panel's rows through BaseListAdapter, each showing a dish's name with its unit,
 * its price and count, and add and reduce buttons. Add applies the 99-copy cap, the per-meal limit
 * and the cart total check against "copies", then raises the count in place. Reduce lowers it and
 * removes the dish from the adapter's data when it reaches 0. Each change goes to DishInfoListener
 * and is followed by notifyDataSetChanged.
 */
package com.zendero.user.newui.dishes.cart.adapter;

import android.text.TextUtils;
import android.view.View;

import com.zendero.framework.library.adapter.base.BaseListAdapter;
import com.zendero.framework.library.adapter.base.ViewHolder;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.DishInfoBean;
import com.zendero.user.newui.dishes.ACT_OrderDishes;
import com.zendero.user.newui.dishes.cart.callback.DishInfoListener;

import java.util.ArrayList;

public class TradeWidgetAdapter extends BaseListAdapter<DishInfoBean> {

	/**
	 * Refreshed from the activity on each add tap before the cart total is summed.
	 */
	private ArrayList<DishInfoBean> cartDishes;
	private ACT_OrderDishes activity;
	private DishInfoListener listener;
	private boolean dirty;
	/**
	 * Read once in the constructor, whereas the money flags are re-read on every bind.
	 */
	private final int freeCopiesLimit;
	private final PreferenceHelper config;

	public TradeWidgetAdapter(ACT_OrderDishes activity) {
		super(activity);

		this.activity = activity;
		config = new PreferenceHelper(activity);
		freeCopiesLimit = config.getInt("copies");

	}
	public void setListener(DishInfoListener listener) {
		this.listener = listener;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_trade_widget;
	}

	@Override
	protected void bindView(ViewHolder holder, final DishInfoBean dish, final int position) {

		if (dish != null) {
			final String showMoneyFlag = config.getString("isCanShowMoneyForFreeCharge");
			final String freeChargeFlag = config.getString("isCanFreeCharge");
			// The unit is shown in parentheses after the dish name.
			holder.setText(R.id.commodityName, dish.getMenuDishName()+"("+dish.getUnit()+")");
			//是免支付并且isCanShowMoneyForFreeCharge为N-不显示金钱相关
			if("N".equals(showMoneyFlag)&& freeChargeFlag.equals("Y")) {
				holder.setVisible(R.id.commodityPrise,false);

			}else {
				holder.setVisible(R.id.commodityPrise,true);
			}
			holder.setText(R.id.commodityPrise,String.format(context.getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatPrice(String.valueOf(dish.getPrice()))));
			holder.setText(R.id.shoppingNum,String.valueOf(dish.getNum()));

			// The add icon shows the can't-add state once the count equals the per-meal limit or
			// 99.
			if ((!TextUtils.isEmpty(dish.getPerMealLimit())) && dish.getNum() == Integer.parseInt(dish.getPerMealLimit()) || dish.getNum() == 99) {
				holder.setImageResource(R.id.tv_increase,R.drawable.ic_cannt_add);
			} else {
				holder.setImageResource(R.id.tv_increase,R.drawable.ic_add);
			}

			holder.setOnClickListener(R.id.tv_increase,new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					//限定免费商品不能超过最大限制值
					if (dish.getNum() == 99) {
						ToastUtil.show(activity, "最多只能购买99份", false);
					} else if ((!TextUtils.isEmpty(dish.getPerMealLimit()) && dish.getNum()+1 > Integer.parseInt(dish.getPerMealLimit()))) {
						ToastUtil.show(activity, "该商品仅剩"+dish.getPerMealLimit()+"份", false);
					}else {
						cartDishes = activity.newOrderDishes.getNewMenuList();
						if (cartDishes !=null) {
							// Same per-menu and per-meal sum as in the menu list, but here only
							// isCanLimitNumForFreeCharge is checked; with copies 5 and a sum of 5
							// the add is refused.
							int N = 0;
							for (DishInfoBean dishInfoBean : cartDishes) {
								if(dishInfoBean.getMenuName().equals(dish.getMenuName()) && dishInfoBean.getMealName().equals(dish.getMealName())) {
									N+=dishInfoBean.getNum();
								}
							}
							final String limitFlag = config.getString("isCanLimitNumForFreeCharge");
							if (N >= freeCopiesLimit && limitFlag.equals("Y")) {
								ToastUtil.show(activity, "免支付商品不应超过" + freeCopiesLimit + "个", false);
								return;
							}
						}
						// The count and icon are updated in place before the listener is told with
						// action 0.
						int newNum = dish.getNum() + 1;
						dish.setNum(newNum);
						if ((!TextUtils.isEmpty(dish.getPerMealLimit())) && dish.getNum() == Integer.parseInt(dish.getPerMealLimit()) || dish.getNum() == 99) {
							holder.setImageResource(R.id.tv_increase,R.drawable.ic_cannt_add);
						} else {
							holder.setImageResource(R.id.tv_increase,R.drawable.ic_add);
						}
						holder.setText(R.id.shoppingNum,String.valueOf(dish.getNum()));
						if (listener != null)
							listener.onDishChanged(dish, 0);
						notifyDataSetChanged();
					}
 				}
			});


			holder.setOnClickListener(R.id.tv_reduce,new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					int newNum = dish.getNum();
					if (newNum == 99 || (!TextUtils.isEmpty(dish.getPerMealLimit())) && dish.getNum() == Integer.parseInt(dish.getPerMealLimit())) {
						holder.setImageResource(R.id.tv_increase,R.drawable.ic_add);
					}
					if (newNum > 0) {
						newNum--;
						if (newNum == 0) {
							// At 0 the dish leaves this adapter's list and the one-argument
							// onDishChanged is used; other decreases report action 1 and update
							// the count text.
							getData().remove(dish);
							dish.setNum(newNum);
							if (listener != null)
								listener.onDishChanged(dish);
						} else {
							dish.setNum(newNum);
							holder.setText(R.id.shoppingNum,String.valueOf(dish.getNum()));
							if (listener != null)
								listener.onDishChanged(dish, 1);
						}
					}
                  // Runs even when the count was already 0, so the list is redrawn after every
                  // reduce tap.
                  notifyDataSetChanged();
				}
			});

		}
	}
}
