/*
 * Adapts a list of dish groups to list rows, where each position holds one group of DishInfoBean.
 * Each row shows a booking header, one inflated line per dish and a summary of quantity and total.
 * getView reuses a row's holder through the view tag, clears the previous header and dish lines,
 * then rebuilds them from the group. Two preference flags, read once in the constructor, decide
 * whether prices and totals are hidden for free-charge orders. isUnitPrice decides whether each
 * line shows the unit price or the price times quantity. Every price passes through formatPrice,
 * which truncates to two decimals.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import android.text.TextUtils;
import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.R;
import com.zendero.user.bean.DishInfoBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class ADA_NewOrderConfirmList extends BaseListAdapter<List<DishInfoBean>> {

    /**
     * These are scratch fields that each getView call with a timed group overwrites. No row
     * depends on values left from another row.
     */
    private String[] split;
    private String startTime;
    private String endTime;
    /**
     * This is fixed at construction and must be non-null, because getView unboxes it. True shows
     * each dish's unit price; false shows price × num.
     */
    private Boolean isUnitPrice;
    private final PreferenceHelper pref;
    /**
     * Both flags are read from preferences only once. A later change to those preferences reaches
     * only adapters built afterwards.
     */
    private final String canFreeCharge;
    private final String canShowMoneyForFreeCharge;
    private String mealDate;

    public ADA_NewOrderConfirmList(Context context, Boolean isUnitPrice) {
        super(context);
        this.isUnitPrice = isUnitPrice;
        pref = new PreferenceHelper(context);
        canFreeCharge = pref.getString("isCanFreeCharge");
        canShowMoneyForFreeCharge = pref.getString("isCanShowMoneyForFreeCharge");
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Running sum of price × num over the group. Each step adds through BigDecimal before
        // turning the result back into a double.
        Double mTotal = 0.0;
        ViewHolder mHolder;
        List<DishInfoBean> item = items.get(i);

        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_order_book_confirm, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still holds the previous group's dish lines and header, so both are
        // cleared before the row is rebuilt.
        mHolder.llFoodList.removeAllViews();
        mHolder.tvBookTime.setText("");
        {
            // An empty group skips the header, so the booking time stays blank after the reset
            // above.
            if (item.size()>= 1){
                //用第一项的time判断
                String time = item.get(0).getTime();
                // A reverse time that is empty or the literal text "null" falls back to the meal
                // date.
                if (!TextUtils.isEmpty(item.get(0).getReverseTime())&&!"null".equals(item.get(0).getReverseTime())){
                    //如果用reverseTime判断
                    mealDate = item.get(0).getReverseTime();
                    Logger.e("mealDate 1111:"+mealDate);

                }else {
                    //如果用mealDate判断
                    mealDate = item.get(0).getMealDate();
                    Logger.e("mealDate 0000:"+mealDate);
                }

                if (time!=null){
                    // Expects "start-end" with at least five characters on each side. For example,
                    // "11:30:00-13:00:00" gives startTime 11:30 and endTime 13:00.
                    split = time.split("-");
                    if (split!=null&&split[0]!=null&&split[1]!=null){
                        String substring0 = split[0].substring(0, 5);
                        String substring1 = split[1].substring(0, 5);
                        startTime =substring0;
                        endTime =substring1;
                        mHolder.tvBookTime.setText(item.get(0).getMenuName()+" "+mealDate+" "+item.get(0).getMealName()+" "+startTime+"-"+endTime);
                    }
                }
            }
            convertView.setTag(mHolder);
            // n sums quantities, not lines. Two dishes with quantities 2 and 3 give 共5份.
            int n = 0;
            if (null != item) {
                for (int j = 0; j < item.size(); j++) {
                    DishInfoBean dishEntity = item.get(j);
                    View temView = inflater.inflate(R.layout.item_order_person_detail, null);
                    TextView mTvFoodName = (TextView) temView.findViewById(R.id.tv_food_name);
                    TextView mTvFoodNum = (TextView) temView.findViewById(R.id.tv_food_num);
                    TextView tvPrice = (TextView) temView.findViewById(R.id.tv_price);
                    // Free charge allowed with money not shown hides each line's price. The same
                    // test at the summary drops the total.
                    if ("Y".equals(canFreeCharge) && "N".equals(canShowMoneyForFreeCharge)) {
                        tvPrice.setVisibility(View.GONE);
                    }
                    //菜名拼接单位
                    if (!TextUtils.isEmpty(dishEntity.getUnit())&&!"标准".equals(dishEntity.getUnit())) {
                        mTvFoodName.setText(dishEntity.getMenuDishName() + "(" + dishEntity.getUnit() + ")");
                    } else {
                        mTvFoodName.setText(dishEntity.getMenuDishName());
                    }
                    mTvFoodNum.setText("x" + dishEntity.getNum());
                    //是否显示的是单价
                    if (isUnitPrice) {
                        tvPrice.setText("¥" + formatPrice(String.valueOf(dishEntity.getPrice())));
                    } else {
                        // The line amount is price × num in double arithmetic. For example, 3.5 ×
                        // 2 shows ¥7.00.
                        tvPrice.setText("¥" + formatPrice(String.valueOf(dishEntity.getPrice() * dishEntity.getNum())));
                    }
                    // For example, dishes 12.5×2 and 3.3×3 accumulate 25.0 + 9.9 = 34.9, shown as
                    // ¥34.90.
                    mTotal = BigDecimal.valueOf(mTotal).add(BigDecimal.valueOf(dishEntity.getPrice()).multiply(BigDecimal.valueOf(dishEntity.getNum()))).doubleValue();
                    n += dishEntity.getNum();
                    // Index j always equals the current child count, so lines appear in list
                    // order.
                    mHolder.llFoodList.addView(temView, j);
                }
            }
            if ("Y".equals(canFreeCharge) && "N".equals(canShowMoneyForFreeCharge)) {
                mHolder.tvSubAmount.setText("共" + n + "份");
            } else {
                mHolder.tvSubAmount.setText("共" + n + "份" + " ¥" + formatPrice(String.valueOf(mTotal)));
            }
        }
        // The summary is hidden whenever the adapter holds exactly one group, whatever that
        // group's size.
        mHolder.tvSubAmount.setVisibility(items.size() == 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * Truncates toward zero to two decimals instead of rounding. For example, "12.999" gives 12.99
     * and "7.0" gives 7.00. Text that Double.valueOf cannot parse throws NumberFormatException.
     */
    private String formatPrice(String price) {
        DecimalFormat mFormat = new DecimalFormat("0.00");
        mFormat.setRoundingMode(RoundingMode.DOWN);
        return mFormat.format(Double.valueOf(price));
    }

    /**
     * Holds the row's header, summary and dish-line container, filled by ButterKnife.bind from the
     * inflated row. getView keeps it as the row's tag.
     */
    class ViewHolder {
        @Bind(R.id.tv_window)
        TextView tvWindow;
        @Bind(R.id.tv_book_time)
        TextView tvBookTime;
        @Bind(R.id.tv_sub_amount)
        TextView tvSubAmount;
        @Bind(R.id.ll_food_List)
        LinearLayout llFoodList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
