/*
 * Lets the user pick a booking date and a time slot from two wheels, then hands both labels to a
 * listener. The constructor stores the slots and defaults, then initViews builds the wheels. The
 * date wheel lists today through seven days ahead, but drops today once ten minutes from now
 * reaches or passes the last slot. The time wheel shows only upcoming slots when the default date
 * is today. createDialog sizes the inner dialog, which the caller must show; confirm dismisses it
 * and passes the selected texts on.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.widgets.WheelViewAddress;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerDialog extends Dialog implements View.OnClickListener {

    protected Context context;
    protected Dialog dialog;
    protected View view;
    protected OnTimeSelectedListener listener;
    private WheelViewAddress dateWheel;
    private WheelViewAddress timeWheel;
    private TextView cancelView;
    private TextView confirmView;
    private ArrayList<String> timeSlots;
    private String defaultDate;
    private String defaultTime;

    public interface OnTimeSelectedListener {
        void onTimeSelected(String date, String time);
    }

    /**
     * timeSlots must be a non-empty list of "H:M" strings such as "9:30"; defaultDate and listener
     * must be non-null, because initViews and onClick read them directly.
     */
    public TimePickerDialog(Context context, OnTimeSelectedListener listener, ArrayList<String> timeSlots, String defaultDate, String defaultTime) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.timeSlots = timeSlots;
        this.defaultDate = defaultDate;
        this.defaultTime = defaultTime;
        initViews();
    }

    private void initViews() {
        dialog = new Dialog(context, R.style.style_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_time,null);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        confirmView = (TextView) view.findViewById(R.id.tv_confrim);
        dateWheel = (WheelViewAddress) view.findViewById(R.id.wv_date);
        timeWheel = (WheelViewAddress) view.findViewById(R.id.wv_time);

        //设置可选时间
        final ArrayList<String> times = isToday()?getAvailableTimes():timeSlots;
        timeWheel.setData(times);
        //设置可预约日期
        final ArrayList<String> days = getTimesAfter(timeSlots.get(timeSlots.size()-1));
        dateWheel.setData(days);
        dateWheel.setDefault(defaultDate);
        timeWheel.setDefault(defaultTime);
        dateWheel.setOnSelectListener(new WheelViewAddress.OnSelectListener() {
            @Override
            public void onSelected(int index, String item) {

            }
            @Override
            public void onItemClicked(int index, String text) {
                // Eight entries means the first entry is today. With seven entries every entry is
                // a later day, and the time wheel is left unchanged on a click.
                if (days.size() == 8){
                    if (index == 0){
                        timeWheel.setData(getAvailableTimes());
                    }else {
                        timeWheel.setData(timeSlots);
                    }
                    // The selection moves to the first entry of the freshly set list.
                    timeWheel.setDefault(0);
                }
            }
        });

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        dialog.setContentView(view);
    }

    public Dialog createDialog() {
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Integer division happens first: a width of 1080 gives 108 * 9 = 972, and 1085 also gives
        // 972.
        lp.width = DisplayUtil.getScreenWidth((Activity) context)/10*9;
        // The assignment replaces any other flags in these attributes with FLAG_DIM_BEHIND alone.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    public void onCancelled() {

    }

    /**
     * 判断所选日期是不是当天
     * @return
     */
    private boolean isToday(){
        // defaultDate is expected as a date line and a label line joined by a newline, as
        // formatDayLabel builds them. Without a newline it never counts as today.
        String[] dateTime = defaultDate.split("\n");
        String date = "";
        if (dateTime.length > 1){
            date = dateTime[1];
            return date.equals("今天");
        }else {
            return false;
        }

    }

    /**
     * 获取当前时间点之后的可预约时间段
     * @return
     */
    private ArrayList<String> getAvailableTimes(){
        ArrayList<String> availableTimes = new ArrayList<>();
        //默认10分钟之后
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE,10);
        // Hour and minute are not zero-padded, so 9:05 becomes "9:5". This entry heads the list
        // even when no slot remains.
        final String currentTime = calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE);
        availableTimes.add(currentTime);
        // Appends the slots from the first one later than now plus ten minutes through the end of
        // the list, in list order.
        int availableIndex = findFirstAvailableIndex(timeSlots);
        if (availableIndex != -1){
            for (int i = availableIndex;i < timeSlots.size();i++){
                availableTimes.add(timeSlots.get(i));
            }
        }

        return availableTimes;
    }

    /**
     * 获得10分钟之后最近可预约的时间点的位置，没有则返回-1
     * @param list
     * @return
     */
    private static int findFirstAvailableIndex(ArrayList<String> list){
        // Returns the first slot strictly later than now plus ten minutes, scanning in list order;
        // a slot equal to that moment is skipped. Example: at 14:25 the target is 14:35, so for
        // ["14:30", "15:00"] index 1 is returned.
        int index= -1;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE,10);
        int curentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            // Each item must be "H:M" with integer parts, otherwise parseInt throws.
            String[] times = item.split(":");
            int hour = Integer.parseInt(times[0]);
            int minute = Integer.parseInt(times[1]);
            if (hour > curentHour){
                index = i;
                break;
            }else if (hour == curentHour){
                if (minute > currentMinute){
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * 获取可预约的日期，今天已过最后时间点则从明天开始
     * @return
     */
    private ArrayList<String> getTimesAfter(String timeString) {
        int start = 0;
        ArrayList<String> weekDays = new ArrayList<String>();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE,10);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        String[] split = timeString.split(":");
        int targetHour = Integer.parseInt(split[0]);
        int targetMinute = Integer.parseInt(split[1]);

        // Example: at 21:55 the target is 22:05, so with a last slot of "22:00" start becomes 1
        // and 7 labels begin with tomorrow. At 21:40 start stays 0 and 8 labels begin with today.
        if (hour>targetHour || (hour == targetHour && minute>=targetMinute)){
            start = 1;
        }
        for (int i = start; i < 8; i++) {
            weekDays.add(formatDayLabel(i));
        }
        return weekDays;
    }


    private String formatDayLabel(int offset) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DATE,offset);
        Date date = now.getTime();
        StringBuffer buffer = new StringBuffer();
        // Month and day come first, then a newline and a label. Offsets 0, 1 and 2 get a fixed
        // word each; later offsets get the weekday name.
        buffer.append(new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(date));
        buffer.append("\n");
        switch (offset) {
            case 2:
                buffer.append("后天");
                break;
            case 1:
                buffer.append("明天");
                break;
            case 0:
                buffer.append("今天");
                break;
            default:
                buffer.append(getWeekdayName(date));
        }
        return buffer.toString();
    }

    private String getWeekdayName(Date date) {
        String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array,
        // which starts with Sunday's label.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[dayOfWeek];
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_confrim:
                // Dismisses before notifying. The date text passed on includes the newline and
                // label that formatDayLabel produced.
                dialog.dismiss();
                listener.onTimeSelected(dateWheel.getSelectedText(),timeWheel.getSelectedText());
                break;
        }
    }

}
