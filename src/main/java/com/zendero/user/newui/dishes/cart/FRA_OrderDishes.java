/*
 * Runs the dish-ordering screen: menus on the left, dishes grouped by meal on the right, and a
 * cart bar with count, total and badge. An overlay holds either the cart panel (menuFragment) or
 * the evaluation panel (evaluateFragment). initViews reads preference flags, creates the child
 * fragments and passes the shop and window ids to the presenter. showMenus then runs
 * initMenuViews, which flattens the data into dishList and itemCounts and attaches both adapters.
 * Quantity changes from the dish adapter or the cart panel edit cartDishes and end in
 * refreshCartTotal, which sets totalCount and totalPrice for submit and the cart icon. Scrolling
 * and category clicks assume each meal group fills its dish count plus one header row.
 */
package com.zendero.user.newui.dishes.cart;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.ui.dishes.cart.PinnedHeaderListView;
import com.zendero.user.bean.MenuDishBean;
import com.zendero.user.bean.MenuListBean;
import com.zendero.user.bean.NewMenuListBean;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.presenter.impl.MenuListPresenter;
import com.zendero.user.view.MenuView;
import com.zendero.user.newui.dishes.ACT_OrderDishes;
import com.zendero.user.newui.dishes.FRA_MenuDishEvaluate;
import com.zendero.user.newui.dishes.cart.callback.CartRefreshListener;
import com.zendero.user.newui.dishes.cart.callback.MenuDishListener;
import com.zendero.user.newui.dishes.cart.adapter.ShopMainAdapter;
import com.zendero.user.newui.dishes.cart.adapter.DishListAdapter;
import com.zendero.user.newui.dishes.cart.util.CartFlyAnimator;
import com.zendero.user.newui.dishes.cart.util.PriceMath;
import com.zendero.user.newui.evaluate.ACT_WindowEvaluate;
import com.zendero.user.newui.order.ACT_OrderConfirm;
import com.jauker.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view and the cart, dish, category and close callbacks. The presenter,
 * both adapters and the cart fragment all report back into this one object and its shared cart
 * state.
 */
