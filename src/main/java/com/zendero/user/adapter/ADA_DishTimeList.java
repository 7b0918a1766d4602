/*
 * Shows meal time slots as tappable chips in a RecyclerView. Each row's text is the meal name
 * followed by its start and end times, each cut to five characters and joined with '-'. The style
 * depends on the slot's check flag and on selectedMode. On the first bind of position 0 while not
 * in selected mode, a popup opens under that row and the row is greyed. Taps send the position to
 * the click listener and close the popup; updateMeals swaps the list and mode, then refreshes.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.R;
import com.zendero.user.bean.NewMenuListBean;
import com.zendero.user.util.DateUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ADA_DishTimeList extends RecyclerView.Adapter {
    /**
     * When false, checked slots are drawn grey instead of highlighted in orange.
     */
    private boolean selectedMode;


    private List<NewMenuListBean.MealListBean> meals;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Starts true and turns false after the popup is first shown, so the popup opens at most once
     * per adapter.
     */
    private boolean firstBind = true;
    private DishTimeClickListener clickListener;

    public ADA_DishTimeList(Context context, List<NewMenuListBean.MealListBean> meals) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.meals = meals;

    }

    /**
     * 更新时间段数据及选择状态并刷新
     */
    public void updateMeals(List<NewMenuListBean.MealListBean> meals, Boolean selectedMode) {
        // A null list leaves both the list and the mode as they were, but the view is still
        // refreshed.
        if (null != meals) {
            this.meals = meals;
            this.selectedMode = selectedMode;
        }
        notifyDataSetChanged();
    }

    public interface DishTimeClickListener {
        public void onSlotClick(int position);
    }

    /**
     * 时间段Item点击事件
     */
    public void setClickListener(DishTimeClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        Logger.e("mDatas.size()" + meals.size());
        return meals.size();

    }

    /**
     * 加载子类Item
     */
    public DishTimeViewHolder createItemHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // only for layout params.
        View itemView = inflater.inflate(R.layout.item_dish_time, parent, false);
        DishTimeViewHolder vh = new DishTimeViewHolder(itemView);

        vh.nameText = (TextView) itemView.findViewById(R.id.tv_name);
        vh.itemLayout = (AutoLinearLayout) itemView.findViewById(R.id.ll_item);
        return vh;
    }

    /**
     * Overwritten on every bind, so these hold only the most recently bound row's values.
     */
    private String[] timeSlots;
    private String timeLabel;

    public void bindItem(final DishTimeViewHolder holder, final int position) {
        String time = meals.get(position).getTime();
        // Text and style are set only when the time contains '-'; the selected state and click
        // listener below are set for every row.
        if (time != null && time.contains("-")) {
            timeSlots = time.split("-");
            List<String> list = new ArrayList<>();

            for (int i = 0; i < timeSlots.length; i++) {
                // Example: "11:00:00-13:30:00" splits into "11:00:00" and "13:30:00", both longer
                // than 5, so they become "11:00" and "13:30". Pieces of 5 characters or fewer are
                // left out of the list.
                if (timeSlots[i].length() > 5)
                    list.add(timeSlots[i].substring(0, 5));
            }
            DateUtil.currentDateTimeText();
            if (list.size() == 2) {
                String s = DateUtil.currentDateText() + " " + list.get(0);
                String s2 = DateUtil.currentDateText() + " " + list.get(1);
            }

            // Only the first bind of position 0 outside selected mode takes this branch, and the
            // row is styled grey like a non-selectable slot.
            if (firstBind && position == 0 && !selectedMode) {//首次加载时弹出不可选提示
                showCannotSelectPopup(holder.itemLayout);
                holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_f1f2f3_7dp));
                holder.nameText.setTextColor(context.getResources().getColor(R.color.color_BBBBBB));
                firstBind = false;
            } else {

                // Checked slots are orange in selected mode and grey otherwise; unchecked slots
                // get a neutral grey background with darker text.
                if(meals.get(position).getCheck()&&selectedMode){//可被选择的字体颜色
                    holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_white_fe8706_15dp));
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.color_FE8706));
                }
                else if (meals.get(position).getCheck() && !selectedMode) {//不能被选择的字体颜色
                    holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_f1f2f3_7dp));
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.color_BBBBBB));
                } else if (!meals.get(position).getCheck()) {
                    holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_eeeeee_15dp));
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.color_666666));
                }
            }


            // The meal name is joined directly to the times with no separator, for example "Lunch"
            // becomes "Lunch11:00-13:30".
            holder.nameText.setText(meals.get(position).getMeal() + ListUtils.join(list, '-'));
        }
        // Selected state mirrors the check flag so the drawable can reflect it even when no style
        // was applied above.
        holder.itemLayout.setSelected(meals.get(position).getCheck());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setClickListener must be called
                // before any slot can be tapped.
                clickListener.onSlotClick(position);
                // Any slot tap closes the popup, if one was ever shown.
                if (popupWindow != null) popupWindow.dismiss();

            }
        });

    }

    /**
     * 弹出提示框
     */
    private void showCannotSelectPopup(AutoLinearLayout autoLinearLayout) {
        View view = inflater.inflate(R.layout.pop_cannt_show, null);
        popupWindow = new PopupWindow(view);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // measure(0, 0) passes UNSPECIFIED specs, so the view measures at its natural content
        // size, which then sizes the window.
        view.measure(0, 0);
        popupWindow.setWidth(view.getMeasuredWidth());
        popupWindow.setHeight(view.getMeasuredHeight());

        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_poup_cannot_select));
        // The window is focusable, so it takes input while open; touches outside it do not dismiss
        // it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        // The popup is anchored just below the row that was passed in.
        popupWindow.showAsDropDown(autoLinearLayout);
    }


    class DishTimeViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        AutoLinearLayout itemLayout;

        public DishTimeViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Keeps the last popup shown so that a slot tap can dismiss it.
     */
    private PopupWindow popupWindow;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DishTimeViewHolder.
        DishTimeViewHolder holder1 = (DishTimeViewHolder) holder;
        bindItem(holder1, position);
    }
}
