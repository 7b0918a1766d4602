/*
 * Lets the user pick a booking time from pages of days and hands the chosen Date back to the
 * caller. readExtras receives the day strings and the business, initViews turns the strings into
 * one pager page per day, and the submit button joins the current page's day with the time held in
 * timeBean. onTimeSelected then either returns at once or, for shops whose work_meal_shop is not
 * 1, runs validateAndReturn, which may first ask for confirmation. Each path that returns a time
 * ends in returnResult, which sets RESULT_OK with the Date under "DataBean" and finishes.
 */
package com.zendero.user.ui.scheduled;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_Booked;
import com.zendero.user.bean.BusinessEntity;
import com.zendero.user.bean.TimeBean;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_PickViewTime;
import com.zendero.user.util.TimeSlotUtil;
import com.zendero.user.widgets.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Date;

public class ACT_Booked extends BaseActivity implements DIA_PickViewTime.OnTimeSelectedListener {

    @Bind(R.id.tabstrip)
    PagerSlidingTabStrip tabstrip;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    private ADA_Booked adapter;
    private ArrayList<String> dataList = new ArrayList<>();
    private BusinessEntity businessEntity;

    /**
     * Holds one page per day in the order TimeSlotUtil returns them; onClick indexes it by the
     * pager's current position, so it must stay in step with the adapter.
     */
    ArrayList<ADA_Booked.PageItem> pageItems = new ArrayList<>();
    /**
     * Starts as a new bean and is replaced by setTimeBean; submit reads its time and isNow flag.
     */
    private TimeBean timeBean = new TimeBean();

    @Override
    protected boolean isStatusBarTinted() {
        return false;
    }

    @Override
    protected void readExtras(Bundle bundle) {
        dataList = (ArrayList<String>) bundle.getSerializable("DataList");
        businessEntity = (BusinessEntity) bundle.getSerializable("DataBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_booked;
    }

    @Override
    protected void onPayload(ActivityPayload activityPayload) {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.apply_time));
        for (DIA_PickViewTime.DayEntry dayEntry : TimeSlotUtil.buildPickerItems(dataList)) {
            ADA_Booked.PageItem item = new ADA_Booked.PageItem(dayEntry);
            pageItems.add(item);
        }
        adapter = new ADA_Booked(getSupportFragmentManager(), activity, pageItems);

        viewPager.setAdapter(adapter);

        tabstrip.setIndicatorColor(Color.parseColor("#FF4D4D"));
        tabstrip.setViewPager(viewPager);
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean registersEventBus() {
        return false;
    }

    @Override
    protected boolean isPositionOverridden() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onApiError(ApiError apiError) {

    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (viewPager != null) {
                    int currentItem = viewPager.getCurrentItem();
                    // Guards against a pager position past the end of the list, for example
                    // position 0 when dataList produced no days.
                    if (currentItem < pageItems.size()) {
                        ADA_Booked.PageItem item = pageItems.get(currentItem);
                        if (item != null) {
                            Date applyDate = null;
                            if (timeBean != null) {
                                // Without a chosen time the toast asks for one and nothing is
                                // returned; the activity stays open.
                                if (TextUtils.isEmpty(timeBean.getTime())) {
                                    ToastUtil.show(activity, "请选择用餐时间", false);
                                    return;
                                }
                                applyDate = TimeSlotUtil.combineDateAndTime(item.getTime(), timeBean.getTime());
                            }
                            onTimeSelected(item.getTime().getLabel(), applyDate, timeBean.isNow());
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onTimeSelected(String day, Date applyDate, boolean isNow) {
        // A null business, or a work_meal_shop value of 1, skips the time checks and returns
        // straight away.
        if (businessEntity != null && businessEntity.getWork_meal_shop() != 1) {
            validateAndReturn(applyDate, isNow);
        } else {
            returnResult(applyDate, isNow);
        }
    }


    private void returnResult(Date applyDate, boolean isNow) {
        // A result is set only for a concrete Date or the isNow flag; with isNow and no Date the
        // "DataBean" extra is null. Otherwise the activity finishes without setting a result, so
        // the caller gets RESULT_CANCELED.
        if (applyDate != null || isNow) {
            Intent intent = new Intent();
            intent.putExtra("DataBean", applyDate);

            setResult(Activity.RESULT_OK, intent);

            finish();
        } else {
            finish();
        }
    }

    /**
     * Times already passed or more than two hours ahead return directly; within 30 minutes, or
     * between 30 minutes and two hours inside a blocked window, a confirm dialog must be accepted
     * first. Example: a time 40 minutes ahead gives between = 2,400,000 ms, above 1,800,000 and
     * below 7,200,000; at 18:10 it falls in 17:30–20:00 and shows the hint.
     */
    private void validateAndReturn(Date applyDate, boolean isNow) {
        // With no applyDate the current instant is used, so between is 0 or slightly negative; 0
        // counts as within half an hour and shows the hint, a negative value returns directly.
        Date userSelectedTime = new Date();
        if (applyDate != null) {
            userSelectedTime = applyDate;
        }
        if (userSelectedTime != null) {
            Date nowDate = new Date();
            // 毫秒数
            long between = userSelectedTime.getTime() - nowDate.getTime();
            // For a long, between > -1 is the same as between >= 0, so only a time not yet passed
            // enters the checks.
            boolean isLargerOneMinute = between > -1;
            boolean isLessTwoHours = between <= (2 * 60 * 60 * 1000);

            if (isLargerOneMinute && isLessTwoHours) {
                boolean isLessThenHalfHour = between <= (30 * 60 * 1000);
                if (isLessThenHalfHour) {
                    showHintAndReturn(applyDate, isNow, activity.getString(R.string.time_book_close_hint));
                } else {
                    // 在半小时后两小时内
                    String selectTime = DateUtil.format(userSelectedTime, "HH:mm");
                    // Times are compared as "HH:mm" strings, whose order matches clock order only
                    // because hours and minutes are both two digits; both ends of each window are
                    // inclusive.
                    boolean invalidateLunchTime = "17:30".compareTo(selectTime) <= 0 && selectTime.compareTo("20:00") <= 0;
                    boolean invalidateDutchTime = DateUtil.isWeekend(userSelectedTime) && "11:00".compareTo(selectTime) <= 0 && selectTime.compareTo("13:00") <= 0;
                    if (invalidateLunchTime || invalidateDutchTime) {
                        // 17:30-20:00，或 isWeekend 为真时的 11:00-13:00
                        showHintAndReturn(applyDate, isNow, activity.getString(R.string.time_book_hint));
                    } else {
                        // 选择时间在半小时之后  二小时之内  且 不在上述时段
                        returnResult(applyDate, isNow);
                    }
                }
            } else {
                returnResult(applyDate, isNow);
            }
        }
    }

    private void showHintAndReturn(final Date applyDate, final boolean isNow, String message) {
        // Only the accept button gets a listener here; accepting returns the same applyDate and
        // isNow unchanged.
        ConfirmDialog.showAcceptDialog(activity, message, activity.getString(R.string.keep_chose), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult(applyDate, isNow);
            }
        });
    }

    public void setTimeBean(TimeBean timeBean) {
        this.timeBean = timeBean;
    }
}
