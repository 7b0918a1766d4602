/*
 * Launches the app's screens: most static methods build an Intent for one activity, put their
 * arguments under string keys the target reads back, and start it. Some routes first call a
 * backend requester and navigate only from its success callback, as in reordering, paying,
 * invoices and PLUS status. openNotification maps a push or message category to one of the open
 * methods, and payOrder chains an order detail load, a table number dialog and a pay status
 * request. Methods that add FLAG_ACTIVITY_NEW_TASK accept any context; those that cast to Activity
 * to start for a result need an Activity.
 */
package com.zendero.user.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.AppDataBean;
import com.zendero.user.bean.ApplyDataEntity;
import com.zendero.user.bean.ApplyDetailEntity;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.bean.BudgetCategoryEntity;
import com.zendero.user.bean.BusinessEntity;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.CouponEntity;
import com.zendero.user.bean.DepartmentCardEntity;
import com.zendero.user.bean.DepartmentInfoEntity;
import com.zendero.user.bean.MessageEntity;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.bean.OrderComeAgainEntity;
import com.zendero.user.bean.OrderDetailEntity;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.OrderPayEntity;
import com.zendero.user.bean.PlusStateEntity;
import com.zendero.user.bean.ScheduledResultEntity;
import com.zendero.user.request.ApplyDataRequester;
import com.zendero.user.request.BusinessFetcher;
import com.zendero.user.request.OrderComeAgainRequest;
import com.zendero.user.request.OrderDetailLoader;
import com.zendero.user.request.OrderDetailRequest;
import com.zendero.user.request.OrderPayStatusLoader;
import com.zendero.user.request.PlusStateRequest;
import com.zendero.user.request.StatusListRequester;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_OrderNoPay;
import com.zendero.user.dialog.DIA_WithEditText;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.device.ActionDialogs;
import com.zendero.user.navigate.ACT_Navigation;
import com.zendero.user.newui.dishes.cart.CartEntity;
import com.zendero.user.newui.order.ACT_OrderConfirm;
import com.zendero.user.ui.Invitation.ACT_PictureInvitation;
import com.zendero.user.ui.appliaction.ACT_Application;
import com.zendero.user.ui.billing.ACT_Bill;
import com.zendero.user.ui.billing.ACT_BillAddOrEdit;
import com.zendero.user.ui.billing.ACT_BillManage;
import com.zendero.user.ui.billing.ACT_ChoseBill;
import com.zendero.user.ui.city.ACT_ChooseCity;
import com.zendero.user.ui.coupon.ACT_ChooseCoupon;
import com.zendero.user.ui.coupon.ACT_CouponList;
import com.zendero.user.ui.department.ACT_CardManagement;
import com.zendero.user.ui.department.ACT_DealDetail;
import com.zendero.user.ui.department.ACT_MemberManagement;
import com.zendero.user.ui.dishes.ACT_OrderDishes;
import com.zendero.user.ui.evaluate.ACT_CreateEvaluate;
import com.zendero.user.ui.evaluate.ACT_MyEvaluation;
import com.zendero.user.ui.home.ACT_Home;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.ui.message.ACT_MessageList;
import com.zendero.user.ui.mine.ACT_AccountInfo;
import com.zendero.user.ui.mine.ACT_Common;
import com.zendero.user.ui.mine.ACT_CommonWebView;
import com.zendero.user.ui.mine.ACT_PointHistory;
import com.zendero.user.ui.mine.ACT_UpdateOrganizationName;
import com.zendero.user.ui.order.ACT_OrderDetail;
import com.zendero.user.ui.organization.ACT_ManagerOrganization;
import com.zendero.user.ui.payment.ACT_PayConfirmNew;
import com.zendero.user.ui.payment.ACT_PaySuccess;
import com.zendero.user.ui.payment.ACT_ReCharge;
import com.zendero.user.ui.reimbursement.ACT_Reimbursement;
import com.zendero.user.ui.requisition.ACT_RequisitionDetail;
import com.zendero.user.ui.restaurant.ACT_MapFindRestaurant;
import com.zendero.user.ui.restaurant.ACT_Restaurant;
import com.zendero.user.ui.restaurant.ACT_RestaurantList;
import com.zendero.user.ui.restaurant.ACT_SimilarRestaurant;
import com.zendero.user.ui.scheduled.ACT_Booked;
import com.zendero.user.ui.scheduled.ACT_Business;
import com.zendero.user.ui.scheduled.ACT_ChoseType;
import com.zendero.user.ui.scheduled.ACT_ScheduledNew;
import com.zendero.user.ui.scheduled.ACT_ScheduledResult;
import com.zendero.user.ui.scheduled.ACT_ShowImage;
import com.zendero.user.ui.search.ACT_RestaurantSearch;
import com.zendero.user.ui.wallet.ACT_BudgetBalance;
import com.zendero.user.ui.wallet.ACT_EnterpriseBalance;
import com.zendero.user.ui.wallet.ACT_PersonalWallet;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * @Description: 页面跳转
 */
public class ActivityNavigator {

    /**
     * Request code openBooked passes to startActivityForResult; the caller's onActivityResult
     * matches on it. The other codes in this class are literals: 10104 for coupon choice, 20001
     * for both bill choosers and 20002 for restaurant search.
     */
    public static final int REQUEST_CODE_BOOKED = 10105;


    /**
     * An empty or null id launches nothing. FLAG_ACTIVITY_NEW_TASK lets this run from a
     * non-Activity context, as openNotification does with whatever context it receives. The detail
     * page gets only the id, under DataBean.
     */
    public static void openOrderDetail(Context context, String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            Intent intent = new Intent();
            intent.setClass(context,
                    ACT_OrderDetail.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("DataBean", orderId);

            context.startActivity(intent);

        }
    }

