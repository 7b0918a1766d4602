/*
 * Builds the day and time data for a booking-time picker. buildPickerItems wraps today and a list
 * of "HH:mm" slot strings in a TimeConfig. createDayList then makes dayCount DayEntry items
 * starting today in GMT+8, each labelled and given the config's slot list. markNowSlot narrows the
 * first day's slots to those still ahead of the current time and marks the current slot with the
 * "now" text. buildTimeArray sorts a slot list into three bands of the day, combineDateAndTime
 * joins a picked day and slot into a Date, and weekdayLabel names a date relative to today.
 */
package com.zendero.user.util;

import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.TimeArrayBean;
import com.zendero.user.bean.TimeBean;
import com.zendero.user.dialog.DIA_PickViewTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 构建预定时间
 */

public class TimeSlotUtil {

    /**
     * Number of days offered. markNowSlot also compares the list size against it to tell whether
     * today is still the first entry.
     */
    private static int dayCount = 30;

    /**
     * 索引为0是今天，1是明天，2是后天。
     */
    public static ArrayList<DIA_PickViewTime.DayEntry> buildPickerItems(ArrayList<String> times) {
        Calendar dateCalFrom = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        Calendar dateCalEnd = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        // End is dayCount - 1 days ahead, so the range covers dayCount days including today.
        dateCalEnd.add(Calendar.DAY_OF_MONTH, dayCount - 1);
        DIA_PickViewTime.TimeConfig timeConfig = new DIA_PickViewTime.TimeConfig();
        timeConfig.setStart(dateCalFrom);
        timeConfig.setEnd(dateCalEnd);
        timeConfig.setTimes(times);
        return buildPickerItemsFromConfig(timeConfig);
    }


    public static ArrayList<DIA_PickViewTime.DayEntry> buildPickerItemsFromConfig(DIA_PickViewTime.TimeConfig config) {
        //构建天集合
        ArrayList<DIA_PickViewTime.DayEntry> days = createDayList(config);

        //判断当前日期和集合第一个日期是否一样
        days = markNowSlot(config, days);
        return days;
    }


