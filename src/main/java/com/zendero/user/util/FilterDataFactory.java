/*
 * Builds the option lists and defaults for a booking filter: date, time of day, party size, sort
 * order and business area, plus helpers that check or copy selections. Date, time and party lists
 * mark an entry checked when its text equals the selection held by MyApplication's date, time or
 * people entity, so labels produced here must stay identical to the stored ones. Date entries come
 * from buildDateEntity, and which day they start on depends on a cutoff time of day; time entries
 * can be trimmed to those still ahead today with filterUpcomingTimes. The helpers that add an
 * "all" option prepend a catch-all entry with an empty id.
 */
package com.zendero.user.util;

import android.text.TextUtils;

import com.zendero.user.MyApplication;
import com.zendero.user.bean.FilterDataEntity;
import com.zendero.user.bean.FirstClassAreaBean;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.bean.SecondClassAreaBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FilterDataFactory {


    /**
     * Must be "HH:mm"; it is split on the colon and both parts parsed as integers.
     */
    public static final String cutoffTime = "22:00"; // 当天22点截止

    public static FilterDataEntity defaultDateFilter() {
        FilterDataEntity entity = new FilterDataEntity();
        // The default date is the first day that buildDateFilters offers with the same cutoff.
        DateInfo dateInfo = buildDateEntity(getStartOffset());
        entity.setTxt(dateInfo.text);
        entity.setData(dateInfo.dateValue);
        return entity;
    }

    public static FilterDataEntity defaultTimeFilter() {
        FilterDataEntity entity = new FilterDataEntity();
        // Only text is set; it matches the "19:00" entry of buildTimeFilters.
        entity.setTxt("19:00");
        return entity;
    }

    public static FilterDataEntity defaultPeopleFilter() {
        FilterDataEntity entity = new FilterDataEntity();
        entity.setTxt("3人");
        entity.setData("3");
        return entity;
    }

    /**
     * 判断是跳过当天还是从当天开始. 如果已过指定的当天截止时间，则跳过当天
     * @return 跳过天数 0: 从当天开始 1: 跳过当天
     */
    public static int getStartOffset() {
        List<FilterDataEntity> filters = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMin = calendar.get(Calendar.MINUTE);
        String[] cutoffParts = cutoffTime.split(":");
        int cutoffHour = Integer.parseInt(cutoffParts[0]);
        int cutoffMin = Integer.parseInt(cutoffParts[1]);
        // Example with the 22:00 cutoff: 21:59 gives 0, 22:00 gives 1, 23:10 gives 1.
        if (currentHour > cutoffHour || (currentHour == cutoffHour && currentMin >= cutoffMin)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns one entry per day from the start offset through seven days ahead; the parameter, not
     * the class constant, sets the cutoff.
     */
    public static List<FilterDataEntity> buildDateFilters(String cutoffTime) {
        boolean isSelect = false;
        List<FilterDataEntity> filters = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMin = calendar.get(Calendar.MINUTE);

        // 解析指定的截止时间
        String[] cutoffParts = cutoffTime.split(":");
        int cutoffHour = Integer.parseInt(cutoffParts[0]);
        int cutoffMin = Integer.parseInt(cutoffParts[1]);

        // 判断是跳过当天还是从当天开始
        int startOffset = 0;
        if (currentHour > cutoffHour || (currentHour == cutoffHour && currentMin >= cutoffMin)) {
            startOffset = 1; // 跳过当天，从明天开始
        }

        // 构建筛选项目
        for (int i = startOffset; i < 8; i++) { // 直到今天之后的第7天
            FilterDataEntity entity = new FilterDataEntity();
            DateInfo dateInfo = buildDateEntity(i);
            entity.setTxt(dateInfo.text);
            entity.setData(dateInfo.dateValue);
            // The stored date entity must be non-null. Matching compares the whole label,
            // including the relative word or weekday, so a stored entry matches only when both
            // date and label agree.
            FilterDataEntity statEntity = MyApplication.getInstance().getDateEntity();
            if (entity.getTxt().equals(statEntity.getTxt())) {
                entity.setCheck(true);
                isSelect = true;
            }
            filters.add(entity);
        }

        // 如果没有已选中的项目，则默认选中第二项
        if (!isSelect) {
            // Index 1 is tomorrow before the cutoff and the day after tomorrow after it.
            filters.get(1).setCheck(true);
        }

        return filters;
    }

    /**
     * Result of buildDateEntity: the shifted calendar, the display label and the value sent as
     * data.
     */
    static class DateInfo {
        public Calendar calendar;
        public String text;
        public String dateValue;
    }

    /**
     * The offset counts days from now; Calendar.add rolls over month and year ends. Offsets 0, 1
     * and 2 get relative words, larger ones the weekday name, and dateValue is formatted as
     * yyyy-MM-dd.
     */
    public static DateInfo buildDateEntity(int offset) {
        DateInfo dateInfo = new DateInfo();
        Calendar futureCalendar = Calendar.getInstance();
        futureCalendar.add(Calendar.DAY_OF_MONTH, offset);
        Date futureDate = futureCalendar.getTime();

        StringBuffer buffer = new StringBuffer();
        buffer.append(new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(futureDate));
        buffer.append("\n");

        switch (offset) {
            case 0:
                buffer.append("今天");
                break;
            case 1:
                buffer.append("明天");
                break;
            case 2:
                buffer.append("后天");
                break;
            default:
                buffer.append(FilterDataFactory.getWeekdayName(futureDate));
                break;
        }
        dateInfo.text = buffer.toString();
        dateInfo.calendar = futureCalendar;
        dateInfo.dateValue = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(futureDate);

        return dateInfo;
    }

    public static String getWeekdayName(Date date) {
        String[] daysOfWeek = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
        // from Sunday.
        return daysOfWeek[dayOfWeek - 1];
    }

    /**
     * 订餐时间点筛选数据
     *
     * @return
     */
    public static List<FilterDataEntity> buildTimeFilters() {
        List<FilterDataEntity> filters = new ArrayList<>();
        // Produces 9:00 through 22:00 on the hour plus every half hour up to 21:30, 27 entries.
        // Hours are not zero-padded ("9:00"), and findFirstLaterIndex parses exactly this form.
        for (int i = 9; i < 23; i++) {
            FilterDataEntity entity = new FilterDataEntity();
            entity.setTxt(i + ":00");
            // The stored time entity must be non-null.
            FilterDataEntity timeEntity = MyApplication.getInstance().getTimeEntity();
            if (entity.getTxt().equals(timeEntity.getTxt())) {
                entity.setCheck(true);
            }
            filters.add(entity);
            // No half-hour entry after 22:00.
            if (i != 22) {
                FilterDataEntity halfEntity = new FilterDataEntity();
                halfEntity.setTxt(i + ":30");
                if (halfEntity.getTxt().equals(timeEntity.getTxt())) {
                    halfEntity.setCheck(true);
                }
                filters.add(halfEntity);
            }
        }
        return filters;
    }

    /**
     * 过滤掉过时的类目
     *
     * @param filters 需要的过滤的类目
     * @return 返回没遇到时间的记录
     */
    public static List<FilterDataEntity> filterUpcomingTimes(List<FilterDataEntity> filters) {

        List<FilterDataEntity> upcomingTimes = new ArrayList<>();

        // 找到第一个大于当前时间的索引
        int index = findFirstLaterIndex(filters);

        // When no time is later than now the result is an empty list.
        if (index != -1) {
            // 从第一个未来的时间点开始，复制所有后续的时间点
            for (int i = index; i < filters.size(); i++) {
                // clone() results are added rather than the originals, so the check flags set
                // below are not written to the input entries.
                upcomingTimes.add(filters.get(i).clone());
            }
            if (upcomingTimes != null && upcomingTimes.size() > 0) {
                for (int i = 0; i < upcomingTimes.size(); i++) {
                    FilterDataEntity entity = upcomingTimes.get(i);
                    // Only the first upcoming time is checked; every other entry is cleared.
                    if (i == 0) {
                        entity.setCheck(true);
                    } else {
                        entity.setCheck(false);
                    }
                }
            }
        }
        return upcomingTimes;
    }

    /**
     * 选中第一项
     * @param filters
     * @return
     */
    public static List<FilterDataEntity> copyWithFirstChecked(List<FilterDataEntity> filters) {
        List<FilterDataEntity> copiedTimes = new ArrayList<>();
        // Same copy-and-check as filterUpcomingTimes but over the whole list; an empty input gives
        // an empty list.
        for (int i = 0; i < filters.size(); i++) {
            copiedTimes.add(filters.get(i).clone());
        }
        if (copiedTimes != null && copiedTimes.size() > 0) {
            for (int i = 0; i < copiedTimes.size(); i++) {
                FilterDataEntity entity = copiedTimes.get(i);
                if (i == 0) {
                    entity.setCheck(true);
                } else {
                    entity.setCheck(false);
                }
            }
        }

        return copiedTimes;
    }

    /**
     * 找到第一个比当前时间晚的时间戳索引
     *
     * @param timeStrings
     * @return 索引，如果没找到则返回-1
     */
    private static int findFirstLaterIndex(List<FilterDataEntity> timeStrings) {
        Calendar currentCalendar = Calendar.getInstance();
        int currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = currentCalendar.get(Calendar.MINUTE);

        for (int i = 0; i < timeStrings.size(); i++) {
            String timeString = timeStrings.get(i).getTxt();
            String[] timeParts = timeString.split(":");
            int filterHour = Integer.parseInt(timeParts[0]);
            int filterMinute = Integer.parseInt(timeParts[1]);

            // The comparison is strict: at 19:00, "19:00" is skipped and "19:30" is returned. At
            // 22:00 or later, none of the entries from buildTimeFilters qualifies and -1 is
            // returned.
            if (filterHour > currentHour || (filterHour == currentHour && filterMinute > currentMinute)) {
                return i;
            }
        }

        // 没有找到比当前时间晚的，返回-1
        return -1;
    }


    /**
     * 订餐人数筛选数据
     *
     * @return
     */
    public static List<FilterDataEntity> buildPeopleFilters() {
        List<FilterDataEntity> filters = new ArrayList<>();
        // Party sizes 1 to 50, with the count as data and the count plus "人" as text.
        for (int i = 1; i < 51; i++) {
            FilterDataEntity entity = new FilterDataEntity();
            entity.setTxt(i + "人");
            entity.setData(i + "");
            // The stored people entity must be non-null.
            FilterDataEntity peopleEntity = MyApplication.getInstance().getPeopleEntity();
            if (entity.getTxt().equals(peopleEntity.getTxt())) {
                entity.setCheck(true);
            }
            filters.add(entity);
        }
        return filters;
    }

    /***
     * 判断选中当前日期是否是今天
     *
     * @return
     */
    public static boolean isTodaySelected() {
        boolean isTodaySelected = false;

        FilterDataEntity entity = MyApplication.getInstance().getDateEntity();
        // The text must contain a newline, as buildDateEntity's labels do; a non-empty label
        // without one makes index 1 out of bounds.
        if (entity != null && !TextUtils.isEmpty(entity.getTxt()) && entity.getTxt().split("\n")[1].equals("今天")) {
            isTodaySelected = true;
        }
        return isTodaySelected;
    }


    /***
     * 判断选中当前日期是否是明天
     *
     * @return
     */
    public static boolean isTomorrowSelected() {
        boolean isTodaySelected = false;

        FilterDataEntity entity = MyApplication.getInstance().getDateEntity();
        if (entity != null && !TextUtils.isEmpty(entity.getTxt()) && entity.getTxt().split("\n")[1].equals("明天")) {
            isTodaySelected = true;
        }
        return isTodaySelected;
    }

    public static ArrayList<RepastListEntity> buildSortOptions() {
        ArrayList<RepastListEntity> options = new ArrayList<>();
        // Two options, with ids "0" and "1".
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                RepastListEntity l = new RepastListEntity();
                l.setName("距离最近");
                l.setId(i + "");
                options.add(l);
            } else {
                RepastListEntity l = new RepastListEntity();
                l.setName("价格最优");
                l.setId(i + "");
                options.add(l);
            }
        }
        return options;
    }

    /**
     * 添加一个全部
     *
     * @param list
     * @return
     */
    public static ArrayList<RepastListEntity> withAllOption(List<RepastListEntity> list) {

        // A new list is returned; the input is not changed, and the empty id marks the catch-all
        // entry.
        ArrayList<RepastListEntity> options = new ArrayList<>();

        RepastListEntity option = new RepastListEntity();
        option.setName("全部");
        option.setId("");
        options.add(option);

        options.addAll(list);

        return options;
    }

    /**
     * 添加全部分区
     *
     * @param all
     */
    public static List<FirstClassAreaBean> withAllAreas(List<FirstClassAreaBean> all) {
        // One bean instance is shared by the new first-level entry and every second-level list
        // below.
        SecondClassAreaBean bean = new SecondClassAreaBean();
        bean.business_area_name = "全部";
        bean.business_area_id = "";
        ArrayList<SecondClassAreaBean> secondClassAreaBeen = new ArrayList<>();
        secondClassAreaBeen.add(bean);
        FirstClassAreaBean firstClass;
        firstClass = new FirstClassAreaBean();
        firstClass.area_name = "全部";
        firstClass.area_id = "";
        firstClass.setBusiness_areas(secondClassAreaBeen);

        // The input list is changed in place: each non-null second-level list gets the catch-all
        // at index 0, null ones are skipped, and then a first-level catch-all goes to index 0.
        // Each further call on the same list prepends another set.
        for (int i = 0; i < all.size(); i++) {
            List<SecondClassAreaBean> second = all.get(i).getBusiness_areas();
            if (second != null) {
                second.add(0, bean);
            }
        }
        all.add(0, firstClass);
        return all;
    }

}
