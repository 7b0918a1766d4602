/*
 * Drives an ordering screen made of a row of menu dates, a horizontal strip of meal slots for the
 * chosen date, a category list on the left, a pinned-header dish list on the right, and a cart
 * bar. initViews reads ordering flags from preferences and asks the presenter for menus.
 * showNewMenus receives them and calls initMenus, which picks the first date and meal;
 * refreshDishList then rebuilds both lists for the selected meal. Dish adapters and child panels
 * report quantity changes back through the listener callbacks, which update the cart list dishs1.
 * refreshCartSummary then recomputes count, total and the isMax preference.
 */
package com.zendero.user.newui.dishes.cart;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.ui.dishes.cart.PinnedHeaderListView;
import com.zendero.user.adapter.ADA_DishTimeList;
import com.zendero.user.bean.DishInfoBean;
import com.zendero.user.bean.MenuListBean;
import com.zendero.user.bean.NewMenuListBean;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.presenter.impl.NewMenuListPresenter;
import com.zendero.user.newui.dishes.ACT_OrderDishes;
import com.zendero.user.newui.dishes.FRA_MenuDishEvaluate;
import com.zendero.user.newui.dishes.cart.adapter.NewShopMainAdapter;
import com.zendero.user.newui.dishes.cart.adapter.OrderDishesAdapter;
import com.zendero.user.newui.dishes.cart.callback.CartRefreshListener;
import com.zendero.user.newui.dishes.cart.callback.DishInfoListener;
import com.zendero.user.newui.dishes.cart.util.CartFlyAnimator;
import com.zendero.user.newui.dishes.cart.util.PriceMath;
import com.zendero.user.newui.evaluate.ACT_WindowEvaluate;
import com.zendero.user.newui.order.ACT_NewOrderConfirm;
import com.zendero.user.util.DateUtil;
import com.zendero.user.view.MenuView;
import com.jauker.widget.BadgeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as listener for its own adapters and its child panels. Quantity changes from the dish list,
 * the cart panel and the dish detail panel therefore all land in this class and change the same
 * dishs1 list.
 */
