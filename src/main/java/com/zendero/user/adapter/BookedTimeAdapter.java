/*
 * Feeds an expandable grid of booking time slots, where each grid cell shows one time with an
 * optional offer marker and the selected cell is drawn red. The selectedTime field decides which
 * cell is highlighted in createGridItemView. Binding that cell also pushes it to the hosting
 * ACT_Booked screen. selectedPosition places the arrow of the child detail view built by
 * createChildView. The context is cast to Activity for the screen width and for that callback, so
 * it must be one.
 */
package com.zendero.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.R;
import com.zendero.user.bean.TimeBean;
import com.zendero.user.ui.scheduled.ACT_Booked;
import com.zendero.user.widgets.ArrowRectangleView;
import com.zendero.user.widgets.expandablegridview.ListGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择的适配器
 */
public class BookedTimeAdapter extends ListGridAdapter<TimeBean> {

    private int arrowOffset = 0;
    private int containerWidth = 0;//gridView的宽度

    public TimeBean getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(TimeBean selectedTime) {
        this.selectedTime = selectedTime;
    }

    /**
     * Set this before the child view is created, because the arrow offset is computed from it on
     * each createChildView call.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private TimeBean selectedTime;//当前父view选中的项

    private int selectedPosition;//当前父view选中的项 当前子view偏移的位置

    private Context context;

    public BookedTimeAdapter(Context context) {
        this(context, new ArrayList<List<TimeBean>>());
    }

    public BookedTimeAdapter(Context context, List<List<TimeBean>> items) {
        super(items);
        this.context = context;
        // Throws ClassCastException for a non-Activity context. The width is the screen width from
        // DisplayUtil less 20, and it is fixed here, so the column count never changes after
        // construction.
        containerWidth = DisplayUtil.getScreenWidth((Activity) context) - 20;
    }

    @Override
    public View createChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_booked_item_time, parent, false);
        }
        // getGridColumns yields 0 when the container is narrower than 80dp. Falling back to 4
        // keeps the arrow formula below from dividing by zero.
        int width = getGridColumns();
        if (width == 0 || width == -1) {
            width = 4;
        }
        ArrowRectangleView arrowRectangleView = (ArrowRectangleView) convertView.findViewById(R.id.layout);
        if (arrowRectangleView != null) {
            // Cell width is containerWidth/width, and the offset is half a cell plus one full cell
            // for each column to the right of the selected one. With 1060 px and 4 columns the
            // cell is 265 and half is 132. Position 0 gives 132+265*3=927, and position 3 gives
            // 132.
            arrowOffset = (int) (containerWidth / width / 2 + (containerWidth / width * (width - selectedPosition - 1)));
            arrowRectangleView.setmArrowOffset(arrowOffset);
        }
        TextView time = (TextView) convertView.findViewById(R.id.tv_name);
        TextView price = (TextView) convertView.findViewById(R.id.tv_price);

        return convertView;
    }

    @Override
    public View createGridItemView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_booked_time, parent, false);
        }
        View layout = convertView.findViewById(R.id.layout);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_time);
        RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.rb_offer);
        // An out-of-range group index leaves the recycled view as it was.
        if (ListUtils.isNotEmpty(groups) && groupPosition >= 0 && groupPosition < groups.size()) {
            List<TimeBean> timeBeans = groups.get(groupPosition);
            if (timeBeans != null) {
                TimeBean timeBean = null;
                // A child index outside the list is only logged, so timeBean stays null and the
                // cell is drawn unselected with its text untouched.
                try {
                    timeBean = timeBeans.get(childPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Marks the slot as "now" when its time text contains the localized now string. It
                // then reports the slot to the activity on every rebind of that cell, not just on
                // the first tap.
                if (selectedTime != null && selectedTime.equals(timeBean)) {
                    selectedTime.setNow(selectedTime.getTime().contains(context.getString(R.string.now)));
                    ((ACT_Booked) context).setTimeBean(selectedTime);
                    //时间被选中
                    layout.setBackgroundResource(R.drawable.shape_red);
                } else {
                    //时间未选中
                    layout.setBackgroundResource(R.drawable.shape_white);
                }
                if (timeBean != null) {
                    textView.setText(timeBean.getTime());
                    // A discount of exactly 1 shows the offer button. Any other value hides it and
                    // clears its drawable.
                    if (timeBean.getDiscount() == 1) {
                        //存在优惠
                        radioButton.setVisibility(View.VISIBLE);
                        radioButton.setButtonDrawable(R.drawable.rb_booked_offer_selector);
                    } else {
                        radioButton.setVisibility(View.GONE);
                        radioButton.setButtonDrawable(null);
                    }
                    radioButton.setChecked(selectedTime != null && selectedTime.equals(timeBean) ? true : false);
                }
            }
        }
        return convertView;
    }

    /**
     * Integer division. For example, 1060 px over 80dp at 3x density (240 px) gives 4 columns.
     */
    public int getGridColumns() {
        return containerWidth / DisplayUtil.dipToPx(context, 80);
    }
}
