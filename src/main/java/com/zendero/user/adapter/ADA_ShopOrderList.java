/*
 * Binds each order record to a row of the shop order list. A row shows the shop and window name,
 * the payment time, the amount, the payment type, a status text with an optional evaluate button,
 * the shop logo and a divider. convert runs for each bound row, sets every changing view, then
 * attaches two click listeners. The evaluate button opens the evaluation screen and the whole row
 * opens the order detail screen. Both are started from the context kept at construction, and both
 * pass the record under the key DataBean.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.PersonOrderDataEntity;
import com.zendero.user.newui.evaluate.ACT_CreateEvaluate;
import com.zendero.user.newui.order.ACT_ShopOrderDetail;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.RoundedCornersTransform;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 订单列表adapter
 */

public class ADA_ShopOrderList extends CommonAdapter<PersonOrderDataEntity.RecordsBean> {

    /**
     * Kept from the constructor so the click listeners can start the evaluation and detail
     * activities.
     */
    private Context context;

    public ADA_ShopOrderList(Context ctx) {
        super(ctx);
        context = ctx;
    }


    public interface OrderActionListener {
        void onOrderAction(int resId, OrderEntity entity);
    }

    private ADA_ShopOrderList.OrderActionListener orderListener;

    public void setOrderListener(ADA_ShopOrderList.OrderActionListener l) {
        this.orderListener = l;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_shop_order_list;
    }

    /**
     * 金额保留两位小数，向下取整
     */
    private String formatPrice(String moneyString) {
        // Two fixed decimals are cut toward zero rather than rounded, e.g. "12.349" becomes
        // "12.34" and "5" becomes "5.00"; Double.valueOf throws NumberFormatException for text
        // that isn't a number.
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(Double.valueOf(moneyString));
    }

    /**
     * 设置数据
     */
    @Override
    protected void convert(ViewHolder vh, final PersonOrderDataEntity.RecordsBean entity, final int position) {
        if (entity != null) {
            vh.setText(R.id.item_order_tv_name, entity.getShopName() + "/" + entity.getShopWindowName());
            // The pay time is formatted by DateUtil with a year-month-day plus hour:minute pattern
            // and then inserted into the repast_time string.
            vh.setText(R.id.item_order_tv_time, String.format(mContext.getResources().getString(R.string.repast_time), DateUtil.formatDate(entity.getPayTime(), "yyyy年MM月dd日 HH:mm")));
            vh.setText(R.id.item_tv_trade_amount, String.format(mContext.getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatMoney(String.valueOf(entity.getPayMoney()))));
            vh.setText(R.id.item_order_pay_type, String.valueOf(entity.getPayName()));
            // Status 4 is refunded, 1 cancelled, 2 paid. Any other status, or status 2 with an
            // evaluate value other than 0 or 1, shows an empty state text and no evaluate button.
            vh.setText(R.id.item_order_tv_state, "");
            // Holders are reused, so the state text and the evaluate button are reset before the
            // branches; otherwise a row could keep the previous record's status or button.
            vh.setVisible(R.id.item_tv_evaluate, false);
            if (entity.getOrderStatus() == 4) {
                vh.setText(R.id.item_order_tv_state, "已退款");
                vh.setVisible(R.id.item_tv_evaluate, false);
            } else if (entity.getOrderStatus() == 1) {
                vh.setText(R.id.item_order_tv_state, "已取消");
                vh.setVisible(R.id.item_tv_evaluate, false);
            } else if (entity.getOrderStatus() == 2) {
                if (entity.getEvaluate() == 0) {
                    vh.setText(R.id.item_order_tv_state, "已付款");
                    vh.setVisible(R.id.item_tv_evaluate, true);
                } else if (entity.getEvaluate() == 1) {
                    vh.setText(R.id.item_order_tv_state, "已评价");
                    vh.setVisible(R.id.item_tv_evaluate, false);
                }
            }
            // The divider shows under every row but the last: with 5 records, positions 0 to 3
            // show it and position 4 hides it.
            vh.setVisible(R.id.view, position != ADA_ShopOrderList.this.mDatas.size() - 1);
            ((ImageView) vh.getView(R.id.item_order_im_main)).setScaleType(ImageView.ScaleType.FIT_XY);
            // The logo path is appended to the API base URL; the image is centre-cropped and then
            // rounded, with a placeholder shown until it loads.
            com.bumptech.glide.Glide.with(mContext).load(ApiClient.getDefaultInstance().getBaseUrl() + entity.getLogo()).placeholder(R.drawable.iv_default_daily_recommand).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(mContext), new RoundedCornersTransform(mContext)}).into((ImageView) vh.getView(R.id.item_order_im_main));
        }
        vh.setOnClickListener(R.id.item_tv_evaluate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an order whose evaluate value isn't 1 opens the evaluation screen; the
                // order id goes under order_id_key and DataInt is the constant 1.
                if (entity.getEvaluate() != 1) {
                    Intent i = new Intent(context, ACT_CreateEvaluate.class);
                    i.putExtra("DataBean", entity);
                    i.putExtra("order_id_key", entity.getId());
                    i.putExtra("DataInt", 1);
                    context.startActivity(i);
                }
            }
        });
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here DataInt carries the order id, not the 1 the evaluate intent sends, so the
                // two screens read the same key with different meanings.
                Intent i = new Intent(context, ACT_ShopOrderDetail.class);
                i.putExtra("DataBean", entity);
                i.putExtra("DataInt", entity.getId());
                context.startActivity(i);
            }
        });
    }

}
