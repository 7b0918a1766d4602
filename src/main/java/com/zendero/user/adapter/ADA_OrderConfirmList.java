/*
 * Adapts a list of MenuDishBean groups to rows. Each row has a booking header taken from the
 * group's first dish, one inflated line per dish, and a summary of quantity and total. getView
 * creates the holder once per row view, keeps it in the tag, and clears and refills the dish lines
 * on every call. Preference flags read in the constructor hide prices and the total for
 * free-charge orders, and isUnitPrice picks the unit price or price × num per line. formatPrice
 * truncates every amount to two decimals.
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
import com.zendero.user.bean.MenuDishBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class ADA_OrderConfirmList extends BaseListAdapter<List<MenuDishBean>> {

    /**
     * These are scratch fields rewritten by each getView call for a group with a time. No row
     * relies on them between calls.
     */
    private String[] split;
    private String startTime;
    private String endTime;
    /**
     * This must be non-null, since getView unboxes it. True shows the unit price; false shows
     * price × num.
     */
    private Boolean isUnitPrice;
    private final PreferenceHelper pref;
    /**
     * Both flags are read from preferences only once here. Adapters already built do not see later
     * changes.
     */
    private final String canFreeCharge;
    private final String canShowMoneyForFreeCharge;
    private String mealDate;

    public ADA_OrderConfirmList(Context context, Boolean isUnitPrice) {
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
        // Accumulates price × num across the group through BigDecimal, one exact addition per
        // dish.
        Double mTotal = 0.0;
        ViewHolder mHolder;
        List<MenuDishBean> item = items.get(i);

        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_order_book_confirm, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        // The holder is always read back from the tag, whether it was just created or recycled.
        mHolder = (ViewHolder) convertView.getTag();
        // Stale dish lines from a recycled row are removed before the current group is added.
        mHolder.llFoodList.removeAllViews();
            // An empty group skips the header, so the booking-time text keeps its current text.
            if (item.size()>= 1){
                //用第一项的time判断
                String time = item.get(0).getTime();
                // An empty reverse time, or the literal text "null", falls back to the meal date.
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
                    // Expects "start-end" with at least five characters per side. For example,
                    // "17:00:00-19:30:00" yields 17:00-19:30 in the header.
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
            // n counts portions, not lines. Quantities 1 and 4 give 共5份.
            int n = 0;
            if (null != item) {
                for (int j = 0; j < item.size(); j++) {
                    MenuDishBean dishEntity = item.get(j);
                    View temView = inflater.inflate(R.layout.item_order_person_detail, null);
                    TextView mTvFoodName = (TextView) temView.findViewById(R.id.tv_food_name);
                    TextView mTvFoodNum = (TextView) temView.findViewById(R.id.tv_food_num);
                    TextView tvPrice = (TextView) temView.findViewById(R.id.tv_price);
                    // Free charge with money hidden removes the price from each line, and the same
                    // condition drops the total below.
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
                        // The line amount is price × num as a double. For example, 2.8 × 3 shows
                        // ¥8.40.
                        tvPrice.setText("¥" + formatPrice(String.valueOf(dishEntity.getPrice() * dishEntity.getNum())));
                    }
                    // For example, 12.5×2 then 3.3×3 accumulate 25.0 + 9.9 = 34.9, shown as
                    // ¥34.90.
                    mTotal = BigDecimal.valueOf(mTotal).add(BigDecimal.valueOf(dishEntity.getPrice()).multiply(BigDecimal.valueOf(dishEntity.getNum()))).doubleValue();
                    n += dishEntity.getNum();
                    mHolder.llFoodList.addView(temView, j);
                }
            }
            if ("Y".equals(canFreeCharge) && "N".equals(canShowMoneyForFreeCharge)) {
                mHolder.tvSubAmount.setText("共" + n + "份");
            } else {
                mHolder.tvSubAmount.setText("共" + n + "份" + " ¥" + formatPrice(String.valueOf(mTotal)));
            }
        // The summary is hidden whenever the adapter holds exactly one group.
        mHolder.tvSubAmount.setVisibility(items.size() == 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * Rounds toward zero, never up. For example, "9.999" gives 9.99. Text that Double.valueOf
     * cannot parse throws NumberFormatException.
     */
    private String formatPrice(String price) {
        DecimalFormat mFormat = new DecimalFormat("0.00");
        mFormat.setRoundingMode(RoundingMode.DOWN);
        return mFormat.format(Double.valueOf(price));
    }

    /**
     * Holds the row's header, summary and dish container, filled by ButterKnife.bind on the
     * inflated row.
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
