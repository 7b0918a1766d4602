package com.zendero.framework.library.loading;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendero.framework.library.common.util.DisplayUtil;

/**
 * Shows loading, empty and error states in place of a target view: the target is swapped out of
 * its parent for a status view (same position and layout params) and swapped back by
 * {@link #restoreView()}.
 */
public class LoadingHelper {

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
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public LoadingHelper(View targetView) {
        this.targetView = targetView;
        this.context = targetView.getContext();
        this.currentView = targetView;
    }

    private boolean attach() {
        if (parentView == null) {
            params = targetView.getLayoutParams();
            if (targetView.getParent() instanceof ViewGroup) {
                parentView = (ViewGroup) targetView.getParent();
            } else {
                parentView = (ViewGroup) targetView.getRootView().findViewById(android.R.id.content);
            }
            if (parentView == null) {
                return false;
            }
            for (int index = 0; index < parentView.getChildCount(); index++) {
                if (targetView == parentView.getChildAt(index)) {
                    viewIndex = index;
                    break;
                }
            }
        }
        return true;
    }

    private void showLayout(View view) {
        if (!attach()) {
            return;
        }
        if (currentView == view) {
            return;
        }
        currentView = view;
        if (parentView.getChildAt(viewIndex) != view) {
            ViewGroup oldParent = (ViewGroup) view.getParent();
            if (oldParent != null) {
                oldParent.removeView(view);
            }
            parentView.removeViewAt(viewIndex);
            parentView.addView(view, viewIndex, params);
        }
    }

    /**
     * Puts the target view back.
     */
    public void restoreView() {
        showLayout(targetView);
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
