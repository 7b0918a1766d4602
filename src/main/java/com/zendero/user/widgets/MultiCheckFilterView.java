/*
 * A filter panel with two four-column grids: one backed by ADA_SingleCheckFilter for a single
 * choice, and one backed by ADA_MultiCheckFilter for several. Callers fill the grids through the
 * chainable setters, which work right after construction because initViews creates both adapters.
 * Reset clears both grids. Confirm reads the single choice's data and the checked flags and passes
 * them to OnConfirmListener.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MultiCheckFilter;
import com.zendero.user.adapter.ADA_SingleCheckFilter;
import com.zendero.user.bean.FilterDataEntity;
import com.zendero.user.bean.FilterEntity;

import java.util.List;

public class MultiCheckFilterView extends LinearLayout implements View.OnClickListener {

    private static final int ITEM_SPACING = 10;

    private TextView resetView;
    private TextView confirmView;
    private RecyclerView peopleRecyclerView;
    private RecyclerView moreFilterRecyclerView;

    private ADA_SingleCheckFilter singleCheckAdapter;
    private ADA_MultiCheckFilter multiCheckAdapter;

    private GridLayoutManager singleLayoutManager;
    private GridLayoutManager multiLayoutManager;

    private OnConfirmListener confirmListener;

    private Context context;

    /**
     * Returns this so the data and listener setters can be chained.
     */
    public MultiCheckFilterView setSingleCheckData(List<FilterEntity> singleCheckData) {
        this.singleCheckAdapter.setFilters(singleCheckData);
        return this;
    }

    public MultiCheckFilterView setMultiCheckData(List<FilterEntity> multiCheckData) {
        this.multiCheckAdapter.setFilters(multiCheckData);
        return this;
    }

    public MultiCheckFilterView setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public MultiCheckFilterView(Context context) {
        this(context, null);
    }

    public MultiCheckFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiCheckFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.multi_check_filter_view, this);
        resetView = (TextView) view.findViewById(R.id.tv_reset);
        confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        peopleRecyclerView = (RecyclerView) view.findViewById(R.id.rv_min_people);
        moreFilterRecyclerView = (RecyclerView) view.findViewById(R.id.rv_more_filter);
        singleLayoutManager = new GridLayoutManager(context, 4);
        singleCheckAdapter = new ADA_SingleCheckFilter(context);
        // Both grids declare a fixed size, so adapter content changes do not resize the
        // RecyclerView itself.
        peopleRecyclerView.setHasFixedSize(true);
        peopleRecyclerView.setAdapter(singleCheckAdapter);
        peopleRecyclerView.setLayoutManager(singleLayoutManager);
        // Each grid cell gets 14 px on the right and ITEM_SPACING pixels above and below.
        peopleRecyclerView.addItemDecoration(new GridSpacingDecoration(14));

        multiLayoutManager = new GridLayoutManager(context, 4);
        multiCheckAdapter = new ADA_MultiCheckFilter(context);
        moreFilterRecyclerView.setHasFixedSize(true);
        moreFilterRecyclerView.setAdapter(multiCheckAdapter);
        moreFilterRecyclerView.setLayoutManager(multiLayoutManager);
        moreFilterRecyclerView.addItemDecoration(new GridSpacingDecoration(14));

        resetView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                // Only clears the checks. The listener is not told, so callers see the cleared
                // state at the next confirm.
                singleCheckAdapter.clearChecked();
                multiCheckAdapter.clearChecked();
                break;
            case R.id.tv_confirm:
                FilterEntity singleResult = singleCheckAdapter.getCheckedFilter();
                // Defaults to an empty string, so the listener gets a non-null single value even
                // when nothing is checked.
                String singleValue = "";
                if (singleResult != null) {
                    singleValue = singleResult.getData();
                }
                List<String> multiValues = multiCheckAdapter.getCheckedFlags();
                // Without a listener, a confirm tap reads the checks and does nothing else.
                if (confirmListener != null) {
                    confirmListener.onConfirm(singleValue, multiValues);
                }
                break;
        }
    }

    class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = ITEM_SPACING;
            outRect.bottom = ITEM_SPACING;
            outRect.left = 0;
            outRect.right = spacing;
        }
    }

    /**
     * Receives the checked single filter's data, or an empty string, together with the checked
     * flags from the multi grid.
     */
    public interface OnConfirmListener {

        void onConfirm(String singleValue, List<String> multiValues);
    }

    /**
     * Returns the first index whose text equals time exactly, or -1 for a null or empty list or
     * when nothing matches.
     */
    private int indexOfTime(String time, List<FilterDataEntity> dataList) {
        int index = -1;
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                FilterDataEntity dataEntity = dataList.get(i);
                if (dataEntity.getTxt().equals(time)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }
}
