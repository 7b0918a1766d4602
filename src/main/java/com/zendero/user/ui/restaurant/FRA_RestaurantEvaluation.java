/*
 * Shows a restaurant's evaluations as a paged list with pull-up loading and an empty-state panel.
 * initViewsAndEvents reads the BusinessEntity from the arguments that newInstance writes, creates
 * the presenter with this fragment as its callback, and requests page 1. The presenter answers
 * through showValue, or through onApiError and showError, which both report a null list. pageNum
 * is shared state: onLoadMore and refresh change it before loadData, and showValue reads it to
 * decide whether to replace or extend the adapter's items.
 */
package com.zendero.user.ui.restaurant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_RestaurantEvalute;
import com.zendero.user.bean.BusinessEntity;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.EvaluationListEntity;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.presenter.impl.EvaluationListPresenter;
import com.zendero.user.view.GenericValueCallback;

import java.util.ArrayList;
import java.util.List;

public class FRA_RestaurantEvaluation extends BaseFragment implements OnLoadMoreListener,GenericValueCallback<List<EvaluationListEntity>> {



	@Bind(R.id.layout_evalute)
	View layoutEvalute;
	@Bind(R.id.layout_empty)
	View layoutEmpty;
	@Bind(R.id.list_view)
	LuRecyclerView mRecyclerView;
	@Bind(R.id.message_icon)
	ImageView messageIcon;
	@Bind(R.id.message_info)
	TextView messageInfo;
	private ADA_RestaurantEvalute adapter;
	/**
	 * Page index starting at 1, sent with each request; showValue treats page 1 as a fresh list.
	 */
	private int pageNum = 1;
	private boolean hasMore = true;
	private CommonRequestBean request=new CommonRequestBean();
	private ValueCallback2 presenter;
	BusinessEntity businessEntity;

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
		return layoutEvalute;
	}

	@Override
	protected void initViewsAndEvents() {
		messageIcon.setImageResource(R.drawable.ic_restaurant_empty_evalute);
		messageInfo.setText(getString(R.string.restaurant_without_evalute));
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setOnLoadMoreListener(this);
		mRecyclerView.setFooterViewColor(R.color.colorAccent,R.color.dark,R.color.bg_divider);
		mRecyclerView.setFooterViewHint(context.getResources().getString(R.string.loading_note),context.getResources().getString(R.string.no_more_note) ,context.getResources().getString(R.string.no_network));
		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		// The key must match the one newInstance stores under; a missing entity leaves
		// businessEntity null, and loadData then sends nothing.
		businessEntity= (BusinessEntity) getArguments().getSerializable("DataBean");
		presenter=new EvaluationListPresenter(context,this);
		loadData();
		adapter=new ADA_RestaurantEvalute(context);
		adapter.setItems(new ArrayList<EvaluationListEntity>());
		LuRecyclerViewAdapter luRecyclerViewAdapter=new LuRecyclerViewAdapter(adapter);
		mRecyclerView.setAdapter(luRecyclerViewAdapter);

	}

	public static FRA_RestaurantEvaluation newInstance(BusinessEntity businessEntity){
		Bundle bundle=new Bundle();
		bundle.putSerializable("DataBean",businessEntity);
		FRA_RestaurantEvaluation fragment=new FRA_RestaurantEvaluation();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fra_restaurant_evaluation;
	}

	@Override
	protected void onEventComing(ActivityPayload ap) {

	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public void onApiError(ApiError error) {
		// Errors take the empty-result path: on page 1 the empty panel is shown, and on a later
		// page loading more is turned off.
		showValue((List<EvaluationListEntity>) null);
	}

	@Override
	public void showError(String from) {
		showValue((List<EvaluationListEntity>) null);
	}

	private void loadData(){
		request.setPageNum(pageNum);
		// Without a restaurant no request is made, so no callback arrives; the page size of 10
		// matches the count passed to refreshComplete in showValue.
		if (null!=businessEntity){
			request.setPageSize(10);
			request.setId(businessEntity.getId());
			presenter.onValue(request);
		}

	}
	private void showNoMore() {
		mRecyclerView.setNoMore(true);
		hasMore = false;
	}
	public void refresh() {
		pageNum = 1;
		hasMore = true;
		mRecyclerView.setRefreshing(true);
		loadData();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before loading so the request asks for the next one; for example,
		// after page 2 the request carries page 3.
		pageNum++;
		loadData();
	}

	@Override
	public void showValue(List<EvaluationListEntity> value) {
		// The ViewBinder's unbind nulls these views, so a result that arrives after that is
		// dropped.
		if (null==layoutEmpty||null==mRecyclerView){
			return;
		}
		// Only an empty first page counts as having no evaluations; for example, an empty page 3
		// keeps the list visible, turns load-more off and passes the empty result to the adapter
		// with replace set to false.
		if (pageNum == 1 && ListUtils.isEmpty(value)   ) {
			layoutEmpty.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.GONE);
		} else {
			mRecyclerView.refreshComplete(10);
			layoutEmpty.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
			mRecyclerView.setLoadMoreEnabled(ListUtils.isNotEmpty(value));
			// The second argument is true only for page 1, so a first page is flagged to replace
			// the items and later pages are passed with false.
			adapter.updateItems(value,pageNum == 1);
		}
	}
}
