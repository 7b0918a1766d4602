/*
 * Shows a department's meal orders: department, pickup mode, shop, menu, order and dish counts,
 * and pickup status with its details. bindItem turns numeric codes on the entity into texts. It
 * shows or hides the pickup code and the taker rows according to takeMealStatus. Taps on the code
 * go to the OnOrderCodeClickListener, and taps elsewhere on the row open the order detail screen.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.R;
import com.zendero.user.bean.OrganizationOrderEntity;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.newui.order.ACT_OrderOrganizationDetail;
import com.zendero.user.util.DateUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ADA_OrganizationOrderList extends CommonAdapter<OrganizationOrderEntity> {

    private Context context;
    /**
     * These are fields kept across binds, so when a row cannot supply a value, the text from the
     * last bound row is shown again.
     */
    private String deptName;
    private String mealTypeText;

    private OnOrderCodeClickListener listener;

    /**
     * Must be set before any code tap, because the click handler calls the listener without a null
     * check.
     */
    public void setListener(OnOrderCodeClickListener listener) {
        this.listener = listener;
    }

    public interface OnOrderCodeClickListener {
        void onCodeClick(OrganizationOrderEntity entity, int position);
    }

    private PreferenceHelper prefs;

    public ADA_OrganizationOrderList(Context mContext) {
        super(mContext);
        this.context = mContext;
        prefs = new PreferenceHelper(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_organization_order_list_new;
    }

    @Override
    protected void bindItem(final ViewHolder holder, final OrganizationOrderEntity entity, final int position) {
        if (entity != null) {
            // The department shown belongs to the logged-in user, not to the order, so every row
            // gets the same name.
            if (ACT_Login.getLocalUserEntity() != null) {
                deptName = ACT_Login.getLocalUserEntity().getDeptname();
            }

            holder.setText(R.id.item_order_tv_name, deptName);
            // Codes 0, 1 and 2 map to self-pickup, delivery and dine-in; any other code leaves
            // mealTypeText as the previous row set it.
            switch (entity.getTakeMealType()) {
                case 0:
                    mealTypeText = "自提";
                    break;
                case 1:
                    mealTypeText = "配送";
                    break;
                case 2:
                    mealTypeText = "堂食";
                    break;
            }
            holder.setText(R.id.tv_distribution, mealTypeText);

            holder.setText(R.id.item_shop_name, "订餐商户：" + entity.getShopName());

            SpannableString name = new SpannableString("菜谱：" + entity.getWeek() + " " + entity.getMealName());
            // The span from 0 to 3 covers exactly the three characters of the "菜谱：" label. Only
            // the label turns orange; the week and meal name keep the default colour.
            name.setSpan(new ForegroundColorSpan(Color.parseColor("#FE8706")), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ((TextView) holder.getView(R.id.tv_menu)).setText(name);

            if (!TextUtils.isEmpty(entity.getTakeMealTime())) {

                // The time is written only when present; otherwise the recycled view keeps its old
                // text. The status branches below decide whether that view is visible.
                holder.setText(R.id.item_take_time, "取餐时间：" + DateUtil.formatTimestampWithSeconds(entity.getTakeMealTime()));
            }
            holder.setText(R.id.item_order_number, mContext.getString(R.string.order_dinner_number) + entity.getOrders() +
                    mContext.getString(R.string.order_dinner_number_unit));
            holder.setText(R.id.item_food_number, "菜品数量：" + entity.getOrderQuantity() + "份");

            Logger.e("takeMealName:" + entity.getTakeMealName());
            //订单的取餐状态：0——待取餐，1——已取餐
            if (entity.getTakeMealStatus() == 0) {
                holder.setText(R.id.item_order_tv_state, "待取餐");


                holder.setVisible(R.id.item_take_people, false);
                holder.setVisible(R.id.item_take_time, false);

                //隐藏二维码
                String s = prefs.getString("isCanHideOrgCrcode");
                // A stored "isCanHideOrgCrcode" value of "Y" hides the pickup code for pending
                // orders; any other value shows it.
                if ("Y".equals(s)) {
                    holder.setVisible(R.id.tv_code, false);
                } else {
                    holder.setVisible(R.id.tv_code, true);
                }
            } else if (entity.getTakeMealStatus() == 1) {
                holder.setText(R.id.item_order_tv_state, "已取餐");

                // Picked-up orders never show the code. The taker and time rows appear only when
                // their values are non-empty, and the later setVisible call overrides the one for
                // item_take_time here.
                holder.setVisible(R.id.item_take_time, true);
                holder.setVisible(R.id.tv_code, false);
                holder.setText(R.id.item_take_people, "取餐人：" + entity.getTakeMealName());
                holder.setVisible(R.id.item_take_people, !TextUtils.isEmpty(entity.getTakeMealName()));
                holder.setVisible(R.id.item_take_time, !TextUtils.isEmpty(entity.getTakeMealTime()));
            }

            holder.setOnClickListener(R.id.tv_code, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCodeClick(entity, position);
                }
            });

            holder.setOnClickListener(R.id.ll_parent_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ACT_OrderOrganizationDetail.class);
                    // The whole entity is passed to ACT_OrderOrganizationDetail as the "DataBean"
                    // extra.
                    intent.putExtra("DataBean", entity);
                    context.startActivity(intent);
                }
            });
        }
    }

    private String formatPrice(String price) {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(Double.valueOf(price));
    }
}
