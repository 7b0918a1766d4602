/*
 * Pops up a list of extra buttons beside an anchor point. The constructor puts a new
 * ADA_MoreButton on the list, and prepareDialog sizes the list and places the window left-aligned
 * at the height given by setAnchorY. setWidth and setAnchorY must be called before prepareDialog,
 * which reads both.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MoreButton;
import com.zendero.user.util.ListPageUtils;

public class DIA_MoreButton extends BaseDialog {

    @Bind(R.id.lv_more_button)
    ListView mListView;

    private ADA_MoreButton adapter;


    private int width;
    private int anchorY;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getAnchorY() {
        return anchorY;
    }

    public void setAnchorY(int anchorY) {
        this.anchorY = anchorY;
    }

    public ADA_MoreButton getAdapter() {
        return adapter;
    }

    public void setAdapter(ADA_MoreButton adapter) {
        this.adapter = adapter;
    }

    public DIA_MoreButton(Context context) {
        super(context);
        adapter = new ADA_MoreButton(context);
        mListView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_more_button;
    }

    @Override
    public Dialog prepareDialog() {
        // The width comes from setWidth; left at its default of 0, the list gets zero width.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getWidth(), FrameLayout.LayoutParams.WRAP_CONTENT);
        mListView.setLayoutParams(params);
        ListPageUtils.setListViewHeightBasedOnChildren(mListView);
        // This is the height after the sizing helper has run; if WRAP_CONTENT were left in place
        // it would read -2.
        int listHeight = mListView.getLayoutParams().height;
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.LEFT);
        lp.dimAmount = 0f;
        // y is an offset from the vertical centre of the screen, so shift it to line the list up with the anchor
        int top = DisplayUtil.getScreenHeight((Activity) context) / 2;
        lp.x = 40;
        // Example: on a screen 1920 high, with anchorY 600 and a list 300 high, y = 600 - 960 -
        // 150 - 50 = -560.
        lp.y = getAnchorY() - top - listHeight / 2 - 50;
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

}
