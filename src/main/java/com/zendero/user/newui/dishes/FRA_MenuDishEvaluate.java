/*
 * Shows one dish's picture, name, price and like and dislike counts. In booking mode it also lets
 * the user pick one of up to four specs and change that spec's count by plus, minus or typing.
 * newInstance passes in the cart list and initViewsAndEvents reads the preference flags and builds
 * the count presenter, so both must happen before the host calls showDishDetail or showMenuDish.
 * Counts come back through showEvaluateNum. Every accepted count change leaves through
 * cartChangeListener. Spec refresh and typed counts re-read the cart from the host activity, which
 * must be an ACT_OrderDishes.
 */
package com.zendero.user.newui.dishes;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.DishInfoBean;
import com.zendero.user.bean.EvaluateNumBean;
import com.zendero.user.bean.MenuDishBean;
import com.zendero.user.callback2.TripleTextCallbackD;
import com.zendero.user.newui.dishes.cart.adapter.OrderDishesAdapter;
import com.zendero.user.newui.evaluate.ACT_MyFoodEvaluate;
import com.zendero.user.presenter.impl.EvaluateNumPresenter;
import com.zendero.user.util.ApiClient;
import com.zendero.user.view.EvaluateNumView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

//菜品详情页:显示评价数量,多规格时可切换规格并加减购物车中的数量
public class FRA_MenuDishEvaluate extends BaseFragment implements EvaluateNumView {


    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.iv_food)
    ImageView ivFood;
    @Bind(R.id.tv_food_name)
    TextView tvFoodName;
    @Bind(R.id.tv_food_price)
    TextView tvFoodPrice;
    @Bind(R.id.ll_food_evaluate)
    LinearLayout llFoodEvaluate;
    @Bind(R.id.tv_like_num)
    TextView tvLikeNum;//好评数量
    @Bind(R.id.iv_like)
    ImageView ivLike;
    @Bind(R.id.iv_dislike)
    ImageView ivDislike;
    @Bind(R.id.tv_dislike_num)
    TextView tvDisLikeNum;//差评数量
    @Bind(R.id.all_evaluate)
    TextView allEvaluate;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.ll_dish_evaluate)
    LinearLayout llDishEvaluate;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * Holds the preference store opened in initViewsAndEvents. The free-charge cap flag is read
     * from it again on each count change instead of being cached.
     */
    private PreferenceHelper keyValueStore;
    private int copiesLimit;//免支付商品的份数
    private String freeChargeFlag;//是否可以免单的字段
    private String onlineOrderFlag;//是否直接在线下单
    private String showMoneyForFreeChargeFlag;//是否展示商品实际价格
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate;
    @Bind(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    private String bookingRule;
    private String bookingFlag;
    @Bind(R.id.ll_spec)
    LinearLayout llSpec;
    @Bind(R.id.tv_spec_0)
    RadioButton tvSpec0;
    @Bind(R.id.tv_spec_1)
    RadioButton tvSpec1;
    @Bind(R.id.tv_spec_2)
    RadioButton tvSpec2;
    @Bind(R.id.tv_spec_3)
    RadioButton tvSpec3;
    @Bind(R.id.ll_add_dish)
    AutoLinearLayout llAddDish;
    @Bind(R.id.tv_increase)
    ImageView tvIncrease;
    @Bind(R.id.tv_shop_number)
    EditText tvShopNumber;
    @Bind(R.id.tv_reduce)
    ImageView tvReduce;
    /**
     * Holds the specs of the dish last passed to showDishDetail. showMenuDish reuses it for the
     * price, so it can still hold an earlier dish's specs.
     */
    private List<DishInfoBean.SpecDishesBean> specDishes = new ArrayList<>();
    /**
     * specIndex is the position of the selected spec, from 0 to 3, matching tvSpec0 to tvSpec3. It
     * is reset to 0 by showDishDetail and set by the spec buttons.
     */
    private int specIndex;

    /**
     * currentDish is the object whose unit, spec id, price and count the controls edit. It is also
     * the object handed to cartChangeListener.
     */
    private DishInfoBean currentDish = new DishInfoBean();//当前菜品评论的菜品
    ArrayList<DishInfoBean> cartDishes = new ArrayList<DishInfoBean>();//购物车所有的菜品
    private boolean foundInCart = false;//标记当前规格的菜品是否已在购物车中
    private DeleteCallback deleteCallback;//退出此页面的回调
    /**
     * evaluateNum holds the last counts received. It stays null until showEvaluateNum runs, and
     * the all-evaluations click checks for that.
     */
    private EvaluateNumBean evaluateNum;
    /**
     * Receives currentDish with a second argument of 0 after an increase or an accepted typed
     * count, and 1 after a decrease. A null listener just skips notification.
     */
    private OrderDishesAdapter.NumChangeListener cartChangeListener;

    /**
     * onClick calls deleteCallback without a null check, so it must be set before the close row
     * can be tapped.
     */
    public void setDeleteCallback(DeleteCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    public void setCartChangeListener(OrderDishesAdapter.NumChangeListener cartChangeListener) {
        this.cartChangeListener = cartChangeListener;
    }

    @Override
    public void showError(ApiError error) {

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
     * The presenter is built in initViewsAndEvents with this fragment as its view. showDishDetail
     * and showMenuDish ask it for counts by shop window, menu and dish id.
     */
    TripleTextCallbackD evaluatePresenter;

    @Override
    protected View getLoadingTargetView() {
        // llContent is the area the base fragment uses as its loading target.
        return llContent;
    }

    @Override
    protected void initViewsAndEvents() {
        // The cart list under "DataList" comes from newInstance. Without arguments cartDishes
        // keeps its empty list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            cartDishes = (ArrayList<DishInfoBean>) bundle.getSerializable("DataList");
        }
        keyValueStore = new PreferenceHelper(getActivity());
        freeChargeFlag = keyValueStore.getString("isCanFreeCharge");
        showMoneyForFreeChargeFlag = keyValueStore.getString("isCanShowMoneyForFreeCharge");
        onlineOrderFlag = keyValueStore.getString("isCanOnlineOrder");
        bookingRule = keyValueStore.getString("bookingRule");
        // copiesLimit caps the total count of items from the same menu and meal when free charge
        // is on. It is checked in updateShopNumber and in the plus branch of onClick.
        copiesLimit = keyValueStore.getInt("copies");
        bookingFlag = keyValueStore.getString("isBooking");

        evaluatePresenter = new EvaluateNumPresenter(getActivity(), this);
        // The listener does nothing. Setting it makes llDishEvaluate clickable, so taps on it are
        // consumed and do not reach views behind it.
        llDishEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Only the Enter key is handled. Focus is cleared, the typed count is applied, then the
        // keyboard is hidden.
        tvShopNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    tvShopNumber.clearFocus();//拿掉焦点
                    updateShopNumber();
                    //获取到键盘对象
                    InputMethodManager imm = (InputMethodManager) getActivity
                            ().getSystemService
                            (getActivity().INPUT_METHOD_SERVICE);
                    //键盘服务存在时收起键盘
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getActivity().getWindow()
                                        .getDecorView().getWindowToken(),
                                2);
                    }
                }
                // Returning false lets the key event continue to the field's default handling,
                // including for Enter.
                return false;
            }

            // Applies the typed count in this order: parse, then the free-charge cap, then the
            // per-meal limit, then the 99 cap. The listener is notified on every path except a
            // parse failure or a free-charge rejection.
            private void updateShopNumber() {
                int oldNum = currentDish.getNum();
                //当前购物车里面的所有菜数量
                cartDishes = ((ACT_OrderDishes) getActivity()).newOrderDishes.getNewMenuList();
                // Integer.parseInt throws NumberFormatException on an empty or non-numeric field,
                // so such input restores the old count and is not applied.
                try {
                    currentDish.setNum(Integer.parseInt(tvShopNumber.getText().toString()));
                } catch (NumberFormatException e) {
                    tvShopNumber.setText(String.valueOf(oldNum));
                    return;
                }
                int cartDishNum = 0;
                // The total counts every cart entry with the same menu name and meal name.
                if (null != cartDishes) {//如果购物车里面有菜,累计同一大分类、同一餐别下的菜品数量
                    for (DishInfoBean template : cartDishes) {
                        if (template.getMenuName().equals(currentDish.getMenuName()) &&
                                template
                                .getMealName().equals(currentDish.getMealName())) {
                            // The cart entry for this dish and unit is skipped because it holds
                            // the old count, and the typed count is added afterwards. With this
                            // dish at 2 and another dish at 1 in the cart, typing 3 gives 1 + 3 =
                            // 4, not 6.
                            if (!(template.getDishId().equals(currentDish.getDishId())
                                    && TextUtils.equals(template.getUnit(), currentDish.getUnit()))) {
                                cartDishNum += template.getNum();//购物车中其他菜品的数量
                            }
                        }
                    }
                }
                cartDishNum += currentDish.getNum();//当前菜品按新输入的数量计


                String limitNumForFreeCharge = keyValueStore.getString("isCanLimitNumForFreeCharge");//此份数是否被购物车中有限制
                // All three conditions must hold to reject: the total is above copiesLimit,
                // isCanFreeCharge is "Y" and isCanLimitNumForFreeCharge is "Y". With copiesLimit 3
                // a cart total of 3 is taken, and a total of 4 is refused and the old count restored.
                if (cartDishNum > copiesLimit &&
                        freeChargeFlag.equals
                                ("Y") &&
                        limitNumForFreeCharge.equals("Y")) {//如果设置了份数限制,并且是免支付商品,并且已经有满足
                    ToastUtil.show(getActivity(), "免支付商品不应超过" + copiesLimit + "个", false);
                    currentDish.setNum(oldNum);//恢复之前的数量
                    tvShopNumber.setText(String.valueOf(oldNum));
                } else {
                    // A typed count above perMealLimit is clamped to that limit. With a limit of
                    // 5, typing 8 stores and shows 5 and shows the limit hint.
                    if (!TextUtils.isEmpty(currentDish.getPerMealLimit()) && Integer.parseInt
                            (tvShopNumber.getText().toString()) > Integer.parseInt(currentDish
                            .getPerMealLimit())) {
                        ToastUtil.show(getActivity(), String.format(getActivity().getResources()
                                        .getString(R.string.meal_limit_hint), currentDish.getPerMealLimit
                                        ()),
                                false);
                        currentDish.setNum(Integer.parseInt(currentDish.getPerMealLimit()));
                        tvShopNumber.setText(currentDish.getPerMealLimit());
                    } else if (Integer.parseInt(tvShopNumber.getText().toString()) >= 99) {
                        ToastUtil.show(getActivity(), "最多只能购买99份", false);
                        currentDish.setNum(99);
                        tvShopNumber.setText("99");
                    } else { //输入的数量被接受
                        int i = Integer.parseInt(tvShopNumber
                                .getText().toString());
                        currentDish.setNum(i);
                    }
                    // Clamped counts are reported to the listener as well, with 0 as the second
                    // argument.
                    if (cartChangeListener != null)
                        cartChangeListener.onDishNumChanged(currentDish, 0);
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fra_menu_dish_evaluate;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload activityPayload) {

    }

    @Override
    protected boolean isPayloadReceiver() {
        return false;
    }

    /**
     * Loads picture, name and first-spec price, and asks the presenter for the dish's counts. The
     * int bookingFlag parameter hides the String field of the same name. 1 shows the spec chooser
     * and count controls when there are two or more specs, and 0 shows the like and dislike row
     * instead. Any other value leaves the rows as they were.
     */
    public void showDishDetail(DishInfoBean dish, int bookingFlag) {
        currentDish = dish.myclone();
        Glide.with(context).load(ApiClient.getDefaultInstance().getBaseUrl() +
                currentDish
                .getPicture()).into(ivFood);
        ivFood.setScaleType(ImageView.ScaleType.FIT_XY);//图片显示模式,自动拉伸完全填充
        tvFoodName.setText(currentDish.getMenuDishName());//菜品名字
        evaluatePresenter.onTripleTexts(currentDish.getShopWindowId(),currentDish.getMenuId(),currentDish
                .getDishId());
        specDishes = currentDish.getSpecDishes();
        // specIndex is reset here, so each dish starts at its first spec.
        specIndex = 0;
        // The price shown is always the first spec's price, because specIndex was just reset.
        if (ListUtils.isNotEmpty(specDishes) && specDishes.get
                (specIndex)!=null){
            tvFoodPrice.setText("¥"+StringUtils.formatPrice(String.valueOf(specDishes.get
                    (specIndex).getPrice()
            )));
        }
        if (bookingFlag == 1) {
            if (ListUtils.isNotEmpty(specDishes) && specDishes
                    .size()>1) {
                //菜品有多个规格时,显示规格选择和加减菜,并同步购物车中的数量
                llFoodEvaluate.setVisibility(View.GONE);
                llAddDish.setVisibility(View.VISIBLE);
                llSpec.setVisibility(View.VISIBLE);
                // tvSpec0 and tvSpec1 always get the first two units, and tvSpec2 and tvSpec3 are
                // hidden first. Exactly 3 specs shows tvSpec2 and exactly 4 shows both. With more
                // than 4, only the first two buttons are shown.
                tvSpec0.setText(specDishes.get
                        (0)
                        .getUnit());
                tvSpec1.setText(specDishes.get
                        (1)
                        .getUnit());
                tvSpec2.setVisibility(View.GONE);
                tvSpec3.setVisibility(View.GONE);
                if (currentDish.getSpecDishes().size() ==3) {
                    tvSpec2.setVisibility(View.VISIBLE);
                    tvSpec2.setText(specDishes.get
                            (2)
                            .getUnit());
                }else if (currentDish.getSpecDishes().size() ==4){
                    tvSpec2.setVisibility(View.VISIBLE);
                    tvSpec3.setVisibility(View.VISIBLE);
                    tvSpec2.setText(specDishes.get
                            (2)
                            .getUnit());
                    tvSpec3.setText(specDishes.get
                            (3)
                            .getUnit());
                }
                // Loads the count the cart holds for the first spec, so the controls start in step
                // with the cart.
                refreshSpecState();
            }
        } else if (bookingFlag == 0) {
            llFoodEvaluate.setVisibility(View.VISIBLE);
            llSpec.setVisibility(View.GONE);
            llAddDish.setVisibility(View.GONE);
        }
        // The click handler reads currentDish when tapped, so it passes the ids of the latest dish
        // shown.
        allEvaluate.setOnClickListener(new View.OnClickListener() {//跳转到所有评价界面
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("shopWindowId", currentDish.getShopWindowId());
                bundle.putString("menuId", currentDish.getMenuId());
                bundle.putString("dishId", currentDish.getDishId());
                // evaluateNum is null until showEvaluateNum has run, so a click before the counts
                // arrive does nothing.
                if (evaluateNum == null) return;
                bundle.putInt("count", evaluateNum.getCount());
                bundle.putInt("praiseCount", evaluateNum.getPraiseCount());
                bundle.putInt("stepCount", evaluateNum.getStepCount());
                openActivity(ACT_MyFoodEvaluate.class, bundle);
            }
        });
    }

    /**
     * Copies the selected spec's unit, spec id and price onto currentDish. It then looks for the
     * cart entry with the same menu name, meal name, dish id and unit, and takes that entry's
     * count. Without a match the count becomes 0 and the number and minus controls are hidden.
     */
    private void refreshSpecState() {
        //判断当前选中规格是否在购物车中已选,并据此刷新数量的显示
        cartDishes = ((ACT_OrderDishes) getActivity()).newOrderDishes.getNewMenuList();
        currentDish.setUnit(currentDish.getSpecDishes().get(specIndex).getUnit());
        currentDish.setDishSpecId(currentDish.getSpecDishes().get(specIndex).getDishSpecId());
        currentDish.setPrice(currentDish.getSpecDishes().get(specIndex).getPrice());
        Logger.e("menuList.size()" + cartDishes.size());
        if (cartDishes != null && cartDishes.size() == 0) {
            tvShopNumber.setVisibility(View.GONE);
            tvReduce.setVisibility(View.GONE);
            currentDish.setNum(0);
        }
        for (int i = 0; i < cartDishes.size(); i++) {
            DishInfoBean template = cartDishes.get(i);
            // Entries are matched by unit, not by spec id. If two entries match, the last one
            // wins.
            if (currentDish.getMenuName().equals(template.getMenuName())&& currentDish.getMealName().equals(template
                    .getMealName()) && currentDish.getDishId().equals(template.getDishId())
                    && currentDish.getSpecDishes().get(specIndex).getUnit().equals(template.getUnit())) {
                foundInCart = true;
                currentDish.setNum(template.getNum());
                if (currentDish.getNum() > 0) {
                    tvReduce.setVisibility(View.VISIBLE);
                    tvShopNumber.setVisibility(View.VISIBLE);
                    tvReduce.setVisibility(View.VISIBLE);
                    if (template != null) {
                        tvShopNumber.setText(String.valueOf(template.getNum()));
                    }
                } else {
                    tvShopNumber.setVisibility(View.GONE);
                    tvReduce.setVisibility(View.GONE);
                }
            }
        }
        // foundInCart is set only inside the loop. It is set to false again at the end so the next
        // call starts from false.
        if (!foundInCart) {
            foundInCart = false;
            tvShopNumber.setVisibility(View.GONE);
            tvReduce.setVisibility(View.GONE);
            currentDish.setUnit(currentDish.getSpecDishes().get(specIndex).getUnit());
            currentDish.setDishSpecId(currentDish.getSpecDishes().get(specIndex).getDishSpecId());
            currentDish.setPrice(currentDish.getSpecDishes().get(specIndex).getPrice());
            currentDish.setNum(0);
        }
        foundInCart = false;

    }

    /**
     * All seven ids are wired here and also by the binder, which forwards each tap to this method.
     */
    @OnClick({R.id.ll_delete, R.id.tv_spec_0, R.id.tv_spec_1, R.id.tv_spec_2, R.id.tv_spec_3,R.id.tv_reduce,R.id.tv_increase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_delete://退出
                // Only notifies the host. The fragment does not close itself.
                deleteCallback.onDelete();
                break;
            // Each spec button sets specIndex, shows that spec's price and reloads its cart count.
            // A button is only visible when its spec exists, which keeps get(specIndex) in range.
            case R.id.tv_spec_0://规格切换
                specIndex = 0;
                foundInCart = false;
                if (ListUtils.isNotEmpty(specDishes)&&specDishes.get
                        (specIndex)!=null){
                    tvFoodPrice.setText("¥"+StringUtils.formatPrice(String.valueOf(specDishes.get
                            (specIndex).getPrice()
                    )));
                }
                refreshSpecState();
                break;
            case R.id.tv_spec_1://规格切换
                specIndex = 1;
                foundInCart = false;
                if (ListUtils.isNotEmpty(specDishes)&&specDishes.get
                        (specIndex)!=null){
                    tvFoodPrice.setText("¥"+StringUtils.formatPrice(String.valueOf(specDishes.get
                            (specIndex).getPrice()
                    )));
                }
                refreshSpecState();
                break;
            case R.id.tv_spec_2://规格切换
                specIndex = 2;
                foundInCart = false;
                if (ListUtils.isNotEmpty(specDishes)&&specDishes.get
                        (specIndex)!=null){
                    tvFoodPrice.setText("¥"+StringUtils.formatPrice(String.valueOf(specDishes.get
                            (specIndex).getPrice()
                    )));
                }
                refreshSpecState();
                break;
            case R.id.tv_spec_3://规格切换
                specIndex = 3;
                foundInCart = false;
                if (ListUtils.isNotEmpty(specDishes)&&specDishes.get
                        (specIndex)!=null){
                    tvFoodPrice.setText("¥"+StringUtils.formatPrice(String.valueOf(specDishes.get
                            (specIndex).getPrice()
                    )));
                }
                refreshSpecState();
                break;
            // Minus lowers the count by one. At 0 the number and minus controls are hidden and
            // plus stays visible, and the listener gets 1 as the second argument.
            case R.id.tv_reduce:
                foundInCart = false;
                currentDish.setNum(currentDish.getNum() - 1);
                if (currentDish.getNum() == 0) {
                    tvIncrease.setVisibility(View.VISIBLE);
                    tvReduce.setVisibility(View.GONE);
                    tvShopNumber.setVisibility(View.GONE);
                }
                tvShopNumber.setText(String.valueOf(currentDish.getNum()));
                if (cartChangeListener != null)
                    cartChangeListener.onDishNumChanged(currentDish, 1);
                break;
            case R.id.tv_increase:
                Logger.e("0000000");
                // Checks run in this order: the 99 cap, then perMealLimit, then the free-charge
                // cap. Each refusal shows a message and leaves the count unchanged.
                if (currentDish.getNum() == 99) {
                    ToastUtil.show(getActivity(), "最多只能购买99份", false);
                } else if (!TextUtils.isEmpty(currentDish.getPerMealLimit()) && currentDish.getNum()
                        + 1 >
                        Integer
                                .parseInt
                                        (currentDish
                                                .getPerMealLimit())) {
                    ToastUtil.show(getActivity(),String.format(getActivity().getResources()
                            .getString(R.string.meal_limit_hint), currentDish.getPerMealLimit()),
                            false);
                } else {
                    if (cartDishes != null) {
                        int cartNum = 0;//购物车中同一大分类、同一餐别下的菜品总数
                        // This total includes this dish's own cart entry, unlike the Enter path.
                        // It uses cartDishes as last refreshed by refreshSpecState or the Enter
                        // handler.
                        for (DishInfoBean template : cartDishes) {
                            if (template.getMenuName().equals(currentDish.getMenuName()) && template
                                    .getMealName().equals(currentDish.getMealName()))
                                cartNum += template.getNum();//当前已经存在于购物车中的菜的数量
                        }
                        String limitNumForFreeCharge = keyValueStore.getString
                                ("isCanLimitNumForFreeCharge");//此份数是否被购物车中有限制
                        // The >= test lets the total reach copiesLimit but not pass it. With a
                        // limit of 3, a total of 2 allows one more tap and a total of 3 refuses
                        // it.
                        if (cartNum >= copiesLimit && freeChargeFlag.equals("Y")
                                && limitNumForFreeCharge.equals("Y")) {
                            ToastUtil.show(getActivity(), "免支付商品不应超过" + copiesLimit + "个", false);
                            // This break leaves the whole switch, so a refused tap neither raises
                            // the count nor notifies the listener.
                            break;//如果此免支付菜品已经超过了最大份数,break
                        }
                    }

                    int num = currentDish.getNum();//每增加一次,数量就+1
                    currentDish.setNum(++num);//设置到菜品信息中,最后加入购物车的数量的来源
                    // The plus icon switches to the disabled image once the new count equals
                    // perMealLimit or 99. Otherwise it shows the normal image.
                    if ((!TextUtils.isEmpty(currentDish.getPerMealLimit()) && currentDish.getNum
                            () ==
                            Integer
                                    .parseInt
                                            (currentDish
                                                    .getPerMealLimit())) || currentDish.getNum()
                            == 99) {
                        tvIncrease.setImageResource(R.drawable.ic_cannt_add);
                    } else {
                        tvIncrease.setImageResource(R.drawable.ic_add);
                    }
                    tvIncrease.setVisibility(View.VISIBLE);
                    tvReduce.setVisibility(View.VISIBLE);
                    tvShopNumber.setVisibility(View.VISIBLE);
                    tvShopNumber.setText(String.valueOf(currentDish.getNum()));
                    if (cartChangeListener != null)
                        cartChangeListener.onDishNumChanged(currentDish, 0);
                }
                break;

        }
    }

    /**
     * The list is stored under "DataList", the key initViewsAndEvents reads back.
     */
    public static FRA_MenuDishEvaluate newInstance(ArrayList<DishInfoBean> dishInfoBeans) {

        Bundle args = new Bundle();
        args.putSerializable("DataList", dishInfoBeans);
        FRA_MenuDishEvaluate fragment = new FRA_MenuDishEvaluate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows a menu dish without the spec chooser. The price comes from the spec list left by the
     * last showDishDetail if one exists. Otherwise it comes from menuDish, with no currency sign.
     */
    public void showMenuDish(final MenuDishBean menuDish) {
        Glide.with(context).load(ApiClient.getDefaultInstance().getBaseUrl() +
                menuDish
                .getPicture()).into(ivFood);
        ivFood.setScaleType(ImageView.ScaleType.FIT_XY);//图片显示模式,自动拉伸完全填充
        tvFoodName.setText(menuDish.getMenuDishName());//菜品名字
        if (ListUtils.isNotEmpty(specDishes)){
            if (specDishes.get(specIndex)!=null)
            tvFoodPrice.setText("¥"+StringUtils.formatPrice(String.valueOf(specDishes.get(specIndex).getPrice())));
        }else {
            tvFoodPrice.setText(StringUtils.formatPrice(String.valueOf(menuDish.getPrice())));
        }
        llSpec.setVisibility(View.GONE);
        evaluatePresenter.onTripleTexts(menuDish.getShopWindowId(),menuDish.getMenuId(),menuDish
                .getDishId());
        // This click handler captures menuDish, so it opens the evaluation list for this dish's
        // ids even when currentDish holds another dish.
        allEvaluate.setOnClickListener(new View.OnClickListener() {//跳转到所有评价界面
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("shopWindowId", menuDish.getShopWindowId());
                bundle.putString("menuId", menuDish.getMenuId());
                bundle.putString("dishId", menuDish.getDishId());
                if (evaluateNum == null) return;
                bundle.putInt("count", evaluateNum.getCount());
                bundle.putInt("praiseCount", evaluateNum.getPraiseCount());
                bundle.putInt("stepCount", evaluateNum.getStepCount());
                openActivity(ACT_MyFoodEvaluate.class, bundle);
            }
        });
    }

    /**
     * Stores the counts for the evaluation click and shows the like and dislike numbers and the
     * total.
     */
    @Override
    public void showEvaluateNum(EvaluateNumBean evaluateNum) {
        this.evaluateNum = evaluateNum;
        // A zero count hides its icon and number; a later dish's non-zero count shows them again.
        tvLikeNum.setVisibility(evaluateNum.getPraiseCount() == 0 ? View.GONE : View.VISIBLE);
        ivLike.setVisibility(evaluateNum.getPraiseCount() == 0 ? View.GONE : View.VISIBLE);
        tvDisLikeNum.setVisibility(evaluateNum.getStepCount() == 0 ? View.GONE : View.VISIBLE);
        ivDislike.setVisibility(evaluateNum.getStepCount() == 0 ? View.GONE : View.VISIBLE);
        tvLikeNum.setText(String.valueOf(evaluateNum.getPraiseCount()));
        tvDisLikeNum.setText(String.valueOf(evaluateNum.getStepCount()));
        allEvaluate.setText(evaluateNum.getCount() + "条评价");
        // A zero total changes the header text and hides llEvaluate. A non-zero total leaves both
        // as they were.
        if (evaluateNum.getCount() == 0) {
            tvEvaluate.setText("菜肴评价 暂无评价");
            llEvaluate.setVisibility(View.GONE);
        }

    }


    /**
     * Implemented by the host and called from onClick when the close row is tapped.
     */
    public interface DeleteCallback {
        void onDelete();
    }
}
