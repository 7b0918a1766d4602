/*
 * Bottom sheet of tappable items. The constructor puts a caller-supplied view into an inner Dialog
 * with a slide-in style, gives each child of its ll_pop layout a click handler and makes
 * btn_alter_exit dismiss. prepareBottomDialog pins that inner Dialog to the screen bottom at full
 * width and returns it; the inner Dialog, not this object, is what gets shown.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;

public class BottomPopupDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(View parent, View view, int position, int id);
    }

    protected Context context;
    protected Dialog dialog;
    private OnItemClickListener itemClickListener;
    public BottomPopupDialog(Context context, View view) {
        super(context);
        this.context = context;
        dialog = new Dialog(context, R.style.style_bottom_in_dialog);
        final LinearLayout popLayout = (LinearLayout) view.findViewById(R.id.ll_pop);
        dialog.setContentView(view);

        // Each child reports its own position and view id, and index copies the loop value so
        // every handler keeps its own. While no listener is set a tap does nothing and the sheet
        // stays open; the listener is read at tap time, so it may be set after construction.
        for (int position = 0; position <popLayout.getChildCount();position++) {
            final int index = position;
            popLayout.getChildAt(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null) {
                        itemClickListener.onItemClick(popLayout, popLayout.getChildAt(index),index,popLayout.getChildAt(index).getId());
                        dialog.dismiss();
                    }
                }
            });

        }
        view.findViewById(R.id.btn_alter_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    public Dialog prepareBottomDialog() {
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.style_bottom_in_anim);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Lighter dimming than the default; the width is the full screen width, which needs an
        // Activity context.
        params.dimAmount = 0.2F;
        params.width = DisplayUtil.getScreenWidth((Activity) context);
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return dialog;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
