// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView), which no registry reachable here serves.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer row of a LuRecyclerView: a spinner with "loading" text, or the "no more" text.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, Loading, NoMore
    }

    private State mState = State.Normal;
    private final ProgressBar mProgressBar;
    private final TextView mHintView;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";

    public LoadingFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgressBar);
        mHintView = new TextView(context);
        mHintView.setPadding(height / 5, 0, 0, 0);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // This stub ignores the style and keeps the small system spinner, unlike XRecyclerView,
        // which applies the given progress style to its loading-more footer.
        mHintView.setMinHeight(height);
        mHintView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mHintView);
        setState(State.Normal);
    }

    public void setState(State state) {
        mState = state;
        switch (state) {
            case Loading:
                mHintView.setVisibility(VISIBLE);
                mProgressBar.setVisibility(VISIBLE);
                mHintView.setText(loadingHint);
                break;
            case NoMore:
                mHintView.setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mHintView.setText(noMoreHint);
                break;
            default:
                // nothing shown: the row collapses to no height
                mProgressBar.setVisibility(GONE);
                mHintView.setVisibility(GONE);
                break;
        }
    }

    public void setIndicatorColor(int colorRes) {
        if (mProgressBar.getIndeterminateDrawable() != null) {
            mProgressBar.getIndeterminateDrawable().mutate().setColorFilter(
                    ContextCompat.getColor(getContext(), colorRes), android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    public void setHintTextColor(int colorRes) {
        mHintView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setViewBackgroundColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** A null hint keeps the current one. */
    public void setHint(String loading, String noMore) {
        if (loading != null) {
            loadingHint = loading;
        }
        if (noMore != null) {
            noMoreHint = noMore;
        }
        setState(mState);
    }
}
