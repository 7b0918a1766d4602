/*
 * Lets the user record an offline payment for an order: an amount, plus images added through the
 * grid adapter. The order id comes from newInstance through the "DataBean" argument. Each image
 * returned to onActivityResult is uploaded through uploadPresenter, and showData adds the upload
 * result to the adapter. The payment button joins the URLs of the adapter's type 1 items with the
 * amount into one request. A String result delivered to showItem opens the pay success screen and
 * finishes the activity. All three error callbacks end in the same alert dialog.
 */
package com.zendero.user.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.EditTextUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_PayOffline;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.OrderDetailEntity;
import com.zendero.user.bean.UserLogoEntity;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.presenter.impl.CommonRequestPresenter3;
import com.zendero.user.presenter.impl.UserLogoPresenter;
import com.zendero.user.view.GenericDataCallback;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.util.MediaPickerUtils;
import com.zendero.user.util.ActivityNavigator;

import java.util.List;

public class FRA_PayOffline extends BaseFragment implements GenericItemCallback, GenericDataCallback<UserLogoEntity> {

    @Bind(R.id.layout_content)
    View layoutContent;
    @Bind(R.id.et_payment_amount)
    EditText etPaymentAmount;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.rb_payment)
    RadioButton rbPayment;

    /**
     * Null when the fragment has no arguments; it is then sent as null in both the pay request and
     * the success screen's entity.
     */
    private String orderId;
    private ADA_PayOffline adapter;
    private UserLogoPresenter uploadPresenter;
    /**
     * Reused for every upload: id holds the local image path and status holds a fixed tag.
     */
    private CommonRequestBean imageRequest = new CommonRequestBean();

    private CommonRequestPresenter3 payPresenter;
    /**
     * Reused for each payment: id is the order id, status is the comma-joined image URLs and data
     * is the amount text.
     */
    private CommonRequestBean payRequest = new CommonRequestBean();


    @Override
    public void showItem(Object obj) {
        // A result delivered here is taken as a completed payment; the cast requires a String or
        // null.
        onPaySuccess((String) obj);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_pay_offline;
    }

    @Override
    public void onRequestError(ApiError apiError) {
        showMessage(apiError.getMessage());

    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void showException(String message) {
        showMessage(message);

    }

    /**
     * StringUtils.toText is applied to the message before display, and the dialog's only button
     * dismisses it.
     */
    public void showMessage(String message) {
        DIA_Alert.show(mContext, StringUtils.toText(message), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getContentView() {
        return layoutContent;
    }


    public static FRA_PayOffline newInstance(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("DataBean", orderId);
        FRA_PayOffline fragment = new FRA_PayOffline();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        EditTextUtils.initInput(etPaymentAmount, null);

        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("DataBean");
        }
        uploadPresenter = new UserLogoPresenter(mContext, this);
        payPresenter = new CommonRequestPresenter3(mContext, this);
        // Images are laid out four to a row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(manager);
        adapter = new ADA_PayOffline(getActivity(), this);
        recyclerView.setAdapter(adapter);

    }


    @Override
    protected void onEvent(ActivityPayload payload) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


    @OnClick({R.id.rb_payment})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rb_payment:
                // An empty amount skips the request and only shows a toast. A non-empty amount is
                // not checked any further here.
                if (!TextUtils.isEmpty(etPaymentAmount.getText().toString())) {

                    List<ADA_PayOffline.ImageItem> data = adapter.getItems();
                    StringBuilder stringBuilder = new StringBuilder();
                    if (data != null) {

                        // comma-separated list of the items of type 1
                        for (ADA_PayOffline.ImageItem item : data) {
                            if (item.getType() == 1) {
                                // Each URL is followed by a comma, so the result keeps a trailing
                                // comma. For example, two type 1 items with URLs a and b give
                                // "a,b,", and no type 1 items give an empty builder.
                                stringBuilder.append(item.getHeadUrl()).append(",");
                            }
                        }
                    }

                    payRequest.setId(orderId);
                    payRequest.setStatus(stringBuilder.toString());
                    payRequest.setData(etPaymentAmount.getText().toString());
                    payPresenter.request(payRequest);
                } else {
                    ToastUtil.show(mContext, "", false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, such as a cancelled pick, uploads nothing.
        if (resultCode == getActivity().RESULT_OK) {
            String path = "";
            // 160: picked image returned in the intent, 161: image file kept by the adapter
            switch (requestCode) {
                case 160:

                    // Code 160 assumes the result intent is non-null and carries the image Uri.
                    Uri uri = data.getData();
                    path = MediaPickerUtils.getImagePath(mContext, uri);
                    break;
                case 161:

                    Uri filePath = adapter.getImageUri();
                    path = MediaPickerUtils.getImagePath(mContext, filePath);
                    break;
            }
            Logger.e(path);
            // The local path goes in the id field and the upload tag goes in status.
            imageRequest.setId(path);
            imageRequest.setStatus("order_image");
            uploadPresenter.onRequest(imageRequest);
        }
    }

    public void showData(UserLogoEntity data) {
        // Each upload result goes to the adapter, whose items onClick later reads to build the
        // payment request.
        adapter.addLogo(data);
    }

    public void onPaySuccess(String data) {

        OrderDetailEntity orderDetailEntity = new OrderDetailEntity();
        orderDetailEntity.setId(orderId);
        // Only the order id is set on the entity passed to the success screen.
        ActivityNavigator.openPaySuccess(mContext, orderDetailEntity);
        // Finishing the host activity removes the submitted form, so the user cannot go back to it
        // after paying.
        getActivity().finish();
    }
}
