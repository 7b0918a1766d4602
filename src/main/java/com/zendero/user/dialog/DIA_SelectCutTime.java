/*
 * Bottom dialog that lets the user pick one of the caller's cut-time strings on a wheel and hands
 * the chosen text to a listener on confirm. It reuses the card-type layout and wheel id and shows
 * the strings exactly as passed in. Its window is styled like the card-type pickers: full width,
 * bottom gravity, slide animation and a light dim.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.widgets.WheelViewAddress;

import java.util.ArrayList;

public class DIA_SelectCutTime extends BaseDialog {
    @Bind(R.id.wv_card_type)
    WheelViewAddress mCardTypeWv;
    private CutTimeSelectListener mCutTimeSelectListener;
    ArrayList<String> cutTimes;
    public void setSelectListener(CutTimeSelectListener listener) {
        mCutTimeSelectListener = listener;
    }
    public DIA_SelectCutTime(Context context,ArrayList<String> cutTimes) {
        super(context);
        this.cutTimes = cutTimes;
        // No labels are built here; the wheel is given the caller's strings directly.
        mCardTypeWv.setData(cutTimes);
    }

    public void setDefaultCutTime(String defaultFafcredit) {
        mCardTypeWv.setDefault(defaultFafcredit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_select_card_type;
    }
    @Override
    public Dialog prepareDialog() {
        // Touching outside closes the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.style_bottom_in_anim);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount=0.2f;
        lp.width = DisplayUtil.getScreenWidth((Activity) context);
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_confirm:
                // Cancel and confirm both close the dialog; only confirm reports a choice, and
                // only when a listener is set.
                String cardType = mCardTypeWv.getSelectedText();
                if (mCutTimeSelectListener != null) {
                    mCutTimeSelectListener.onSelected(cardType);
                }
                dialog.dismiss();
                break;
        }
    }
    public interface CutTimeSelectListener {
        void onSelected(String selectedText);
    }
}
