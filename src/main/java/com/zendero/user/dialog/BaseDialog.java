/*
 * Base for the app's centered dialogs. The constructor inflates the subclass layout into a Dialog
 * styled by getThemeResId, binds its views with ButterKnife and keeps the context and application.
 * Callers then call prepareDialog, which centers and sizes the window and applies the cancelable
 * flag, and show the Dialog it returns.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.MyApplication;
import com.zendero.user.R;

public abstract class BaseDialog {

    protected Context context;
    protected Dialog dialog;
    protected MyApplication app;
    protected View contentView;
    private boolean cancelable = true;

    protected abstract int getLayoutId();

    /**
     * getLayoutId and getThemeResId run here, before subclass field initializers, so overrides
     * must return constants. With a null context nothing is built and every field stays null.
     */
    public BaseDialog(Context context) {
        if (context != null) {
            this.context = context;
            dialog = new Dialog(context, getThemeResId());
            contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
            ButterKnife.bind(this, contentView);
            dialog.setContentView(contentView);
            app = (MyApplication) context.getApplicationContext();
        }
    }

    protected int getThemeResId() {
        return R.style.style_custom_dialog_fade;
    }

    public Dialog prepareDialog() {
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(getThemeResId());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is nine tenths of the screen width, divided first in integers: 1080 px gives 108 *
        // 9 = 972. The context must be an Activity for this cast.
        params.width = DisplayUtil.getScreenWidth((Activity) context) / 10 * 9;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The flag comes from setCancelable2, which must be called before this method for it to
        // take effect.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        return dialog;
    }
    /** The dialog, configured by prepareDialog. */

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable2(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
