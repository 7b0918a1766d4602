/*
 * Drives a sectioned menu list in which each ProductTypeEntity is one section: its header shows
 * the category name and its rows show the dishes in its menu list. Rows show the image, name,
 * price, description and a format marker, plus add and remove controls. Add opens a detail dialog
 * for dishes with specifications and otherwise counts at once. Remove is allowed for such dishes
 * only when exactly one specification still has a count. Both paths change the dish's num and the
 * category's num in the shared list, tell the cart listener, and call notifyDataSetChanged, which
 * also clears SectionedAdapter's position caches.
 */
package com.zendero.user.ui.dishes.cart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.DishFormatEntity;
import com.zendero.user.bean.MenuEntity;
import com.zendero.user.bean.ProductTypeEntity;
import com.zendero.user.dialog.DIA_DishDetail;
import com.zendero.user.dialog.DIA_DishInfor;
import com.zendero.user.ui.dishes.cart.callback.CartCountCallback;
import com.zendero.user.util.RoundedCornersTransform;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 商品列表adapter
 */

public class DishAdapter extends SectionedAdapter {
    private Context context;

    private LayoutInflater inflater;
    private CartCountCallback cartListener;
    /**
     * The caller's list, kept as given: section i is categories.get(i), and the count changes are
     * written into these entities.
     */
    List<ProductTypeEntity> categories;

    /**
     * Played on the remove button when a dish's count goes from 0 to 1 (show) or from 1 to 0
     * (hide).
     */
    private Animation showAnimation;
    private Animation hideAnimation;

    public void setCartListener(CartCountCallback listener) {
        this.cartListener = listener;
    }

    public DishAdapter(Context context, List<ProductTypeEntity> dishes) {
        this.context = context;
        this.categories = dishes;
        this.inflater = LayoutInflater.from(context);

        showAnimation = createShowAnimation();
        hideAnimation = createHideAnimation();
    }

    private Animation createShowAnimation() {
        AnimationSet set = new AnimationSet(true);

        // The set built here slides the view in from two of its own widths to the right to its
        // place while it fades from clear to opaque, over 200 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360 * 2,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        set.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        set.addAnimation(alphaAnimation);

        set.setDuration(200);

        return set;
    }

    private Animation createHideAnimation() {
        AnimationSet set = new AnimationSet(true);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 360 * 2,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        // The reverse of the show set: slides from its place to two widths right and fades out,
        // also over 200 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                2.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        set.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        set.addAnimation(alphaAnimation);

        set.setDuration(200);

        return set;
    }

    @Override
    public Object getItemAt(int section, int positionInSection) {

        if (categories != null) {
            // The section index is the category index; a null category or a null menu list gives
            // null instead of an item.
            ProductTypeEntity type = categories.get(section);
            if (type != null) {
                List<MenuEntity> menuList = type.getMenuList();
                if (null != menuList) {
                    return menuList.get(positionInSection);
                }
            }
        }
        return null;
    }

    @Override
    public long getItemIdAt(int section, int positionInSection) {
        // The id is the index within the section, so ids repeat across sections.
        return positionInSection;
    }

    @Override
    public int computeSectionCount() {
        // A null list gives zero sections, hence an empty list view.
        return this.categories == null ? 0 : this.categories.size();
    }

    @Override
    public int computeSectionItemCount(int section) {
        ProductTypeEntity productTypeEntity = categories.get(section);
        // A null category or null menu list counts as zero items, so the section shows only its
        // header.
        if (productTypeEntity != null) {
            List<MenuEntity> menuList = productTypeEntity.getMenuList();
            if (null != menuList) {
                return menuList.size();
            }
        }
        return 0;
    }

