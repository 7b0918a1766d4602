/*
 * Builds the "mine" screen's menu list and keeps its counts and item visibility current.
 * buildMineItems turns server groups into visibleItems, or uses a fixed default set when there are
 * none. It reuses fixed item objects whose show flags are set by refreshData and showUser, and
 * filterVisibleItems then drops hidden items by replacing the list, so each change is followed by
 * adapter.setItems and notifyDataSetChanged. initViewsAndEvents must run first, because it creates
 * the adapter and five presenters, each given this fragment as its view, before refreshData starts
 * their loads. Message and reminder counts are merged in dispatchCountChange for the external
 * callback, and a click on the department-card balance item is routed through the department info
 * stored earlier.
 */
package com.zendero.user.ui.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MineList;
import com.zendero.user.bean.AppDataBean;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.CouponEntity;
import com.zendero.user.bean.DepartmentInfoEntity;
import com.zendero.user.bean.MineItemBean;
import com.zendero.user.bean.MineItemDataBean;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_WarmReminder;
import com.zendero.user.presenter.impl.CouponListPresenter;
import com.zendero.user.presenter.impl.DepartmentInfoPresenter;
import com.zendero.user.presenter.impl.LoggedInPresenter;
import com.zendero.user.presenter.impl.LoginGuardPresenter;
import com.zendero.user.presenter.impl.UserInfoPresenter2;
import com.zendero.user.callback2.VoidCallbackA;
import com.zendero.user.callback2.TextCallbackK;
import com.zendero.user.callback2.TextCallbackY;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.view.DepartmentInfoView;
import com.zendero.user.view.ReminderView;
import com.zendero.user.view.NoticeView;
import com.zendero.user.view.UserEntityCallback;
import com.zendero.user.view.GenericValueCallback;
import com.zendero.user.ui.billing.ACT_BillManage;
import com.zendero.user.ui.coupon.ACT_CouponList;
import com.zendero.user.ui.department.ACT_DealDetail;
import com.zendero.user.ui.department.ACT_DepartmentAccount;
import com.zendero.user.ui.department.ACT_NoDepartment;
import com.zendero.user.ui.evaluate.ACT_MyEvaluation;
import com.zendero.user.ui.message.ACT_MessageList;
import com.zendero.user.ui.mine.ACT_AboutUs;
import com.zendero.user.ui.mine.ACT_FeedBack;
import com.zendero.user.ui.mine.ACT_MyCollection;
import com.zendero.user.ui.mine.ACT_MyOrder;
import com.zendero.user.ui.reimbursement.ACT_Reimbursement;
import com.zendero.user.ui.wallet.ACT_EnterpriseBalance;
import com.zendero.user.ui.wallet.ACT_MealAllowance;
import com.zendero.user.ui.wallet.ACT_MealSupplement;
import com.zendero.user.ui.wallet.ACT_PersonalWallet;
import com.zendero.user.util.IndexedCallback;
import com.zendero.user.util.UserPrivilege;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ActivityNavigator;
import com.jauker.widget.BadgeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的片段
 */
