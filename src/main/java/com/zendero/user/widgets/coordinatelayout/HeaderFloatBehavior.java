/*
 * Moves and resizes a floating child view as the header with id home_top scrolls away.
 * CoordinatorLayout finds that header through layoutDependsOn, which keeps it in a weak reference,
 * and then calls onDependentViewChanged each time the header moves. The header's translation
 * becomes a progress value that blends the child's vertical offset and side margins between their
 * expanded and collapsed dimension resources.
 */
package com.zendero.user.widgets.coordinatelayout;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;

import java.lang.ref.WeakReference;

public class HeaderFloatBehavior extends CoordinatorLayout.Behavior<View> {
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private WeakReference<View> headerView;

    public HeaderFloatBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        boolean dependsOn = false;
        if (dependency != null && dependency.getId() == R.id.home_top) {
            headerView = new WeakReference<>(dependency);
            dependsOn = true;
        }
        return dependsOn;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        Resources res = getHeaderView().getResources();
        // Progress is 1 with the header fully open and 0 once it has moved up by its height minus
        // the collapsed height; e.g. a 300 px header, a 100 px collapsed height and translation
        // -100 give 1 - 100/200 = 0.5.
        float progress = 1.f - Math.abs(dependency.getTranslationY() / (dependency.getHeight() - res.getDimension(R.dimen.collapsed_header_height)));
        float initTranY = res.getDimension(R.dimen.init_float_offset_y);
        float collapsedTranY = res.getDimension(R.dimen.collapsed_float_offset_y);
        // Linear blend: at progress 0.5 the offset lies halfway between the collapsed and initial
        // values.
        float realTranY = collapsedTranY + (initTranY - collapsedTranY) * progress;
        child.setTranslationY(realTranY);
        float initMargin = res.getDimension(R.dimen.init_float_margin);
        float collapsedMargin = res.getDimension(R.dimen.collapsed_float_margin);
        float realMargin = collapsedMargin + (initMargin - collapsedMargin) * progress;
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // The top margin stays at the status bar height, and the left and right margins take the
        // blended value.
        lp.setMargins((int) realMargin, DisplayUtil.getStatusBarHeight(parent.getContext()), (int) realMargin, 0);
        child.setLayoutParams(lp);
        // Returning true reports that the child's position changed.
        return true;
    }

    private View getHeaderView() {
        return headerView.get();
    }

}
