/*
 * Edits one billing field on a single screen whose behaviour is chosen by the page_sign extra:
 * bill_taker, bill_payer_id, phone or email. readBundleExtras fills the strings before initViews
 * runs. initViews reads the update flag from preferences, prefills the box and then attaches the
 * page-specific TextWatcher, which keeps the delete icon, cursor and length in step while the user
 * types. Tapping the finish label validates the text for the page type. It then either sends the
 * text with the bill id through CompanyPresenter.onTripleTexts in update mode, or hands it back
 * through ActivityNavigator.setResultAndFinish. The NoticeView2 callback showNotice closes the
 * screen.
 */
package com.zendero.user.ui.billing;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.FormatChecker;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.ValidationResult;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ValidateRule;
import com.zendero.framework.library.common.util.Validator;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.presenter.impl.CompanyPresenter;
import com.zendero.user.view.NoticeView2;
import com.zendero.user.ui.mine.ACT_UpdateName;
import com.zendero.user.util.EditTextUtils;
import com.zendero.user.util.ActivityNavigator;

public class ACT_EditBillInfoCommon extends BaseActivity implements NoticeView2 {
    @Bind(R.id.main_layout)
    LinearLayout commonLayout;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_bill_info)
    EditText etBillInfo;
    @Bind(R.id.im_delete)
    ImageView imDelete;

    private String title;
    private String hint;
    private String initialText;
    /**
     * Expected values are bill_taker, bill_payer_id, phone and email; any other value gets no
     * TextWatcher, and a tap on finish then does nothing.
     */
    private String pageType;
    /**
     * Passed unchanged as the third argument of every onTripleTexts call.
     */
    private String billId;
    private CompanyPresenter presenter;
    /**
     * When true, finish submits through the presenter; when false, the text is returned to the
     * calling screen.
     */
    private boolean updateMode;

    @Override
    protected boolean receivesPayloads() {
        return false;
    }

    @Override
    protected void readBundleExtras(Bundle bundle) {
        // Every missing extra becomes an empty string, so the equals checks on pageType and the
        // prefill test never meet null.
        title = (bundle.getString("edit_billinfo_title") == null ? "" : bundle.getString("edit_billinfo_title"));
        hint = (bundle.getString("text_hint") == null ? "" : bundle.getString("text_hint"));
        pageType = (bundle.getString("page_sign") == null ? "" : bundle.getString("page_sign"));
        initialText = (bundle.getString("data") == null ? "" : bundle.getString("data"));
        billId = (bundle.getString("id") == null ? "" : bundle.getString("id"));
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_edit_billinfo_common;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected View getRootLayout() {
        return commonLayout;
    }

    @Override
    protected void initViews() {
        //判断当前是开票页面还是修改页面
        PreferenceHelper preferences = new PreferenceHelper(ACT_EditBillInfoCommon.this);
        // The mode comes from a stored preference rather than the intent, so its value is whatever
        // was last written under is_update_bill.
        updateMode = preferences.getBoolean("is_update_bill");
        // The activity is passed as both arguments; it implements NoticeView2.
        presenter = new CompanyPresenter(this, this);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getResources().getString(R.string.finish));
        setTitleText(title);
        etBillInfo.setHint(hint);
        updateClearButton();
        // Prefilled text puts the cursor at its end; an empty initial value leaves only the hint
        // showing.
        if(!TextUtils.isEmpty(initialText)) {
            etBillInfo.setText(initialText);
            etBillInfo.setSelection(initialText.length());
        }
        // The email page never goes through updateButtonColor, neither here nor in its watcher.
        if (!pageType.equals("email")) {
            EditTextUtils.updateButtonColor(etBillInfo, tvRight, context);
        }
        //默认打开页面时，弹出软件盘
        EditTextUtils.focusAndShowKeyboard(this, etBillInfo);
        // Watchers are attached after the prefill, so the initial text is not run through the name
        // filter or the length helper.
        setupTextWatchers();
    }

    /**
     * 文本框内容的变化监听方法
     */
    private void setupTextWatchers() {
        // On the bill_taker page each change is run through ACT_UpdateName.filterName, and the
        // length helper is given a limit of 11.
        if (pageType.equals("bill_taker")) {
            etBillInfo.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateClearButton();
                    String text = etBillInfo.getText().toString();
                    String afterFormat = ACT_UpdateName.filterName(text.toString());
                    // Rewriting the box inside onTextChanged fires this watcher again; the
                    // equality test stops that repeat as soon as filtering leaves the text
                    // unchanged. The cursor is moved to the end because setText resets it.
                    if (!text.equals(afterFormat)) {
                        etBillInfo.setText(afterFormat);
                        etBillInfo.setSelection(afterFormat.length());
                    }
                    EditTextUtils.limitLength(etBillInfo, 11);
                    EditTextUtils.updateButtonColor(etBillInfo, tvRight, context);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (pageType.equals("bill_payer_id")) {
            // This call and the matching ones in the next two branches run after the prefill, so
            // on these three pages the delete icon shows for prefilled text.
            updateClearButton();
            etBillInfo.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateClearButton();
                    // The cursor is forced to the end after every change, including a deletion in
                    // the middle of the text.
                    etBillInfo.setSelection(etBillInfo.getText().toString().length());
                    EditTextUtils.limitLength(etBillInfo, 20);
                    EditTextUtils.updateButtonColor(etBillInfo, tvRight, context);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Taxpayer ids take plain text input, with a limit of 20 passed to the length helper.
            etBillInfo.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (pageType.equals("phone")) {
            updateClearButton();
            etBillInfo.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateClearButton();
                    etBillInfo.setSelection(etBillInfo.getText().toString().length());
                    EditTextUtils.limitLength(etBillInfo, 11);
                    EditTextUtils.updateButtonColor(etBillInfo, tvRight, context);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Phone numbers get a numeric keyboard and a limit of 11.
            etBillInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (pageType.equals("email")) {
            updateClearButton();
            etBillInfo.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateClearButton();
                    // Here the cursor position comes from s, which is the box's current text.
                    etBillInfo.setSelection(s.length());
                    //限制邮箱的长度为30
                    EditTextUtils.limitLength(etBillInfo, 30);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            etBillInfo.setFocusable(true);
            etBillInfo.setFocusableInTouchMode(true);
            etBillInfo.setMarqueeRepeatLimit(1);
            etBillInfo.setSingleLine();
        }
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean useTranslucentStatusBar() {
        return false;
    }

    @Override
    protected boolean useTranslucentNavigationBar() {
        return false;
    }

    @Override
    protected boolean useCustomToolbarPosition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onError(ApiError error) {

    }

    @Override
    public void showNotice(String message) {
        // Whatever message arrives is ignored; the callback only closes the screen.
        finish();
    }

    /**
     * 显示或隐藏清除按钮
     */
    private void updateClearButton() {
        // The delete icon is shown only while the box has text; GONE also frees its space in the
        // row.
        if (!TextUtils.isEmpty(etBillInfo.getText())) {
            imDelete.setVisibility(View.VISIBLE);
        } else {
            imDelete.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.im_delete, R.id.tv_right})
    public void onClick(View view) {
        String input = etBillInfo.getText().toString();
        switch (view.getId()) {
            case R.id.im_delete:
                // On the four known page types, clearing the box fires the page's watcher, which
                // in turn hides the delete icon.
                etBillInfo.setText("");
                break;
            case R.id.tv_right:
                if (pageType.equals("phone")) {
                    // A one-off rule named IS_MOBILE_NUMBER: FormatChecker.isMobileNumber decides
                    // validity, and a failure carries the write_correct_phone string, which
                    // validateInput shows as a toast.
                    ValidateRule ruleTel = new ValidateRule("IS_MOBILE_NUMBER") {
                        @Override
                        protected ValidationResult validate(CharSequence value) {
                            ValidationResult result = new ValidationResult(getName());
                            if (FormatChecker.isMobileNumber(value)) {
                                result.valid = true;
                            } else {
                                result.valid = false;
                                result.message = ACT_EditBillInfoCommon.this.getResources().getString(R.string.write_correct_phone);
                            }
                            return result;
                        }
                    };
                    // validateInput first rejects empty text and then applies this rule; only a
                    // pass leads to the submit or the returned result.
                    if (validateInput(etBillInfo, ruleTel)) {
                        if (updateMode) {
                            presenter.onTripleTexts("receive_phone", etBillInfo.getText().toString(), billId);
                        } else {
                            ActivityNavigator.setResultAndFinish(this, etBillInfo.getText().toString());
                        }
                    }
                } else if (pageType.equals("bill_payer_id")) {
                    // Same pattern for taxpayer ids, using FormatChecker.isTaxpayerId and the
                    // write_correct_payer_id message.
                    ValidateRule rule = new ValidateRule("IS_CORRECT_TAXPAYER_ID") {
                        @Override
                        protected ValidationResult validate(CharSequence value) {
                            ValidationResult result = new ValidationResult(getName());
                            if (FormatChecker.isTaxpayerId(value)) {
                                result.valid = true;
                            } else {
                                result.valid = false;
                                result.message = ACT_EditBillInfoCommon.this.getResources().getString(R.string.write_correct_payer_id);
                            }
                            return result;
                        }
                    };
                    if (validateInput(etBillInfo, rule)) {
                        if (updateMode) {
                            presenter.onTripleTexts("taxpayer_id", etBillInfo.getText().toString(), billId);
                        } else {
                            ActivityNavigator.setResultAndFinish(this, etBillInfo.getText().toString());
                        }
                    }
                } else if (pageType.equals("email")) {
                    // Email is optional: an empty box skips validateInput, whose required-field
                    // check would otherwise reject it, and the empty string is submitted or
                    // returned as is.
                    if (TextUtils.isEmpty(etBillInfo.getText().toString())) {
                        if (updateMode) {
                            presenter.onTripleTexts("email", etBillInfo.getText().toString(), billId);
                        } else {
                            ActivityNavigator.setResultAndFinish(this, etBillInfo.getText().toString());
                        }
                    } else {
                        //如果邮箱信息不为空，则进行邮箱的正则校验
                        if (validateInput(etBillInfo, ValidateRule.EMAIL)) {
                            // Reached only when the address passed ValidateRule.EMAIL; a failure
                            // has already toasted the rule's message and focused the box.
                            if (updateMode) {
                                presenter.onTripleTexts("email", etBillInfo.getText().toString(), billId);
                            } else {
                                ActivityNavigator.setResultAndFinish(this, etBillInfo.getText().toString());
                            }
                        }
                    }
                } else if (pageType.equals("bill_taker")) {
                    // Names are not validated on finish; the watcher's filtering is the only
                    // check, so even an empty name is accepted.
                    if (updateMode) {
                        presenter.onTripleTexts("receive_name", etBillInfo.getText().toString(), billId);
                    } else {
                        ActivityNavigator.setResultAndFinish(this, etBillInfo.getText().toString());
                    }
                }
                break;
        }
    }

    /**
     * 校验输入是否合法
     */
    private boolean validateInput(EditText editText, ValidateRule rule) {

        // 必填项校验
        Validator validatorRequired = new Validator();
        // A one-element array lets the two loops below share the shape of a multi-field form; each
        // loop stops at the first failure.
        TextView[] textViews = {editText};
        validatorRequired.addRule(ValidateRule.NOT_EMPTY);
        for (TextView textView : textViews) {
            ValidationResult result = validatorRequired.validate(textView.getText());
            if (!result.valid) {
                // The required-field toast shows the box's hint text rather than a rule message,
                // so the hint extra doubles as the error text.
                ToastUtil.show(context, textView.getHint().toString(), false);
                textView.requestFocus();
                return false;
            }
        }

        // 正则校验
        Validator validator = new Validator();
        // The caller's rule runs only after the text is known to be non-empty, so rules such as
        // isMobileNumber never see empty input from here.
        validator.addRule(rule);
        for (TextView editText1 : textViews) {
            ValidationResult result = validator.validate(editText1.getText());
            if (!result.valid) {
                // result.getMessage is the message the rule set, for example write_correct_phone
                // for the phone rule.
                ToastUtil.show(context, result.getMessage(), false);
                editText1.requestFocus();
                return false;
            }
        }
        // True means the text is non-empty and matched the rule.
        return true;
    }

}
