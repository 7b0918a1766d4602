/*
 * Offers a two-wheel picker of day and time slot over the next eight days, counted in GMT+8, built
 * from a TimeConfig whose times list supplies the slots. setupWheels runs in a fixed order:
 * buildDayEntries makes one DayEntry per day, all sharing the configured slots; applyTimeRange
 * gives today only the slots not yet past, led by the now label, or drops today once its last slot
 * has gone; populateDayList fills the left wheel; populateTimes fills the center wheel. Picking a
 * day re-runs the last two steps. Confirm turns the chosen day and slot into a Date and reports
 * it, with its display text, to OnTimeSelectedListener.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * <b>时间选择器</b>
 * <p>
 */
public class DIA_PickViewTime extends BaseDialog implements WheelPicker.OnItemSelectedListener {

    private OnTimeSelectedListener timeListener;
    /**
     * One entry per selectable day, in the same order as the left wheel's data, with index 0 being
     * today until applyTimeRange removes it; null until setupWheels runs with a non-null range.
     */
    private ArrayList<DayEntry> dayEntries;
    @Bind(R.id.main_wheel_left)
    WheelPicker wheelLeft;
    @Bind(R.id.main_wheel_center)
    WheelPicker wheelCenter;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Supplies the time slots; when it is null at setup time, setupWheels leaves both wheels
     * unfilled.
     */
    private TimeConfig range;

    @Override
    protected int getLayoutId() {
        return R.layout.dia_pickview;
    }

    /**
     * 选择结果监听，手动点击确定
     *
     * @param timeListener
     */
    public void setOnTimeSelectedListener(OnTimeSelectedListener timeListener) {
        this.timeListener = timeListener;
    }

    public DIA_PickViewTime(Context context) {
        this(context, null);
    }

    public DIA_PickViewTime(Context context, TimeConfig range) {
        super(context);
        this.range = range;
        // nowLabel must be set before setupWheels, because applyTimeRange inserts it into today's
        // slots and confirm compares the chosen slot against it.
        nowLabel = context.getString(R.string.now);
        setupWheels();
    }

    public void setRange(TimeConfig range) {
        this.range = range;
        // A new range rebuilds every day entry and both wheels from scratch.
        setupWheels();
    }

    /**
     * 初始化滚轮
     */
    private void setupWheels() {
        wheelLeft.setOnItemSelectedListener(this);
        wheelCenter.setOnItemSelectedListener(this);
        if (range != null) {
            ArrayList<String> times = range.getTimes();
            // Order matters: applyTimeRange edits the freshly built dayEntries, and
            // populateDayList and populateTimes then read the edited list.
            dayEntries = buildDayEntries(range);
            applyTimeRange(range);
            populateDayList();
            populateTimes(0);
        }
    }

