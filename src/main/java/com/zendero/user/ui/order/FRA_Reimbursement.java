/*
 * Shows a reimbursement form for one order and submits it. The order comes from the fragment
 * arguments and prefills the amount field. An order-detail presenter then supplies the amount, the
 * first stored image and whether reimbursement was already submitted. Images go through a
 * pipeline: permission result, picker or camera, crop in onActivityResult, save to a file, upload
 * through imageUploadPresenter, then showData Base64-encodes the file and adds it to the image
 * grid. Tapping the payment button validates the amount, packs image URLs, Base64 data and the
 * amount into submitRequest, and sends it through submitPresenter. A String response in showItem
 * finishes the host activity. The image path and the uploaded image URLs survive recreation
 * through the saved-state bundle.
 */
package com.zendero.user.ui.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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

import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.EditTextUtils;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_OrderReimbursement;
import com.zendero.user.adapter.ADA_PayOffline;
import com.zendero.user.bean.ApplyDataEntity;
import com.zendero.user.bean.ApplyProjectBean;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.OrderDetailEntity;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.UserLogoEntity;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.callback2.TextCallbackL;
import com.zendero.user.presenter.impl.CommonStringRequestPresenter;
import com.zendero.user.presenter.impl.OrderDetailPresenter;
import com.zendero.user.presenter.impl.UserLogoPresenter;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.device.Base64Codec;
import com.zendero.user.ui.dishes.cart.util.PriceCalculator;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.MediaPickerUtils;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.view.GenericDataCallback;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.OrderDetailView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FRA_Reimbursement extends BaseFragment implements OrderDetailView, GenericItemCallback, GenericDataCallback<UserLogoEntity> {
    @Bind(R.id.layout_content)
    View layoutContent;
    @Bind(R.id.recyclerViewInfor)
    RecyclerView recyclerViewInfor;
    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.rb_payment)
    RadioButton rbPayment;
    /**
     * Set only from the "DataBean" argument in initViewsAndEvents.
     */
    private OrderEntity order;
    private ADA_OrderReimbursement reimbursementAdapter;
    private ADA_PayOffline payOfflineAdapter;
    private UserLogoPresenter imageUploadPresenter;
    private CommonStringRequestPresenter submitPresenter;
    /**
     * Declared as a TextCallbackL but holds an OrderDetailPresenter whose view is this fragment.
     */
    private TextCallbackL orderPresenter;

    /**
     * Reused for every upload: id carries the local file path and status the fixed tag
     * "order_image".
     */
    private CommonRequestBean imageRequest = new CommonRequestBean();
    /**
     * Reused across submissions. Status and data are only overwritten when the first image item
     * has type 1.
     */
    private CommonRequestBean submitRequest = new CommonRequestBean();

    private ApplyProjectBean mealTimeBean = new ApplyProjectBean("用餐时间");
    private ApplyProjectBean mealPeopleBean = new ApplyProjectBean("用餐人数");
    private ApplyProjectBean mealPlaceBean = new ApplyProjectBean("用餐地点");
    private ApplyProjectBean mealReasonBean = new ApplyProjectBean("用餐事由");

    /**
     * These ids serve both as item ids in the click switch and as offsets for request codes. For
     * example, costItemId 4 gives request code 20000 + 4 = 20004, which onActivityResult matches.
     */
    private final int projectItemId = 3;
    private final int costItemId = 4;
    private final int costDeptId = 5;
    private final int purposeCodeId = 6;
    /**
     * Backs the info list. The click handler indexes it by adapter position, so it must hold the
     * same rows in the same order as the adapter.
     */
    ArrayList<ApplyProjectBean> projectList = new ArrayList<>();

    //申请单
    private ApplyProjectBean projectBean = new ApplyProjectBean("项目", 1, projectItemId);
    /**
     * Form beans of type 1; onActivityResult sets their right text from the item chosen on a
     * selection screen.
     */
    private ApplyProjectBean costProjectBean = new ApplyProjectBean("费用项目", 1, costItemId);
    private ApplyProjectBean costDeptBean = new ApplyProjectBean("费用承担部门", 1, costDeptId);
    private ApplyProjectBean purposeCodeBean = new ApplyProjectBean("业务用途编码", purposeCodeId);

    /**
     * Local path of the most recently cropped image. showData reads this file to build the Base64
     * string, and it is saved in instance state.
     */
    String imagePath = "";
    private static final String DATA_KEY = "data";

    private final String IMAGE_URL_KEY = "IMAGE_URL";
    private final String HEAD_IMAGE_KEY = "HEAD_IMAGE";
    private final String SHOW_IMAGE_KEY = "SHOW_IMAGE";
    /**
     * Filled from the saved bundle in onCreate and consumed at the end of initViewsAndEvents.
     */
    private String imageUrl;// 图片的路径
    private String headImageUrl;
    private String showImageUrl;

    @Override
    public void showItem(Object response) {
        // Expects the submit response to be a String and treats any call as a successful
        // submission.
        onReimbursementSubmitted((String) response);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fra_reimbursement;
    }

    @Override
    public void onApiError(ApiError error) {
        // All three error callbacks route to the same single-button alert.
        showAlertDialog(error.getErrorMessage());
    }

    @Override
    public void onSubmitError(String message) {
        showAlertDialog(message);
    }

    @Override
    public void onRequestError(String message) {
        showAlertDialog(message);
    }

    private void showAlertDialog(String message) {
        // A null message becomes an empty string, and the button only dismisses the dialog.
        DIA_Alert.show(mContext, StringUtils.nullToEmpty(message), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        // The base fragment's loading overlay covers layoutContent.
        return layoutContent;
    }

    /**
     * Stores the order under "DataBean", the same key initViewsAndEvents reads back.
     */
    public static FRA_Reimbursement newInstance(OrderEntity order) {
        Bundle args = new Bundle();
        args.putSerializable("DataBean", order);
        FRA_Reimbursement fragment = new FRA_Reimbursement();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the three strings written by onSaveInstanceState; they are applied only when
        // all three are non-empty.
        if (savedInstanceState != null) {
            imageUrl = savedInstanceState.getString(IMAGE_URL_KEY);
            headImageUrl = savedInstanceState.getString(HEAD_IMAGE_KEY);
            showImageUrl = savedInstanceState.getString(SHOW_IMAGE_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents() {
        // Created first because the argument branch below already calls it with the order id.
        orderPresenter = new OrderDetailPresenter(mContext, this);
        Bundle arguments = getArguments();
        // Four-column image grid, with the adapter capped at two images.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        payOfflineAdapter = new ADA_PayOffline(getActivity(), this);
        payOfflineAdapter.setMaxCount(2);
        recyclerView.setAdapter(payOfflineAdapter);

        if (arguments != null) {
            order = (OrderEntity) arguments.getSerializable("DataBean");
            // Prefills from the order's pay_money; showOrderDetail may later replace this value.
            setAmountText(order.getPay_money());

            orderPresenter.onTextNotify(order.getId());
        }
        // Requests apply data for the label chosen by getFeeItemName; its listener reacts only to
        // an API error.
        ActivityNavigator.requestApplyData(new ApplyDataListener(), getFeeItemName());
        imageUploadPresenter = new UserLogoPresenter(mContext, this);
        submitPresenter = new CommonStringRequestPresenter(this.mContext, this);

        if (order != null) {
            // Four read-only rows of time, head count, place and meal reason. The time is
            // formatted as "MM月dd日 HH:mm". No order means an empty list.
            projectList.add(new ApplyProjectBean("用餐时间", DateUtil.format(order.getAppointment_time(), "MM月dd日 HH:mm")));
            projectList.add(new ApplyProjectBean("用餐人数", StringUtils.nullToEmpty(order.getAppointment_num()) + getString(R.string.order_number_unit)));
            projectList.add(new ApplyProjectBean("用餐地点", StringUtils.nullToEmpty(order.getShop_name())));
            projectList.add(new ApplyProjectBean("用餐事由", StringUtils.nullToEmpty(order.getFor_meal())));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewInfor.setLayoutManager(linearLayoutManager);
        reimbursementAdapter = new ADA_OrderReimbursement(mContext);
        recyclerViewInfor.setAdapter(reimbursementAdapter);
        // Raw Collection cast because projectList's element type differs from the adapter's
        // declared item type.
        reimbursementAdapter.addAll((Collection) projectList);
        reimbursementAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only rows of type 1 react. They open a selection screen titled with the row's
                // left text under request code 20000 + id; for example, purposeCodeId 6 gives
                // 20006.
                ApplyProjectBean bean = projectList.get(position);
                if (bean.getType() == 1) {//申请单条目
                    switch (bean.getId()) {
                        case projectItemId:
                            ActivityNavigator.openCommonForResult(mContext, projectList.get(position).getLeftText(), 1, 20000 + projectItemId);
                            break;
                        case costItemId:
                            ActivityNavigator.openCommonForResult(mContext, projectList.get(position).getLeftText(), 1, 20000 + costItemId);
                            break;
                        case costDeptId:
                            ActivityNavigator.openCommonForResult(mContext, projectList.get(position).getLeftText(), 1, 20000 + costDeptId);
                            break;
                        case purposeCodeId:
                            ActivityNavigator.openCommonForResult(mContext, projectList.get(position).getLeftText(), 1, 20000 + purposeCodeId);
                            break;
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        EditTextUtils.applyInputFilter(etAmount, null);
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Switches between the empty-field and filled-field money styles.
                // setTextAppearance(int) exists only from API 23, so older devices keep the
                // layout's style.
                if (TextUtils.isEmpty(s)) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        etAmount.setTextAppearance(R.style.style_et_money_a);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        etAmount.setTextAppearance(R.style.style_et_money_b);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // After recreation, rebuilds the uploaded image entry only if path, head URL and show URL
        // all survived. imagePath is restored too, so a later showData reads the same file.
        if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(headImageUrl) && !TextUtils.isEmpty(showImageUrl)) {
            imagePath = imageUrl;
            userLogo = new UserLogoEntity();
            userLogo.setHeadImg(headImageUrl);
            userLogo.setShowImg(showImageUrl);
            payOfflineAdapter.addLogo(userLogo);
        }
    }

    @OnClick({R.id.rb_payment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_payment:
                // An empty amount, or one that parses to zero or less such as "0.00", only toasts
                // the field's hint.
                if (!TextUtils.isEmpty(etAmount.getText().toString())) {
                    if (PriceCalculator.parseDouble(etAmount.getText().toString()) <= 0) {
                        ToastUtil.show(mContext, etAmount.getHint().toString(), false);
                    } else {
                        List<ADA_PayOffline.ImageItem> data = payOfflineAdapter.getDatas();
                        // Images are packed only when the first grid item has type 1. With two
                        // uploaded images, status becomes "url1,url2," and data holds the two
                        // Base64 strings, each followed by a comma.
                        if (ListUtils.isNotEmpty(data) && data.get(0).getType() == 1) {
                            StringBuilder builder = new StringBuilder();
                            StringBuilder stringBuilder = new StringBuilder();
                            if (data != null) {
                                for (ADA_PayOffline.ImageItem entity : data) {
                                    if (entity.getType() == 1) {
                                        builder.append(entity.getHeadUrl())
                                                .append(",");
                                        stringBuilder.append(entity.imgBase)
                                                .append(",");
                                    }
                                }
                            }
                            submitRequest.setStatus(builder.toString());
                            submitRequest.setData(stringBuilder.toString());
                        }
                        // The amount is sent as typed, not as the parsed number.
                        submitRequest.setId(order.getId());
                        submitRequest.setDataString(etAmount.getText().toString());
                        submitPresenter.onList(submitRequest);
                    }
                } else {
                    ToastUtil.show(mContext, etAmount.getHint().toString(), false);
                }
                break;
        }
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Receives the apply-data result; only an API error has an effect, which is hiding the image
     * grid.
     */
    private class ApplyDataListener implements ResultCallback<ApplyDataEntity> {
        @Override
        public void onSuccess(int code, ApplyDataEntity entity) {
        }

        @Override
        public void onSuccessMessage(String message) {
        }

        @Override
        public void onFailure(String message) {
        }

        @Override
        public void onError(ApiError apiError) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == getActivity().RESULT_OK) {
            MediaPickerUtils mediaPickerUtils = new MediaPickerUtils();
            switch (requestCode) {
                // 161 crops the URI held by the image adapter, and 160 crops the URI returned in
                // the intent. Both ask for a 400×400 crop that returns as 162.
                case 161:
                    Uri uriPhoto = payOfflineAdapter.getImageUri();
                    mediaPickerUtils.cropImageInFragment(uriPhoto, this, 400, 400); // target width and height in pixels
                    break;
                case 160:
                    // attach picked image URI as cropping source
                    Uri uriImage = data.getData();
                    mediaPickerUtils.cropImageInFragment(uriImage, this, 400, 400); // target width and height in pixels
                    break;

                case 162:
                    // The cropped bitmap arrives under "data" and is written to a file. Its path
                    // becomes the upload id, and an empty path skips the upload.
                    Bundle extras = data.getExtras();

                    if (extras != null) {
                        Bitmap bitMap = extras.getParcelable(DATA_KEY);

                        if (bitMap != null) {
                            MediaPickerUtils mediaPicker = new MediaPickerUtils();
                            imagePath = mediaPicker.saveBitmapAsLogo(bitMap);
                            if (!TextUtils.isEmpty(imagePath)) {
                                imageRequest.setId(imagePath);
                                imageRequest.setStatus("order_image");
                                imageUploadPresenter.onRequest(imageRequest);
                            }

                        }
                    }
                    break;
                case 20000 + projectItemId://项目
                    // Each selection screen returns a ReflistBean under "DataBean", and its
                    // refname becomes the right text of the matching form bean; a null extra
                    // changes nothing.
                    ApplyDataEntity.ProjectName.ReflistBean typeBean = (ApplyDataEntity.ProjectName.ReflistBean) data.getSerializableExtra("DataBean");
                    if (typeBean != null) {
                        projectBean.setRightText(typeBean.getRefname());
                        payOfflineAdapter.notifyDataSetChanged();
                    }
                    break;
                case 20000 + costItemId://费用项目
                    ApplyDataEntity.ProjectName.ReflistBean typeBean2 = (ApplyDataEntity.ProjectName.ReflistBean) data.getSerializableExtra("DataBean");
                    if (typeBean2 != null) {
                        costProjectBean.setRightText(typeBean2.getRefname());
                        payOfflineAdapter.notifyDataSetChanged();
                    }
                    break;
                case 20000 + costDeptId://费用承担部门
                    ApplyDataEntity.ProjectName.ReflistBean typeBean3 = (ApplyDataEntity.ProjectName.ReflistBean) data.getSerializableExtra("DataBean");
                    if (typeBean3 != null) {
                        costDeptBean.setRightText(typeBean3.getRefname());
                        payOfflineAdapter.notifyDataSetChanged();
                    }
                    break;
                case 20000 + purposeCodeId://业务用途编码
                    ApplyDataEntity.ProjectName.ReflistBean typeBean4 = (ApplyDataEntity.ProjectName.ReflistBean) data.getSerializableExtra("DataBean");
                    if (typeBean4 != null) {
                        purposeCodeBean.setRightText(typeBean4.getRefname());
                        payOfflineAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Last image entity added to the grid; its head and show URLs are saved in instance state.
     */
    UserLogoEntity userLogo;

    /**
     * Upload callback: encodes the file at imagePath to Base64, stores it on the entity as
     * img_base and appends the entity to the grid.
     */
    public void showData(UserLogoEntity entity) {
        byte[] bytes = readFileBytes(imagePath);
        String base = Base64Codec.encode(bytes);
        entity.setImg_base(base);
        userLogo = entity;
        payOfflineAdapter.addLogo(entity);
    }

    /**
     * Confirms with a toast and closes the host activity, so this fragment goes with it.
     */
    public void onReimbursementSubmitted(String data) {
        ToastUtil.show(mContext, "费用报销已经提交", false);
        getActivity().finish();
    }

    private void setAmountText(String amount) {
        // Leaves the field untouched, showing its hint, when the amount is empty or floors to
        // zero, such as "0" or "0.4" if floored to whole units.
        double value = PriceCalculator.parseFloorDouble(amount);
        if (!TextUtils.isEmpty(amount) && value != 0) {
            etAmount.setText(amount);
        }
    }

    /**
     * Reads the whole file into memory in 1000-byte chunks. On a missing file or read error it
     * prints the stack trace and returns null.
     */
    private byte[] readFileBytes(String urlStr) {
        File file;
        byte[] bytes = null;
        FileInputStream fis;
        ByteArrayOutputStream bos;
        try {
            file = new File(urlStr);
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }

            fis.close();
            bos.close();
            bytes = bos.toByteArray();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException iox) {
            iox.printStackTrace();
        }
        return bytes;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Code 104 with READ_EXTERNAL_STORAGE first opens the image picker once granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //相册权限回调
        if (requestCode == 104 && permissions.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Received permission result for READ_EXTERNAL_STORAGE permission.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // READ_EXTERNAL_STORAGE 权限被赋予
                new MediaPickerUtils().pickImage(getActivity());
            } else {
                // A denial, or an empty grant array, shows the permission-denied dialog instead.
                PermissionHelper2 helper = new PermissionHelper2(getActivity());
                helper.showPermissionDeniedDialog(getActivity());
            }
        }
        //相机权限回调
        if (requestCode == 103 && permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) &&
                permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Received permission result for CAMERA permission.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                // CAMERA_CAPTURE_PHOTOS 权限被赋予
                new MediaPickerUtils().capturePhoto(getActivity());
            } else {
                // Camera capture needs both camera and storage granted; a single denial shows the
                // dialog.
                PermissionHelper2 helper = new PermissionHelper2(getActivity());
                helper.showPermissionDeniedDialog(getActivity());
            }
        }
    }

    @Override
    public void showOrderDetail(OrderDetailEntity entity) {
        // Refreshes the amount and shows only the first stored image, marked non-deletable. A
        // reimbursement flag of 1 relabels the button and disables it so it cannot be resubmitted.
        if (entity != null) {
            setAmountText(entity.getPay_money());
            if (!ListUtils.isEmpty(entity.getOrder_images())) {
                String image = entity.getOrder_images()[0];
                UserLogoEntity bean = new UserLogoEntity();
                bean.setShowImg(image);
                bean.setHeadImg(image);
                payOfflineAdapter.setCanDelete(false);
                payOfflineAdapter.addLogo(bean);
            }
            if (entity.getReimbursement() == 1) {
                rbPayment.setText("已提交报销");
                rbPayment.setBackground(getResources().getDrawable(R.drawable.shape_black_no_corner));
                rbPayment.setClickable(false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is always saved, but the URLs only once an image exists. Restoring needs all
        // three, so a path with no uploaded image is not reapplied.
        outState.putString(IMAGE_URL_KEY, imagePath);
        if (userLogo != null) {
            outState.putString(HEAD_IMAGE_KEY, userLogo.getHeadImg());
            outState.putString(SHOW_IMAGE_KEY, userLogo.getShowImg());
        }
    }

    private String getFeeItemName() {
        // Picks the first matching digit in the order 1, 2, 3, 5. For example, "23" contains "2"
        // and yields "费用承担部门"; no match yields an empty string.
        String ybz_three_item = ACT_Login.loadCurrentUser().getYbz_three_item();
        String leftText = "";
        if (ybz_three_item.contains("1")) {
            leftText = "项目";
        } else if (ybz_three_item.contains("2")) {
            leftText = "费用承担部门";
        } else if (ybz_three_item.contains("3")) {
            leftText = "费用项目";
        } else if (ybz_three_item.contains("5")) {
            leftText = "业务用途编码";
        }
        return leftText;
    }
}