    /**
     * 绘制item view
     */
    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        final ItemViewHolder holder;
        // Standard recycling: child views are found once and kept in a holder stored as the row's
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_dishes, null);
            holder = new ItemViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.im_head);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_description);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_prise);
            holder.formatView = convertView.findViewById(R.id.tv_format);
            holder.increaseButton = convertView.findViewById(R.id.tv_increase);
            holder.reduceButton = convertView.findViewById(R.id.tv_reduce);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_shop_number);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        final ProductTypeEntity category = categories.get(section);
        final MenuEntity menu = (MenuEntity) category.getMenuList().get(position);
        String iconUrl = StringUtils.nullToEmpty(menu == null ? "" : menu.getIcon());
        // When there is no icon, any pending Glide load is cleared so a request from the row's
        // earlier use cannot later replace the fallback image.
        if (TextUtils.isEmpty(iconUrl)) {
            Glide.clear(holder.icon);
            holder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_error_dish, null));
        } else {
            // Loads a bitmap scaled to 200x200 with rounded corners of 10, showing a placeholder
            // meanwhile and the error image on failure.
            Glide.with(MyApplication.getContext())
                    .load(StringUtils.nullToEmpty(menu == null ? "" : menu.getIcon()))
                    .asBitmap()
                    .placeholder(R.drawable.default_dish)
                    .error(R.drawable.ic_error_dish)
                    .transform(new BitmapTransformation[]{new RoundedCornersTransform(context, 10)})
                    .dontAnimate()
                    .override(200, 200)
                    .into(holder.icon);
        }

        if (menu != null) {
            final int num = menu.getNum();
            // At zero only the add button is visible; the count and remove button appear once the
            // dish has a count.
            if (num == 0) {
                holder.reduceButton.setVisibility(View.GONE);
                holder.countView.setVisibility(View.GONE);
            } else {
                holder.reduceButton.setVisibility(View.VISIBLE);
                holder.countView.setVisibility(View.VISIBLE);
            }
            holder.nameView.setText(StringUtils.nullToEmpty(menu.getName()));
            if (ListUtils.isNotEmpty(menu.getSpecification())) {
                // The first bind copies price into showPrice when showPrice is empty, so the
                // entity keeps it; dishes with specifications then read e.g. "12 " followed by the
                // "from" text.
                if (TextUtils.isEmpty(menu.getShowPrice()))
                    menu.setShowPrice(menu.getPrice());
                holder.priceView.setText(StringUtils.nullToEmpty(menu.getShowPrice()) + " " + context.getString(R.string.from));
            } else {
                holder.priceView.setText(StringUtils.nullToEmpty(menu.getPrice()));
            }

            holder.countView.setText(String.valueOf(num));
            if (TextUtils.isEmpty(menu.getRemark())) {
                holder.descriptionView.setVisibility(View.GONE);
            } else {
                holder.descriptionView.setVisibility(View.VISIBLE);
                holder.descriptionView.setText(menu.getRemark());
            }
            if (ListUtils.isNotEmpty(menu.getSpecification())) {
                holder.formatView.setVisibility(View.VISIBLE);
            } else {
                holder.formatView.setVisibility(View.GONE);
            }

        }

        final ItemViewHolder clickHolder = holder;
        holder.increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With specifications, nothing is counted on tap; counting happens only when the
                // dialog reports a dish added, and it applies to the menu the dialog passes back.
                if (ListUtils.isNotEmpty(menu.getSpecification())) {
                    DIA_DishDetail dialog = new DIA_DishDetail(context);
                    dialog.setMenu(menu);
                    dialog.prepareDialog().show();
                    dialog.setListener(new DIA_DishDetail.OnDishAddedListener() {
                        @Override
                        public void onDishAdded(MenuEntity menu) {
                            // The category's num is its running total of items, raised alongside
                            // the dish's.
                            category.setNum(category.getNum() + 1);
                            increaseCount(menu, clickHolder);
                        }
                    });
                } else {
                    category.setNum(category.getNum() + 1);
                    increaseCount(menu, clickHolder);
                }
            }
        });
        holder.reduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListUtils.isNotEmpty(menu.getSpecification())) {
                    // Counts how many specifications have a positive count and keeps the last one,
                    // e.g. A=2, B=0 gives count 1, so A drops to 1 and the dish drops by one; A=1,
                    // B=1 gives 2, so only the hint toast shows and nothing changes.
                    int count = 0;
                    DishFormatEntity formatEntity = null;
                    for (DishFormatEntity entity : menu.getSpecification()) {
                        if (entity.getCount() > 0) {
                            count = count + 1;
                            formatEntity = entity;
                        }
                    }
                    if (count == 1) {
                        category.setNum(category.getNum() - 1);
                        if (formatEntity != null) {
                            formatEntity.setCount(formatEntity.getCount() - 1);
                        }
                        decreaseCount(menu, clickHolder);
                    } else {
                        // 剩余规格不止一个
                        ToastUtil.show(context, context.getString(R.string.order_multiple_format_dish_hint), false);
                    }
                } else {
                    category.setNum(category.getNum() - 1);
                    decreaseCount(menu, clickHolder);
                }
            }
        });
        holder.countView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !TextUtils.isEmpty(clickHolder.countView.getText().toString())) {
                    Integer.parseInt(clickHolder.countView.getText().toString());
                }
            }
        });

        // Tapping the row outside the buttons opens the dish information dialog.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DIA_DishInfor dialog = new DIA_DishInfor(context);
                dialog.setMenu(menu);
                dialog.prepareDialog().show();
            }
        });
        return convertView;
    }

    /**
     * Lowers the dish by one only when it is above zero, and refreshes in either case. Going from
     * 1 to 0 plays the hide animation, then hides the remove button and count. The cart listener
     * gets 1 for a decrease.
     */
    private void decreaseCount(MenuEntity menu, ItemViewHolder clickHolder) {
        int count = menu.getNum();
        if (count > 0) {
            count--;
            if (count == 0) {
                clickHolder.reduceButton.startAnimation(hideAnimation);
                clickHolder.reduceButton.setVisibility(View.GONE);
                clickHolder.countView.setVisibility(View.GONE);
            }
            menu.setNum(count);
            clickHolder.countView.setText(String.valueOf(menu.getNum()));
            if (cartListener != null) {
                cartListener.onCountChanged(menu, 1);
            }
        }
        notifyDataSetChanged();
    }

    // pay attention to multiple format scenario: decrease count only supported when the dish has only one format
    private void increaseCount(MenuEntity menu, ItemViewHolder clickHolder) {
        // Raises the dish by one; going from 0 to 1 plays the show animation on the remove button
        // and shows it with the count. The cart listener gets 0 for an increase, then the fly
        // animation starts from the count view.
        int count = menu.getNum();
        count++;
        if (count == 1) {
            clickHolder.reduceButton.startAnimation(showAnimation);
            clickHolder.reduceButton.setVisibility(View.VISIBLE);
            clickHolder.countView.setVisibility(View.VISIBLE);
        }
        menu.setNum(count);
        clickHolder.countView.setText(String.valueOf(menu.getNum()));
        if (cartListener != null) {
            cartListener.onCountChanged(menu, 0);
        }
        if (animationListener != null) {
            // Filled by getLocationInWindow with the count view's x and y in window coordinates,
            // the start point for the fly animation.
            int[] location = new int[2];
            clickHolder.countView.getLocationInWindow(location);
            Drawable drawable = context.getResources().getDrawable(R.drawable.adddetail);
            animationListener.playFlyAnimation(drawable, location);
        }
        // Rebinds every row and resets SectionedAdapter's caches, since the counts shown in other
        // rows and headers may depend on this change.
        notifyDataSetChanged();
    }

    private AddAnimationListener animationListener;


    public void setAnimationListener(AddAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public View getHeaderView(int section, View convertView, ViewGroup parent) {
        // A recycled header is reused as is; a new one is inflated through the parent's context.
        LinearLayout view = null;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = (LinearLayout) inflator.inflate(R.layout.item_order_header_item, null);
        } else {
            view = (LinearLayout) convertView;
        }
        // header views are not clickable
        view.setClickable(false);
        TextView title = (TextView) view.findViewById(R.id.tv_date);
        ProductTypeEntity category = categories.get(section);
        // The header title is the section's category name.
        title.setText(category.getName());
        return view;

    }


    /**
     * Receives the image to fly and its start point in window coordinates when a dish is added.
     */
    public interface AddAnimationListener {
        public void playFlyAnimation(Drawable resource, int[] location);
    }

    /**
     * Kept in each row's tag so a recycled row reuses its child views without looking them up
     * again.
     */
    class ItemViewHolder {
        public View formatView;
        public ImageView icon;
        public TextView nameView;
        public TextView priceView;
        public View increaseButton;
        public View reduceButton;
        public TextView countView;
        public TextView descriptionView;
    }

    private boolean checkWorkday() {

        Calendar cal = Calendar.getInstance();
        new Date();
        cal.get(Calendar.DAY_OF_WEEK);
        if (cal.get(Calendar.DAY_OF_WEEK) != 7 && cal.get(Calendar.DAY_OF_WEEK) != 1) {   //非周日，周六
            cal.get(Calendar.DAY_OF_WEEK);
            DateUtil.toDate(System.currentTimeMillis());
        }
        return true;
    }
}
