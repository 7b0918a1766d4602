/*
 * Centered input dialog with a text field, an optional hint line and cancel and confirm actions;
 * the caller sets a confirm listener and reads the typed text with getInputText.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.user.R;

public class DIA_WithEditText extends BaseDialog {

    private DialogInterface.OnClickListener confirmListener;

    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.tv_hint)
    TextView tvHint;

    public DIA_WithEditText(Context context) {
        super(context);
    }

    public void setConfirmListener(DialogInterface.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void showHint() {
        tvHint.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_with_edittext;
    }

    public void setInputText(String inputText) {
        editText.setText(inputText);
    }

    public String getInputText() {
        return editText.getText().toString();
    }


    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View view) {
        // Both branches go through prepareDialog, which reapplies the base window setup and
        // returns the same Dialog. Confirm does not dismiss: the listener gets the Dialog with
        // which set to 0 and decides, and it must be set before confirm is tapped.
        switch (view.getId()) {
            case R.id.tv_cancel:
                prepareDialog().dismiss();
                break;
            case R.id.tv_confirm:
                confirmListener.onClick(prepareDialog(), 0);
                break;
        }
    }


}
