/*
 * Keeps a pull-to-refresh container from starting a refresh on mostly sideways drags. It does this
 * by adding up horizontal and vertical finger travel during each gesture. It also passes its own
 * scroll offset changes to one optional listener.
 */
package com.zendero.framework.library.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ESwipeRefreshLayout extends SwipeRefreshLayout {
	/**
	 * Position of the previous touch event, so each move adds only the distance travelled since
	 * then.
	 */
	private float lastX;
	private float lastY;
	/**
	 * Sums of absolute steps, so back-and-forth motion still counts: x moves of +5 then -5 give
	 * 10, not 0.
	 */
	private float totalDx;
	private float totalDy;

	private ESwipeRefreshLayout.OnScrollListener scrollListener = null;

	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.totalDy = 0.0F;
			this.totalDx = 0.0F;
			this.lastX = event.getX();
			this.lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float x = event.getX();
			float y = event.getY();
			this.totalDx = (this.totalDx + Math.abs(x - this.lastX));
			this.totalDy = (this.totalDy + Math.abs(y - this.lastY));
			this.lastX = x;
			this.lastY = y;
			// Mostly horizontal drags are left to the children instead of triggering a refresh
			if (this.totalDx > this.totalDy)
				return false;
		// A move whose vertical total is at least its horizontal total falls through here and is
		// decided by the superclass.
		case MotionEvent.ACTION_UP:
			break;
		}

		return super.onInterceptTouchEvent(event);
	}

	public ESwipeRefreshLayout(Context context) {
		super(context);
	}

	public ESwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (this.scrollListener != null) {
			this.scrollListener.onScroll(l, t, oldl, oldt);
		}
	}

	/**
	 * Replaces any earlier listener; passing null stops the callbacks.
	 */
	public void setOnScrollListener(ESwipeRefreshLayout.OnScrollListener listener) {
		this.scrollListener = listener;
	}

	public abstract interface OnScrollListener {
		public abstract void onScroll(int l, int t, int oldl, int oldt);
	}
}
