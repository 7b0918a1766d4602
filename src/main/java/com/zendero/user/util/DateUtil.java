/*
 * Converts between date-time strings, epoch milliseconds and display text using SimpleDateFormat
 * patterns such as "yyyy-MM-dd HH:mm", compares and range-checks those strings, formats durations,
 * builds lists of clock slots and shows DatePickerDialogs that write the picked date into a view.
 * Each method creates its own formatter, and none sets a time zone, so parsing and formatting
 * follow the device default. isWithinTimeRange builds on dateTimeToMillis, and listTimeSlots
 * parses two clock strings before handing them to generateTimeSlots.
 */
package com.zendero.user.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.zendero.framework.library.common.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 转换时间的工具类
 */

public class DateUtil {


    public static String formatDuration(String end, String start) {
        //如果大于1天 显示 X天X时X分
        // 如果小于１天大于１小时  显示X时X分
        // 如果小于１小时 显示 X分

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date parseEnd = null;
        Date parseStart = null;
        // parseEnd receives the parsed start argument and parseStart the parsed end argument, so
        // diff below is start minus end plus one minute. If either string fails to parse, the
        // trace is printed and the subtraction throws NullPointerException.
        try {
            parseEnd = simpleDateFormat.parse(start);
            parseStart = simpleDateFormat.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Example: start 1 h 30 min after end gives 5,400,000 + 60,000 = 5,460,000 ms, so days 0,
        // hours 1, minutes 91 - 60 = 31, and the text "1时31分". Leftover seconds are dropped.
        // Because of the added minute, a 59.5-minute gap becomes 3,630,000 ms and shows as "1时0分".
        long diff = parseEnd.getTime() + 60000 - parseStart.getTime();
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff / (1000 * 60 * 60)) - (days * 24);
        long minutes = (diff / (1000 * 60)) - (days * 24 * 60) - hours * 60;
        long second = (diff / (1000)) - (days * 24 * 60 * 60) - hours * 60 * 60 - minutes * 60;

        System.out.println("" + days + "天" + hours + "时" + minutes + "分");

        String text;
        // Zero units are dropped only from the front. Once days is above 0, hours and minutes are
        // always shown, so an exact 24 h gap gives "1天0时1分".
        if (days == 0) {
            if (hours == 0) {
                text = minutes + "分";
            } else {
                text = hours + "时" + minutes + "分";
            }
        } else {
            text = days + "天" + hours + "时" + minutes + "分";
        }

        return text;
    }


    /**
     * 当前日期时间字符串
     */
    public static String currentDateTimeText() {
        Date dNow = new Date();
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        return ft.format(dNow);
    }

    /**
     * 当前日期字符串
     */
    public static String currentDateText() {
        Date dNow = new Date();
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");

        return ft.format(dNow);
    }

    /**
     * 当前年份字符串
     */
    public static String currentYearText() {
        Date dNow = new Date();
        SimpleDateFormat ft = new SimpleDateFormat("yyyy");
        return ft.format(dNow);
    }

    /**
     * 格式化长日期时间
     *
     * @param dateStr 毫秒字符串
     */
    public static String formatTimestampWithSeconds(String dateStr) {

        SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // dateStr must be decimal epoch milliseconds; null, empty or non-numeric text throws
        // NumberFormatException.
        Long time = new Long(dateStr);
        return fm.format(new Date(time));
    }

    /**
     * 格式化中日期时间
     *
     * @param dateStr 毫秒字符串
     */
    public static String formatTimestamp(String dateStr) {

        SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Same conversion as formatTimestampWithSeconds, shown to the minute.
        Long time = new Long(dateStr);
        return fm.format(new Date(time));
    }

