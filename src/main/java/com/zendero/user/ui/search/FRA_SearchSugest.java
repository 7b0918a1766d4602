/*
 * Shows restaurant suggestions passed in the arguments, in a list that reuses the results layout,
 * and forwards item taps to a listener supplied by the host. A null or empty list shows the base
 * class's empty view with no footer.
 */
package com.zendero.user.ui.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.SearchResultAdapter;
import com.zendero.user.bean.RestaurantListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:搜索结果列表界面
 */
public class FRA_SearchSugest extends BaseFragment {
    @Bind(R.id.lv_search_result)
    ListView listView;
    private SearchResultAdapter adapter;
    /**
     * Must be set before the views are initialised; it is applied only once, in
     * initViewsAndEvents, so a later call to the setter does not reach the list.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return listView;
    }

    @Override
    protected void initViewsAndEvents() {
        // Same argument key and cast as the results list; the arguments bundle must be present,
        // and a missing key yields null, which shows the empty view.
        ArrayList<RestaurantListEntity> restaurantListEntities = (ArrayList<RestaurantListEntity>) getArguments().getSerializable("DataList");

        adapter = new SearchResultAdapter(context);
        listView.setAdapter(adapter);
        if (itemClickListener != null) {
            listView.setOnItemClickListener(itemClickListener);
        }
        showSuggestions(restaurantListEntities);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fra_search_list;
    }

    @Override
    protected void onEventComing(ActivityPayload activityPayload) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onApiError(ApiError apiError) {

    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void showSuggestions(List<RestaurantListEntity> entities) {
        if (entities != null && entities.size() > 0) {
            if (adapter != null) {
                adapter.setData(entities, true);
            }
        } else { // 无搜索结果
            if (context != null) {
                showEmptyView(R.drawable.default_no_search_result, context.getString(R.string.search_no_result));
            }
        }
    }
}
