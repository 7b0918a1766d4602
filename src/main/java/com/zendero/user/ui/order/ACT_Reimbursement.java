/*
 * Lets the user claim an order's meal cost by showing the meal details, an editable amount,
 * optional cost-allocation chooser rows and invoice images, then submitting them as one request.
 * At start-up it builds the meal rows from order and starts two presenters with the order id.
 * Their results arrive through showOrderDetail and showReimbursementCheck, which prefill the
 * amount, add server images, append chooser rows or disable the submit button. Chooser picks and
 * cropped photos come back through onActivityResult and are written into reimbursementRequest,
 * which onClick validates and sends. Uploads, chosen values and the typed amount are saved and
 * restored across recreation.
 */
package com.zendero.user.ui.order;

import android.Manifest;
import android.app.Activity;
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

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.EditTextUtils;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_OrderReimbursement;
import com.zendero.user.adapter.ADA_PayOffline;
import com.zendero.user.bean.ApplyDataEntity;
import com.zendero.user.bean.ApplyProjectBean;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.OrderDetailEntity;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.ReimbursementCheckResultBean;
import com.zendero.user.bean.UserLogoEntity;
import com.zendero.user.device.Base64Codec;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.callback2.RequestBeanCallbackB;
import com.zendero.user.callback2.TextCallbackL;
import com.zendero.user.presenter.impl.CommonStringRequestPresenter;
import com.zendero.user.presenter.impl.OrderDetailPresenter;
import com.zendero.user.presenter.impl.ReimbursementCheckPresenter;
import com.zendero.user.presenter.impl.UserLogoPresenter;
import com.zendero.user.view.GenericDataCallback;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.OrderDetailView;
import com.zendero.user.view.ReimbursementCheckView;
import com.zendero.user.ui.dishes.cart.util.PriceCalculator;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.MediaPickerUtils;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.util.UserPrivilege;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单费用报销页面
 */
public class ACT_Reimbursement extends BaseActivity implements OrderDetailView, ReimbursementCheckView, GenericItemCallback, GenericDataCallback<UserLogoEntity> {

    /**
     * Extras key under which the crop result delivers its bitmap in the 162 case of
     * onActivityResult.
     */
    private static final String DATA_KEY = "data";

    /**
     * Returned by getLoadingTargetView as the loading target view for the base class.
     */
    @Bind(R.id.layout_content)
    View layoutContent;

    /**
     * 订单详情
     */
    private OrderEntity order;

    /**
     * 报销申请
     */
    @Bind(R.id.recyclerViewInfor)
    RecyclerView recyclerViewInfor;

    /**
     * 图片列表
     */
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 底部栏
     */
    @Bind(R.id.rb_payment)
    RadioButton rbPayment;

    /**
     * 报销申请 适配器
     */
    private ADA_OrderReimbursement reimbursementAdapter;

    /**
     * 用户上传的图片列表
     */
    private ADA_PayOffline payOfflineAdapter;

    /**
     * Holds the last image entity received by showData or rebuilt on restore; onSaveInstanceState
     * stores its head and show image URLs.
     */
    UserLogoEntity userLogo;

    /**
     * 上传的图片的绝对路径
     */
    String imagePath = "";

    /**
     * 图片的 Uri
     */
    Uri photoUri;

    /**
     * 上传图片请求
     */
    private CommonRequestBean imageRequest = new CommonRequestBean();

    /**
     * 提交请求
     */
    private CommonRequestBean reimbursementRequest = new CommonRequestBean();

    /**
     * Built at field initialisation, before any view exists. initViewsAndEvents starts it with a
     * CommonRequestBean that carries the order id.
     */
    private RequestBeanCallbackB orderDetailPresenter = new ReimbursementCheckPresenter(ACT_Reimbursement.this, ACT_Reimbursement.this);

    /**
     * Receives imageRequest each time a cropped image is ready to upload.
     */
    private UserLogoPresenter imageUploadPresenter;

    /**
     * Sends reimbursementRequest from onClick once every check passes.
     */
    private CommonStringRequestPresenter submitPresenter;

    /**
     * Holds an OrderDetailPresenter, started with the order id through onTextNotify.
     */
    private TextCallbackL checkPresenter;

    /**
     * 用餐时间
     */
    private ApplyProjectBean mealTimeItem = new ApplyProjectBean("用餐时间");

