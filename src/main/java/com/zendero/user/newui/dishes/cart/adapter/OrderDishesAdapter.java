/*
 * Builds the rows and section headers of a sectioned dish list for ordering: each row shows a
 * dish's picture, name, price, remark and per-meal limit, and lets the user change its count with
 * add and reduce buttons or by typing. Flags read from PreferenceHelper in the constructor decide
 * whether adding is allowed and whether prices show. A count change is written straight into the
 * DishInfoBean. It then goes through increaseDishNum or decreaseDishNum, which update the row's
 * controls, notify NumChangeListener and call notifyDataSetChanged. Before a count goes up, the
 * activity's cart is summed per menu and meal name so free-charge orders stay within the "copies"
 * limit.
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.DishInfoBean;
import com.zendero.user.newui.dishes.ACT_OrderDishes;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.RoundedCornersTransform;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Sections map onto one flat dish list through dishCounts, and SectionedAdapter passes each row's
 * index into that list as dishIndex.
 */
public class OrderDishesAdapter extends SectionedAdapter {


    /**
     * Row inflater built from the activity; getHeaderView inflates headers with the parent's
     * context instead.
     */
    private LayoutInflater inflater;
    /**
     * Flat list of every dish across all sections. The beans are held by reference, so setNum
     * calls here change the caller's objects.
     */
    private List<DishInfoBean> dishes;
    /**
     * Number of rows in each section. Its size is the section count, and the sum of the entries
     * before a section gives the index in dishes of that section's first dish.
     */
    private List<Integer> dishCounts;
    private DishClickListener clickListener;
    /**
     * Told of count changes with action 0 for an increase and 1 for a decrease; may stay null,
     * since each call is null-checked.
     */
    private NumChangeListener numListener;
    /**
     * Supplies resources, system services and the current cart through
     * newOrderDishes.getNewMenuList().
     */
    private ACT_OrderDishes activity;
    /**
     * Refreshed from the activity just before each free-charge limit check, so it reflects the
     * cart at the moment of the tap.
     */
    private ArrayList<DishInfoBean> cartDishes;

    private boolean pending;
    /**
     * Must be "Y" for the add button to show at all.
     */
    private final String onlineOrderFlag;
    private final PreferenceHelper config;
    /**
     * dishIndex of the count field the user last touched, or -1 for none; the next bind of that
     * dish gives the field focus back and resets this to -1.
     */
    private int focusedPosition = -1;
    private ListView listView;
    /**
     * Largest total count allowed per menu and meal name when free charge and its limit flag are
     * both "Y".
     */
    private final int freeCopiesLimit;
    private final String showMoneyFlag;
    /**
     * With this "Y" and showMoneyFlag "N", the price and money views of every row are hidden.
     */
    private final String freeChargeFlag;
    /**
     * "0" requires the meal to be reservable and "1" or "2" require the menu item to be reservable
     * before the add button shows.
     */
    private final String bookingRule;
    /**
     * "1" hides the add button for dishes whose meal is marked "N" for reservation.
     */
    private final String bookingFlag;
    /**
     * Shared instances played on the reduce button when a count goes from 0 to 1 (show) or from 1
     * to 0 (hide).
     */
    private Animation showAnim;
    private Animation hideAnim;

    private FlyAnimationListener flyListener;
    /**
     * Last header view built or reused; returned as is when dishes is empty, so it is null until
     * the first header is made.
     */
    LinearLayout headerView = null;

    /**
     * All flags except isCanLimitNumForFreeCharge are read once here, so later preference changes
     * need a new adapter to take effect.
     */
    public OrderDishesAdapter(ACT_OrderDishes activity, List<DishInfoBean> dishes, List<Integer> dishCounts) {
        this.activity = activity;
        this.dishes = dishes;
        this.dishCounts = dishCounts;
        inflater = LayoutInflater.from(activity);
        showAnim = createShowAnimation();
        hideAnim = createHideAnimation();
        config = new PreferenceHelper(activity);
        freeChargeFlag = config.getString("isCanFreeCharge");
        showMoneyFlag = config.getString("isCanShowMoneyForFreeCharge");
        onlineOrderFlag = config.getString("isCanOnlineOrder");
        bookingRule = config.getString("bookingRule");
        freeCopiesLimit = config.getInt("copies");
        bookingFlag = config.getString("isBooking");
    }