    public static ArrayList<DIA_PickViewTime.DayEntry> createDayList(DIA_PickViewTime.TimeConfig config) {

        DIA_PickViewTime.DayEntry dayEntry;
        ArrayList<DIA_PickViewTime.DayEntry> days = new ArrayList<DIA_PickViewTime.DayEntry>();

        // 开始时间
        Calendar dateCalFrom = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));

        // 结束时间
        config.getEnd();

        // 时段
        ArrayList<String> timesFirst = config.getTimes();

        for (int i = 0; i < dayCount; i++) {

            String todayOrTmrOrDat = DIA_PickViewTime.getDayLabel(i, dateCalFrom.getTime());
            // Formatted in the device default zone, while the calendar steps in GMT+8.
            String mmdd = (new SimpleDateFormat("MM月dd日")).format(dateCalFrom.getTime());

            //月日
            dayEntry = new DIA_PickViewTime.DayEntry(dateCalFrom.getTime(), todayOrTmrOrDat + "\n" + mmdd);

            //根据预约日期内时段来设置
            dayEntry.setTimes(timesFirst);

            //添加到集合
            days.add(dayEntry);

            //推进一天
            dateCalFrom.add(Calendar.DAY_OF_MONTH, 1);

        }

        return days;
    }

    /**
     * 当前时段之前的为不可使用的时间集合
     */
    private static ArrayList<DIA_PickViewTime.DayEntry> markNowSlot(DIA_PickViewTime.TimeConfig config, ArrayList<DIA_PickViewTime.DayEntry> days) {
        if (config == null) {
            return days;
        }

        String nowtxt = MyApplication.getInstance().getString(R.string.now);

        // Slot strings are compared with String.compareTo, which matches time order only for
        // zero-padded "HH:mm" values sorted ascending, as timeFirst and timeLast assume.
        Calendar nowCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));

        ArrayList<String> times = config.getTimes();
        //下一个时段的索引
        int nextIndex = findNextSlotIndex(config);

        if (times == null || times.size() <= 0) {
            return days;
        }
        // Worked example for times [09:00, 09:30, 10:00]. At 08:15 all three slots remain. At
        // 09:00 the result is "now", 09:30, 10:00. At 09:40, and also at 09:30, which falls in the
        // between branch, it is "now", 10:00. At 10:00 only "now" remains, and at 10:20 today is
        // dropped.
        String timeFirst = times.get(0);
        String timeLast = times.get(times.size() - 1);

        String nowTime = null;
        try {
            SimpleDateFormat nowFormat = new SimpleDateFormat("HH:mm");
            // The clock text uses GMT+8 to match the day list and findNextSlotIndex.
            nowFormat.setTimeZone(nowCal.getTimeZone());
            nowTime = nowFormat.format(nowCal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (days == null || days.size() <= 0) {
            return days;
        }
        //取第一天
        DIA_PickViewTime.DayEntry dayFirst = days.get(0);

        ArrayList<String> timesSection = new ArrayList<>();

        if (nowTime == null) {
            return days;
        }
        //当前时间比第一个时间早，显示时间段为该时间段内所有
        if (nowTime.compareTo(timeFirst) < 0) {

            // nextIndex is 0 here because the first slot is the first one later than now, so all
            // slots are kept.
            for (int j = nextIndex; j < times.size(); j++) {
                timesSection.add(times.get(j));
            }
        }
        //相等则把“立即”放到集合并排在第一位。
        else if (nowTime.compareTo(timeFirst) == 0) {
            timesSection.add(0, nowtxt);
            // The slot equal to now is replaced by the now text, and the remaining slots follow
            // from index 1.
            for (int j = 1; j < times.size(); j++) {
                timesSection.add(times.get(j));
            }
        } else if (nowTime.compareTo(timeLast) == 0) {
            //等于最后一个时间则只剩“立即”
            timesSection.add(nowtxt);
        }
        //大于最后一个就没有了，顺便删除过期的那天
        else if (nowTime.compareTo(timeLast) > 0) {
            // Today is removed only while the list still has all dayCount entries, so repeated
            // calls on the same list remove just one day. If the list is already shorter, control
            // falls through and the first day gets an empty slot list.
            if (days.size() == dayCount) {
                days.remove(0);
                return days;
            }
        } else if (nowTime.compareTo(timeLast) < 0 && nowTime.compareTo(timeFirst) > 0) {
            // Between the first and last slot, the now text leads, followed by the first slot
            // strictly later than the current minute and every slot after it.
            timesSection.add(nowtxt);
            for (int j = nextIndex; j < times.size(); j++) {
                timesSection.add(times.get(j));
            }
        }

        dayFirst.setTimes(timesSection);
        days.set(0, dayFirst);

        return days;
    }

    /**
     * 找到下一时段的索引
     */
    private static int findNextSlotIndex(DIA_PickViewTime.TimeConfig config) {
        if (config == null) {
            return 0;
        }

        Calendar nowCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        ArrayList<String> times = config.getTimes();

        if (nowCal == null) {
            return 0;
        }
        int nowHour = nowCal.get(Calendar.HOUR_OF_DAY);
        int nowMinute = nowCal.get(Calendar.MINUTE);

        if (times == null) {
            return 0;
        }

        // Returns the index of the first slot whose hour and minute are strictly after the current
        // GMT+8 time, or 0 when there is none. Each entry must split into a numeric hour and
        // minute; the now text throws NumberFormatException, and an entry without ":" throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < times.size(); i++) {
            String[] fenges = times.get(i).split(":");
            int hour = Integer.parseInt(fenges[0]);
            int Minute = Integer.parseInt(fenges[1]);
            //比现在的时间区域大
            if (hour > nowHour) {
                return i;
            } else if (hour == nowHour && Minute > nowMinute) {
                return i;
            }
        }
        return 0;
    }


    /**
     * 根据时间段来构建时间段数组 上午下午夜晚。
     *
     * @param times 时间段
     * @return 分种时间段的集合
     */
    public static TimeArrayBean buildTimeArray(ArrayList<String> times) {
        TimeArrayBean timeArrayBean = new TimeArrayBean();

        String text = MyApplication.getInstance().getString(R.string.now);
        Date now = new Date();

        // This current time is formatted in the device zone, not GMT+8, and it stands in for the
        // now entry when choosing that entry's band.
        String timeNow = (new SimpleDateFormat("HH:mm")).format(now);

        ArrayList<TimeBean> morningList = new ArrayList<>();
        ArrayList<TimeBean> afternoonList = new ArrayList<>();
        ArrayList<TimeBean> eveningList = new ArrayList<>();

        if (times != null) {
            int indexNowTime = -1;
            for (int i = 0; i < times.size(); i++) {
                //当前时间段
                String time = times.get(i);
                if (time.equals(text)) {
                    time = timeNow;
                    indexNowTime = i;
                }
                // Bands are inclusive and compared as text: 00:00–07:30, 08:00–15:30 and
                // 16:00–23:30. A slot such as 07:45 or 15:45 lands in no band.
                if (time.compareTo("00:00") >= 0 && time.compareTo("07:30") <= 0) {
                    // indexNowTime equals i only for the now entry, which keeps its text label
                    // while being placed by the current clock time.
                    if (indexNowTime == i) {
                        morningList.add(new TimeBean(text));
                    } else {
                        morningList.add(new TimeBean(time));
                    }
                }
                if (time.compareTo("08:00") >= 0 && time.compareTo("15:30") <= 0) {
                    if (indexNowTime == i) {
                        afternoonList.add(new TimeBean(text));
                    } else {
                        afternoonList.add(new TimeBean(time));
                    }
                }
                if (time.compareTo("16:00") >= 0 && time.compareTo("23:30") <= 0) {
                    if (indexNowTime == i) {
                        eveningList.add(new TimeBean(text));
                    } else {
                        eveningList.add(new TimeBean(time));
                    }
                }
            }
            //设默认值
            timeArrayBean.setMorningList(morningList);
            timeArrayBean.setAfternoonList(afternoonList);
            timeArrayBean.setEveningList(eveningList);
        }

        // When times is null, the bean is returned without any of its lists set.
        return timeArrayBean;
    }


    public static Date combineDateAndTime(DIA_PickViewTime.DayEntry dayEntry, String time) {
        Date result = new Date();
        StringBuilder sb = new StringBuilder();
        if (dayEntry != null) {
            // The day is read in GMT+8, the zone the picker days are built in.
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
            dayFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            sb.append(dayFormat.format(dayEntry.getDate()));
        }
        if (time != null) {
            // The time is appended with no separator, matching the "yyyy-MM-ddHH:mm" pattern
            // below, so "14:30" after the formatted day parses as that day at 14:30.
            sb.append(time);
        }
        Date parse = null;
        try {
            // Parsed in the device default zone. A null dayEntry, a null time or the now text as
            // time makes parsing fail, so the trace is printed and null is returned.
            parse = (new SimpleDateFormat("yyyy-MM-ddHH:mm")).parse(sb.toString());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse;
    }


    public static String weekdayLabel(Date date) {
        if (date == null) {
            date = new Date();
        }
        String[] weekTxt = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        String[] weekCode = new String[]{"0", "1", "2", "3", "4", "5", "6"};
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so day - 1 indexes weekTxt
        // starting at 周日.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        int i = day - 1;

        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));

        Calendar tomorrow = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        Calendar tomorrow2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        tomorrow2.add(Calendar.DAY_OF_MONTH, 2);

        // Today, tomorrow and the day after are checked first with the framework
        // DateUtil.isSameDay; any other date falls back to its weekday name.
        if (DateUtil.isSameDay(calendar, today)) {
            return "今天";
        } else if (DateUtil.isSameDay(calendar, tomorrow)) {
            return "明天";
        } else if (DateUtil.isSameDay(calendar, tomorrow2)) {
            return "后天";
        } else {
            return weekTxt[i];
        }

    }
}