@SuppressWarnings("WeakerAccess")
public class FRA_MineList extends BaseFragment implements ADA_MineList.OnItemClickListener,
        DepartmentInfoView, ReminderView, NoticeView, UserEntityCallback, GenericValueCallback<com.zendero.user.bean.CouponListBean> {

    /**
     * Last groups passed to buildMineItems; showUser and message 1006 rebuild the list from these
     * same groups.
     */
    private ArrayList<ArrayList<AppDataBean>> dataGroups;

    //布局和适配器
    @Bind(R.id.content_listView)
    RecyclerView mRecyclerView;
    /**
     * Created in initViewsAndEvents; refreshData, showUser and the count callbacks all use it, so
     * they rely on that setup having run.
     */
    private ADA_MineList adapter;

    @Bind(R.id.coordinatorLayout)
    View mainLayout;

    /**
     * Passed to ActivityNavigator.showStatusBarPlaceholder during setup.
     */
    @Bind(R.id.rl_bar) View rlBar; //导航遮罩

    /**
     * Receives a count string at index 0; may stay null, and every use checks for that.
     */
    private IndexedCallback<String> callback;

    /**
     * The five loaders below are built in initViewsAndEvents with this fragment as their view, and
     * refreshData and onMessageReceived trigger them.
     */
    private TextCallbackK messageLoader;
    private TextCallbackY walletLoader;
    private CouponListPresenter orderStatusLoader;
    private LoggedInPresenter evaluationLoader;
    private VoidCallbackA couponLoader;

    /**
     * Starts at "0", so dispatchCountChange falls back to notifyContent until showNotice stores a
     * real value.
     */
    private String couponCount = "0";

    /**
     * Null until the first showUnreadMessageCount; dispatchCountChange treats null like "0" and
     * yields an empty string.
     */
    private String notifyContent;

    // 徽章
    private BadgeView messageBadge, orderBadge;

    //滚动条的进出场动画
    private Animation inAnimation, outAnimation;

    //部门卡余额跳转
    private DepartmentInfoEntity departmentInfo;

    //可见菜单项
    private List<MineItemBean> visibleItems = new ArrayList<>();

    //头部
    private MineItemBean headerItem = new MineItemBean(1);

    //我的订单
    private MineItemBean orderItem = new MineItemBean(new MineItemDataBean(R.string.mine_order,
            R.drawable.ic_mine_order, ACT_MyOrder.class));

    //我的消息
    private MineItemBean messageItem = new MineItemBean(2,
            new MineItemDataBean(R.string.mine_message, R.drawable.ic_mine_msg, ACT_MessageList.class));

    //评价管理
    private MineItemBean evaluationItem = new MineItemBean(true, true, new MineItemDataBean(R.string.mine_evaluation,
            R.drawable.ic_mine_evaluation, ACT_MyEvaluation.class));

    //商务账户余额
    private MineItemBean businessBalanceItem = new MineItemBean(true, new MineItemDataBean(R.string.mine_balance,
            R.drawable.ic_mine_balance, ACT_EnterpriseBalance.class));

    //个人钱包
    private MineItemBean walletItem = new MineItemBean(true, true,
            new MineItemDataBean(R.string.personal_wallet, R.drawable.ic_mine_wallet, ACT_PersonalWallet.class));

    //工作餐(商务拨款余额)
    private MineItemBean mealBalanceItem = new MineItemBean(new MineItemDataBean(R.string.meal_balance,
            R.drawable.ic_mine_meal_balance, ACT_MealAllowance.class), false);

    //员工餐余额
    private MineItemBean mealSubsidyItem = new MineItemBean(new MineItemDataBean(R.string.meal_subsidy_balance,
            R.drawable.ic_mine_meal_balance, ACT_MealSupplement.class), false);

    //部门卡余额
    private MineItemBean deptSubsidyItem = new MineItemBean(new MineItemDataBean(R.string.dept_subsidy_balance,
            R.drawable.ic_dept_card), false);

    //我的优惠券
    private MineItemBean couponItem = new MineItemBean(3,
            new MineItemDataBean(R.string.my_coupon, R.drawable.ic_mine_coupon, ACT_CouponList.class));

    //组织管理
    private MineItemBean organizationItem = new MineItemBean(4, true,
            new MineItemDataBean(R.string.mine_organization, R.drawable.ic_mine_orgnization, ApiUrls.getRmsBaseUrl(),
                    4));

    //折上折
    private MineItemBean discountCardItem = new MineItemBean(false, new MineItemDataBean(R.string.double_discount_card,
            R.drawable.ic_mine_about), true);

    // 组织管理
    private MineItemBean operateOrganizationItem = new MineItemBean(true, new MineItemDataBean(R.string.organization_manage,
            R.drawable.ic_mine_org_manage, ApiUrls.getRmsBaseUrl() + "?type=2", 4), false);

    // 申请活动费用
    private MineItemBean applicationItem = new MineItemBean(true, new
            MineItemDataBean(R.string.apply_expense_title, R.drawable.ic_mine_apply, 2), false);

    //报销管理(企业账单)
    private MineItemBean invoiceItem = new MineItemBean(true, true, new MineItemDataBean(R.string.bill_infor,
            R.drawable.ic_mine_receipt, ACT_BillManage.class));

    //意见反馈
    private MineItemBean feedbackItem = new MineItemBean(false, new MineItemDataBean(R.string.opinion_feedback,
            R.drawable.ic_mine_feedback, ACT_FeedBack.class));

    //关于我们
    private MineItemBean aboutUsItem = new MineItemBean(false, new MineItemDataBean(R.string.about_us,
            R.drawable.ic_mine_about, ACT_AboutUs.class));

    //我的收藏
    private MineItemBean collectionItem = new MineItemBean(true, new MineItemDataBean(R.string.my_collection,
            R.drawable.ic_mine_collection, ACT_MyCollection.class));

    //报销审批
    private MineItemBean reimbursementItem = new MineItemBean(2, true, true,
            new MineItemDataBean(R.string.reimbursement,
                    R.drawable.ic_mine_reimbursement, ACT_Reimbursement.class),false);

    // 推荐有奖
    private MineItemBean recommendedItem = new MineItemBean(
            false,
            true,
            new MineItemDataBean(R.string.recommend_restaurant, R.drawable.ic_mine_recommend, ApiUrls.getEventBaseUrl() + "/?a=rd", 4),
            true);

    //跳转友报账
    private MineItemBean expenseItem = new MineItemBean(true, true,
            new MineItemDataBean("友报账", R.drawable.ic_mine_ybz, 6,
                    7), false);



    /**
     * The callback may be set before or after the views exist, since every use checks it for null.
     */
    public void setCallback(IndexedCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    protected void onMessageReceived(int what, Bundle msg) {
        // Codes other than these four are ignored. 1004, 1016 and 1017 each rerun a single loader,
        // while 1006 rebuilds the menu from the stored dataGroups without a new server request.
        switch (what){
            case 1004:
                messageLoader.onTextAvailable(AppConstants.ACCESS_TOKEN);
                break;
            case 1016:
                walletLoader.onTextChosen(AppConstants.ACCESS_TOKEN);
                break;
            case 1017:
                couponLoader.onDone();
                break;
            // This passes the new visibleItems to the adapter with setItems before notifying, so
            // the rebuild shows.
            case 1006:
                //此处更新我的首页
                buildMineItems(dataGroups);
                filterVisibleItems();
                adapter.setItems(visibleItems);
                adapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    protected void onEventComing(ActivityPayload data) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        // This fragment still posts to EventBus in showUnreadMessageCount; onEventComing is left
        // empty.
        return false;
    }

    @Override
    public void onLoadError(ApiError ex) {
        // Both load failures fall back to the locally held login user, so visibility is still
        // computed; a null user leaves the screen unchanged.
        showUser(UserPrivilege.getLoginUser());
    }

    @Override
    public void onLoadFailed(String message) {
        showUser(UserPrivilege.getLoginUser());
    }

    @Override
    protected View getLoadingTargetView() {
        return mainLayout;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fra_mine_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // The order matters here: the items are built and filtered before the adapter takes them,
        // and the presenters exist before refreshData calls them.
        setImmersive(true);
        ActivityNavigator.showStatusBarPlaceholder(mContext, rlBar);
        //根据获取到的数据判断显示项
        buildMineItems(dataGroups);
        //根据显示项动态更新显示
        filterVisibleItems();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ADA_MineList(mContext);
        adapter.setItems(visibleItems);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        messageLoader = new LoginGuardPresenter(mContext, this);
        walletLoader = new UserInfoPresenter2(mContext, this);
        orderStatusLoader = new CouponListPresenter(mContext, this);
        evaluationLoader = new LoggedInPresenter(mContext, this);
        couponLoader = new DepartmentInfoPresenter(mContext, this);
        refreshData();
    }

    @Override
    protected void onUserVisible() {
        MyApplication.getInstance().setTopActivity(getActivity());
        // The data is refetched every time the fragment becomes visible, so counts and privileges
        // track changes made on other screens.
        refreshData();
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    /**
     * 设置数据,构建首页显示项
     *
     * @param dataGroups 分组数据
     */
    public List<MineItemBean> buildMineItems(ArrayList<ArrayList<AppDataBean>> dataGroups) {
        // The groups are stored before the empty check, so later rebuilds reuse exactly what was
        // last passed in, and an empty list yields the defaults again.
        this.dataGroups = dataGroups;
        // When the groups are empty, the result is the fixed default order, which ignores any
        // server show or margin flags.
        if (ListUtils.isEmpty(dataGroups)) {
            //返回默认的首页显示项
            return defaultItems();
        } else {
            //根据分组数据,构建首页显示项
            visibleItems = new ArrayList<>();

            // 头部
            visibleItems.add(headerItem);
            // 分组数据
            for (int i = 0; i < dataGroups.size(); i++) {
                List<AppDataBean> group = dataGroups.get(i);
                if (ListUtils.isNotEmpty(group)) {
                    for (int j = 0; j < group.size(); j++) {
                        AppDataBean dataBean = group.get(j);
                        // Only beans with show 1 become items. The margin goes to the bean at the
                        // group's last index counted over all beans, so in a group of three whose
                        // third bean has show 0, no item from that group gets a margin.
                        if (dataBean.getShow() == 1) {
                            //是否本组的最后一项
                            dataBean.setNeedMargin(j == group.size() - 1);
                            //处理本分组项
                            String key = dataBean.getKey();
                            // Known keys reuse the fragment's fixed item objects, so show flags
                            // set earlier by showUser or refreshData carry over and
                            // filterVisibleItems later drops the hidden ones. A duplicate key adds
                            // the same object twice, and the later margin wins.
                            switch (key) {
                                case "userOrder": {
                                    //订单
                                    orderItem.setNeedMargin(dataBean.isNeedMargin());
                                    visibleItems.add(orderItem);
                                    break;
                                }
                                case "mineBusinessBalance": {
                                    //商务账户余额
                                    businessBalanceItem.setNeedMargin(dataBean.isNeedMargin());
                                    visibleItems.add(businessBalanceItem);
                                    break;
                                }
                                case "mineMealAllowance": {
                                    //工作餐余额
                                    mealBalanceItem.setNeedMargin(dataBean.isNeedMargin());
                                    visibleItems.add(mealBalanceItem);
                                    break;
                                }
                                case "mineMealSubsidy": {
                                    //员工餐余额
                                    mealSubsidyItem.setNeedMargin(dataBean.isNeedMargin());
                                    visibleItems.add(mealSubsidyItem);
                                    break;
                                }
                                case "mineDeptSubsidy": {
                                    //部门卡余额
                                    deptSubsidyItem.setNeedMargin(dataBean.isNeedMargin());
                                    visibleItems.add(deptSubsidyItem);
                                    break;
                                }
                                case "mineWallet": {
                                    //钱包余额
                                    walletItem.setNeedMargin(dataBean.isNeedMargin());
                                    visibleItems.add(walletItem);
                                    break;
                                }
                                case "mineApplication": {
                                    //申请活动费用
                                    applicationItem.setNeedMargin(dataBean.isNeedMargin());
                                    visibleItems.add(applicationItem);
                                    break;
                                }
                                case "mineCollection": {
                                    //我的收藏
                                    collectionItem.setNeedMargin(dataBean.isNeedMargin());
                                    visibleItems.add(collectionItem);
                                    break;
                                }
                                case "mineInvoice": {
                                    //企业账单
                                    invoiceItem.setNeedMargin(dataBean.isNeedMargin());
                                    // The expense item always follows the invoice item here; it
                                    // keeps the margin it was constructed with, and its show flag
                                    // comes from showUser.
                                    visibleItems.add(invoiceItem);
                                    //友报账
                                    visibleItems.add(expenseItem);
                                    break;
                                }
                                case "mineOrganization": {
                                    //组织管理
                                    organizationItem.setNeedMargin(dataBean.isNeedMargin());
                                    // The field is replaced by a new object that uses the server's
                                    // name and open URL, so defaultItems afterwards shows this
                                    // replaced item rather than the initial one.
                                    organizationItem = new MineItemBean(
                                            true,
                                            dataBean.isNeedMargin(),
                                            new MineItemDataBean(dataBean.getName(),
                                                    R.drawable.ic_mine_orgnization,
                                                    dataBean.getOpenUrl(),
                                                    4));
                                    visibleItems.add(organizationItem);
                                    break;
                                }
                                case "zszButton": {
                                    //折上折
                                    discountCardItem.setNeedMargin(dataBean.isNeedMargin());
                                    // The replacement takes its login requirement from needLogin
                                    // being 1 and its icon from a URL, and its name is prefixed by
                                    // decorateCardName.
                                    discountCardItem = new MineItemBean(
                                            dataBean.getNeedLogin() == 1,
                                            dataBean.isNeedMargin(),
                                            new MineItemDataBean(decorateCardName(dataBean.getName()),
                                                    dataBean.getIconUrl(), dataBean.getOpenUrl(),
                                                    5));
                                    visibleItems.add(discountCardItem);
                                    break;
                                }
                                case "operateOrganization": {
                                    //组织管理
                                    operateOrganizationItem.setNeedMargin(dataBean.isNeedMargin());
                                    // Only the data bean is swapped and the object is kept, so the
                                    // show flag derived from the user role in showUser survives
                                    // the rebuild.
                                    operateOrganizationItem.setDataBean(
                                            new MineItemDataBean(
                                                    dataBean.getName(),
                                                    R.drawable.ic_mine_org_manage,
                                                    dataBean.getOpenUrl(),
                                                    4));
                                    visibleItems.add(operateOrganizationItem);
                                    break;
                                }
                                case "mineAboutUs": {
                                    //关于我们
                                    aboutUsItem.setNeedMargin(dataBean.isNeedMargin());
                                    visibleItems.add(aboutUsItem);
                                    break;
                                }
                                case "mineFeedbak": {
                                    //意见反馈
                                    feedbackItem.setNeedMargin(dataBean.isNeedMargin());
                                    visibleItems.add(feedbackItem);
                                    break;
                                }
                                case "reimburseApprove": {
                                    //报销审批
                                    reimbursementItem.setNeedMargin(dataBean.isNeedMargin());
                                    visibleItems.add(reimbursementItem);
                                    break;
                                }
                                case "recommended_prize": { //推荐有奖
                                    recommendedItem.setNeedMargin(dataBean.isNeedMargin());
                                    // Unlike the fixed items, this one takes its login requirement
                                    // from the server each time.
                                    recommendedItem.setNeedLogin(dataBean.getNeedLogin() == 1);
                                    recommendedItem.setDataBean(
                                            new MineItemDataBean(
                                                dataBean.getName(),
                                                R.drawable.ic_mine_recommend,
                                                dataBean.getOpenUrl(),
                                                5));
                                    visibleItems.add(recommendedItem);
                                    break;
                                }
                                default:
                                    //开放的点
                                    if (dataBean.getOpenType() == 1) {
                                        MineItemBean item = new MineItemBean(
                                                dataBean.getNeedLogin() == 1,
                                                dataBean.isNeedMargin(),
                                                new MineItemDataBean(
                                                        dataBean.getName(),
                                                        dataBean.getIconUrl(),
                                                        dataBean.getOpenUrl(),
                                                        5));
                                        item.setKey(dataBean.getKey());
                                        visibleItems.add(item);
                                    }
                                    break;
                            }

                        }
                    }
                }
            }
            // This is the same list as visibleItems, still unfiltered; each caller in this class
            // runs filterVisibleItems next.
            return visibleItems;
        }
    }

    /**
     * 默认的配置
     *
     * @return 默认配置
     */
    private List<MineItemBean> defaultItems() {
        // Ten entries in a fixed order. The order, message, coupon, reimbursement and expense
        // items are not part of it.
        visibleItems = new ArrayList<>();
        // 头部
        visibleItems.add(headerItem);
        //商务账户余额
        visibleItems.add(businessBalanceItem);
        //工作餐余额
        visibleItems.add(mealBalanceItem);
        //钱包
        visibleItems.add(walletItem);
        //组织管理
        visibleItems.add(organizationItem);
        //组织管理
        visibleItems.add(operateOrganizationItem);
        //申请费用的入口
        visibleItems.add(applicationItem);
        //我的收藏
        visibleItems.add(collectionItem);
        //企业账单
        visibleItems.add(invoiceItem);
        // 推荐有奖
        visibleItems.add(recommendedItem);
        return visibleItems;
    }

    /**
     * 根据app数据动态更新是否显示
     */
    private void filterVisibleItems() {
        // A fresh list is built and assigned to the field at the end, so the adapter keeps the old
        // list until setItems is called again.
        ArrayList<MineItemBean> visibleItems = new ArrayList<>();
        for (MineItemBean item : this.visibleItems) {
            //只有登录且有特权时才显示
            String key = item.getKey();
            // Only items that are shown and carry a key are checked. A "sensationButton" item
            // stays only when the user is logged in and UserPrivilege.hasSensational holds, and
            // setShow changes the item itself before the keep test below.
            if (item.isShow() && !TextUtils.isEmpty(key)) {
                boolean isSensational = key.equals("sensationButton");
                if (isSensational) {
                    item.setShow(MyApplication.isLogin && UserPrivilege.hasSensational());
                }
            }
            if (item.isShow()) {
                visibleItems.add(item);
            }
        }
        this.visibleItems = visibleItems;
    }

    /**
     * 根据数据动态更新界面
     */
    private void refreshViews() {
        //暂无任何处理
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // This needs the presenters and the adapter from initViewsAndEvents. When logged in, it
        // only starts the loads and leaves the visible list unchanged.
        if (MyApplication.isLogin) {
            //  获取通知数量
            messageLoader.onTextAvailable(AppConstants.ACCESS_TOKEN);
            walletLoader.onTextChosen(AppConstants.ACCESS_TOKEN);
            // 获取订单数量
            requestOrderStatusCount();
            evaluationLoader.loadReimburseCount(AppConstants.ACCESS_TOKEN);
            couponLoader.onDone();
        } else {
            // When logged out, these items are hidden and filtered out of visibleItems. Because
            // the filter only removes items, they return only after showUser sets their flags and
            // buildMineItems rebuilds the list.
            mealBalanceItem.setShow(false);
            operateOrganizationItem.setShow(false);
            applicationItem.setShow(false);
            reimbursementItem.setShow(false);
            expenseItem.setShow(false);

            filterVisibleItems();
            adapter.setItems(visibleItems);
            adapter.notifyDataSetChanged();

            // Sending "0" at index 0 resets any count the callback holder shows.
            if (callback != null) {
                callback.onItemClick(0, "0");
            }
        }
        refreshViews();
    }

    /**
     * 请求订单状态数量
     */
    private void requestOrderStatusCount() {
        // The login check is repeated, so the request is never sent for a logged-out user even if
        // this method is reached another way.
        if (MyApplication.isLogin) {
            // The request carries status "0" and showLoading false.
            CommonRequestBean bean = new CommonRequestBean();
            bean.setStatus(String.valueOf(0));
            bean.setShowLoading(false);
            orderStatusLoader.onValue(bean);
        }
    }

    /**
     * 分发数量变化事件
     */
    private void dispatchCountChange() {
        if (callback != null) {
            // couponCount wins when it is non-empty and not "0"; otherwise notifyContent is used
            // under the same test, else "". Examples: coupon "3" with notify "5" sends "3", coupon
            // "0" with notify "5" sends "5", and both "0" sends "".
            String notify = !TextUtils.isEmpty(notifyContent) && !notifyContent.equals(String.valueOf(0))
                    ? notifyContent : "";
            String count = !TextUtils.isEmpty(couponCount) && !couponCount.equals(String.valueOf(0))
                    ? couponCount : notify;
            callback.onItemClick(0, count);
        }
    }

    /**
     * 显示消息个数
     *
     * @param msg 消息个数
     */
    @Override
    public void showUnreadMessageCount(String msg) {
        // The raw count is posted on the default EventBus as a NotifyEntity of category 1010
        // before the adapter and the callback are updated.
        NotifyEntity entity = new NotifyEntity();
        entity.setContent(msg);
        entity.setCategory(1010);
        EventBus.getDefault().post(entity);
        adapter.setMessageCount(msg);
        this.notifyContent = msg;
        dispatchCountChange();
    }

    /**
     * 显示用户数据实体
     *
     * @param user UserEntity用户数据
     */
    @Override
    public void showUser(UserEntity user) {
        // A null user changes nothing. Otherwise the user is stored locally with insertOrReplace,
        // replacing any existing row.
        if (user != null) {
            MyApplication.initDataBase().insertOrReplace(UserEntity.class, user);
            // Only role 2 shows the operate-organization item; role 0, role 8 and every other role
            // hide it.
            switch (user.getRole()) {
                case 0:
                    operateOrganizationItem.setShow(false);
                    break;
                case 2:

                    operateOrganizationItem.setShow(true);
                    break;
                case 8:
                    operateOrganizationItem.setShow(false);
                    break;
                default:
                    operateOrganizationItem.setShow(false);
                    break;
            }

            // The flags are set before the rebuild, because buildMineItems reuses these objects
            // and filterVisibleItems drops those that are hidden.
            applicationItem.setShow(UserPrivilege.hasPlus());
            mealBalanceItem.setShow(UserPrivilege.hasWorkMeal());
            mealSubsidyItem.setShow(UserPrivilege.hasMealPay());
            deptSubsidyItem.setShow(UserPrivilege.hasDeptCard() && UserPrivilege.hasMealPay());
            // The reimbursement and expense items never show together: when isCostControlLimited
            // is true only the expense item can show, and when it is false only the reimbursement
            // item can show, and only if usesReimburse is true.
            reimbursementItem.setShow(UserPrivilege.usesReimburse() && !UserPrivilege.isCostControlLimited());
            expenseItem.setShow(UserPrivilege.isCostControlLimited());


            //根据数据动态构造显示项
            buildMineItems(dataGroups);
            filterVisibleItems();

            // The evaluation and point counts are written as empty strings when the user has none,
            // before the adapter refreshes.
            adapter.setEvaluateCount(StringUtils.nullToEmpty(user.getEvaluate_num()));
            adapter.setPointCount(StringUtils.nullToEmpty(user.getIntegral()));
            adapter.setItems(visibleItems);
            adapter.notifyDataSetChanged();
            refreshViews();

        }
    }

    /**
     * 显示优惠券
     *
     * @param coupons 优惠券列表
     */
    @Override
    public void showValue(com.zendero.user.bean.CouponListBean coupons) {
        // CouponListPresenter answers the page of the user's coupons; its total is the count shown.
        String number = String.valueOf(0);
        // A null result or a total of zero or below shows "0". Only the adapter is updated;
        // couponCount used by dispatchCountChange comes from showNotice.
        if (coupons != null && coupons.getTotal() > 0) {
            number = String.valueOf(coupons.getTotal());
        }
        adapter.setCouponCount(number);
    }

    /**
     * 显示提醒
     *
     * @param couponInfo 提醒数量
     */
    @Override
    public void showNotice(String couponInfo) {
        // The same value is kept as couponCount and written into the reimbursement item's data
        // bean. The list itself is unchanged, so notifyDataSetChanged is enough without setItems.
        this.couponCount = couponInfo;
        reimbursementItem.getDataBean().setCount(couponInfo);
        adapter.notifyDataSetChanged();
        dispatchCountChange();
    }

    /**
     * 组织卡名
     *
     * @param name 名字
     */
    private String decorateCardName(String name) {
        // If UserPrivilege.hasZsz is false, the name is returned unchanged. With it, "Card"
        // becomes "VIPCard" when isZszType is true, and otherwise "折上折Card".
        if (UserPrivilege.hasZsz()) {
            if (UserPrivilege.isZszType()) {
                name = "VIP" + name;
            } else {
                name = "折上折" + name;
            }
        }
        return name;
    }

    /**
     * 显示部门卡信息
     *
     * @param departmentInfo 部门卡信息实体
     */
    @Override
    public void showDepartmentInfo(DepartmentInfoEntity departmentInfo) {
        // Stored for openDepartmentBalance; a later null result clears it, and clicks then do
        // nothing.
        this.departmentInfo = departmentInfo;
    }

    /**
     * 点击项响应
     *
     * @param dataBean 点击项数据
     */
    @Override
    public void onItemClick(MineItemDataBean dataBean) {
        if (dataBean != null) {
            // The clicked item is matched by its displayed name against the department-card
            // balance string; no other item is acted on here.
            if (dataBean.getName().equals(mContext.getString(R.string.dept_subsidy_balance))) {
                openDepartmentBalance();
            }
        }
    }

    /**
     * 打开部门卡余额
     */
    private void openDepartmentBalance() {
        // Each flag is checked in turn: or_dept "0" opens the no-department screen, or_dept_card
        // "0" shows the reminder dialog, or_card "0" shows the server message, and otherwise
        // or_admin "0" opens the deal detail while any other value opens the department account.
        // An empty flag at any step stops without action.
        if (departmentInfo != null) {
            String departmentEmployee = departmentInfo.getOr_dept();
            String openCard = departmentInfo.getOr_dept_card();
            String department = departmentInfo.getOr_card();
            String administrator = departmentInfo.getOr_admin();
            if (!TextUtils.isEmpty(departmentEmployee)) {
                if (departmentEmployee.equals("0")) {
                    openActivity(ACT_NoDepartment.class);
                } else if (!TextUtils.isEmpty(openCard)) {
                    if (openCard.equals("0")) {
                        new DIA_WarmReminder(mContext, departmentInfo).prepareDialog().show();
                    } else if (!TextUtils.isEmpty(department)) {
                        if (department.equals("0")) {
                            showMessageDialog(departmentInfo.getMessage());
                        } else if (!TextUtils.isEmpty(administrator)) {
                            if (administrator.equals("0")) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("dept.info", departmentInfo);
                                openActivityWithExtras(ACT_DealDetail.class, bundle);
                            } else {
                                //部门卡用户
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("dept.info.entity", departmentInfo);
                                openActivityWithExtras(ACT_DepartmentAccount.class, bundle);
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * 显示信息框
     *
     * @param message 信息
     */
    private void showMessageDialog(String message) {
        // A null message is shown as empty text, and the single button only dismisses the dialog.
        DIA_Alert.showDialog(mContext, StringUtils.nullToEmpty(message), getString(R.string.i_know),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
    }
}
