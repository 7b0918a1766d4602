/*
 * Counts down with the platform CountDownTimer and writes the time left onto one TextView at each
 * tick, then writes zero once the timer finishes.
 */
package com.zendero.user.widget.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 作用： 订单待支付倒计时，在 TextView 上显示剩余时间
 */
public class CountDownTextTimer extends CountDownTimer {

    private TextView textView;

    public CountDownTextTimer(long millisInFuture, long countDownInterval, TextView textView, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    /**
     * Shows the time left as minutes and seconds, e.g. 125000 ms shows "剩余支付时间 02:05".
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds, truncated, so 125999 ms still gives 125 and shows 02:05.
        long seconds = millisUntilFinished / 1000;
        textView.setText(String.format(Locale.CHINA, "剩余支付时间 %02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        // The last tick may still show a second or more left, so zero is written once the timer
        // ends.
        textView.setText("剩余支付时间 00:00");
    }
}
