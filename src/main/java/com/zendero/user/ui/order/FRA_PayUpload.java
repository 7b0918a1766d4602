/*
 * Shows one order's meal details, lets the user confirm the amount and attach receipt images, then
 * submits a reimbursement request. newInstance stores the order in the arguments; initViews reads
 * it, asks the order-detail presenter for the full record by id, and fills the info list and the
 * amount field. showOrderDetail then adds stored images and locks the button once reimbursement is
 * 1. Picked or captured images come back through onActivityResult, go to the upload presenter, and
 * reach the image adapter through showData; onClick later joins their URLs into the submit
 * request. Errors and messages all open the same single-button dialog.
 */
package com.zendero.user.ui.order;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.EditTextUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_OrderReimbursement;
import com.zendero.user.adapter.ADA_PayOffline;
import com.zendero.user.bean.ApplyProjectBean;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.OrderDetailEntity;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.UserLogoEntity;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.callback2.TextCallbackL;
import com.zendero.user.presenter.impl.CommonRequestPresenter4;
import com.zendero.user.presenter.impl.OrderDetailPresenter;
import com.zendero.user.presenter.impl.UserLogoPresenter;
import com.zendero.user.ui.dishes.cart.util.PriceCalculator;
import com.zendero.user.util.MediaPickerUtils;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.view.GenericDataCallback;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.OrderDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写金额、上传图片、提交报销
 */
