/*
 * Shows a two-pane dish menu with categories on the left and a sectioned dish list on the right,
 * above a cart bar and a pop-up cart panel held by FRA_Menu. initData reads the arguments and asks
 * ProductTypePresenter for the categories. showValue receives them, builds both lists, attaches
 * the cart panel and, when an existing order is being edited, refills the cart from that order's
 * dishes. The dish adapter and cart panel report changes through the callback methods. These
 * update the shared productTypes counts and the selectedMenus list, then refreshAllViews
 * recomputes the totals. Submit either opens the next step with the business and cart, or sends
 * the edited dishes back as an order update.
 */
package com.zendero.user.ui.dishes.cart;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.util.NumberFormatUtil;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.bean.BusinessEntity;
import com.zendero.user.bean.DishEntity;
import com.zendero.user.bean.DishFormatEntity;
import com.zendero.user.bean.MenuEntity;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.ProductTypeEntity;
import com.zendero.user.bean.UpdateOrderDishBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.presenter.impl.ProductTypePresenter;
import com.zendero.user.presenter.impl.UpdateOrderDishPresenter;
import com.zendero.user.ui.dishes.ACT_OrderDishes;
import com.zendero.user.ui.dishes.cart.adapter.CategoryAdapter;
import com.zendero.user.ui.dishes.cart.adapter.DishAdapter;
import com.zendero.user.ui.dishes.cart.callback.CartClearCallback;
import com.zendero.user.ui.dishes.cart.callback.CartItemCallback;
import com.zendero.user.ui.dishes.cart.callback.CartCountCallback;
import com.zendero.user.ui.dishes.cart.util.CartAnimationHelper;
import com.zendero.user.ui.dishes.cart.util.PriceCalculator;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.GenericValueCallback;
import com.jauker.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment passes itself as the listener to both presenters, the dish adapter and the cart
 * panel. All changes to cart state therefore arrive through its own methods.
 */
