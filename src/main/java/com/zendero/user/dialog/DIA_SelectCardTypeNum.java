/*
 * Bottom dialog that lists a department's cards on a wheel and returns the chosen entry's text to
 * a listener on confirm. The constructor builds one label per card from its type and number.
 * prepareDialog and the click handling match those of DIA_SelectCardType: the dialog slides in
 * from the bottom, lightly dimmed, at full screen width.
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
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.DepartmentCardEntity;
import com.zendero.user.widgets.WheelViewAddress;

import java.util.ArrayList;
import java.util.List;

public class DIA_SelectCardTypeNum extends BaseDialog {
    @Bind(R.id.wv_card_type)
    WheelViewAddress mCardTypeWv;
    private CardTypeSelectListener mCardTypeSelectListener;
    private Boolean hasExtraWorkCard;
    private List<DepartmentCardEntity> departmentCards;
    public void setSelectListener(CardTypeSelectListener listener) {
        mCardTypeSelectListener = listener;
    }
    public DIA_SelectCardTypeNum(Context context,Boolean hasExtraWorkCard,List<DepartmentCardEntity> departmentCards) {
        super(context);
        this.hasExtraWorkCard = hasExtraWorkCard;
        this.departmentCards = departmentCards;
        // With a null or empty list the wheel gets no data and a toast is shown instead; the
        // dialog is still built and can still be shown.
        if(departmentCards!=null&&departmentCards.size()!=0){
            ArrayList<String> tmpList = new ArrayList();
            for (DepartmentCardEntity entity :departmentCards) {
                // Card types 0, 1 and 2 each map to a fixed prefix, joined to the card number by a
                // hyphen. For example, type 2 with number 15 gives the type-2 prefix followed by
                // -15. Any other type is left out, so the wheel can hold fewer entries than the
                // list.
                if (entity.getCard_type() == 0) {
                    tmpList.add("加班卡-" + entity.getCard_num());
                } else if (entity.getCard_type() == 1) {
                    tmpList.add("活动卡-" + entity.getCard_num());
                } else if (entity.getCard_type() == 2) {
                    tmpList.add("临时卡-" + entity.getCard_num());
                }
            }
            mCardTypeWv.setData(tmpList);
        }else {
            ToastUtil.show(context,"当前没有可充值卡！",false);
        }
    }

    /**
     * Takes a label string in the prefix-and-number form built by the constructor.
     */
    public void setDefaultCardType(String defaultCardType) {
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
                // The listener gets the whole label, prefix and card number together, not the
                // DepartmentCardEntity it came from.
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
