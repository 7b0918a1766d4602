/*
 * Screen where a user reports wrong details for a shop by picking problem types in a grid, typing
 * a description and submitting. readExtras takes the shop id from the extras. initViews creates
 * the presenter, fills the grid from a fixed local list and attaches a watcher that keeps the
 * character counter and the submit button in step with the text. A tap on submit runs validateForm
 * and, if that passes, submitErrorReport hands a request entity to the presenter. The success
 * callback showReportSubmitted shows a toast and closes the screen.
 */
package com.zendero.user.ui.restaurant;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.adapter.ErrorReportAdapter;
import com.zendero.user.bean.ErrorReportRequestEntity;
import com.zendero.user.callback2.ErrorReportCallback;
import com.zendero.user.presenter.impl.ErrorReportPresenter;
import com.zendero.user.util.AppConstants;
import com.zendero.user.view.PlaceholderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户点击请求纠错按钮进行纠错
 */
public class ACT_ErrorReport extends BaseActivity implements PlaceholderView {

    /**
     * Extras key under which the caller passes the id of the shop being reported.
     */
    public static final String SHOP_ID_KEY = "shop.id";
    private ErrorReportCallback presenter;
    private String shopId;
    @Bind(R.id.et_feed_back)
    EditText mFeedBackEt;
    @Bind(R.id.tv_count)
    TextView mCount;
    @Bind(R.id.gv_feed_back_type)
    GridView mGridView;
    @Bind(R.id.rb_error_report_submit)
    RadioButton mSubmitRb;

    private ErrorReportAdapter feedbackTypeAdapter;


    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected void readExtras(Bundle savedInstanceState) {
        // A missing id becomes an empty string, so the request never carries a null shop id.
        shopId = savedInstanceState.getString(SHOP_ID_KEY)==null?"":savedInstanceState.getString(SHOP_ID_KEY);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_error_report;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(mContext.getString(R.string.error_report_title));
        // Created here, before any tap can reach submitErrorReport, which relies on this field
        // being set.
        presenter = new ErrorReportPresenter(this,this);

        feedbackTypeAdapter = new ErrorReportAdapter(mContext);
        mGridView.setAdapter(feedbackTypeAdapter);

        // The three choices are fixed in code rather than loaded from the presenter.
        List<String> feedbackTypes = loadFeedbackTypes();
        feedbackTypeAdapter.setItems(feedbackTypes);
        // The watcher is attached only after the counter and button fields are bound, because its
        // callback writes to both.
        mFeedBackEt.addTextChangedListener(textWatcher);
    }

    @Override
    protected boolean isKitKatTranslucent() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected boolean isToolbarPositionEnabled() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }


    /**
     * Runs on every edit and is the only code shown that changes the submit button's enabled and
     * checked flags.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int length = s.length();
            // The counter is the current length over a fixed 200. For example, 37 typed characters
            // show as "37/200".
            mCount.setText(length + "/200");
            // The RadioButton's checked state serves as its active look, so both flags follow
            // whether any text is present. Deleting the last character turns both off again.
            if (length > 0) {
                mSubmitRb.setEnabled(true);
                mSubmitRb.setChecked(true);
            } else {
                mSubmitRb.setEnabled(false);
                mSubmitRb.setChecked(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void showError(ApiError e) {
    }


    private List<String> loadFeedbackTypes() {
        List<String> feedbackTypes = new ArrayList<String>();
        feedbackTypes.add("营业地址");
        feedbackTypes.add("营业时间");
        feedbackTypes.add("其他");
        return feedbackTypes;
    }

    @Override
    public void showReportSubmitted() {
        ToastUtil.show(mContext, getString(R.string.feed_back_success_toast), false);
        finish();
    }

    /**
     * 点击提交按钮
     */
    @OnClick(R.id.rb_error_report_submit)
    public void onClick(View v) {

        // Only the submit button is routed here, so the switch has a single case.
        switch (v.getId()) {
            case R.id.rb_error_report_submit:
                if(validateForm()){
                    submitErrorReport();
                }
                break;
        }
    }


    /**
     * The type is checked before the text. With both empty, only the missing-type toast appears
     * and the method returns false at once.
     */
    private boolean validateForm() {
        String types = feedbackTypeAdapter.getSelectedTypes();
        String content = mFeedBackEt.getText().toString();
        if (TextUtils.isEmpty(types)) {
            ToastUtil.show(mContext,mContext.getString(R.string.error_type_empty), true);
            return false;
        }else if( TextUtils.isEmpty(content)){
            ToastUtil.show(mContext,mContext.getString(R.string.error_content_empty), true);
            return false;
        }
        return true;
    }

    /**
     * Reads the selected types and the text again at submit time instead of reusing the values
     * validateForm read. The token is whatever AppConstants.ACCESS_TOKEN holds at this moment.
     */
    private void submitErrorReport() {
        ErrorReportRequestEntity params = new ErrorReportRequestEntity();
        params.setErrorType(feedbackTypeAdapter.getSelectedTypes());
        params.setRemark(mFeedBackEt.getText().toString());
        params.setShopId(shopId);
        params.setToken(AppConstants.ACCESS_TOKEN);
        presenter.onErrorReported(params,true);
    }




}
