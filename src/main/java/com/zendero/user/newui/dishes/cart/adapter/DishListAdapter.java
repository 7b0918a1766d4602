/*
 * Binds the dishes of an order screen into a sectioned list, where each section opens with a
 * header built from its first dish (menu, meal and trimmed time range) and then has one row per
 * dish. Rows show the picture, name, price, remark and per-meal limit, and carry add and reduce
 * buttons plus an editable count. Adding, reducing and typing a count write the new count straight
 * into the dish bean and check the 99 cap and the per-meal limit. For free-charge orders they also
 * check a cap per menu and meal across the activity's cart. They then notify
 * OnDishNumChangeListener and OnFlyAnimationListener and call notifyDataSetChanged so the rows
 * rebind. The settings that decide whether ordering is allowed and whether prices show are read
 * from preferences once, in the constructor.
 */
package com.zendero.user.newui.dishes.cart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.MenuDishBean;
import com.zendero.user.newui.dishes.ACT_OrderDishes;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.RoundedCornersTransform;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * SectionedAdapter maps flat list positions onto sections, and the index it passes to getItemView
 * is used directly on dishes. So sectionSizes must add up to dishes.size(), in the same order as
 * the dishes.
 */
public class DishListAdapter extends SectionedAdapter {
    private     ACT_OrderDishes activity;
    private     List<MenuDishBean> dishes;
    private     OnDishNumChangeListener numChangeListener;
    private     Animation showAnimation;
    private     Animation hideAnimation;
    private     LayoutInflater inflater;
    /**
     * Flat dish index of the count field touched last, or -1. The next bind of that row gives it
     * focus back once, then resets the value to -1.
     */
    private     int focusedPosition = -1;
    private String[] timeParts;
    private ListView listView;
    LinearLayout headerView =null;
    private String sectionTime;
    private OnSectionClickListener sectionClickListener;
    /**
     * Number of dishes in each section, in list order. SectionedAdapter reads it through
     * getSectionCount and getCountForSection.
     */
    private List<Integer> sectionSizes;
    private final PreferenceHelper configHelper;

    private boolean pendingFlag;
    private boolean unusedFlag;

    private final String canFreeCharge;
    private final String canShowMoneyForFreeCharge;
    private 	final String canOnlineOrder;
    private final String bookingRule;

    private final String isBooking;
    /**
     * Cap on the summed count of dishes that share one menu name and meal name. It applies only
     * when free charge and its limit flag are both Y.
     */
    private final int copies;
    /**
     * Refreshed from the activity's order on each add or typed count, so the cap check sees the
     * current cart and not a copy taken at bind time.
     */
    private ArrayList<MenuDishBean> cartDishes;


    private OnFlyAnimationListener flyAnimListener;

    /**
     * dishes and sectionSizes are stored by reference. The caller must keep them in step and call
     * notifyDataSetChanged after changing either, or the section caches will keep old sizes.
     */
    public DishListAdapter(ACT_OrderDishes activity, List<MenuDishBean> dishes,List<Integer> sectionSizes) {
        this.activity = activity;
        this.dishes = dishes;
        this.sectionSizes = sectionSizes;
        inflater = LayoutInflater.from(activity);
        showAnimation = createShowAnimation();
        hideAnimation = createHideAnimation();
        // These fields are final and read only here, so a preference changed later takes effect
        // only in a new adapter.
        configHelper = new PreferenceHelper(activity);
        // 获取配置信息
        canFreeCharge = configHelper.getString("isCanFreeCharge");
        canShowMoneyForFreeCharge = configHelper.getString("isCanShowMoneyForFreeCharge");
        canOnlineOrder = configHelper.getString("isCanOnlineOrder");
        bookingRule =configHelper.getString("bookingRule");
        copies = configHelper.getInt("copies");
        isBooking = configHelper.getString("isBooking");
    }

    public void setSectionClickListener(OnSectionClickListener sectionClickListener) {
        this.sectionClickListener = sectionClickListener;
    }

    public void setNumChangeListener(OnDishNumChangeListener numChangeListener) {
        this.numChangeListener = numChangeListener;
    }