    /**
     * 日期时间字符串转出毫秒
     *
     * @throws ParseException
     */
    public static String dateTimeToMillis(String dateTimeStr) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // parse reads only the leading part of the text that matches the pattern, so a string with
        // a trailing ":ss" still parses and loses its seconds. Text that does not match throws
        // ParseException to the caller.
        Date d = sdf.parse(dateTimeStr);
        return String.valueOf(d.getTime());
    }

    /**
     * 日期字符串转出毫秒
     *
     * @throws ParseException
     */
    public static String dateToMillis(String dateTimeStr) throws ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // A date-time string also parses here, to the midnight that starts its date in the device
        // zone.
        Date d = sdf.parse(dateTimeStr);
        return String.valueOf(d.getTime());
    }

    /**
     * @param context   上下文
     * @param dateView  日期择器的theme
     * @param minTime   最小日期
     * @param MaxTime   最大日期
     * @param editText  对应的editText
     * @param defaulSet 默认日期值
     */
    public static void showDatePicker(Activity context, int dateView, long minTime,
                                      long MaxTime, final EditText editText, Calendar defaulSet) {
        // 从默认日期取年月日
        final int year = defaulSet.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog takes, so no shift is
        // needed.
        final int month = defaulSet.get(Calendar.MONTH) + 0;
        final int day = defaulSet.get(Calendar.DAY_OF_MONTH);

        // 创建一个日期选择对话框
        DatePickerDialog dpd = new DatePickerDialog(context, dateView,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, hence the +1. Parts are not zero-padded, so
                        // the fifth of March shows as year-3-5.
                        editText.setText(year + "-" + (monthOfYear + 1) + "-"
                                + dayOfMonth);

                    }
                }, year, month, day);// 创建DatePickerDialog对话框实例，并且设置初始日期

        DatePicker datePicker = dpd.getDatePicker();
        // A value of 0 means no bound; otherwise minTime and MaxTime are epoch milliseconds handed
        // to the picker as its limits.
        if (minTime != 0) {
            datePicker.setMinDate(minTime);
        }

        if (MaxTime != 0) {
            datePicker.setMaxDate(MaxTime);
        }
        dpd.show();// 显示DatePickerDialog组件
    }


    /**
     * @param context      上下文
     * @param themeDataBeanView 日期择器的theme
     * @param minTime      最小日期
     * @param MaxTime      最大日期
     * @param textView     对应的TextView
     * @param defaulSet    默认日期值
     */
    public static void showDatePickerForText(Activity context, int themeDataBeanView, long minTime,
                                             long MaxTime, final TextView textView, Calendar defaulSet) {

        // 从默认日期取年月日
        final int year = defaulSet.get(Calendar.YEAR);
        final int month = defaulSet.get(Calendar.MONTH) + 0;
        final int day = defaulSet.get(Calendar.DAY_OF_MONTH);

        // 创建一个日期选择对话框
        DatePickerDialog dpd = new DatePickerDialog(context, themeDataBeanView,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // Concatenation runs left to right, so monthOfYear + 1 is added as numbers
                        // before the string begins, and the fifth of March gives "3-5". The year
                        // is not written.
                        textView.setText(monthOfYear + 1 + "-" + dayOfMonth);

                    }
                }, year, month, day);// 创建DatePickerDialog对话框实例，并且设置初始日期

        DatePicker datePicker = dpd.getDatePicker();
        if (minTime != 0) {
            datePicker.setMinDate(minTime);
        }

        if (MaxTime != 0) {
            datePicker.setMaxDate(MaxTime);
        }
        dpd.show();// 显示DatePickerDialog组件
    }

    /**
     * 格式化时长 返回 分 秒
     *
     * @param times 毫秒
     */
    public static String formatMillisDuration(long times) {
        String time = "";
        // Each unit is what remains after removing the larger units. For example, 3,725,000 ms
        // splits into 0 days, 1 hour, 2 minutes, 5 seconds and 0 ms.
        long day = times / (24 * 60 * 60 * 1000);
        long hour = times / (60 * 60 * 1000) - day * 24;
        long min = times / (60 * 1000) - day * 24 * 60 - hour * 60;
        long sec = times / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        long msec = times - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000 - sec * 1000;

        String dayStr;
        String hourStr;
        String minStr;
        String secStr;
        String msecStr;

        // Each part is padded to at least two digits; values of 100 or more keep all their digits.
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = "" + day;
        }
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }
        if (min < 10) {
            minStr = "0" + min;
        } else {
            minStr = "" + min;
        }
        if (sec < 10) {
            secStr = "0" + sec;
        } else {
            secStr = "" + sec;
        }
        if (msec < 10) {
            msecStr = "0" + msec;
        } else {
            msecStr = "" + msec;
        }
        if (msec < 100) {
            msecStr = "0" + msecStr;
        } else {
            msecStr = "" + msecStr;
        }

        // Only minutes and seconds reach the text, and minutes exclude whole hours and days. So
        // 3,725,000 ms gives "02 分钟 05 秒" and 45,000 ms gives "45 秒".
        if ("00".equals(minStr)) {
            time = secStr + " 秒";
        } else {
            time = minStr + " 分钟 " + secStr + " 秒";
        }

        return time;
    }

    /**
     * 格式化周几
     */
    public static String weekdayName(String days) {
        String s = "";

        // Codes follow Calendar.DAY_OF_WEEK numbering, "1" for Sunday through "7" for Saturday;
        // any other value, null included, gives an empty string.
        if ("2".equals(days)) {
            s = "星期一";
        } else if ("3".equals(days)) {
            s = "星期二";
        } else if ("4".equals(days)) {
            s = "星期三";
        } else if ("5".equals(days)) {
            s = "星期四";
        } else if ("6".equals(days)) {
            s = "星期五";
        } else if ("7".equals(days)) {
            s = "星期六";
        } else if ("1".equals(days)) {
            s = "星期日";
        }
        return s;
    }

    public static List<String> listTimeSlots(String type, int timeSegment, String beginTimes, String endTimes) {
        // 开始时间 结束时间 时间单位 时间单元

        List<String> list = null;
        try {
            // Only hours and minutes are parsed, so both Dates fall on the same epoch day, and end
            // must be later than begin for any slot to appear. Any failure is printed and null is
            // returned instead of a list.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");

            java.util.Date begin = format.parse(beginTimes);
            java.util.Date end = format.parse(endTimes);
            list = generateTimeSlots(type, timeSegment, begin, end);

        } catch (Exception ex) {
            System.out.println(ex);
        }
        return list;
    }

    public static List<String> generateTimeSlots(String type, int timeSegment, java.util.Date begin,
                                                 java.util.Date end) throws Exception {
        List<String> list = new ArrayList<String>();

        Calendar dd = Calendar.getInstance(); // 时间
        dd.setTime(begin);
        Calendar ee = Calendar.getInstance(); // 时间
        ee.setTime(end);

        // Each pass moves dd forward by timeSegment units ("N" seconds, "M" minutes, "H" hours)
        // and records the new time, clamped to end on the last pass; begin itself is never
        // recorded. For example, "M", 30, 08:00 to 09:10 gives 08:30, 09:00, 09:10. type must be
        // one of these codes and timeSegment must be positive, otherwise dd never reaches end and
        // the loop does not finish.
        while (ee.after(dd)) {
            //根据单位设置增量

            switch (type) {
                case "N"://秒

                    //增加秒
                    dd.add(Calendar.SECOND, timeSegment);
                    break;
                case "M"://分

                    dd.add(Calendar.MINUTE, timeSegment);//增加分钟
                    break;
                case "H"://小时

                    dd.add(Calendar.HOUR, timeSegment);//增加小时
                    break;
                default:
                    break;
            }

            if (ee.after(dd)) {
                list.add(new SimpleDateFormat("HH:mm").format(dd.getTime()));
            } else {

                list.add(new SimpleDateFormat("HH:mm").format(ee.getTime()));
            }

        }

        return list;
    }

    /**
     * 判断当前时间是否在之前
     */
    public static Boolean isDateTimeBefore(String currentTime, String expierTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Date dCurrentTime = null;
        java.util.Date dExpierTime = null;
        try {
            dCurrentTime = sdf.parse(currentTime);
            dExpierTime = sdf.parse(expierTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The comparison is strict, so equal strings give false. A string that fails to parse
        // leaves its Date null, and this line then throws NullPointerException.
        if (dCurrentTime.before(dExpierTime)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Same check as isDateTimeBefore but on "yyyy-MM-dd". Any time part after the date is ignored,
     * so two times on one day compare as equal and give false.
     */
    public static Boolean isDateBefore(String currentTime, String expierTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date dCurrentTime = null;
        java.util.Date dExpierTime = null;
        try {
            dCurrentTime = sdf.parse(currentTime);
            dExpierTime = sdf.parse(expierTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dCurrentTime.before(dExpierTime)) {
            return true;
        } else {
            return false;
        }

    }

    private static String cachedText;

    private Date date;

    /**
     * 判断一个时间点是否在一个时间段内
     *
     * @param currentTime 要校验的时间，格式 yyyy-MM-dd HH:mm
     * @param startTime   开始时间，格式 yyyy-MM-dd HH:mm
     * @param endTime     结束时间，格式 yyyy-MM-dd HH:mm
     */
    public static Boolean isWithinTimeRange(String currentTime, String startTime, String endTime) {
        boolean within = false;

        try {
            // Each string goes through dateTimeToMillis and back to a long so that the three
            // points compare numerically.
            Long currentTime1 = Long.parseLong(dateTimeToMillis(currentTime));
            Long startTime1 = Long.parseLong(dateTimeToMillis(startTime));
            Long endTime1 = Long.parseLong(dateTimeToMillis(endTime));
            Logger.e("currentTime" + currentTime1);
            Logger.e("startTime" + startTime1);
            Logger.e("endTime" + endTime1);

            // Both ends are inclusive, so a current time equal to startTime or endTime counts as
            // within. A ParseException from any of the three strings leaves within false.
            if (currentTime1 >= startTime1 && currentTime1 <= endTime1) {
                within = true;
            } else {
                within = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return within;

    }
}