    /**
     * Moves both wheels to the given moment: it finds the day entry with the same calendar date,
     * selects it and loads its slots, then selects the slot whose text equals the date's HH:mm. If
     * no slot matches, the center wheel rests on its first item; if no day matches, the center
     * wheel keeps the data it already had.
     */
    public void selectDate(Date date) {
        if (date == null) {
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String currentTime = sdf.format(date);
        if (dayEntries == null) {
            return;
        }
        for (int i = 0; i < dayEntries.size(); i++) {
            DayEntry dayEntry = dayEntries.get(i);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Comparing yyyy-MM-dd text ignores the time of day held in each entry's Date.
            String date1 = format.format(dayEntry.getDate());
            String date2 = format.format(date.getTime());
            if (date1.equals(date2)) {
                wheelLeft.setSelectedItemPosition(i);
                wheelCenter.setData(dayEntry.getTimes());
                break;
            }
        }
        if (wheelCenter.getData() == null) {
            return;
        }
        List<String> centerList = wheelCenter.getData();
        wheelCenter.setSelectedItemPosition(0);
        // 选择当前时间
        if (centerList != null) {
            for (int i = 0; i < centerList.size(); i++) {
                if (centerList.get(i).equals(currentTime)) {
                    if (i < wheelCenter.getData().size()) {
                        wheelCenter.setSelectedItemPosition(i);
                    }
                }
            }
        }
    }

    /**
     * The left wheel's items are the entries' labels in list order, so a left position is also an
     * index into dayEntries.
     */
    private void populateDayList() {
        ArrayList<String> days = new ArrayList<>();
        if (dayEntries != null) {
            for (DayEntry day : dayEntries) {
                days.add(day.getLabel());
            }
        }
        wheelLeft.setData(days);
    }

    /**
     * Loads the slots of the day currently selected on the left wheel, not of position, into the
     * center wheel and then selects position there. An out-of-range day index falls back to today,
     * and a null or empty slot list leaves the center wheel unchanged.
     */
    private void populateTimes(int position) {
        ArrayList<String> times = new ArrayList<>();
        int dayIndex = wheelLeft.getCurrentItemPosition();
        if (dayIndex >= dayEntries.size() || dayIndex <= 0) {
            dayIndex = 0;
        }
        DayEntry day = dayEntries.get(dayIndex);
        if (day != null) {
            times = day.getTimes();
        }
        if (times != null && times.size() > 0) {
            wheelCenter.setData(times);
            wheelCenter.setSelectedItemPosition(position);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            // 取消
            case R.id.tv_cancel:
                prepareDialog().dismiss();
                break;
            // 确定
            case R.id.tv_confirm:
                // Both positions are reset to 0 when out of range, so a position left over after
                // the lists change picks the first day or slot instead of failing.
                int dayIndex = wheelLeft.getCurrentItemPosition();
                int centerIndex = wheelCenter.getCurrentItemPosition();
                if (dayEntries != null) {
                    if (dayIndex >= dayEntries.size() || dayIndex <= 0) {
                        dayIndex = 0;
                    }
                    DayEntry day = dayEntries.get(dayIndex);
                    if (day != null) {
                        ArrayList<String> timeList = day.getTimes();

                        if (timeList != null) {
                            Logger.e("centerIndex = " + centerIndex + "  timeList.size()" + timeList.size());
                            if (centerIndex >= timeList.size() || centerIndex <= 0) {
                                centerIndex = 0;
                            }
                            boolean isNow = false;
                            String selectedTime = timeList.get(centerIndex);
                            Date date = new Date();
                            // The now label stands for the current moment and sets isNow; any
                            // other slot is parsed in the else branch.
                            if (selectedTime.equals(nowLabel)) {
                                isNow = true;
                                date = new Date();
                            } else {
                                Calendar dayCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
                                dayCalendar.setTime(day.getDate());
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                StringBuilder selectedDate = new StringBuilder();
                                String startDayText = simpleDateFormat.format(day.getDate());
                                // Day text and slot are joined with no separator, for example
                                // yyyy-MM-dd text followed directly by 15:00, to match the
                                // yyyy-MM-ddHH:mm pattern below.
                                selectedDate.append(startDayText).append(selectedTime);
                                try {
                                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm");
                                    date = mSimpleDateFormat.parse(selectedDate.toString());
                                } catch (ParseException e) {
                                    // If parsing fails, date keeps the current time set above and
                                    // the listener is still called.
                                    e.printStackTrace();
                                }
                            }
                            // The listener gets the day label, a space and the slot, such as a
                            // label ending in 今天 followed by 15:00; the dialog is dismissed below
                            // whether or not a listener is set.
                            if (timeListener != null)
                                timeListener.onTimeSelected(day.getLabel() + " " + selectedTime, date, isNow);
                        }
                    }
                }
                prepareDialog().dismiss();
                break;
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Only a left-wheel change acts: today's slots are rebuilt against the current clock, then
        // the center wheel is refilled for the day now selected.
        switch (picker.getId()) {
            case R.id.main_wheel_left:
                if (range != null) {
                    applyTimeRange(range);
                    populateTimes(position);
                }
                break;
            case R.id.main_wheel_center:
                break;
        }
    }

    /**
     * selectedDate is display text, date is the chosen moment and isNow tells whether the now
     * label was picked.
     */
    public interface OnTimeSelectedListener {
        public void onTimeSelected(String selectedDate, Date date,
                                   boolean isNow);
    }

    /**
     * 当前时间
     */
    private String nowLabel;

    /**
     * 生成可选择的时间序列，生成最近的八天（天、今天、明天、后天、星期）
     *
     * @param range
     * @return
     */
    public static ArrayList<DayEntry> buildDayEntries(TimeConfig range) {
        // Starts from the current instant in GMT+8 and steps forward one calendar day at a time,
        // eight times, labelling each entry with its month and day plus getDayLabel's name. All
        // eight entries get the very same times list object, so editing that list would change
        // every day; applyTimeRange gives today a new list instead.
        ArrayList<DayEntry> entries = new ArrayList<>();
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));

        Calendar last = range.getEnd();
        ArrayList<String> times = range.getTimes();
        for (int i = 0; i < 8; i++) {
            String dayLabel = getDayLabel(i,
                    cal.getTime());
            String title = new SimpleDateFormat("MM月dd日").format(cal.getTime())
                    + " " + dayLabel;

            DayEntry entry = new DayEntry(cal.getTime(), title);
            entry.setTimes(times);
            entries.add(entry);
            cal.add(Calendar.DATE, 1);
        }
        return entries;
    }

