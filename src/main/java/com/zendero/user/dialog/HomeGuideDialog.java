/*
 * Shows a guide overlay from dia_user_guide_home, using the dialog, contentView and context that
 * BaseDialog supplies. Callers set offsetX, offsetY and an optional click listener, then call
 * prepareDialog. prepareDialog measures the content and places the window from those offsets. It
 * marks the guide as seen in preferences whenever the dialog is dismissed.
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

public class HomeGuideDialog extends BaseDialog{
    private PreferenceHelper guideStore;
    private View.OnClickListener clickListener;
    private int offsetX;
    private int offsetY;

    public HomeGuideDialog(Context context) {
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
        return R.layout.dia_user_guide_home;
    }

    @Override
    public Dialog prepareDialog() {
        // setContentView gave the content MATCH_PARENT params, so its size is measured instead.
        contentView.measure(0, 0);
        // Unspecified measure specs give the content's natural size, used below for vertical
        // centring on offsetY.
        int contentHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.LEFT);
        lp.dimAmount = 0.0f;// 设置黑暗度
        // statusBarHeight actually holds half of the screen height that DisplayUtil reports.
        int statusBarHeight = DisplayUtil.getScreenHeight((Activity) context)/2;
        // Unlike the book guide, x is taken directly from offsetX, so callers pass the absolute
        // left position.
        lp.x = offsetX;
        // Example: offsetY 1500, screen height 1920 (halved to 960) and content height 200 give
        // 1500 - 960 - 100 - 40 = 400.
        lp.y = getOffsetY()-statusBarHeight-contentHeight/2-40;

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onClick(v);
                }
                // prepareDialog hands back the same dialog field, so this re-applies the setup and
                // then dismisses the shown dialog, triggering the preference write below.
                prepareDialog().dismiss();
            }
        });
        dialogWindow.setAttributes(lp);

        dialog.setCancelable(true);// 是否可以按“返回键”消失
        dialog.setCanceledOnTouchOutside(true);// 点击外边可消失

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stored under its own key on every dismissal path, so the home and book guides
                // are tracked separately.
                guideStore.putBoolean("user_guide_home",true);
            }
        });

        return dialog;
    }


}
