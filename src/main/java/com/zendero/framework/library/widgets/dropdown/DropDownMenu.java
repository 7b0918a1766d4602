/*
 * Filter bar that, once inflated, moves its XML children into a content area and builds a vertical
 * column: a 50dp tab row above a body where a dimming mask and a panel container lie over the
 * content. setMenuAdapter fills the panel container with one hidden panel per menu and hands the
 * titles to the tab indicator. Tab clicks come back through onItemClick: open shows that
 * position's panel and the mask, and otherwise every panel is hidden. close() hides the panels and
 * also resets the indicator's current tab.
 */
package com.zendero.framework.library.widgets.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.widgets.dropdown.adapter.MenuAdapter;
import com.zendero.framework.library.widgets.dropdown.view.FixedTabIndicator;

/**
 * Filter bar with drop-down panels: a row of tabs (one per menu of the MenuAdapter) above the
 * content declared in XML. Clicking a tab shows its panel over the content, with a dimming mask;
 * clicking the mask or the tab again closes it.
 */
public class DropDownMenu extends FrameLayout implements FixedTabIndicator.OnItemClickListener {

    private final FixedTabIndicator tabIndicator;
    private final FrameLayout contentContainer;
    private final FrameLayout panelContainer;
    private final View maskView;
    /**
     * Makes buildLayout run once, whether onFinishInflate or setMenuAdapter calls it first, so the
     * children are not moved twice and the root is not added twice.
     */
    private boolean built = false;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabIndicator = new FixedTabIndicator(context);
        tabIndicator.setOnItemClickListener(this);
        contentContainer = new FrameLayout(context);
        panelContainer = new FrameLayout(context);
        maskView = new View(context);
        maskView.setBackgroundColor(0x88000000);
        // A click on the dim area runs close(), which also resets the tab indicator.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children have been added, so they are present to be moved into the
        // content area.
        buildLayout();
    }

    private void buildLayout() {
        if (built) {
            return;
        }
        built = true;
        // The children declared in XML become the content under the tabs.
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            removeViewAt(0);
            contentContainer.addView(child, new FrameLayout.LayoutParams(
                    params != null ? params.width : LayoutParams.MATCH_PARENT,
                    params != null ? params.height : LayoutParams.MATCH_PARENT));
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabIndicator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                DisplayUtil.dp2px(getContext(), 50)));

        FrameLayout body = new FrameLayout(getContext());
        body.addView(contentContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Later children draw on top: the mask covers the content, and the panel container lies
        // over the mask at the top of the body.
        body.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        body.addView(panelContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        maskView.setVisibility(GONE);
        panelContainer.setVisibility(GONE);
        // Height 0 with weight 1 gives the body all the height left under the 50dp tab row.
        root.addView(body, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

        addView(root, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the tabs and the panels from the adapter.
     */
    public void setMenuAdapter(MenuAdapter adapter) {
        buildLayout();
        panelContainer.removeAllViews();
        // A null adapter counts as zero menus: the panels are cleared and the tabs get an empty
        // title array.
        int count = adapter != null ? adapter.getMenuCount() : 0;
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            titles[i] = adapter.getMenuTitle(i);
            View panel = adapter.getView(i, panelContainer);
            // A panel that is still attached to a parent is detached first, because addView throws
            // for a view that already has a parent.
            if (panel.getParent() != null) {
                ((ViewGroup) panel.getParent()).removeView(panel);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.bottomMargin = adapter.getBottomMargin(i);
            panel.setVisibility(GONE);
            // Panels are added in adapter order, so child i is the panel of tab i, which
            // show(position) relies on.
            panelContainer.addView(panel, params);
        }
        tabIndicator.setTitles(titles);
    }

    @Override
    public void onItemClick(View v, int position, boolean open) {
        if (open) {
            show(position);
        } else {
            hidePanels();
        }
    }

    private void show(int position) {
        for (int i = 0; i < panelContainer.getChildCount(); i++) {
            // Only the panel at the position stays visible. A position past the last panel leaves
            // all panels hidden but still shows the mask.
            panelContainer.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        panelContainer.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    private void hidePanels() {
        panelContainer.setVisibility(GONE);
        maskView.setVisibility(GONE);
        for (int i = 0; i < panelContainer.getChildCount(); i++) {
            panelContainer.getChildAt(i).setVisibility(GONE);
        }
    }

    /**
     * Changes the title of the tab at the position.
     */
    public void setTabText(int position, String text) {
        tabIndicator.setCurrentText(position, text);
    }

    /**
     * Closes the open panel.
     */
    public void close() {
        hidePanels();
        // Closing from code or from the mask involves no tab click, so the indicator's current tab
        // is reset here as well.
        tabIndicator.resetCurrentPos();
    }

}
