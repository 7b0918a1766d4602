/*
 * Lets the user file an expense claim for an order: it shows the order's meal details, takes an
 * amount and invoice images, and submits them. The order arrives as the "DataBean" extra.
 * initViewsAndEvents builds both lists and asks the order-detail presenter for the server copy;
 * showOrderDetail then fills the amount, adds existing images and locks the button if a claim was
 * already filed. A picked or captured photo returns through onActivityResult, is uploaded by the
 * logo presenter and reaches showData, which adds it to the grid. The payment button validates the
 * amount, then sends the claim through the pay presenter, whose answer reaches showItem and closes
 * the screen.
 */
package com.zendero.user.ui.order;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.EditTextUtils;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_OrderReimbursement;
import com.zendero.user.adapter.ADA_PayOffline;
import com.zendero.user.bean.ApplyProjectBean;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.OrderDetailEntity;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.UserLogoEntity;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.presenter.impl.OrderDetailPresenter;
import com.zendero.user.presenter.impl.CommonRequestPresenter4;
import com.zendero.user.presenter.impl.OrderDetailPresenterImpl;
import com.zendero.user.presenter.impl.UserLogoPresenter;
import com.zendero.user.device.Base64Codec;
import com.zendero.user.ui.dishes.cart.util.PriceCalculator;
import com.zendero.user.util.MediaPickerUtils;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.util.UserPrivilege;
import com.zendero.user.view.GenericDataCallback;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.OrderDetailView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three presenters: OrderDetailView receives the detail load,
 * GenericItemCallback the claim result, and GenericDataCallback each finished image upload. The
 * three error callbacks below all end in the same dismiss-only alert.
 */
public class ACT_PayUpload extends BaseActivity implements OrderDetailView,GenericItemCallback,GenericDataCallback<UserLogoEntity>{