    public void setDishClickListener(DishClickListener listener) {
        this.clickListener = listener;
    }
    public void setNumChangeListener(NumChangeListener listener){
        this.numListener = listener;
    }

    /**
     * Only the translate and alpha parts go into the set: the view slides in from two of its own
     * widths to the right while fading from 0 to 1, over 200 ms with one shared interpolator.
     */
    private Animation createShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360 * 2 + 30, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 2f,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        set.addAnimation(alphaAnimation);
        set.setDuration(200);
        return set;
    }

    /**
     * Mirror of the show animation: slides from its place to two widths right while fading from 1
     * to 0 in 200 ms.
     */
    private Animation createHideAnimation() {
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360 * 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 2f, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        set.addAnimation(alphaAnimation);
        set.setDuration(200);
        return set;
    }

    @Override
    public Object getSectionItem(int section, int position) {
        Logger.e(dishes);
        return dishes != null ? dishes.get(section) : null;
    }

    @Override
    public long getSectionItemId(int section, int position) {
        return position;
    }

    @Override
    public int getSectionCount() {
        return dishCounts.size();
    }

    @Override
    public int getCountForSection(int section) {
        return dishCounts.get(section);
    }

    @Override
    public View getItemView(final int section, final int position,  final int dishIndex, View convertView, ViewGroup parent) {
        listView = (ListView) parent;

        final ViewHolder2 holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout's root layout parameters are not applied.
            convertView = inflater.inflate(R.layout.item_order_dishes, null);

            holder = new ViewHolder2();
            holder.image = (ImageView) convertView.findViewById(R.id.im_head);
            holder.container = (AutoLinearLayout) convertView.findViewById(R.id.ll_order_dishes);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_description);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_prise);
            holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
            holder.formatView = convertView.findViewById(R.id.tv_format);
            holder.addButton = (ImageView) convertView.findViewById(R.id.tv_increase);
            holder.reduceButton = convertView.findViewById(R.id.tv_reduce);
            holder.numberEdit = (EditText) convertView.findViewById(R.id.tv_shop_number);
            holder.limitView = (TextView) convertView.findViewById(R.id.tv_limit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }


        final DishInfoBean bean = dishes.get(dishIndex);

        // A recycled row drops the previous dish's picture before its own is loaded.
        holder.image.setBackground(null);
        // With no picture path, the error drawable is shown and pictureUrl is cleared so that a
        // load still running for this holder is dropped.
        if (TextUtils.isEmpty(StringUtils.nullToEmpty(bean == null ? "" : bean.getPicture()))) {

            holder.pictureUrl = null;
            holder.image.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_error_dish, null));
        } else {

            // The full URL is the API client's base URL followed by the dish's relative picture
            // path.
            final String pictureUrl = ApiClient.getDefaultInstance().getBaseUrl() + StringUtils.nullToEmpty(bean == null ? "" : bean.getPicture());
            holder.pictureUrl = pictureUrl;
            // Loads a 200x200 bitmap, center-crops it and rounds its corners with radius 10, then
            // sets it as the background. That leaves the image source free for the sold-out mark
            // set further down.
            Glide.with(MyApplication.getContext()).load(pictureUrl).asBitmap().placeholder(R.drawable.default_dish).error(R.drawable.ic_error_dish).transform(new CenterCrop(activity), new RoundedCornersTransform(activity, 10)).dontAnimate().override(200, 200).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The holder may have been rebound to another dish before the load finished; a
                    // URL that no longer matches means the bitmap belongs to an earlier dish and
                    // is skipped.
                    if (!pictureUrl.equals(holder.pictureUrl)) {
                        return;
                    }
                    Drawable drawable = new BitmapDrawable(activity.getResources(), resource);
                    holder.image.setBackground(drawable);
                }
            });
        }

        // Since && binds tighter than ||, adding needs online ordering "Y", then bookingRule not
        // "0" or meal reservable, then bookingRule neither "1" nor "2" or menu reservable. For
        // example, rule "1" with menu reserve "N" hides the button, while rule "3" leaves only the
        // online flag to decide.
        if ("Y".equals(onlineOrderFlag) && (!"0".equals(bookingRule) || "Y".equals(bean.getMealIsReserve())) && (!"1".equals(bookingRule) && !"2".equals(bookingRule) || "Y".equals(bean.getMenuIsReserve()))) {
            //"批一次下单 重复下单" 仅可预订的餐段可以点单
            if("1".equals(bookingFlag) && "N".equals(bean.getMealIsReserve())){
                holder.addButton.setVisibility(View.GONE);
            }else{
                holder.addButton.setVisibility(View.VISIBLE);
            }


        } else {
            //禁止点单
            holder.addButton.setVisibility(View.GONE);
        }

        int num = bean.getNum();

        // Dishes with more than one spec hide the count controls, because their count is chosen
        // through the spec picker; a count of 0 hides them too.
        if (bean.getSpecDishes()!=null && bean.getSpecDishes().size()>1 ) {
            holder.reduceButton.setVisibility(View.GONE);
            holder.numberEdit.setVisibility(View.GONE);
        } else if (num == 0) {
            holder.reduceButton.setVisibility(View.GONE);
            holder.numberEdit.setVisibility(View.GONE);
        } else {
            holder.reduceButton.setVisibility(View.VISIBLE);
            holder.numberEdit.setVisibility(View.VISIBLE);
        }


        holder.nameView.setText(StringUtils.nullToEmpty(bean.getMenuDishName()));
        if (bean.getSpecDishes()!=null && bean.getSpecDishes().size()>1 ) {
            // Multi-spec dishes show their price with a suffix appended to the formatted value.
            holder.priceView.setText(StringUtils.formatPrice(String.valueOf(bean.getPrice()))+ "起");
        }else {
            holder.priceView.setText(StringUtils.formatPrice(String.valueOf(bean.getPrice())));
        }
        holder.numberEdit.setText(String.valueOf(num));
        if (!TextUtils.isEmpty(bean.getRemark())) {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(bean.getRemark());
        }else {
            holder.descView.setVisibility(View.GONE);
        }

        // Any per-meal limit is shown with a suffix. "0" hides the add button and sets the
        // sold-out image, while other values set image resource 0, which clears the source so only
        // the background picture shows.
        if (!TextUtils.isEmpty(bean.getPerMealLimit())) {
            holder.limitView.setText(bean.getPerMealLimit() + "份");
            holder.limitView.setVisibility(View.VISIBLE);
            if ("0".equals(bean.getPerMealLimit())) {
                holder.addButton.setVisibility(View.GONE);
                holder.image.setImageResource(R.drawable.ic_out_of_something);
            }else {

                holder.image.setImageResource(0);
            }
        } else {
            holder.limitView.setVisibility(View.GONE);
            holder.image.setImageResource(0);

        }

        if ("Y".equals(freeChargeFlag) && "N".equals(showMoneyFlag)) {
            holder.priceView.setVisibility(View.INVISIBLE);
            holder.moneyView.setVisibility(View.INVISIBLE);
        }

        // Tapping the row body reports action 0 with this dish's index to DishClickListener.
        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickListener.onDishCountClick(dishIndex, 0);
            }
        });
        holder.addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //点击事件,需要提示用户选择规格
                if (bean.getSpecDishes() != null && bean.getSpecDishes().size() > 1) {
                    // Action 1 asks the listener to let the user pick a spec instead of adding
                    // directly.
                    clickListener.onDishCountClick(dishIndex, 1);
                } else {
                    //限定免费商品不能超过最大限制值
                    if (bean.getNum() == 99) {
                        ToastUtil.show(activity, "最多只能购买99份", false);
                    } else if ((!TextUtils.isEmpty(bean.getPerMealLimit()) && bean.getNum()+1 > Integer.parseInt(bean.getPerMealLimit()))) {
                        ToastUtil.show(activity, String.format(activity.getResources().getString(R.string.meal_limit_hint), bean.getPerMealLimit()), false);
                    }else {
                        // Sums the counts of all cart entries sharing this dish's menu and meal
                        // name, this dish's current count included. With copies 5 and a sum of 5,
                        // the >= test refuses the add.
                        cartDishes = activity.newOrderDishes.getNewMenuList();
                        if (cartDishes !=null) {
                            int N = 0;
                            for (DishInfoBean dishInfoBean : cartDishes) {
                                if(dishInfoBean.getMenuName().equals(bean.getMenuName()) && dishInfoBean.getMealName().equals(bean.getMealName())) {
                                    N+=dishInfoBean.getNum();
                                }
                            }
                            // Read on every tap rather than in the constructor, so changes to this
                            // flag apply at once.
                            final String limitFlag = config.getString("isCanLimitNumForFreeCharge");
                            if (N >= freeCopiesLimit && freeChargeFlag.equals("Y") && limitFlag.equals("Y")) {
                                ToastUtil.show(activity, "免支付商品不应超过" + freeCopiesLimit + "个", false);
                                return;
                            }
                        }
                        // The count is raised here; increaseDishNum only updates the views and
                        // notifies listeners for the new value.
                        bean.setNum(bean.getNum() + 1);
                        increaseDishNum(bean, holder,section,position);
                    }
                }
            }
        });

        holder.numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                holder.numberEdit.setSelection(count);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                holder.numberEdit.setSelection(count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end of the count text after each edit.
                holder.numberEdit.setSelection(s.length());

            }
        });
        holder.numberEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter ends editing: focus is cleared, the typed number is applied and the soft
                // keyboard is hidden. Returning false lets the key event continue to other
                // handlers.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    holder.numberEdit.clearFocus();
                    applyTypedNumber();

                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }

                return false;
            }

            // Validates the typed count against the free-charge total, the per-meal limit and the
            // 99 cap, in that order, then reports the result through increaseDishNum.
            private void applyTypedNumber() {

                cartDishes = activity.newOrderDishes.getNewMenuList();
                int nummm = bean.getNum();
                // Empty or non-numeric text restores the current count.
                int typed;
                try {
                    typed = Integer.parseInt(holder.numberEdit.getText().toString());
                } catch (NumberFormatException e) {
                    holder.numberEdit.setText(String.valueOf(nummm));
                    return;
                }
                // The typed value is stored first so the loop below counts it for this dish.
                bean.setNum(typed);
                int N = 0;

                if (cartDishes != null) {
                    for (DishInfoBean dishInfoBean : cartDishes) {
                        if (dishInfoBean.getMenuName().equals(bean.getMenuName()) && dishInfoBean.getMealName().equals(bean.getMealName())) {
                            // For this dish's own cart entry the typed count replaces the cart's
                            // count. With copies 5 and same-meal entries A=2 and B=1, typing 4 for
                            // A gives 4+1=5 and is accepted, while typing 5 gives 6 and is
                            // refused.
                            if (dishInfoBean.getDishId().equals(bean.getDishId())) {
                                N += bean.getNum();
                            } else {
                                N += dishInfoBean.getNum();
                            }
                        }
                    }
                }

                final String limitFlag = config.getString("isCanLimitNumForFreeCharge");
                // A total above copies is refused and the old count is
                // restored.
                if (N > freeCopiesLimit && freeChargeFlag.equals("Y") &&limitFlag.equals("Y")) {
                    ToastUtil.show(activity, "免支付商品不应超过" + freeCopiesLimit + "个", false);
                    bean.setNum(nummm);
                } else {


                    // A value over the per-meal limit is clamped to the limit and written back to
                    // the field; with limit "3", typing 7 leaves 3.
                    if(!TextUtils.isEmpty(bean.getPerMealLimit())&& Integer.parseInt(holder.numberEdit.getText().toString()) > Integer.parseInt(bean.getPerMealLimit())) {
                        ToastUtil.show(activity, String.format(activity.getResources().getString(R.string.meal_limit_hint), bean.getPerMealLimit()), false);
                        bean.setNum(Integer.parseInt(bean.getPerMealLimit()));
                        holder.numberEdit.setText(bean.getPerMealLimit());
                    }else if (Integer.parseInt(holder.numberEdit.getText().toString()) >= 99) {
                        ToastUtil.show(activity, "最多只能购买99份", false);
                        bean.setNum(99);
                        holder.numberEdit.setText("99");
                    }else {
                        bean.setNum(Integer.parseInt(holder.numberEdit.getText().toString()));
                    }
                    // Lowered counts also go through increaseDishNum, so NumChangeListener
                    // receives action 0 for any accepted typed value.
                    increaseDishNum(bean, holder,section,position);
                }
            }
        });

        holder.reduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setNum(bean.getNum());
                // decreaseDishNum does the decrement itself, starting from the current count.
                decreaseDishNum(bean, holder);
            }
        });

        holder.numberEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //如果我们按下的话就标志着此EditText将会获得焦点
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    focusedPosition = dishIndex;
                }
                return false;
            }
        });
        holder.numberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !TextUtils.isEmpty(holder.numberEdit.getText().toString())) {
                    int i = Integer.parseInt(holder.numberEdit.getText().toString());
                }
            }
        });
        // A recycled row may still hold focus from the dish it showed before, so focus is cleared
        // before it is given back to the recorded dish.
        holder.numberEdit.clearFocus();
        if (focusedPosition != -1 && focusedPosition == dishIndex) {
            holder.numberEdit.requestFocus();
            holder.numberEdit.setSelection(holder.numberEdit.getText().length());
            focusedPosition = -1;
        }
        return convertView;
    }

    /**
     * Lowers the count by one and reports action 1. At 99 or at the per-meal limit the add icon is
     * reset first, since one more copy becomes possible. At 0, nothing changes except the data
     * refresh.
     */
    private void decreaseDishNum(DishInfoBean dish, ViewHolder2 holder) {
        int newNum = dish.getNum();
        if (newNum == 99 || (!TextUtils.isEmpty(dish.getPerMealLimit())) && dish.getNum() == Integer.parseInt(dish.getPerMealLimit())) {
            holder.addButton.setImageResource(R.drawable.ic_add);
        }
        if (newNum > 0) {
            newNum--;
            // Reaching 0 plays the hide animation and removes the reduce button and count field,
            // matching the count-0 case in getItemView.
            if (newNum == 0) {
                holder.reduceButton.startAnimation(hideAnim);
                holder.reduceButton.setVisibility(View.GONE);
                holder.numberEdit.setVisibility(View.GONE);

            }
            dish.setNum(newNum);
            holder.numberEdit.setText(String.valueOf(dish.getNum()));
            if (numListener != null)
                numListener.onDishNumChanged(dish, 1);
        }
        notifyDataSetChanged();

    }

    /**
     * Expects the caller to have set the new count already. It shows the can't-add icon when the
     * count has reached 99 or the per-meal limit, and otherwise the normal icon.
     */
    private void increaseDishNum(DishInfoBean dish, final ViewHolder2 holder, int section, int position) {


        if ((!TextUtils.isEmpty(dish.getPerMealLimit())) && dish.getNum() == Integer.parseInt(dish.getPerMealLimit()) || dish.getNum() == 99) {
            holder.addButton.setImageResource(R.drawable.ic_cannt_add);
        } else {
            holder.addButton.setImageResource(R.drawable.ic_add);
        }

        int newNum = dish.getNum();
        // A count of 1 means the first copy was just added, so the reduce button and count field
        // appear with the show animation.
        if (newNum == 1) {
            holder.reduceButton.startAnimation(showAnim);
            holder.reduceButton.setVisibility(View.VISIBLE);
            holder.numberEdit.setVisibility(View.VISIBLE);
        }
        dish.setNum(newNum);
        holder.numberEdit.setText(String.valueOf(dish.getNum()));
        if (numListener != null)
            numListener.onDishNumChanged(dish, 0);
        // The fly animation starts from the count field's position in the window, passed as an x,
        // y pair with the adddetail drawable.
        if (flyListener != null) {
            int[] location = new int[2];
            holder.numberEdit.getLocationInWindow(location);        //获取起点坐标
            Drawable drawable = activity.getResources().getDrawable(R.drawable.adddetail);
            flyListener.onFlyStart(drawable, location);
        }

        notifyDataSetChanged();
    }




    private void refreshItemById(ListView adapterView, final long appInfoId) {
        if (adapterView == null) {
            return;
        }
        final int visibleFirstPosi = adapterView.getFirstVisiblePosition();
        final int visibleLastPosi = adapterView.getLastVisiblePosition();
        for (int i = visibleFirstPosi; i <= visibleLastPosi; i++) {
            final long id = ((View) adapterView.getItemAtPosition(i)).getId();
            if (appInfoId == id) {
                final View view = adapterView.getChildAt(i - visibleFirstPosi);
                this.getView(i, view, adapterView);
                break;
            }
        }
    }



    public void setFlyAnimationListener(FlyAnimationListener flyListener) {
        this.flyListener = flyListener;
    }


    @Override
    public View getHeaderView(final int section, View convertview, final ViewGroup parent) {

        int num = 0;
        for (int i = 0; i < section; i++) {
            num += dishCounts.get(i);
        }

        if (ListUtils.isNotEmpty(dishes)) {
            final DishInfoBean bean = dishes.get(num);

            if (convertview == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                headerView = (LinearLayout) inflater.inflate(R.layout.item_order_header_item, null);
            } else {
                headerView = (LinearLayout) convertview;
            }

            headerView.setClickable(false);
            TextView header = (TextView) headerView.findViewById(R.id.tv_date);
            // Shows the dish's second food type name, falling back to the food type name when that
            // is empty.
            header.setText(TextUtils.isEmpty(bean.getSecondFoodTypeName()) ? bean.getFoodTypeName() : bean.getSecondFoodTypeName());

        }
        return headerView;
    }


    private boolean checkWeekendStatus() {
        Calendar c = Calendar.getInstance();
        java.util.Date now = new Date();
        c.get(Calendar.DAY_OF_WEEK);
        c.get(Calendar.DAY_OF_WEEK);

        if (c.get(Calendar.DAY_OF_WEEK) == 7 || c.get(Calendar.DAY_OF_WEEK) == 1) {
            return true;
        }
        c.get(Calendar.DAY_OF_WEEK);
        DateUtil.format(System.currentTimeMillis());
        return true;
    }

    //定义接口，用于处理菜品点击事件
    public interface DishClickListener {
        /**
         * action is 0 for a tap on the row body and 1 for an add tap on a dish with more than one
         * spec.
         */
        void onDishCountClick(int position, int action);
    }

    public interface NumChangeListener {
        /**
         * action is 0 after an increase or an accepted typed value, and 1 after a decrease.
         */
        void onDishNumChanged(DishInfoBean dish, int action);
    }

    //飞行动画的回调，传入图片和起点坐标
    public interface FlyAnimationListener {
        /**
         * location holds the window x and y from getLocationInWindow where the flight starts.
         */
        void onFlyStart(Drawable drawable, int[] location);

    }

    //在ListView的item中
    class ViewHolder2 {
        public AutoLinearLayout container;
        public ImageView image;
        public TextView nameView;
        public TextView descView;
        public TextView priceView;
        public TextView moneyView;
        public ImageView addButton;
        public EditText numberEdit;
        public TextView limitView;
        public View reduceButton;
        public View formatView;
        /**
         * URL last requested for this row, or null when no picture applies; the Glide callback
         * compares against it to drop stale bitmaps.
         */
        public String pictureUrl;

    }


}
