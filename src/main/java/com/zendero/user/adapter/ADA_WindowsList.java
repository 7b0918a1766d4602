/*
 * Shows the shop's service windows with logo, name, score, meal ways, short brief and an order
 * button, and hands a chosen window to the order-dishes screen. openOrderDishes stores the
 * window's fields in preferences and starts that screen. It is called either from the button or,
 * when the list holds exactly one window, straight from binding that row, which also finishes the
 * hosting activity.
 */
package com.zendero.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import android.text.TextUtils;
import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.R;
import com.zendero.user.bean.WindowDataEntity;
import com.zendero.user.newui.dishes.ACT_OrderDishes;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class ADA_WindowsList extends CommonAdapter<WindowDataEntity.RecordsBean> {

    /**
     * Scratch list reused for every bound row and rebuilt from that row's meal way codes; mealWays
     * holds the codes of the last bound row.
     */
    private List<String> mealWayNames = new ArrayList<>();
    private List<Integer> mealWays;

    Activity activity;
    String shopId;

    PreferenceHelper params;

    public ADA_WindowsList(Activity activity, String shopId) {
        super(activity);
        this.activity=activity;
        this.shopId=shopId;

        this.params=new PreferenceHelper(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_windows_list;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final WindowDataEntity.RecordsBean bean, int position) {

        if (bean==null)
            return;

        // This runs during binding, so a one-window list opens the order screen as soon as its
        // only row is bound, with no button to tap.
        if (mDatas.size()==1){
            //只有1个窗口时，直接跳转
            openOrderDishes(bean);
            activity.finish();
        }else {
            ImageView iv_window= (ImageView) viewHolder.getView(R.id.iv_window);
            iv_window.setScaleType(ImageView.ScaleType.FIT_XY);

            // The logo path is appended to the API base URL and loaded as a bitmap with rounded
            // corners; the default image shows until it arrives.
            com.bumptech.glide.Glide.with(mContext).load(ApiClient.getDefaultInstance().getBaseUrl()+bean.getLogo())
                    .asBitmap()
                    .placeholder(R.drawable.iv_default_daily_recommand)
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransform(mContext)})
                    .into((ImageView) viewHolder.getView(R.id.iv_window));

            viewHolder.setText(R.id.tv_window_name,bean.getWindowName());

            // An empty or null score shows the no-score text and hides the score icon.
            viewHolder.setText(R.id.tv_score,TextUtils.isEmpty(bean.getScore())?"暂无评分":bean.getScore());

            viewHolder.getView(R.id.iv_score).setVisibility(TextUtils.isEmpty(bean.getScore())?View.GONE:View.VISIBLE);

            mealWays=bean.getMealWay();

            if (mealWayNames!=null)
                mealWayNames.clear();

            // Codes 0, 1 and 2 map to the pickup, delivery and dine-in labels, and other codes are
            // skipped; for example, codes [0, 2] give "自提|堂食".
            for (int i = 0; i < mealWays.size(); i++) {
                if (mealWays.get(i)==0){
                    mealWayNames.add("自提");
                }else if (mealWays.get(i)==1){
                    mealWayNames.add("配送");
                }else if (mealWays.get(i)==2){
                    mealWayNames.add("堂食");
                }
            }

            viewHolder.setText(R.id.tv_distribution_type, join(mealWayNames,'|'));

            if (bean.getWindowBrief()!=null){
                // Briefs over 30 characters are cut to their first 30 followed by "...", so a
                // 45-character brief shows 33 characters; a null brief leaves the label as it was.
                if (bean.getWindowBrief().length()<=30){
                    viewHolder.setText(R.id.tv_introduction,bean.getWindowBrief());
                }else {
                    viewHolder.setText(R.id.tv_introduction,bean.getWindowBrief().substring(0,30)+"...");
                }
            }

            // Only the exact value "Y" gets the order-online label; null or any other value gets
            // the check-menu label, and both labels open the same screen.
            if (!"Y".equals(bean.getIsCanOnlineOrder())){
                viewHolder.setText(R.id.tv_order_food,mContext.getResources().getString(R.string.check_menu));
            }else {
                viewHolder.setText(R.id.tv_order_food,mContext.getResources().getString(R.string.order_online));
            }

            viewHolder.setOnClickListener(R.id.tv_order_food, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openOrderDishes(bean);
                }
            });
        }
    }

    //将一个集合分割成字符串。以特定符号来分割
    public static String join(List list, char c){
        // A separator follows every element except the last, so ["a","b"] with '|' gives "a|b",
        // and an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < list.size(); i++){
            if(i == list.size() - 1){
                builder.append(list.get(i));
            }else {
                builder.append(list.get(i));
                builder.append(c);
            }

        }
        return builder.toString();
    }

    /**
     * The intent carries no extras, so the window reaches the next screen only through these
     * preference keys, which are written before the activity starts.
     */
    private void openOrderDishes(WindowDataEntity.RecordsBean bean) {

        //将窗口信息保存至本地
        params.put("windowId",bean.getSysDeptId());
        params.put("windowName",bean.getWindowName());
        params.put("shopWindowId",bean.getId());
        params.put("shopId",shopId);
        params.put("shopName",bean.getShopName());
        params.put("isCanOnlineOrder",bean.getIsCanOnlineOrder());
        params.put("bookingRule",bean.getBookingRule());
        params.put("isBooking",bean.getIsBooking());
        params.put("mealWay",bean.getMealWay());
        params.put("bookingMealShowModel",bean.getBookingMealShowModel());

        Intent intent = new Intent(mContext, ACT_OrderDishes.class);
        mContext.startActivity(intent);
    }

}
