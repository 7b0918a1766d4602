/*
 * Builds a bottom menu of three text rows in a white vertical LinearLayout inside a Dialog. A
 * click on any row dismisses the dialog. For the two rows with real ids, the click also forwards
 * the container, the tapped view and its row index to the listener given to setListener. getDialog
 * applies bottom gravity, full width and outside-touch cancelling, so callers should show the
 * Dialog it returns.
 */
package com.zendero.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendero.user.R;

/**
 * Bottom menu with the two ways to invite guests: a picture (R.id.tv_pic_invitation) or a web page
 * (R.id.tv_web_invitation). A tap closes the menu and is reported with the tapped view and its row.
 */
public class InvitationSelectDialog {
    private final Dialog dialog;
    private final LinearLayout contentView;
    private ItemClickListener listener;

    public InvitationSelectDialog(Context context) {
        dialog = new Dialog(context, R.style.style_bottom_in_dialog);
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(0xFFFFFFFF);
        addItem(context, R.id.tv_pic_invitation, "图片邀请", 0);
        addItem(context, R.id.tv_web_invitation, "网页邀请", 1);
        // The third row gets View.NO_ID, which the click handler uses to dismiss without notifying
        // the listener.
        addItem(context, View.NO_ID, "取消", 2);
        dialog.setContentView(contentView);
    }

    private void addItem(Context context, int id, String text, final int position) {
        TextView item = new TextView(context);
        item.setId(id);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        // 14dp converted to pixels: at density 3.0 this gives 42px of padding on each side.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 14);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener field is read at click time, so setListener may be called after
                // construction.
                if (listener != null && v.getId() != View.NO_ID) {
                    // The first argument is the LinearLayout holding all rows and the second is
                    // the tapped TextView; position is 0 for the picture row and 1 for the web
                    // row.
                    listener.onItemClick(contentView, v, position);
                }
            }
        });
        contentView.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public Dialog getDialog() {
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        // A MATCH_PARENT width on the window attributes, together with bottom gravity, makes the
        // menu span the screen's bottom edge.
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attr);
        return dialog;
    }

    public interface ItemClickListener {
        void onItemClick(View view, View v, int position);
    }
}
