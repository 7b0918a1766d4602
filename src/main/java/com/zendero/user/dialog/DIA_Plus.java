/*
 * Asks the user for an id in a text field and submits it through CommonRequestTaskPresenter,
 * serving as that presenter's GenericDataCallback. Confirm with empty text shows the field's hint
 * as a toast and sends nothing; otherwise the request is sent while the dialog stays open. An
 * error result opens an alert with the error message, and a data result dismisses the dialog,
 * opens the login screen and finishes the host activity.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.presenter.impl.CommonRequestTaskPresenter;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.view.GenericDataCallback;

public class DIA_Plus extends LoadingDialog implements GenericDataCallback {
    @Override
    protected View getLoadingTarget() {
        // contentLayout is the view LoadingDialog receives as its loading target.
        return this.contentLayout;
    }

    @Bind(R.id.content_layout)
    View contentLayout;
    @Bind(R.id.editText)
    EditText editText;
    /**
     * Field initializers run after the superclass constructor, so context here is whatever that
     * constructor stored.
     */
    private CommonRequestTaskPresenter presenter = new CommonRequestTaskPresenter(context, this);

    public DIA_Plus(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_plus;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.im_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_close:
            case R.id.tv_cancel:
                prepareDialog().dismiss();
                break;
            case R.id.tv_confirm:
                String pid = editText.getText().toString();
                // The field's hint text serves as the toast message, so the layout needs to give
                // it a hint.
                if (TextUtils.isEmpty(pid)) {
                    ToastUtil.show(this.context, this.editText.getHint().toString(), false);
                    return;
                }
                CommonRequestBean mCommonRequestBean = new CommonRequestBean();
                mCommonRequestBean.setId(pid);
                // The dialog stays open here; the outcome arrives later through showData or
                // showApiError.
                presenter.onRequest(mCommonRequestBean);
                break;
        }
    }

    /**
     * 提示
     */
    private void showAlert(String text) {
        DIA_Alert.show(this.context,
                StringUtils.toDisplayText(text),
                this.context.getString(R.string.i_know), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void showApiError(ApiError error) {
        showAlert(error.getErrorMessage());
    }

    @Override
    public void showData(Object result) {
        // The success result must be a String or this cast throws.
        String password = (String) result;
        logout(password);
    }

    /**
     * 结果处理
     */
    public void logout(String result) {
        // context must be an Activity, since the last step casts it in order to finish the screen
        // behind the dialog.
        prepareDialog().dismiss();
        ActivityNavigator.openLogin(context);
        ((Activity) context).finish();
    }
}
