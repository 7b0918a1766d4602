/*
 * Lists restaurant results that arrive as a serialized list in the arguments, with a footer image
 * that opens a recommended-restaurant web page. If the list is null or empty, the base class's
 * empty view is shown together with that footer instead.
 */
package com.zendero.user.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_RestaurantList;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:搜索列表界面
 */
public class FRA_SearchList extends BaseFragment {
    @Bind(R.id.lv_search_result)
    ListView listView;
    private ADA_RestaurantList adapter;

    private View footerView;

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
        // The arguments must be present and hold an ArrayList under this key for the cast; a
        // missing key yields null, which showResults treats as no results.
        ArrayList<RestaurantListEntity> results = (ArrayList<RestaurantListEntity>) getArguments().getSerializable("DataList");

        adapter = new ADA_RestaurantList(context);
        listView.setAdapter(adapter);

        // Inflated without a parent and added before showResults, so the footer exists whether
        // results or the empty view appear.
        footerView = LayoutInflater.from(context).inflate(R.layout.inc_recommended_restaurant, null);
        ImageView ivRecommend = (ImageView) footerView.findViewById(R.id.iv_recommend);
        ivRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openWebView(context, "推荐餐厅", ApiUrls.diningUrl);
            }
        });
        listView.addFooterView(footerView);

        showResults(results);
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

    public void showResults(List<RestaurantListEntity> entities) {
        // A null list and an empty one are handled the same way: both lead to the empty view.
        if (entities != null && entities.size() > 0) {
            if (adapter != null) {
                adapter.setData(entities, true);
            }
        } else { // 无搜索结果
            if (context != null) {
                showEmptyViewWithFooter(R.drawable.default_no_search_result, context.getString(R.string.search_no_result), footerView);
            }
        }
    }
}
