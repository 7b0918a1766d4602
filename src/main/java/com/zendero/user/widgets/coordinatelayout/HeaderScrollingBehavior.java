/*
 * Collapses a header with id home_top as the SwipeRefreshLayout below it scrolls, and snaps the
 * header fully open or fully collapsed when scrolling ends. Upward nested scrolls first move the
 * header in onNestedPreScroll, and downward scrolls the content leaves unconsumed pull it back in
 * onNestedScroll. Meanwhile onDependentViewChanged keeps the content just under the header and
 * fades the header. Flings and scroll stops hand off to animateHeader, which drives a Scroller
 * through flingRunnable posted on a Handler, and the scrolling and collapsed flags are shared
 * across these steps. Each overridden callback casts its child to SwipeRefreshLayout.
 */
package com.zendero.user.widgets.coordinatelayout;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import com.zendero.user.R;

import java.lang.ref.WeakReference;

public class HeaderScrollingBehavior extends CoordinatorLayout.Behavior {

	private WeakReference<View> headerView;
	/**
	 * Set only when a snap animation ends: true unless the header rests at translation 0.
	 */
	private boolean collapsed = false;
	/**
	 * True while a snap animation runs, so onStopNestedScroll does not start a second one.
	 */
	private boolean scrolling = false;
	private Handler handler;
	private Scroller scroller;

