/*
 * Edits the bill title on its own screen, with the current title arriving in the data extra. A
 * TextWatcher keeps the length helper, the finish label and a remaining-characters counter in step
 * as the user types. Tapping finish either sends the text with the bill id through
 * CompanyPresenter.onTripleTexts under the key title, or hands it back through
 * ActivityNavigator.setResultAndFinish, depending on a stored preference. The NoticeView2
 * callbacks toast errors and messages, and showNotice closes the screen.
 */
package com.zendero.user.ui.billing;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.presenter.impl.CompanyPresenter;
import com.zendero.user.view.NoticeView2;
import com.zendero.user.util.EditTextUtils;
import com.zendero.user.util.ActivityNavigator;

/**
 * 开发票的抬头编辑
 */
public class ACT_EditBillTitle extends BaseActivity implements NoticeView2{

    @Bind(R.id.layout_update_title)
    LinearLayout layoutUpdateTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_bill_title)
    EditText etBillTitle;
    @Bind(R.id.tv_text_number)
    TextView tvTextNumber;

    /**
     * Cap used for the counter on first display; the watcher passes its own literal 30.
     */
    private int maxLength = 30;
    private CompanyPresenter presenter;
    private boolean updateMode;
    private String title;
    private String billId;

    @Override
    protected boolean receivesPayloads() {
        return false;
    }

    @Override
    protected void readBundleExtras(Bundle bundle) {
        // Missing extras become empty strings, so an absent title leaves the box empty and billId
        // is sent as an empty string.
        title = (bundle.getString("data") == null ? "" : bundle.getString("data"));
        billId = (bundle.getString("id") == null ? "" : bundle.getString("id"));

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_edit_bill_title;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected View getRootLayout() {
        return layoutUpdateTitle;
    }

    @Override
    protected void initViews() {
        //判断当前是否是修改发票抬头信息界面
        PreferenceHelper preferences = new PreferenceHelper(ACT_EditBillTitle.this);
        // Same preference key as the other billing editor: when true, finish submits through the
        // presenter instead of returning the text.
        updateMode = preferences.getBoolean("is_update_bill");
        presenter = new CompanyPresenter(this, this);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getResources().getString(R.string.finish));
        setTitleText(getResources().getString(R.string.billing_header));
        //设置抬头编辑框的内容及光标
        if(!TextUtils.isEmpty(title)) {
            etBillTitle.setText(title);
            etBillTitle.setSelection(title.length());
        }
        // Runs after the prefill so the counter starts from the real length; for example, a
        // 12-character title shows 18.
        updateCharCount(etBillTitle.getText().toString(), maxLength);
        //更新完成按钮的背景色
        EditTextUtils.updateButtonColor(etBillTitle, tvRight, context);
        //默认打开页面时，弹出软件盘
        EditTextUtils.focusAndShowKeyboard(ACT_EditBillTitle.this, etBillTitle);
        // Attached after the prefill, so setting the initial title does not fire it.
        etBillTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtils.limitLength(etBillTitle, 30);
                EditTextUtils.updateButtonColor(etBillTitle, tvRight, context);
                // s is the box's current text, so the counter follows every edit, including
                // deletions.
                updateCharCount(s, 30);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // No validation here: an empty title is submitted or returned just like any other.
                if (updateMode) {
                    presenter.onTripleTexts("title", etBillTitle.getText().toString(), billId);
                } else {
                    ActivityNavigator.setResultAndFinish(ACT_EditBillTitle.this, etBillTitle.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void updateCharCount(CharSequence s, int maxLength) {
        // Below the cap, the label shows how many characters remain, in color_E5E5EE; at exactly
        // the cap it shows 0 in color_FF4D4D. With a cap of 30, 29 characters give 1 and 30 give
        // 0, while a longer text matches neither test and leaves the label as it was.
        if (etBillTitle.getText().toString().length() < maxLength) {
            tvTextNumber.setText("" + (maxLength - s.toString().length()));
            tvTextNumber.setTextColor(ContextCompat.getColor(context, R.color.color_E5E5EE));
        }
        if (s.toString().length() == maxLength) {
            tvTextNumber.setText("0");
            tvTextNumber.setTextColor(ContextCompat.getColor(context, R.color.color_FF4D4D));
        }
    }

    @Override
    public void onError(ApiError error) {
        // Shows the error's own message as a short toast; the screen stays open.
        ToastUtil.show(context, error.getMessage(), false);
    }

    @Override
    public void showNotice(String message) {
        // The message is ignored; the callback only finishes the activity.
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(context, message, false);
    }
}