    @Bind(R.id.layout_content)View layoutContent;
    @Bind(R.id.recyclerViewInfor)
    RecyclerView recyclerViewInfor;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.rb_payment)
    RadioButton rbPayment;
    @Bind(R.id.et_amount)
    EditText etAmount;
    /**
     * Set only from the "DataBean" extra. If no extras arrive it stays null, and then no detail is
     * requested and the info list stays empty.
     */
    private OrderEntity order;
    private ADA_OrderReimbursement reimbursementAdapter;//信息适配器
    private ADA_PayOffline payOfflineAdapter;//发票适配器
    private UserLogoPresenter uploadPresenter;
    private CommonRequestPresenter4 payPresenter;
    private OrderDetailPresenter orderDetailPresenter;
    /**
     * Reused for every image upload: the id carries the local file path and the status carries the
     * category.
     */
    private CommonRequestBean imageRequest = new CommonRequestBean();
    UserLogoEntity userLogo;
    /**
     * Images uploaded on this screen, in upload order. It is written to saved state so they
     * survive recreation; images that came from the server's order detail are not added here.
     */
    private ArrayList<UserLogoEntity> uploadedLogos = new ArrayList<>();
    /**
     * Replaced with a fresh bean on each valid tap, so a status from an earlier attempt is not
     * carried into the next one.
     */
    private CommonRequestBean payRequest = new CommonRequestBean();
    private ApplyProjectBean timeBean = new ApplyProjectBean("用餐时间");
    private ApplyProjectBean numberBean = new ApplyProjectBean("用餐人数");
    private ApplyProjectBean placeBean = new ApplyProjectBean("用餐地点");
    private ApplyProjectBean reasonBean = new ApplyProjectBean("用餐事由");
    ArrayList<ApplyProjectBean> infoList = new ArrayList<>();
    //图片地址
    String imageUrl="";
    private static final String DATA_KEY = "data";

    @Override
    public void showItem(Object result) {
        // Receives the pay presenter's result; the cast expects a String. Any result counts as
        // success.
        onPaySuccess((String) result);
    }

    @Override
    public void onMessageResult(ApiError apiError) {
        showAlert(apiError.getErrorMessage());
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        showAlert(errorMessage);
    }

    @Override
    public void onWarningMessage(String errorMessage) {
        showAlert(errorMessage);
    }

    /**
     * Shows the message with one button that only dismisses the dialog, leaving the amount and
     * images as they were.
     */
    private void showAlert(String s) {
        DIA_Alert.show(context, StringUtils.nullToEmpty(s),
                getString(R.string.i_know), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            order = (OrderEntity) extras.getSerializable("DataBean");
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_reimbursement;
    }

    @Override
    protected View getLoadingTargetView() {
        return layoutContent;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleText(context.getString(R.string.order_reimbursement));
        // Invoice thumbnails sit four to a row, and the adapter is capped at two images.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        payOfflineAdapter = new ADA_PayOffline(this, null);
        payOfflineAdapter.setMaxCount(2);
        recyclerView.setAdapter(payOfflineAdapter);
        orderDetailPresenter = new OrderDetailPresenterImpl(context,this);
        if (order!=null){
            setAmountText(order.getPay_money());
            // The detail answer lands in showOrderDetail, which can replace the amount set just
            // above with a saved or server value.
            orderDetailPresenter.onTextNotify(order.getId());
        }
        uploadPresenter = new UserLogoPresenter(context, this);
        payPresenter = new CommonRequestPresenter4(context, this);
        ArrayList<ApplyProjectBean> applyProjectBeen = new ArrayList<ApplyProjectBean>();
        // Four fixed rows appear in this order: time, head count, place and reason. The time shows
        // month, day, hour and minute, and the head count has the unit string appended.
        if (order != null) {
            applyProjectBeen.add(new ApplyProjectBean("用餐时间",DateUtil.format(order.getAppointment_time(), "MM月dd日 HH:mm")));
            applyProjectBeen.add(new ApplyProjectBean("用餐人数", StringUtils.nullToEmpty(order.getAppointment_num())+ getString(R.string.order_number_unit)));
            applyProjectBeen.add(new ApplyProjectBean("用餐地点", StringUtils.nullToEmpty(order.getShop_name())));
            applyProjectBeen.add(new ApplyProjectBean("用餐事由", StringUtils.nullToEmpty(order.getFor_meal())));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewInfor.setLayoutManager(linearLayoutManager);
        reimbursementAdapter = new ADA_OrderReimbursement(context);
        recyclerViewInfor.setAdapter(reimbursementAdapter);
        reimbursementAdapter.addAll(applyProjectBeen);
        EditTextUtils.setMoneyInput(etAmount,null);
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The single-argument setTextAppearance exists only from API 23, so older devices
                // keep one style. An empty field gets style a and any text gets style b, switching
                // on every edit.
                if (TextUtils.isEmpty(s)){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        etAmount.setTextAppearance(R.style.style_et_money_a);
                    }
                }else {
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

    @OnClick({ R.id.rb_payment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_payment:
                // An empty amount, or one that parses to 0 or less (for example "0"), shows the
                // field's hint as a toast and sends nothing.
                if (!TextUtils.isEmpty(etAmount.getText().toString())){
                    //判断金额是否大于0
                    double amount = PriceCalculator.parseDouble(etAmount.getText().toString());
                    if (amount <=0){
                        ToastUtil.show(context,etAmount.getHint().toString(),false);
                        break;
                    }else {
                        payRequest = new CommonRequestBean();
                        List<ADA_PayOffline.ImageItem> imageItems = payOfflineAdapter.getDatas();
                        //判断是否有图（类型为1的条目是图片）
                        if (ListUtils.isNotEmpty(imageItems) && imageItems.get(0).getType() == 1) {
                            StringBuilder stringBuilder = new StringBuilder();
                            if (imageItems!=null){
                                for (ADA_PayOffline.ImageItem item: imageItems) {
                                    if (item.getType() == 1) {
                                        stringBuilder.append(item.getHeadUrl()).append(",");
                                    }
                                }
                            }
                            payRequest.setStatus(stringBuilder.toString());
                        }else if (UserPrivilege.hasEnclosure()){//没有图时判断是否必须上传
                            ToastUtil.show(context, "请拍摄/上传发票，作为报销依据", false);
                            break;
                        }
                        // The id is the order's id and the data is the amount text exactly as
                        // typed; the result comes back through showItem.
                        payRequest.setId(order.getId());
                        payRequest.setData(etAmount.getText().toString());
                        payPresenter.onList(payRequest);
                    }
                }else {
                    ToastUtil.show(context,etAmount.getHint().toString(),false);
                }
                break;
        }
    }

    @Override
    protected boolean isShowCartButton() {
        return false;
    }

    @Override
    protected boolean isShowServiceButton() {
        return false;
    }

    @Override
    protected boolean isShowHeaderMenu() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    private Uri photoUri;

    /**
     * 选取和拍摄的入口
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled pick or capture results are ignored, and no upload starts.
        if (resultCode == Activity.RESULT_OK) {
            Uri original;
            switch (requestCode) {
                // Camera result: the adapter's capture URI is preferred. photoUri, assigned only
                // from saved state, covers the case where the activity was recreated while the
                // camera was open.
                case 161:
                    //拍照
                    Uri imageUri = null;
                    if (payOfflineAdapter != null) {
                        imageUri = payOfflineAdapter.getImageUri();
                    }
                    if (imageUri == null) {
                        imageUri = photoUri;
                    }
                    imageUrl = MediaPickerUtils.getPath(context, imageUri);
                    break;
                case 160:
                    //选取
                    original = data.getData();
                    imageUrl = MediaPickerUtils.getPath(context, original);
                    break;
            }
            // The upload answer arrives in showData, which reads imageUrl again. Another pick must
            // not change it before that answer comes back.
            imageRequest.setId(imageUrl);
            imageRequest.setStatus("order_image");
            uploadPresenter.onRequest(imageRequest);
        }
    }

    /**
     * Keys for the saved-state bundle written and read by the two methods below.
     */
    private final String KEY_IMAGE_URL = "IMAGE_URL";
    private final String KEY_HEAD_IMAGE = "HEAD_IMAGE";
    private final String KEY_SHOW_IMAGE = "SHOW_IMAGE";
    private final String KEY_SHOW_DATA = "SHOW_DATA";
    private final String KEY_SHOW_MONEY = "SHOW_MONEY";
    private final String KEY_SHOW_URI = "SHOW_URI";
    //保存
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the local path, the uploaded image pairs, the amount and the capture URI are
        // saved; server images come back again from the reloaded order detail.
        super.onSaveInstanceState(outState);
        outState.putString(KEY_IMAGE_URL,imageUrl);
        if(!TextUtils.isEmpty(etAmount.getText())){
            outState.putString(KEY_SHOW_MONEY,etAmount.getText().toString());
        }
        // Head and show images go into two parallel lists so restore can pair them again by index.
        if (!uploadedLogos.isEmpty()){
            ArrayList<String> headImages = new ArrayList<>();
            ArrayList<String> showImages = new ArrayList<>();
            for (UserLogoEntity logo : uploadedLogos) {
                headImages.add(logo.getHeadImg());
                showImages.add(logo.getShowImg());
            }
            outState.putStringArrayList(KEY_HEAD_IMAGE,headImages);
            outState.putStringArrayList(KEY_SHOW_IMAGE,showImages);
        }
        // Keeps the capture target so a camera result that arrives after recreation can still find
        // the file (see case 161).
        if (payOfflineAdapter != null&&payOfflineAdapter.getImageUri() != null) {
            outState.putParcelable(KEY_SHOW_URI,payOfflineAdapter.getImageUri());
        }
    }
    /**
     * Filled by restore. savedShowMoney is read later in showOrderDetail, so an amount the user
     * typed wins over the order's amount.
     */
    private String savedImageUrl;
    private String savedHeadImage;
    private String savedShowImage;
    private String savedShowMoney;
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ArrayList<String> headImages = null;
        ArrayList<String> showImages = null;
        if(savedInstanceState != null){
            savedImageUrl = savedInstanceState.getString(KEY_IMAGE_URL);
            headImages = savedInstanceState.getStringArrayList(KEY_HEAD_IMAGE);
            showImages = savedInstanceState.getStringArrayList(KEY_SHOW_IMAGE);
            savedShowMoney = savedInstanceState.getString(KEY_SHOW_MONEY);
            photoUri = savedInstanceState.getParcelable(KEY_SHOW_URI);
        }
        // Images are restored only when a local path was saved and both lists exist.
        if(!TextUtils.isEmpty(savedImageUrl)&&headImages!=null&&showImages!=null){
            //图片恢复
            imageUrl = savedImageUrl;
            // Pairs stop at the shorter list and any pair with an empty side is skipped. With head
            // [a,b,c] and show [x,""], only (a,x) is added.
            for (int i = 0; i < headImages.size() && i < showImages.size(); i++) {
                savedHeadImage = headImages.get(i);
                savedShowImage = showImages.get(i);
                if (!TextUtils.isEmpty(savedHeadImage)&&!TextUtils.isEmpty(savedShowImage)) {
                    userLogo = new UserLogoEntity();
                    userLogo.setHeadImg(savedHeadImage);
                    userLogo.setShowImg(savedShowImage);
                    uploadedLogos.add(userLogo);
                    // Needs payOfflineAdapter, which initViewsAndEvents creates, to exist already.
                    payOfflineAdapter.addLogo(userLogo);
                }
            }
        }
    }

    @Override
    public void showData(UserLogoEntity data) {
        // The bytes come from imageUrl, the latest local file, not from anything in data.
        // readFileBytes returns null when the file can't be read.
        data.setImg_base(Base64Codec.encode(readFileBytes(imageUrl)));
        this.userLogo = data;
        uploadedLogos.add(data);
        payOfflineAdapter.addLogo(data);
    }
    /**
     * 成功
     */
    public void onPaySuccess(String info) {
        // Leaves the screen right after the toast, so no further input is taken on it.
        ToastUtil.show(context, "费用报销已经提交", false);
        finish();
    }

    private void setAmountText(String amount) {
        // Only a non-empty amount that parses to something other than 0.0 is written. With "0.00"
        // the field stays empty and shows its hint; with "25.5" the text is set.
        double value = PriceCalculator.parseDouble(amount);
        if (!TextUtils.isEmpty(amount) && value != 0.0){
            etAmount.setText(amount);
        }
    }

    /**
     * 读取文件的byte[]
     */
    private byte[] readFileBytes(String filePath){
        // Reads the file in 1000-byte chunks; a 2500-byte file takes reads of 1000, 1000 and 500,
        // then -1 ends the loop. On a missing file or read error the trace is printed and null is
        // returned.
        byte[] buffer = null;
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 104 is the storage-read request. Only the first permission and its grant are checked:
        // granted opens the picker, denied opens the settings prompt.
        if (requestCode == 104) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //选择图片
                    new MediaPickerUtils().pickImage(this);
                } else {
                    //提示权限问题
                    new PermissionHelper2(this).showSettingDialog(this);
                }
            }
        }
        // 103 needs both camera and storage-write granted before capturing; if either is refused,
        // the settings prompt is shown.
        if (requestCode == 103) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA)
                    && permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //执行拍照
                    new MediaPickerUtils().capturePhoto(this);
                } else {
                    //提示权限问题
                    new PermissionHelper2(this).showSettingDialog(this);
                }
            }
        }
    }

    @Override
    public void showOrderDetail(OrderDetailEntity orderDetailEntity) {
        if (orderDetailEntity != null) {
            // A saved amount from before recreation takes priority over the server's pay_money.
            if (!TextUtils.isEmpty(savedShowMoney)) {
                setAmountText(savedShowMoney);
            } else {
                setAmountText(orderDetailEntity.getPay_money());
            }

            // Server images are added with deletion turned off, so they can't be removed from the
            // grid.
            if (!ListUtils.isEmpty(orderDetailEntity.getOrder_images())) {
                for (int i = 0; i < orderDetailEntity.getOrder_images().length; i++) {
                    String imageItem = orderDetailEntity.getOrder_images()[i];
                    UserLogoEntity userLogo = new UserLogoEntity();
                    userLogo.setShowImg(imageItem);
                    userLogo.setHeadImg(imageItem);
                    payOfflineAdapter.setCanDelete(false);
                    payOfflineAdapter.addLogo(userLogo);
                }
            }
            // A value of 1 marks a claim already filed: the button is relabelled, greyed and made
            // unclickable, so onClick can't send a second claim.
            if (orderDetailEntity.getReimbursement() == 1) { //已经提交申请的  设置为不可点击
                rbPayment.setText("已提交报销");
                rbPayment.setBackground(getResources().getDrawable(R.drawable.shape_black_no_corner));
                rbPayment.setClickable(false);
            }
        }
    }

}
