/*
 * Shows a bottom sheet listing cancellation reasons and reports the one the user confirms. The
 * constructor inflates the layout into a separate inner Dialog and hands the reasons to a
 * CancelReasonAdapter, which calls back onReasonChecked. It also wires the close icon.
 * createBottomDialog styles that inner dialog and returns it for the caller to show. The confirm
 * button gets no click handler until onReasonChecked runs, so taps on it before any reason is
 * checked do nothing.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.adapter.CancelReasonAdapter;

import java.util.List;

public class CancelReasonDialog extends Dialog implements View.OnClickListener,CancelReasonAdapter.OnReasonCheckedListener{

    private Context context;
    /**
     * This inner dialog is the one actually shown; this object, though itself a Dialog, is never
     * given a content view.
     */
    private Dialog dialog;
    private View view;
    private ListView listView;
    private ImageView closeView;
    private RelativeLayout confirmView;
    private OnReasonSelectedListener listener;
    private CancelReasonAdapter adapter;
    private List<String> reasons;

    public interface OnReasonSelectedListener {
        void onReasonSelected(String reason);
    }

    public CancelReasonDialog(Context context, List<String> reasons,OnReasonSelectedListener listener) {
        super(context);
        this.context = context;
        this.reasons = reasons;
        this.listener = listener;

        dialog = new Dialog(context, R.style.style_bottom_in_dialog);
        view  = LayoutInflater.from(context).inflate(R.layout.dia_cancel_reservation,null);
        listView = (ListView)view.findViewById(R.id.lv_cancel_reason);
        closeView = (ImageView)view.findViewById(R.id.iv_close);
        confirmView = (RelativeLayout)view.findViewById(R.id.rl_confirm);
        // The adapter receives this object as its OnReasonCheckedListener, which is how the
        // confirm button later becomes active.
        adapter = new CancelReasonAdapter(context,this);
        listView.setAdapter(adapter);
        adapter.setData(reasons);

        closeView.setOnClickListener(this);
        dialog.setContentView(view);
    }

    public Dialog createBottomDialog(){

        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.style_bottom_in_anim);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        // Full screen width, so the sheet spans the whole bottom edge.
        lp.width = DisplayUtil.getScreenWidth((Activity) context);
        // The assignment replaces any flags already in the attributes with FLAG_DIM_BEHIND alone,
        // which the 0.2 dimAmount needs to take effect.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.rl_confirm:
                // The selection may be null or empty; TextUtils.isEmpty treats both as no choice
                // and falls through to the toast.
                String reason = adapter.getSelectedReason();
                if (!TextUtils.isEmpty(reason)) {
                    // The listener must be non-null once confirm is active; it is called before
                    // the dialog is dismissed.
                    listener.onReasonSelected(reason);
                    dialog.dismiss();
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.cancel_reservation_no_choose), false);
                }
                break;
        }
    }

    @Override
    public void onReasonChecked() {
        // a reason was picked: enable the confirm button
        confirmView.setBackgroundColor(context.getResources().getColor(R.color.color_FF4D4D));
        // Registering the listener here is what activates confirm; repeated checks just set the
        // same colour and listener again.
        confirmView.setOnClickListener(this);
    }
}
