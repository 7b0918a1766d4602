/*
 * Presents a full-width picker anchored to the bottom, with an hour wheel (00–23) and a minute
 * wheel (00–59), and reports the chosen time as an "HH:mm" string. Every wheel label ends in a
 * one-character unit suffix. setDefaultTime appends that suffix and the confirm handler strips it,
 * so both must keep using the same suffixes as the labels built here.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.widgets.WheelViewAddress;

import java.util.ArrayList;

public class DIA_TimeLimit extends BaseDialog {
    @Bind(R.id.wv_hour)
    WheelViewAddress mHourWv;
    @Bind(R.id.wv_minute)
    WheelViewAddress mMinuteWv;
    private OnTimeSelectedListener listener;

    public interface OnTimeSelectedListener {
        void onTimeSelected(String selectedTime);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public DIA_TimeLimit(Context context) {
        super(context);
        // Builds zero-padded labels: i = 7 gives "07" plus the suffix, and i = 15 gives "15" plus
        // the suffix. The wheels are filled in the constructor, so they must already be bound when
        // super(context) returns.
        ArrayList<String> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourList.add("0" + i + "点");
            } else {
                hourList.add("" + i + "点");
            }
        }
        mHourWv.setData(hourList);
        ArrayList<String> minuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i + "分");
            } else {
                minuteList.add("" + i + "分");
            }
        }
        mMinuteWv.setData(minuteList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_time_limit;
    }

    /**
     * Applies the window setup on each call: bottom gravity, a slide-in animation style, a width
     * equal to the screen width, and a light dim of 0.2. The context must be an Activity for the
     * width lookup.
     */
    @Override
    public Dialog prepareDialog() {
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.style_bottom_in_anim);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.2f;
        params.width = DisplayUtil.getScreenWidth((Activity) context);
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Dropping the last character removes the unit suffix. For example, "09" plus the
                // suffix and "05" plus the suffix yield "09:05".
                String hour = mHourWv.getSelectedText();
                String minute = mMinuteWv.getSelectedText();
                hour = hour.substring(0, hour.length() - 1);
                minute = minute.substring(0, minute.length() - 1);
                if (listener != null)
                    listener.onTimeSelected(hour+":"+minute);
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Expects "H:M" text, and any input that does not split into exactly two parts is ignored.
     * Each part is matched against the labels as given, so it must be zero-padded, as in "09:05".
     */
    public void setDefaultTime(String defaultTime) {
        String time[] = defaultTime.split(":");
        if (time == null || time.length != 2) {
            return;
        }
        mHourWv.setDefault(time[0] + "点");
        mMinuteWv.setDefault(time[1] + "分");
    }
}
