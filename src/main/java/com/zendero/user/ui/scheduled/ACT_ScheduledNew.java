/*
 * Collects a restaurant booking and submits it to the server. The booking covers contact details,
 * time, party size, seat, invoice title, coupon and dining reason, plus cost-allocation items when
 * the application flow applies. getBundleExtras reads the shop id, business, order type and flags
 * from the Intent. initViewsAndEvents then starts presenter loads, and their callbacks (showUser,
 * showSeats, showDiningGrounds, showBillInfoList, showPersonNums and others) fill both the views
 * and the shared ScheduledEntity in scheduled. Child screens return choices through
 * onActivityResult. On submit, validateInput gates submitForm, which copies the remaining form
 * values into scheduled and hands it to submitOrderRequest. The people picker, seat dialog and
 * reason dialog exist only once their data has arrived, so clicks before that do nothing.
 */
package com.zendero.user.ui.scheduled;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ValidateRule;
import com.zendero.framework.library.common.util.Validator;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_BookedApplyProject;
import com.zendero.user.bean.ApplyDataEntity;
import com.zendero.user.bean.ApplyOrderEntity;
import com.zendero.user.bean.ApplyProjectBean;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.bean.BudgetCategoryEntity;
import com.zendero.user.bean.BusinessEntity;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.CouponEntity;
import com.zendero.user.bean.DiningGrounds;
import com.zendero.user.bean.FirstOrderEntity;
import com.zendero.user.bean.OrderComeAgainEntity;
import com.zendero.user.bean.OrganizationEntity;
import com.zendero.user.bean.ScheduledEntity;
import com.zendero.user.bean.ScheduledResultEntity;
import com.zendero.user.bean.ShopSeatInfoEntity;
import com.zendero.user.bean.UserAccountInfoEntity;
import com.zendero.user.bean.WalletRequestEntity;
import com.zendero.user.bean.YbzInfoEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.ApplyOrderListDialog;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_CommonListWithButton;
import com.zendero.user.dialog.DIA_ListWithEditText;
import com.zendero.user.dialog.DIA_PickView;
import com.zendero.user.dialog.DIA_PickViewTime;
import com.zendero.user.dialog.DIA_UpdateOrgName;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.presenter.IApplyOrderPresenter;
import com.zendero.user.presenter.IBillListPresenter;
import com.zendero.user.presenter.IDiningGroundsPresenter;
import com.zendero.user.presenter.IFirstOrderPresenter;
import com.zendero.user.presenter.IOrganizationPresenter;
import com.zendero.user.presenter.IPersonNumPresenter;
import com.zendero.user.presenter.IScheduledPresenter;
import com.zendero.user.presenter.IYbzInfoPresenter;
import com.zendero.user.presenter.impl.ApplyOrderPresenter;
import com.zendero.user.presenter.impl.BillListPresenter;
import com.zendero.user.presenter.impl.DiningGroundsPresenter;
import com.zendero.user.presenter.impl.FirstOrderPresenter;
import com.zendero.user.presenter.impl.OrganizationPresenter;
import com.zendero.user.presenter.impl.PersonNumPresenter;
import com.zendero.user.presenter.impl.ScheduledResultPresenter;
import com.zendero.user.presenter.impl.ShopSeatInfoPresenter;
import com.zendero.user.presenter.impl.WalletRequestPresenter;
import com.zendero.user.presenter.impl.YbzInfoPresenter;
import com.zendero.user.ui.coupon.ACT_ChooseCoupon;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.EditTextUtils;
import com.zendero.user.util.IndexedCallback;
import com.zendero.user.util.KeyboardManager;
import com.zendero.user.util.TimeSlotUtil;
import com.zendero.user.util.UserPrivilege;
import com.zendero.user.view.ApplyOrderListCallback;
import com.zendero.user.view.BillInfoListCallback;
import com.zendero.user.view.CountView;
import com.zendero.user.view.DiningGroundsView;
import com.zendero.user.view.FirstOrderView;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.GenericValueCallback;
import com.zendero.user.view.OrganizationInfoView;
import com.zendero.user.view.ScheduledResultCallback;
import com.zendero.user.view.ShopSeatCallback;
import com.zendero.user.view.StringListView;
import com.zendero.user.view.UserEntityCallback;
import com.zendero.user.view.YbzInfoCallback;
import com.zendero.user.widgets.LimitEditText;
import com.zendero.user.widgets.RestaurantFoundView;
import com.zendero.user.widgets.SwitchView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is the view for every presenter it creates. Each presenter receives this twice, as
 * context and as callback, and reports back through the matching interface method below.
 */
