/*
 * Runs a picture-code check inside a loading dialog. refreshCode makes a new random verify key and
 * loads the image for that key, and tapping the image repeats this, replacing the key. Confirm
 * sends the session id, the typed code and the current key to the verify presenter, whose success
 * arrives through onPhoneCodeSent. refreshCode must run before confirm, or a null key is sent.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback2.TripleTextCallbackJ;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.presenter.impl.CommonRequestPresenter2;
import com.zendero.user.presenter.impl.ValueRequestPresenter;
import com.zendero.user.util.ApiClient;
import com.zendero.user.view.AlertView2;
import com.zendero.user.view.GenericItemCallback;

import java.util.UUID;

/**
 * 功能：图形验证码
 */
public class DIA_ImageCode extends LoadingDialog implements AlertView2, GenericItemCallback {

    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.im_code)
    ImageView imCode;


    /**
     * Field initialisers run after the base constructor returns, so both presenters get the
     * context the base dialog holds, with this dialog as their view callback.
     */
    private TripleTextCallbackJ verifyPresenter = new ValueRequestPresenter(context, this);


    private ListCallback<CommonRequestBean> codePresenter = new CommonRequestPresenter2(context, this);

    private String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    private View.OnClickListener confirmListener;

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public DIA_ImageCode(Context context) {
        super(context);
    }

    /**
     * Set only by refreshCode; it ties the typed code to the image on screen, so it must be the
     * key of the image the user last saw.
     */
    private String verifyKey;

    @Override
    protected View getLoadingTarget() {
        // The content area, not the whole dialog, is what LoadingDialog uses as its loading
        // target.
        return contentLayout;
    }

    @Bind(R.id.content_layout)
    View contentLayout;

    public void refreshCode() {
        verifyKey = UUID.randomUUID().toString();
        // With key k the URL is base URL + "/" + verificationCodeApi + "?verify_key=" + k; a UUID
        // string holds only hex digits and hyphens, so it needs no URL encoding.
        String url = ApiClient.getDefaultInstance().getBaseUrl() + "/" + ApiUrls.verificationCodeApi + "?verify_key=" + verifyKey;
        Logger.log(url);
        loadImage(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_image_code;
    }

    @OnClick({R.id.im_code, R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                prepareDialog().dismiss();
                break;
            case R.id.tv_right:
                String code = etCode.getText().toString();
                // Input shorter than four characters is refused, with the field's hint shown as
                // the toast: "abc" stops here, while "abcd" is sent, and longer input is not cut.
                if (TextUtils.isEmpty(code) || code.length() < 4) {
                    ToastUtil.show(context, etCode.getHint().toString(), false);
                    return;
                }
                verifyPresenter.onTripleTexts(sessionId, code, verifyKey);
                break;
            case R.id.im_code:
                refreshCode();
                break;
        }
    }

    @Override
    public void showError(ApiError e) {

    }

    public void loadImage(String avatar) {
        // Null becomes an empty string before loading; ic_image_code shows while the image loads
        // and if the load fails.
        Glide.with(context).load(StringUtils.nullToEmpty(avatar))
                .error(R.drawable.ic_image_code)
                .placeholder(R.drawable.ic_image_code)
                .into(imCode);


    }

    /**
     * A successful verify request runs the confirm listener with a null view, then closes
     * the dialog.
     */
    @Override
    public void onPhoneCodeSent(String s) {

        if (confirmListener != null) {
            confirmListener.onClick(null);
        }
        prepareDialog().dismiss();
    }

    @Override
    public void showItem(Object object) {
        // The item must be a String URL; any other type throws ClassCastException here.
        loadImage((String) object);
    }
}
