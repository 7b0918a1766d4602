/*
 * Binds one food review row: reviewer name and avatar, time, star score, a like or dislike marker,
 * and the review text. Anonymous reviews get a fixed name and the default icon instead of the
 * user's data.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.FoodEvaluateBean;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.DateUtil;
import com.zendero.user.widgets.CustomRatingBar;

public class ADA_MyFoodEvaluate extends CommonAdapter<FoodEvaluateBean.RecordsBean> {

    public ADA_MyFoodEvaluate(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_food_evaluate;
    }

    @Override
    protected void bindData(ViewHolder holder, FoodEvaluateBean.RecordsBean model, int position) {
        // Both branches set the name and the icon, so a recycled row never shows the previous
        // reviewer.
        if (model.getAnonymous() == 1) {//1为匿名
            holder.setText(R.id.tv_user_name, "匿名");
            holder.setImageResource(R.id.iv_user_icon, R.drawable.ic_default_user);
        } else {
            holder.setText(R.id.tv_user_name, model.getUserName());
            // The avatar URL is the API base URL with the head image path appended. The default
            // icon shows until the load completes.
            com.bumptech.glide.Glide.with(MyApplication.getContext()).load(ApiClient.getDefaultInstance().getBaseUrl() + model.getHeadImage())
                    .placeholder(R.drawable.ic_default_user)
                    .into((ImageView) holder.getView(R.id.iv_user_icon));
        }
        // createTime is converted to a string before it is formatted.
        holder.setText(R.id.tv_time, DateUtil.formatTimestamp(String.valueOf(model.getCreateTime())));
        ((CustomRatingBar) holder.getView(R.id.ratingbar)).setStar(model.getScore());
        if (model.getStepPraise() == 0) {//0为赞
            holder.setVisible(R.id.ll_like_food, true);
            holder.setVisible(R.id.ll_dislike_food, false);
        } else if (model.getStepPraise() == 1) {//1为踩
            holder.setVisible(R.id.ll_like_food, false);
            holder.setVisible(R.id.ll_dislike_food, true);
        } else {
            // Any other value hides both markers. Each branch sets both views, so recycled rows
            // never keep a stale marker.
            holder.setVisible(R.id.ll_like_food, false);
            holder.setVisible(R.id.ll_dislike_food, false);
        }
        holder.setText(R.id.tv_evaluate, model.getRemark());

    }

}
