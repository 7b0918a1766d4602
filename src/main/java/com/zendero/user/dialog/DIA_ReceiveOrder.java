/*
 * Shows a notification text with two actions. Confirm closes the dialog and then calls the
 * caller's listener. Send invitation opens the picture-invitation screen for the entity's order
 * and then closes the dialog. The entity and listener are read only at tap time, so they take
 * effect only if set before the user taps.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.util.ActivityNavigator;

public class DIA_ReceiveOrder extends BaseDialog {
    @Bind(R.id.tv_content)
    TextView tvContent;
    private View.OnClickListener confirmListener;

    private NotifyEntity notifyEntity;

    public void setNotifyEntity(NotifyEntity notifyEntity) {
        this.notifyEntity = notifyEntity;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setContent(String content) {
        tvContent.setText(StringUtils.toDisplayText(content));
    }

    public DIA_ReceiveOrder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_receive_order;
    }

    @OnClick({R.id.btn_confirm, R.id.btn_send_invitation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Dismissal comes before notifying, so the listener runs with the dialog already
                // closed; with no listener the tap just closes it.
                prepareDialog().dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                break;
            case R.id.btn_send_invitation:
                // Without an entity there is no order id, so navigation is skipped but the dialog
                // still closes.
                if (notifyEntity != null) {
                    ActivityNavigator.openPictureInvitation(context, notifyEntity.getOrderId());
                }
                prepareDialog().dismiss();
                break;
            default:
                break;
        }
    }
}
