package com.zendero.user.ui.billing;

import android.os.Bundle;
import android.text.Editable;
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
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.R;
import com.zendero.user.presenter.impl.CompanyPresenter;
import com.zendero.user.view.NoticeView2;
import com.zendero.user.util.EditTextUtils;
import com.zendero.user.util.ActivityNavigator;

/**
 * 发票领取地址编辑
 * Like ACT_EditBillTitle: the address comes in under "data" and the bill id under "id"; in update
 * mode ("is_update_bill") it is saved on the server, otherwise it goes back under "result".
 */
public class ACT_EditBillAddress extends BaseActivity implements NoticeView2 {

    @Bind(R.id.main_layout)
    LinearLayout addressLayout;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_bill_info)
    EditText etAddress;
    @Bind(R.id.im_delete)
    ImageView imDelete;

    private CompanyPresenter presenter;
    private boolean updateMode;
    private String address;
    private String billId;

    @Override
    protected boolean receivesPayloads() {
        return false;
    }

    @Override
    protected void readBundleExtras(Bundle bundle) {
        address = (bundle.getString("data") == null ? "" : bundle.getString("data"));
        billId = (bundle.getString("id") == null ? "" : bundle.getString("id"));
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_edit_billinfo_common;
    }

    @Override
    protected View getRootLayout() {
        return addressLayout;
    }

    @Override
    protected void initViews() {
        updateMode = new PreferenceHelper(ACT_EditBillAddress.this).getBoolean("is_update_bill");
        presenter = new CompanyPresenter(this, this);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getResources().getString(R.string.finish));
        setTitleText(getResources().getString(R.string.bill_address));
        if (!TextUtils.isEmpty(address)) {
            etAddress.setText(address);
            etAddress.setSelection(address.length());
        }
        updateClearButton();
        EditTextUtils.updateButtonColor(etAddress, tvRight, context);
        EditTextUtils.focusAndShowKeyboard(ACT_EditBillAddress.this, etAddress);
        etAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
                EditTextUtils.updateButtonColor(etAddress, tvRight, context);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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

    private void updateClearButton() {
        imDelete.setVisibility(TextUtils.isEmpty(etAddress.getText()) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.im_delete, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_delete:
                etAddress.setText("");
                break;
            case R.id.tv_right:
                if (updateMode) {
                    presenter.onTripleTexts("address", etAddress.getText().toString(), billId);
                } else {
                    ActivityNavigator.setResultAndFinish(ACT_EditBillAddress.this, etAddress.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onError(ApiError error) {
        ToastUtil.show(context, error.getMessage(), false);
    }

    @Override
    public void showNotice(String message) {
        // A notice means the update went through, so the screen closes.
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(context, message, false);
    }
}
