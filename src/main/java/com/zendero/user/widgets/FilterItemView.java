/*
 * A filter row that shows a title, the current choice as text, and a horizontal list of options
 * backed by ADA_FilterData. setData supplies the list and a type. The type picks the title and,
 * for time lists, shows a two-button selector that splits the options at 16:30. The view listens
 * to the adapter's checks to track selectedData, and getDatas hands that entry back stamped with
 * the type. Scrolling and the two buttons stay in step: scrolling the list flips the buttons, and
 * clicking a button scrolls the list.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendero.user.R;
import com.zendero.user.adapter.ADA_FilterData;
import com.zendero.user.bean.FilterDataEntity;

import java.util.ArrayList;
import java.util.List;

public class FilterItemView extends LinearLayout implements ADA_FilterData.OnItemCheckListener, View.OnClickListener {


    /**
     * Type codes passed to setData. They choose the title and whether the time selector is shown,
     * and getDatas copies the chosen code onto the selected entry.
     */
    public static final int TYPE_DATE = 0;
    public static final int TYPE_TIME = 1;
    public static final int TYPE_PEOPLE = 2;

    private Context context;
    private TextView titleView;
    private TextView contentView;
    private LinearLayout selectorLayout;
    private RadioButton noonButton;
    private RadioButton nightButton;
    private RecyclerView dataRecyclerView;
    private View dividerView;
    private int type;
    private ADA_FilterData adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Starts as an empty list so the adapter has data before setData runs. setData replaces this
     * reference, and the positions given to onItemChecked index into it.
     */
    private List<FilterDataEntity> dataList = new ArrayList<>();

    /**
     * Set from the first checked entry in setData or by onItemChecked, and null until then.
     * setData keeps the old value when no entry in the new list is checked.
     */
    private FilterDataEntity selectedData;

    /**
     * Top and bottom offset in pixels for each list item; the right offset comes from the
     * decoration's own spacing.
     */
    private static final int ITEM_SPACING = 10;

    public FilterItemView(Context context) {
        this(context, null);
    }

    public FilterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Inflates into this view, so the returned view is this layout and the lookups below
        // search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.filter_item_view, this);
        titleView = (TextView) view.findViewById(R.id.tv_type);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        selectorLayout = (LinearLayout) view.findViewById(R.id.ll_selector);
        noonButton = (RadioButton) view.findViewById(R.id.rb_noon);
        nightButton = (RadioButton) view.findViewById(R.id.rb_night);
        dataRecyclerView = (RecyclerView) view.findViewById(R.id.rc_data);
        dividerView = view.findViewById(R.id.v_vertical_line);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataRecyclerView.setLayoutManager(layoutManager);
        // Gives each item 14 px on the right and ITEM_SPACING pixels above and below.
        dataRecyclerView.addItemDecoration(new DataSpacingDecoration(14));
        dataRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the buttons in step with scrolling. With "16:30" at index 8, a first
                // visible position of 5 checks noon, and 8 or more checks night. A list without a
                // "16:30" entry leaves the buttons as they are.
                int firstCompletelyVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int position = indexOfTime("16:30", dataList);
                if (position != -1) {
                    if (firstCompletelyVisibleItem < position) {
                        noonButton.setChecked(true);
                        nightButton.setChecked(false);
                    } else {
                        noonButton.setChecked(false);
                        nightButton.setChecked(true);
                    }
                }

            }
        });
        noonButton.setOnClickListener(this);
        nightButton.setOnClickListener(this);
        adapter = new ADA_FilterData(context, dataList);
        dataRecyclerView.setAdapter(adapter);
        // Registering this view as the check listener lets item taps update selectedData and
        // contentView.
        adapter.setCheckListener(this);
    }

    /**
     * 设置筛选选项的点击监听
     */
    public void setOnItemClickListener(ADA_FilterData.OnItemCheckListener listener) {
        // Replaces this view as the adapter's check listener. After this call, onItemChecked here
        // no longer runs, and selectedData and contentView stop following taps.
        if (adapter != null) {
            adapter.setCheckListener(listener);
        }
    }

    public void setData(List<FilterDataEntity> dataList, int type) {
        // The same list goes to the adapter, so the positions passed to onItemChecked match the
        // indexes here.
        this.dataList = dataList;
        adapter.setData(dataList);
        this.type = type;
        switch (this.type) {
            case TYPE_DATE:
                titleView.setText("日期");
                break;
            case TYPE_TIME:
                titleView.setText("时间");
                selectorLayout.setVisibility(View.VISIBLE);
                // A button is shown only if some option falls on its side of the split. When only
                // one side has options, the divider is hidden and the remaining button is checked.
                noonButton.setVisibility(hasEarlyTime(dataList) ? VISIBLE : View.INVISIBLE);
                nightButton.setVisibility(hasLateTime(dataList) ? VISIBLE : View.INVISIBLE);
                if (noonButton.getVisibility() == View.INVISIBLE) {
                    dividerView.setVisibility(INVISIBLE);
                    nightButton.setChecked(true);
                } else if (nightButton.getVisibility() == View.INVISIBLE) {
                    dividerView.setVisibility(INVISIBLE);
                    noonButton.setChecked(true);
                } else {
                    dividerView.setVisibility(VISIBLE);
                }
                break;
            case TYPE_PEOPLE:
                titleView.setText("人数");
                break;
            default:
                break;
        }
        // Only the first checked entry counts. It becomes selectedData, its text is shown with
        // line breaks turned into spaces, and the list scrolls to it.
        for (int i = 0; i < dataList.size(); i++) {
            FilterDataEntity entity = dataList.get(i);
            if (entity.isCheck()) {
                selectedData = entity;
                contentView.setText(entity.getTxt().replace("\n", " "));
                if (this.type == TYPE_DATE) {
                    // Dates scroll by rule rather than straight to the entry: with 10 dates and
                    // the check at index 6, scrollByPosition scrolls to index 9.
                    scrollByPosition(i, dataList.size() -1 );
                } else {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    layoutManager.setStackFromEnd(true);
                }
                break;
            }
        }
    }

    /**
     * Parses each "HH:MM" text and returns true at the first time at or before 16:00. Texts
     * without exactly one colon are skipped, and a non-numeric part throws NumberFormatException.
     * A time such as 16:15 counts as neither early nor late.
     */
    private boolean hasEarlyTime(List<FilterDataEntity> dataList) {
        boolean has = false;
        for (int i = 0; i < dataList.size(); i++) {
            FilterDataEntity dataEntity = dataList.get(i);
            String[] strs = dataEntity.getTxt().split(":");
            if (strs.length == 2) {
                int hour = Integer.parseInt(strs[0]);
                int minute = Integer.parseInt(strs[1]);
                if ((hour == 16 && minute == 0) || hour < 16) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }

    /**
     * Works like hasEarlyTime but matches 16:30 and later, so "18:00" gives true and "16:00" does
     * not.
     */
    private boolean hasLateTime(List<FilterDataEntity> dataList) {
        boolean has = false;
        for (int i = 0; i < dataList.size(); i++) {
            FilterDataEntity dataEntity = dataList.get(i);
            String[] strs = dataEntity.getTxt().split(":");
            if (strs.length == 2) {
                int hour = Integer.parseInt(strs[0]);
                int minute = Integer.parseInt(strs[1]);
                if ((hour == 16 && minute == 30) || hour > 16) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }

    /**
     * Writes the current type onto the selected entry itself before returning it. Returns null
     * when nothing has been selected.
     */
    public FilterDataEntity getDatas() {
        FilterDataEntity entity = null;
        if (selectedData != null) {
            selectedData.setType(type);
            entity = selectedData;
        }
        return entity;
    }

    @Override
    public void onItemChecked(View view, int position) {
        // The position indexes dataList. An entry with empty text still becomes selectedData but
        // leaves contentView unchanged.
        selectedData = dataList.get(position);
        if (selectedData != null && !TextUtils.isEmpty(selectedData.getTxt())) {
            contentView.setText(selectedData.getTxt().replace("\n", " "));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_noon:
                noonButton.setChecked(true);
                nightButton.setChecked(false);
                // Noon scrolls back to the first option.
                dataRecyclerView.scrollToPosition(0);
                break;
            case R.id.rb_night:
                noonButton.setChecked(false);
                nightButton.setChecked(true);
                // Night places the "16:30" entry at the left edge.
                layoutManager.scrollToPositionWithOffset(indexOfTime("16:30", dataList), 0);
                layoutManager.setStackFromEnd(true);

                break;
        }
    }

    /**
     * Returns the index one screenful of children past startTime, clamped to the last index. With
     * 5 children and startTime at index 8, a 20-item list gives 13 and a 12-item list gives 11.
     */
    private int getNightScrollPosition(String startTime) {
        int childCount = layoutManager.getChildCount();
        int startIndex = indexOfTime(startTime, dataList);
        if (childCount + startIndex < dataList.size() - 1) {
            return childCount + startIndex;
        } else {
            return dataList.size() - 1;
        }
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

    public void scrollByPosition(int position, int itemCount) {
        // Positions below 4 scroll to the start. Later positions scroll to the index passed as
        // itemCount, which setData sets to the last index.
        if (position < 4) {
            scrollToTop();
        } else {
            scrollToIndex(itemCount );
        }
    }

    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
            layoutManager.setStackFromEnd(true);
        }
    }

    public void scrollToIndex(int position) {
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
            layoutManager.setStackFromEnd(true);
        }
    }

    class DataSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public DataSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets are in pixels and apply to every item, the last one included.
            outRect.top = ITEM_SPACING;
            outRect.bottom = ITEM_SPACING;
            outRect.left = 0;
            outRect.right = spacing;
        }
    }

}
