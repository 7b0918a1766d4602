/*
 * setViewPager stores the pager, registers a PageListener on it and builds the tabs through
 * notifyDataSetChanged, which reads pager and so needs setViewPager first. During a swipe,
 * PageListener writes currentPosition and currentPositionOffset, scrolls the strip and
 * invalidates. onDraw reads those two fields to slide the indicator between a tab and the next
 * one. The style setters for drawn parts only invalidate, while the text setters reapply every tab
 * through updateTabStyles. titles keeps the bare page titles that setTabBadge builds on.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs for a ViewPager: one TextView per page title in an equally divided row, an indicator under
 * the current tab, an underline and dividers. A tab can carry a count after its title. With
 * app:pstsTitleInConstraintLayout="true" each tab is a ConstraintLayout whose second child is the title.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * The scroll view's only child; child i is the tab box for page i.
     */
    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * The page at the left of the current swipe, as reported by onPageScrolled or read from the
     * pager.
     */
    private int currentPosition;
    /**
     * Fraction from 0 up to 1 of the way from currentPosition to the next page.
     */
    private float currentPositionOffset;
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int indicatorPadding;
    private int bottomTabPadding;
    private boolean underLineFlag = true;
    private int tabTextSize;
    private int tabTextColor = 0xFF666666;
    /**
     * Bare titles from the adapter, so setTabBadge rebuilds from the title and a new count
     * replaces the old one instead of stacking.
     */
    private CharSequence[] titles = new CharSequence[0];
    private final boolean titleInConstraintLayout;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches tabsContainer to the strip's width, so the weighted tabs share the full width.
        setFillViewport(true);
        // Without this, the view group skips onDraw and the indicator, underline and dividers
        // would not be drawn.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // dp values scaled by density; at 3.0 this gives a 9px indicator, a 3px underline and 36px
        // divider padding.
        indicatorHeight = (int) (3 * density);
        underlineHeight = (int) (1 * density);
        dividerPadding = (int) (12 * density);
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dividerPaint.setStrokeWidth(density);
        TypedArray a = context.obtainStyledAttributes(attrs, com.zendero.user.R.styleable.PagerSlidingTabStrip);
        titleInConstraintLayout = a.getBoolean(com.zendero.user.R.styleable.PagerSlidingTabStrip_pstsTitleInConstraintLayout, false);
        // The TypedArray is released once the one boolean has been read.
        a.recycle();
    }

    /** The title view of the tab at position. */
    private TextView titleAt(int position) {
        View tab = tabsContainer.getChildAt(position);
        // In constraint mode the title is child 1, because notifyDataSetChanged adds the hidden
        // mark view first at index 0.
        return (TextView) (titleInConstraintLayout ? ((ConstraintLayout) tab).getChildAt(1) : tab);
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // A missing adapter gives zero tabs, and onDraw then draws nothing.
        int count = pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
        titles = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            titles[i] = pager.getAdapter().getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(0, 0, 0, bottomTabPadding);
            // A final copy, so each click listener keeps its own page index.
            final int position = i;
            View box = tab;
            if (titleInConstraintLayout) {
                box = new ConstraintLayout(getContext());
                View mark = new View(getContext());
                mark.setVisibility(GONE);
                ((ConstraintLayout) box).addView(mark);
                // Zero size with all four sides constrained to the parent makes the title fill the
                // box.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
                params.leftToLeft = params.rightToRight = params.topToTop = params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                ((ConstraintLayout) box).addView(tab, params);
            }
            // The listener is set on the whole cell, so in constraint mode a tap anywhere in the
            // box selects the page.
            box.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabStyles();
        // The indicator starts under the pager's current page; currentPositionOffset is left as it
        // was.
        currentPosition = pager.getCurrentItem();
        invalidate();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = titleAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            tab.setTextColor(tabTextColor);
            tab.setPadding(0, 0, 0, bottomTabPadding);
        }
    }

    /** Shows count after the title of the tab at position; "0" or empty shows the title alone. */
    public void setTabBadge(int position, String count) {
        // An index outside the built tabs, including any call before the tabs exist, is ignored.
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        TextView tab = titleAt(position);
        // A null title becomes "", because string concatenation would otherwise produce "null(3)".
        // Title "Orders" with count "3" shows "Orders(3)".
        CharSequence title = titles[position] == null ? "" : titles[position];
        if (count == null || count.isEmpty() || "0".equals(count)) {
            tab.setText(title);
        } else {
            tab.setText(title + "(" + count + ")");
        }
    }

    public void updateTabCount(int position, String count) {
        setTabBadge(position, count);
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    /** Space left out of the indicator on each side of a tab. */
    public void setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderLineFlag(boolean underLineFlag) {
        this.underLineFlag = underLineFlag;
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        this.dividerColor = getResources().getColor(resId);
        invalidate();
    }

    public void setDividerPadding(int dividerPaddingPx) {
        this.dividerPadding = dividerPaddingPx;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.tabTextColor = textColor;
        updateTabStyles();
    }

    public void setTextSize(int textSizePx) {
        this.tabTextSize = textSizePx;
        updateTabStyles();
    }

    public void setBottomTabPadding(int bottomTabPadding) {
        this.bottomTabPadding = bottomTabPadding;
        updateTabStyles();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // In the layout editor or with no tabs, nothing is drawn, since getChildAt would return
        // null.
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Interpolates toward the next tab. With an offset of 0.25, a current left of 0 and a next
        // left of 200, left becomes 50. The last tab has no next one.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        rectPaint.setColor(indicatorColor);
        // The indicator sits along the bottom edge, inset by indicatorPadding on both sides.
        canvas.drawRect(left + indicatorPadding, height - indicatorHeight, right - indicatorPadding, height, rectPaint);
        if (underLineFlag) {
            rectPaint.setColor(underlineColor);
            // The underline spans the full width of the container, not just the visible part.
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        }
        // A transparent colour turns dividers off. The loop draws count - 1 lines, one at the
        // right edge of each tab except the last.
        if (dividerColor != Color.TRANSPARENT) {
            dividerPaint.setColor(dividerColor);
            for (int i = 0; i < count - 1; i++) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
            }
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                // Scrolls the strip so the left edge of the tab at position lines up with the
                // strip's left edge.
                smoothScrollTo(tabsContainer.getChildAt(position).getLeft(), 0);
            }
            invalidate();
            // The delegate hears each callback after the strip's own update; the other two
            // callbacks are only forwarded.
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