public class FRA_NewOrderDishes extends BaseFragment
        implements MenuView, FRA_NewMenu.OnCloseListener,
        CartRefreshListener,  DishInfoListener,NewShopMainAdapter.OnCategoryClickListener, OrderDishesAdapter.NumChangeListener {
    @Bind(R.id.rv_times)
    RecyclerView rvTimes;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;
    @Bind(R.id.listView_Left)
    ListView listViewLeft;
    @Bind(R.id.listView_right)
    PinnedHeaderListView listViewRight;
    @Bind(R.id.tv_shoppingPrise)
    TextView shoppingPrise;
    @Bind(R.id.tv_no_menu)
    TextView tvNoMenu;
    @Bind(R.id.tv_shop_number)
    TextView shoppingNum;
    @Bind(R.id.layout_frame_menu)
    FrameLayout layoutFrameMenu;
    @Bind(R.id.layout_menu)
    LinearLayout layoutMenu;
    @Bind(R.id.layout_evaluate)
    LinearLayout layoutEvaluate;
    @Bind(R.id.layout_toolbar)
    LinearLayout layoutToolBar;
    @Bind(R.id.rl_shopping_cart)
    RelativeLayout rlShoppingCart;
    @Bind(R.id.layout_view_bg)
    View layoutBg;
    @Bind(R.id.layout_menu_bg)
    View layoutMenuBg;

    @Bind(R.id.im_shopping_cart)
    ImageView shopping_cart;
    @Bind(R.id.tv_submit)
    TextView settlement;
    @Bind(R.id.layout_content)
    View parentLayout;

    @Bind(R.id.ll_horizontal_date)
    LinearLayout llHorizontalDate;
    @Bind(R.id.ll_horizontal_date_1)
    LinearLayout llHorizontalDate1;
    @Bind(R.id.tv_horizontal_week_1)
    TextView tvHorizontalWeek1;
    @Bind(R.id.tv_horizontal_data_1)
    TextView tvHorizontalData1;
    @Bind(R.id.tv_horizontal_week_2)
    TextView tvHorizontalWeek2;
    @Bind(R.id.tv_horizontal_date_2)
    TextView tvHorizontalData2;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.ll_horizontal_date_2)
    LinearLayout llHorizontalDate2;

    @Bind(R.id.ll_date)
    LinearLayout ll_date;
    @Bind(R.id.ll_date_1)
    LinearLayout ll_date_1;
    @Bind(R.id.tv_week_1)
    TextView tvWeek1;
    @Bind(R.id.tv_date_1)
    TextView tvData1;
    @Bind(R.id.ll_date_2)
    LinearLayout ll_date_2;
    @Bind(R.id.tv_week_2)
    TextView tvWeek2;
    @Bind(R.id.tv_date_2)
    TextView tvData2;
    @Bind(R.id.ll_date_3)
    LinearLayout ll_date_3;
    @Bind(R.id.tv_week_3)
    TextView tvWeek3;
    @Bind(R.id.tv_date_3)
    TextView tvData3;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Read from the DataTitle argument; loadOrderDetail only loads when it is null.
     */
    private CartEntity payload;
    private NewMenuListPresenter presenter;
    private OrderEntity orderEntity;
    private LinearLayoutManager layoutManager;
    private List<NewMenuListBean> orderedList = new ArrayList<>();
    private NewShopMainAdapter adapterLeft;
    private OrderDishesAdapter adapterRight;
    /**
     * Cart total from the last refreshCartSummary, passed as sumPrice on submit.
     */
    private double prise;
    private Animation slideInAnim; //底部弹出条动画
    private Animation fadeInAnim; //底部透明条动画
    private Calendar calendar;

    private CartFlyAnimator cartAnimator = new CartFlyAnimator();
    private FrameLayout cartContainer;// 加入购物车动画层
    BadgeView badgeView;
    private FRA_MenuDishEvaluate evaluateFragment;// 底部菜品评价
    /**
     * Read from the copies preference; refreshCartSummary compares cartCount against it to set
     * isMax.
     */
    private int copiesLimit;
    private boolean isMax;
    private FRA_NewMenu menuFragment;// 底部菜品框
    private List<NewMenuListBean.MealListBean> mealList = new ArrayList<>();
    private ADA_DishTimeList timeAdapter;
    private NewMenuListBean.MealListBean selectedMeal;
    /**
     * Sum of quantities, not of distinct entries; the cart icon only opens the panel while it is
     * above zero.
     */
    private int cartCount = 0;// 加入购物车的个数

    PreferenceHelper settings;
    private String isCanOnlineOrder;
    private String shopId;
    private String windowId;
    private String showMoneyFlag;
    private String limitNumFlag;
    private String freeChargeFlag;
    /**
     * Menu of the selected date; refreshDishList stamps its name and dates onto each dish it
     * shows.
     */
    private NewMenuListBean currentMenu;
    private ArrayList<DishInfoBean> dishs = new ArrayList<>();
    /**
     * The cart: one DishInfoBean per menu, meal, dish and unit, each carrying its own count. This
     * list is passed to both child panels in initViews.
     */
    private ArrayList<DishInfoBean> dishs1 = new ArrayList<>();
    private String[] mealTime;
    /**
     * Row count of each dish group in the right list, in display order. Each group also has one
     * header row, which the scroll and jump arithmetic add back.
     */
    private List<Integer> groupSize;
    private String bookingRule;
    private String bookingFlag;
    /**
     * Not-bookable message built by showTimeHint from the selected slot's range and the date of
     * currentMenu.
     */
    private String hintString;
    /**
     * Result of the last reservability check in showTimeHint, handed to the time adapter in
     * refreshDishList.
     */
    private boolean reservable;
    private PopupWindow popupWindow;
    /**
     * Top-level categories of the selected meal that have dishes or sub-categories; this is what
     * the left list shows.
     */
    private List<NewMenuListBean.MealListBean.SkuDishTypeDishBean> categoryList = new ArrayList<>();

    /**
     * Returns the cart list itself, so a caller that changes it changes the cart.
     */
    public ArrayList<DishInfoBean> getNewMenuList() {
        Logger.e("newMenuList.size()" + dishs1.size());
        return dishs1;
    }


    /**
     * Presenter errors are shown by the host activity; the cast expects this fragment to live in
     * ACT_OrderDishes.
     */
    @Override
    public void showError(ApiError tip) {
        ((ACT_OrderDishes) context).showError(tip);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_new_order_dishes;
    }

    @Override
    protected View getTargetView() {
        return parentLayout;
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

    /**
     * Reads every flag once here, so later preference changes are not seen until the view is
     * rebuilt. The menu request sent by onTextPair answers through showNewMenus, which is where
     * the lists are first filled; until then mealList is empty and the adapters below show
     * nothing.
     */
    @Override
    protected void initViews() {
        // Flags are compared as strings throughout the class, with Y meaning on.
        settings = new PreferenceHelper(getActivity());
        freeChargeFlag = settings.getString("isCanFreeCharge");
        showMoneyFlag = settings.getString("isCanShowMoneyForFreeCharge");
        limitNumFlag = settings.getString("isCanLimitNumForFreeCharge");
        isCanOnlineOrder = settings.getString("isCanOnlineOrder");
        bookingRule = settings.getString("bookingRule");
        bookingFlag = settings.getString("isBooking");
        Logger.e("isCanOnlineOrder"+isCanOnlineOrder);
        // Without online ordering both the toolbar and the cart bar are hidden, and isReservable
        // returns false for every slot.
        if (!"Y".equals(isCanOnlineOrder)) {
            layoutToolBar.setVisibility(View.GONE);
            rlShoppingCart.setVisibility(View.GONE);
        }
        copiesLimit = settings.getInt("copies");
        Bundle args = getArguments();
        if (args != null) {
            // Keys match those written by newInstance.
            payload = (CartEntity) args.getSerializable("DataTitle");
            isMax = args.getBoolean("DataBooleanBean");
            orderEntity = (OrderEntity) args.getSerializable("DataBean");
            if (orderEntity != null) {
                orderEntity.getShop_id();
            }
        }
        presenter = new NewMenuListPresenter(context, this);
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
        fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        badgeView = new BadgeView(getActivity());
        badgeView.setTargetView(shoppingNum);
        badgeView.setBadgeGravity(Gravity.CENTER);
        // The count badge is drawn as a red shape with corner radius 9 over the count text view.
        badgeView.setBackground(9, Color.parseColor("#ff4d4d"));
        calendar = Calendar.getInstance();

        // Both child panels are built over dishs1. Only the dish detail panel is attached now; the
        // cart panel is attached in showNewMenus once menus exist.
        menuFragment = FRA_NewMenu.newInstance(dishs1);
        evaluateFragment = FRA_MenuDishEvaluate.newInstance(dishs1);
        FragmentTransaction trasection = getFragmentManager().beginTransaction();
        trasection.add(R.id.layout_evaluate, evaluateFragment);
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // of that change not being restored.
        trasection.commitAllowingStateLoss();

        evaluateFragment.setCartChangeListener(this);
        evaluateFragment.setDeleteCallback(new FRA_MenuDishEvaluate.DeleteCallback() {
            @Override
            public void onDelete() {
                layoutFrameMenu.setVisibility(View.GONE);
                layoutBg.setVisibility(View.GONE);
                layoutEvaluate.setVisibility(View.GONE);
            }
        });
        shopId = settings.getString("shopId");
        windowId = settings.getString("windowId");
        // Starts loading menus for this shop and window; the result arrives in showNewMenus or
        // showError.
        presenter.onTextPair(shopId, windowId);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Meal slots scroll horizontally. The adapter starts over the empty mealList and is
        // refilled through updateMeals in refreshDishList.
        rvTimes.setLayoutManager(linearLayoutManager);
        timeAdapter = new ADA_DishTimeList(context, mealList);
        rvTimes.setAdapter(timeAdapter);

        timeAdapter.setClickListener(new ADA_DishTimeList.DishTimeClickListener() {

            @Override
            public void onSlotClick(final int position) {
                // mealList by now points at the selected date's meals, set by initMenus or a date
                // click.
                selectedMeal = mealList.get(position);
                Logger.e("position = " + position);
                int firstItemPosition = 0;
                RecyclerView.LayoutManager layoutManager = rvTimes.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                }
                // getChildAt(0) is the leftmost attached slot, and a negative left edge means it
                // is partly scrolled off. When that slot is the tapped one, hasPop is passed as
                // true and no popup is shown.
                Logger.e(rvTimes.getChildAt(0).getLeft());
                Logger.e("firstItemPosition = "+firstItemPosition);
                // 被点中的餐次在左侧被遮住一部分时不弹出提示框
                if ( firstItemPosition ==position&&rvTimes.getChildAt(0).getLeft()<0) {
                    Logger.e("buxianshi ");
                    showTimeHint(position, true);
                }else{
                    Logger.e("xianshi ");
                    showTimeHint(position, false);
                }
                // Only one meal stays checked: all are cleared, then the tapped one is set before
                // the lists rebuild.
                for (int i = 0; i < mealList.size(); i++) {
                    mealList.get(i).setCheck(false);
                }
                selectedMeal.setCheck(true);
                refreshDishList();
            }
        });
    }

    /**
     * Parses the slot's time range and builds the not-bookable hint; if the slot cannot be booked
     * it shows the hint bar and, unless hasPop is true, a popup under the slot. Callers pass true
     * for the default first slot and for a slot partly hidden at the left edge.
     */
    private void showTimeHint(int position, boolean hasPop) {
        String time = mealList.get(position).getTime();
        if (time != null && time.contains("-")) {
            // Example: 11:00:00-13:30:00 splits into two parts, each cut to 11:00 and 13:30. Parts
            // of five characters or fewer are skipped, so 11:00-13:30 gives an empty list.
            mealTime = time.split("-");
            String[] timeText = new String[mealTime.length];
            ArrayList<String> timeStr = new ArrayList<>();
            for (int i = 0; i < mealTime.length; i++) {
                if (mealTime[i].length() > 5) {
                    timeText[i] = mealTime[i].substring(0, 5);
                    timeStr.add(timeText[i]);
                }
            }

            DateUtil.currentDateTimeText();
            // Only a two-part range rebuilds hintString; any other shape leaves the previous hint
            // in place. startTime and endTime are only logged.
            if (timeStr.size() == 2) {
                String startTime = DateUtil.currentDateText() + " " + timeStr.get(0);
                String endTime = DateUtil.currentDateText() + " " + timeStr.get(1);
                Logger.e("startTime =" + startTime);
                Logger.e("endTime =" + endTime);
                hintString = currentMenu.getReverseTime() + " " + timeStr.get(0) + "至" + currentMenu.getReverseTime() + " " + timeStr.get(1) + "不允许预订";
                Logger.e("hintString =" + hintString);
            }

            // The field keeps the result for refreshDishList, which passes it to the time adapter.
            reservable = isReservable();
            if (!isReservable()) {
                llHint.setVisibility(View.VISIBLE);
                Logger.e("hintString =" + hintString);
                tvHint.setText(hintString);
                Logger.e(rvTimes==null);
                Logger.e(rvTimes.getLayoutManager()==null);
                if (!hasPop){
                    // findViewByPosition finds the slot only while it is laid out. The cast
                    // expects each slot to be an AutoLinearLayout whose first child is the label.
                    View view = rvTimes.getLayoutManager().findViewByPosition(position);
                    showCannotOrderPopup((AutoLinearLayout) view);
                    // The slot is then greyed out by swapping its background and its label colour.
                    view.setBackground(getResources().getDrawable(R.drawable.bg_f1f2f3_7dp));
                    ((TextView) ((AutoLinearLayout) view).getChildAt(0)).setTextColor(getResources().getColor(R.color.color_BBBBBB));
                }
            } else {
                llHint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks run in order and the first failure wins. Example: bookingRule 1 with the menu's
     * isReserve Y passes the menu check, but bookingFlag 1 with the meal's isReserve N still
     * returns false. A bookingRule other than 0, 1 or 2 skips both rule checks.
     */
    public boolean isReservable() {
        if (!"Y".equals(isCanOnlineOrder)) {
            return false;
        }
        // Rule 0 judges each meal on its own; rules 1 and 2 judge the whole menu of the date.
        if ("0".equals(bookingRule) && !"Y".equals(selectedMeal.getIsReserve())) {
            return false;
        }
        if (("1".equals(bookingRule) || "2".equals(bookingRule)) && !"Y".equals(currentMenu.getIsReserve())) {
            return false;
        }
        // Only an explicit N blocks here; a meal flag with any other value passes.
        if ("1".equals(bookingFlag) && "N".equals(selectedMeal.getIsReserve())) {
            return false;
        }
        return true;
    }

    /**
     * Inflates the not-orderable popup at its natural size and shows it below the tapped slot.
     * Each call creates a new window and overwrites popupWindow.
     */
    private void showCannotOrderPopup(AutoLinearLayout view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_cannt_show, null);
        popupWindow = new PopupWindow(contentView);
        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // 获取pop的宽和高
        contentView.measure(0, 0);

        // measure(0, 0) passes MeasureSpec value 0, which is UNSPECIFIED with size 0, so the
        // content reports its natural size and the window is sized to match.
        popupWindow.setWidth(contentView.getMeasuredWidth());
        popupWindow.setHeight(contentView.getMeasuredHeight());
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_poup_cannot_select));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        popupWindow.showAsDropDown(view);

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onEvent(ActivityPayload activityPayload) {

    }

    /**
     * Called from showNewMenus after it has checked that orderedList is not empty, since element 0
     * is read; the first menu also needs at least one meal. Chooses the date header layout by the
     * number of menus, selects the first date and meal, then shows the hint without popup and
     * rebuilds the lists.
     */
    public void initMenus() {
        Logger.e("newMenuList.size()" + dishs1.size());
        // Adds the overlay layer the flying-dish animation draws into; flyToCart and the handler
        // clear it.
        cartContainer = cartAnimator.addOverlayLayer(context);
        Logger.e("orderedList.size() = " + orderedList.size());
        groupSize = new ArrayList<>();
        if (orderedList != null) {
            currentMenu = orderedList.get(0);
            if (currentMenu != null) {
                mealList = currentMenu.getMealList();
            }
            // One or two dates use the two-slot header; with one date the second slot and the
            // divider are hidden.
            if (orderedList.size() == 1) {
                llHorizontalDate.setVisibility(View.VISIBLE);
                if (currentMenu != null) {
                    tvHorizontalData1.setText(currentMenu.getMenuName());
                    tvHorizontalWeek1.setText(currentMenu.getReverseTime());
                }
                line.setVisibility(View.GONE);
                llHorizontalDate2.setVisibility(View.GONE);

            } else if (orderedList.size() == 2) {
                llHorizontalDate.setVisibility(View.VISIBLE);
                tvHorizontalData1.setText(orderedList.get(0).getMenuName());
                tvHorizontalWeek1.setText(orderedList.get(0).getReverseTime());
                tvHorizontalData2.setText(orderedList.get(1).getMenuName());
                tvHorizontalWeek2.setText(orderedList.get(1).getReverseTime());
            } else if (orderedList.size() >= 3) {
                if (orderedList.size()==3){
                    ivArrow.setVisibility(View.GONE);
                }else{
                    ivArrow.setVisibility(View.VISIBLE);
                }
                ll_date.setVisibility(View.VISIBLE);
                //第一天
                tvData1.setText(orderedList.get(0).getMenuName());
                tvWeek1.setText(orderedList.get(0).getReverseTime());
                //第二天
                tvData2.setText(orderedList.get(1).getMenuName());
                tvWeek2.setText(orderedList.get(1).getReverseTime());
                //第三天
                tvData3.setText(orderedList.get(2).getMenuName());
                tvWeek3.setText(orderedList.get(2).getReverseTime());
            }

            // The first meal becomes the default slot and is checked, matching showTimeHint(0,
            // true) below.
            selectedMeal = mealList.get(0);
            if (selectedMeal != null) {
                selectedMeal.setCheck(true);
            }
            // Date selection state lives in whichever header is visible.
            if (orderedList.size()<3){
                llHorizontalDate1.setSelected(true);
                llHorizontalDate2.setSelected(false);
            }else{
                ll_date_1.setSelected(true);
                ll_date_2.setSelected(false);
                ll_date_3.setSelected(false);
            }
            showTimeHint(0, true);
            refreshDishList();
        }
    }

    private int firstPosition = 0;
    private int shoppingCount = 0;

    /**
     * Flat list of dishes for the right list, group after group; cleared and refilled on each
     * refreshDishList.
     */
    private List<DishInfoBean> dishInfoList = new ArrayList<>();

    /***
     * 刷新右侧餐品列表
     */
    private void refreshDishList() {
        // Flattens the selected meal into one group per category without children, or one group
        // per child category otherwise, recording each group's size in groupSize. Example:
        // category A with 3 dishes and category B with children B1 (2) and B2 (1) give groupSize
        // 3, 2, 1. Each dish is stamped with the menu, meal and category it is shown under, which
        // the cart keys then use.
        Logger.e("newMenuList.size()" + dishs1.size());
        if (selectedMeal != null) {
            if (groupSize != null){
                groupSize.clear();
            }
            if (dishInfoList!=null){
                dishInfoList.clear();
            }
            //餐品类别大的
            List<NewMenuListBean.MealListBean.SkuDishTypeDishBean> skuDish = selectedMeal.getSkuDishTypeDish();
            if (skuDish != null) {
                for (int i = 0; i < skuDish.size(); i++) {
                    NewMenuListBean.MealListBean.SkuDishTypeDishBean bigType = skuDish.get(i);
                    if (bigType != null){
                        // A category with no children contributes its own dishes; one with
                        // children contributes only its children's dishes.
                        if (ListUtils.isEmpty(bigType.getChildren())) {
                            if (bigType.getDishInfo() != null) {
                                groupSize.add(bigType.getDishInfo().size());
                                for (int j = 0; j < bigType.getDishInfo().size(); j++) {
                                    DishInfoBean dishInfoBean = bigType.getDishInfo().get(j);
                                    dishInfoBean.setMenuName(currentMenu.getMenuName());
                                    dishInfoBean.setMealName(selectedMeal.getMeal());
                                    dishInfoBean.setReverseTime(currentMenu.getReverseTime());
                                    dishInfoBean.setMealWeekTime(currentMenu.getMealWeekTime());
                                    dishInfoBean.setTime(selectedMeal.getTime());
                                    dishInfoBean.setMealId(selectedMeal.getMealId());
                                    dishInfoBean.setMenuIsReserve(currentMenu.getIsReserve());
                                    dishInfoBean.setMealIsReserve(selectedMeal.getIsReserve());
                                    dishInfoBean.setValue(selectedMeal.getValue());
                                    dishInfoBean.setFoodTypeName(bigType.getName());

                                    dishInfoList.add(dishInfoBean);
                                }
                            }
                        }else{
                            for (int k = 0; k < bigType.getChildren().size(); k++) {
                                NewMenuListBean.MealListBean.SkuDishTypeDishBean.SkuDishTypeBean smallType = bigType.getChildren().get(k);
                                if (smallType!=null){
                                    if (smallType.getDishInfo() != null) {
                                        groupSize.add(smallType.getDishInfo().size());
                                        for (int j = 0; j < smallType.getDishInfo().size(); j++) {
                                            DishInfoBean dishInfoBean = smallType.getDishInfo().get(j);
                                            dishInfoBean.setMenuName(currentMenu.getMenuName());
                                            dishInfoBean.setMealName(selectedMeal.getMeal());
                                            dishInfoBean.setReverseTime(currentMenu.getReverseTime());
                                            dishInfoBean.setMealWeekTime(currentMenu.getMealWeekTime());
                                            dishInfoBean.setTime(selectedMeal.getTime());
                                            dishInfoBean.setMealId(selectedMeal.getMealId());
                                            dishInfoBean.setMenuIsReserve(currentMenu.getIsReserve());
                                            dishInfoBean.setMealIsReserve(selectedMeal.getIsReserve());
                                            dishInfoBean.setValue(selectedMeal.getValue());
                                            dishInfoBean.setFoodTypeName(bigType.getName());
                                            dishInfoBean.setSecondFoodTypeName(smallType.getName());
                                            dishInfoList.add(dishInfoBean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }


        }
        // Stores the shown menu's name under firstMenuName in preferences.
        settings.putString("firstMenuName", currentMenu.getMenuName());
        if (dishInfoList != null) {
            Logger.e("skuDish.size() :" + dishInfoList.size());
            // A new adapter is built on every refresh rather than updating the old one. Its fly
            // listener also redraws the left list after starting the animation.
            adapterRight = new OrderDishesAdapter((ACT_OrderDishes) getActivity(), dishInfoList, groupSize);
            adapterRight.setFlyAnimationListener(new OrderDishesAdapter.FlyAnimationListener() {
                @Override
                public void onFlyStart(Drawable drawable, int[] loc) {
                    flyToCart(drawable, loc);
                    adapterLeft.notifyDataSetChanged();
                }
            });
            adapterRight.setNumChangeListener(this);

        } else {
            tvNoMenu.setVisibility(View.VISIBLE);
            listViewRight.setVisibility(View.GONE);
        }
        Logger.e("orderedList.size = " + orderedList.size());
        // The meal strip is redrawn with the reservable value, which showTimeHint must have set
        // before this call.
        timeAdapter.updateMeals(mealList, reservable);
        adapterLeft = new NewShopMainAdapter(context);
        //餐品类别大的
        List<NewMenuListBean.MealListBean.SkuDishTypeDishBean> menuList = selectedMeal.getSkuDishTypeDish();
        if (menuList != null) {
            if (categoryList!=null){
                categoryList.clear();
            }
            for (int i = 0; i < menuList.size(); i++) {
                // Categories with neither dishes nor children are left off the left list.
                if (!ListUtils.isEmpty(menuList.get(i).getDishInfo()) || !ListUtils.isEmpty(menuList.get(i).getChildren())) {
                    categoryList.add(menuList.get(i));
                }
            }
            for (int i = 0; i < categoryList.size(); i++) {
                NewMenuListBean.MealListBean.SkuDishTypeDishBean skuBean = categoryList.get(i);
                skuBean.setCheck(false);
            }
            // The first shown category starts checked, matching the right list starting at its
            // top.
            if (!categoryList.isEmpty() && categoryList.get(0) != null) {
                categoryList.get(0).setCheck(true);
            }

            adapterLeft.setData(categoryList);

        }
        listViewLeft.setAdapter(adapterLeft);

        // Pinned headers keep the current group's header at the top of the right list while
        // scrolling.
        listViewRight.setPinHeaders(true);
        listViewRight.setAdapter(adapterRight);
        adapterLeft.setListener(this);
        adapterRight.setDishClickListener(new OrderDishesAdapter.DishClickListener() {
            @Override
            public void onDishCountClick(int parentPosition, int childPosition) {
                // parentPosition indexes dishInfoList directly; the dish detail panel then opens
                // over the list.
                evaluateFragment.showDishDetail(dishInfoList.get(parentPosition), childPosition);
                showEvaluatePanel();
            }
        });
        listViewRight.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Only a finger drag turns category sync on. onCategoryClick sets the field back
                // to idle so its own scroll does not re-select categories.
                if (i == SCROLL_STATE_TOUCH_SCROLL) {
                    scrollState = SCROLL_STATE_TOUCH_SCROLL;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int i1, int i2) {
                // 只有手动滑动过右侧列表后才同步左侧分类的选中状态
                if (firstVisibleItem < 0||scrollState == SCROLL_STATE_IDLE) {
                    return;
                }
                Logger.e("OnScrollListener", "第一条显示的item位置:" + firstVisibleItem);
                // Finds the group under the top row by removing each group's rows plus its header.
                // Example: groupSize 3, 2 and first visible row 5: 5 - 4 = 1, then 1 - 3 = -2, so
                // group 1 is on top.
                for (int i = 0; i < groupSize.size(); i++) {
                    firstVisibleItem -= groupSize.get(i) + 1;
                    if (firstVisibleItem < 0) {
                        if (orderedList != null && selectedMeal != null &&
                                selectedMeal.getSkuDishTypeDish() != null) {
                            //餐品类别大的
                            List<NewMenuListBean.MealListBean.SkuDishTypeDishBean> menuList = selectedMeal.getSkuDishTypeDish();

                            List<NewMenuListBean.MealListBean.SkuDishTypeDishBean> categoryList1 = new ArrayList<>();
                            for (int j = 0; j < menuList.size(); j++) {
                                if (!ListUtils.isEmpty(menuList.get(j).getDishInfo()) || !ListUtils.isEmpty(menuList.get(j).getChildren())) {
                                    categoryList1.add(menuList.get(j));
                                }
                            }

                            // count numbers the groups the way refreshDishList does, children one
                            // by one, so it lines up with index i. The matching child and its
                            // parent are checked and everything else is cleared.
                            int count = 0;
                            for (int j = 0; j < categoryList1.size(); j++) {
                                NewMenuListBean.MealListBean.SkuDishTypeDishBean skuBean = categoryList1.get(j);
                                skuBean.setCheck(false);
                                List<NewMenuListBean.MealListBean.SkuDishTypeDishBean.SkuDishTypeBean> child = skuBean.getChildren();
                                if (child != null) {
                                    for (int k = 0; k < child.size(); k++) {
                                        NewMenuListBean.MealListBean.SkuDishTypeDishBean.SkuDishTypeBean skuChild = child.get(k);
                                        if (count == i) {
                                            skuChild.setCheck(true);
                                            skuBean.setCheck(true);
                                        } else {
                                            skuChild.setCheck(false);
                                        }
                                        count++;
                                    }
                                } else {
                                    if (count == i) {
                                        skuBean.setCheck(true);
                                    } else {
                                        skuBean.setCheck(false);

                                    }
                                    count++;
                                }
                            }
                        }
                        break;
                    }
                }
                // The left list is refreshed from categoryList after every synced scroll event,
                // including when no group matched.
                adapterLeft.updateData(categoryList, true);
            }
        });

    }

    /**
     * Starts at 0, the idle value, so category sync stays off until the first touch scroll.
     */
    private int scrollState;

    /**
     * 点击到对应分类,ListView的条目跳转到对应位置
     *
     * @param v        view
     * @param position int
     * @param titleStr String
     */
    @Override
    public void onCategoryClick(View v, int position, String titleStr) {
        Logger.e("setPrise:" + dishs1.size());
        // Setting idle stops the scroll listener from re-selecting a category while the list moves
        // to the tapped one.
        scrollState = 0;
        int size = 0;
        // Sums the rows of all groups before position. If position is greater than the number of
        // groups, the method returns without scrolling.
        for (int i = 0; i != position; i++) {
            Logger.e("position =" + position);
            if (groupSize != null && position <= groupSize.size()) {
                Logger.e("position =" + position + "  i:" + i + "  size:" + groupSize.size());
                size += groupSize.get(i);
            } else {
                return;
            }
        }
        int index;
        if (groupSize != null && position <= groupSize.size()) {
            // Adds one header row per earlier group. Example: groupSize 3, 2, 4 and position 2
            // give size 5 and index 7, the header of the third group.
            index = size + position;
        } else {
            index = size;
        }
        // Scrolls to that row with a 1-pixel top offset over 200 ms.
        listViewRight.smoothScrollToPositionFromTop(index, 1, 200);
    }

    /**
     * Number of fly animations currently running; the overlay is cleared only when it drops back
     * to zero.
     */
    private int animatingCount = 0;
    /**
     * The id list matches the listeners set by the view binder, and each case handles one of those
     * views.
     */
    @OnClick({R.id.tv_evaluate, R.id.tv_submit, R.id.ll_horizontal_date_1, R.id.ll_horizontal_date_2, R.id.ll_date_1,
            R.id.ll_date_2, R.id.ll_date_3, R.id.layout_view_bg, R.id.layout_menu_bg, R.id.im_shopping_cart})
    public void onClick(View view) {
        Logger.e("newMenuList.size()" + dishs1.size());
        switch (view.getId()) {
            case R.id.tv_submit:
                // Submit does nothing on an empty cart. Otherwise the cart list, the total and the
                // item count go to the confirmation screen, the last two as strings.
                if(ListUtils.isNotEmpty(dishs1)){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("newMenuList", dishs1);
                    bundle.putString("sumPrice", String.valueOf(prise));
                    bundle.putString("shopNum", String.valueOf(cartCount));
                    openActivity(ACT_NewOrderConfirm.class, bundle);
                }
                break;
            case R.id.tv_evaluate:
                openActivity(ACT_WindowEvaluate.class);
                break;
            case R.id.ll_horizontal_date_1:
                // Each date slot repeats the same steps: switch currentMenu and mealList, select
                // the first meal and mark the slot. It then runs showTimeHint before
                // refreshDishList, so the strip gets the new reservable value.
                currentMenu = orderedList.get(0);
                mealList = currentMenu.getMealList();
                selectedMeal = mealList.get(0);
                for (int i = 0; i < mealList.size(); i++) {
                    mealList.get(i).setCheck(false);
                }
                selectedMeal.setCheck(true);
                llHorizontalDate1.setSelected(true);
                llHorizontalDate2.setSelected(false);
                showTimeHint(0, true);
                refreshDishList();
                break;
            case R.id.ll_horizontal_date_2:
                currentMenu = orderedList.get(1);
                mealList = currentMenu.getMealList();
                selectedMeal = mealList.get(0);
                for (int i = 0; i < mealList.size(); i++) {
                    mealList.get(i).setCheck(false);
                }
                selectedMeal.setCheck(true);
                llHorizontalDate2.setSelected(true);
                llHorizontalDate1.setSelected(false);
                showTimeHint(0, true);
                refreshDishList();
                break;
            case R.id.ll_date_1:
                currentMenu = orderedList.get(0);
                mealList = currentMenu.getMealList();
                selectedMeal = mealList.get(0);
                for (int i = 0; i < mealList.size(); i++) {
                    mealList.get(i).setCheck(false);
                }
                selectedMeal.setCheck(true);
                ll_date_1.setSelected(true);
                ll_date_2.setSelected(false);
                ll_date_3.setSelected(false);
                showTimeHint(0, true);
                refreshDishList();
                break;
            case R.id.ll_date_2:
                currentMenu = orderedList.get(1);
                mealList = currentMenu.getMealList();
                selectedMeal = mealList.get(0);
                for (int i = 0; i < mealList.size(); i++) {
                    mealList.get(i).setCheck(false);
                }
                selectedMeal.setCheck(true);
                ll_date_2.setSelected(true);
                ll_date_1.setSelected(false);
                ll_date_3.setSelected(false);
                showTimeHint(0, true);
                refreshDishList();
                break;
            case R.id.ll_date_3:
                // With more than three dates the third slot opens a picker; with exactly three it
                // just selects the third date.
                if (orderedList.size() > 3){
                    String minData1 = orderedList.get(2).getReverseTime();
                    String maxData1 = orderedList.get(orderedList.size()-1).getReverseTime();

                    String minData = "0";
                    String maxData = "0";
                    try {
                        // A date that fails to parse leaves its bound at 0, and a 0 bound is not
                        // applied to the picker.
                        minData = DateUtil.dateToMillis(minData1);
                        maxData = DateUtil.dateToMillis(maxData1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        maxData = "0";
                        minData = "0";
                    }
                    // Theme 0 uses the dialog's default. The picker opens on the date held by the
                    // calendar read in initViews.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), 0,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                                    String date = "";
                                    // month is zero-based, so below 9 means months 1 to 9, which
                                    // need a leading zero. Example: month 2 and day 5 build year +
                                    // -03-05.
                                    if(month<9){
                                        if (dayOfMonth <= 9) {
                                            date = year + "-0" + (month+1) + "-0" + dayOfMonth;
                                        }else{
                                            date = year + "-0" + (month+1) + "-" + dayOfMonth;
                                        }

                                    }else{
                                        if (dayOfMonth <= 9) {
                                            date = year + "-" + (month+1) + "-0" + dayOfMonth;
                                        }else{
                                            date = year + "-" + (month+1) + "-" + dayOfMonth;
                                        }
                                    }
                                    int position = -1;
                                    // Compares against each menu's reverse time. If several match
                                    // the last one wins; no match shows a toast and changes
                                    // nothing.
                                    for (int i = 0; i < orderedList.size(); i++) {
                                        if (date.equals(orderedList.get(i).getReverseTime())){
                                            position = i;
                                        }
                                    }
                                    if (position==-1){
                                        ToastUtil.show(getActivity(),"当前日期不能点餐！",false);
                                    }else{
                                        // The third slot is relabelled with the picked date and
                                        // its menu, then selected the same way as the other slots.
                                        tvData3.setText(orderedList.get(position).getMenuName());
                                        tvWeek3.setText(date);
                                        currentMenu = orderedList.get(position);
                                        mealList = currentMenu.getMealList();
                                        selectedMeal = mealList.get(0);
                                        for (int i = 0; i < mealList.size(); i++) {
                                            mealList.get(i).setCheck(false);
                                        }
                                        selectedMeal.setCheck(true);
                                        ll_date_3.setSelected(true);
                                        ll_date_1.setSelected(false);
                                        ll_date_2.setSelected(false);
                                        showTimeHint(0, true);
                                        refreshDishList();
                                    }
                                }

                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                            .get(Calendar.DAY_OF_MONTH));
                    // Long.parseLong reads the millisecond strings from DateUtil, and either bound
                    // stays open when it is 0.
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    // 可选日期限制在第三个菜单日期到最后一个菜单日期之间
                    if (Long.parseLong(minData) != 0) {
                        datePicker.setMinDate(Long.parseLong(minData));
                    }
                    if (Long.parseLong(maxData) !=0) {
                        datePicker.setMaxDate(Long.parseLong(maxData));
                    }
                    datePickerDialog.show();
                }else{
                    currentMenu = orderedList.get(2);
                    mealList = currentMenu.getMealList();
                    selectedMeal = mealList.get(0);
                    for (int i = 0; i < mealList.size(); i++) {
                        mealList.get(i).setCheck(false);
                    }
                    selectedMeal.setCheck(true);
                    ll_date_3.setSelected(true);
                    ll_date_1.setSelected(false);
                    ll_date_2.setSelected(false);
                    showTimeHint(0, true);
                    refreshDishList();
                }

                break;
            case R.id.layout_view_bg:
                // Tapping the dim layer behind the dish detail panel closes that panel and the
                // frame.
                layoutFrameMenu.setVisibility(View.GONE);
                layoutBg.setVisibility(View.GONE);
                layoutEvaluate.setVisibility(View.GONE);
                break;
            case R.id.layout_menu_bg:
                layoutFrameMenu.setVisibility(View.GONE);
                layoutMenuBg.setVisibility(View.GONE);
                layoutMenu.setVisibility(View.GONE);
                break;
            case R.id.im_shopping_cart:
                // The cart panel only opens while something is in it.
                if (cartCount > 0) {
                    toggleMenuPanel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set on every loadOrderDetail call, before any load starts.
     */
    private boolean orderRequested;

    /**
     * 获取已选择的订单详情
     */
    private void loadOrderDetail(boolean increase) {
        // Loads only when no cart payload came in the arguments and an order entity did.
        Logger.e("newMenuList.size()" + dishs1.size());
        orderRequested = increase;
        if (payload == null && orderEntity != null) {
            new OrderDetailLoader().load(orderEntity.getId());
        }
    }

    /**
     * Opens the cart panel when the frame is hidden, refreshing it from dishs1 and animating the
     * dim layer and panel in. When the frame is showing and both panels are visible it hides
     * everything. With only the detail panel visible it shows all layers, and otherwise it hides
     * everything.
     */
    private void toggleMenuPanel() {
        Logger.e("newMenuList.size()" + dishs1.size());
        if (layoutFrameMenu.getVisibility() == View.GONE) {
            layoutFrameMenu.setVisibility(View.VISIBLE);
            layoutMenuBg.setVisibility(View.VISIBLE);
            layoutBg.setVisibility(View.GONE);
            layoutMenu.setVisibility(View.VISIBLE);
            layoutEvaluate.setVisibility(View.GONE);
            menuFragment.showDishes(dishs1);
            layoutMenuBg.startAnimation(fadeInAnim);
            layoutMenu.startAnimation(slideInAnim);
        } else {
            if (layoutEvaluate.getVisibility() == View.VISIBLE) {
                if (layoutMenu.getVisibility() == View.VISIBLE) {
                    layoutFrameMenu.setVisibility(View.GONE);
                    layoutBg.setVisibility(View.GONE);
                    layoutMenuBg.setVisibility(View.GONE);
                    layoutMenu.setVisibility(View.GONE);
                    layoutEvaluate.setVisibility(View.GONE);
                } else {
                    layoutFrameMenu.setVisibility(View.VISIBLE);
                    layoutBg.setVisibility(View.VISIBLE);
                    layoutMenuBg.setVisibility(View.VISIBLE);
                    layoutMenu.setVisibility(View.VISIBLE);
                    layoutEvaluate.setVisibility(View.VISIBLE);
                }
            } else {
                layoutFrameMenu.setVisibility(View.GONE);
                layoutBg.setVisibility(View.GONE);
                layoutMenuBg.setVisibility(View.GONE);
                layoutMenu.setVisibility(View.GONE);
                layoutEvaluate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the dish detail panel only when no panel is showing; an open frame is left as it is.
     */
    private void showEvaluatePanel() {
        Logger.e("newMenuList.size()" + dishs1.size());
        if (layoutFrameMenu.getVisibility() == View.GONE) {
            layoutFrameMenu.setVisibility(View.VISIBLE);
            layoutBg.setVisibility(View.VISIBLE);
            layoutMenuBg.setVisibility(View.GONE);
            layoutMenu.setVisibility(View.GONE);
            layoutEvaluate.setVisibility(View.VISIBLE);
            layoutBg.startAnimation(fadeInAnim);
            layoutEvaluate.startAnimation(slideInAnim);
        }
    }

    private boolean reloaded = true;
    /**
     * Set by flyToCart and the animation end; the handler's message 0 resets it after clearing the
     * overlay.
     */
    private boolean busy = false;
    /**
     * Message 0, sent when the last fly animation ends, clears the overlay and sets busy back to
     * false; a failed clear is logged and ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        cartContainer.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    busy = false;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * When busy, the leftover overlay is cleared first so the new fly starts on an empty layer.
     * The finally block leaves busy true after this path even when the start succeeded, until the
     * handler resets it.
     */
    private void flyToCart(final Drawable drawable, int[] loc) {
        Logger.e("newMenuList.size()" + dishs1.size());
        if (!busy) {
            startFlyAnimation(drawable, loc);
        } else {
            try {
                cartContainer.removeAllViews();
                busy = false;
                startFlyAnimation(drawable, loc);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                busy = true;
            }
        }
    }

    private void startFlyAnimation(Drawable drawable, int[] loc) {
        Logger.e("newMenuList.size()" + dishs1.size());
        // The animation runs inside cartContainer from loc toward the settlement view.
        Animation anim = cartAnimator.startFlyAnimation(context, cartContainer, settlement, drawable, loc);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animatingCount++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animatingCount--;
                // Only the last animation to finish sends the clear, so flies running in parallel
                // are not cut short.
                if (animatingCount == 0) {
                    busy = true;
                    handler.sendEmptyMessage(0);
                }
                // Both the cart icon and the count move down 4, up 2 and back over 400 ms at the
                // end of every fly.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(shopping_cart, "translationY",
                        new float[]{0, 4, -2, 0}).setDuration(400);
                animator1.start();
                ObjectAnimator animator = ObjectAnimator.ofFloat(shoppingNum, "translationY",
                        new float[]{0, 4, -2, 0}).setDuration(400);
                animator.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onLowMemory() {
        Logger.e("newMenuList.size()" + dishs1.size());
        // Drops any fly views left in the overlay before passing on the low-memory call; a failure
        // is logged and ignored.
        busy = true;
        try {
            cartContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        busy = false;
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending clear messages are dropped so the handler does not touch the overlay after
        // destroy.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 点击某个菜品时的操作回调，同步购物车数据
     */
    @Override
    public void onDishNumChanged(DishInfoBean bean, int typeCode) {
        // The cart receives bean.myclone(), not bean. typeCode 0 adds a new entry or updates a
        // matching one's count; 1 updates the count or removes the entry at 0; any other code
        // changes nothing before the refresh.
        DishInfoBean clone = bean.myclone();
        switch (typeCode) {
            case 0:
                if (!containsDish(clone)) {
                    Logger.e("000000000");
                    dishs1.add(clone);
                } else {
                    Logger.e("11111111");

                    updateDishNum(clone);
                }
                break;
            case 1:
                Logger.e("newMenuList.size()" + dishs1.size());
                // Removal and update here both depend on dishs1.contains, which uses
                // DishInfoBean's equals.
                if (dishs1.contains(clone)) {
                    if (clone.getNum() == 0) {//如果数量为0，就在购物车里面移除
                        Logger.e("newMenuList.size()" + dishs1.size());
                        dishs1.remove(clone);
                    } else {//否则修改数量
                        Logger.e("newMenuList.size()" + dishs1.size());
                        updateDishNum(clone);
                    }
                }
                break;
            default:
                break;
        }
        adapterRight.notifyDataSetChanged();
        refreshCartSummary();

    }

    /**
     * Matches on menu name, meal name, dish id and unit, so the same dish in another meal or unit
     * is a separate cart entry.
     */
    private boolean containsDish(DishInfoBean clone) {
        boolean containsFlag = false;
        for (int i = 0; i < dishs1.size(); i++) {
            DishInfoBean menuEntity = dishs1.get(i);
            Logger.e("product.getUnit()" + clone.getUnit());
            Logger.e("menuEntity.getUnit()" + menuEntity.getUnit());


            if (menuEntity.getMenuName().equals(clone.getMenuName()) &&
                    menuEntity.getMealName().equals(clone.getMealName()) &&
                    menuEntity.getDishId().equals(clone.getDishId()) &&
                    menuEntity.getUnit().equals(clone.getUnit())) {
                containsFlag = true;
                break;
            }
        }
        return containsFlag;
    }

    /**
     * Copies the count to every entry keyed by id, menu name, meal name and unit; this key uses
     * getId, while containsDish uses getDishId.
     */
    private void updateDishNum(DishInfoBean clone) {
        for (DishInfoBean menuEntity : dishs1) {
            if (clone.getId().equals(menuEntity.getId()) &&
                    clone.getMenuName().equals(menuEntity.getMenuName())
                    && clone.getMealName().equals(menuEntity.getMealName()) && //餐次
                    clone.getUnit().equals(menuEntity.getUnit())) {//规格
                menuEntity.setNum(clone.getNum());
            }
        }
    }

    /**
     * Callback from the child panels: syncs the cart entry, then redraws both lists and the
     * summary.
     */
    @Override
    public void onDishChanged(DishInfoBean clone, int typeCode) {
        if (typeCode == 0 && freeChargeFlag.equals("Y") && cartCount >= copiesLimit) {
        }
        syncCartItem(clone, typeCode);
        refreshAllViews();
    }

    /**
     * Copies the product's count onto every cart entry with the same id, menu, meal and unit. A
     * cart without such an entry gets the product itself, not a clone. size is a local counter
     * and changes nothing.
     */
    private void syncCartItem(DishInfoBean product, int typeCode) {
        if (ListUtils.isNotEmpty(dishs1)) {
            boolean found = false;
            for (DishInfoBean menuEntity : dishs1) {
                int size = dishs1.size();
                if (product == null) {
                    ToastUtil.show(getActivity(), "product为空", false);
                    return;
                }
                if (product.getId().equals(menuEntity.getId()) &&
                        product.getMenuName().equals(menuEntity.getMenuName())
                        && product.getMealName().equals(menuEntity.getMealName()) && //餐次
                        product.getUnit().equals(menuEntity.getUnit())) {//规格

                    switch (typeCode) {
                        case 0:
                            size++;
                            break;
                        case 1:
                            size--;

                            break;
                    }
                    menuEntity.setNum(product.getNum());
                    found = true;
                }

            }
            if (!found) {
                dishs1.add(product);
            }


        } else {
            if (dishs1 != null && dishs1.size() == 0) {
                dishs1.add(product);
            }
        }
    }


    /**
     * Removes the first cart entry matching id, menu, meal and unit, and hides the panel frame
     * once the cart is empty.
     */
    @Override
    public void onDishChanged(DishInfoBean clone) {
        Logger.e("setPrise:" + dishs1.size());
        foundInCart = false;

        if (ListUtils.isNotEmpty(dishs1)) {
            for (int i = 0; i < dishs1.size(); i++) {
                DishInfoBean menuEntity = dishs1.get(i);
                if (clone.getId().equals(menuEntity.getId()) &&
                        clone.getMenuName().equals(menuEntity.getMenuName())
                        && clone.getMealName().equals(menuEntity.getMealName()) && //餐次
                        clone.getUnit().equals(menuEntity.getUnit())) {//规格
                    foundInCart = true;
                    foundIndex = i;
                    break;
                }

            }

            if (foundInCart) {
                dishs1.remove(foundIndex);
            }
            if(dishs1.size()==0){
                layoutFrameMenu.setVisibility(View.GONE);
            }
        }
        refreshAllViews();

    }

    /**
     * Working state for onDishChanged; foundIndex is only read when foundInCart was just set in
     * the same call.
     */
    private boolean foundInCart;
    private int foundIndex;

    /**
     * 清空购物车:所有餐品数量置0
     */
    @Override
    public void onRefresh() {
        Logger.e("clearData:" + dishs1.size());
        // Zeroes counts in every menu, meal, category and child category, not only the selected
        // meal, so every list shows zero after the clear.
        if (ListUtils.isNotEmpty(orderedList)) {
            //清除
            for (Iterator<NewMenuListBean> it = orderedList.iterator(); it.hasNext(); ) {
                //遍历出来的对象
                NewMenuListBean orderMenuList = it.next();
                List<NewMenuListBean.MealListBean> meal = orderMenuList.getMealList();
                for (Iterator<NewMenuListBean.MealListBean> it1 = meal.iterator(); it1.hasNext(); ) {
                    NewMenuListBean.MealListBean pn = it1.next();
                    List<NewMenuListBean.MealListBean.SkuDishTypeDishBean> skuDishTypeDishBean = pn.getSkuDishTypeDish();
                    if (skuDishTypeDishBean != null) {
                        for (Iterator<NewMenuListBean.MealListBean.SkuDishTypeDishBean> it2 = skuDishTypeDishBean.iterator(); it2.hasNext(); ) {
                            NewMenuListBean.MealListBean.SkuDishTypeDishBean pn1 = it2.next();
                            if (pn1 != null) {
                                List<DishInfoBean> dishInfo = pn1.getDishInfo();
                                if (dishInfo != null) {
                                    for (Iterator<DishInfoBean> it3 = dishInfo.iterator(); it3.hasNext(); ) {
                                        DishInfoBean pn2 = it3.next();
                                        pn2.setNum(0);
                                    }
                                }
                                if (pn1.getChildren() != null) {
                                    for (NewMenuListBean.MealListBean.SkuDishTypeDishBean.SkuDishTypeBean child : pn1.getChildren()) {
                                        if (child != null && child.getDishInfo() != null) {
                                            for (DishInfoBean childDish : child.getDishInfo()) {
                                                childDish.setNum(0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // dishs1 is rebound to a new empty list rather than cleared; refreshCartSummary then
            // hands the new list to the cart panel.
            dishs1 = new ArrayList<>();

        }

        refreshAllViews();
        // Then toggles the cart panel and requests the order detail with increase set to true.
        toggleMenuPanel();
        loadOrderDetail(true);
    }

    /**
     * Recomputes cartCount as the sum of quantities, and the total with PriceMath, over the list
     * returned by menuFragment.toArrayList. Example: 2 at 12.5 and 1 at 3 give count 3 and total
     * 28.0.
     */
    public void refreshCartSummary() {
        Logger.e("setPrise:" + dishs1.size());
        menuFragment.showDishes(dishs1);
        cartCount = 0;
        double countPrece = 0;
        ArrayList<DishInfoBean> newMenuList1 = menuFragment.toArrayList(dishs1);
        if (ListUtils.isNotEmpty(newMenuList1)) {
            for (DishInfoBean product : newMenuList1) {
                double addPrice = PriceMath.multiply2(product.getNum(), product.getPrice());
                countPrece = PriceMath.add2(countPrece, addPrice);
                cartCount += product.getNum();
            }
        }
        // The count, the submit button and the selected cart icon appear only while the count is
        // above zero.
        if (cartCount > 0) {
            shoppingNum.setVisibility(View.VISIBLE);
            settlement.setVisibility(View.VISIBLE);
            shopping_cart.setImageResource(R.drawable.ic_order_selected);

        } else {
            shoppingNum.setVisibility(View.GONE);
            settlement.setVisibility(View.GONE);
            shopping_cart.setImageResource(R.drawable.ic_order_unselected);

        }
        prise = countPrece;
        if (countPrece > 0) {

            // Free-charge shops that hide money keep the price view INVISIBLE, which keeps its
            // space in the bar.
            if ("N".equals(showMoneyFlag) && "Y".equals(freeChargeFlag)) {
                shoppingPrise.setVisibility(View.INVISIBLE);
            } else {
                shoppingPrise.setVisibility(View.VISIBLE);
            }
            String num = String.format(getString(R.string.amount_in_total), StringUtils.formatPrice(String.valueOf(countPrece)));
            // The colour span starts at character 3, leaving the first three characters of the
            // amount_in_total text in the default colour.
            SpannableString mSpannable = new SpannableString(num);
            //通过SetSpan方法设置部分文字颜色
            mSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FA4C00)), 3, num.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            shoppingPrise.setText(mSpannable);
        } else {
            shoppingPrise.setVisibility(View.VISIBLE);
            shoppingPrise.setText(getText(R.string.order_empty_hint));
        }

        badgeView.setBadgeCount(cartCount);
        // isMax is true only when both free-charge flags are Y and the count equals copiesLimit
        // exactly. Example: limit 5 and count 5 give true; 4 or 6 give false.
        if ("Y".equals(freeChargeFlag) && limitNumFlag.equals("Y")) {
            if (cartCount == copiesLimit) {
                settings.putBoolean("isMax", true);
            } else {
                settings.putBoolean("isMax", false);
            }
        } else {
            settings.putBoolean("isMax", false);
        }
        Logger.e("setPrise:" + dishs1.size());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets isMax when the view goes away.
        settings.putBoolean("isMax", false);
    }

    @Override
    public void showMenus(List<MenuListBean> menus) {
    }

    /**
     * Argument keys match those read in initViews.
     */
    public static FRA_NewOrderDishes newInstance(CartEntity payload, boolean isMax, OrderEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable("DataTitle", payload);
        args.putBoolean("DataBooleanBean", isMax);
        args.putSerializable("DataBean", entity);
        FRA_NewOrderDishes fragment = new FRA_NewOrderDishes();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Presenter callback. The cart panel is attached only here, once menus exist; an empty result
     * hands off to the activity's empty view.
     */
    @Override
    public void showNewMenus(List<NewMenuListBean> menus) {
        this.orderedList = menus;
        if (ListUtils.isNotEmpty(orderedList)) {
            initMenus();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(R.id.layout_menu, menuFragment);
            ft.commitAllowingStateLoss();
            menuFragment.setDishListener(this);
            menuFragment.setCloseListener(this);
            menuFragment.setClearListener(this);
        } else {
            ((ACT_OrderDishes) context).showEmptyView();
        }
    }

    /**
     * Needs both adapters, so it only works after refreshDishList has run at least once.
     */
    private void refreshAllViews() {
        adapterRight.notifyDataSetChanged();
        adapterLeft.notifyDataSetChanged();
        refreshCartSummary();
    }

    /**
     * The cart panel's close request hides every layer of the panel frame.
     */
    @Override
    public void onClose() {
        layoutFrameMenu.setVisibility(View.GONE);
        layoutBg.setVisibility(View.GONE);
        layoutMenuBg.setVisibility(View.GONE);
        layoutMenu.setVisibility(View.GONE);
        layoutEvaluate.setVisibility(View.GONE);
    }
}
