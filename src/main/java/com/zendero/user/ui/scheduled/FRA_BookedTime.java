/*
 * Shows a grid of time entries in a LuRecyclerView. initViews reads the PageItem argument, gives
 * the list a vertical five-column GridLayoutManager and fills ADA_BookedTime with six
 * default-constructed items. It then wraps that adapter in LuRecyclerViewAdapter and attaches it.
 * The item list does not depend on bookedData. The other lifecycle hooks and the error and event
 * callbacks do nothing.
 */
package com.zendero.user.ui.scheduled;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_Booked;
import com.zendero.user.adapter.ADA_BookedTime;

import java.util.ArrayList;

public class FRA_BookedTime extends BaseFragment {

    /**
     * Null when the fragment was created without the "DataBean" argument.
     */
    private ADA_Booked.PageItem bookedData;
    @Bind(R.id.list_view_time)
    LuRecyclerView listViewTime;

    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {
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

        // With 5 columns, the six items fill one row of five and a second row holding one item.
        GridLayoutManager layoutManager = new GridLayoutManager(context,5, GridLayoutManager.VERTICAL,false);
        listViewTime.setLayoutManager(layoutManager);

        ADA_BookedTime timeAdapter = new ADA_BookedTime(context);
        ArrayList<ADA_BookedTime.BookedTimeItem> list = new ArrayList<>();
        list.add(new ADA_BookedTime.BookedTimeItem());
        list.add(new ADA_BookedTime.BookedTimeItem());
        list.add(new ADA_BookedTime.BookedTimeItem());
        list.add(new ADA_BookedTime.BookedTimeItem());
        list.add(new ADA_BookedTime.BookedTimeItem());
        list.add(new ADA_BookedTime.BookedTimeItem());
        timeAdapter.setItems(list);
        // The list is given the LuRecyclerViewAdapter wrapper rather than ADA_BookedTime itself.
        LuRecyclerViewAdapter lurAdapter = new LuRecyclerViewAdapter(timeAdapter);
        listViewTime.setAdapter(lurAdapter);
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
        return R.layout.fra_booked_time;
    }

    /**
     * Stores the PageItem under "DataBean", the key initViews reads back.
     */
    public static FRA_BookedTime newInstance(ADA_Booked.PageItem bookedData) {
        Bundle args = new Bundle();
        args.putSerializable("DataBean", bookedData);
        FRA_BookedTime fragment = new FRA_BookedTime();
        fragment.setArguments(args);
        return fragment;
    }

}