    /**
     * 用餐人数
     */
    private ApplyProjectBean mealNumberItem = new ApplyProjectBean("用餐人数");

    /**
     * 用餐地点
     */
    private ApplyProjectBean mealPlaceItem = new ApplyProjectBean("用餐地点");

    /**
     * 用餐事由
     */
    private ApplyProjectBean mealReasonItem = new ApplyProjectBean("用餐事由");

    /**
     * The four chooser ids are compile-time constants (3, 4, 5 and 6), which lets them serve as
     * case labels in the item click switch. Each id maps to one request code, from 20003 to 20006.
     */
    private final int projectId = 1 + 2;

    private final int projectInComeId = 1 + 3;

    private final int projectDepartmentId = 2 + 3;

    private final int businessUseId = 6;

    /**
     * 报销检查结果
     */
    private ReimbursementCheckResultBean checkResult;

    /**
     * Rows of the info list. The same instance is handed to reimbursementAdapter, so a click
     * position indexes straight into it. The four meal rows come first, followed by any chooser
     * rows that showReimbursementCheck appends.
     */
    ArrayList<ApplyProjectBean> items = new ArrayList<>();

    /**
     * Project chooser row (type 1, id 3). Its right text holds the chosen name, and onClick
     * rejects an empty value when the row is required.
     */
    private ApplyProjectBean projectItem = new ApplyProjectBean("项目", 1, projectId);

    /**
     * 费用项目
     */
    private ApplyProjectBean projectInComeItem = new ApplyProjectBean("费用项目", 1, projectInComeId);

    /**
     * 费用承担部门
     */
    private ApplyProjectBean projectDepartmentItem = new ApplyProjectBean("费用承担部门", 1, projectDepartmentId);

    /**
     * 业务用途编码
     */
    private ApplyProjectBean businessUseItem = new ApplyProjectBean("业务用途编码", 1, businessUseId);

    /**
     * 填写金额
     */
    @Bind(R.id.et_amount)
    EditText etAmount;

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState.
     */
    private static final String IMAGE_URL_KEY = "IMAGE_URL";

    private static final String HEAD_IMAGE_KEY = "HEAD_IMAGE";

    private static final String SHOW_IMAGE_KEY = "SHOW_IMAGE";

    private static final String SHOW_DATA_KEY = "SHOW_DATA";

    private static final String SHOW_MONEY_KEY = "SHOW_MONEY";

    private static final String SHOW_URI_KEY = "SHOW_URI";

    /**
     * Filled from the saved bundle in onRestoreInstanceState.
     */
    private String savedImageUrl;

    private String savedHeadImage;

    private String savedShowImage;

    /**
     * When non-empty, this makes showOrderDetail keep the amount the user typed before recreation
     * instead of the server's pay_money.
     */
    private String savedShowMoney;

    /**
     * These three keys hold parallel lists of uploaded images.
     */
    private static final String IMAGE_URLS_KEY = "IMAGE_URLS";

    private static final String HEAD_IMAGES_KEY = "HEAD_IMAGES";

    private static final String SHOW_IMAGES_KEY = "SHOW_IMAGES";

    /**
     * Parallel lists in which index i of each describes the same upload: local path, head URL and
     * show URL. showData and the restore loop append to all three together, and they are saved
     * whole so every upload survives recreation.
     */
    private ArrayList<String> uploadedPaths = new ArrayList<>();

    private ArrayList<String> uploadedHeadImages = new ArrayList<>();

