/*
 * Edits a list of start/end time ranges in a recycler view, working directly on the list handed to
 * the constructor so the caller sees every change. Row 0 carries an add button and every other row
 * a delete button. The start and end labels open a time dialog, and validateTimeRange checks the
 * chosen time against the row's other bound before it is stored. Every accepted edit, addition or
 * removal is reported through OnTimeListChangedListener, which must be set before the user taps
 * anything.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.R;
import com.zendero.user.bean.DeptCardInfoEntity;
import com.zendero.user.dialog.DIA_TimeLimit;
import com.zendero.user.ui.department.ACT_CardManagement;

import java.util.List;

public class ADT_LimitTime extends RecyclerView.Adapter{
    private Context context;
    private List<DeptCardInfoEntity.TimeListBean> timeList;
    private OnTimeListChangedListener listener;
    private int limit;
    private DeptCardInfoEntity.TimeListBean selectedTime;
    private int dateType;

    /**
     * The list reference is kept, not copied, so additions and removals here change the caller's
     * list.
     */
    public ADT_LimitTime(ACT_CardManagement context,List<DeptCardInfoEntity.TimeListBean> timeList,int date,int limit){
        this.context=context;
        this.timeList=timeList;
        this.dateType=date;
        this.limit=limit;
    }

    public void setOnTimeListChangedListener(OnTimeListChangedListener listener){
        this.listener=listener;
    }

    /**
     * Views are looked up once here and held in the holder, so bindItem only sets values and
     * listeners.
     */
    public TimeViewHolder createItemHolder(ViewGroup parent,int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_limit,null);
        TimeViewHolder holder = new TimeViewHolder(view);

        holder.addButton = (ImageView) view.findViewById(R.id.time_add);
        holder.startTime = (TextView) view.findViewById(R.id.tv_start_time);
        holder.endTime = (TextView) view.findViewById(R.id.tv_end_time);


        return holder;
    }

    public void bindItem(final TimeViewHolder holder, final int position){
        // The icon is chosen by position on every bind because RecyclerView reuses holders between
        // rows.
        if(position==0){
            holder.addButton.setImageResource(R.drawable.add);
        }else{
            holder.addButton.setImageResource(R.drawable.delete);
        }

        selectedTime = timeList.get(position);

        holder.startTime.setText(timeList.get(position).getStart_time());
        holder.endTime.setText(timeList.get(position).getEnd_time());
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping row 0 appends a blank range whose date type is 0 if the first entry's is
                // 0, and 1 for any other value (for example, 2 gives 1). Tapping another row
                // removes the entry at the position captured when that row was bound. The full
                // refresh then redraws icons and positions.
                if(position==0){
                    if(timeList.get(0).getDate_type()==0){
                        timeList.add(new DeptCardInfoEntity.TimeListBean(0,"",""));
                    }else{
                        timeList.add(new DeptCardInfoEntity.TimeListBean(1,"",""));
                    }
                    Logger.e("timeList.add = "+position);
                }else{
                    Logger.e("timeList.remove = "+position);
                    timeList.remove(position);
                }
                Logger.e("timeList.size = "+timeList.size());
                listener.onTimeListChanged(timeList);
                notifyDataSetChanged();
            }
        });

        holder.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DIA_TimeLimit dia = new DIA_TimeLimit(context);
                // The dialog opens at the current label text, and a chosen start time is stored
                // only if it does not fall after the end label's time.
                dia.setDefaultTime(holder.startTime.getText().toString());
                dia.setOnTimeSelectedListener(new DIA_TimeLimit.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        if(validateTimeRange(time,holder.endTime.getText().toString(),true)){
                            holder.startTime.setText(time);
                            DeptCardInfoEntity.TimeListBean item = timeList.get(position);
                            item.setStart_time(time);
                            timeList.set(position, item);
                            Logger.e("timeList.size = "+timeList.size());
                            listener.onTimeListChanged(timeList);
                        }
                    }
                });
                dia.prepareDialog().show();
            }
        });

        holder.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DIA_TimeLimit dia = new DIA_TimeLimit(context);
                // Mirrors the start picker: the chosen end time is checked against the row's start
                // label and stored in the same list entry only when it is valid.
                dia.setDefaultTime(holder.endTime.getText().toString());
                dia.setOnTimeSelectedListener(new DIA_TimeLimit.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        if(validateTimeRange(holder.startTime.getText().toString(),time,false)){
                            holder.endTime.setText(time);
                            DeptCardInfoEntity.TimeListBean item = timeList.get(position);
                            item.setEnd_time(time);
                            timeList.set(position, item);
                            Logger.e("timeList.size = "+timeList.size());
                            listener.onTimeListChanged(timeList);
                        }
                    }
                });
                dia.prepareDialog().show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return timeList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TimeViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    /**
     * Fields are filled by createItemHolder, not by the constructor.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder{
        public ImageView addButton;
        public TextView startTime;
        public TextView endTime;

        public TimeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnTimeListChangedListener{
        void onTimeListChanged(List<DeptCardInfoEntity.TimeListBean> list);
    }

    /**
     * Returns true when either time is empty, so a half-filled range is never rejected. Each time
     * is split on ':' and only its first two parts are read; fewer than two parts returns false
     * without a message. Hours are compared first, and minutes only when the hours are equal:
     * start "09:30" with end "09:15" shows the message and returns false, while equal times such
     * as "08:00" and "08:00" pass.
     */
    private boolean validateTimeRange(String start,String end,boolean isStartTime){
        if(!TextUtils.isEmpty(start)&&!TextUtils.isEmpty(end)){
            String[] split_start = start.split(":");
            String[] split_end = end.split(":");
            if(!(split_start!=null && split_start.length>=2 && split_end!=null && split_end.length>=2)){
                return false;
            }

            int start_hour = Integer.parseInt(split_start[0]);
            int start_mininte = Integer.parseInt(split_start[1]);
            int end_hour = Integer.parseInt(split_end[0]);
            int end_mininte = Integer.parseInt(split_end[1]);

            if(start_hour>end_hour){
                ToastUtil.show(context,getErrorMessage(isStartTime),true);
                return false;
            }else if(start_hour==end_hour){
                if(start_mininte>end_mininte){
                    ToastUtil.show(context,getErrorMessage(isStartTime),true);
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * The flag is true when the start time was the value being changed, which picks the
     * start-invalid text; otherwise the end-invalid text is used.
     */
    private String getErrorMessage(boolean isStartTime){
        return isStartTime?context.getString(R.string.start_time_invalid):context.getString(R.string.end_time_invalid);
    }
}