public class ACT_ScheduledNew extends BaseActivity implements
        DIA_UpdateOrgName.OnNameConfirmListener, DiningGroundsView,
        FirstOrderView, OrganizationInfoView, CountView, StringListView,
        ScheduledResultCallback, ShopSeatCallback, BillInfoListCallback, UserEntityCallback,YbzInfoCallback, ApplyOrderListCallback,
        GenericItemCallback, GenericValueCallback {

    /**
     * Request code checked in onActivityResult. A RESULT_OK result with this code stores the
     * returned organization name in orgName.
     */
    private static final int REQUEST_ORG_NAME = 10103;
    /**
     * Extra key read in getBundleExtras. It defaults to false when the caller leaves it out.
     */
    public static final String KEY_FROM_RESTAURANT_FOUND = "from.restaurant.found";
    @Bind(R.id.sv_root)
    View mScrollView;
    @Bind(R.id.v_restaurant_found)
    RestaurantFoundView vRestaurantFound;
    @Bind(R.id.rb_gender_man)
    RadioButton rbGenderMan;
    @Bind(R.id.rb_gender_women)
    RadioButton rbGenderWomen;
    @Bind(R.id.rg_gender)
    RadioGroup rgGender;
    @Bind(R.id.et_user_name)
    LimitEditText etUserName;
    @Bind(R.id.et_user_phone)
    EditText etUserPhone;
    @Bind(R.id.v_line_gender)
    View vLineGender;
    @Bind(R.id.tv_scheduled_time)
    TextView tvScheduledTime;
    @Bind(R.id.tv_scheduled_people)
    TextView tvScheduledPeople;
    @Bind(R.id.tv_scheduled_table)
    TextView tvScheduledTable;
    @Bind(R.id.ll_room_book)
    LinearLayout mRoomBookLayout;
    @Bind(R.id.sv_book_room)
    SwitchView mSwitchView;
    @Bind(R.id.cb_room_book)
    CheckBox mRoomBook;
    @Bind(R.id.tv_bill)
    TextView tvBill;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.layout_reason)
    View layout_reason;
    @Bind(R.id.et_reason)
    TextView etReason;
    @Bind(R.id.tv_room_limit_number)
    TextView tvRoomLimitNumber;
    @Bind(R.id.tv_room_limit)
    TextView tvRoomLimit;
    @Bind(R.id.ll_other_choose)
    LinearLayout mOtherChooseLayout;
    @Bind(R.id.ll_table_info)
    LinearLayout mTableInfoLayout;
    @Bind(R.id.et_table_num)
    EditText etTableNum;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_my_account_balance)
    View tv_my_account_balance;
    @Bind(R.id.tv_coupon_select)
    TextView tvCouponSelect;
    @Bind(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @Bind(R.id.layout_balance)
    View layoutBalance;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_walletBalance)
    TextView tvWalletBalance;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.tv_submit)
    TextView mSubmitTv;

    /**
     * Set only by updateAppointmentTime: true when the time was passed as null, meaning "now".
     * submitForm leaves the appointment field unset in that case.
     */
    private boolean appointmentNow;
    /**
     * Set by showFirstOrder when the user's first-order flag is non-zero. validateInput then
     * requires the invoice title text to be non-empty.
     */
    private boolean hasOnceOrder;
    private boolean fromRestaurantFound;
    /**
     * Read from the Intent and passed unchanged to the result screen in showScheduledResult.
     */
    private boolean needsPending;
    /**
     * Set by ApplyLoadFallback.onError. Once true, validateInput skips the cost-item checks and
     * submitForm reads the reason from etReason instead of the list item.
     */
    private boolean applyFailed;
    private UserAccountInfoEntity accountInfo;
    private DIA_PickView peoplePicker;
    private DIA_CommonListWithButton seatDialog;
    private DIA_ListWithEditText reasonDialog;
    private DIA_UpdateOrgName orgNameDialog;
    /**
     * Parts of a previous order's reason, split on '-' in showPeoplePicker. showDiningGrounds
     * hands them to the reason dialog only if showPeoplePicker has already run.
     */
    private String[] reasonParts;
    private String shopId;
    /**
     * Filled from the user record in showUser, from the name dialog in onConfirm, or from an
     * activity result. validateInput opens the name dialog while it is empty.
     */
    private String orgName;
    private CouponEntity coupon;
    private UserEntity user;
    private Date appointmentTime;
    private BusinessEntity business;
    private BillInfoEntity bill;
    private BudgetCategoryEntity budgetCategory;
    /**
     * The booking request built up across callbacks and child-screen results. submitForm sets the
     * remaining fields just before submission, so earlier choices such as seat, invoice and cost
     * items are already in it.
     */
    private ScheduledEntity scheduled = new ScheduledEntity();
    /**
     * Party size as a number. It comes from the picker text when the text parses, otherwise from
     * the picker position, and the "order again" data can override it.
     */
    private int peopleCount;
    /**
     * Last estimate from updateExpectedAmount, equal to average spend × people × 1.3.
     */
    private double expectedAmount;
    private ShopSeatInfoEntity seat;
    private List<ShopSeatInfoEntity> seatList;
    private List<ApplyOrderEntity> applyOrders = new ArrayList<>();
    /**
     * Read from the "DataInt" extra, defaulting to 1. Values 0, 1 and 2 pick different visibility
     * and balance text in showUser and showItem. Only 0 enables the application flow and the
     * reason and budget checks.
     */
    private int orderType;
    /**
     * Data from an earlier order, taken from business. When present, it pre-fills party size,
     * remark, reason and seat.
     */
    private OrderComeAgainEntity orderAgain;
    private volatile boolean billResultFlag;
    private int roomStatus;

    @Override
    protected View getLoadingTargetView() {
        return mScrollView;
    }

    private IYbzInfoPresenter ybzInfoPresenter = new YbzInfoPresenter(this, this);
    private IPersonNumPresenter personNumPresenter = new PersonNumPresenter(this, this);
    private IScheduledPresenter scheduledResultPresenter = new ScheduledResultPresenter(this, this);
    private IApplyOrderPresenter applyOrderPresenter = new ApplyOrderPresenter(this, this);
    private ADA_BookedApplyProject projectAdapter;
    private IOrganizationPresenter organizationPresenter = new OrganizationPresenter(this, this);
    private WalletRequestPresenter walletRequestPresenter = new WalletRequestPresenter(this, this);
    private IDiningGroundsPresenter diningGroundsPresenter = new DiningGroundsPresenter(this, this);
    private ShopSeatInfoPresenter shopSeatInfoPresenter = new ShopSeatInfoPresenter(this, this);
    private IBillListPresenter billListPresenter = new BillListPresenter(this, this);
    private IFirstOrderPresenter firstOrderPresenter = new FirstOrderPresenter(this, this);

    /**
     * Bridge for GenericValueCallback: the untyped value is cast to List and sent to the coupon
     * overload showValue(List). Any other type throws ClassCastException.
     */
    @Override
    public void showValue(Object o) {
        showValue((List) o);
    }

    /**
     * Bridge for GenericItemCallback: the untyped value is cast to UserAccountInfoEntity and
     * handled by the typed showItem overload.
     */
    @Override
    public void showItem(Object o) {
        showItem((UserAccountInfoEntity) o);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Runs before initViewsAndEvents and supplies the state it checks. If "DataTitle" holds no
     * BusinessEntity, business stays null and the screen finishes during setup.
     */
    @Override
    protected void getBundleExtras(Bundle data) {
        shopId = data.getString("DataBean");
        needsPending = data.getBoolean("DataBooleanBean");
        business = (BusinessEntity) data
                .getSerializable("DataTitle");
        fromRestaurantFound = data.getBoolean(KEY_FROM_RESTAURANT_FOUND,
                false);
        orderType = data.getInt("DataInt", 1);
        if (business != null) {
            roomStatus = business.getRoom_status();
            orderAgain = business.getOrderComeAgainEntity();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_scheduled_new;
    }

    /**
     * Sets up the screen once the content view is bound. It shows the business warning or hides
     * the hint, builds the cost-item list when isApplyFlowEnabled holds, then starts the data
     * loads. The people list loads unconditionally. The loads for times, user, dining grounds,
     * seats and bills run only when the network is up, and otherwise from the retry handler.
     */
    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(getResources().getString(R.string.scheduled));
        if (business != null) {
            // For an immediate order, passing null makes updateAppointmentTime use the current
            // time and label it as "now".
            if (business.order_now) {
                updateAppointmentTime(null);
            }
            if (TextUtils.isEmpty(business.getWarning())) {
                tvHint.setVisibility(View.GONE);
            } else {
                tvHint.setText(business.getWarning());
                tvHint.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a business the screen closes and the setup below is skipped.
            finish();
            return;
        }
        // Applies the shared input filters to the name field before the user record fills it in
        // showUser.
        EditTextUtils.applyInputFilters(etUserName);

        if (isApplyFlowEnabled()) {
            // If this request fails, ApplyLoadFallback.onError turns the application flow off for
            // the rest of the screen's life.
            ActivityNavigator.requestApplyData(new ApplyLoadFallback(),
                    getProjectTypeLabel());

            recyclerView.setVisibility(View.VISIBLE);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // The rows appear in the order they are added. The estimate row is added only under
            // strict cost control with no estimate set, and each cost item only when the user's
            // privilege enables it. The reason row is always present.
            final List<ApplyProjectBean> projectItems = new ArrayList<>();
            // This row carries reasonId, the same id as reasonItem, so the click switch sends both
            // rows to the reason dialog.
            projectItems.add(new ApplyProjectBean(reasonId));
            if (UserPrivilege.isCostControlStrict() && UserPrivilege.isNotEstimate()) {
                projectItems.add(estimateItem);
            }
            projectItems.add(reasonItem);
            if (UserPrivilege.hasYbzItemOne())
                projectItems.add(projectItem);
            if (UserPrivilege.hasYbzItemTwo())
                projectItems.add(costDeptItem);
            if (UserPrivilege.hasYbzItemThree())
                projectItems.add(costProjectItem);
            if (UserPrivilege.hasYbzItemFive())
                projectItems.add(businessUseItem);
            projectAdapter = new ADA_BookedApplyProject(mContext);
            projectAdapter.addAll(projectItems);
            recyclerView.setAdapter(projectAdapter);
            // Clicks are routed by item id, not by position, so rows that are left out do not
            // shift the mapping. The estimate row's id has no case, so tapping it does nothing
            // here.
            projectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The ids are private final ints with constant initializers, which makes them
                    // compile-time constants and so valid as case labels.
                    switch (projectItems.get(position).getId()) {
                        case reasonId:
                            showReasonDialog();
                            break;
                        case projectId:
                            // Request codes 20003 to 20006 are matched in onActivityResult, which
                            // writes the chosen reference into both the row and scheduled.
                            ActivityNavigator.openCommonForResult(mContext, projectItems.get(position).getLeftText(), 1, 20003);
                            break;
                        case costProjectId:
                            ActivityNavigator.openCommonForResult(mContext, projectItems.get(position).getLeftText(), 1, 20004);
                            break;
                        case costDeptId:
                            ActivityNavigator.openCommonForResult(mContext, projectItems.get(position).getLeftText(), 1, 20005);
                            break;
                        case businessUseId:
                            ActivityNavigator.openCommonForResult(mContext, projectItems.get(position).getLeftText(), 1, 20006);
                            break;
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            // Loads saved cost-item defaults. showYbzInfo uses them to pre-fill the rows.
            ybzInfoPresenter.loadYbzInfo();
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // Loaded even when offline. showPersonNums builds the people picker from the result.
        personNumPresenter.loadPeopleList();
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            personNumPresenter.loadTimeList(shopId, AppConstants.ACCESS_TOKEN);
            // The logged-in user is shown at once rather than fetched, and this also starts the
            // wallet request inside showUser.
            showUser(UserPrivilege.getLoginUser());
            diningGroundsPresenter.loadDiningGrounds();
            shopSeatInfoPresenter.onTextCommitted(shopId);
            billListPresenter.loadBillList(new CommonRequestBean());
        } else {
            // When offline, the retry reloads the time list, the user, dining grounds, seats and
            // bills.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    personNumPresenter.loadTimeList(shopId, AppConstants.ACCESS_TOKEN);
                    showUser(UserPrivilege.getLoginUser());
                    diningGroundsPresenter.loadDiningGrounds();
                    shopSeatInfoPresenter.onTextCommitted(shopId);
                    billListPresenter.loadBillList(new CommonRequestBean());
                }
            });
        }
    }

    /**
     * Pre-fills up to four cost references from saved defaults. Each is applied only when its id
     * is non-empty, so an empty id leaves that row and its scheduled field as they were. This is
     * only reached after loadYbzInfo in the application-flow branch, where projectAdapter has been
     * created.
     */
    @Override
    public void showYbzInfo(YbzInfoEntity d) {
        if (d != null) {
            ApplyDataEntity.ProjectName.ReflistBean p = new ApplyDataEntity.ProjectName.ReflistBean();
            if (!TextUtils.isEmpty(d.getProject_id())) {
                p.setPk_ref(d.getProject_id());
                p.setRefname(d.getProject_name());
                projectItem.setRightText(d.getProject_name());
                scheduled.setProject(p);
            }
            ApplyDataEntity.ProjectName.ReflistBean pin = new ApplyDataEntity.ProjectName.ReflistBean();
            if (!TextUtils.isEmpty(d.getProject_payment_id())) {
                pin.setPk_ref(d.getProject_payment_id());
                pin.setRefname(d.getProject_payment_name());
                costProjectItem.setRightText(d.getProject_payment_name());
                scheduled.setProjectInCome(pin);
            }
            ApplyDataEntity.ProjectName.ReflistBean pd = new ApplyDataEntity.ProjectName.ReflistBean();
            if (!TextUtils.isEmpty(d.getExpense_dept_id())) {
                pd.setPk_ref(d.getExpense_dept_id());
                pd.setRefname(d.getExpense_dept_name());
                costDeptItem.setRightText(d.getExpense_dept_name());
                scheduled.setProjectDepartment(pd);
            }
            ApplyDataEntity.ProjectName.ReflistBean pb = new ApplyDataEntity.ProjectName.ReflistBean();
            if (!TextUtils.isEmpty(d.getBusiness_use_id())) {
                pb.setPk_ref(d.getBusiness_use_id());
                pb.setRefname(d.getBusiness_use_name());
                businessUseItem.setRightText(d.getBusiness_use_name());
                scheduled.setBusinessUse(pb);
            }
            projectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the people picker from the loaded labels, then sets the starting selection. It
     * defaults to position 2, takes a fixed 3 people for an immediate order, and takes the earlier
     * party size when an order is repeated.
     */
    private void showPeoplePicker(List<String> tags) {
        peoplePicker = new DIA_PickView(mContext, tags);
        peoplePicker.setTitle(mContext.getString(R.string.choose_people));
        peoplePicker
                .setOnConfirmListener(new DIA_PickView.OnConfirmListener() {

                    @Override
                    public void onConfirm(int position, String content) {
                        // falls back to the selected position when the text holds no number
                        int people = position;
                        try {
                            // Example: content "4人" loses its suffix, becomes "4" and parses to 4.
                            // Text that still fails to parse keeps the picker position as the
                            // count.
                            people = Integer.parseInt(content.replace("人", ""));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        peopleCount = people;
                        tvScheduledPeople.setText(content);
                        // Recomputing here keeps expectedAmount and the estimate hint in line with
                        // the chosen party size.
                        updateExpectedAmount(peopleCount);
                    }
                });
        int peoplePosition = 2;
        // Only the shown text and count are set. The picker selection stays at position 2.
        if(business.order_now){
            tvScheduledPeople.setText("3人");
            peopleCount = 3;
        }
        if (orderAgain != null) {
            // 再来一单
            String people = orderAgain.getAppointment_num();
            try {
                // Example: appointment_num "5" shows "5人", sets peopleCount to 5 and selects
                // position 4. A value that fails to parse keeps 2, giving "2人" and position 1.
                peoplePosition = Integer.parseInt(people);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            tvScheduledPeople.setText(peoplePosition + "人");
            if (!TextUtils.isEmpty(orderAgain.getRemark())) {
                etRemark.setText(orderAgain.getRemark());
            }
            String reason = orderAgain.getReason();
            if (!TextUtils.isEmpty(reason)) {
                // Only a reason containing '-' is split. Otherwise reasonParts stays null and
                // showDiningGrounds uses the whole reason as the "other" label.
                if (reason.contains("-")) {
                    reasonParts = reason.split("-");
                }
                etReason.setText(reason);
            }
            if (isApplyFlowEnabled()) {
                reasonItem.setRightText(reason);
                projectAdapter.notifyDataSetChanged();
            }
            peopleCount = peoplePosition;
            peoplePosition = peoplePosition - 1;
        }
        peoplePicker.setSelectedPosition(peoplePosition);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    /**
     * Codes 624, 625, 630 and 639 are shown in an alert that must be dismissed. Any other code,
     * including a null one that becomes "", only shows a toast. A null error is ignored.
     */
    @Override
    public void showError(ApiError error) {
        if (error != null) {
            String errorCode = StringUtils.nullToEmpty(error.getCode());
            switch (errorCode) {
                case "624":
                case "625":
                case "630":
                case "639":
                    DIA_Alert.show(mContext, StringUtils.nullToEmpty(error.getMessage()), getString(R.string.i_know), null);
                    break;
                default:
                    ToastUtil.showToast(mContext, error.getMessage(), false);
                    break;
            }
        }
    }

    /**
     * Estimates the meal cost from the shop's average spend. Example: average "100" with 4 people
     * gives 100 × 4 × 1.3 = 520. A missing business counts as "0", an average that fails to parse
     * counts as 0.0, and an empty average leaves expectedAmount unchanged. The text is shown only
     * as the estimate row's hint, and only when strict cost control applies and no estimate has
     * been entered.
     */
    private void updateExpectedAmount(int peopleCount) {
        String averageSpend = String.valueOf(0);
        if (business != null)
            averageSpend = business.getAverage_spend();
        if (!TextUtils.isEmpty(averageSpend)) {
            double b = 0.0;
            try {
                b = Double.parseDouble(averageSpend);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            expectedAmount = b * peopleCount * 1.3;
            String amountString = StringUtils.formatAmount(String
                    .valueOf(expectedAmount));
            StringBuilder builder = new StringBuilder();
            builder.append(getString(R.string.expected_consumed))
                    .append(getString(R.string.approximately))
                    .append(getString(R.string.RMB_symbol))
                    .append(amountString);
            if (isApplyFlowEnabled() && UserPrivilege.isCostControlStrict()) {
                if (UserPrivilege.isNotEstimate() && TextUtils.isEmpty(estimateItem.getRightText())) {
                    estimateItem.setHintText(builder.toString());
                    projectAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Asks the user to confirm. Yes goes on to submitOrderRequest and No only closes the dialog.
     * showCount uses this for possible duplicate orders.
     */
    public void showConfirmDialog(Context context, String msg) {
        ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(context);
        builder.setTitle(StringUtils.nullToEmpty(msg));
        builder.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitOrderRequest();
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getString(R.string.no),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Sends scheduled to the server. If application forms are held, the user first picks one or
     * chooses to skip it. Choosing one copies its apply_id into scheduled before submitting, and
     * skipping submits scheduled as it is.
     */
    private void submitOrderRequest() {
        if (ListUtils.isNotEmpty(applyOrders)) {
            new ApplyOrderListDialog(mContext, mContext.getString(R.string.use_application_form), mContext.getString(R.string.do_not_use))
                    .setListener(new ApplyOrderListDialog.ApplyOrderActionListener() {
                @Override
                public void onUse(ApplyOrderEntity orderEntity, DialogInterface dialogInterface, int which) {
                    // 使用申请单
                    scheduled.setApply_id(orderEntity.apply_id);
                    scheduledResultPresenter.submitScheduled(scheduled);
                    dialogInterface.dismiss();
                }

                @Override
                public void onNotUse(ApplyOrderEntity orderEntity, DialogInterface dialogInterface, int which) {
                    // 不使用申请单
                    scheduledResultPresenter.submitScheduled(scheduled);
                    dialogInterface.dismiss();
                }
            }).showList(applyOrders);
        } else {
            scheduledResultPresenter.submitScheduled(scheduled);
        }
    }

    /**
     * One handler for every clickable view, dispatched by id. Each case opens a dialog or a child
     * screen; only tv_submit can lead to a submission, and only after validateInput passes.
     */
    @OnClick({R.id.tv_submit, R.id.et_reason, R.id.ll_scheduled_time,
            R.id.ll_scheduled_people, R.id.layout_scheduled_table,
            R.id.layout_coupon, R.id.layout_reason, R.id.layout_bill,
            R.id.tv_my_account_balance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (validateInput()) {
                    submitForm();
                }
                break;
            case R.id.layout_reason:
            case R.id.et_reason:
                showReasonDialog();
                break;
            case R.id.ll_scheduled_time:
                // Passes the time slots stored by showAppointmentTimes, which stay an empty list
                // until that callback fills them.
                ActivityNavigator.openBooked(mContext, timeList, business);
                break;
            case R.id.ll_scheduled_people:
                // The picker and the seat dialog are built only when their data arrives, so a tap
                // before that is ignored.
                if (peoplePicker != null)
                    peoplePicker.prepareDialog().show();
                break;
            case R.id.layout_scheduled_table:
                if (seatDialog != null)
                    seatDialog.prepareDialog().show();
                break;
            case R.id.layout_coupon:
                ActivityNavigator.openChooseCoupon(mContext, coupon, true);
                break;
            case R.id.layout_bill:
                // The current invoice and budget category go along so the chooser can show them.
                // The result comes back under request code 20001.
                ActivityNavigator.openChoseBillWithBudget(mContext, bill, budgetCategory,
                        orderType);
                break;
            case R.id.tv_my_account_balance:
                ActivityNavigator.openPersonalWallet(mContext);
                break;
        }
    }

    /**
     * reasonDialog is created in showDiningGrounds, so before that data arrives this does nothing.
     */
    private void showReasonDialog() {
        if (reasonDialog != null)
            reasonDialog.prepareDialog().show();
    }

    private void applyTimeList(ArrayList<String> list) {
        ArrayList<DIA_PickViewTime.DayEntry> entries = TimeSlotUtil.buildPickerItems(list);
        if (ListUtils.isNotEmpty(entries)) {
            DIA_PickViewTime.DayEntry d = entries.get(0);
            if (d != null) {
                ArrayList<String> times = d.getTimes();
                if (ListUtils.isNotEmpty(times)) {
                    appointmentTime = TimeSlotUtil.combineDateAndTime(d, times.get(0));
                }
            }
            updateAppointmentTime(appointmentTime);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing a toast or dialog and
     * returning false. The order is: required text fields, then the minimum party size for seat 8,
     * then organization name, reason, invoice title and budget type, then the cost items of the
     * application flow.
     */
    private boolean validateInput() {
        Validator validator = new Validator();
        TextView[] tvs = {tvScheduledTime, tvScheduledPeople, tvScheduledTable, etUserName, etTableNum};
        validator.setRule(ValidateRule.NOT_EMPTY);
        for (TextView textView : tvs) {
            // Every field shares the NOT_EMPTY rule. The message is the field's hint plus a suffix
            // that depends on the field.
            if (!validator.validate(textView.getText()).valid) {
                if (textView.equals(tvScheduledTime)) {
                    ToastUtil.show(mContext, textView.getHint().toString() + getString(R.string.apply_time), false);
                } else if (textView.equals(tvScheduledPeople)) {
                    ToastUtil.show(mContext, textView.getHint().toString() + getString(R.string.apply_number), false);
                } else if (textView.equals(etUserName)) {
                    ToastUtil.show(mContext, textView.getHint().toString(), false);
                    textView.requestFocus();
                } else if (textView.equals(tvScheduledTable)) {
                    ToastUtil.show(mContext, textView.getHint().toString() + getString(R.string.table), false);
                } else if (textView.equals(etTableNum)) {
                    // An empty table number counts only for seat type "6", the seat that shows the
                    // table field. For other seats, continue skips it and moves on to the next
                    // field.
                    if (scheduled.getSeat_id().equals("6")) {
                        ToastUtil.show(mContext, textView.getHint().toString(), false);
                    } else {
                        continue;
                    }
                }
                return false;
            }
        }
        // Applies only when the shop's mini_status is 1 and the chosen seat has a non-empty
        // remark. Example: mini_number 6 with seat "8" and 4 people fails.
        if (business != null && business.getMini_status() == 1 && seat != null && !TextUtils.isEmpty(seat.getRemark())) {
            if (seat.getId().equals(String.valueOf(8))) {
                int mini_number = business.getMini_number();
                if (peopleCount < mini_number) {
                    DIA_Alert.show(mContext, getString(R.string.book_number_hint), getString(R.string.i_know), null);
                    return false;
                }
            }
        }
        // A missing organization name opens the name dialog. After saving,
        // showOrganizationNameUpdated calls submitForm directly, so checks after this one are not
        // repeated.
        if (TextUtils.isEmpty(orgName)) {
            orgNameDialog = new DIA_UpdateOrgName(mContext, this);
            orgNameDialog.prepareDialog().show();
            KeyboardManager.getInstance(mContext).toggleKeyboard();
            return false;
        } else if (orderType == 0 && etReason.getText().toString().trim().isEmpty()) {
            reasonDialog.prepareDialog().show();
            return false;
        } else if (hasOnceOrder && TextUtils.isEmpty(tvBill.getText().toString())) {
            ToastUtil.show(mContext, "发票抬头不能为空", true);
            return false;
        } else if (orderType == 0 && user.getBudget_type() == 1 && TextUtils.isEmpty(scheduled.getBudget_type_id())) {
            ToastUtil.show(mContext, "请在发票抬头里面选择开票单位和预算类型", true);
            return false;
        }
        // The cost checks apply only while the application flow is on and its data load has not
        // failed. Cost items are required only for an appointee, and each only when its privilege
        // flag enables its row.
        if (isApplyFlowEnabled() && !applyFailed) {
            if (UserPrivilege.isCostControlStrict() && UserPrivilege.isNotEstimate() && TextUtils.isEmpty(estimateItem.getRightText())) {
                ToastUtil.show(mContext, "请输入预计用餐金额", false);
                return false;
            }
            if (UserPrivilege.isYbzAppointee()) {
                if (UserPrivilege.hasYbzItemOne() && TextUtils.isEmpty(projectItem.getRightText())) {
                    ToastUtil.show(mContext, "请选择项目", false);
                    return false;
                } else if (UserPrivilege.hasYbzItemThree() && TextUtils.isEmpty(costProjectItem.getRightText())) {
                    ToastUtil.show(mContext, "请选择费用项目", false);
                    return false;
                } else if (UserPrivilege.hasYbzItemTwo() && TextUtils.isEmpty(costDeptItem.getRightText())) {
                    ToastUtil.show(mContext, "请选择费用承担部门", false);
                    return false;
                } else if (UserPrivilege.hasYbzItemFive() && TextUtils.isEmpty(businessUseItem.getRightText())) {
                    ToastUtil.show(mContext, "请选择业务用途编码", false);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Copies the form into scheduled and submits it. It is reached from a passed validation, or
     * directly after an organization name update.
     */
    public void submitForm() {

        // With "now", no appointment timestamp is set. The dinner begin and end times below are
        // still derived from appointmentTime, which updateAppointmentTime set to the current
        // moment.
        if (appointmentTime != null && !appointmentNow) {
            // 如果不是立即订座
            scheduled.setAppointment(String.valueOf(appointmentTime.getTime()));
        }
        scheduled.setAppointment_num(String.valueOf(peopleCount));
        scheduled
                .setDinner_time_begin(String.valueOf(DateUtil.getBeginTime(appointmentTime)));
        scheduled
                .setDinner_time_end(String.valueOf(DateUtil.getEndTime(appointmentTime)));
        Logger.e(scheduled.toString());
        scheduled.setCustomer_name(etUserName.getText().toString()
                .trim());

        // 1 for the man button and 0 for anything else, matching the mapping showUser uses to
        // check the buttons.
        Integer gender = 0;
        if (rbGenderMan.isChecked()) {
            gender = 1;
        }
        scheduled.setCustomer_gender(gender);

        scheduled.setCustomer_phone(etUserPhone.getText().toString());
        // Room and accept-hall flags are sent only when the room section is visible, as 1 or 0
        // strings. Otherwise they keep whatever scheduled already held.
        if (mRoomBookLayout.getVisibility() == View.VISIBLE) {
            scheduled.setRoom(mSwitchView.isOpened() ? String.valueOf(1) : String.valueOf(0));
            scheduled.setAccept_hall(mRoomBook.isChecked() ? String.valueOf(1) : String.valueOf(0));
        }
        scheduled.setRemark(etRemark.getText().toString().trim());
        // The reason comes from the list row while the application flow is active, and from the
        // plain reason field otherwise. This matches which of the two showUser and
        // ApplyLoadFallback leave visible.
        if (isApplyFlowEnabled() && !applyFailed) {
            scheduled.setReason(reasonItem.getRightText());
        } else {
            scheduled.setReason(etReason.getText().toString());
        }
        if (isApplyFlowEnabled() && !applyFailed) {
            // The estimate text comes from the adapter, and an empty value is sent as "0".
            String estimate = projectAdapter.getText();
            if (TextUtils.isEmpty(estimate)) {
                scheduled.setAmount("0");
            } else {
                scheduled.setAmount(estimate);
            }
        }
        scheduled.setShop_id(shopId);
        scheduled.setOrder_type(orderType);
        // A coupon without an id is not sent, and an earlier ticket id already in scheduled is not
        // cleared.
        if (coupon != null && !TextUtils.isEmpty(coupon.getId())) {
            scheduled.setTicket_id(coupon.getId());
        }
        scheduled.setDishList(business.getMenuList());
        scheduled.setTable_num(etTableNum.getText().toString());
        submitOrderRequest();
    }

    private boolean confirmBalanceOverdraft() {
        if (user != null && accountInfo != null) {
            switch (orderType) {
                case 0:
                    if (isApplyFlowEnabled() && UserPrivilege.isCostControlStrict()) {
                        if (exceedsAmount(estimateItem.getRightText(), expectedAmount)) {
                            showConfirmDialog(mContext,
                                    "预计本次用餐金额为" + expectedAmount + "元，您申请的招待费为"
                                            + estimateItem.getRightText()
                                            + "元，是否继续预订？");
                            return true;
                        }
                    } else if (exceedsAmount(accountInfo.getMonth_balance(),
                            expectedAmount)) {
                        showConfirmDialog(mContext, "预计本次用餐金额为"
                                + expectedAmount
                                + "元，您的个人本月预算剩余"
                                + accountInfo.getMonth_balance()
                                + "元，是否继续预订？");
                        return true;
                    }
                    break;
                case 1:
                    if (exceedsAmount(accountInfo.getCurrent_amount(),
                            expectedAmount)) {
                        showConfirmDialog(mContext, "预计本次用餐金额为"
                                + expectedAmount
                                + "元，您的个人钱包余额为"
                                + accountInfo.getCurrent_amount()
                                + "元，是否继续预订？");
                        return true;
                    }
                    break;
                case 2:
                    if (exceedsAmount(accountInfo.getMeal_allowance_balance(),
                            expectedAmount)) {
                        showConfirmDialog(mContext, "预计本次用餐金额为"
                                + expectedAmount
                                + "元，您的餐补余额为"
                                + accountInfo
                                .getMeal_allowance_balance()
                                + "元，是否继续预订？");
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    private boolean exceedsAmount(String balance, double reference) {
        if (!TextUtils.isEmpty(balance)) {
            double b = 0.0;
            try {
                b = Double.parseDouble(balance);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (reference > b) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The application flow applies only when all of these hold: order type 0, strict cost control,
     * a business with no warning, and a shop type other than 2 unless the user has the
     * paysForZhunshop privilege. Its result can change between calls as these inputs change.
     */
    private boolean isApplyFlowEnabled() {
        return orderType == 0
                && UserPrivilege.isCostControlStrict()
                && business != null
                && TextUtils.isEmpty(business.getWarning())
                && (UserPrivilege.paysForZhunshop() || business.getShop_type() != 2);
    }

    /**
     * Applies choices returned by child screens. Results other than RESULT_OK change nothing in
     * the switch. Codes 20003 to 20006 match the cost-item rows opened in initViewsAndEvents.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        billResultFlag = requestCode == 20001;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ORG_NAME:
                    orgName = data
                            .getStringExtra("organization.name");
                    break;
                // Coupon chooser result. setCoupon handles a null coupon by showing the choose
                // hint again.
                case 10104:
                    CouponEntity coupon = (CouponEntity) data
                            .getSerializableExtra("DataBean");
                    setCoupon(coupon);
                    break;
                // Time picker result. A returned Date marks the booking as scheduled, not
                // immediate.
                case 10105:
                    appointmentTime = (Date) data
                            .getSerializableExtra("DataBean");
                    updateAppointmentTime(appointmentTime);
                    break;
                // An invoice is returned together with an optional budget category. Both go to
                // setBillWithBudget, which stores their ids in scheduled.
                case 20001:
                    setBillWithBudget((BillInfoEntity) data.getSerializableExtra("DataBean"),
                            (BudgetCategoryEntity) data.getSerializableExtra("selected.budget"));
                    break;
                case 20003:
                    ApplyDataEntity.ProjectName.ReflistBean p = (ApplyDataEntity.ProjectName.ReflistBean) data.getSerializableExtra("DataBean");
                    // A reference with a non-empty key sets the row text. Anything else clears the
                    // row. In both cases scheduled receives the returned object, which may be
                    // null, so clearing the row also replaces the earlier selection. The three
                    // cases below follow the same pattern.
                    if (p != null && !TextUtils.isEmpty(p.getPk_ref())) {
                        projectItem.setRightText(p.getRefname());
                        projectAdapter.notifyDataSetChanged();
                        scheduled.setProject(p);
                    } else {
                        projectItem.setRightText("");
                        projectAdapter.notifyDataSetChanged();
                        scheduled.setProject(p);
                    }
                    break;
                case 20004:
                    ApplyDataEntity.ProjectName.ReflistBean pin = (ApplyDataEntity.ProjectName.ReflistBean) data.getSerializableExtra("DataBean");
                    if (pin != null && !TextUtils.isEmpty(pin.getPk_ref())) {
                        costProjectItem.setRightText(pin.getRefname());
                        projectAdapter.notifyDataSetChanged();
                        scheduled.setProjectInCome(pin);
                    } else {
                        costProjectItem.setRightText("");
                        projectAdapter.notifyDataSetChanged();
                        scheduled.setProjectInCome(pin);
                    }
                    break;
                case 20005:
                    ApplyDataEntity.ProjectName.ReflistBean d = (ApplyDataEntity.ProjectName.ReflistBean) data.getSerializableExtra("DataBean");
                    if (d != null && !TextUtils.isEmpty(d.getPk_ref())) {
                        costDeptItem.setRightText(d.getRefname());
                        projectAdapter.notifyDataSetChanged();
                        scheduled.setProjectDepartment(d);
                    } else {
                        costDeptItem.setRightText("");
                        projectAdapter.notifyDataSetChanged();
                        scheduled.setProjectDepartment(d);
                    }
                    break;
                case 20006:
                    ApplyDataEntity.ProjectName.ReflistBean use = (ApplyDataEntity.ProjectName.ReflistBean) data.getSerializableExtra("DataBean");
                    if (use != null && !TextUtils.isEmpty(use.getPk_ref())) {
                        businessUseItem.setRightText(use.getRefname());
                        projectAdapter.notifyDataSetChanged();
                        scheduled.setBusinessUse(use);
                    } else {
                        businessUseItem.setRightText("");
                        projectAdapter.notifyDataSetChanged();
                        scheduled.setBusinessUse(use);
                    }
                    break;
            }
        }
    }

    /**
     * Keeps seat, the seat text, the seat id in scheduled and the table section in step.
     * validateInput and showScheduledResult read the seat id from scheduled. Seat "6" shows the
     * table number field and switches the submit label; any other seat hides the field. Null
     * clears the seat id.
     */
    private void setSeat(ShopSeatInfoEntity s) {
        seat = s;
        if (s == null) {
            tvScheduledTable.setText("");
            scheduled.setSeat_id(null);
            mTableInfoLayout.setVisibility(View.GONE);
        } else {
            tvScheduledTable.setText(s.getName());
            scheduled.setSeat_id(s.getId());
            scheduled.setSeatInfor(s.getName());
            // 座位类型 6 需要填写桌号
            if (s.getId().equals("6")) {
                mTableInfoLayout.setVisibility(View.VISIBLE);
                mSubmitTv.setText(mContext.getString(R.string.business_order));
            } else {
                mTableInfoLayout.setVisibility(View.GONE);
                mSubmitTv.setText(mContext.getString(R.string.business_scheduled));
            }
        }
    }

    private void setBill(BillInfoEntity b) {
        setBillWithBudget(b, null);
    }

    /**
     * Stores the invoice and budget category and updates the title text and scheduled. Null shows
     * "not needed" and clears the invoice id. A null category leaves any earlier budget_type_id in
     * scheduled as it was.
     */
    private void setBillWithBudget(BillInfoEntity b, BudgetCategoryEntity bc) {
        bill = b;
        budgetCategory = bc;
        if (b == null) {
            tvBill.setText(getString(R.string.bill_not_need));
            scheduled.setInvoice_id(null);
        } else {
            tvBill.setText(buildBillTitle(b, bc));
            scheduled.setInvoice_id(b.getId());
            if (bc != null) {
                scheduled.setBudget_type_id(bc.getBudget_type_id());
            }
        }
    }

    /**
     * Example: title "Acme" with category name "Travel" gives "Acme(Travel)". Without a category
     * name the title appears alone.
     */
    private String buildBillTitle(BillInfoEntity bill, BudgetCategoryEntity bc) {
        StringBuffer sb = new StringBuffer();
        sb.append(bill.getTitle());
        if (bc != null && !TextUtils.isEmpty(bc.getBudget_type_name())) {
            sb.append("(");
            sb.append(bc.getBudget_type_name());
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * Null means "book now": it stores the current moment, sets appointmentNow and shows today's
     * date with the "now" label. A given time clears appointmentNow and shows weekday, date and
     * time. Either way appointmentTime ends up non-null.
     */
    private void updateAppointmentTime(Date newTime) {
        StringBuilder text = new StringBuilder();
        if (newTime == null) {
            newTime = new Date();
            appointmentNow = true;
            text.append(DateUtil.format(new Date(), "MM月dd日"));
            text.append(" ");
            text.append(TimeSlotUtil.weekdayLabel(appointmentTime));
            text.append(" ");
            text.append(getString(R.string.now));
        } else {
            appointmentNow = false;
            text.append(TimeSlotUtil.weekdayLabel(newTime));
            text.append(" ");
            text.append(DateUtil.format(newTime, "MM月dd日 HH:mm"));
        }
        appointmentTime = newTime;
        tvScheduledTime.setText(text);
    }

    /**
     * A coupon shows the chosen label and "minus, currency symbol, amount". Null shows the choose
     * hint and hides the amount.
     */
    private void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
        if (coupon != null) {
            tvCouponSelect.setText(R.string.coupon_choosed);
            StringBuilder text = new StringBuilder();
            text.append(getString(R.string.minus));
            text.append(getString(R.string.RMB_symbol));
            text.append(coupon.getAmount());
            tvCouponAmount.setText(text);
            tvCouponAmount.setVisibility(View.VISIBLE);
        } else {
            tvCouponSelect.setText(R.string.coupon_choose_hint);
            tvCouponAmount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The name is kept locally at once, and the server update follows. Success comes back through
     * showOrganizationNameUpdated.
     */
    @Override
    public void onConfirm(String newName) {
        orgName = newName;
        organizationPresenter.updateOrganizationName(
                AppConstants.ACCESS_TOKEN, newName);
    }

    /**
     * An empty list shows the empty view and leaves timeList as it was. The cast requires the
     * presenter to pass an ArrayList.
     */
    @Override
    public void showAppointmentTimes(List<String> times) {
        if (ListUtils.isEmpty(times)) {
            showEmptyView(R.drawable.bg_no_response_default,
                    mContext.getString(R.string.server_no_response_msg));
        } else {
            timeList = (ArrayList<String>) times;
        }
    }

    @Override
    public void showPersonNums(List<String> personNums) {
        showPeoplePicker(personNums);
    }

    @Override
    public void showScheduledResult(ScheduledResultEntity entity) {
        ActivityNavigator.openScheduledResult(mContext, entity, needsPending,
                scheduled.getSeat_id());
    }

    /**
     * Example: 1 to 4 matching orders ask the user to confirm a possible duplicate. 0, or 5 and
     * above, go straight to submission.
     */
    @Override
    public void showCount(int count) {
        if (count > 0 && count < 5) {
            showConfirmDialog(mContext, getString(R.string.order_duplicate_meg));
        } else {
            submitOrderRequest();
        }
    }

    /**
     * A null list keeps the earlier forms, which submitOrderRequest offers to the user.
     */
    @Override
    public void showApplyOrders(List<ApplyOrderEntity> data) {
        if (data != null) {
            this.applyOrders = data;
        }
    }

    @Override
    public void showOrganization(OrganizationEntity entity) {
    }

    /**
     * orgNameDialog was created in validateInput before the name dialog confirmed, so it is
     * non-null here.
     */
    @Override
    public void showOrganizationNameUpdated() {
        orgNameDialog.prepareDialog().dismiss();
        ToastUtil.showToast(mContext, getString(R.string.update_success), false);
        submitForm();
    }

    private ArrayList<String> timeList = new ArrayList<>();

    /**
     * Fills contact fields from the user record and picks visibility by role. Role 0 hides the
     * reason row and balance link. Roles 2 and 8 show them only for order type 0, and hide the
     * reason row there when the list row carries the reason. Other roles leave visibility
     * unchanged. The user also controls later checks through orgName and getBudget_type.
     */
    @Override
    public void showUser(UserEntity entity) {
        user = entity;
        if (user != null) {
            etUserPhone.setText(StringUtils.nullToEmpty(entity.getPhone()));
            etUserName.setText(StringUtils.nullToEmpty(entity.getCustomer_name()));
            switch (user.getRole()) {

                case 0:
                    layout_reason.setVisibility(View.GONE);
                    tv_my_account_balance.setVisibility(View.GONE);
                    break;
                case 2:
                case 8:
                    switch (orderType) {
                        case 0:
                            if (isApplyFlowEnabled()) {
                                layout_reason.setVisibility(View.GONE);
                            } else {
                                layout_reason.setVisibility(View.VISIBLE);
                            }
                            tv_my_account_balance.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            layout_reason.setVisibility(View.GONE);
                            tv_my_account_balance.setVisibility(View.GONE);
                            break;
                        case 2:
                            layout_reason.setVisibility(View.GONE);
                            tv_my_account_balance.setVisibility(View.GONE);
                            break;
                    }
                    break;
            }
            // A wallet request goes out for every non-null user, whatever the role.
            WalletRequestEntity entity1 = new WalletRequestEntity();
            walletRequestPresenter.onList(entity1);
            // Gender 0 checks the women button, and every other value falls through to the man
            // button.
            switch (entity.getCustomer_gender()) {
                case 0:
                    rgGender.check(R.id.rb_gender_women);
                    break;
                case 1:
                    rgGender.check(R.id.rb_gender_man);
                    break;
                default:
                    rgGender.check(R.id.rb_gender_man);
                    break;
            }
            orgName = entity.getIts_name();
        }
    }

    /**
     * With no coupons the screen says so and hides the amount. Otherwise
     * ACT_ChooseCoupon.findDefaultCoupon picks the coupon to apply.
     */
    public void showValue(List<CouponEntity> items) {
        if (ListUtils.isEmpty(items)) {
            tvCouponSelect.setText(R.string.coupon_no_data);
            tvCouponAmount.setVisibility(View.GONE);
        } else {
            setCoupon(ACT_ChooseCoupon.findDefaultCoupon(items));
        }
    }

    /**
     * Shows the balance line that matches the role and order type. The stored account info is
     * replaced even when the user is still null. Example: "<label><flag>12.50<unit>" is grey from
     * the start through the flag text and red from there to the end. Order type 0 with budget type
     * 1 sets a fixed text and returns before any span is built.
     */
    public void showItem(UserAccountInfoEntity item) {
        this.accountInfo = item;
        if (user != null && item != null) {
            layoutBalance.setVisibility(View.VISIBLE);
            StringBuilder text = new StringBuilder();
            switch (user.getRole()) {
                case 0:
                    text.append(getString(R.string.personal_wallet));
                    text.append(getString(R.string.msg_code_lave));
                    text.append(StringUtils.nullToEmpty(item.getCurrent_amount()));
                    break;
                case 2:
                case 8:
                    switch (orderType) {
                        case 0:
                            // Budget type 1 replaces the balance with a fixed message, because the
                            // amount is not shown for that case.
                            if (user.getBudget_type() == 1) {
                                tvWalletBalance
                                        .setText(mContext
                                                .getString(R.string.personal_balance_payment));
                                return;
                            } else {
                                text.append(getString(R.string.wallet_balance_left));
                                text.append(StringUtils.nullToEmpty(item.getMonth_balance()));
                            }
                            break;
                        case 1:
                            text.append(getString(R.string.personal_wallet));
                            text.append(getString(R.string.msg_code_lave));
                            text.append(StringUtils.nullToEmpty(item.getCurrent_amount()));
                            break;
                        case 2:
                            text.append(getString(R.string.meal_allowance_balance));
                            text.append(getString(R.string.msg_code_lave));
                            text.append(StringUtils.nullToEmpty(item.getMeal_allowance_balance()));
                            break;
                    }
                    break;
            }
            String flag = getString(R.string.msg_code_lave);
            text.append(getString(R.string.balance_unit));

            // The spans split the text at the end of the first occurrence of the flag string, so
            // the label part and the amount part get different styles.
            int startIndex = text.indexOf(flag);
            SpannableString span1 = new SpannableString(text);
            span1.setSpan(new TextAppearanceSpan(mContext,
                    R.style.style_tv_gray), 0, startIndex + flag.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span1.setSpan(new TextAppearanceSpan(mContext,
                            R.style.style_tv_red), startIndex + flag.length(),
                    text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWalletBalance.setText(span1);
        }
    }

    /**
     * Builds the reason dialog from the loaded grounds plus an "other" entry with id "-1" that is
     * always appended last. An empty or null result gives a dialog holding only that entry.
     * Picking a ground writes its name to etReason and, in the application flow, to the reason
     * row. The dialog is created here, which is why the reason taps check for null.
     */
    @Override
    public void showDiningGrounds(List<DiningGrounds> list) {
        if (ListUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        DiningGrounds grounds = new DiningGrounds();
        grounds.setId("-1");
        grounds.setContent(getString(R.string.feed_back_other));
        grounds.setName(getString(R.string.feed_back_other));
        list.add(grounds);
        reasonDialog = new DIA_ListWithEditText(mContext);
        reasonDialog.setGroundsList(list);
        reasonDialog.setMaxLength(200);
        reasonDialog
                .setSelectListener(new DIA_ListWithEditText.OnGroundsSelectListener() {

                    @Override
                    public void onGroundsSelected(DiningGrounds grounds) {
                        etReason.setText(grounds.getName());
                        if (isApplyFlowEnabled()) {
                            reasonItem.setRightText(grounds.getName());
                            projectAdapter.notifyDataSetChanged();
                        }
                    }
                });
        // Pre-fills the "other" entry for a repeated order. Split parts take priority, and the
        // whole earlier reason is used when no parts exist.
        if (!ListUtils.isEmptyArray(reasonParts)) {
            reasonDialog.setOtherInfo(reasonParts);
        } else if (orderAgain != null) {
            reasonDialog.setOtherLabel(orderAgain.getReason());
        }
    }

    /**
     * Builds the seat dialog and picks a starting seat. An immediate order selects every seat with
     * id "6" in turn, so the last match wins. Otherwise the first seat is chosen. A repeated order
     * then overrides both with a seat built from the earlier order's id and name.
     */
    @Override
    public void showSeats(List<ShopSeatInfoEntity> list) {
        seatDialog = new DIA_CommonListWithButton(mContext, list);
        seatDialog.setSelectListener(new IndexedCallback<ShopSeatInfoEntity>() {

            @Override
            public void onItemClick(int position, ShopSeatInfoEntity t) {
                setSeat(t);
            }
        });
        if (ListUtils.isNotEmpty(list)) {
            seatList = list;
            if (business.order_now) {
                for (ShopSeatInfoEntity d : list) {
                    if (d.getId().equals("6")) {
                        setSeat(d);
                        seatDialog.selectSeat(d);
                    }
                }
            } else {
                setSeat(list.get(0));
            }
        }
        if (orderAgain != null) {
            ShopSeatInfoEntity entity = new ShopSeatInfoEntity(
                    orderAgain.getSeat_id(), orderAgain.getSeat_name());
            seatDialog.selectSeat(entity);
            setSeat(entity);
        }
    }

    /**
     * Selects the first invoice with the default flag 1, or no invoice if none has it. An empty
     * list asks for first-order info instead, and showFirstOrder decides whether an invoice is
     * needed.
     */
    @Override
    public void showBillInfoList(List<BillInfoEntity> data) {
        if (ListUtils.isNotEmpty(data)) {
            BillInfoEntity bill = null;
            for (BillInfoEntity entity : data) {
                if (entity != null && entity.getWhether_default() == 1) {
                    bill = entity;
                    break;
                }
            }
            setBill(bill);
        } else {
            firstOrderPresenter.loadFirstOrder(
                    AppConstants.ACCESS_TOKEN, false);
        }
    }

    /**
     * A first-order flag of 0 marks the invoice as not needed. Any other value sets hasOnceOrder,
     * which makes validateInput require an invoice title.
     */
    @Override
    public void showFirstOrder(FirstOrderEntity first) {
        if (first != null) {
            if (first.getOnce_order() == 0) {
                tvBill.setText(getString(R.string.bill_not_need));
                scheduled.setInvoice_id(null);
            } else {
                hasOnceOrder = true;
            }
        }
    }

    //申请流程
    private String getProjectTypeLabel() {
        String result = "";
        UserEntity entity = ACT_Login.loadCurrentUser();
        String ybz_three_item = entity.getYbz_three_item();
        if (ybz_three_item.contains("1")) {
            result = "项目";
        } else if (ybz_three_item.contains("2")) {
            result = "费用承担部门";
        } else if (ybz_three_item.contains("3")) {
            result = "费用项目";
        } else if (ybz_three_item.contains("5")) {
            result = "业务用途编码";
        }
        return result;
    }

    /**
     * Row ids for the cost-item list. initViewsAndEvents switches on them, and their constant
     * initializers make them usable as case labels.
     */
    private final int estimateId = 1;
    private final int reasonId = 2;
    private final int projectId = 3;
    private final int costProjectId = 4;
    private final int costDeptId = 5;
    private final int businessUseId = 6;
    /**
     * The rows are built once per activity. Their right-hand text holds the current selection,
     * which validateInput checks and submitForm reads.
     */
    private ApplyProjectBean estimateItem = new ApplyProjectBean("预估用餐金额", "预计金额", estimateId, 1);
    private ApplyProjectBean reasonItem = new ApplyProjectBean("用餐事由", reasonId);
    private ApplyProjectBean projectItem = new ApplyProjectBean("项目", projectId);
    private ApplyProjectBean costProjectItem = new ApplyProjectBean("费用项目", costProjectId);
    private ApplyProjectBean costDeptItem = new ApplyProjectBean("费用承担部门", costDeptId);
    private ApplyProjectBean businessUseItem = new ApplyProjectBean("业务用途编码",
            businessUseId);

    /**
     * Callback for the application data request. Only onError acts: it sets applyFailed, hides the
     * cost-item list and shows the plain reason row, so validation and submission fall back to the
     * reason field.
     */
    private class ApplyLoadFallback implements ResultCallback<ApplyDataEntity> {
        @Override
        public void onSuccess(int code, ApplyDataEntity data) {

        }

        @Override
        public void onFailure(String statusCode) {

        }

        @Override
        public void onSuccessMessage(String message) {

        }

        @Override
        public void onError(ApiError error) {
            applyFailed = true;
            recyclerView.setVisibility(View.GONE);
            layout_reason.setVisibility(View.VISIBLE);
        }
    }
}