	public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		handler = new Handler();
	}

	public boolean isCollapsed() {
		return collapsed;
	}

	public boolean bindHeader(CoordinatorLayout parent, SwipeRefreshLayout child, View dependency) {
		boolean dependsOn = false;
		if (dependency != null && dependency.getId() == R.id.home_top) {
			headerView = new WeakReference<>(dependency);
			dependsOn = true;
		}
		return dependsOn;
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
		return bindHeader(parent, (SwipeRefreshLayout) child, dependency);
	}
	
	public boolean layoutHeaderChild(CoordinatorLayout parent, SwipeRefreshLayout child, int layoutDirection) {
		boolean handled = false;
		CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
		if (lp.height == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
			// The height leaves out the collapsed header height, so once the content is pushed
			// down by the collapsed header its bottom meets the parent's bottom; e.g. a 1000 px
			// parent and a 100 px collapsed height give a 900 px child.
			child.layout(0, 0, parent.getWidth(), (int) (parent.getHeight() - getCollapsedHeight()));
			handled = true;
		} else {
			handled = super.onLayoutChild(parent, child, layoutDirection);
		}
		return handled;
	}

	@Override
	public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
		return layoutHeaderChild(parent, (SwipeRefreshLayout) child, layoutDirection);
	}

	public boolean syncContentWithHeader(CoordinatorLayout parent, SwipeRefreshLayout child, View dependency) {
		Resources res = getHeaderView().getResources();
		float progress = 1.f - Math.abs(dependency.getTranslationY() / (dependency.getHeight() - res.getDimension(R.dimen.collapsed_header_height)));
		// Places the content right under the header's visible bottom: a 300 px header at
		// translation -200 puts the content at 100.
		child.setTranslationY(dependency.getHeight() + dependency.getTranslationY());
		// The header fades from opaque when open to transparent when collapsed.
		dependency.setAlpha(progress);
		return true;
	}

	@Override
	public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
		return syncContentWithHeader(parent, (SwipeRefreshLayout) child, dependency);
	}

	public boolean acceptsVerticalScroll(CoordinatorLayout coordinatorLayout, SwipeRefreshLayout child, View directTargetChild, View target, int nestedScrollAxes) {
		return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
	}

	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
		return acceptsVerticalScroll(coordinatorLayout, (SwipeRefreshLayout) child, directTargetChild, target, nestedScrollAxes);
	}
	
	public void startNestedScrollTracking(CoordinatorLayout coordinatorLayout, SwipeRefreshLayout child, View directTargetChild, View target, int nestedScrollAxes) {
		// A new touch scroll stops any running snap. The flingRunnable already posted then finds
		// the scroller finished and updates collapsed.
		scroller.abortAnimation();
		scrolling = false;
		super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
	}

	@Override
	public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
		startNestedScrollTracking(coordinatorLayout, (SwipeRefreshLayout) child, directTargetChild, target, nestedScrollAxes);
	}

	public void consumePreScroll(CoordinatorLayout coordinatorLayout, SwipeRefreshLayout child, View target, int dx, int dy, int[] consumed) {
		// Only upward scrolls (positive dy) collapse the header here, and the whole dy is consumed
		// so the content stays still while the header moves.
		if (dy >= 0) {
			View header = getHeaderView();
			float newY = header.getTranslationY() - dy;
			float offset = header.getHeight() - getCollapsedHeight();
			// The header moves only while its new position stays above the collapsed limit. With
			// an offset of 200 at translation -190, a dy of 20 gives -210, so nothing moves or is
			// consumed and the content scrolls instead.
			if (newY > -offset) {
				header.setTranslationY(newY);
				consumed[1] = dy;
			}
		}
	}

	@Override
	public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
		consumePreScroll(coordinatorLayout, (SwipeRefreshLayout) child, target, dx, dy, consumed);
	}

	public void scrollHeaderBy(CoordinatorLayout coordinatorLayout, SwipeRefreshLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
		// A negative unconsumed dy means the content is already at its top and is being pulled
		// down, and the header follows until its translation would reach 0.
		if (dyUnconsumed <= 0) {
			View header = getHeaderView();
			float newY = header.getTranslationY() - dyUnconsumed;
			if (newY < 0)
				header.setTranslationY(newY);
		}
	}

	@Override
	public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
		scrollHeaderBy(coordinatorLayout, (SwipeRefreshLayout) child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
	}

	public boolean handleFling(CoordinatorLayout coordinatorLayout, SwipeRefreshLayout child, View target, float velocityX, float velocityY) {
		// Returning true consumes the fling, so the content does not fling while the header snaps.
		return animateHeader(velocityY);
	}

	@Override
	public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
		return handleFling(coordinatorLayout, (SwipeRefreshLayout) child, target, velocityX, velocityY);
	}

	public void settleHeader(CoordinatorLayout coordinatorLayout, SwipeRefreshLayout child, View target) {
		if (!scrolling) {
			// Snaps at the default speed of 800, which gives a 1250 ms animation.
			animateHeader(800);
		}
	}

	@Override
	public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
		settleHeader(coordinatorLayout, (SwipeRefreshLayout) child, target);
	}
	private Runnable flingRunnable = new Runnable() {
		@Override
		public void run() {
			// Reposts itself until the scroller finishes, copying each computed Y to the header.
			if (scroller.computeScrollOffset()) {
				getHeaderView().setTranslationY(scroller.getCurrY());
				handler.post(this);
			} else {
				collapsed = getHeaderView().getTranslationY() != 0;
				scrolling = false;
			}
		}
	};

	// Snaps the header fully open or fully collapsed; returns false if it already is
	private boolean animateHeader(float velocityY) {
		View header = getHeaderView();
		float currY = header.getTranslationY();
		float offset = header.getHeight() - getCollapsedHeight();

		boolean handled = true;
		// The header is already at one end, so there is nothing to animate and the fling is left
		// to the content.
		if (currY == 0 || currY == -offset) {
			handled = false;
		} else {
			float endY;
			if (Math.abs(velocityY) <= 800) {
				// A slow fling, or none, goes to the nearer end at speed 800.
				endY = Math.abs(currY) < Math.abs(currY - (-offset)) ? 0 : -offset;
				velocityY = 800;
			} else {
				// Positive velocity collapses the header and negative velocity opens it.
				endY = velocityY > 0 ? -offset : 0;
			}
			// The duration is 1000000 divided by the speed: 800 gives 1250 ms and 2000 gives 500
			// ms.
			scroller.startScroll(0, (int) currY, 0, (int) (endY - currY), (int) (1000000 / Math.abs(velocityY)));
			handler.post(flingRunnable);
			scrolling = true;
		}
		return handled;
	}

	private float getCollapsedHeight() {
		return getHeaderView().getResources().getDimension(R.dimen.collapsed_header_height);
	}

	private View getHeaderView() {
		return headerView.get();
	}
}
