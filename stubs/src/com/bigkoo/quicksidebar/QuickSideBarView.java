// Stand-in for Bigkoo QuickSideBar (com.bigkoo:quicksidebar), which no registry reachable here serves.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A column of letters (A-Z and # until setLetters); touching or sliding over it reports the letter
 * under the finger.
 */
public class QuickSideBarView extends View {

    private OnQuickSideBarTouchListener listener;
    private List<String> mLetters = new ArrayList<String>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size, item height and both colours are fixed in this stub; the QuickSideBar library
        // reads them from its layout attributes, which this constructor ignores.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
    }

    public void setLetters(List<String> letters) {
        mLetters = letters;
        mChoose = -1;
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    /** Top of the letter column: the letters are centred vertically. */
    private float top() {
        return (getHeight() - mItemHeight * mLetters.size()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = top();
        float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2f;
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#ff4d4d") : Color.parseColor("#666666"));
            canvas.drawText(mLetters.get(i), getWidth() / 2f, top + mItemHeight * i + mItemHeight / 2f + textOffset,
                    mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float top = top();
        int index = (int) ((event.getY() - top) / mItemHeight);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mChoose && index >= 0 && index < mLetters.size() && event.getY() >= top) {
                    mChoose = index;
                    if (listener != null) {
                        listener.onLetterChanged(mLetters.get(index), index, top + mItemHeight * index + mItemHeight / 2f);
                    }
                }
                if (action == MotionEvent.ACTION_DOWN && listener != null) {
                    listener.onLetterTouching(true);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (listener != null) {
                    listener.onLetterTouching(false);
                }
                invalidate();
                break;
        }
        return true;
    }
}
