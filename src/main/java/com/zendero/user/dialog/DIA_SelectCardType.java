/*
 * Bottom dialog with a wheel of card-type labels; confirming passes the selected label to the
 * listener and closes the dialog. The constructor fills the wheel from string resources: two
 * labels always, and a third when hasExtraWorkCard is true. prepareDialog styles the window as a
 * lightly dimmed, full-width sheet that slides in from the bottom.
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

public class DIA_SelectCardType extends BaseDialog {
    @Bind(R.id.wv_card_type)
    WheelViewAddress mCardTypeWv;
    private CardTypeSelectListener mCardTypeSelectListener;
    private Boolean hasExtraWorkCard;
    public void setSelectListener(CardTypeSelectListener listener) {
        mCardTypeSelectListener = listener;
    }
    public DIA_SelectCardType(Context context,Boolean hasExtraWorkCard) {
        super(context);
        this.hasExtraWorkCard = hasExtraWorkCard;
        ArrayList<String> tmpList = new ArrayList();
        tmpList.add(this.context.getResources().getString(R.string.activity_card));
        tmpList.add(this.context.getResources().getString(R.string.temporary_card));
        // hasExtraWorkCard is a boxed Boolean, so it must not be null or this unboxing throws
        // NullPointerException.
        if (hasExtraWorkCard) {
            tmpList.add(this.context.getResources().getString(R.string.extra_work_card));
        }
        mCardTypeWv.setData(tmpList);
    }

    public void setDefaultCardType(String defaultCardType) {
        // Takes a label text rather than an index.
        mCardTypeWv.setDefault(defaultCardType);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dia_select_card_type;
    }
    @Override
    public Dialog prepareDialog() {
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.style_bottom_in_anim);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A dimAmount of 0.2 darkens the content behind only lightly; it takes effect because
        // FLAG_DIM_BEHIND is added below.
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
                // The listener receives the displayed label text, not an index, and the dialog
                // closes even when no listener is set.
                String cardType = mCardTypeWv.getSelectedText();
                if (mCardTypeSelectListener != null) {
                    mCardTypeSelectListener.onSelected(cardType);
                }
                dialog.dismiss();
                break;
        }
    }
    public interface CardTypeSelectListener {
        void onSelected(String selectedText);
    }
}