    private ArrayList<String> uploadedShowImages = new ArrayList<>();

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
        // order is read only when the bundle is non-null and holds it under DataBean. Otherwise it
        // stays null, and initViewsAndEvents skips the meal rows and both start-up requests.
        if (savedInstanceState != null) {
            order = (OrderEntity) savedInstanceState.getSerializable("DataBean");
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

        // Four-column grid for the invoice thumbnails. The adapter is given a maximum count of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);

        recyclerView.setLayoutManager(gridLayoutManager);

        payOfflineAdapter = new ADA_PayOffline(this, null);
        payOfflineAdapter.setMaxCount(2);
        recyclerView.setAdapter(payOfflineAdapter);

        // Must exist before the order block below, which calls it.
        checkPresenter = new OrderDetailPresenter(context, this);

        if (order != null) {
            // Display rows for the meal, with the appointment time formatted as month, day and
            // hour:minute and the head count followed by a unit string.
            items.add(new ApplyProjectBean("用餐时间", DateUtil.format(order.getAppointment_time(), "MM月dd日 HH:mm")));
            items.add(new ApplyProjectBean("用餐人数", StringUtils.toSafeString(order.getAppointment_num()) + getString(R.string.order_number_unit)));
            items.add(new ApplyProjectBean("用餐地点", StringUtils.toSafeString(order.getShop_name())));
            items.add(new ApplyProjectBean("用餐事由", StringUtils.toSafeString(order.getFor_meal())));
        }

        // Prefills the amount from the order, then starts the order-detail and reimbursement-check
        // requests. showOrderDetail may later overwrite this amount.
        if (order != null) {
            fillAmount(order.getPay_money());
            checkPresenter.onTextNotify(order.getId());
            orderDetailPresenter.onRequestBean(new CommonRequestBean(order.getId()));
        }
        imageUploadPresenter = new UserLogoPresenter(context, this);

        submitPresenter = new CommonStringRequestPresenter(context, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewInfor.setLayoutManager(layoutManager);

        reimbursementAdapter = new ADA_OrderReimbursement(context);
        recyclerViewInfor.setAdapter(reimbursementAdapter);
        // Shows the meal rows now. showReimbursementCheck later appends chooser rows to the same
        // list and sets it again.
        reimbursementAdapter.setData(items);
        reimbursementAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ApplyProjectBean applyProjectBean = items.get(position);
                // Only type 1 rows open a chooser, and the row id picks the request code. For
                // example, tapping 费用项目 (id 4) opens the chooser with its label and code 20004,
                // and the pick comes back in the 20004 case of onActivityResult.
                if (applyProjectBean.getType() == 1) {

                    switch (applyProjectBean.getId()) {
                        case projectId:
                            ActivityNavigator.openCommonForResult(context, items.get(position).getLeftText(), 1, 20003);
                            break;
                        case projectInComeId:
                            ActivityNavigator.openCommonForResult(context, items.get(position).getLeftText(), 1, 20004);
                            break;
                        case projectDepartmentId:
                            ActivityNavigator.openCommonForResult(context, items.get(position).getLeftText(), 1, 20005);

                            break;
                        case businessUseId:
                            ActivityNavigator.openCommonForResult(context, items.get(position).getLeftText(), 1, 20006);
                            break;
                    }


                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        EditTextUtils.limitAmountInput(etAmount, null);
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setTextAppearance(int) exists only from API 23, so older devices keep the
                // layout's style. Empty text gets style a and any other text gets style b.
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
    }

    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    @OnClick({R.id.rb_payment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_payment:
                // Checks run in this order: amount present, amount above zero, required choosers,
                // invoice images. Any failure shows a toast and stops before the request is
                // touched.
                if (!TextUtils.isEmpty(etAmount.getText().toString())) {
                    // An amount such as 0 or 0.00 parses to zero or below and shows the field's
                    // hint as the message, as an empty field does.
                    if (PriceCalculator.parseDouble(etAmount.getText().toString()) <= 0) {
                        ToastUtil.show(context, etAmount.getHint().toString(), false);
                    } else {

                        // Chooser checks run only after the check result has arrived with
                        // is_reimbursement 0 and the user is an appointee. Each chooser is
                        // required only when the privilege that added its row is held, checked in
                        // the order project, expense item, department, business use.
                        if (checkResult != null && checkResult.getIs_reimbursement() == 0 && UserPrivilege.isYbzAppointee()) {

                            if (TextUtils.isEmpty(projectItem.getRightText()) && UserPrivilege.hasYbzItemOne()) {
                                ToastUtil.show(context, "请选择项目", false);
                                return;
                            }

                            if (TextUtils.isEmpty(projectInComeItem.getRightText()) && UserPrivilege.hasYbzItemThree()) {
                                ToastUtil.show(context, "请选择费用项目", false);
                                return;
                            }

                            if (TextUtils.isEmpty(projectDepartmentItem.getRightText()) && UserPrivilege.hasYbzItemTwo()) {
                                ToastUtil.show(context, "请选择费用承担部门", false);
                                return;
                            }

                            if (TextUtils.isEmpty(businessUseItem.getRightText()) && UserPrivilege.hasYbzItemFive()) {
                                ToastUtil.show(context, "请选择业务用途编码", false);
                                return;
                            }


                        }

                        List<ADA_PayOffline.ImageItem> images = payOfflineAdapter.getDatas();
                        if (UserPrivilege.hasEnclosure()) {

                        }

                        // Images are sent only when the first adapter item is type 1. In that case
                        // every type 1 item adds its imgBase to status and its head URL to data,
                        // each followed by a comma, so two uploads give a status like b1,b2, with
                        // a trailing comma.
                        if (ListUtils.isNotEmpty(images) && images.get(0).getType() == 1) {
                            StringBuilder stringBuilderStatus = new StringBuilder();
                            StringBuilder stringBuilderData = new StringBuilder();
                            if (images != null) {
                                for (ADA_PayOffline.ImageItem imageItem : images) {
                                    if (imageItem.getType() == 1) {
                                        stringBuilderStatus.append(imageItem.imgBase).append(",");
                                        stringBuilderData.append(imageItem.getHeadUrl()).append(",");
                                    }
                                }
                            }

                            reimbursementRequest.setStatus(stringBuilderStatus.toString());
                            reimbursementRequest.setData(stringBuilderData.toString());
                        } else if (UserPrivilege.hasEnclosure()) {
                            ToastUtil.show(context, "请拍摄/上传发票，作为报销依据", false);
                            return;
                        }

                        // The request carries the order id and the amount text exactly as typed,
                        // along with any references set in onActivityResult.
                        reimbursementRequest.setId(order.getId());

                        reimbursementRequest.setDataString(etAmount.getText().toString());

                        // The outcome comes back through showItem or one of the error callbacks.
                        submitPresenter.onList(reimbursementRequest);

                    }
                } else {

                    ToastUtil.show(context, etAmount.getHint().toString(), false);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here, but super is called afterwards for every
        // result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 160 means an image was picked from storage, and it goes straight to cropping.
                case 160:

                    new MediaPickerUtils().cropImage(data.getData(), this);
                    break;
                // 161 means a camera capture. The adapter's image Uri is preferred, with photoUri
                // restored after recreation as the fallback, and nothing is cropped if both are
                // null.
                case 161:
                    Logger.e("onActivityResult");
                    Uri uri = null;
                    if (payOfflineAdapter != null) {
                        uri = payOfflineAdapter.getImageUri();
                    }
                    if (uri == null) {
                        uri = photoUri;
                    }
                    if (uri != null) {
                        new MediaPickerUtils().cropImage(uri, this);
                    }
                    break;
                // 162 means a crop result. Its bitmap is saved to a file whose path is kept in
                // imagePath and uploaded with status order_image, and showData later reads that
                // same path.
                case 162: {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Bitmap bitmap = (Bitmap) bundle.getParcelable(DATA_KEY);
                        if (bitmap != null) {
                            imagePath = new MediaPickerUtils().saveBitmapAsLogo(bitmap);
                            if (!TextUtils.isEmpty(imagePath)) {
                                imageRequest.setId(imagePath);
                                imageRequest.setStatus("order_image");
                                imageUploadPresenter.onRequest(imageRequest);
                            }
                        }

                    }
                }

                break;


                // 20003 to 20006 are chooser results carrying a ReflistBean under DataBean. A pick
                // with a non-empty pk_ref shows its refname in the matching row; otherwise the row
                // is cleared. In both branches the returned bean, possibly null, replaces the
                // request's field, and the adapter is refreshed.
                case 20003:

                    ApplyDataEntity.ProjectName.ReflistBean projectName = (ApplyDataEntity.ProjectName.ReflistBean) data.getSerializableExtra("DataBean");
                    if (projectName != null && !TextUtils.isEmpty(projectName.getPk_ref())) {
                        projectItem.setRightText(projectName.getRefname());
                        reimbursementAdapter.notifyDataSetChanged();
                        reimbursementRequest.setProject(projectName);
                    } else {
                        projectItem.setRightText("");
                        reimbursementAdapter.notifyDataSetChanged();
                        reimbursementRequest.setProject(projectName);
                    }


                    break;
                // Same handling for the expense item row and the request's ProjectInCome field.
                case 20004:

                    ApplyDataEntity.ProjectName.ReflistBean projectName0 = (ApplyDataEntity.ProjectName.ReflistBean) data.getSerializableExtra("DataBean");

                    if (projectName0 != null && !TextUtils.isEmpty(projectName0.getPk_ref())) {
                        projectInComeItem.setRightText(projectName0.getRefname());
                        reimbursementAdapter.notifyDataSetChanged();
                        reimbursementRequest.setProjectInCome(projectName0);
                    } else {
                        projectInComeItem.setRightText("");
                        reimbursementAdapter.notifyDataSetChanged();
                        reimbursementRequest.setProjectInCome(projectName0);
                    }
                    break;
                // Same handling for the cost-bearing department row and ProjectDepartment field.
                case 20005:

                    ApplyDataEntity.ProjectName.ReflistBean projectName1 = (ApplyDataEntity.ProjectName.ReflistBean) data.getSerializableExtra("DataBean");
                    if (projectName1 != null && !TextUtils.isEmpty(projectName1.getPk_ref())) {
                        projectDepartmentItem.setRightText(projectName1.getRefname());
                        reimbursementAdapter.notifyDataSetChanged();
                        reimbursementRequest.setProjectDepartment(projectName1);
                    } else {
                        projectDepartmentItem.setRightText("");
                        reimbursementAdapter.notifyDataSetChanged();
                        reimbursementRequest.setProjectDepartment(projectName1);
                    }

                    break;

                // Same handling for the business use row and BusinessUse field.
                case 20006:

                    ApplyDataEntity.ProjectName.ReflistBean projectName2 = (ApplyDataEntity.ProjectName.ReflistBean) data.getSerializableExtra("DataBean");
                    if (projectName2 != null && !TextUtils.isEmpty(projectName2.getPk_ref())) {
                        businessUseItem.setRightText(projectName2.getRefname());
                        reimbursementAdapter.notifyDataSetChanged();
                        reimbursementRequest.setBusinessUse(projectName2);
                    } else {
                        businessUseItem.setRightText("");
                        reimbursementAdapter.notifyDataSetChanged();
                        reimbursementRequest.setBusinessUse(projectName2);
                    }

                    break;


                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // imagePath is always written, even when it is empty.
        outState.putString(IMAGE_URL_KEY, imagePath);


        // The amount is saved only when typed, so an empty field lets showOrderDetail fall back to
        // the server value.
        if (!TextUtils.isEmpty(etAmount.getText())) {
            outState.putString(SHOW_MONEY_KEY, etAmount.getText().toString());
        }
        if (userLogo != null) {
            outState.putString(HEAD_IMAGE_KEY, userLogo.getHeadImg());
            outState.putString(SHOW_IMAGE_KEY, userLogo.getShowImg());
        }
        // onRestoreInstanceState rebuilds the thumbnails from these three lists.
        outState.putStringArrayList(IMAGE_URLS_KEY, uploadedPaths);
        outState.putStringArrayList(HEAD_IMAGES_KEY, uploadedHeadImages);
        outState.putStringArrayList(SHOW_IMAGES_KEY, uploadedShowImages);
        // Keeps a pending camera Uri so that a 161 result arriving after recreation can still be
        // cropped through photoUri.
        if (payOfflineAdapter != null && payOfflineAdapter.getImageUri() != null) {
            outState.putParcelable(SHOW_URI_KEY, payOfflineAdapter.getImageUri());
        }
        // Saves the whole request, including the chosen references, so the chooser rows can be
        // relabelled on restore.
        outState.putSerializable(SHOW_DATA_KEY, reimbursementRequest);


    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        Logger.e("onRestoreInstanceState");
        if (savedInstanceState != null) {
            savedImageUrl = savedInstanceState.getString(IMAGE_URL_KEY);
            savedHeadImage = savedInstanceState.getString(HEAD_IMAGE_KEY);
            savedShowImage = savedInstanceState.getString(SHOW_IMAGE_KEY);
            savedShowMoney = savedInstanceState.getString(SHOW_MONEY_KEY);
            photoUri = (Uri) savedInstanceState.getParcelable(SHOW_URI_KEY);
            Serializable serializable = savedInstanceState.getSerializable(SHOW_DATA_KEY);
            if (serializable != null) {
                // The saved request replaces the live one, and each non-null reference relabels
                // its row. This relies on reimbursementAdapter already existing.
                reimbursementRequest = (CommonRequestBean) serializable;

                ApplyDataEntity.ProjectName.ReflistBean projectName = reimbursementRequest.getProject();
                ApplyDataEntity.ProjectName.ReflistBean projectNameI = reimbursementRequest.getProjectInCome();
                ApplyDataEntity.ProjectName.ReflistBean projectNameII = reimbursementRequest.getProjectDepartment();
                ApplyDataEntity.ProjectName.ReflistBean projectNameIII = reimbursementRequest.getBusinessUse();

                if (projectName != null) {
                    projectItem.setRightText(projectName.getRefname());
                    reimbursementAdapter.notifyDataSetChanged();
                }
                if (projectNameI != null) {
                    projectInComeItem.setRightText(projectNameI.getRefname());
                    reimbursementAdapter.notifyDataSetChanged();
                }

                if (projectNameII != null) {
                    projectDepartmentItem.setRightText(projectNameII.getRefname());
                    reimbursementAdapter.notifyDataSetChanged();
                }

                if (projectNameIII != null) {
                    businessUseItem.setRightText(projectNameIII.getRefname());
                    reimbursementAdapter.notifyDataSetChanged();
                }


            }


        }
        // Rebuilds the thumbnails from the saved lists. The loop stops at the shortest list, and
        // an index is kept only when its path, head and show URLs are all non-empty. For example,
        // paths [p1, empty] with matching URLs restore only p1. Kept entries are appended back to
        // the live lists so a later save includes them again.
        ArrayList<String> paths = savedInstanceState != null ? savedInstanceState.getStringArrayList(IMAGE_URLS_KEY) : null;
        ArrayList<String> heads = savedInstanceState != null ? savedInstanceState.getStringArrayList(HEAD_IMAGES_KEY) : null;
        ArrayList<String> shows = savedInstanceState != null ? savedInstanceState.getStringArrayList(SHOW_IMAGES_KEY) : null;
        if (paths != null && heads != null && shows != null) {
            for (int i = 0; i < paths.size() && i < heads.size() && i < shows.size(); i++) {
                if (!TextUtils.isEmpty(paths.get(i)) && !TextUtils.isEmpty(heads.get(i)) && !TextUtils.isEmpty(shows.get(i))) {
                    imagePath = paths.get(i);
                    userLogo = new UserLogoEntity();
                    userLogo.setHeadImg(heads.get(i));
                    userLogo.setShowImg(shows.get(i));
                    payOfflineAdapter.addLogo(userLogo);
                    uploadedPaths.add(paths.get(i));
                    uploadedHeadImages.add(heads.get(i));
                    uploadedShowImages.add(shows.get(i));
                }
            }
        }
    }

    /**
     * Takes an uploaded image's entity. It reads the cropped file at imagePath, Base64-encodes it
     * into img_base, and appends the entry to all three parallel lists in step before the adapter
     * shows it.
     */
    public void showData(UserLogoEntity showData) {
        showData.setImg_base(Base64Codec.encode(readFileBytes(imagePath)));

        userLogo = showData;
        uploadedPaths.add(imagePath);
        uploadedHeadImages.add(showData.getHeadImg());
        uploadedShowImages.add(showData.getShowImg());
        payOfflineAdapter.addLogo(showData);
    }

    /**
     * Reached through showItem. It shows a fixed message, ignoring msg, and closes the screen.
     */
    public void showSubmitSuccess(String msg) {
        ToastUtil.show(context, "费用报销已经提交", false);
        finish();
    }

    /**
     * Fills the field only for a non-empty amount that parses to non-zero. For example, 35.5 is
     * shown, while 0 or an empty string leaves the hint visible.
     */
    private void fillAmount(String amount) {

        double amountDouble = PriceCalculator.parseDouble(amount);
        if (!TextUtils.isEmpty(amount) && amountDouble != 0) {
            etAmount.setText(amount);
        }
    }

    /**
     * Reads the whole file into memory in 1000-byte chunks. It returns null for an empty path or
     * when opening or reading throws, and showData passes that result to the encoder.
     */
    private byte[] readFileBytes(String imagePath) {
        byte[] retVal = null;
        if (!TextUtils.isEmpty(imagePath)) {
            byte[] buffer = null;
            try {
                File file = new File(imagePath);
                FileInputStream fis = new FileInputStream(file);
                ByteArrayOutputStream out = new ByteArrayOutputStream(1000);
                buffer = new byte[1000];
                int len = 0;

                while ((len = fis.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }

                fis.close();

                out.close();
                buffer = out.toByteArray();
                retVal = buffer;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return retVal;

    }

    /**
     * 权限查询回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 104 with READ_EXTERNAL_STORAGE: a grant opens the image picker; otherwise a permission
        // dialog is shown.
        if (requestCode == 104 && permissions.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new MediaPickerUtils().pickImage(this);
            } else {
                new PermissionHelper2(this).showPermissionDialog(this);
            }
        }
        // 103 needs both CAMERA and WRITE_EXTERNAL_STORAGE granted to start the camera; otherwise
        // the same dialog appears.
        if (requestCode == 103 && permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) && permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                new MediaPickerUtils().capturePhoto(ACT_Reimbursement.this);
            } else {
                new PermissionHelper2(this).showPermissionDialog(this);
            }
        }
    }


    @Override
    public void showOrderDetail(OrderDetailEntity orderDetail) {
        if (orderDetail != null) {
            // An amount saved before recreation wins over the server's pay_money.
            if (!TextUtils.isEmpty(savedShowMoney)) {
                fillAmount(savedShowMoney);
            } else {
                fillAmount(orderDetail.getPay_money());
            }

            //展示老图片
            if (!ListUtils.isEmpty(orderDetail.getOrder_images())) {
                // Server images are added as non-deletable entries, using the same URL for head
                // and show image.
                for (int i = 0; i < orderDetail.getOrder_images().length; i++) {
                    String image = orderDetail.getOrder_images()[i];
                    UserLogoEntity userLogoEntity = new UserLogoEntity();
                    userLogoEntity.setShowImg(image);
                    userLogoEntity.setHeadImg(image);
                    payOfflineAdapter.setCanDelete(false);
                    payOfflineAdapter.addLogo(userLogoEntity);
                }
            }
            // 1 已提交报销
            switch (orderDetail.getReimbursement()) {
                // Reimbursement 1 means the order was already submitted, so the button is
                // relabelled, restyled and made unclickable. Any other value leaves the button as
                // it is.
                case 1:
                    rbPayment.setText("已提交报销");
                    rbPayment.setBackground(getResources().getDrawable(R.drawable.shape_black_no_corner));
                    rbPayment.setClickable(false);
                    break;
            }
        }
    }


    @Override
    public void showReimbursementCheck(ReimbursementCheckResultBean data) {

        //报销检查结果
        checkResult = data;

        // 0 appends the chooser rows the user's privileges allow, in the order project,
        // department, expense item, business use, then resets the adapter data. 1 shows the server
        // message on the button and disables it. onClick also reads checkResult to decide whether
        // the choosers are required.
        switch (checkResult.getIs_reimbursement()) {
            case 0:
                if (UserPrivilege.hasYbzItemOne()) {
                    items.add(projectItem);
                }
                if (UserPrivilege.hasYbzItemTwo()) {
                    items.add(projectDepartmentItem);
                }
                if (UserPrivilege.hasYbzItemThree()) {
                    items.add(projectInComeItem);
                }
                if (UserPrivilege.hasYbzItemFive()) {
                    items.add(businessUseItem);
                }

                reimbursementAdapter.setData(items);
                break;
            case 1:
                rbPayment.setText(StringUtils.toSafeString(checkResult.getMessage()));
                rbPayment.setBackground(getResources().getDrawable(R.drawable.shape_black_no_corner));
                rbPayment.setClickable(false);

                break;
        }
    }

    @Override
    public void showItem(Object item) {
        // On submit success, the item is cast to String and passed on.
        showSubmitSuccess((String) item);
    }

    @Override
    public void showApiError(ApiError apiError) {
        showAlert(apiError.getMessage());
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        showAlert(errorMsg);
    }

    @Override
    public void showFailure(String errorMsg) {
        showAlert(errorMsg);
    }



    /**
     * All three error callbacks land here. The message goes through toSafeString and is shown in
     * an alert whose only button dismisses it.
     */
    private void showAlert(String msg) {

        DIA_Alert.show(context, StringUtils.toSafeString(msg), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

    }

}
