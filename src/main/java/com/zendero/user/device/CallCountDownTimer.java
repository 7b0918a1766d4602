/*
 * Countdown that rewrites a RadioButton's label each tick with the call text and remaining
 * seconds, then sets the recall text when done; the caller must call start().
 */
package com.zendero.user.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.RadioButton;

import com.zendero.user.R;

/**
 * 作用： 重新拨打倒计时
 */

public class CallCountDownTimer extends CountDownTimer {

    private RadioButton button;
    private Activity activity;

    /**
     * The activity is used only to read string resources.
     */
    public CallCountDownTimer(long millisInFuture, long countDownInterval,RadioButton button,Activity activity) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        button.setText(activity.getString(R.string.recall));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are truncated: 4,900 ms left shows 4s.
        String time = activity.getString(R.string.call)+"("+millisUntilFinished / 1000+"s"+")";
        button.setText(time);
    }
}