    /**
     * Offsets 0, 1 and 2 become 今天, 明天 and 后天; any other offset is named by the weekday of date in
     * GMT+8. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
     * array: a Wednesday gives 4 - 1 = 3, which is 周三.
     */
    public static String getDayLabel(int diff, Date date) {
        String dayLabel = "";
        if (diff == 0) {
            dayLabel = "今天";
        } else if (diff == 1) {
            dayLabel = "明天";
        } else if (diff == 2) {
            dayLabel = "后天";
        } else {
            String[] mWeekdays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

            String[] mWeekdaysNum = {"0", "1", "2", "3", "4", "5", "6"};
            Calendar mCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            mCal.setTime(date);
            int week = mCal.get(Calendar.DAY_OF_WEEK) - 1;
            dayLabel = mWeekdays[week];
        }
        return dayLabel;
    }

    /**
     * The times list must hold zero-padded HH:mm strings in ascending order: applyTimeRange treats
     * its first and last items as the day's bounds and compares them as text, and
     * findNextTimeIndex splits each one on the colon into integers.
     */
    public static class TimeConfig {

        private Calendar start;

        private Calendar end;

        private ArrayList<String> times;

        public Calendar getStart() {
            return start;
        }

        public void setStart(Calendar start) {
            this.start = start;
        }

        public Calendar getEnd() {
            return end;
        }

        public void setEnd(Calendar end) {
            this.end = end;
        }

        public ArrayList<String> getTimes() {
            return times;
        }

        public void setTimes(ArrayList<String> times) {
            this.times = times;
        }
    }

    /**
     * One selectable day: its Date, its display label and its slot list, which stays null until
     * setTimes is called.
     */
    public static class DayEntry implements Serializable {

        private String label;
        private Date date;
        private ArrayList<String> times;

        public DayEntry(Date date, String label) {
            this.date = date;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public Date getDate() {
            return date;
        }

        public ArrayList<String> getTimes() {
            return times;
        }

        public void setTimes(ArrayList<String> times) {
            this.times = times;
        }
    }