public class FRA_OrderDishes extends BaseFragment implements GenericItemCallback, GenericValueCallback<List<ProductTypeEntity>>, CartClearCallback, CartItemCallback, CartCountCallback {

    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.listView_Left)
    ListView listViewLeft;
    @Bind(R.id.listView_right)
    PinnedHeaderListView listViewRight;
    @Bind(R.id.tv_shoppingPrise)
    TextView shoppingPrise;
    @Bind(R.id.tv_shop_number)
    TextView shoppingNum;
    @Bind(R.id.layout_frame_menu)
    FrameLayout layoutFrameMenu;
    @Bind(R.id.layout_menu)
    LinearLayout layoutMenu;
    @Bind(R.id.layout_view_bg)
    View layoutBg;
    @Bind(R.id.im_shopping_cart)
    ImageView shopping_cart;
    @Bind(R.id.tv_submit)
    TextView settlement;
    @Bind(R.id.layout_content)
    View parentLayout;

    /**
     * Set only when an existing order is edited, from that order's shop id. Otherwise it stays
     * null and is passed on as-is when submitting.
     */
    private String shopId;
    /**
     * A non-null business means a new order that continues to the next screen. A null business
     * with an orderEntity means an order edit, which is sent through updateOrderService.
     */
    private BusinessEntity business;
    private OrderEntity orderEntity;
    private boolean dataFlag;

    private List<ProductTypeEntity> productTypes = new ArrayList<>();
    /**
     * The cart contents. Several methods replace this list with a new one, so the cart panel is
     * given the current reference again through setMenus before it is shown or totalled.
     */
    private ArrayList<MenuEntity> selectedMenus = new ArrayList<>();
    private CartAnimationHelper flyAnimationHelper = new CartAnimationHelper();
    private DishAdapter menuRightAdapter;
    private CategoryAdapter menuLeftAdapter;

    private FrameLayout flyContainer;//动画容器
    /**
     * The number of fly animations that have started but not yet ended. When it drops back to
     * zero, the overlay is cleared through the handler.
     */
    private int animatingCount = 0;
    private boolean animating = false;
    /**
     * A click on the left list clears this flag, so the right list's scroll caused by that click's
     * setSelection does not move the left selection again. The next right-list scroll callback
     * sets it back to true.
     */
    private boolean syncRightScroll = true;//同步右侧滚动标识
    /**
     * The left list's visible window, updated by its scroll listener. It is used to check whether
     * a left row is on screen before redrawing it through getChildAt.
     */
    private int firstVisibleItem = 0;
    private int visibleItemCount = 0;
    /**
     * The last total worked out by updateCartSummary. On submit it is stored in business next to
     * the cart.
     */
    private double menuTotalPrice;
    BadgeView shoppingBadge;

    private FRA_Menu menuFragment;
    private ValueCallback2<OrderEntity> orderService;

    private Animation pushBottomInAnim;
    private Animation fadeInAnim;

    private ListCallback<UpdateOrderDishBean> updateOrderService;
    /**
     * True when the update comes from clearing the cart, so onUpdateSuccess keeps the screen open.
     * False when it comes from the submit button, so success shows a toast and closes the
     * activity.
     */
    private boolean updating;

    @Override
    public void showItem(Object value) {
        // The value is cast to String, so any other type fails with a ClassCastException.
        onUpdateSuccess((String) value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_order_dishes;
    }

    public ArrayList<MenuEntity> getSelectedMenus() {
        return selectedMenus;
    }

    @Override
    protected View getContentView() {
        return parentLayout;
    }

    @Override
    protected void initData() {
        // These argument keys must match the ones written by newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            business = (BusinessEntity) bundle.getSerializable("DataTitle");
            dataFlag = bundle.getBoolean("DataBooleanBean");
            orderEntity = (OrderEntity) bundle.getSerializable("DataBean");//修改订单
            if (orderEntity != null) {
                shopId = orderEntity.getShop_id();
            }
        }

        // The fragment itself is the callback for both presenters.
        this.orderService = new ProductTypePresenter(context, this);
        this.updateOrderService = new UpdateOrderDishPresenter(context, this);

        pushBottomInAnim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
        fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);

        // The badge is attached to the cart-count text. Its number is set at the end of each
        // updateCartSummary.
        shoppingBadge = new BadgeView(getActivity());
        shoppingBadge.setTargetView(shoppingNum);
        shoppingBadge.setBadgeGravity(Gravity.CENTER);
        shoppingBadge.setBackground(9, Color.parseColor("#ff4d4d"));

        // The panel is created with the list current at this point. setupListViews later replaces
        // selectedMenus, and updateCartSummary hands the panel the new list.
        menuFragment = FRA_Menu.newInstance(selectedMenus);

        // The order, which is null for a new order, is passed to the category presenter. The
        // categories arrive later in showValue, which builds the lists.
        orderService.onValue(orderEntity);
    }


    @Override
    protected void onPayload(ActivityPayload payload) {

    }

    @Override
    public void forwardToActivity(ActivityPayload staticForwardMessage) {
        ((ACT_OrderDishes) context).onEvent(staticForwardMessage);
    }

    @Override
    protected boolean shouldShowLoading() {
        return false;
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void onRefreshData() {

    }

    @Override
    protected void onEmptyStateShown() {

    }

    //设置两个ListView的Adapter
    public void setupListViews() {
        // The cart starts empty here. For an order edit, showValue refills it only after this
        // call, so the order must stay the same.
        selectedMenus = new ArrayList<>();

        // Flying dish images are drawn on this overlay, which is cleared when the animations
        // finish.
        flyContainer = flyAnimationHelper.createOverlayLayer(context);

        menuRightAdapter = new DishAdapter(getActivity(), productTypes);
        menuRightAdapter.setAnimationListener(new DishAdapter.AddAnimationListener() {
            // Called by the dish adapter when a dish is added. The left list is redrawn so its
            // rows show the changed category counts.
            @Override
            public void playFlyAnimation(Drawable drawable, int[] startLocation) {
                startFlyAnimation(drawable, startLocation);
                menuLeftAdapter.notifyDataSetChanged();
            }
        });
        //设置数量增加监听
        menuRightAdapter.setCartListener(this);

        menuLeftAdapter = new CategoryAdapter(context);
        // Both adapters are built from the same ProductTypeEntity objects, so count and check
        // changes made on those entities appear in either list after notifyDataSetChanged.
        menuLeftAdapter.addAll(productTypes);

        listViewLeft.setAdapter(menuLeftAdapter);
        listViewRight.setAdapter(menuRightAdapter);

        //记录左侧可见范围
        listViewLeft.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                FRA_OrderDishes.this.firstVisibleItem = firstVisibleItem;
                FRA_OrderDishes.this.visibleItemCount = visibleItemCount;
            }
        });

        //item click
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Stops the next right-list scroll callback, triggered by setSelection below, from
                // selecting a category on the left again.
                syncRightScroll = false;

                //更新左侧选中状态并定位右侧菜单
                ProductTypeEntity oldSelected = menuLeftAdapter.getSelectedType();
                if (oldSelected != null) {
                    oldSelected.setCheck(false);
                }
                menuLeftAdapter.getData().get(position).setCheck(true);

                // A row is redrawn in place only when its position lies in the visible window,
                // because getChildAt takes an index counted from the first visible row. For
                // example, with first 3 and count 5 the window is 3 to 7, and position 5 is child
                // 2.
                if (menuLeftAdapter.getSelectedPosition() >= firstVisibleItem && menuLeftAdapter.getSelectedPosition() <= firstVisibleItem + visibleItemCount - 1) {
                    menuLeftAdapter.getView(menuLeftAdapter.getSelectedPosition(), listViewLeft.getChildAt(menuLeftAdapter.getSelectedPosition() - firstVisibleItem), listViewLeft);
                }
                // The clicked row is on screen by definition, so it is redrawn directly using its
                // existing child view.
                menuLeftAdapter.getView(position, listViewLeft.getChildAt(position - firstVisibleItem), listViewLeft);

                // The right list is flat, so each earlier category adds computeSectionItemCount(i)
                // rows plus one more. For example, with counts 4 and 2, clicking position 2 jumps
                // to row (4+1)+(2+1)=8.
                int countAll = 0;
                for (int i = 0; i < position; i++) {
                    countAll += menuRightAdapter.computeSectionItemCount(i);
                    countAll += 1;
                }
                listViewRight.setSelection(countAll);
            }
        });

        //右侧滚动监听，以便于更新左侧选中的分组
        listViewRight.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView always, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // While syncing is on, the left selection follows the category of the right list's
                // first visible row, which getSectionIndex maps to a category position.
                if (syncRightScroll) {
                    ProductTypeEntity oldSelected = menuLeftAdapter.getSelectedType();
                    if (oldSelected != null) {
                        oldSelected.setCheck(false);
                    }
                    menuLeftAdapter.getData().get(menuRightAdapter.getSectionIndex(firstVisibleItem)).setCheck(true);

                    // Here FRA_OrderDishes.this.firstVisibleItem is the left list's window. The
                    // parameter with the same name belongs to the right list.
                    if (menuLeftAdapter.getSelectedPosition() >= FRA_OrderDishes.this.firstVisibleItem && menuLeftAdapter.getSelectedPosition() <= FRA_OrderDishes.this.firstVisibleItem + FRA_OrderDishes.this.visibleItemCount - 1) {
                        menuLeftAdapter.getView(menuLeftAdapter.getSelectedPosition(), listViewLeft.getChildAt(menuLeftAdapter.getSelectedPosition() - FRA_OrderDishes.this.firstVisibleItem), listViewLeft);
                    }
                    menuLeftAdapter.getView(menuRightAdapter.getSectionIndex(firstVisibleItem), listViewLeft.getChildAt(menuRightAdapter.getSectionIndex(firstVisibleItem) - FRA_OrderDishes.this.firstVisibleItem), listViewLeft);
                    // The left list scrolls so the newly selected category comes into view.
                    listViewLeft.smoothScrollToPosition(menuRightAdapter.getSectionIndex(firstVisibleItem));
                } else {
                    // Skips exactly one callback after a left click, then turns syncing back on.
                    syncRightScroll = true;
                }
            }
        });
    }

    @OnClick({R.id.tv_submit, R.id.layout_view_bg, R.id.im_shopping_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // An empty cart makes the submit button do nothing.
                if (ListUtils.isNotEmpty(selectedMenus)) {
                    if (business != null) {
                        // The cart and its total travel with business to the next screen.
                        business.setMenuList(selectedMenus);
                        business.setMenuSumPrice(menuTotalPrice);
                        if (business.getWork_meal_shop() == 2) {

                        }
                        ActivityNavigator.openChoseType(context, shopId, business, dataFlag);
                    } else {
                        // With no business this is an order edit. Passing false means a successful
                        // update closes the screen.
                        submitOrderUpdate(false);
                    }
                }
                break;
            case R.id.layout_view_bg:
                // Tapping the dimmed background hides the cart panel.
                layoutFrameMenu.setVisibility(View.GONE);
                layoutBg.setVisibility(View.GONE);
                layoutMenu.setVisibility(View.GONE);
                break;
            case R.id.im_shopping_cart:
                toggleMenuPanel();
        }
    }

    private void submitOrderUpdate(boolean updating) {
        // The flag is stored even when nothing is sent, and onUpdateSuccess reads it later.
        this.updating = updating;
        //送修改订单菜品
        if (business == null && orderEntity != null) {
            UpdateOrderDishBean bean = new UpdateOrderDishBean();
            bean.setOrderId(orderEntity.getId());
            bean.setDishList(selectedMenus);
            updateOrderService.onList(bean);
        }
    }

    private void toggleMenuPanel() {
        // The visibility of layoutFrameMenu is the open-or-closed state of the panel.
        if (layoutFrameMenu.getVisibility() == View.GONE) {
            layoutFrameMenu.setVisibility(View.VISIBLE);
            layoutBg.setVisibility(View.VISIBLE);
            layoutMenu.setVisibility(View.VISIBLE);
            // The current cart list is handed over before showing, since selectedMenus may have
            // been replaced since the last call.
            menuFragment.setMenus(selectedMenus);

            layoutBg.startAnimation(fadeInAnim);
            layoutMenu.startAnimation(pushBottomInAnim);
        } else {
            layoutFrameMenu.setVisibility(View.GONE);
            layoutBg.setVisibility(View.GONE);
            layoutMenu.setVisibility(View.GONE);
        }
    }

    /**
     * 开始飞入动画
     */
    private void startFlyAnimation(Drawable drawable, int[] startLocation) {
        // When no animation is flagged as running, the new one simply plays.
        if (!animating) {
            playFlyAnimation(drawable, startLocation);
            return;
        }
        try {
            // Otherwise any images still on the overlay are removed before the new one starts.
            flyContainer.removeAllViews();
            animating = false;
            playFlyAnimation(drawable, startLocation);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            animating = true;
        }
    }

    private void playFlyAnimation(Drawable drawable, int[] startLocation) {
        // This listener counts running animations, so the overlay is cleared only after the last
        // of several overlapping flights ends.
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                animatingCount++;
            }

            public void onAnimationRepeat(Animation animation) {
            }

            //动画结束，如果是最后的一个，发送handler消息
            public void onAnimationEnd(Animation animation) {
                animatingCount--;
                if (animatingCount == 0) {
                    animating = true;
                    handler.sendEmptyMessage(0);
                }

                //开始抖动
                ObjectAnimator.ofFloat(shopping_cart, "translationY", 0, 4, -2, 0).setDuration(400).start();
                ObjectAnimator.ofFloat(shoppingNum, "translationY", 0, 4, -2, 0).setDuration(400).start();
            }
        };
        // The helper animates the drawable from startLocation inside flyContainer, given the
        // submit view. It returns the Animation this listener is attached to.
        flyAnimationHelper.playFlyAnimation(context, flyContainer, settlement, drawable, startLocation).setAnimationListener(listener);
    }

    private Handler handler = new Handler() {
        // Message 0, sent when the last fly animation ends, removes the flown images and clears
        // the animating flag.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        flyContainer.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    animating = false;
                    break;
            }
        }
    };

    @Override
    public void onLowMemory() {
        //内存不足的情况下，清理全部动画
        animating = true;
        try {
            flyContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        animating = false;
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // After the base teardown, passing null to removeCallbacksAndMessages drops every pending
        // message, so a late message 0 is not handled after destruction.
        super.onDestroy();
        //清除handler中的消息
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCountChanged(MenuEntity entity, int count) {
        switch (count) {
            case 0: {
                if (!selectedMenus.contains(entity)) {
                    selectedMenus.add(entity);
                } else {
                    refreshDishNum(entity);
                }
            }
            break;
            case 1: {
                if (selectedMenus.contains(entity)) {
                    // The dish leaves the cart only once its own num has reached 0. Otherwise its
                    // quantity is recomputed.
                    if (entity.getNum() == 0) {
                        selectedMenus.remove(entity);
                    } else {
                        refreshDishNum(entity);
                    }
                }
            }
            break;

        }

        menuRightAdapter.notifyDataSetChanged();
        updateCartSummary();

    }


    private void refreshDishNum(MenuEntity ntity) {

        // Cart entries are matched by id. For a dish with a selected spec, the quantity is the sum
        // of its spec counts, so specs at 2 and 1 give num 3.
        for (MenuEntity menu : selectedMenus) {
            if (ntity.getId().equals(menu.getId())) {
                if (!TextUtils.isEmpty(ntity.getSelectFormat())) {
                    int dishNum = 0;
                    for (DishFormatEntity formatEntity : menu.getSpecification()) {
                        dishNum = dishNum + formatEntity.getCount();
                    }
                    menu.setNum(dishNum);
                } else {
                    menu.setNum(menu.getNum());
                }
            }
        }
    }


    @Override
    public void onItemAddedWithCount(MenuEntity entity, int count) {
        updateProductTypeCount(entity, count);
        refreshAllViews();
    }

    /**
     * The dish is found by id in each category. A count of 0 raises that category's total by one
     * and a count of 1 lowers it, so a total of 3 becomes 4 on an add. Scanning stops at the first
     * match. Categories without the dish keep their total.
     */
    private void updateProductTypeCount(MenuEntity entity, int count) {
        if (ListUtils.isNotEmpty(productTypes)) {
            for (ProductTypeEntity pro : productTypes) {
                int dishNum = pro.getNum();
                List<MenuEntity> dishList = pro.getMenuList();
                for (MenuEntity dish : dishList) {
                    if (entity.getId().equals(dish.getId())) {
                        switch (count) {
                            case 0:
                                dishNum = dishNum + 1;
                                break;
                            case 1:
                                dishNum = dishNum - 1;
                                break;
                        }

                        // The dish row's number becomes the sum of its spec counts when a spec is
                        // selected, and the entity's own num otherwise.
                        if (!TextUtils.isEmpty(entity.getSelectFormat())) {
                            int subNum = 0;
                            for (DishFormatEntity formatEntity : entity.getSpecification()) {
                                subNum = subNum + formatEntity.getCount();
                            }
                            dish.setNum(subNum);
                        } else {
                            dish.setNum(entity.getNum());
                        }
                        break;
                    }
                }
                pro.setNum(dishNum);
            }
        }
    }

    @Override
    public void onItemAdded(MenuEntity entity) {
        if (ListUtils.isNotEmpty(productTypes)) {
            for (ProductTypeEntity pro : productTypes) {
                List<MenuEntity> dishList = pro.getMenuList();
                int productNum = pro.getNum();
                for (MenuEntity dish : dishList) {
                    if (entity.getId().equals(dish.getId())) {
                        if (!TextUtils.isEmpty(entity.getSelectFormat())) {
                            int subNum = 0;
                            for (DishFormatEntity formatEntity : entity.getSpecification()) {
                                // Only the selected spec is zeroed. If every spec is then at zero,
                                // all cart entries with this id are dropped by building a new
                                // list.
                                if (formatEntity.getName().equals(entity.getSelectFormat())) {
                                    formatEntity.setCount(0);
                                }
                                subNum = subNum + formatEntity.getCount();
                            }
                            if (subNum == 0) {
                                ArrayList<MenuEntity> temp = new ArrayList<>();
                                for (MenuEntity smenu : selectedMenus) {
                                    if (!smenu.getId().equals(entity.getId())) {
                                        temp.add(smenu);
                                    }
                                }
                                selectedMenus = temp;
                            }
                            dish.setNum(subNum);
                        } else {
                            // A plain dish without a spec is removed using equals.
                            selectedMenus.remove(entity);
                        }
                        dish.setNum(dish.getNum());
                        productNum--;
                    }
                }
                pro.setNum(productNum);
            }
        }

        refreshAllViews();
    }

    @Override
    public void onCleared() {

        if (ListUtils.isNotEmpty(productTypes)) {
            for (ProductTypeEntity pro : productTypes) {
                List<MenuEntity> dishList = pro.getMenuList();
                pro.setNum(0);
                for (MenuEntity dish : dishList) {
                    dish.setNum(0);
                    if (dish.getSpecification() != null) {
                        for (DishFormatEntity formatEntity : dish.getSpecification()) {
                            formatEntity.setCount(0);
                        }
                    }
                }
            }

            selectedMenus = new ArrayList<>();
        }

        refreshAllViews();
        // The panel's visibility is flipped, and the now-empty cart is sent for an order edit.
        // Passing true keeps the screen open when the update succeeds.
        toggleMenuPanel();
        submitOrderUpdate(true);
    }

    public void updateCartSummary() {
        // The panel is given the current list, since earlier methods may have replaced it.
        menuFragment.setMenus(selectedMenus);

        double totalPrise = 0;
        int totalNum = 0;
        // Totals are computed over the list returned by expandFormats. The price string of each
        // entry is parsed with Double.parseDouble, which fails on non-numeric text. totalNum is a
        // plain sum, so entries with num 2 and 1 give 3.
        ArrayList<MenuEntity> allMes = menuFragment.expandFormats(selectedMenus);
        if (ListUtils.isNotEmpty(allMes)) {
            for (MenuEntity entity : allMes) {
                totalPrise = PriceCalculator.add3(totalPrise, PriceCalculator.multiply3(entity.getNum(), Double.parseDouble(entity.getPrice())));
                totalNum = totalNum + entity.getNum();
            }
        }

        // The count badge, submit background and cart icon switch between an active and an empty
        // look depending on whether any unit is in the cart.
        if (totalNum > 0) {
            shoppingNum.setVisibility(View.VISIBLE);
            settlement.setBackgroundColor(Color.parseColor("#ff4d4d"));
            shopping_cart.setImageResource(R.drawable.ic_order_red);
        } else {
            shoppingNum.setVisibility(View.GONE);
            settlement.setBackgroundColor(Color.parseColor("#cccccc"));
            shopping_cart.setImageResource(R.drawable.ic_order_black);
        }

        menuTotalPrice = totalPrise;
        // With a positive total the price is shown after the currency symbol. Otherwise the
        // empty-cart hint is shown instead.
        if (menuTotalPrice > 0) {
            shoppingPrise.setVisibility(View.VISIBLE);
            shoppingPrise.setText(context.getString(R.string.RMB_symbol) + " " + NumberFormatUtil.formatPrice(String.valueOf(totalPrise)));
        } else {
            shoppingPrise.setText(getText(R.string.order_empty_hint));
        }
        shoppingBadge.setBadgeCount(totalNum);
    }

    public static FRA_OrderDishes newInstance(BusinessEntity shopsTitleBean, boolean b, OrderEntity orderEntity) {
        // The keys here are the ones initData reads. Passing a null orderEntity means a new order.
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("DataTitle", shopsTitleBean);
        bundle2.putBoolean("DataBooleanBean", b);
        bundle2.putSerializable("DataBean", orderEntity);
        FRA_OrderDishes orderDishes = new FRA_OrderDishes();
        orderDishes.setArguments(bundle2);
        return orderDishes;
    }

    @Override
    public void showValue(List<ProductTypeEntity> productTypeEntities) {
        // Replaces the category list. The first category starts checked, so the left list opens
        // with a selection.
        productTypes = productTypeEntities;
        if (ListUtils.isNotEmpty(productTypes)) {
            productTypes.get(0).setCheck(true);
            //加载数据
            setupListViews();

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.layout_menu, menuFragment);
            // Allows the commit even if the activity state is already saved, since the result
            // arrives asynchronously and may come after that point. It runs now, so the menu's
            // view exists before the cart rebuilt below calls setMenus on it.
            transaction.commitNowAllowingStateLoss();

            // The listeners are set after the panel is attached.
            menuFragment.setItemListener(this);
            menuFragment.setClearListener(this);

            // When an order is being edited, each of its dish lines is matched to a category by
            // menu type id and then to a dish by menu id, and the cart is rebuilt from the
            // matches.
            if (orderEntity != null) {

                if (selectedMenus == null) {
                    selectedMenus = new ArrayList<>();
                }
                ArrayList<DishEntity> orderList = orderEntity.getOrder_menu();
                if (ListUtils.isNotEmpty(orderList) && ListUtils.isNotEmpty(productTypes)) {
                    for (ProductTypeEntity pro : productTypes) {
                        List<MenuEntity> dishList = pro.getMenuList();
                        int productNum = 0;

                        for (DishEntity dSrc : orderList) {
                            if (pro.getId() != null && dSrc.getMenu_type_id() != null
                                    && pro.getId().equals(dSrc.getMenu_type_id())) {
                                pro.setNum(pro.getNum() + dSrc.getNum());

                                for (MenuEntity dish : dishList) {
                                    if (dSrc.getMenu_id().equals(dish.getId())) {
                                        // For a dish line with a spec, that spec's count, price
                                        // and name are copied onto the dish, and onCountChanged
                                        // adds the dish or recomputes it. For example, specs at 2
                                        // and then 1 first add the dish with num 2, then the
                                        // second call finds it in the cart and sums the specs to
                                        // 3.
                                        if (!TextUtils.isEmpty(dSrc.getDish_spec_id())) {
                                            for (DishFormatEntity fde : dish.getSpecification()) {
                                                if (fde.getId().equals(dSrc.getDish_spec_id())) {
                                                    fde.setCount(dSrc.getNum());
                                                    dish.setNum(0 + fde.getCount());
                                                    dish.setPrice(fde.getPrice());
                                                    dish.setSelectFormat(fde.getName());
                                                    dish.setDish_spec_id(fde.getId());
                                                    onCountChanged(dish, 0);
                                                    productNum += dSrc.getNum();
                                                    break;
                                                }
                                            }
                                        } else {
                                            // A plain dish line sets the dish's quantity and adds
                                            // the dish straight to the cart.
                                            dish.setNum(dSrc.getNum());
                                            selectedMenus.add(dish);
                                            productNum += dish.getNum();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The category total becomes the sum of the quantities of its matched
                        // order lines.
                        pro.setNum(productNum);
                    }
                    refreshAllViews();
                }
            }
        } else {
            //空视图
            ((ACT_OrderDishes) context).showEmptyView();
        }
    }

    /**
     * Both lists are redrawn and the cart totals recomputed after any change to counts or the
     * cart.
     */
    private void refreshAllViews() {
        menuRightAdapter.notifyDataSetChanged();
        menuLeftAdapter.notifyDataSetChanged();
        updateCartSummary();
    }

    public void onUpdateSuccess(String obj) {
        // Only an update sent from submit, not from clearing the cart, shows the success toast and
        // closes the activity.
        if (!updating) {
            ToastUtil.show(context, getString(R.string.update_success), false);
            getActivity().finish();
        }
    }
}
