package com.zendero.user.device;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * 作用： 获取短信验证码倒计时
 */

public class CodeCountDownTimer extends CountDownTimer {

    private TextView button;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView button, Context context) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    /**
     * The button can be tapped again once the countdown ends.
     */
    @Override
    public void onFinish() {
        // onFinish sets the reset text itself; onTick cannot be relied on to show a final 0.
        button.setText("重新获取");
        setButtonEnabled(true);
    }

    /**
     * Shows whole seconds left, rounded down; e.g. 59500 ms shows 59s. The button cannot be
     * tapped while the countdown runs.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 59500 ms shows "59s", and 800 ms left shows "0s" before
        // onFinish runs.
        button.setText(millisUntilFinished / 1000 + "s后重新获取");
        setButtonEnabled(false);
    }

    /**
     * The code buttons are RadioButtons whose checked state draws them as enabled.
     */
    private void setButtonEnabled(boolean enabled) {
        // Clickable state alone only blocks taps; the checked state is what changes how a
        // RadioButton looks.
        button.setClickable(enabled);
        if (button instanceof CompoundButton) {
            ((CompoundButton) button).setChecked(enabled);
        }
    }
}
