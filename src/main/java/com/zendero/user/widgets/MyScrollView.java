/*
 * Reports the vertical scroll offset to a listener on each touch event and keeps reporting after
 * the finger lifts while the content still moves. ACTION_UP posts a message after 20 ms. The
 * handler then reports the offset and reposts every 5 ms until two reads in a row match.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 带滚动监听的ScrollView，手指抬起后持续回调直到滚动停止
 */
public class MyScrollView extends ScrollView {

    private OnScrollChangedListener scrollListener;
    private int lastScrollY;

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the view.
     */
    private Handler scrollHandler = new Handler() {
        public void handleMessage(Message msg) {
            int scrollY = getScrollY();
            if (scrollListener != null) {
                scrollListener.onScrollChanged(scrollY);
            }
            // Example: reads of 300, 340 and 340 give two reposts and then stop. The callback
            // still fires for the final, unchanged offset.
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
            }
        }

    };

    // 滚动监听接口
    public interface OnScrollChangedListener {
        public void onScrollChanged(int scrollY);
    }

    public void setScrolListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollListener != null) {
            // lastScrollY is seeded only when a listener exists; without one, the handler compares
            // against the older value.
            lastScrollY = getScrollY();
            scrollListener.onScrollChanged(lastScrollY);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 20);
        }
        return super.onTouchEvent(ev);
    }
}