public class FRA_PayUpload extends BaseFragment implements OrderDetailView, GenericItemCallback, GenericDataCallback<UserLogoEntity> {
    @Bind(R.id.layout_content)
    View layoutContent;
    @Bind(R.id.recyclerViewInfor)
    RecyclerView recyclerViewInfor;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.rb_payment)
    RadioButton rbPayment;
    /**
     * The declared type is TextCallbackL, but initViews builds an OrderDetailPresenter and calls
     * onTextNotify on it with the order id.
     */
    private TextCallbackL photoPresenter; //订单详情
    private ADA_PayOffline payOfflineAdapter;
    private ADA_OrderReimbursement reimbursementAdapter;
    private UserLogoPresenter uploadPresenter; //上传图片
    /**
     * One instance serves every upload: id holds the local file path and status holds the fixed
     * tag "order_image".
     */
    private CommonRequestBean imageRequest = new CommonRequestBean();
    /**
     * onClick replaces this object on every submit, so fields from an earlier attempt never carry
     * over.
     */
    private CommonRequestBean payRequest = new CommonRequestBean();
    private CommonRequestPresenter4 submitPresenter; //提交信息
    /**
     * Read from the arguments in initViews; onClick takes the request id from it.
     */
    private OrderEntity order;
    @Bind(R.id.et_amount)
    EditText etAmount;

    /**
     * Stores the order as a Serializable under "DataBean", the key that initViews reads back.
     */
    public static FRA_PayUpload newInstance(OrderEntity data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DataBean", data);
        FRA_PayUpload f = new FRA_PayUpload();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void onPrepareData() {

    }

    @Override
    protected void onRefreshData() {

    }

    @Override
    protected int getLayoutId() {

        return R.layout.fra_reimbursement;
    }

    @Override
    protected void onRegisterListeners() {

    }

    @Override
    protected View getContentView() {
        return layoutContent;
    }

    @Override
    protected void initViews() {
        // The presenter has to exist before the arguments are read, because the detail request is
        // sent from inside that block.
        photoPresenter = new OrderDetailPresenter(context, this);
        // Four-column image grid; the adapter is given a max count of 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        payOfflineAdapter = new ADA_PayOffline(getActivity(), this);
        payOfflineAdapter.setMaxCount(2);
        recyclerView.setAdapter(payOfflineAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            order = (OrderEntity) bundle.getSerializable("DataBean");
            // Sends the detail request by id, then pre-fills the amount from this entity's
            // pay_money. showOrderDetail may later replace the amount with the detail's value.
            photoPresenter.onTextNotify(order.getId());
            fillAmount(order.getPay_money());
        }

        uploadPresenter = new UserLogoPresenter(context, this);
        submitPresenter = new CommonRequestPresenter4(context, this);

        List<ApplyProjectBean> inforList = new ArrayList<>();
        // Builds four label/value rows. Null fields become empty strings, and the guest count gets
        // the order_number_unit string added to it.
        if (order != null) {
            //用餐时间
            inforList.add(new ApplyProjectBean("用餐时间", DateUtil.format(order.getAppointment_time(), "MM月dd日 HH:mm")));
            //用餐人数
            inforList.add(new ApplyProjectBean("用餐人数", StringUtils.nullToEmpty(order.getAppointment_num()) + getString(R.string.order_number_unit)));
            //用餐地点
            inforList.add(new ApplyProjectBean("用餐地点", StringUtils.nullToEmpty(order.getShop_name())));
            //用餐事由
            inforList.add(new ApplyProjectBean("用餐事由", StringUtils.nullToEmpty(order.getFor_meal())));
        }

        //初始化用餐信息
        LinearLayoutManager layout2 = new LinearLayoutManager(context);
        layout2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewInfor.setLayoutManager(layout2);
        reimbursementAdapter = new ADA_OrderReimbursement(context);
        recyclerViewInfor.setAdapter(reimbursementAdapter);
        reimbursementAdapter.addAll(inforList);

        //编辑支付金额
        EditTextUtils.init(etAmount, null);
        // Only the text style changes here; the amount itself is read at submit time.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Swaps between two money styles depending on whether the field is empty.
                // setTextAppearance(int) exists only from API 23, so older devices keep the
                // layout's style.
                if (TextUtils.isEmpty(s)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        etAmount.setTextAppearance(R.style.style_et_money_a);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        etAmount.setTextAppearance(R.style.style_et_money_b);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.rb_payment})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rb_payment: {
                // Empty text drops to the hint toast below. Non-empty text that parses to 0 or
                // less shows the same hint and returns without a request.
                if (!TextUtils.isEmpty(etAmount.getText().toString())) {
                    if (PriceCalculator.parseDouble(etAmount.getText().toString()) <= 0d) {
                        ToastUtil.show(context, etAmount.getHint().toString(), false);
                        return;
                    }

                    payRequest = new CommonRequestBean();
                    List<ADA_PayOffline.ImageItem> list = payOfflineAdapter.getDatas();
                    // URLs are attached only when the first adapter item has type 1. Each item is
                    // then checked again, and every type-1 head URL is appended with a trailing
                    // comma, e.g. URLs a and b give "a,b,".
                    if (ListUtils.isNotEmpty(list) && list.get(0).getType() == 1) {
                        StringBuilder builder = new StringBuilder();
                        if (list != null) {
                            for (ADA_PayOffline.ImageItem img : list) {
                                if (img.getType() == 1) {
                                    builder.append(img.getHeadUrl());
                                    builder.append(",");
                                }
                            }
                        }

                        payRequest.setStatus(builder.toString());
                    }
                    // If no uploaded image qualifies, status stays unset, since payRequest is
                    // rebuilt on each click.
                    payRequest.setId(order.getId());
                    // The amount is sent as the raw text from the field, not as the parsed number.
                    payRequest.setData(etAmount.getText().toString());

                    // The submit result arrives through showItem.
                    submitPresenter.onList(payRequest);
                    return;
                }
                // Reached only when the amount field is empty.
                ToastUtil.show(context, etAmount.getHint().toString(), false);
                break;
            }
        }
    }

    @Override
    protected void onEvent(final ActivityPayload payload) {

    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 处理结果
        if (resultCode == Activity.RESULT_OK) {
            String realPath = "";
            switch (requestCode) {
                // 选择图库结果
                case 160:
                    // Gallery result: the image Uri comes from the returned Intent.
                    realPath = MediaPickerUtils.getRealPath(context, data.getData());
                    break;
                //相机
                case 161:
                    // Camera result: the Uri comes from the adapter rather than from the Intent.
                    realPath = MediaPickerUtils.getRealPath(context, payOfflineAdapter.getImageUri());
                    break;
                // For any other request code with RESULT_OK, realPath stays "" and the upload
                // below still runs.
                default:
                    break;
            }
            // The shared request object is overwritten for each upload before it is sent.
            imageRequest.setId(realPath);
            imageRequest.setStatus("order_image");
            uploadPresenter.onRequest(imageRequest);
        }
    }


    /**
     * Adds each uploaded image to the grid; onClick later reads their head URLs for the submit
     * request.
     */
    public void showData(UserLogoEntity entity) {
        payOfflineAdapter.addLogo(entity);
    }

    /**
     * Presenter messages, tips and API errors all go through the same dialog.
     */
    @Override
    public void onMessage(String msg) {
        showTipDialog(msg);
    }

    @Override
    public void onTipMessage(String msg) {
        showTipDialog(msg);
    }

    private void showTipDialog(String msg) {
        // nullToEmpty turns a null message into an empty string before the dialog is shown; its
        // one button only dismisses it.
        DIA_Alert.show(context, StringUtils.nullToEmpty(msg), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onError(final ApiError event) {
        showTipDialog(event.getMessage());
    }

    @Override
    public void showItem(Object t) {
        onSubmitSuccess((String) t);
    }

    public void onSubmitSuccess(String data) {
        ToastUtil.show(context, "费用报销已经提交", false);
        // Finishing the host activity closes this screen after the toast.
        getActivity().finish();
    }

    private void fillAmount(String amount) {
        // Sets the field only when the text is non-empty and parses to a nonzero value. A value of
        // "0" therefore leaves the hint showing, and it does not overwrite an amount already
        // filled from the list entity.
        double dAmount = PriceCalculator.parseFloorDouble(amount);
        if (!TextUtils.isEmpty(amount) && dAmount != 0.0) {
            etAmount.setText(amount);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 104 with READ_EXTERNAL_STORAGE as the first permission opens the gallery if
        // that permission was granted; otherwise the permission dialog is shown.
        if (requestCode == 104 && permissions.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MediaPickerUtils pickerUtils = new MediaPickerUtils();
                pickerUtils.openGallery(getActivity());
            } else {
                PermissionHelper2 permissionsChecker = new PermissionHelper2(getActivity());
                permissionsChecker.showPermissionDialog(getActivity());
            }
        }

        // Request code 103 needs CAMERA first and WRITE_EXTERNAL_STORAGE second, and both must be
        // granted before the camera opens; otherwise the permission dialog is shown.
        if (requestCode == 103 && permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) && permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                MediaPickerUtils pickerUtils = new MediaPickerUtils();
                pickerUtils.openCamera(getActivity());
            } else {
                PermissionHelper2 permissionsChecker = new PermissionHelper2(getActivity());
                permissionsChecker.showPermissionDialog(getActivity());
            }
        }
    }

    @Override
    public void showOrderDetail(OrderDetailEntity order) {
        // A null detail changes nothing.
        if (order != null) {
            // Runs a second time with the detail's pay_money; a zero value keeps the amount
            // already shown.
            fillAmount(order.getPay_money());
            if (!ListUtils.isEmpty(order.getOrder_images())) {
                for (int i = 0; i < order.getOrder_images().length; i++) {
                    String image = order.getOrder_images()[i];
                    UserLogoEntity entity = new UserLogoEntity();
                    entity.setShowImg(image);
                    entity.setHeadImg(image);
                    // Deletion is switched off on the adapter before each stored image is added.
                    // Each path is used as both the shown image and the head image.
                    payOfflineAdapter.setCanDelete(false);
                    payOfflineAdapter.addLogo(entity);
                }
            }
            // When reimbursement is 1, the button is relabeled and restyled, and
            // setClickable(false) stops taps from reaching onClick.
            if (order.getReimbursement() == 1) {
                rbPayment.setText("已提交报销");
                rbPayment.setBackground(getResources().getDrawable(R.drawable.shape_black_no_corner));
                rbPayment.setClickable(false);
            }
        }
    }
}
