/*
 * Provides a two-button dialog for card actions, with a title, a body line, and left and right
 * buttons whose text and action the caller supplies. Each button setter stores its listener and
 * attaches a click handler. That handler reads the stored listener at click time, skips it when
 * null, and passes the dialog from prepareDialog(). A click does not dismiss the dialog by itself,
 * so callers close it in their listeners.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;

public class DIA_CardActivateOrReportLoss extends BaseDialog {
    @Bind(R.id.tv_double_confirm_title)
    TextView tvTitle;
    @Bind(R.id.tv_double_confirm_content)
    TextView tvContent;
    @Bind(R.id.tv_double_confirm_left)
    TextView tvConfirm_left;
    @Bind(R.id.tv_double_confirm_right)
    TextView tvConfirm_right;

    private DialogInterface.OnClickListener leftListener;
    private DialogInterface.OnClickListener rightListener;

    public DIA_CardActivateOrReportLoss(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_card_activate_or_report_loss;
    }

    /***
     * 设置标题
     */
    public void setTitle(String title) {
        tvTitle.setText(StringUtils.nullToEmpty(title));
    }

    /***
     * 设置内容
     */
    public void setContent(String content) {
        // Unlike setTitle, the content goes to the view without nullToEmpty.
        tvContent.setText(content);
    }

    /***
     * 设置右侧按钮
     */
    public void setRightButton(String buttonText, DialogInterface.OnClickListener listener) {
        this.rightListener = listener;
        // An empty text keeps the layout's word, so the button never shows blank.
        if (!TextUtils.isEmpty(buttonText)) tvConfirm_right.setText(buttonText);
        tvConfirm_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    // Reads rightListener when clicked, so calling setRightButton again swaps the
                    // action.
                    rightListener.onClick(prepareDialog(), DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
    }

    /***
     * 设置左侧按钮
     */
    public void setLeftButton(String buttonText, DialogInterface.OnClickListener listener) {
        this.leftListener = listener;
        // An empty text keeps the layout's word, so the button never shows blank.
        if (!TextUtils.isEmpty(buttonText)) tvConfirm_left.setText(buttonText);
        tvConfirm_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftListener != null) {

                    // The left button also reports BUTTON_POSITIVE, so a listener shared by both
                    // buttons cannot tell them apart by the which value. Give each button its own
                    // listener.
                    leftListener.onClick(prepareDialog(), DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
    }

}
