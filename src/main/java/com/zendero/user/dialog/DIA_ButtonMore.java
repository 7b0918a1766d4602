/*
 * Popup list of tag buttons that opens beside an anchor view and reports the tapped item through
 * an IndexedCallback. The constructor attaches a ButtonMoreAdapter to the ListView.
 * setItemListener forwards the callback to the adapter, and the caller sets anchor Y and width
 * before prepareDialog reads them to size and place the window. A tap on a row closes the popup
 * and then calls the listener with that row's position and item.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.zendero.framework.library.adapter.base.BaseListAdapter;
import com.zendero.framework.library.adapter.base.ViewHolder;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.adapter.FlowTagAdapter;
import com.zendero.user.util.IndexedCallback;
import com.zendero.user.util.ListPageUtils;

public class DIA_ButtonMore extends BaseDialog {
    @Bind(R.id.lv_more_button) ListView mListView;
    private ButtonMoreAdapter adapter;
    private IndexedCallback<FlowTagAdapter.TagItem> itemListener;
    /**
     * Stored and returned by its getter, but prepareDialog places the window at a fixed x of 40
     * pixels.
     */
    private int anchorX;
    private int anchorY;
    private int anchorWidth;

    public int getAnchorX() {
        return anchorX;
    }

    public void setAnchorX(int anchorX) {
        this.anchorX = anchorX;
    }

    public int getAnchorY() {
        return anchorY;
    }

    public void setAnchorY(int anchorY) {
        this.anchorY = anchorY;
    }

    /** Width of the tag the popup opens from; the list takes this width when set. */
    public void setAnchorWidth(int anchorWidth) {
        this.anchorWidth = anchorWidth;
    }

    public ButtonMoreAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ButtonMoreAdapter adapter) {
        this.adapter = adapter;
    }

    public DIA_ButtonMore(Context context) {
        super(context);
        adapter = new ButtonMoreAdapter(context);
        mListView.setAdapter(adapter);
    }

    public void setItemListener(IndexedCallback<FlowTagAdapter.TagItem> listener) {
        this.itemListener = listener;
        // Passed to whichever adapter the field holds at the time of the call.
        adapter.setListener(itemListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_more_button;
    }

    @Override
    public Dialog prepareDialog() {
        // Without an anchor width (0 or less), the list is a quarter of the screen wide: 1080 / 4
        // = 270 pixels.
        int width = anchorWidth > 0 ? anchorWidth : DisplayUtil.getScreenWidth((Activity) context) / 4;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        mListView.setLayoutParams(params);
        // The list gets its width first, then the helper works out its height; the height read on
        // the next line is taken from the params after the helper has run, so the order matters.
        ListPageUtils.setListViewHeightBasedOnChildren(mListView);
        int listViewHeight = mListView.getLayoutParams().height;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.LEFT);
        //透明度
        wl.dimAmount = 0f;
        int disHeight = DisplayUtil.getScreenHeight((Activity) context);
        // position the list beside the anchor, offset from the vertical centre of the screen
        wl.x = 40;
        // Worked example: anchorY 1200, screen height 1920 and list height 300 give 1200 - 960 -
        // 150 - 50 = 40 pixels below the centre line.
        wl.y = getAnchorY() - disHeight / 2 - listViewHeight / 2 - 50;
        window.setAttributes(wl);
        dialog.setCancelable(true);
        // Unlike the other dialogs, a touch outside closes this popup.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Inner class, so each row click can reach the enclosing dialog's prepareDialog to close it.
     */
    public class ButtonMoreAdapter extends BaseListAdapter<FlowTagAdapter.TagItem> {
        private IndexedCallback<FlowTagAdapter.TagItem> listener;

        public void setListener(IndexedCallback<FlowTagAdapter.TagItem> listener) {
            this.listener = listener;
        }

        public ButtonMoreAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_more_button;
        }

        @Override
        protected void bindView(ViewHolder holder, final FlowTagAdapter.TagItem item, final int position) {
            holder.setText(R.id.tv_button, item.getLabel());
            // The divider is hidden under the last row only, so the list has lines between rows
            // but none at the bottom.
            if (position == getCount() - 1) {
                holder.getView(R.id.v_line).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
            }
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the listener runs, so the listener can open another
                    // dialog without this one still on screen.
                    prepareDialog().dismiss();
                    if (listener!= null) {
                        listener.onItemClick(position, item);
                    }
                }
            });
        }

    }
}