    /**
     * Unlike the String overload, the id is not checked, so an entity without an order id still
     * launches the page. The whole entity also goes under DataTitle, letting the detail page read
     * notification fields beside the id; openNotification picks this overload only when isOpen is
     * true for categories 18, 19 and 21.
     */
    public static void openOrderDetail(Context context,
                                       NotifyEntity notifyEntity) {
        if (notifyEntity != null) {
            Intent intent = new Intent();
            intent.setClass(context,
                    ACT_OrderDetail.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("DataBean", notifyEntity.getOrderId());
            intent.putExtra("DataTitle", notifyEntity);

            context.startActivity(intent);

        }
    }

    /**
     * Paired with the entity overload below: this one puts the id under DataBean, the other puts
     * the entity under DataTitle, so the success page has to look for either key.
     */
    public static void openPaySuccess(Context context, String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            Intent intent = new Intent(context, ACT_PaySuccess.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("DataBean", orderId);
            context.startActivity(intent);
        }
    }


    /**
     * A null entity launches nothing; no separate id extra is sent.
     */
    public static void openPaySuccess(Context context, OrderDetailEntity entity) {
        if (entity != null) {
            Intent intent = new Intent(context, ACT_PaySuccess.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("DataTitle", entity);
            context.startActivity(intent);
        }
    }

    /**
     * Reuses the push routing for an in-app message by converting it first. isOpen is false, so
     * the default branch opens nothing and categories 18, 19 and 21 pass only the id. A null
     * message converts to null, and openNotification then does nothing.
     */
    public static void openMessage(Context context, MessageEntity messageEntity) {
        NotifyEntity notifyEntity = toNotifyEntity(messageEntity);

        openNotification(context, notifyEntity, false);
    }

    //推送
    public static void openNotification(Context context, NotifyEntity notifyEntity, boolean isOpen) {
        // The entity's orderId doubles as the payload for non-order routes. Example: category 15
        // with orderId X opens the restaurant whose id is X, and category 17 treats orderId as a
        // URL shown in a web page with no title. Categories not listed, such as 5 or 22, reach the
        // default branch and open the home screen only when isOpen is true.
        if (notifyEntity != null) {
            switch (notifyEntity.getCategory()) {

                // Order-related categories go to the order detail by id; an empty id launches
                // nothing.
                case 0:
                case 1:
                case 2:
                case 3:
                case 7:

                    openOrderDetail(context, notifyEntity.getOrderId());
                    break;

                // Categories 4, 6 and, further down, 11 all open the personal wallet.
                case 4:
                case 6:
                    openPersonalWallet(context);

                    break;

                case 8:
                    openEnterpriseBalance(context);
                    break;

                case 9:
                    openEmpty(context);
                    break;

                // The coupon list is reached from both category 10 and category 16.
                case 10:
                    openCouponList(context);
                    break;

                case 11:

                    openPersonalWallet(context);
                    break;


                case 12:
                    openIntNoop(context, 0);
                    break;

                case 13:
                    openIntNoop(context, 1);
                    break;


                case 14:
                    openHome(context);
                    break;


                case 15:

                    openRestaurant(context, notifyEntity.getOrderId());
                    break;

                case 16:
                    openCouponList(context);
                    break;

                case 17:
                    openWebView(context, null, notifyEntity.getOrderId());
                    break;


                case 18:
                case 19:
                case 21:
                    if (isOpen) {
                        openOrderDetail(context, notifyEntity);
                    } else {
                        openOrderDetail(context, notifyEntity.getOrderId());
                    }

                    break;

                case 20:
                    openReimbursement(context);
                    break;

                case 23:
                    openMessageList(context);
                    break;

                default:

                    if (isOpen) {
                        openHome(context);
                    }

                    break;


            }
        }
    }

    public static void openEmpty(Context context) {
    }


    public static void openEnterpriseBalance(Context context) {
        Intent intent = new Intent(context, ACT_EnterpriseBalance.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Gated on the static MyApplication.isLogin flag. openLogin passes no extras, so the login
     * page is not told which page was wanted.
     */
    public static void openMessageList(Context context) {
        if (MyApplication.isLogin) {

            Intent intent = new Intent(context, ACT_MessageList.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else {
            openLogin(context);

        }
    }

    public static void openIntNoop(Context context, int selPos) {
    }


    /**
     * Fetches the shop by id with the static AppConstants.ACCESS_TOKEN. Navigation happens only in
     * onSuccess; the message, failure and error callbacks have empty bodies, so a failed fetch
     * leaves the user where they are.
     */
    public static void openBusinessById(final Context context, final String businessId) {
        BusinessFetcher businessFetcher = new BusinessFetcher(new ResultCallback<BusinessEntity>() {
            @Override
            public void onSuccess(int methodTag, BusinessEntity data) {
                openBusinessNoop(context, businessId, data, false);
            }

            @Override
            public void onSuccessMessage(String message) {

            }

            @Override
            public void onFailure(String errMsg) {

            }

            @Override
            public void onError(ApiError error) {

            }
        });

        businessFetcher.loadShop(businessId, AppConstants.ACCESS_TOKEN);

    }

    public static void openBusinessNoop(Context context, String businessId, BusinessEntity businessEntity, boolean... orderAgains) {
    }

    /**
     * Optional flags are positional: index 0 goes under DataBooleanBean and index 1 under
     * from.restaurant.found, and values beyond two are ignored. Example: openChoseType(ctx, id,
     * entity, true) sets only DataBooleanBean. No FLAG_ACTIVITY_NEW_TASK is added, so callers
     * should pass an Activity context.
     */
    public static void openChoseType(Context context, String businessId, BusinessEntity businessEntity, boolean... orderAgains) {


        Intent intent = new Intent();
        intent.setClass(context, ACT_ChoseType.class);
        intent.putExtra("DataBean", businessId);
        intent.putExtra("DataTitle", businessEntity);

        // A caller can pass a null array explicitly instead of leaving the varargs out, which this
        // check covers.
        if (orderAgains != null) {
            if (orderAgains.length > 0) {
                intent.putExtra("DataBooleanBean", orderAgains[0]);

            }
            if (orderAgains.length > 1) {
                intent.putExtra("from.restaurant.found", orderAgains[1]);

            }
        }
        context.startActivity(intent);

    }


    /**
     * Same positional flags as openChoseType, plus the integer type under DataInt. openOrderAgain
     * passes the old order's type and a single true.
     */
    public static void openScheduledNew(Context context, String businessId, BusinessEntity businessEntity, int type, boolean... orderAgains) {


        Intent intent = new Intent();
        intent.setClass(context, ACT_ScheduledNew.class);
        intent.putExtra("DataBean", businessId);
        intent.putExtra("DataInt", type);
        intent.putExtra("DataTitle", businessEntity);

        if (orderAgains != null) {
            if (orderAgains.length > 0) {
                intent.putExtra("DataBooleanBean", orderAgains[0]);

            }
            if (orderAgains.length > 1) {
                intent.putExtra("from.restaurant.found", orderAgains[1]);

            }
        }
        context.startActivity(intent);

    }

    /**
     * Reorder flow. The old order's fields are captured before the request so the callback can
     * copy them onto the server's reply. A null order does nothing.
     */
    public static void openOrderAgain(final Context context, final OrderEntity orderEntity) {
        if (orderEntity != null) {
            final String businessId = orderEntity.getShop_id();
            final Long appointmentTime = orderEntity.getAppointment_time();
            final String appointmentNum = orderEntity.getAppointment_num();
            final String forMeal = orderEntity.getFor_meal();
            final String appointmentRemark = orderEntity.getAppointment_remark();

            OrderComeAgainRequest request = new OrderComeAgainRequest(new ResultCallback<OrderComeAgainEntity>() {
                @Override
                public void onSuccess(int methodTag, OrderComeAgainEntity data) {
                    // The server reply is merged with the old order's booking details (appointment
                    // number, meal reason and remark), so the scheduling page receives them inside
                    // the come-again entity.
                    data.setAppointment_num(appointmentNum);
                    data.setReason(forMeal);
                    data.setRemark(appointmentRemark);
                    // A minimal BusinessEntity is built rather than fetched: only id, warning,
                    // name, mini status and mini number are set, and the come-again data rides
                    // along on it.
                    BusinessEntity businessEntity = new BusinessEntity();
                    businessEntity.setId(businessId);
                    businessEntity.setWarning(data.getWarning());
                    businessEntity.setName(orderEntity.getShop_name());
                    businessEntity.setMini_status(data.getMini_status());
                    businessEntity.setMini_number(data.getMini_number());


                    businessEntity.setOrderComeAgainEntity(data);

                    // The single true lands under DataBooleanBean, flagging this launch as an
                    // order-again one for the scheduling page.
                    openScheduledNew(context, businessId, businessEntity, orderEntity.getOrder_type(), true);


                }

                @Override
                public void onSuccessMessage(String message) {

                }

                @Override
                public void onFailure(String errMsg) {

                }

                @Override
                public void onError(ApiError error) {
                    // Only the error path informs the user, through an alert with an acknowledge
                    // button; the failure and message callbacks stay silent.
                    if (error != null) {
                        DIA_Alert.show(context, StringUtils.format(error.getMessage())
                                , context.getString(R.string.i_know), null);
                    }


                }
            });

            // The request is keyed by the old order's id, not by the shop id.
            request.onList(orderEntity.getId());

        }

    }


    /**
     * Only the first flag is used, under DataBooleanBean; an empty businessId launches nothing.
     */
    public static void openRestaurant(Context context, String businessId, boolean... orderAgains) {
        if (!TextUtils.isEmpty(businessId)) {
            Intent intent = new Intent();
            intent.setClass(context, ACT_Restaurant.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("DataBean", businessId);
            if (orderAgains != null && orderAgains.length > 0) {
                intent.putExtra("DataBooleanBean", orderAgains[0]);

            }

            context.startActivity(intent);

        }
    }

    //过渡动画
    public static void openRestaurantWithTransition(Context context, ImageView view, String businessId) {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException.
        // The image view becomes a shared element under the transition name from
        // R.string.transition_movie_img; the restaurant page's matching view needs the same name
        // for the animation to connect.
        if (!TextUtils.isEmpty(businessId)) {
            Intent intent = new Intent();
            intent.setClass(context, ACT_Restaurant.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("DataBean", businessId);
            ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, context.getResources().getString(R.string.transition_movie_img)).toBundle());
        }

    }

    /**
     * Unlike openOrderDetail, there is no id check and no FLAG_ACTIVITY_NEW_TASK; a null id is
     * passed through as it is.
     */
    public static void openRequisitionDetail(Context context, String orderId) {

        Intent intent = new Intent();
        intent.setClass(context, ACT_RequisitionDetail.class);
        intent.putExtra("DataBean", orderId);

        context.startActivity(intent);

    }

    /**
     * backFinish defaults to false here.
     */
    public static void openWebView(Context context, String title, String url) {
        openWebView(context, title, url, false);

    }

    /**
     * An empty or null url launches nothing, which also covers openNotification category 17 and
     * requestInvoice when the server returns no URL. title may be null. back.finish is passed
     * through for the web page to act on.
     */
    public static void openWebView(Context context, String title, String url, boolean backFinish) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setClass(context, ACT_CommonWebView.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", title);
            intent.putExtra("url", url);

            intent.putExtra("back.finish", backFinish);
            context.startActivity(intent);

        }
    }

    /**
     * The billing notes page of the bill management screen, shipped as an asset.
     */
    public static void openBillingIllustration(Context context) {
        // The asset URL is non-empty, so the empty-url check in openWebView always lets this
        // launch.
        openWebView(context, context.getString(R.string.mine_billing_illustration), "file:///android_asset/billingIllustration.html");
    }

    /**
     * Unlike openWebView, url is not checked for empty and no new-task flag is set; order_id is
     * sent alongside title and url.
     */
    public static void openWebViewWithOrder(Context context, String title, String url, String order_id) {
        Intent intent = new Intent();
        intent.setClass(context, ACT_CommonWebView.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    /**
     * The order id travels under order_id, the same key openWebViewWithOrder uses.
     */
    public static void openPictureInvitation(Context context, String orderId) {
        Intent intent = new Intent(context, ACT_PictureInvitation.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }


    public static void openPersonalWallet(Context context) {

        Intent intent = new Intent(context, ACT_PersonalWallet.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * newType goes under recharge_type; the overload below also sends an amount, as a string,
     * under recharge.money.
     */
    public static void openReCharge(Context context, int newType) {

        Intent intent = new Intent(context, ACT_ReCharge.class);
        intent.putExtra("recharge_type", newType);
        context.startActivity(intent);
    }

    public static void openReCharge(Context context, int newType, String money) {

        Intent intent = new Intent(context, ACT_ReCharge.class);
        intent.putExtra("recharge_type", newType);
        intent.putExtra("recharge.money", money);

        context.startActivity(intent);
    }


    /**
     * Instance method, so getVersionCode creates a throwaway ActivityNavigator to reach it.
     * Returns null when the package manager cannot find this app's own package, after printing the
     * stack trace.
     */
    public PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);

            String versionName = pi.versionName;
            int versionCode = pi.versionCode;
            String packageName = pi.packageName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pi;
    }

    /**
     * Falls back to 0 whenever getPackageInfo returns null.
     */
    public static int getVersionCode(Context context) {
        ActivityNavigator activityNavigator = new ActivityNavigator();

        PackageInfo pi = activityNavigator.getPackageInfo(context);

        if (pi != null) {
            return pi.versionCode;
        } else {
            return 0;
        }


    }


    /**
     * Field-by-field copy in which message_content becomes content and order_information_id
     * becomes orderId, the value openNotification then routes on. A null message yields null.
     */
    public static NotifyEntity toNotifyEntity(MessageEntity messageEntity) {
        NotifyEntity notifyEntity = null;
        if (messageEntity != null) {
            notifyEntity = new NotifyEntity();
            notifyEntity.setCategory(messageEntity.getCategory());
            notifyEntity.setContent(messageEntity.getMessage_content());
            notifyEntity.setMessageId(messageEntity.getId());
            notifyEntity.setOrderId(messageEntity.getOrder_information_id());
            notifyEntity.setTitle(messageEntity.getTitle());

        }

        return notifyEntity;
    }

    /**
     * departmentCardEntity must not be null, since its getters are called at once. The
     * DepartmentInfoEntity under dept.info holds card id, formatted meal balance and card number;
     * this page also gets card id, pay name, card number, card type and admin flag as separate
     * extras.
     */
    public static void openDealDetail(Context context, DepartmentCardEntity departmentCardEntity) {
        DepartmentInfoEntity deptInfo = new DepartmentInfoEntity();
        deptInfo.setDept_card_id(departmentCardEntity.getId());
        deptInfo.setDept_meal_balance(StringUtils.format(departmentCardEntity.getMeal_balance()));
        deptInfo.setCard_num(departmentCardEntity.getCard_num());

        Bundle bundle = new Bundle();
        bundle.putSerializable("dept.info", deptInfo);
        bundle.putString("cardId", departmentCardEntity.getId());
        bundle.putString("cardName", departmentCardEntity.getPay_name());
        bundle.putString("cardNum", departmentCardEntity.getCard_num());
        bundle.putInt("cardType", departmentCardEntity.getCard_type());
        bundle.putInt("isAdmin", departmentCardEntity.getIs_admin());

        Intent intent = new Intent(context, ACT_DealDetail.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same dept.info object as openDealDetail, with only cardType added beside it.
     */
    public static void openMemberManagement(Context context, DepartmentCardEntity departmentCardEntity) {
        DepartmentInfoEntity deptInfo = new DepartmentInfoEntity();
        deptInfo.setDept_card_id(departmentCardEntity.getId());
        deptInfo.setDept_meal_balance(StringUtils.format(departmentCardEntity.getMeal_balance()));
        deptInfo.setCard_num(departmentCardEntity.getCard_num());

        Bundle bundle = new Bundle();
        bundle.putSerializable("dept.info", deptInfo);
        bundle.putInt("cardType", departmentCardEntity.getCard_type());

        Intent intent = new Intent(context, ACT_MemberManagement.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Adds isAdmin and an indate string made of a fixed prefix label followed by the start and end
     * dates joined by " - "; for start S and end E the value is the label then "S - E".
     */
    public static void openCardManagement(Context context, DepartmentCardEntity departmentCardEntity) {
        DepartmentInfoEntity deptInfo = new DepartmentInfoEntity();
        deptInfo.setDept_card_id(departmentCardEntity.getId());
        deptInfo.setDept_meal_balance(StringUtils.format(departmentCardEntity.getMeal_balance()));
        deptInfo.setCard_num(departmentCardEntity.getCard_num());

        Bundle bundle = new Bundle();
        bundle.putSerializable("dept.info", deptInfo);
        bundle.putInt("cardType", departmentCardEntity.getCard_type());
        bundle.putInt("isAdmin", departmentCardEntity.getIs_admin());
        bundle.putString("indate", "有效期：" + departmentCardEntity.getStart_date()
                + " - " + departmentCardEntity.getEnd_date());

        Intent intent = new Intent(context, ACT_CardManagement.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openManagerOrganization(Context context) {

        Intent intent = new Intent(context, ACT_ManagerOrganization.class);
        context.startActivity(intent);
    }

    /**
     * isFromRegister goes under is_from_register_key.
     */
    public static void openUpdateOrganizationName(Context context, boolean isFromRegister) {

        Intent intent = new Intent(context, ACT_UpdateOrganizationName.class);
        intent.putExtra("is_from_register_key", isFromRegister);
        context.startActivity(intent);
    }

    /**
     * Reuses the activity's own launch intent as result data, so the caller's onActivityResult
     * sees every original extra plus result. setResult has to run before finish for the result to
     * be delivered.
     */
    public static void setResultAndFinish(Activity activity, String result) {
        Intent intent = activity.getIntent();
        intent.putExtra("result", result);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }


    /**
     * The whole BusinessEntity goes under from.restaurant.found, a key that openChoseType and
     * openScheduledNew fill with a boolean.
     */
    public static void openNavigation(Context context, BusinessEntity businessEntity) {
        Intent intent = new Intent();
        intent.setClass(context, ACT_Navigation.class);
        intent.putExtra("from.restaurant.found", businessEntity);
        context.startActivity(intent);

    }

    /**
     * The intent is built first, but only a non-null id launches; an empty string still launches
     * with an empty DataBean.
     */
    public static void openSimilarRestaurant(Context context, String restaurantId) {
        Intent intent = new Intent();
        intent.setClass(context, ACT_SimilarRestaurant.class);
        if (restaurantId != null) {
            intent.putExtra("DataBean", restaurantId);
            context.startActivity(intent);
        }
    }

    /**
     * A null or empty list shows a no-image toast instead of launching. position is sent only when
     * it is a valid index: with 3 images, 0 to 2 are sent, while -1 or 3 leave DataInt unset.
     */
    public static void openShowImage(Context context, ArrayList<String> images, int position) {

        if ((images != null) && (images.size() > 0)) {
            Intent intent = new Intent();
            intent.setClass(context, ACT_ShowImage.class);
            intent.putExtra("DataList", images);
            if ((position > -1) && (position <= images.size() - 1)) {
                intent.putExtra("DataInt", position);


            }

            context.startActivity(intent);

        } else {
            ToastUtil.show(context, context.getResources().getString(R.string.no_iamge), false);

        }

    }

    /**
     * Starts for result with REQUEST_CODE_BOOKED after casting the context to Activity. Null or
     * empty images launch nothing and, unlike openShowImage, show no toast.
     */
    public static void openBooked(Context context, ArrayList<String> images, BusinessEntity businessEntity) {

        if ((images != null) && (images.size() > 0)) {
            Intent intent = new Intent(context, ACT_Booked.class);
            intent.putExtra("DataList", images);
            intent.putExtra("DataBean", businessEntity);
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_BOOKED);

        }

    }


    /** The live login (newui.login.ACT_Login): it keeps the user and goes on home, which its old twin does not. */
    public static void openLogin(Context context) {

        Intent intent = new Intent();
        intent.setClass(context, ACT_Login.class);
        context.startActivity(intent);
    }


    /**
     * flag travels under ACT_Login.KEY_FROM_GUIDE; openLogin sends no extras at all.
     */
    public static void openLoginFromGuide(Context context, boolean flag) {

        Intent intent = new Intent();
        intent.setClass(context, ACT_Login.class);
        intent.putExtra(ACT_Login.KEY_FROM_GUIDE, flag);
        context.startActivity(intent);
    }


    public static void openApplication(Context context, OrderEntity orderEntity) {
        Intent intent = new Intent(context, ACT_Application.class);
        intent.putExtra("DataBean", orderEntity);
        context.startActivity(intent);
    }

    public static void openBudgetBalance(Context context) {
        Intent intent = new Intent(context, ACT_BudgetBalance.class);
        context.startActivity(intent);
    }

    public static void openCouponList(Context context) {
        Intent intent = new Intent(context, ACT_CouponList.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public static void openPointHistory(Context context) {
        Intent intent = new Intent(context, ACT_PointHistory.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Starts for result with request code 10104, so the context must be an Activity. The key is
     * spelled is_from_scheldual_new_key, and the receiver must read that exact spelling.
     */
    public static void openChooseCoupon(Context context, CouponEntity couponEntity, boolean isFromScheduleNew) {
        Intent intent = new Intent(context, ACT_ChooseCoupon.class);
        intent.putExtra("DataBean", couponEntity);
        intent.putExtra("is_from_scheldual_new_key", isFromScheduleNew);
        ((Activity) context).startActivityForResult(intent, 10104);
    }

    /**
     * Clears the booking flow off the stack before showing the result; from decides whether the
     * result page opens at all.
     */
    public static void openScheduledResult(Context context, ScheduledResultEntity scheduledResultEntity
            , boolean isFromTake, String from) {

        // When isFromTake is true, five screens of the booking chain (business, restaurant, dish
        // ordering, type choice and new schedule) are removed from ActivityStack by class name;
        // otherwise the imported ui.home ACT_Home is finished.
        if (isFromTake) {
            ActivityStack.getInstance().removeActivity(ACT_Business.class.getName());
            ActivityStack.getInstance().removeActivity(ACT_Restaurant.class.getName());
            ActivityStack.getInstance().removeActivity(ACT_OrderDishes.class.getName());
            ActivityStack.getInstance().removeActivity(ACT_ChoseType.class.getName());
            ActivityStack.getInstance().removeActivity(ACT_ScheduledNew.class.getName());
        } else {
            ActivityStack.getInstance().finishActivity(ACT_Home.class.getName());
        }

        // Both conditions must hold, so a null, empty or "6" value skips the result page. Example:
        // from "6" only changes the activity stack and opens nothing.
        if (!TextUtils.isEmpty(from) && !from.equals("6")) {
            Intent intent = new Intent(context, ACT_ScheduledResult.class);
            intent.putExtra("DataBean", scheduledResultEntity);
            context.startActivity(intent);
        }


    }


    public static void openBusinessFlagNoop(Context context, String businessId, BusinessEntity businessEntity, boolean isOrder) {
    }


    /**
     * Reads the public order_status field directly. Statuses 2, 3, 5 and 6 block ordering and show
     * an alert made of a current-state prefix, the status text from getOrdeStatus and a
     * cannot-order suffix. Any other status, unlisted ones included, opens the dish page. A null
     * order does nothing.
     */
    public static void openOrderDishes(Context context, OrderEntity orderEntity) {

        if (orderEntity != null) {
            int orderStatus = orderEntity.order_status;
            switch (orderStatus) {

                case 2:
                case 3:
                case 5:
                case 6:

                    DIA_Alert.show(context, context.getString(R.string.order_current_state)
                            + orderEntity.getOrdeStatus(orderStatus)
                            + context.getString(R.string.cannot_order_dish), context.getString(R.string.i_know), null);
                    break;

                default:
                    Intent intent = new Intent(context, ACT_OrderDishes.class);
                    intent.putExtra("DataBean", orderEntity);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;


            }

        }

    }


    /**
     * Both bill choosers use request code 20001, so the caller's onActivityResult cannot tell them
     * apart by code alone. The context must be an Activity.
     */
    public static void openChoseBill(Context context, BillInfoEntity billInfoEntity) {
        Intent intent = new Intent(context, ACT_ChoseBill.class);
        intent.putExtra("DataBean", billInfoEntity);
        ((Activity) context).startActivityForResult(intent, 20001);
    }

    /**
     * Adds the chosen budget under selected.budget and type under DataInt.
     */
    public static void openChoseBillWithBudget(Context context, BillInfoEntity billInfoEntity, BudgetCategoryEntity budgetCategoryEntity, int type) {
        Intent intent = new Intent(context, ACT_ChoseBill.class);
        intent.putExtra("DataBean", billInfoEntity);
        intent.putExtra("selected.budget", budgetCategoryEntity);
        intent.putExtra("DataInt", type);

        ((Activity) context).startActivityForResult(intent, 20001);
    }


    public static void openBillManage(Context context) {
        Intent intent = new Intent(context, ACT_BillManage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Sends only a type; the overload below sends an existing bill instead, so the page receives
     * either DataInt or DataBean.
     */
    public static void openBillAddOrEdit(Context context, int type) {
        Intent intent = new Intent(context, ACT_BillAddOrEdit.class);
        intent.putExtra("DataInt", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    public static void openBillAddOrEditWithBill(Context context, BillInfoEntity billInfoEntity) {
        Intent intent = new Intent(context, ACT_BillAddOrEdit.class);
        intent.putExtra("DataBean", billInfoEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    public static void openBill(Context context) {
        Intent intent = new Intent(context, ACT_Bill.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openMyEvaluation(Context context) {
        Intent intent = new Intent(context, ACT_MyEvaluation.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Same login gate as openMessageList, falling back to the login page.
     */
    public static void openAccountInfo(Context context) {
        if (MyApplication.isLogin) {

            Intent intent = new Intent(context, ACT_AccountInfo.class);
            context.startActivity(intent);

        } else {
            openLogin(context);

        }
    }


    public static void openChooseCity(Context context, String cityName) {

        Intent intent = new Intent(context, ACT_ChooseCity.class);
        intent.putExtra("city.name", cityName);
        context.startActivity(intent);
    }


    /**
     * Targets newui.home.ACT_Home, written out in full because the imported ACT_Home is the
     * ui.home one used by openHomeOrder and openScheduledResult. The AppDataBean under DataBean
     * wraps indexHome.
     */
    public static void openHome(Context context) {
        Intent intent = new Intent(context, com.zendero.user.newui.home.ACT_Home.class);
        intent.putExtra("DataBean", new AppDataBean("indexHome"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the ui.home ACT_Home on its indexOrder entry. selectItemPos is boxed so that null
     * means no DataInt extra at all, which openHomeOrderDefault relies on.
     */
    public static void openHomeOrder(Context context,Integer selectItemPos) {

        Intent intent = new Intent(context, ACT_Home.class);
        intent.putExtra("DataBean", new AppDataBean("indexOrder"));

        if(selectItemPos!=null)
            intent.putExtra("DataInt", selectItemPos);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openHomeOrderDefault(Context context) {
        openHomeOrder(context,null);
    }


    /**
     * Sends repast.style alone; the category variant below adds category.id.
     */
    public static void openRestaurantListByStyle(Context context, String style) {
        Intent intent = new Intent(context, ACT_RestaurantList.class);
        intent.putExtra("repast.style", style);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openRestaurantListByCategory(Context context, String style, String id) {
        Intent intent = new Intent(context, ACT_RestaurantList.class);
        intent.putExtra("repast.style", style);
        intent.putExtra("category.id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * The restaurant list is flagged through a Bundle with work.meal.shop set to the string "1",
     * not a boolean.
     */
    public static void openWorkMealRestaurants(Context context) {
        Intent intent = new Intent(context, ACT_RestaurantList.class);
        Bundle bundle = new Bundle();
        bundle.putString("work.meal.shop", "1");
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Takes an Activity directly because it starts for result with 20002. isFromOrder goes under
     * DataBooleanBean and cityName under DataBean.
     */
    public static void openRestaurantSearch(Activity activity, boolean isFromOrder, String cityName) {
        Intent intent = new Intent(activity, ACT_RestaurantSearch.class);

        intent.putExtra("DataBooleanBean", isFromOrder);
        intent.putExtra("DataBean", cityName);
        activity.startActivityForResult(intent, 20002);
    }

    /*跳转支付*/
    public static void payOrder(Context context, OrderEntity orderEntity) {
        // A null order, or a click RapidClickChecker treats as rapid, does nothing. is_hdl 1 shows
        // the no-pay dialog; any other value checks the static AppDataBean.whetherCanPay, where
        // true loads the detail and asks for a table number and false opens the pay confirm page
        // by id.
        if (orderEntity != null) {
            if (!RapidClickChecker.isRapidClick()) {
                int hdl = orderEntity.getIs_hdl();
                switch (hdl) {

                    case 1:
                        new DIA_OrderNoPay(context).prepareDialog().show();
                        break;

                    default:
                        if (AppDataBean.whetherCanPay) {
                            loadOrderAndPay(context, orderEntity);

                        } else {
                            openPayConfirm(context, orderEntity.getId());
                        }
                        break;

                }
            }
        }

    }

    //加载订单信息后显示输入桌号框
    private static void loadOrderAndPay(final Context context, OrderEntity orderEntity) {
        // Loads the full order detail first so the table number dialog can be prefilled with the
        // current table. The message, failure and error callbacks only toast.
        OrderDetailRequest request = new OrderDetailRequest(new ResultCallback<OrderDetailEntity>() {
            @Override
            public void onSuccess(int methodTag, OrderDetailEntity data) {
                // OrderDetailEntity is accepted where an OrderEntity is expected, so it is an
                // OrderEntity subtype.
                showTableNumberDialog(context, data);
            }

            @Override
            public void onSuccessMessage(String message) {
                ToastUtil.show(context, message, false);
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtil.show(context, errMsg, false);
            }

            @Override
            public void onError(ApiError error) {
                ToastUtil.show(context, error.getMessage(), false);
            }
        });

        request.loadOrder(orderEntity.getId());

    }


    //显示输入桌号框
    private static void showTableNumberDialog(final Context context, final OrderEntity orderEntity) {
        // The dialog is prefilled with the order's table number through StringUtils.format, shown,
        // and then given its confirm listener.
        final DIA_WithEditText inputDialog = new DIA_WithEditText(context);
        inputDialog.showHint();
        inputDialog.setInputText(StringUtils.format(orderEntity.getTable_num()));
        inputDialog.prepareDialog().show();
        inputDialog.setConfirmListener(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, int i) {
                        // Empty input keeps the dialog open and toasts a prompt; only non-empty
                        // input dismisses it and sends the pay request.
                        if (!TextUtils.isEmpty(inputDialog.getInputText())) {
                            dialogInterface.dismiss();
                            OrderPayStatusLoader loader = new OrderPayStatusLoader(new ResultCallback<OrderPayEntity>() {
                                @Override
                                public void onSuccess(int methodTag, OrderPayEntity data) {
                                    // Holds the pay status despite its name; a null response
                                    // counts as status 1. Example: pay_status 2 reaches
                                    // showReminder as 2 together with the order id.
                                    int loginStatus;
                                    if (data != null) {
                                        loginStatus = data.getPay_status();
                                    } else {
                                        loginStatus = 1;
                                    }
                                    ActionDialogs.showReminder(context,
                                            loginStatus, orderEntity.getId());

                                    // An empty NotifyEntity is posted on the default EventBus, so
                                    // any subscriber for that event type hears that the pay
                                    // request came back.
                                    EventBus.getDefault().post(new NotifyEntity());
                                }

                                @Override
                                public void onSuccessMessage(String message) {
                                    ToastUtil.show(context, message, false);
                                }

                                @Override
                                public void onFailure(String errMsg) {
                                    ToastUtil.show(context, errMsg, false);
                                }

                                @Override
                                public void onError(ApiError error) {
                                    ToastUtil.show(context, error.getMessage(), false);
                                }
                            });

                            // The request carries the order id, status "1" and the typed table
                            // number as data; the text is read from the same dialog object after
                            // dismiss.
                            CommonRequestBean requestBean = new CommonRequestBean();
                            requestBean.setId(orderEntity.getId());
                            requestBean.setStatus("1");
                            requestBean.setData(inputDialog.getInputText());
                            loader.onRequest(requestBean);

                        } else {
                            ToastUtil.show(context, "请输入您当前所在的桌号", false);
                        }
                    }
                }

        );
    }


    /* 跳转到评论 */
    public static void openCreateEvaluate(Context context, OrderEntity orderEntity) {
        // orderEntity must not be null. has.gift carries the order's evaluate-coupon flag.
        Intent intent = new Intent(context, ACT_CreateEvaluate.class);
        intent.putExtra("order_id_key", orderEntity.getId());
        intent.putExtra("has.gift", orderEntity.getIs_evaluate_coupon());
        context.startActivity(intent);
    }


    /* 确认支付 */
    public static void openPayConfirm(Context context, String orderId) {
        // Only a null id is refused; an empty string still launches.
        if (orderId != null) {
            Intent intent = new Intent(context, ACT_PayConfirmNew.class);
            intent.putExtra("order_id_key", orderId);
            context.startActivity(intent);
        }
    }


    /**
     * Sizes the placeholder to the status bar height from DisplayUtil and shows it in the
     * font_black_0 color, or hides it on older platforms. The view receives LinearLayout params,
     * so its parent is expected to be a LinearLayout.
     */
    public static void showStatusBarPlaceholder(Context context,View mViewPlaceholder) {
        // 仅在 API 19 及以上显示状态栏占位
        if (Build.VERSION.SDK_INT >= 19) {
            int height = DisplayUtil.getStatusBarHeight(context);
            LinearLayout.LayoutParams mViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height);
            mViewPlaceholder.setLayoutParams(mViewParams);

            mViewPlaceholder.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.color.font_black_0, null));
            mViewPlaceholder.setVisibility(View.VISIBLE);
        } else {
            mViewPlaceholder.setVisibility(View.GONE);
        }

    }

    public static void openReimbursement(Context context) {
        Intent intent = new Intent(context, ACT_Reimbursement.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The loader's String result is the invoice URL, opened in a web view titled phone_invoice; an
     * empty URL opens nothing because of openWebView's check. Only errors alert the user.
     * orderEntity must not be null.
     */
    public static void requestInvoice(final Context context, OrderEntity orderEntity) {
        OrderDetailLoader loader = new OrderDetailLoader(new ResultCallback<String>() {

                                                             @Override
                                                             public void onSuccess(int methodTag, String invoiceUrl) {
                                                                 openWebView(context, context.getString(R.string.phone_invoice), invoiceUrl);
                                                             }

                                                             @Override
                                                             public void onSuccessMessage(String message) {

                                                             }

                                                             @Override
                                                             public void onFailure(String errMsg) {
                                                             }

                                                             @Override
                                                             public void onError(ApiError error) {
                                                                 if (error != null) {
                                                                     DIA_Alert.show(context, StringUtils.format(error.getMessage())
                                                                             , context.getString(R.string.i_know), null);
                                                                 }
                                                             }
                                                         }
        );

        loader.onList(orderEntity.getId());

    }


    /**
     * Fixed title, with the URL taken from ApiUrls.piPageUrl.
     */
    public static void openPlusMembership(Context context) {
        openWebView(context, "开通PLUS会员可享权益", ApiUrls.piPageUrl);
    }

    /**
     * Routes by PLUS state: or_submit 0, or else status 2, opens ACT_Common with type 6; any other
     * state, and every non-success callback, falls back to the PLUS web page. The request is sent
     * with a null argument.
     */
    public static void checkPlusState(final Context context) {
        PlusStateRequest request = new PlusStateRequest(new ResultCallback<PlusStateEntity>() {
            @Override
            public void onSuccess(int methodTag, PlusStateEntity data) {
                if (data.or_submit == 0) {
                    openCommon(context, "开通PLUS会员可享权益", 6);
                } else if (data.status == 2) {
                    openCommon(context, "开通PLUS会员可享权益", 6);
                } else {
                    openPlusMembership(context);
                }

            }

            @Override
            public void onSuccessMessage(String message) {
                openPlusMembership(context);
            }

            @Override
            public void onFailure(String errMsg) {
                openPlusMembership(context);
            }

            @Override
            public void onError(ApiError error) {
                openPlusMembership(context);
            }
        });

        request.onRequest(null);


    }


    /**
     * The int argument is stored as a string in the bean's status field, so 42 becomes "42"; the
     * server's String reply is opened as a web view URL.
     */
    public static void openStatusList(final Context context, int orderId) {
        CommonRequestBean bean = new CommonRequestBean();
        bean.setStatus(String.valueOf(orderId));
        StatusListRequester request = new StatusListRequester(new ResultCallback<String>() {
            @Override
            public void onSuccess(int methodTag, String data) {
                ActivityNavigator.openWebView(context, "友报账", data);
            }

            @Override
            public void onSuccessMessage(String message) {
                ToastUtil.show(context, message, false);
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtil.show(context, errMsg, false);
            }

            @Override
            public void onError(ApiError error) {
                ToastUtil.show(context, error.getMessage(), false);
            }
        });

        request.onRequest(bean);
    }

    public static void openMapFindRestaurant(Context context) {
        Intent intent = new Intent(context, ACT_MapFindRestaurant.class);
        context.startActivity(intent);
    }


    /**
     * type goes under DataInt and title under DataTitle; checkPlusState uses type 6 and
     * openCommonRestaurant type 9.
     */
    public static void openCommon(Context context, String title, int type) {
        Intent intent = new Intent(context, ACT_Common.class);
        intent.putExtra("DataInt", type);
        intent.putExtra("DataTitle", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openCommonWithDetail(Context context, String title, int type, ApplyDetailEntity applyDetailEntity) {
        Intent intent = new Intent(context, ACT_Common.class);
        intent.putExtra("DataInt", type);
        intent.putExtra("DataTitle", title);

        intent.putExtra("DataBean", applyDetailEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openCommonWithOrderId(Context context, String title, int type, String orderId) {
        Intent intent = new Intent(context, ACT_Common.class);
        intent.putExtra("DataInt", type);
        intent.putExtra("DataTitle", title);
        intent.putExtra("order_id", orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * The order travels under the DataList key, which the receiving page must read.
     */
    public static void openCommonWithOrder(Context context, String title, int type, OrderEntity orderEntity) {
        Intent intent = new Intent(context, ACT_Common.class);
        intent.putExtra("DataInt", type);
        intent.putExtra("DataTitle", title);
        intent.putExtra("DataList", orderEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public static void scheduleJpushAlarm(Context context) {
        JpushService.scheduleAlarm(context);
    }

    /**
     * result is the request code; the context must be an Activity for the cast to succeed.
     */
    public static void openCommonForResult(Context context, String title, int type, int result) {
        Intent intent = new Intent(context, ACT_Common.class);
        intent.putExtra("DataInt", type);
        intent.putExtra("DataTitle", title);
        ((Activity) context).startActivityForResult(intent, result);
    }

    /**
     * Fixed type 9, with the business under RESTAURANT.
     */
    public static void openCommonRestaurant(Context context, BusinessEntity businessEntity) {
        Intent intent = new Intent(context, ACT_Common.class);
        intent.putExtra("DataInt", 9);
        intent.putExtra("RESTAURANT", businessEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Reuses the RESTAURANT key, here for a CartEntity.
     */
    public static void openOrderConfirm(Context context, CartEntity cartEntity) {
        Intent intent = new Intent(context, ACT_OrderConfirm.class);
        intent.putExtra("RESTAURANT", cartEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * No context and no navigation: the caller's callback gets the result directly. isApply is
     * sent in the bean's status field.
     */
    public static void requestApplyData(ResultCallback<ApplyDataEntity> resultCallback, String isApply) {
        CommonRequestBean bean = new CommonRequestBean();
        bean.setStatus(isApply);
        ApplyDataRequester requester = new ApplyDataRequester(resultCallback);
        requester.onRequestBean(bean);
    }


}
