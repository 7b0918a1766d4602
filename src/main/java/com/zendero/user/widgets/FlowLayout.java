/*
 * Lays children out left to right and wraps them onto a new row when the next child, with its
 * margins, would pass the available width. onMeasure measures each child, then computeFlowBounds
 * places the children and stores each one's rectangle in its tag. onLayout reads those tags, so it
 * depends on a prior measure pass, and any tag set on a child is overwritten.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin params from XML let computeFlowBounds cast each child's params and include its
        // margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The width available for rows excludes the right padding, and rows start at the left
        // padding.
        Map<String,Integer> resultMap = computeFlowBounds(selfWidth - getPaddingRight());
        int resultWidth = 0;
        int resultHeight = 0;
        // An exact width is used as given, AT_MOST takes the content width, and an unspecified
        // width stays 0. Height is either the exact value or the content height.
        if (selfWidthMode == MeasureSpec.EXACTLY) {
            resultWidth = selfWidth;
        } else if (selfWidthMode == MeasureSpec.AT_MOST) {
            resultWidth = resultMap.get("allChildWidth");
        }
        if (selfHeightMode == MeasureSpec.EXACTLY) {
            resultHeight = selfHeight;
        } else {
            resultHeight = resultMap.get("allChildHeight");
        }
        setMeasuredDimension(resultWidth, resultHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            Rect rect = (Rect) getChildAt(i).getTag();
            child.layout(rect.left,rect.top,rect.right,rect.bottom);
        }
    }

    /**
     * Example: width 300, left padding 10, children 100 wide with no margins. The first two
     * children end at 110 and 210; the third would reach 310, so it wraps to a new row.
     */
    private Map<String,Integer> computeFlowBounds(int selfWidth) {
        boolean isSingleRaw = true;
        int right = getPaddingLeft();
        int top = getPaddingTop();
        int perRawHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            int itemWidth = childWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            int itemHeight = childHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            // The row height is updated after the wrap check, so a tall item that wraps counts
            // only in the height of its new row.
            if (right + itemWidth > selfWidth) {
                // After a wrap the next row starts at left padding, like the first row.
                right = getPaddingLeft();
                top = top + perRawHeight;
                perRawHeight = itemHeight;
                isSingleRaw = false;
            }
            perRawHeight = Math.max(perRawHeight, itemHeight);
            right += itemWidth;
            child.setTag(new Rect(right - itemWidth + marginLayoutParams.leftMargin, top + marginLayoutParams.topMargin,
                    right - marginLayoutParams.rightMargin, top + itemHeight - marginLayoutParams.bottomMargin));

        }
        Map<String,Integer> resultMap = new HashMap<>();
        // A single row reports its content width, which includes the left padding; wrapped rows
        // report the full available width.
        if (isSingleRaw) {
            resultMap.put("allChildWidth",right);
        } else {
            resultMap.put("allChildWidth",selfWidth);
        }
        // Height is the last row's top plus that row's tallest item plus the bottom padding.
        resultMap.put("allChildHeight",top + perRawHeight + getPaddingBottom());
        return resultMap;

    }
}
