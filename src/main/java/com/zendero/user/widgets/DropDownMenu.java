/*
 * Lays out a 44dp tab row above a frame. setMenu fills the row with one equally weighted TextView
 * per title. It stacks the content view, a grey mask and a frame holding every popup view into the
 * frame, in that order, so the popups draw above the mask and the mask above the content. The
 * tabs, and so every switchMenu call, exist only after setMenu. switchMenu, closeMenu and
 * setTabText share currentTabPosition, which indexes both the tab row and popupViews at once.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs above the content; a tap on a tab opens its menu view over the dimmed content, a
 * second tap, a tap on the dim or closeMenu closes it. setTabText renames the open tab.
 */
public class DropDownMenu extends LinearLayout {
    /**
     * Child i of this row is the tab for popupViews.get(i); that index pairing is what
     * currentTabPosition relies on.
     */
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    /**
     * Popup views in the order setMenu received them, so the list index equals the tab index.
     */
    private final List<View> popupViews = new ArrayList<>();
    private View maskView;
    private FrameLayout popupMenuViews;
    /**
     * -1 while no menu is shown; otherwise the index of the open tab and of its popup view.
     */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        // 44dp converted to pixels and truncated by the cast; at density 2.0 the row is 88px high.
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (44 * getResources().getDisplayMetrics().density)));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** tabTexts and popupViews pair up by position; contentView is shown under the menus. */
    public void setMenu(List<String> tabTexts, List<View> views, View contentView) {
        // Equal sizes keep popupViews.get(i) in range for every tab index i that switchMenu can
        // find.
        if (tabTexts.size() != views.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        tabMenuView.removeAllViews();
        // The popup frame is null on the first call because it is only created further down in
        // this method.
        if (popupMenuViews != null) {
            popupMenuViews.removeAllViews();
        }
        // The old content, mask and popup frame all go; new mask and popup frame objects are made
        // below.
        containerView.removeAllViews();
        popupViews.clear();
        for (int i = 0; i < tabTexts.size(); i++) {
            final TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setText(tabTexts.get(i));
            // The listener captures the TextView itself, and switchMenu finds its index by
            // reference, so no position is stored per tab.
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(tab);
                }
            });
            // Zero width with weight 1 splits the row equally; with 4 tabs, each gets a quarter.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        maskView = new View(getContext());
        // ARGB colour whose alpha of 0x88 leaves the grey partly transparent, so the content shows
        // through.
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // WRAP_CONTENT height lets the open popup cover only the top of the content, while the
        // mask under it covers the rest.
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        for (View view : views) {
            popupViews.add(view);
            // Every popup starts hidden; switchMenu shows at most one of them at a time.
            view.setVisibility(GONE);
            popupMenuViews.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Renames the tab whose menu is open. */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTabPosition != -1) {
            // The stored index is read before it is reset to -1 on the last line.
            popupViews.get(currentTabPosition).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    private void switchMenu(View target) {
        // Matches the tapped view by reference. For example, tapping the third tab gives i = 2: if
        // 2 is already open it closes; otherwise it hides the old popup and shows the frame, the
        // mask and popupViews.get(2).
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (tabMenuView.getChildAt(i) == target) {
                if (currentTabPosition == i) {
                    closeMenu();
                } else {
                    // Only the previous popup is hidden; the frame and mask stay visible because a
                    // new menu replaces it at once.
                    if (currentTabPosition != -1) {
                        popupViews.get(currentTabPosition).setVisibility(GONE);
                    }
                    popupMenuViews.setVisibility(VISIBLE);
                    maskView.setVisibility(VISIBLE);
                    popupViews.get(i).setVisibility(VISIBLE);
                    currentTabPosition = i;
                }
            }
        }
    }
}