public class FRA_OrderDishes extends BaseFragment implements MenuView, FRA_Menu.OnCloseListener,CartRefreshListener, MenuDishListener, ShopMainAdapter.OnCategoryClickListener, DishListAdapter.OnDishNumChangeListener {

    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.listView_Left)
    ListView listViewLeft;
    @Bind(R.id.listView_right)
    PinnedHeaderListView listViewRight;

    /**
     * Not bound from the layout. It is created in initViews and attached to shoppingNum to show
     * the item count.
     */
    BadgeView badgeView;
    @Bind(R.id.tv_shoppingPrise)
    TextView shoppingPrise;
    @Bind(R.id.layout_content)
    View parentLayout;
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
    PreferenceHelper prefStore;
    /**
     * Replaced wholesale by showMenus. Its menu and meal objects also carry the check flags that
     * the left list displays.
     */
    private List<MenuListBean> menuList=new ArrayList<>();
    private List<MenuListBean.MealListBean> mealList=new ArrayList<>();
    private ArrayList<MenuDishBean> orderDishes=new ArrayList<>();
    /**
     * Dishes currently in the cart. getCartDishes and the submit bundle hand out this same list
     * object, and onRefresh swaps in a new list instead of clearing this one.
     */
    private ArrayList<MenuDishBean> cartDishes=new ArrayList<>();
    /**
     * Number of fly-to-cart animations still running; when it falls back to zero, the overlay is
     * cleared.
     */
    private int animatingCount = 0;
    private int totalCount;
    private double totalPrice;
    /**
     * Set while the overlay may still hold flying views, and cleared by animHandler once they have
     * been removed.
     */
    private boolean animating = false;
    private boolean autoScroll = true;
    private DishListAdapter rightAdapter;
    private FrameLayout animationContainer;
    private FRA_Menu menuFragment;
    private FRA_MenuDishEvaluate evaluateFragment;
    private Animation pushInAnim;
    private Animation fadeInAnim;
    private CartEntity title;
    private boolean dataBooleanFlag;
    private OrderEntity orderBean;
    private boolean loadingFlag;
    private ShopMainAdapter leftAdapter;
    private boolean foundFlag;
    private int selectedPosition;
    private int pendingCount = 0;
    private String shopId;
    private String windowId;
    private MenuListPresenter orderPresenter;
    private int tempIndex = 0;
    /**
     * Read from the "copies" preference and compared with totalCount to set the "isMax" flag.
     */
    private int maxCopies;
    private String freeChargeEnabled;
    private String showMoneyEnabled;
    private CartFlyAnimator flyAnimator = new CartFlyAnimator();
    private String onlineOrderFlag;
    private String limitNumEnabled;
    /**
     * Bound to the thread that creates the fragment, normally the main thread, so message 0 from
     * onAnimationEnd clears the overlay there. The try catches a failing removeAllViews, for
     * instance while animationContainer is still null before initMenuViews. animating is reset
     * either way.
     */
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        animationContainer.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    animating = false;
                    break;
            }
        }
    };
    /**
     * Every dish from every meal of every menu, in display order, filled by initMenuViews. The
     * section click listener indexes into it directly.
     */
    private List<MenuDishBean> dishList = new ArrayList<>();
    /**
     * One entry per non-null meal across all menus, in order, holding that meal's dish count. The
     * right list shows each meal as a header plus that many rows.
     */
    private List<Integer> itemCounts;
    /**
     * Becomes SCROLL_STATE_TOUCH_SCROLL on a finger drag and returns to SCROLL_STATE_IDLE only in
     * onCategoryClick. As a result, onScroll re-syncs the left list during user scrolling but not
     * during the jump a category click starts.
     */
    private int userScrollState;

    public ArrayList<MenuDishBean> getCartDishes() {
        return cartDishes;
    }

    /**
     * Assumes the host activity is ACT_OrderDishes; any other host makes this cast throw.
     */
    @Override
    public void showError(ApiError error) {
        ((ACT_OrderDishes) context).showError(error);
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
    protected int getLayoutId() {
        return R.layout.fra_order_dishes;
    }

    @Override
    protected View getContentView() {
        return parentLayout;
    }

    /**
     * Order matters here. The flags are read first because the toolbar decision depends on them.
     * The presenter call comes last so that menuFragment and evaluateFragment already exist when
     * showMenus and the list callbacks use them.
     */
    @Override
    protected void initViews() {
        prefStore = new PreferenceHelper(getActivity());
        freeChargeEnabled = prefStore.getString("isCanFreeCharge");
        showMoneyEnabled = prefStore.getString("isCanShowMoneyForFreeCharge");
        limitNumEnabled = prefStore.getString("isCanLimitNumForFreeCharge");
        onlineOrderFlag = prefStore.getString("isCanOnlineOrder");
        Logger.e("isCanOnlineOrder" + onlineOrderFlag);
        // "Y".equals also covers a missing value, so anything other than exactly "Y", null
        // included, hides the toolbar and the cart bar.
        if (!"Y".equals(onlineOrderFlag)) {
            layoutToolBar.setVisibility(View.GONE);
            rlShoppingCart.setVisibility(View.GONE);
        }
        maxCopies = prefStore.getInt("copies");
        Bundle bundle = getArguments();
        // The keys match those written by newInstance. Without arguments, title and orderBean stay
        // null.
        if (bundle != null) {
            title = (CartEntity) bundle.getSerializable("DataTitle");
            dataBooleanFlag = bundle.getBoolean("DataBooleanBean");
            orderBean = (OrderEntity) bundle.getSerializable("DataBean");
            if (orderBean != null) {
                String id = orderBean.getShop_id();
            }
        }
        // The presenter is given this fragment as its view, which is how it can call showMenus and
        // showError.
        orderPresenter = new MenuListPresenter(context, this);
        pushInAnim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
        fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        //填充徽章数量
        badgeView = new BadgeView(getActivity());
        // The badge attaches to shoppingNum, and refreshCartTotal sets its count.
        badgeView.setTargetView(shoppingNum);
        badgeView.setBadgeGravity(Gravity.CENTER);
        badgeView.setBackground(9, Color.parseColor("#ff4d4d"));
        //填充底部购物车Fragment
        menuFragment = FRA_Menu.newInstance(cartDishes);
        //填充菜品评价Fragment
        evaluateFragment = new FRA_MenuDishEvaluate();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.layout_evaluate, evaluateFragment);
        // commitAllowingStateLoss commits even after the activity's state has been saved, instead
        // of throwing. The cost is that the add may be lost when that state is restored.
        ft.commitAllowingStateLoss();
        //删除回调
        evaluateFragment.setDeleteCallback(new FRA_MenuDishEvaluate.DeleteCallback() {
            @Override
            public void onDelete() {
                layoutFrameMenu.setVisibility(View.GONE);
                layoutBg.setVisibility(View.GONE);
                layoutEvaluate.setVisibility(View.GONE);
            }
        });
        //获取网点信息
        shopId = prefStore.getString("shopId");
        windowId = prefStore.getString("windowId");
        // The shop and window ids come from preferences, not from the fragment arguments.
        orderPresenter.onTextPair(shopId, windowId);
    }

    @Override
    protected void onPayload(ActivityPayload payload) {

    }

    @Override
    protected boolean receivesPayloads() {
        return false;
    }


    /**
     * 填充菜单
     */
    public void initMenuViews() {
        // Expects a non-empty menuList, since menuList.get(0) is read below; showMenus calls it
        // only after that check. It copies each menu's and meal's fields onto their dishes, so a
        // dish on its own carries its group data into the cart and the confirm screen. dishList is
        // appended to, never cleared. The overlay created first is where flying dish images are
        // drawn. Example: menu A with meals of 3 and 2 dishes plus menu B with one meal of 4 gives
        // itemCounts [3, 2, 4] and 9 entries in dishList.
        animationContainer = flyAnimator.addOverlayLayer(context);
        Logger.e("orderedList.size() = " + menuList.size());
        itemCounts = new ArrayList<>();
        if (menuList != null) {
            for (int j = 0; j < menuList.size(); j++) {
                MenuListBean menuBean = menuList.get(j);
                if (menuBean != null && menuBean.getMealList() != null) {
                    for (int i = 0; i < menuBean.getMealList().size(); i++) {
                        MenuListBean.MealListBean mealBean = menuBean.getMealList().get(i);
                        if (mealBean != null) {
                            //每个mealBean作为一组展示
                            itemCounts.add(mealBean.getSkuDish() != null ? mealBean.getSkuDish().size() : 0);
                            if (mealBean.getSkuDish() != null) {
                                for (int k = 0; k < mealBean.getSkuDish().size(); k++) {
                                    MenuDishBean dishBean = mealBean.getSkuDish().get(k);
                                    if (dishBean != null) {
                                        dishBean.setMenuName(menuBean.getMenuName());//系列名称
                                        dishBean.setMealName(mealBean.getMeal());//分类名称
                                        dishBean.setReverseTime(menuBean.getReverseTime());
                                        dishBean.setMealWeekTime(menuBean.getMealWeekTime());
                                        dishBean.setTime(mealBean.getTime());
                                        dishBean.setMealId(mealBean.getMealId());//餐段id
                                        dishBean.setMenuIsReserve(menuBean.getIsReserve());//系列是否支持预定
                                        dishBean.setMealIsReserve(mealBean.getIsReserve());//系列分类是否支持预定
                                        dishBean.setValue(mealBean.getValue());
                                        //该dish是否属于其所属menu的第一个meal
                                        dishBean.setPinned(i == 0);
                                        dishList.add(dishBean);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            prefStore.putString("firstMenuName", menuList.get(0).getMenuName());
            if (dishList != null) {
                rightAdapter = new DishListAdapter((ACT_OrderDishes) getActivity(), dishList, itemCounts);
                // When the adapter reports an added dish with its image and screen start point,
                // the image flies to the cart and the left list is redrawn.
                rightAdapter.setFlyAnimListener(new DishListAdapter.OnFlyAnimationListener() {
                    @Override
                    public void animateToCart(Drawable drawable, int[] startPoint) {
                        flyToCart(drawable, startPoint);
                        leftAdapter.notifyDataSetChanged();
                    }
                });
                // Quantity taps in the right list come back through onDishNumChanged.
                rightAdapter.setNumChangeListener(this);
            } else {
                tvNoMenu.setVisibility(View.VISIBLE);
                listViewRight.setVisibility(View.GONE);
            }
        }
        leftAdapter = new ShopMainAdapter(context);
        // The first menu starts out checked in the left list.
        menuList.get(0).setCheck(true);
        leftAdapter.setData(menuList);
        listViewLeft.setAdapter(leftAdapter);
        // 设置悬浮
        listViewRight.setPinHeaders(true);
        listViewRight.setAdapter(rightAdapter);
        leftAdapter.setListener(this);
        //菜品项被点击的回调接口
        rightAdapter.setSectionClickListener(new DishListAdapter.OnSectionClickListener() {
            @Override
            public void onSectionClick(int position) {

                evaluateFragment.showMenuDish(dishList.get(position));
                showEvaluatePanel();

            }
        });
        //listview滑动监听事件
        listViewRight.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a finger drag marks user scrolling. Fling and idle states leave
                // userScrollState unchanged.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    userScrollState = SCROLL_STATE_TOUCH_SCROLL;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skips the events of a category-click jump, which run while userScrollState is
                // SCROLL_STATE_IDLE.
                if (firstVisibleItem < 0 || userScrollState == SCROLL_STATE_IDLE)
                    return;
                Logger.e("OnScrollListener", "第一条显示的item位置:" + firstVisibleItem);
                // Walks the groups, subtracting each group's rows (its dishes plus a header) until
                // the row falls inside one. Example with itemCounts [3, 2, 4]: firstVisibleItem 5
                // becomes 1 after group 0 and -2 after group 1, so group 1, which covers rows 4 to
                // 6, is selected.
                for (int position = 0; position < itemCounts.size(); position++) {
                    firstVisibleItem -= (itemCounts.get(position) + 1);
                    if (firstVisibleItem < 0) {
                        //定位到对应分组，刷新左侧各项的选中状态
                        int count = 0;
                        // count is the flat meal index across menus, matching the group index. The
                        // matching meal and its menu are checked, and every other meal and menu is
                        // cleared.
                        for (int positionLeft = 0; positionLeft < menuList.size(); positionLeft++) {
                            MenuListBean menuBean = menuList.get(positionLeft);
                            menuBean.setCheck(false);
                            List<MenuListBean.MealListBean> mealBeen = menuBean.getMealList();
                            for (int i = 0; i < mealBeen.size(); i++) {
                                mealBeen.get(i).setCheck(count == position);
                                if (count == position)
                                    menuBean.setCheck(true);
                                count++;
                            }
                        }
                        break;
                    }
                }
                // Runs on every qualifying scroll event, even when the row lies past the last
                // group and nothing was re-checked.
                leftAdapter.setData(menuList, true);
            }
        });
    }


    /**
     * 显示评价面板
     */
    private void showEvaluatePanel() {
        // Opens only when the overlay is hidden; if the cart panel is already showing, nothing
        // happens. The cart layers are hidden, and layoutBg becomes the scrim whose tap closes
        // this panel.
        if (layoutFrameMenu.getVisibility() == View.GONE) {
            layoutFrameMenu.setVisibility(View.VISIBLE);
            layoutBg.setVisibility(View.VISIBLE);
            layoutMenu.setVisibility(View.GONE);
            layoutMenuBg.setVisibility(View.GONE);
            layoutEvaluate.setVisibility(View.VISIBLE);
            layoutBg.startAnimation(fadeInAnim);
            layoutEvaluate.startAnimation(pushInAnim);
        }
    }


    /**
     * The binder wires these five ids to this method, which tells them apart by id.
     */
    @OnClick({R.id.tv_evaluate,R.id.tv_submit,R.id.layout_view_bg,R.id.layout_menu_bg,R.id.im_shopping_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            //提交按钮
            case R.id.tv_submit:
                // Submitting needs a non-empty cart. The totals passed are those refreshCartTotal
                // last computed, as String.valueOf text, for example "25.0" and "3".
                if (ListUtils.isNotEmpty(cartDishes)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("newMenuList",cartDishes);
                    bundle.putString("sumPrice", String.valueOf(totalPrice));
                    bundle.putString("shopNum", String.valueOf(totalCount));
                    openActivity(ACT_OrderConfirm.class, bundle);
                }
                break;
            case R.id.tv_evaluate:
                openActivity(ACT_WindowEvaluate.class);
                break;
            // Tapping the evaluation scrim closes that overlay; tapping the cart scrim in the next
            // case closes the cart overlay.
            case R.id.layout_view_bg:
                layoutFrameMenu.setVisibility(View.GONE);
                layoutBg.setVisibility(View.GONE);
                layoutEvaluate.setVisibility(View.GONE);
                break;
            case R.id.layout_menu_bg:
                layoutFrameMenu.setVisibility(View.GONE);
                layoutMenu.setVisibility(View.GONE);
                layoutMenuBg.setVisibility(View.GONE);
                break;
            case R.id.im_shopping_cart:
                // With an empty cart, tapping the icon does nothing.
                if (totalCount > 0) {
                    toggleCartPanel();
                }
                break;
        }
    }

    /**
     * Stores isLoop in loadingFlag. When there is no title but an order was passed in, it builds
     * an OrderSaver holding that order's id and the current cart list.
     */
    private void saveOrderData(boolean isLoop) {
        loadingFlag = isLoop;
        if (title == null && orderBean != null) {
            OrderSaver orderSaver = new OrderSaver();
            orderSaver.setOrderId(orderBean.getId());
            //设置选中的菜品集合
            orderSaver.setDishes(cartDishes);
        }
    }


    /**
     * 切换购物车面板的显示和隐藏
     */
    private void toggleCartPanel() {
        // Three cases, decided by the overlay and the evaluation panel. If the overlay is hidden,
        // the cart panel opens with its own scrim and a refreshed list, animated. If the overlay
        // and the evaluation panel are both visible, every layer closes when the cart panel is
        // also open; otherwise every layer is shown. If the overlay shows only the cart,
        // everything closes. onRefresh calls this too, so clearing the cart from its open panel
        // lands in the last case and closes it.
        if (layoutFrameMenu.getVisibility() == View.GONE) {
            layoutFrameMenu.setVisibility(View.VISIBLE);
            layoutBg.setVisibility(View.GONE);
            layoutMenuBg.setVisibility(View.VISIBLE);
            layoutMenu.setVisibility(View.VISIBLE);
            layoutEvaluate.setVisibility(View.GONE);
            menuFragment.showDishes(cartDishes);
            layoutMenuBg.startAnimation(fadeInAnim);
            layoutMenu.startAnimation(pushInAnim);
        } else if (layoutEvaluate.getVisibility()==View.VISIBLE){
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
        }else {
            layoutFrameMenu.setVisibility(View.GONE);
            layoutBg.setVisibility(View.GONE);
            layoutMenuBg.setVisibility(View.GONE);
            layoutMenu.setVisibility(View.GONE);
            layoutEvaluate.setVisibility(View.GONE);
        }
    }


    /**
     * 执行动画
     *
     * @param moveDrawable 执行动画的drawable
     * @param startPoint   动画的起始点
     */
    private void flyToCart(Drawable moveDrawable, final int[] startPoint) {
        // When an earlier flight is still marked, its leftover views are removed before the new
        // one starts. On that path the finally block leaves animating true even if clearing or
        // starting throws, so the next flight clears again. animHandler resets the flag once the
        // counter reaches zero.
        if (!animating) {
            runFlyAnimation(moveDrawable, startPoint);
        } else {
            try {
                animationContainer.removeAllViews();
                animating = false;
                runFlyAnimation(moveDrawable, startPoint);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                animating = true;
            }
        }
    }


    private void runFlyAnimation(Drawable moveDrawable, int[] startPoint) {
        // The listener on the returned animation keeps animatingCount in step with the flights in
        // progress.
        flyAnimator.startFlyAnimation(context, animationContainer, settlement, moveDrawable, startPoint).setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animatingCount++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animatingCount--;
                // Only the last flight to finish schedules the overlay cleanup, so views from
                // overlapping flights are not removed while still moving.
                if (animatingCount == 0) {
                    animating = true;
                    animHandler.sendEmptyMessage(0);
                }
                //购物车晃动动画
                ObjectAnimator.ofFloat(shopping_cart, "translationY", 0, 4, -2, 0).setDuration(400).start();
                // Like the cart icon, the count shifts down 4 px, then to -2 px, then back to 0
                // over 400 ms after every finished flight.
                ObjectAnimator.ofFloat(shoppingNum, "translationY", 0, 4, -2, 0).setDuration(400).start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onLowMemory() {
        // Drops any flying views from the overlay. Errors such as a still-null overlay are caught,
        // and animating ends false.
        animating = true;
        try {
            animationContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        animating = false;
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending message, so a cleanup queued by a finishing flight cannot run
        // against a destroyed fragment.
        animHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDishNumChanged(MenuDishBean dish, int num) {
        switch (num) {
            case 0:
                if (!cartDishes.contains(dish)) {
                    cartDishes.add(dish);
                } else {
                    updateDishNum(dish);
                }
                break;
            case 1:
                if (cartDishes.contains(dish)) {
                    if (dish.getNum() == 0) {
                        cartDishes.remove(dish);
                    } else {
                        updateDishNum(dish);
                    }
                }
                break;
            default:
                break;
        }
        // Whatever the code, the dish list is redrawn and the totals are recomputed.
        rightAdapter.notifyDataSetChanged();
        refreshCartTotal();
    }


    private void updateDishNum(MenuDishBean dish) {
        // Two cart entries are the same dish only if id, menu name and meal name all match, so one
        // dish listed under two meals stays two entries. equals is called on the argument's
        // values, so they must be non-null.
        for (MenuDishBean dishBean : cartDishes) {
            if (dish.getId().equals(dishBean.getId())&&dish.getMenuName().equals(dishBean.getMenuName())&&dish.getMealName().equals(dishBean.getMealName()))
                dishBean.setNum(dishBean.getNum());
        }
    }

    @Override
    public void onMenuDishChanged(MenuDishBean mDish, int num) {
        // Called from the cart panel: views and totals are refreshed first, then the dish's count
        // is copied onto its cart entry.
        if (num == 0 && freeChargeEnabled.equals("Y") && totalCount >= maxCopies) {

        }
        refreshAll();
        updateCartDish(mDish, num);
    }


    /**
     * 更新购物车条目，全局变量cartDishes
     */
    private void updateCartDish(MenuDishBean dish, int num) {
        // In a non-empty cart, every entry matching on id, menu name and meal name takes the
        // dish's count, and a null dish shows a toast and stops. An empty cart has the dish
        // appended, without that null check.
        if (ListUtils.isNotEmpty(cartDishes)) {
            for (int i = 0; i < cartDishes.size(); i++) {
                MenuDishBean bean = cartDishes.get(i);
                int size = cartDishes.size();
                if (dish == null) {
                    ToastUtil.showToast(getActivity(), "product为空", false);
                    return;
                }
                if (dish.getId().equals(bean.getId())&&dish.getMenuName().equals(bean.getMenuName())&&dish.getMealName().equals(bean.getMealName()) ) {
                    switch (num) {
                        case 0:
                            size++;
                            break;
                        case 1:
                            size--;
                            break;
                    }
                    bean.setNum(dish.getNum());
                }
            }
        } else {
            if (cartDishes != null && cartDishes.size() == 0) {
                cartDishes.add(dish);
            }
        }
    }


    @Override
    public void onMenuDishChanged(MenuDishBean dish) {
        // Removes the first cart entry matching on id, menu name and meal name, and hides the
        // overlay if the cart ends up empty. Views and totals are refreshed in every case.
        if (ListUtils.isNotEmpty(cartDishes)) {
            for (int i = 0; i < cartDishes.size(); i++) {
                MenuDishBean bean = cartDishes.get(i);
                if (dish.getId().equals(bean.getId())&&dish.getMenuName().equals(bean.getMenuName())&&dish.getMealName().equals(bean.getMealName())) {
                    foundFlag = true;
                    selectedPosition = i;
                    break;
                }
            }
            if (foundFlag) {
                cartDishes.remove(selectedPosition);
            }
            if (cartDishes.size() == 0) {
                layoutFrameMenu.setVisibility(View.GONE);
            }
        }
        refreshAll();
    }

    @Override
    public void onRefresh() {
        //清空所有的数目计数
        if (ListUtils.isNotEmpty(menuList)) {
            for (MenuListBean menu : menuList) {
                List<MenuListBean.MealListBean> mealListBeens = menu.getMealList();
                for (MenuListBean.MealListBean bean : mealListBeens) {
                    if (bean.getSkuDish() != null) {
                        for (MenuDishBean dish : bean.getSkuDish()) {
                            dish.setNum(0);
                        }
                    }
                }
            }
            cartDishes = new ArrayList<>();
        }
        refreshAll();
        toggleCartPanel();
        saveOrderData(true);
    }

    /**
     * 刷新总金额显示
     */
    public void refreshCartTotal() {
        // Totals come from menuFragment.toArrayList(cartDishes). Each entry's num and price are
        // combined through PriceMath.multiply2 and PriceMath.add2, and its num is added to
        // totalCount. A count of 0 hides the count and the submit button and swaps the cart icon.
        menuFragment.showDishes(cartDishes);
        totalCount = 0;
        double totalPriceTemp = 0;
        List<MenuDishBean> list = menuFragment.toArrayList(cartDishes);
        if (ListUtils.isNotEmpty(list)) {
            for (MenuDishBean bean : list) {
                totalPriceTemp = PriceMath.add2(totalPriceTemp, PriceMath.multiply2(bean.getNum(), bean.getPrice()));
                totalCount += bean.getNum();
            }
        }
        if (totalCount > 0) {
            shoppingNum.setVisibility(View.VISIBLE);
            settlement.setVisibility(View.VISIBLE);
            shopping_cart.setImageResource(R.drawable.ic_order_selected);
        } else {
            shoppingNum.setVisibility(View.GONE);
            settlement.setVisibility(View.GONE);
            shopping_cart.setImageResource(R.drawable.ic_order_unselected);
        }
        totalPrice = totalPriceTemp;
        if (totalPriceTemp > 0) {
            // With free charge on and show-money off, the price is hidden but keeps its space
            // (INVISIBLE), and its text is still set.
            if ("N".equals(showMoneyEnabled) && "Y".equals(freeChargeEnabled)) {
                shoppingPrise.setVisibility(View.INVISIBLE);
            } else {
                shoppingPrise.setVisibility(View.VISIBLE);
            }
            String price = String.format(getString(R.string.amount_in_total), StringUtils.formatPrice(String.valueOf(totalPriceTemp)));
            SpannableString spannablePrice = new SpannableString(price);
            // The colour span runs from index 3 to the end, so the first three characters of the
            // formatted amount_in_total text keep the default colour.
            spannablePrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FA4C00)), 3, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            shoppingPrise.setText(spannablePrice);
        } else {
            // A zero total shows the empty-order hint instead of an amount.
            shoppingPrise.setVisibility(View.VISIBLE);
            shoppingPrise.setText(getText(R.string.order_empty_hint));
        }
        badgeView.setBadgeCount(totalCount);
        //限制最大份数，进行处理
        if ("Y".equals(freeChargeEnabled) && limitNumEnabled.equals("Y") && totalCount == maxCopies) {
            prefStore.putBoolean("isMax", true);
        } else {
            prefStore.putBoolean("isMax", false);
        }
    }


    /**
     * The argument keys must match those read back in initViews.
     */
    public static FRA_OrderDishes newInstance(CartEntity title, boolean label, OrderEntity orderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DataTitle", title);
        bundle.putBoolean("DataBooleanBean", label);
        bundle.putSerializable("DataBean", orderBean);
        FRA_OrderDishes fragment = new FRA_OrderDishes();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void refreshAll() {
        // Needs initMenuViews to have run, since both adapters are created there.
        rightAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();
        refreshCartTotal();
    }

    @Override
    public void showMenus(List<MenuListBean> menus) {
        // An empty or null list shows the host's empty view and leaves the adapters unset.
        // Otherwise the lists are built before menuFragment is added and given its listeners.
        menuList = menus;
        if (ListUtils.isNotEmpty(menuList)) {
            initMenuViews();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(R.id.layout_menu, menuFragment);
            ft.commitAllowingStateLoss();
            menuFragment.setDishListener(this);
            menuFragment.setClearListener(this);
            menuFragment.setCloseListener(this);
            if (orderBean != null && orderDishes == null) {
                orderDishes = new ArrayList<>();
            }
        } else {
            ((ACT_OrderDishes) context).showEmptyView();
        }
    }

    @Override
    public void showNewMenus(List<NewMenuListBean> menus) {

    }

    @Override
    public void onCategoryClick(View view, int groupPosition, String groupName) {
        // The first row of group groupPosition is the sum of the earlier groups' dish counts plus
        // one header per earlier group. Example: itemCounts [3, 2, 4] and groupPosition 2 give 3 +
        // 2 + 2 = 7, scrolled to over 200 ms at 1 pixel from the top. groupPosition must not
        // exceed itemCounts.size(). Setting SCROLL_STATE_IDLE first keeps onScroll from
        // re-selecting during the jump.
        userScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
        int scrollPosition = 0;
        int index = 0;
        while(index!=groupPosition){
            scrollPosition += itemCounts.get(index);
            index++;
        }
        scrollPosition+=index;

        listViewRight.smoothScrollToPositionFromTop(scrollPosition, 1, 200);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the isMax preference when the fragment's view is torn down.
        prefStore.putBoolean("isMax", false);
    }

    @Override
    public void onClose() {
        // Closes every overlay layer, for the cart and evaluation panels alike.
        layoutFrameMenu.setVisibility(View.GONE);
        layoutBg.setVisibility(View.GONE);
        layoutMenuBg.setVisibility(View.GONE);
        layoutMenu.setVisibility(View.GONE);
        layoutEvaluate.setVisibility(View.GONE);
    }
}
