// Stand-in for AigeStudio WheelPicker (cn.aigestudio.wheelpicker:WheelPicker), which no registry reachable here serves.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel that shows its items (String.valueOf of each element of
 * setData's list) around the selected one, in the middle. Dragging turns it item by item; when the
 * finger lifts on another item, OnItemSelectedListener is told.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEM_COUNT = 7;

    @SuppressWarnings("rawtypes")
    private List mData = new ArrayList();
    private int mCurrentItemPosition;
    private int mPositionAtDown;
    private float mScrollOffset;
    private float mLastY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private OnItemSelectedListener mOnItemSelectedListener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs go only to View here: text size is fixed at 16sp and no wheel_ XML attribute
        // is read, unlike the library, which sets text size, visible item count and the like from
        // those attributes.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = (int) (mPaint.getFontSpacing() * 1.8f);
    }

    @SuppressWarnings("rawtypes")
    public List getData() {
        return mData;
    }

    @SuppressWarnings("rawtypes")
    public void setData(List data) {
        mData = data == null ? new ArrayList() : data;
        if (mCurrentItemPosition > mData.size() - 1) {
            mCurrentItemPosition = Math.max(0, mData.size() - 1);
        }
        mScrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        mCurrentItemPosition = Math.max(0, Math.min(position, mData.size() - 1));
        mScrollOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (Object item : mData) {
            maxWidth = Math.max(maxWidth, mPaint.measureText(String.valueOf(item)));
        }
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2f;
        int half = VISIBLE_ITEM_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = mCurrentItemPosition + i;
            if (position < 0 || position >= mData.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight + mScrollOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (mItemHeight * half));
            mPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            mPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(String.valueOf(mData.get(position)), centerX, y + textOffset, mPaint);
        }
        mPaint.setAlpha(255);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastY = event.getY();
                mPositionAtDown = mCurrentItemPosition;
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // dragging down brings earlier items to the middle
                while (mScrollOffset > mItemHeight / 2f && mCurrentItemPosition > 0) {
                    mCurrentItemPosition--;
                    mScrollOffset -= mItemHeight;
                }
                while (mScrollOffset < -mItemHeight / 2f && mCurrentItemPosition < mData.size() - 1) {
                    mCurrentItemPosition++;
                    mScrollOffset += mItemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // On lift this stub snaps straight to the current item, with no fling or settling
                // animation, unlike the library, which keeps scrolling with the finger's speed and
                // then settles on an item.
                mScrollOffset = 0;
                invalidate();
                if (mCurrentItemPosition != mPositionAtDown && mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(this, mData.get(mCurrentItemPosition),
                            mCurrentItemPosition);
                }
                break;
        }
        return true;
    }
}
