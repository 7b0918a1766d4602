package com.zendero.framework.library.loading;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendero.framework.library.common.util.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows loading, empty and error states over a target view: a status view covers the target while
 * the target is hidden; the target comes back by {@link #restoreView()}, or when the screen shows
 * the target or a list in it.
 */
public class LoadingHelper {

    /**
     * These are the types showStatus takes; any other type falls back to MSG_ERROR.
     */
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_NETWORK_ERROR = 3;

    private static final String MSG_LOADING = "加载中...";
    private static final String MSG_EMPTY = "暂无数据";
    private static final String MSG_ERROR = "服务器异常，请稍后重试";
    private static final String MSG_NETWORK_ERROR = "网络不可用，请检查网络设置";
    private static final String MSG_RETRY = "点击重试";

    private final View targetView;
    private final Context context;
    /** Takes the target's place in its parent when a state first shows; holds the target and, over it, the state. */
    private FrameLayout holder;
    private View currentView;
    /** The target and the lists in it, hidden while a state shows, with the visibility each had. */
    private final Map<View, Integer> hidden = new HashMap<>();

    /**
     * Nothing in the hierarchy changes until a state first shows, so the target may still be
     * unattached here.
     */
    public LoadingHelper(View targetView) {
        this.targetView = targetView;
        this.context = targetView.getContext();
        this.currentView = targetView;
    }

    /**
     * Returns false, and nothing shows, while the target has no ViewGroup parent, e.g. before it
     * is attached.
     */
    private boolean attach() {
        if (holder == null) {
            if (!(targetView.getParent() instanceof ViewGroup)) {
                return false;
            }
            ViewGroup parent = (ViewGroup) targetView.getParent();
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            holder = new FrameLayout(context);
            // The target must leave its parent before holder can take it, since a view has only
            // one parent. The holder takes the target's index and layout params, so the parent
            // lays out the same.
            parent.removeViewAt(index);
            holder.addView(targetView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(holder, index, params);
            // Runs before every frame for the holder's life. Once the screen has made the target
            // or a list VISIBLE, the state goes and this frame is dropped (false), so the next
            // frame draws the content.
            holder.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    for (View view : hidden.keySet()) {
                        if (view.getVisibility() == View.VISIBLE) {
                            restoreView();
                            return false;
                        }
                    }
                    return true;
                }
            });
        }
        return true;
    }

    /**
     * Shows the state view over the target. The target stays laid out under it, hidden (INVISIBLE) with the lists
     * in it (GONE), so that the screen's code showing the target or one of its lists (setVisibility(VISIBLE) when
     * its data comes) brings the content back at the next frame.
     */
    private void showLayout(View view) {
        if (!attach()) {
            return;
        }
        // Hidden again on every show, so content the screen revealed in between is covered again.
        hide(targetView);
        // Each show builds a new layout, so the old state view is swapped out; the target itself
        // is never removed.
        if (currentView != view) {
            if (currentView != targetView) {
                holder.removeView(currentView);
            }
            currentView = view;
            holder.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The target stays INVISIBLE to keep its size under the state; lists go GONE.
     */
    private int hiddenAs(View view) {
        return view == targetView ? View.INVISIBLE : View.GONE;
    }

    private void hide(View view) {
        boolean list = view instanceof AdapterView || view instanceof RecyclerView;
        if (view == targetView || list) {
            int as = hiddenAs(view);
            // Keeps the first saved visibility: on a second show, a list already GONE keeps its
            // saved VISIBLE instead of saving GONE.
            if (!hidden.containsKey(view) || view.getVisibility() != as) {
                hidden.put(view, view.getVisibility());
            }
            view.setVisibility(as);
        }
        // Children of a list belong to its adapter, so the walk stops at lists.
        if (view instanceof ViewGroup && !list) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hide(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Takes the state view away and shows the target, and the lists in it as they were (one the code has shown
     * stays shown).
     */
    public void restoreView() {
        // currentView differs from the target only after attach() made holder, so holder is set
        // here.
        if (currentView != targetView) {
            holder.removeView(currentView);
            currentView = targetView;
        }
        for (Map.Entry<View, Integer> entry : hidden.entrySet()) {
            View view = entry.getKey();
            // A view the screen has set to another visibility since keeps that visibility.
            if (view.getVisibility() == hiddenAs(view)) {
                view.setVisibility(entry.getValue());
            }
        }
        // Cleared so the next show saves visibilities afresh.
        hidden.clear();
    }

    public void showLoading() {
        showLoadingMessage(null);
    }

    public void showLoadingMessage(String msg) {
        LinearLayout layout = newLayout();
        int size = DisplayUtil.dp2px(context, 40);
        layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        layout.addView(newText(TextUtils.isEmpty(msg) ? MSG_LOADING : msg));
        showLayout(layout);
    }

    /**
     * Shows a state of the given type (STATUS_*) with its message, or the type's default message.
     */
    public void showStatus(int type, String msg) {
        if (type == STATUS_LOADING) {
            showLoadingMessage(msg);
            return;
        }
        String text = msg;
        if (TextUtils.isEmpty(text)) {
            text = type == STATUS_EMPTY ? MSG_EMPTY : type == STATUS_NETWORK_ERROR ? MSG_NETWORK_ERROR : MSG_ERROR;
        }
        LinearLayout layout = newLayout();
        layout.addView(newText(text));
        showLayout(layout);
    }

    /**
     * Shows an image, a message and, when btnText is given, a button with the listener.
     */
    public void showStatusWithButton(int imgRes, String msg, String btnText, View.OnClickListener listener) {
        LinearLayout layout = newLayout();
        if (imgRes != 0) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(imgRes);
            layout.addView(imageView);
        }
        layout.addView(newText(TextUtils.isEmpty(msg) ? MSG_EMPTY : msg));
        if (!TextUtils.isEmpty(btnText)) {
            Button button = new Button(context);
            button.setText(btnText);
            button.setOnClickListener(listener);
            layout.addView(button);
        }
        showLayout(layout);
    }

    /**
     * Shows a message; the whole state view calls the listener when clicked.
     */
    public void showMessageWithButton(String msg, View.OnClickListener listener) {
        LinearLayout layout = newLayout();
        layout.addView(newText(TextUtils.isEmpty(msg) ? MSG_ERROR : msg));
        if (listener != null) {
            layout.addView(newText(MSG_RETRY));
            layout.setOnClickListener(listener);
        }
        showLayout(layout);
    }

    /**
     * Shows the retry state; clicking it calls the listener.
     */
    public void showRetry(View.OnClickListener listener) {
        LinearLayout layout = newLayout();
        layout.addView(newText(MSG_NETWORK_ERROR));
        layout.addView(newText(MSG_RETRY));
        if (listener != null) {
            layout.setOnClickListener(listener);
        }
        showLayout(layout);
    }

    private LinearLayout newLayout() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        // Clickable with an opaque background, so the state view takes the touches and covers the
        // target under it.
        layout.setClickable(true);
        return layout;
    }

    private TextView newText(String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        int horizontal = DisplayUtil.dp2px(context, 16);
        int vertical = DisplayUtil.dp2px(context, 8);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        return textView;
    }

}