    /**
     * Returns the index of the first slot strictly later than the current GMT+8 hour and minute,
     * or 0 when there is none or range or times is null. With hourly slots from 09:00 to 18:00 and
     * the time 14:30, index 6 (15:00) is returned; at exactly 15:00 the result is 7, because equal
     * times do not count.
     */
    private int findNextTimeIndex(TimeConfig range) {
        if (range != null) {
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            ArrayList<String> times = range.getTimes();
            if (now != null) {
                int nowHour = now.get(Calendar.HOUR_OF_DAY);
                int nowMinutes = now.get(Calendar.MINUTE);
                if (times != null) {
                    for (int i = 0; i < times.size(); i++) {
                        String timeStr = times.get(i);
                        String[] timeArr = timeStr.split(":");
                        int hour = Integer.parseInt(timeArr[0]);
                        int minutes = Integer.parseInt(timeArr[1]);
                        if (hour > nowHour || (hour == nowHour && minutes > nowMinutes)) {
                            return i;
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 设置时间的显示范围
     *
     * @param range
     */
    private void applyTimeRange(TimeConfig range) {
        // Rebuilds today's slots from the full configured list on every call, so repeated calls
        // never add a second now label. The current HH:mm text is compared with the first and last
        // slot as strings, which orders correctly because all of them are zero-padded.
        if (range != null) {
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            ArrayList<String> times = range.getTimes();
            int startIndex = findNextTimeIndex(range);
            if (times != null && times.size() > 0) {
                String firsetTime = times.get(0);
                String lastTime = times.get(times.size() - 1);
                String currentTime = null;
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    currentTime = sdf.format(now.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dayEntries != null && dayEntries.size() > 0) {
                    DayEntry firstDay = dayEntries.get(0);
                    ArrayList<String> firstDayTimes = new ArrayList<>();
                    if (currentTime != null) {
                        // 当前时间小于当前时间选择列表的第一个时间,则小于首个时间，则显示当前时间后的时间
                        if (currentTime.compareTo(firsetTime) < 0) {
                            // Before the first slot startIndex is 0, so today offers the whole
                            // list with no now label.
                            for (int i = startIndex; i < times.size(); i++) {
                                firstDayTimes.add(times.get(i));
                            }
                        } else if (currentTime.compareTo(firsetTime) == 0) {// 在列表中找到了对应的时间,则显示第一个时间
                            // Exactly at the first slot, the now label takes that slot's place.
                            firstDayTimes.add(0, nowLabel);
                            for (int i = 1; i < times.size(); i++) {
                                firstDayTimes.add(times.get(i));
                            }
                        } else if (currentTime.compareTo(lastTime) == 0) {
                            // Exactly at the last slot, the now label is the only choice left for
                            // today.
                            firstDayTimes.add(nowLabel);
                        } else if (currentTime.compareTo(lastTime) > 0) {
                            // Past the last slot nothing is left today, so the day is removed and
                            // the left wheel refilled; the size check keeps later calls from
                            // removing the next day as well.
                            if (dayEntries.size() == 8) {
                                dayEntries.remove(0);
                                populateDayList();
                                return;
                            }
                            return;
                        } else if (currentTime.compareTo(lastTime) < 0
                                && currentTime.compareTo(firsetTime) > 0) {
                            // Between the first and last slot: the now label, then the slots still
                            // ahead; at 14:30 with hourly slots from 09:00 to 18:00 this gives
                            // now, 15:00, 16:00, 17:00, 18:00.
                            firstDayTimes.add(nowLabel);
                            for (int i = startIndex; i < times.size(); i++) {
                                firstDayTimes.add(times.get(i));
                            }
                        }
                        // Only today gets the new list, so the list shared by the other days stays
                        // whole.
                        firstDay.setTimes(firstDayTimes);
                        dayEntries.set(0, firstDay);
                    }
                }
            }
        }
    }


    /**
     * Joins the texts at the two wheels' current positions with a space, and returns empty text
     * when the views are not bound.
     */
    public String getSelectedText() {
        if (wheelLeft == null || wheelCenter == null)
            return "";
        StringBuffer sb = new StringBuffer();
        sb.append(wheelLeft.getData().get(wheelLeft.getCurrentItemPosition()));
        sb.append(" ");
        sb.append(wheelCenter.getData().get(wheelCenter.getCurrentItemPosition()));
        return sb.toString();
    }
}
