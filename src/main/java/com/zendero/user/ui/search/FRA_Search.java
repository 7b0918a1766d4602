/*
 * Shows two tag clouds for the search screen: hot words fetched for the saved city, and earlier
 * search words read from local records. On setup it reads the pick flag, passes itself as the
 * callback to HotWordsPresenter and fills the history list; hot words arrive through showValue. A
 * tapped tag is looked up in the list behind its layout and passed to the listener set by the
 * activity. Tapping the history label deletes the records and reloads the history cloud.
 */
package com.zendero.user.ui.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.SearchTagAdapter;
import com.zendero.user.bean.HotWordsEntity;
import com.zendero.user.db.entity.Position;
import com.zendero.user.db.entity.SearchRecord;
import com.zendero.user.db.util.SearchRecordUtil;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.presenter.impl.HotWordsPresenter;
import com.zendero.user.util.DbQueryUtil;
import com.zendero.user.view.GenericValueCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:搜索界面
 */
public class FRA_Search extends BaseFragment implements GenericValueCallback<List<HotWordsEntity>>, TagFlowLayout.OnTagClickListener {

    @Bind(R.id.tvHot)
    TextView tvHot;
    @Bind(R.id.flowLayoutHot)
    TagFlowLayout mFlowLayoutHot;
    @Bind(R.id.tvHistory)
    TextView tvHistory;
    @Bind(R.id.flowLayoutHistory)
    TagFlowLayout mFlowLayoutHistory;
    @Bind(R.id.layout_content)
    View layoutContent;

    /**
     * Set by the activity right after newInstance; while it is null, tag taps are not consumed.
     */
    private SearchItemListener searchListener;
    private ValueCallback2 hotWordsPresenter;
    /**
     * Each word list is rebuilt as a new list before its adapter is recreated, so tag indices
     * match the list that adapter was made from.
     */
    private ArrayList<String> hotWords = new ArrayList<>();
    private ArrayList<String> historyWords = new ArrayList<>();
    private SearchTagAdapter hotAdapter, historyAdapter;
    private boolean fromSelectMode = false;  //从那个界面传过来的

    public void setSearchListener(SearchItemListener searchListener) {
        this.searchListener = searchListener;
    }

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
        return layoutContent;
    }

    /**
     * Puts the pick flag in the arguments under the same key that initViewsAndEvents reads it back
     * from.
     */
    public static FRA_Search newInstance(boolean fromSelect) {
        Bundle args = new Bundle();
        args.putBoolean("DataBooleanBean", fromSelect);
        FRA_Search fragment = new FRA_Search();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A missing key reads as false.
            fromSelectMode = arguments.getBoolean("DataBooleanBean");
        }

        hotWordsPresenter = new HotWordsPresenter(context, this);
        searchRecordUtil = new SearchRecordUtil(context);

        Position position = DbQueryUtil.findAppPosition();

        // With no stored position a fallback city id is used, so hot words are still requested.
        if (position == null) {
            position = new Position();
            position.setCityId("52");
        }

        if (position != null) {
            // The presenter's onValue takes the city id as its query input.
            hotWordsPresenter.onValue(position.getCityId());
        }

        loadHistory();

        mFlowLayoutHot.setOnTagClickListener(this);
        mFlowLayoutHistory.setOnTagClickListener(this);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fra_search;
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

    @Override
    public void showValue(List<HotWordsEntity> items) {
        // Null entries are skipped; a null or empty input leaves an empty list and hides the hot
        // label.
        hotWords = new ArrayList<>();
        if (ListUtils.isNotEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                HotWordsEntity label = items.get(i);

                if (null == label) {
                    continue;
                }
                hotWords.add(label.getShop_name());
            }
        }
        if (ListUtils.isEmpty(hotWords)) {
            tvHot.setVisibility(View.GONE);
        } else {
            tvHot.setVisibility(View.VISIBLE);
        }
        // Each result gets a new adapter rather than an update to the old one.
        hotAdapter = new SearchTagAdapter(context, hotWords);
        mFlowLayoutHot.setAdapter(hotAdapter);
    }

    public interface SearchItemListener {
        void onItemSelected(String name, int id);
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        String word = "";
        switch (parent.getId()) {
            case R.id.flowLayoutHot:
                word = hotWords.get(position);
                break;
            case R.id.flowLayoutHistory:
                word = historyWords.get(position);
                break;
        }
        boolean isDeal = false;
        if (searchListener != null && ((ACT_RestaurantSearch) getActivity()).isFragmentShowing()) {
            searchListener.onItemSelected(word, position);
            isDeal = true;
        }
        return isDeal;
    }

    /**
     * Created in initViewsAndEvents, so loadHistory and the clear action both need that setup to
     * have run first.
     */
    SearchRecordUtil searchRecordUtil;

    private void loadHistory() {
        // The loop needs a non-null list from the store; record names are copied in the order the
        // store returns them.
        List<SearchRecord> searchRecordList = searchRecordUtil.getSearchRecordList();
        historyWords = new ArrayList<>();
        for (SearchRecord record : searchRecordList) {
            historyWords.add(record.getName());
        }
        if (ListUtils.isEmpty(historyWords)) {
            tvHistory.setVisibility(View.GONE);
        } else {
            tvHistory.setVisibility(View.VISIBLE);
        }
        historyAdapter = new SearchTagAdapter(context, historyWords);
        mFlowLayoutHistory.setAdapter(historyAdapter);
    }

    @OnClick({R.id.tvHistory})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvHistory:    // 清空历史
                // After deleting, the reload finds no records, so the history cloud empties and
                // its label is hidden.
                searchRecordUtil.deleteSearchRecord();
                loadHistory();
                break;
        }

    }
}
