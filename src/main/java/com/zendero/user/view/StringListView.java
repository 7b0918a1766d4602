package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

import java.util.List;

/**
 * View with two separate string lists, one for appointment times and one for person counts.
 */
public interface StringListView extends BaseView {
    /**
     * showAppointmentTimes
     * @param times  List<String>
     */
    void showAppointmentTimes(List<String> times);
    /**
     * person counts, e.g. "4人"
     *
     * @param personNums List<String>
     */
    void showPersonNums(List<String> personNums);
}
