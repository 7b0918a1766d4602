/*
 * Shows a guide overlay whose layout comes from getLayoutId, using the dialog, contentView and
 * context that BaseDialog supplies. Callers set offsetY and an optional click listener, then call
 * prepareDialog. prepareDialog measures the content and places the window near the right edge, at
 * a height derived from offsetY. Once the dialog is dismissed by any route, it records in
 * preferences that the guide was seen.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.R;

public class BookGuideDialog extends BaseDialog{
    private PreferenceHelper guideStore;
    private View.OnClickListener clickListener;
    private int offsetX;
    private int offsetY;

    public BookGuideDialog(Context context) {
        super(context);
         guideStore = new PreferenceHelper(context);
    }



    public void setButtonClickListener(View.OnClickListener listener){
        this.clickListener = listener;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_user_guide_book;
    }

    @Override
    public Dialog prepareDialog() {
        // setContentView gave the content MATCH_PARENT params, so its size is measured instead.
        contentView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so these sizes are the content's natural width
        // and height.
        int contentHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.LEFT);
        lp.dimAmount = 0.0f;// 设置黑暗度
        // Despite its name, statusBarHeight holds half of the screen height that DisplayUtil
        // reports.
        int statusBarHeight = DisplayUtil.getScreenHeight((Activity) context)/2;
        int screenWidth = DisplayUtil.getScreenWidth((Activity)context);
        // Example: screen width 1080 and content width 400 give x = 480, so the content's right
        // edge ends 200 px short of the screen's right edge.
        lp.x = screenWidth-contentWidth-200;
        // Example: offsetY 1500, screen height 1920 (halved to 960) and content height 200 give
        // 1500 - 960 - 100 - 30 = 410.
        lp.y = getOffsetY()-statusBarHeight-contentHeight/2-30;

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onClick(v);
                }
                // prepareDialog returns the same dialog field, so this re-applies the setup and
                // then dismisses the dialog being shown, which fires the dismiss listener below.
                prepareDialog().dismiss();
            }
        });
        dialogWindow.setAttributes(lp);

        dialog.setCancelable(true);// 是否可以按“返回键”消失
        dialog.setCanceledOnTouchOutside(true);// 点击外边可消失

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal path (a tap, the back key or an outside touch), so the
                // flag is stored however the guide closes.
                guideStore.putBoolean("user_guide_book",true);
            }
        });


        return dialog;
    }


}
