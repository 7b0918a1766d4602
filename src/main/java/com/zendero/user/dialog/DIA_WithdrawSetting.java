/*
 * Collects a withdrawal account, either type 0 (the rb_alipay option, one account field) or type 1
 * (bank card with holder name, card number and bank name). The caller sets the listeners and, for
 * editing, edit mode and the existing settings. It then calls prepareDialog, which wires the type
 * toggle, sizes the window and pre-fills the fields. Confirm runs validateInput, which builds a
 * fresh result entity, and passes it to the update listener in edit mode or to the submit listener
 * otherwise. Confirm leaves the dialog open; only the close icon dismisses it.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.WithdrawSettingsEntity;

public class DIA_WithdrawSetting extends BaseDialog {

    public interface OnWithdrawSubmitListener {
        void onSubmit(WithdrawSettingsEntity result);
    }

    public interface OnWithdrawUpdateListener {
        void onUpdate(WithdrawSettingsEntity result);
    }

    @Bind(R.id.rg_withdraw_type)
    RadioGroup mWithdrawTypeRg;
    @Bind(R.id.rb_alipay)
    RadioButton mAlipayRb;
    @Bind(R.id.rb_bank_card)
    RadioButton mBankCardRb;

    @Bind(R.id.rl_alipay)
    RelativeLayout mAlipayLayout;
    @Bind(R.id.ll_bank_card)
    LinearLayout mBankCardLayout;

    @Bind(R.id.et_alipay_account)
    EditText mAlipayAccount;
    @Bind(R.id.et_name)
    EditText mName;
    @Bind(R.id.et_card_number)
    EditText mCardNumber;
    @Bind(R.id.et_bank_name)
    EditText mBankName;

    /**
     * Either listener may stay null; onClick then drops the result without notice.
     */
    private OnWithdrawSubmitListener submitListener;
    private OnWithdrawUpdateListener updateListener;

    /**
     * Rebuilt by every validateInput call, failed ones included, so it holds complete data only
     * after a true return.
     */
    private WithdrawSettingsEntity result;

    /**
     * Read by prepareDialog and onClick, so both must be set before prepareDialog for the fields
     * to be pre-filled.
     */
    private boolean isEdit;
    private WithdrawSettingsEntity existingSettings;

    public OnWithdrawSubmitListener getSubmitListener() {
        return submitListener;
    }

    public void setSubmitListener(OnWithdrawSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public OnWithdrawUpdateListener getUpdateListener() {
        return updateListener;
    }

    public void setUpdateListener(OnWithdrawUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void setEditMode(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setExistingSettings(WithdrawSettingsEntity existingSettings) {
        this.existingSettings = existingSettings;
    }

    public DIA_WithdrawSetting(Context context) {
        super(context);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_withdraw_setting;
    }

    @Override
    public Dialog prepareDialog() {
        // The rb_alipay button is checked before the listener exists, so no callback runs for it
        // and the layout decides which section shows at this point. A later check of the bank
        // card, as in fillExistingSettings, does fire the listener and swaps the sections.
        mAlipayRb.setChecked(true);
        mWithdrawTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_alipay) {
                    mAlipayLayout.setVisibility(View.VISIBLE);
                    mBankCardLayout.setVisibility(View.GONE);
                } else {
                    mAlipayLayout.setVisibility(View.GONE);
                    mBankCardLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Back cannot close the dialog; only the close icon does. Width is nine tenths of the
        // screen, so 1080 px gives 972, and the context must be an Activity.
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DisplayUtil.getScreenWidth((Activity) context) / 10 * 9;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Runs after the listener is installed, so choosing the bank card type here shows the bank
        // section.
        fillExistingSettings();

        return dialog;
    }

    private void fillExistingSettings() {
        if (isEdit && existingSettings != null) {
            // Types other than 0 and 1 leave the default rb_alipay selection and empty fields. For
            // bank cards the cursor moves to the end of the name field only.
            switch (existingSettings.getConf_type()) {
                case "0":
                    mAlipayRb.setChecked(true);
                    mAlipayAccount.setText(StringUtils.toDisplayText(existingSettings.getAccount_on()));
                    mAlipayAccount.setSelection(mAlipayAccount.getText().toString().length());
                    break;
                case "1":
                    mBankCardRb.setChecked(true);
                    mName.setText(StringUtils.toDisplayText(existingSettings.getAccount_name()));
                    mName.setSelection(mName.getText().toString().length());
                    mCardNumber.setText(StringUtils.toDisplayText(existingSettings.getAccount_on()));
                    mBankName.setText(StringUtils.toDisplayText(existingSettings.getAccount_bank()));
                    break;
            }
        }
    }

    @OnClick({R.id.tv_confirm, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // A failed check has already shown a toast, so nothing more happens. In edit mode
                // the new entity carries the existing record's id.
                if (validateInput()) {
                    if (isEdit) {
                        if (existingSettings != null) {
                            result.setId(existingSettings.getId());
                        }
                        if (updateListener != null) {
                            updateListener.onUpdate(result);
                        }
                    } else {
                        if (submitListener != null) {
                            submitListener.onSubmit(result);
                        }
                    }
                }

                break;
            case R.id.iv_close:
                dialog.dismiss();
                break;
        }
    }

    private boolean validateInput() {
        result = new WithdrawSettingsEntity();
        String name;
        String cardNumber;
        String bankName;
        // Any checked id other than rb_alipay, including no selection, takes the bank card path.
        if (mWithdrawTypeRg.getCheckedRadioButtonId() == R.id.rb_alipay) {
            String account = mAlipayAccount.getText().toString();
            // Each empty field shows its own hint as the toast text. Only empty strings fail;
            // whitespace passes, since TextUtils.isEmpty checks length alone.
            if (TextUtils.isEmpty(account)) {
                ToastUtil.show(context, mAlipayAccount.getHint().toString(), true);
                return false;
            }
            result.setConf_type("0");
            result.setAccount_on(account);
        } else {
            name = mName.getText().toString();
            cardNumber = mCardNumber.getText().toString();
            bankName = mBankName.getText().toString();

            // Fields are checked in the order name, card number, bank name, and the first empty
            // one stops the check: a name of A with card number and bank empty toasts only the
            // card number hint.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show(context, mName.getHint().toString(), true);
                return false;
            }

            if (TextUtils.isEmpty(cardNumber)) {
                ToastUtil.show(context, mCardNumber.getHint().toString(), true);
                return false;
            }

            if (TextUtils.isEmpty(bankName)) {
                ToastUtil.show(context, mBankName.getHint().toString(), true);
                return false;
            }

            // The card number goes into the same account_on field that holds the account for type
            // 0.
            result.setConf_type("1");
            result.setAccount_on(cardNumber);
            result.setAccount_name(name);
            result.setAccount_bank(bankName);
        }

        return true;
    }

}
