/*
 * Binds one window evaluation row: reviewer name and avatar, time, content, and star score. It
 * then fills two lists of dish names, liked and disliked, by inflating one small view per dish
 * into the row's LinearLayouts. While walking both lists, it gathers each dish's non-empty remark
 * into one text block, shown under the row.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.WindowDishEvaluateBean;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.DateUtil;
import com.zendero.user.widgets.CustomRatingBar;
import android.text.TextUtils;

import java.util.List;

public class ADA_MyWindowEvaluate extends CommonAdapter<WindowDishEvaluateBean.RecordsBean> {
    /**
     * praiseList, stepList and remarkBuilder are rebuilt on each bindData call, so they only hold
     * data for the row currently being bound.
     */
    private List<WindowDishEvaluateBean.RecordsBean.PraiseListBean> praiseList;
    private List<WindowDishEvaluateBean.RecordsBean.StepListBean> stepList;
    private StringBuilder remarkBuilder;

    public ADA_MyWindowEvaluate(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_window_evaluate;
    }

    @Override
    protected void bindData(ViewHolder holder, WindowDishEvaluateBean.RecordsBean model, int position) {

        // A fresh builder per row; reusing the previous one would carry that row's remarks into
        // this one.
        remarkBuilder = new StringBuilder();

        // A recycled row still holds the dish views it was given earlier. Clearing both lists
        // first stops them from piling up.
        if ((LinearLayout) holder.getView(R.id.ll_like_food_List) != null) {
            ((LinearLayout) holder.getView(R.id.ll_like_food_List)).removeAllViews();
        }
        if ((LinearLayout) holder.getView(R.id.ll_dislike_food_List) != null) {
            ((LinearLayout) holder.getView(R.id.ll_dislike_food_List)).removeAllViews();
        }

        holder.setText(R.id.tv_time, DateUtil.formatTimestamp(String.valueOf(model.getCreateTime())));
        holder.setText(R.id.tv_evaluate, model.getContent());
        if (model.getAnonymous() == 1) {//1为匿名
            holder.setText(R.id.tv_user_name, "匿名");
            holder.setImageResource(R.id.iv_user_icon, R.drawable.ic_default_user);
        } else {
            holder.setText(R.id.tv_user_name, model.getUserName());

            com.bumptech.glide.Glide.with(MyApplication.getContext()).load(ApiClient.getDefaultInstance().getBaseUrl() + model.getHeadImage())
                    .placeholder(R.drawable.ic_default_user)
                    .into((ImageView) holder.getView(R.id.iv_user_icon));
        }
        ((CustomRatingBar) holder.getView(R.id.ratingbar)).setStar(model.getScore());
        praiseList = model.getPraiseList();//获取点赞列表
        if (ListUtils.isNotEmpty(praiseList)) {
            holder.setVisible(R.id.ll_like, true);
            for (int i = 0; i < praiseList.size(); i++) {
                WindowDishEvaluateBean.RecordsBean.PraiseListBean bean = praiseList.get(i);
                if (!TextUtils.isEmpty(praiseList.get(i).getRemark())) {
                    // Only dishes with a non-empty remark add a line, in the form 【dish】remark
                    // plus CRLF. For example, liked dish A with remark "tasty" and disliked dish B
                    // with no remark give the single line 【A】tasty, while both names still appear
                    // in the dish lists.
                    remarkBuilder.append("【").append(praiseList.get(i).getDishName()).append("】")
                            .append(praiseList.get(i).getRemark()).append("\r\n");
                }
                // Each dish name gets its own inflated item_food view. Since the list was just
                // emptied, inserting at index i appends in list order.
                View addView = inflater.inflate(R.layout.item_food, null);
                TextView textView = (TextView) addView.findViewById(R.id.tv_food_name);
                textView.setText(bean.getDishName());
                ((LinearLayout) holder.getView(R.id.ll_like_food_List)).addView(addView, i);
            }
        } else {
            // With no liked dishes, the whole liked section is hidden.
            holder.setVisible(R.id.ll_like, false);
        }
        stepList = model.getStepList();//获取踩的列表
        if (ListUtils.isNotEmpty(stepList)) {
            holder.setVisible(R.id.ll_dislike, true);
            for (int i = 0; i < stepList.size(); i++) {
                // Disliked remarks are appended after all liked ones in the combined text.
                if (!TextUtils.isEmpty(stepList.get(i).getRemark())) {
                    remarkBuilder.append("【").append(stepList.get(i).getDishName()).append("】")
                            .append(stepList.get(i).getRemark()).append("\r\n");
                }
                WindowDishEvaluateBean.RecordsBean.StepListBean bean = stepList.get(i);
                View addView = inflater.inflate(R.layout.item_food, null);
                TextView textView = (TextView) addView.findViewById(R.id.tv_food_name);
                textView.setText(bean.getDishName());
                ((LinearLayout) holder.getView(R.id.ll_dislike_food_List)).addView(addView, i);

            }
        } else {
            // With no disliked dishes, the whole disliked section is hidden.
            holder.setVisible(R.id.ll_dislike, false);
        }
        // Rows without any remark get an empty string, which also clears text left over from a
        // recycled row.
        holder.setText(R.id.tv_food_evaluate, remarkBuilder.toString());

    }

}
