/*
 * Lets the user pick a time slot for one booked day, grouped by meal period, and submit it.
 * initViews reads the PageItem argument and splits its times into morning, afternoon and evening
 * lists. It adds a selector tab for each list that is not empty, then builds the selector, the
 * grid's tap handling and the time grid, in that order. Picking a period rebuilds the selector and
 * regroups that period's times into rows for the ExpandableGridView. Tapping a time records it in
 * the current time adapter, and the submit button sends the day plus that time to the hosting
 * ACT_Booked.
 */
package com.zendero.user.ui.scheduled;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_Booked;
import com.zendero.user.adapter.ADA_BookedAM;
import com.zendero.user.adapter.BookedTimeAdapter;
import com.zendero.user.bean.TimeArrayBean;
import com.zendero.user.bean.TimeBean;
import com.zendero.user.util.WrappableGridLayoutManager;
import com.zendero.user.util.TimeSlotUtil;
import com.zendero.user.widgets.expandablegridview.ExpandableGridView;
import com.zendero.user.widgets.expandablegridview.OnChildClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FRA_Booked extends BaseFragment {

    @Bind(R.id.country_grid)
    ExpandableGridView expandableGridView;

    /**
     * Null when the fragment has no "DataBean" argument; then no periods are shown and submit does
     * nothing.
     */
    private ADA_Booked.PageItem bookedData;

    /**
     * These three lists stay null until a TimeArrayBean is built, and currentList then points at
     * one of them rather than a copy.
     */
    private ArrayList<TimeBean> morningList;
    private ArrayList<TimeBean> afternoonList;
    private ArrayList<TimeBean> eveningList;
    private ArrayList<TimeBean> currentList;

    /**
     * time item的适配器
     */
    private BookedTimeAdapter timeAdapter;

    /**
     * refreshTimeGrid creates a new adapter on every rebuild and stores it through setTimeAdapter,
     * so this returns the adapter for the period now shown.
     */
    public BookedTimeAdapter getTimeAdapter() {
        return timeAdapter;
    }

    public void setTimeAdapter(BookedTimeAdapter timeAdapter) {
        this.timeAdapter = timeAdapter;
    }

    @Bind(R.id.list_view_am)
    RecyclerView listViewAm;
    @Bind(R.id.tv_hint)
    View tvHint;
    /**
     * am item的适配器
     */
    private ADA_BookedAM amAdapter;
    private LuRecyclerViewAdapter luAdapter;
    /**
     * Holds only non-empty periods, in morning, afternoon, evening order; positions passed to
     * setupAmList index into this list.
     */
    private ArrayList<ADA_BookedAM.AmItem> amItems;
    /**
     * 早中晚项
     */
    private ADA_BookedAM.AmItem morningItem = new ADA_BookedAM.AmItem("早餐", R.drawable.rb_booked_morning_selector);
    private ADA_BookedAM.AmItem afternoonItem = new ADA_BookedAM.AmItem("午餐", R.drawable.rb_booked_afternoon_selector);
    private ADA_BookedAM.AmItem eveningItem = new ADA_BookedAM.AmItem("晚餐", R.drawable.rb_booked_evening_selector);

    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {
        //清空选择
        if (timeAdapter != null) {
            // Leaving the page drops the chosen time, so a later submit sends a null time unless a
            // slot is tapped again.
            timeAdapter.setSelectedTime(null);
            timeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookedData = (ADA_Booked.PageItem) bundle.getSerializable("DataBean");
        }
        amItems = new ArrayList<>();
        if (bookedData != null) {
            // bookedData.getTime() must be non-null here, and its times feed the three period
            // lists.
            TimeArrayBean timeArrayBean = TimeSlotUtil.buildTimeArray(bookedData.getTime().getTimes());
            if (timeArrayBean != null) {
                morningList = timeArrayBean.getMorningList();
                afternoonList = timeArrayBean.getAfternoonList();
                eveningList = timeArrayBean.getEveningList();
                if (ListUtils.isNotEmpty(morningList)) {
                    amItems.add(morningItem);
                }
                if (ListUtils.isNotEmpty(afternoonList)) {
                    amItems.add(afternoonItem);
                }
                if (ListUtils.isNotEmpty(eveningList)) {
                    amItems.add(eveningItem);
                }
            }

        }
        // Index 0 is read only when amItems is non-empty, so with no periods nothing is selected.
        // setupAmList must run before refreshTimeGrid, which reads the selector's selection.
        setupAmList(0);
        setupParentGrid();
        refreshTimeGrid();
    }


    /**
     * 早中晚餐选择列表
     */
    private void setupAmList(int position) {

        // Column count equals the number of periods; with zero periods one column is used.
        WrappableGridLayoutManager layoutManager1 = new WrappableGridLayoutManager(context, Math.max(1, amItems.size()), listViewAm);
        // Each call builds a new adapter and wrapper instead of updating the old selection, so
        // every tap starts from a fresh adapter.
        listViewAm.setLayoutManager(layoutManager1);
        amAdapter = new ADA_BookedAM(context);
        amAdapter.setItems(amItems);
        if (ListUtils.isNotEmpty(amItems)) {
            // With a single period there is nothing to choose, so the selector is hidden, but that
            // period is still selected so refreshTimeGrid shows its times.
            if (ListUtils.isNotEmpty(amItems) && amItems.size() == 1) {
                listViewAm.setVisibility(View.GONE);
            } else {
                listViewAm.setVisibility(View.VISIBLE);
            }
            // The position must be within amItems; tap positions come from an adapter built on
            // this same list.
            amAdapter.setSelectedItem(amItems.get(position));
        } else {
            listViewAm.setVisibility(View.GONE);
        }
        luAdapter = new LuRecyclerViewAdapter(amAdapter);
        listViewAm.setAdapter(luAdapter);
        amAdapter.notifyDataSetChanged();
        luAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Example: amItems is [afternoonItem, eveningItem] and the user taps position 1,
                // so eveningItem is selected and refreshTimeGrid then groups eveningList.
                setupAmList(position);
                refreshTimeGrid();
            }
        });
    }

    /**
     * 配置父item
     */
    private void setupParentGrid() {
        expandableGridView.setGroupIndicator(null);
        expandableGridView.setParentItemClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View v, int parentPosition, int childPosition) {
                int count = 0;
                TimeBean timeBean = null;
                // Only a parentPosition inside groupedTimes selects a time; otherwise count stays
                // 0, the loop below does nothing and only childPosition is stored.
                if (ListUtils.isNotEmpty(groupedTimes) && parentPosition >= 0 && parentPosition < groupedTimes.size()) {
                    count = groupedTimes.size();
                    timeBean = groupedTimes.get(parentPosition).get(childPosition);

                    // The selection is stored on whichever adapter the last refreshTimeGrid
                    // created, which is the one submit reads.
                    timeAdapter.setSelectedTime(timeBean);
                }

                Date d = null;
                if (timeBean != null && bookedData != null) {
                    d = TimeSlotUtil.combineDateAndTime(bookedData.getTime(), timeBean.getTime());
                    Date currentDate = new Date();
                }
                //只展开折扣时间
                for (int i = 0; i < count; ++i) {
                    if (parentPosition == i) {
                        //自动展开
                        if (timeBean != null && timeBean.getDiscount() == 1) {
                            expandableGridView.expandGroup(i);
                        }

                    } else {
                        //自动收起
                        expandableGridView.collapseGroup(i);
                    }
                }
                // childPosition is stored even when the tap selected no time.
                timeAdapter.setSelectedPosition(childPosition);
                timeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 刷新时间选择
     */
    private void refreshTimeGrid() {
        //初始化时间列表
        if (amAdapter != null) {
            // The selected item is compared by identity with the three fields; with no selection
            // (no periods) an empty list is used.
            if (amAdapter.getSelectedItem() == morningItem) {
                currentList = morningList;
            } else if (amAdapter.getSelectedItem() == afternoonItem) {
                currentList = afternoonList;
            } else if (amAdapter.getSelectedItem() == eveningItem) {
                currentList = eveningList;
            } else {
                currentList = new ArrayList<>();
            }
        }
        // groupedTimes is replaced before grouping so the tap handler never sees rows from the
        // previous period.
        groupedTimes = new ArrayList<>();
        // This adapter exists only to read getGridColumns and is replaced after grouping.
        timeAdapter = new BookedTimeAdapter(context);
        if (currentList != null) {
            int maxColumn = timeAdapter.getGridColumns();
            // A column count of 0 or -1 falls back to 4 per row.
            if (maxColumn == 0 || maxColumn == -1) {
                maxColumn = 4;
            }
            int itemCount = currentList.size();
            // Example with 4 columns: 10 times gives count 2 and rows [0,4), [4,8), [8,10). 8
            // times gives rows [0,4), [4,8) and an empty [8,8). An empty list gives one empty row.
            int count = itemCount / maxColumn;
            //按每行列数分组
            for (int i = 0; i <= count; ++i) {
                if (count == i) {
                    // subList returns views over currentList, so the rows share its elements and
                    // do not copy them.
                    groupedTimes.add(currentList.subList(i * maxColumn, itemCount));
                } else {
                    groupedTimes.add(currentList.subList(i * maxColumn, (i + 1) * maxColumn));
                }
            }
        }

        timeAdapter = new BookedTimeAdapter(context, groupedTimes);
        // Grouping always adds at least one row when currentList is non-null, so the grid gets the
        // new adapter in that case.
        if (ListUtils.isNotEmpty(groupedTimes)) {
            expandableGridView.setExpandableGridAdapter(timeAdapter);
        }
        // The adapter is stored so the tap handler and submit use the one now on screen.
        setTimeAdapter(timeAdapter);
    }

    /**
     * Read by the tap handler in setupParentGrid; replaced on each refreshTimeGrid.
     */
    private List<List<TimeBean>> groupedTimes = new ArrayList<>();

    @OnClick({R.id.btn_submit,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit://确定订餐
                if (bookedData != null) {
                    // The selected time is null when nothing was tapped or after onInvisible
                    // cleared it; bookedTime then stays null.
                    TimeBean timeBean = timeAdapter.getSelectedTime();
                    Date bookedTime = null;
                    if (timeBean != null) {
                        // The booked day from bookedData is merged with the chosen slot's time to
                        // form a single Date. The host must be an ACT_Booked, or the cast in the
                        // next call throws.
                        bookedTime = TimeSlotUtil.combineDateAndTime(bookedData.getTime(), timeBean.getTime());
                    }
                    ((ACT_Booked) context).onTimeSelected(bookedData.getTime().getLabel(), bookedTime, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(ApiError error) {

    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_booked;
    }

    /**
     * The PageItem is stored under "DataBean", the key initViews reads, so the argument survives
     * fragment re-creation.
     */
    public static FRA_Booked newInstance(ADA_Booked.PageItem bookedData) {
        Bundle args = new Bundle();
        args.putSerializable("DataBean", bookedData);
        FRA_Booked fragment = new FRA_Booked();
        fragment.setArguments(args);
        return fragment;
    }


}
