/*
 * Lets the user edit an organization name and shows a clear icon only while the field has text.
 * The left area closes the dialog without a callback. The right area first validates the trimmed
 * name, and only if it passes does it close the dialog and pass the name on.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.util.NameValidator;

public class DIA_UpdateOrgName extends BaseDialog {
    @Bind(R.id.et_name)
    EditText mNameEt;
    @Bind(R.id.iv_delete)
    ImageView mDeleteIv;
    private OnNameConfirmListener listener;

    public interface OnNameConfirmListener {
        void onConfirm(String name);
    }

    /**
     * Attaches the watcher in the constructor, so the name field must already be bound after
     * super(context). From then on, the icon's visibility follows every text change.
     */
    public DIA_UpdateOrgName(Context context, OnNameConfirmListener listener) {
        super(context);
        this.listener = listener;
        mNameEt.addTextChangedListener(textWatcher);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_update_org_name;
    }

    @OnClick({R.id.iv_delete, R.id.rl_double_confirm_left, R.id.rl_double_confirm_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                mNameEt.setText("");
                break;
            case R.id.rl_double_confirm_left:
                dialog.dismiss();
                break;
            case R.id.rl_double_confirm_right:
                if (validateName()) {
                    dialog.dismiss();
                    // The listener is called without a null check, so it must not be null. It
                    // receives the untrimmed text, so "  Acme " arrives with its spaces.
                    listener.onConfirm(mNameEt.getText().toString());
                }
                break;
        }
    }

    /**
     * 验证名字是否合法
     */
    private boolean validateName() {
        // Shows a toast and returns false for blank input, where spaces alone count as blank, or
        // for a name that NameValidator rejects. Blank input is checked first so that it gets its
        // own message.
        String name = mNameEt.getText().toString().trim();
        if (name.equals("")) {
            ToastUtil.show(context, context.getString(R.string.organization_name_empty), false);
            return false;
        }
        if (!NameValidator.isValidName(name)) {
            ToastUtil.show(context, context.getString(R.string.organization_name_incorrect), false);
            return false;
        }
        return true;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                mDeleteIv.setVisibility(View.VISIBLE);
            } else {
                mDeleteIv.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
