/*
 * Lets the user pick cuisines and meal occasions from two grids, then opens the filter-result
 * screen with a query built from those picks. initViews starts the presenter and fills each grid
 * with local entries until showCuisines and showRepastTypes replace them. On submit, onClick joins
 * the ids of each grid's selected items into comma-separated strings and adds the dine time and
 * the stored app position. It passes the resulting ShopQueryEntity under the "DataBean" key that
 * ACT_FilterResult reads. Load errors show a network-error view whose retry repeats the
 * presenter's start and stop calls.
 */
package com.zendero.user.ui.restaurant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_CuisineType;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.bean.ShopQueryEntity;
import com.zendero.user.callback2.StartStopCallback;
import com.zendero.user.db.entity.Position;
import com.zendero.user.presenter.impl.RepastListPresenter;
import com.zendero.user.util.DbQueryUtil;
import com.zendero.user.view.RepastListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 寻找吃什么传入的口味类型
 */
public class ACT_FindRestaurant extends BaseActivity implements RepastListView {

	@Bind(R.id.home_im_back)
	ImageView home_im_back;// 返回

	@Bind(R.id.find_tv_submit)
	TextView find_tv_submit;// 提交

	@Bind(R.id.scheduled_tv_time)
	TextView scheduled_tv_time;// 设置吃饭时间

	@Bind(R.id.find_girdview_cuisine)
	GridView find_girdview_cuisine;// 菜系

	@Bind(R.id.find_girdview_type)
	GridView find_girdview_type;  // 类型

	@Bind(R.id.activity_main)
	LinearLayout llRoot;

	/**
	 * Typed by its callback interface; only onStart and onStop are called on it here.
	 */
	private StartStopCallback presenter;
	private ADA_CuisineType cuisineAdapter;  // 菜系的适配器
	private ADA_CuisineType typeAdapter;  // 类型的适配器
	private Calendar calendar;
	private String dineTime;
	private String repastStyle;
	private String dishStyle;

	@Override
	protected boolean isStatusBarTranslucent() {
		return false;
	}

	@Override
	protected void readExtras(Bundle savedInstanceState) {

	}

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.act_find_restaurant;
	}

	@Override
	protected void onPayloadReceived(ActivityPayload payload) {

	}

	@Override
	protected View getLoadingTargetView() {
		return llRoot;
	}

	@Override
	protected void initViews() {
		// onStart and onStop are always called as a pair in this order, here and in both retry
		// handlers.
		presenter = new RepastListPresenter(this, this);
		presenter.onStart();
		presenter.onStop();

		cuisineAdapter = new ADA_CuisineType(mContext);  // 菜系适配器
		// The grid is first filled with local placeholder cuisines; showCuisines replaces them when
		// the presenter delivers data.
		ArrayList<RepastListEntity> list = new ArrayList<>();
		list.add(new RepastListEntity("川湘菜"));
		list.add(new RepastListEntity("鲁菜"));
		list.add(new RepastListEntity("粤菜"));
		list.add(new RepastListEntity("淮扬菜"));
		cuisineAdapter.setItems(list);
		// The adapter is filled before it is attached, so the grid first draws with the local
		// entries.
		find_girdview_cuisine.setAdapter(cuisineAdapter);

		typeAdapter = new ADA_CuisineType(mContext);  // 类型适配器
		// Local placeholder meal types; showRepastTypes replaces them.
		ArrayList<RepastListEntity> type_list = new ArrayList<>();
		type_list.add(new RepastListEntity("商务宴请"));
		type_list.add(new RepastListEntity("部门聚餐"));
		type_list.add(new RepastListEntity("团建活动"));
		type_list.add(new RepastListEntity("工作简餐"));
		type_list.add(new RepastListEntity("家庭聚餐"));
		type_list.add(new RepastListEntity("朋友聚餐"));
		typeAdapter.setItems(type_list);
		find_girdview_type.setAdapter(typeAdapter);

	}

	@Override
	protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

	}

	@Override
	protected void onNetworkDisconnected() {

	}

	@Override
	protected boolean isKitKatTranslucent() {
		return false;
	}

	@Override
	protected boolean isEventBusEnabled() {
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
	public void showError(ApiError e) {
		// Both error paths give the same retry, which reruns the start-and-stop pair from
		// initViews.
		toggleNetworkError(true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onStart();
				presenter.onStop();
			}
		});
	}

	@Override
	public void showErrorMessage(String msg) {
		super.showErrorMessage(msg);
		toggleNetworkError(true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onStart();
				presenter.onStop();
			}
		});
	}

	@Override
	public void showCuisines(List<RepastListEntity> repasts) {
		// Replaces the whole list, including the local placeholders set in initViews.
		cuisineAdapter.setItems(repasts);
	}

	@Override
	public void showRepastTypes(List<RepastListEntity> repasts) {
		typeAdapter.setItems(repasts);
	}

	@OnClick({R.id.home_im_back, R.id.scheduled_layout_time, R.id.find_tv_submit})
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.home_im_back:
				finish();
				break;

			case R.id.find_tv_submit: //提交
				ShopQueryEntity  queryEntity = new ShopQueryEntity();
				// Either list may be null, and the loops below then leave that id string empty.
				ArrayList<RepastListEntity> cuisineList = cuisineAdapter.getSelectedItems();
				ArrayList<RepastListEntity> typeList = typeAdapter.getSelectedItems();
				// For selected ids 3, 7 and 9 the loop builds "3,7,9": a comma follows every item
				// except the last. No selection gives an empty string.
				StringBuffer cuisineIds = new StringBuffer();
				if(cuisineList != null) {
					for (int i = 0; i < cuisineList.size(); i++) {
						cuisineIds.append(cuisineList.get(i).getId());
						if (i < cuisineList.size() - 1) {
							cuisineIds.append(",");
						}
					}
				}
				// Same joining rule for the meal-type ids.
				StringBuffer typeIds = new StringBuffer();
				if(typeList != null) {
					for (int i = 0; i < typeList.size(); i++) {
						typeIds.append(typeList.get(i).getId());
						if (i < typeList.size() - 1) {
							typeIds.append(",");
						}
					}
				}
				dishStyle = cuisineIds.toString();
				repastStyle = typeIds.toString();
				queryEntity.dish_style = dishStyle;
				queryEntity.repast_style = repastStyle;
				queryEntity.dine_time = dineTime;
				// If no position is stored, lat and lng keep whatever ShopQueryEntity starts with.
				Position appPosition = DbQueryUtil.findAppPosition();
				if(appPosition != null) {
					queryEntity.lat = appPosition.getLat();
					queryEntity.lng = appPosition.getLng();
				}
				Intent intent = new Intent();
				intent.setClass(mContext,ACT_FilterResult.class);
				// Read back with getSerializableExtra in ACT_FilterResult, so the entity travels
				// as a Serializable under this key.
				intent.putExtra("DataBean",queryEntity);
				startActivity(intent);
				break;
		}
	}
}