    /**
     * Slides the reduce button in from two of its own widths to the right while fading it in, over
     * 200 ms. It is played when a dish count goes from 0 to 1.
     */
    private Animation createShowAnimation() {
        AnimationSet set = new AnimationSet(true);

        // the rotation is created but never added to the set
        Animation rotate = new RotateAnimation(0, 720 + 30.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        set.addAnimation(translate);

        Animation alpha = new AlphaAnimation(0, 1);
        set.addAnimation(alpha);

        set.setDuration(200);
        return set;
    }

    /**
     * Reverse of the show animation: slides two widths to the right and fades out over 200 ms. It
     * is played when a count drops to 0.
     */
    private Animation createHideAnimation() {
        AnimationSet set = new AnimationSet(true);

        // the rotation is created but never added to the set
        Animation rotate = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        set.addAnimation(translate);

        Animation alpha = new AlphaAnimation(1, 0);
        set.addAnimation(alpha);

        set.setDuration(200);
        return set;
    }

    @Override
    public Object getSectionItem(int section, int position) {
        Logger.e("getItem section=" + section + "  position=" + position);
        Logger.e(dishes);
        return dishes != null ? dishes.get(section) : null;
    }

    @Override
    public long getSectionItemId(int section, int position) {
        // The position within the section is used as the id, so ids repeat across sections.
        return position;
    }

    @Override
    public int getSectionCount() {
        return sectionSizes.size();
    }

    @Override
    public int getCountForSection(int section) {
        Logger.e("getCountForSection:", "section = " + section);
        return sectionSizes.get(section);
    }

    @Override
    public View getItemView(final int section,final int position, final int index,  View convertView,final  ViewGroup parent) {
        Logger.e("getItemView", "section = " + section+",position = "+position );
        // parent is cast to ListView, so the adapter must be attached to a ListView or one of its
        // subclasses.
        listView = (ListView) parent;
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_dishes, null);
            holder = new ViewHolder();
            holder.itemLayout = (AutoLinearLayout) convertView.findViewById(R.id.ll_order_dishes);
            holder.dishImage = (ImageView) convertView.findViewById(R.id.im_head);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.descriptionText = (TextView) convertView.findViewById(R.id.tv_description);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_prise);
            holder.moneyText  = (TextView) convertView.findViewById(R.id.tv_money);
            holder.formatView = convertView.findViewById(R.id.tv_format);
            holder.increaseButton = (ImageView) convertView.findViewById(R.id.tv_increase);
            holder.reduceButton = convertView.findViewById(R.id.tv_reduce);
            holder.numberEdit = (EditText) convertView.findViewById(R.id.tv_shop_number);
            holder.limitText = (TextView) convertView.findViewById(R.id.tv_limit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are set on every bind, not only when the row is inflated, so a recycled row
        // acts on the dish it shows now. sectionClickListener has no null check and must be set
        // before a row is tapped.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {//行点击事件

            @Override
            public void onClick(View v) {
                sectionClickListener.onSectionClick(index);
            }
        });


        final MenuDishBean bean = dishes.get(index);
        Logger.e("MenuDishBean",bean.getNum());

        // A recycled row drops the previous dish's picture before its own is loaded.
        holder.dishImage.setBackground(null);
        // An empty or missing picture path cancels any pending Glide load on this recycled view,
        // so an older request cannot fill it later, and shows the error drawable.
        if (TextUtils.isEmpty(StringUtils.nullToEmpty(bean == null ? "" : bean.getPicture()))) {
            Glide.clear(holder.dishImage);
            holder.dishImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_error_dish, null));
        } else {

            // The picture is loaded from the API base URL plus the relative path, center-cropped,
            // given rounded corners and sized to 200 by 200. The custom target puts it in the
            // background, which leaves the foreground image free for the sold-out mark set below.
            Glide.with(MyApplication.getContext())
                    .load(ApiClient.getDefaultInstance().getBaseUrl() + StringUtils.nullToEmpty(bean == null ? "" : bean.getPicture()))
                    .asBitmap()
                    .placeholder(R.drawable.default_dish)//加载中占位符
                    .error(R.drawable.ic_error_dish)//失败占位符
                    .transform(new BitmapTransformation[]{new CenterCrop(activity), new RoundedCornersTransform(activity, 10)})
                    .dontAnimate()
                    .override(200, 200)
                    .into(new ViewTarget<ImageView, Bitmap>(holder.dishImage) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            holder.dishImage.setBackground(new BitmapDrawable(activity.getResources(),resource));
                        }
                    });

        }


        // 已售完或者不允许预约
        if ("Y".equals(canOnlineOrder)
                && ( !"0".equals(bookingRule)
                || "Y".equals(bean.getMealIsReserve()))
                && ( !"1".equals(bookingRule)
                && !"2".equals(bookingRule)
                || "Y".equals(bean.getMenuIsReserve()))) {
            // Reached only when online ordering is Y, when bookingRule 0 comes with a reservable
            // meal, and when bookingRule 1 or 2 comes with a reservable menu. For example,
            // bookingRule 1 with menu reserve N skips this branch and hides the add button. Even
            // here, isBooking 1 with meal reserve N hides it.
            if ("1".equals(isBooking)
                    && "N".equals(bean.getMealIsReserve())) {
                holder.increaseButton.setVisibility(View.GONE);
            } else {
                holder.increaseButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.increaseButton.setVisibility(View.GONE);
        }
        // A zero count hides both the reduce button and the count field, so only the add button
        // stays.
        int num = bean.getNum();
        if (num == 0) {
            holder.reduceButton.setVisibility(View.GONE);
            holder.numberEdit.setVisibility(View.GONE);
        } else {
            holder.reduceButton.setVisibility(View.VISIBLE);
            holder.numberEdit.setVisibility(View.VISIBLE);
        }
        holder.nameText.setText(StringUtils.nullToEmpty(bean.getMenuDishName()));

        holder.priceText.setText(StringUtils.formatPrice(String.valueOf(bean.getPrice())));

        holder.numberEdit.setText(String.valueOf(num));


        if (TextUtils.isEmpty(bean.getRemark())) {
            holder.descriptionText.setVisibility(View.GONE);
        } else {
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(bean.getRemark());
        }

        // 初始化是否限餐
        if (!TextUtils.isEmpty(bean.getPerMealLimit())) {
            // This runs after the reserve checks, so a limit of "0" hides the add button even
            // where ordering is allowed and sets the sold-out foreground image. Any other limit,
            // or no limit, clears the foreground image.
            holder.limitText.setText(bean.getPerMealLimit() + "份");
            holder.limitText.setVisibility(View.VISIBLE);
            if ("0".equals(bean.getPerMealLimit())) {
                holder.increaseButton.setVisibility(View.GONE);
                holder.dishImage.setImageResource(R.drawable.ic_out_of_something);
            } else {
                holder.dishImage.setImageResource(0);
            }
        } else {
            holder.limitText.setVisibility(View.GONE);
            holder.dishImage.setImageResource(0);
        }
        // 在线选餐菜品不显示金钱数目
        if ("Y".equals(canFreeCharge) && "N".equals(canShowMoneyForFreeCharge)) {
            holder.priceText.setVisibility(View.INVISIBLE);
            holder.moneyText.setVisibility(View.INVISIBLE);
        }
        holder.increaseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The checks run in order: the 99 cap, then the per-meal limit (which must be
                // numeric for parseInt), then the free-charge cap. Any failure shows a toast and
                // returns with the count unchanged.
                if (bean.getNum() == 99) {
                    ToastUtil.show(activity, "最多只能购买99份", false);
                    return;
                }
                // 判断是否超过限餐
                if (!TextUtils.isEmpty(bean.getPerMealLimit())) {
                    if (bean.getNum() + 1 > Integer.parseInt(bean.getPerMealLimit())) {
                        ToastUtil.show(activity, String.format(activity.getResources().getString(R.string.meal_limit_hint),bean.getPerMealLimit()), false);
                        return;
                    }
                }
                cartDishes =activity.orderDishes.getCartDishes();
                // 判断购物车免支付的总数目
                if (cartDishes != null) {
                    // Adds up the counts of cart dishes with the same menu name and meal name,
                    // this dish included, before the one being added.
                    int countFreeDishTotal = 0;
                    for (MenuDishBean dish : cartDishes) {
                        if (dish.getMenuName().equals(bean.getMenuName()) && dish.getMealName().equals(bean.getMealName())) {
                            countFreeDishTotal += dish.getNum();
                        }
                    }
                    // 判断是否超过可选择的免支付份数
                    final String isCanLimitNumForFreeCharge = configHelper.getString("isCanLimitNumForFreeCharge");
                    // >= is used because the sum is taken before the increment. With copies 3 and
                    // a meal total of 3, one more would make 4, so it is refused.
                    if (countFreeDishTotal >= copies && canFreeCharge.equals("Y") && isCanLimitNumForFreeCharge.equals("Y")) {
                        ToastUtil.show(activity, "免支付商品不应超过" + copies + "个", false);
                        return;
                    }

                }
                // The new count is stored before increaseDishNum runs, because that method reads
                // it back from the bean for the icon, the reduce button and the listener.
                bean.setNum(bean.getNum() + 1);
                increaseDishNum(bean, holder,section,position);


            }
        });

        holder.numberEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                holder.numberEdit.setSelection(count);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                holder.numberEdit.setSelection(count);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end of the text after every change, including the
                // setText calls made by the adapter.
                holder.numberEdit.setSelection(s.length());
            }
        });
        holder.numberEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter is handled. Returning false lets every key, Enter included, go on to
                // the field's default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    holder.numberEdit.clearFocus();
                    applyTypedNumber();
                    InputMethodManager imm = (InputMethodManager) activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                        imm.hideSoftInputFromWindow(activity.getWindow()
                                .getDecorView().getWindowToken(), 2);
                    }
                }
                return false;
            }

            private void applyTypedNumber() {
                cartDishes =activity.orderDishes.getCartDishes();
                int num = bean.getNum();
                // Empty text restores the current count.
                if (TextUtils.isEmpty(holder.numberEdit.getText().toString())) {
                    holder.numberEdit.setText(String.valueOf(num));
                    return;
                }
                // The typed number is stored first so the cap check below counts it for this dish
                // in place of its cart count. The text must parse as an integer.
                bean.setNum(Integer.parseInt(holder.numberEdit.getText()
                        .toString()));

                // 判断购物车免支付的总数目
                int countFreeDishTotal = 0;
                if (cartDishes != null) {
                    for (MenuDishBean dish : cartDishes) {
                        if (dish.getMenuName().equals(bean.getMenuName())
                                && dish.getMealName().equals(bean.getMealName())) {
                            if (dish.getDishId().equals(bean.getDishId())) {
                                // Example: with copies 3, another dish at 1 and this one typed as
                                // 2, the total 3 is taken; typed as 3, the total 4 is rejected and
                                // the old count is restored.
                                countFreeDishTotal += bean.getNum();
                            } else {
                                countFreeDishTotal += dish.getNum();
                            }
                        }
                    }
                }
                // 判断是否超过可选择的免支付份数
                final String isCanLimitNumForFreeCharge = configHelper.getString("isCanLimitNumForFreeCharge");
                // > is used here rather than >= because the typed count is already in the sum. On
                // rejection the bean gets its old count back and no listener is told.
                if (countFreeDishTotal > copies && canFreeCharge.equals("Y") && isCanLimitNumForFreeCharge.equals("Y")) {
                    ToastUtil.show(activity, "免支付商品不应超过" + copies + "个", false);
                    bean.setNum(num);
                    return;
                }
                // Clamps the typed value. Above the per-meal limit it becomes the limit; otherwise
                // 99 or more becomes 99. For example, a limit of 5 with 7 typed gives 5, and no
                // limit with 150 typed gives 99.
                if (!TextUtils.isEmpty(bean.getPerMealLimit())) {
                    if (Integer.parseInt(holder.numberEdit
                            .getText().toString()) > Integer.parseInt(bean
                            .getPerMealLimit())) {
                        ToastUtil.show(activity, String.format(activity.getResources().getString(R.string.meal_limit_hint),bean.getPerMealLimit()), false);
                        bean.setNum(Integer.parseInt(bean.getPerMealLimit()));
                        holder.numberEdit.setText(bean.getPerMealLimit());
                    } else {
                        if (Integer.parseInt(holder.numberEdit
                                .getText().toString()) >= 99) {
                            ToastUtil.show(activity, "最多只能购买99份", false);
                            bean.setNum(99);
                            holder.numberEdit.setText("99");
                        } else {
                            bean.setNum(Integer.parseInt(holder.numberEdit
                                    .getText().toString()));
                        }
                    }
                } else {
                    if (Integer.parseInt(holder.numberEdit
                            .getText().toString()) >= 99) {
                        ToastUtil.show(activity, "最多只能购买99份", false);
                        bean.setNum(99);
                        holder.numberEdit.setText("99");
                    } else {
                        bean.setNum(Integer.parseInt(holder.numberEdit
                                .getText().toString()));
                    }
                }

                // Runs whether the count went up or down, so the listener gets state 0 even when
                // the typed number is below the old count.
                increaseDishNum(bean, holder,section,position);
            }

        });

        holder.reduceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int num = bean.getNum();
                bean.setNum(num);
                decreaseDishNum(bean, holder);
            }
        });
        holder.numberEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Recorded so that when notifyDataSetChanged rebinds the rows, the row with
                    // this dish index takes focus again.
                    focusedPosition = index;
                }
                return false;
            }
        });
        holder.numberEdit
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v,boolean hasFocus) {
                        if (!hasFocus && !TextUtils.isEmpty(holder.numberEdit.getText().toString())) {
                            int num = Integer.parseInt(holder.numberEdit.getText()
                                    .toString());
                        }
                    }
                });
        // 初始化不能取得焦点，设置焦点
        holder.numberEdit.clearFocus();
        // Focus goes back only to the row whose index matches. The marker is then reset, so later
        // binds leave focus alone.
        if (focusedPosition != -1) {
            if (focusedPosition == index) {
                holder.numberEdit.requestFocus();
                holder.numberEdit.setSelection(holder.numberEdit.getText()
                        .length());
                focusedPosition = -1;
            }
        }
        return convertView;
    }

    /**
     * Lowers the count by one if it is above zero and reports state 1 to the listener. It always
     * calls notifyDataSetChanged, which rebinds the rows and clears SectionedAdapter's position
     * caches.
     */
    private void decreaseDishNum(MenuDishBean bean, ViewHolder holder) {
        int num = bean.getNum();
        // A count at 99 or at the per-meal limit had the no-add icon. Since one is about to be
        // removed, the add icon comes back.
        if (num == 99
                || (!TextUtils.isEmpty(bean.getPerMealLimit()) && bean
                .getNum() == Integer.parseInt(bean.getPerMealLimit()))) {
            holder.increaseButton.setImageResource(R.drawable.ic_add);
        }
        if (num > 0) {
            num -= 1;
            // Reaching zero plays the hide animation and hides the reduce button and the count
            // field, the same state getItemView shows for a zero count.
            if (num == 0) {
                holder.reduceButton.startAnimation(hideAnimation);
                holder.reduceButton.setVisibility(View.GONE);
                holder.numberEdit.setVisibility(View.GONE);
            }
            bean.setNum(num);
            holder.numberEdit.setText(String.valueOf(bean.getNum()));
            if (numChangeListener != null)
                numChangeListener.onDishNumChanged(bean, 1);
        }
        notifyDataSetChanged();
    }



    /**
     * Expects the bean to already hold the new count. It shows the no-add icon once the count
     * equals the per-meal limit or 99, and the add icon otherwise.
     */
    private void increaseDishNum(MenuDishBean bean, ViewHolder holder,final int section,final int position) {
        // && binds tighter than ||, so the 99 test applies whether or not a limit is set.
        if (!TextUtils.isEmpty(bean.getPerMealLimit()) && bean.getNum() == Integer.parseInt(bean.getPerMealLimit()) || bean.getNum() == 99)
        {
            holder.increaseButton.setImageResource(R.drawable.ic_cannt_add);
        }else {
            holder.increaseButton.setImageResource(R.drawable.ic_add);
        }

        int num = bean.getNum();
        // A count of 1 means the dish has just entered the cart, so the reduce button and the
        // count field slide in.
        if (num == 1) {
            holder.reduceButton.startAnimation(showAnimation);
            holder.reduceButton.setVisibility(View.VISIBLE);
            holder.numberEdit.setVisibility(View.VISIBLE);
        }
        bean.setNum(num);
        holder.numberEdit.setText(String.valueOf(bean.getNum()));

        if (numChangeListener != null){
            numChangeListener.onDishNumChanged(bean, 0);
        }

        // The start point is the count field's position in window coordinates, filled in by
        // getLocationInWindow. It is passed to the listener with the drawable.
        if (flyAnimListener != null) {
            int[] start_location = new int[2];
            holder.numberEdit.getLocationInWindow(start_location);
            Drawable drawable = activity.getResources().getDrawable(R.drawable.adddetail);
            flyAnimListener.animateToCart(drawable, start_location);
        }
        notifyDataSetChanged();
    }

    /**
     * 根据id，获取其可视布局进行刷新
     */
    private void refreshItemById(ListView listView, long id) {
        if (listView == null) {
            return;
        }

        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            long itemId = ((View) listView.getItemAtPosition(i)).getId();
            if (id == itemId) {
                View view = listView.getChildAt(i - firstVisiblePosition);
                getView(i, view, listView);
                break;
            }
        }

    }

    public void setFlyAnimListener(OnFlyAnimationListener flyAnimListener) {
        this.flyAnimListener = flyAnimListener;
    }

    /**
     * Called on every count increase reported by increaseDishNum, with the drawable and a
     * two-element x, y start point in window coordinates.
     */
    public interface OnFlyAnimationListener {
        public void animateToCart(Drawable dish_logo, int[] start_location);
    }

    /**
     * Holds the row's view lookups in the row's tag, so recycled rows skip findViewById.
     */
    class ViewHolder {

        public ImageView dishImage;
        public AutoLinearLayout itemLayout;
        public TextView nameText;
        public TextView descriptionText;
        public TextView priceText;
        public TextView moneyText;
        public ImageView increaseButton;
        public EditText numberEdit;
        public TextView limitText;
        public View reduceButton;
        public View formatView;
    }

    /**
     * state is 0 when increaseDishNum reports a change and 1 when decreaseDishNum lowers a count.
     * The bean already holds the new count when this is called.
     */
    public interface OnDishNumChangeListener {
        public void onDishNumChanged(MenuDishBean dish, int state);
    }

    /**
     * Receives the flat dish index of the tapped row, the same index used with dishes.
     */
    public interface OnSectionClickListener {
        public abstract void onSectionClick(int indexInScetion);
    }


    @Override
    public View getHeaderView(final int section,  View convertView,final ViewGroup parent) {

        int position = 0;
        for(int i=0;i<section;i++){

            position+=sectionSizes.get(i);

        }

        Logger.e("section:"+section+", position:"+position);

        // With no dishes the header is not rebuilt, and the method returns headerView from an
        // earlier call, which may be null.
        if(ListUtils.isNotEmpty(dishes)){
            Logger.e("size:"+dishes.size());
            MenuDishBean bean = dishes.get(position);
            if(null == convertView){
                LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                headerView = (LinearLayout) inflater.inflate(R.layout.item_order_header_item, null);

            }else{
                headerView = (LinearLayout)convertView;
            }

            headerView.setClickable(false);//坚决不响应设置
            sectionTime = bean.getTime();
            // A range such as 11:30:00-13:00:00 becomes 11:30-13:00. Each part longer than five
            // characters keeps its first five, and parts of five characters or fewer are dropped.
            if(sectionTime!=null && sectionTime.contains("-")){
                timeParts = sectionTime.split("-");
                List<String> result = new ArrayList<String>();
                for (int i = 0; i < timeParts.length; i++) {
                    if (timeParts[i].length() > 5) {
                        String string = timeParts[i].substring(0, 5);
                        result.add(string);
                    }
                }
                sectionTime = ListUtils.join(result, '-');
            }
            TextView tvDate = (TextView)headerView.findViewById(R.id.tv_date);
            // The header reads menu name, then meal name and time in parentheses; tv_day shows the
            // dish's reverse time as given.
            tvDate.setText(bean.getMenuName()+"("+bean.getMealName()+":"+sectionTime+")");
            TextView tvDay = (TextView)headerView.findViewById(R.id.tv_day);
            tvDay.setText(bean.getReverseTime());
        }


        return headerView;
    }


    private boolean trackWeekdayOrder() {
        Calendar calendar =Calendar.getInstance() ;
        Date date = new Date();
        calendar.get(Calendar.DAY_OF_WEEK);
        if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            calendar.get(Calendar.DAY_OF_WEEK);
            DateUtil.formatDate(System.currentTimeMillis());
        }
        return true;
    }


}
