/*
 * Shows one order's submitted evaluation as read-only views and, on leaving, sends the user back
 * to the matching order list. The order id and order type come from the launch bundle.
 * initViewsAndEvents hands the id to a MyEvaluatePresenter that is given this activity as its
 * view. showMyEvaluate fills the screen: five star scores with text levels from bindScoreLevels,
 * the review text, a one-line dish list, per-dish remarks, and tag rows for liked and disliked
 * dishes, hiding sections with nothing to show. The toolbar action and the back key both go
 * through returnToOrderList, which picks the list screen from orderType.
 */
package com.zendero.user.newui.evaluate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import android.text.TextUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_SingleFoodEvaluate;
import com.zendero.user.bean.MyEvaluateBean;
import com.zendero.user.callback2.TextCallbackC;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.newui.order.ACT_MyOrder;
import com.zendero.user.newui.order.ACT_MyShopOrder;
import com.zendero.user.presenter.impl.MyEvaluatePresenter;
import com.zendero.user.util.DateUtil;
import com.zendero.user.view.MyEvaluateView;
import com.zendero.user.widgets.CustomRatingBar;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ACT_MyEvaluate extends BaseActivity implements MyEvaluateView {
    @Bind(R.id.layout_loading_view)
    LinearLayout layoutLoadingView;
    @Bind(R.id.ll_single_sorce)
    LinearLayout llSingleSorce;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_distribution)
    TextView tvDistribution;
    @Bind(R.id.tv_window)
    TextView tvWindow;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate;
    @Bind(R.id.ratingbar)
    CustomRatingBar ratingBar;
    @Bind(R.id.safetyRatingbar)
    CustomRatingBar safetyRatingbar;
    @Bind(R.id.tv_safety_evaluate)
    TextView tvSafetyEvaluate;
    @Bind(R.id.tv_service_evaluate)
    TextView tvServiceEvaluate;
    @Bind(R.id.tv_taste_evaluate)
    TextView tvTasteEvaluate;
    @Bind(R.id.tv_environment_evaluate)
    TextView tvEnvironmentEvaluate;
    @Bind(R.id.tv_total_evaluate)
    TextView tvTotalEvaluate;
    @Bind(R.id.serviceRatingbar)
    CustomRatingBar serviceRatingbar;
    @Bind(R.id.environmentRatingbar)
    CustomRatingBar environmentRatingbar;
    @Bind(R.id.tasteRatingbar)
    CustomRatingBar tasteRatingbar;
    @Bind(R.id.flow)
    FlowLayout flowLayout;

    @Bind(R.id.ll_enviroment)
    LinearLayout llEviroment;
    @Bind(R.id.ll_service)
    LinearLayout llService;
    @Bind(R.id.ll_safe)
    LinearLayout llSafe;
    @Bind(R.id.ll_taste)
    LinearLayout llTaste;
    @Bind(R.id.ll_dislike_food_List)
    LinearLayout flowDislikeFoodList;
    @Bind(R.id.ll_dislike)
    LinearLayout llDislike;
    @Bind(R.id.ll_like_food_List)
    LinearLayout flowLikeFoodList;
    @Bind(R.id.ll_like)
    LinearLayout llLike;
    @Bind(R.id.tv_food_list)
    TextView tvFoodList;
    @Bind(R.id.tv_food_evaluate)
    TextView tvFoodEvaluate;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.line1)
    View line1;
    /**
     * Set in getBundleExtras; it holds an empty string when the extra is missing, never null.
     */
    private String orderId;
    private int maxRemarkLength = 200;
    /**
     * Filled by showMyEvaluate from each dish's stepPraise and then turned into the like and
     * dislike tag rows.
     */
    List<String> likeFoods = new ArrayList<>();
    List<String> dislikeFoods = new ArrayList<>();

    private List<MyEvaluateBean.CtnMenuEvaluatesBean> menuEvaluates;
    ADA_SingleFoodEvaluate foodAdapter;
    private LayoutInflater layoutInflater;
    private TextCallbackC presenter;
    /**
     * Both builders are created once in initViewsAndEvents and are only ever appended to, in
     * showMyEvaluate.
     */
    private StringBuilder foodListBuilder;
    private StringBuilder evaluateBuilder;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
      // getString is read twice so that a missing order_id_key yields "" instead of null, and the
      // presenter always gets a non-null id.
      orderId= bundle.getString("order_id_key") == null ? "" : bundle.getString("order_id_key");
        Logger.e("orderId", orderId);
        // -1 is the fallback when DataInt is absent; with it, returnToOrderList matches no branch
        // and only finishes.
        orderType = bundle.getInt("DataInt",-1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_new_evaluate;
    }

    @Override
    protected void onEventComing(ActivityPayload activityPayload) {
    }

    @Override
    protected View getLoadingTargetView() {
        // Gives the base class the container bound to layout_loading_view.
        return layoutLoadingView;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(getResources().getString(R.string.evaluation_title));
        // showMyEvaluate needs layoutInflater and both builders to build its text and tags, so
        // they are created here before the load is started.
        layoutInflater = LayoutInflater.from(context);
        foodListBuilder = new StringBuilder();
        evaluateBuilder = new StringBuilder();
        // Clicks are turned off on all five rating bars; their stars are set only from the loaded
        // scores in showMyEvaluate.
        ratingBar.setClickable(false);
        serviceRatingbar.setClickable(false);
        environmentRatingbar.setClickable(false);
        tasteRatingbar.setClickable(false);
        safetyRatingbar.setClickable(false);
        // The activity is passed as both constructor arguments. The request for orderId is issued
        // last, after every field it may touch is ready.
        presenter = new MyEvaluatePresenter(this, this);
        presenter.onTextSelected(orderId);
    }

    /**
     * 转换评分等级
     */
    private void bindScoreLevels(MyEvaluateBean evaluateBean) {
        // Each score is rounded with Math.round, so 3.5 becomes 4 and 2.4 becomes 2, and each
        // result from 1 to 5 selects one fixed label. A rounded 0 hides the section instead: the
        // whole row for service, safety, taste and environment, but only the label text for the
        // total score. A value outside 0 to 5 matches no case and leaves the view as the layout
        // had it.
        switch (Math.round(evaluateBean.getScore())) {
            case 0:
                tvTotalEvaluate.setVisibility(View.GONE);
                break;
            case 1:
                tvTotalEvaluate.setText("很差");
                break;
            case 2:
                tvTotalEvaluate.setText("较差");
                break;
            case 3:
                tvTotalEvaluate.setText("一般");
                break;
            case 4:
                tvTotalEvaluate.setText("满意");
                break;
            case 5:
                tvTotalEvaluate.setText("超赞");
                break;
        }
        // Same label set as the total score, but a zero here hides llService, the whole service
        // row, not just tvServiceEvaluate.
        switch (Math.round(evaluateBean.getServiceScore())) {
            case 0:
                llService.setVisibility(View.GONE);
                break;
            case 1:
                tvServiceEvaluate.setText("很差");
                break;
            case 2:
                tvServiceEvaluate.setText("较差");
                break;
            case 3:
                tvServiceEvaluate.setText("一般");
                break;
            case 4:
                tvServiceEvaluate.setText("满意");
                break;
            case 5:
                tvServiceEvaluate.setText("超赞");
                break;
        }
        switch (Math.round(evaluateBean.getSafeScore())) {
            case 0:
                llSafe.setVisibility(View.GONE);
                break;
            case 1:
                tvSafetyEvaluate.setText("很差");
                break;
            case 2:
                tvSafetyEvaluate.setText("较差");
                break;
            case 3:
                tvSafetyEvaluate.setText("一般");
                break;
            case 4:
                tvSafetyEvaluate.setText("满意");
                break;
            case 5:
                tvSafetyEvaluate.setText("超赞");
                break;
        }
        switch (Math.round(evaluateBean.getFlavorScore())) {
            case 0:
                llTaste.setVisibility(View.GONE);
                break;
            case 1:
                tvTasteEvaluate.setText("很差");
                break;
            case 2:
                tvTasteEvaluate.setText("较差");
                break;
            case 3:
                tvTasteEvaluate.setText("一般");
                break;
            case 4:
                tvTasteEvaluate.setText("满意");
                break;
            case 5:
                tvTasteEvaluate.setText("超赞");
                break;
        }
        switch (Math.round(evaluateBean.getEnvironmentScore())) {
            case 0:
                llEviroment.setVisibility(View.GONE);
                break;
            case 1:
                tvEnvironmentEvaluate.setText("很差");
                break;
            case 2:
                tvEnvironmentEvaluate.setText("较差");
                break;
            case 3:
                tvEnvironmentEvaluate.setText("一般");
                break;
            case 4:
                tvEnvironmentEvaluate.setText("满意");
                break;
            case 5:
                tvEnvironmentEvaluate.setText("超赞");
                break;
        }

    }

    /**
     * Read from DataInt in getBundleExtras. Values 0 and 2 lead back to ACT_MyOrder, and 1 and 3
     * to ACT_MyShopOrder.
     */
    private int orderType;

    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        switch (view.getId()) {
        }

    }

    /**
     * Shows a dialog with msg passed through StringUtils.nonNull and a single i_know button whose
     * only action is to dismiss it.
     */
    public void showAlert(Context context, String msg) {
        DIA_Alert.show(context, StringUtils.nonNull(msg), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private int checkedTagCount;
    private int tagCount;


    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean hasToolbarAction() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void showMessage(String s) {
        ToastUtil.show(context, s, false);
    }

    @Override
    public void showError(ApiError error) {
        // Only getErrorMessage is shown, and error is dereferenced directly, so it must be
        // non-null.
        ToastUtil.show(context, error.getErrorMessage(), false);

    }

    /**
     * Leaving through the toolbar action takes the same route as the back key.
     */
    @Override
    public void onActionFinish(View v) {
        returnToOrderList();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. returnToOrderList starts the list screen and finishes
        // this one, and super.onKeyUp still runs afterwards with the same event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToOrderList();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 回到订单列表页
     */
    private void returnToOrderList() {
        // Both list screens get isEvaluate set to true. With FLAG_ACTIVITY_CLEAR_TOP, if the
        // target list screen is already in the task, the activities above it, including this one,
        // are cleared from the back stack. Any other orderType starts nothing.
        if (orderType == 0 || orderType == 2) {
            Intent intent = new Intent(this, ACT_MyOrder.class);
            intent.putExtra("isEvaluate", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (orderType == 1 || orderType == 3) {
            Intent intent = new Intent(this, ACT_MyShopOrder.class);
            intent.putExtra("isEvaluate", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // finish runs in every case, so an unknown orderType such as the -1 default simply closes
        // this screen.
        finish();
    }

    @Override
    public void showMyEvaluate(MyEvaluateBean bean) {
        // A bean orderType of 0 shows one label and any other value shows the other. This is the
        // bean's own field, separate from the orderType read from the bundle.
        tvDistribution.setText(bean.getOrderType() == 0 ? "堂食" : "预订");
        tvWindow.setText(bean.getShopWindowName());
        tvTime.setText(DateUtil.formatTimestamp(bean.getCreateTime()));
        // Stars are set before bindScoreLevels runs, and that method may then hide any row whose
        // rounded score is 0.
        ratingBar.setStar(bean.getScore());
        safetyRatingbar.setStar(bean.getSafeScore());
        environmentRatingbar.setStar(bean.getEnvironmentScore());
        tasteRatingbar.setStar(bean.getFlavorScore());
        serviceRatingbar.setStar(bean.getServiceScore());
        bindScoreLevels(bean);
        tvEvaluate.setText(bean.getContent());
        menuEvaluates = bean.getCtnMenuEvaluates();
        // When the bean has no dish list, the dish text and remarks keep their layout content,
        // both like and dislike lists stay as they were, and the tag rows below are hidden if
        // those lists are empty.
        if (menuEvaluates != null) {
            for (int i = 0; i < menuEvaluates.size(); i++) {
                //区分备注是否存在
                if (!TextUtils.isEmpty(menuEvaluates.get(i).getRemark())) {
                    // Only dishes with a non-empty remark add a line: the dish name inside 【】
                    // brackets, then the remark, then CRLF.
                    evaluateBuilder.append("【").append(menuEvaluates.get(i).getDishName()).append("】").append(menuEvaluates.get(i).getRemark()).append("\r\n");
                }
                //拼接已点餐品为一个字符串
                foodListBuilder.append(menuEvaluates.get(i).getDishName() + "x" + menuEvaluates.get(i).getNum());
                foodListBuilder.append("  ");
                // stepPraise 0 puts the dish in likeFoods, 1 in dislikeFoods, and any other value
                // in neither. Every dish still appears in the dish list text.
                if (menuEvaluates.get(i).getStepPraise() == 0) {
                    likeFoods.add(menuEvaluates.get(i).getDishName());
                } else if (menuEvaluates.get(i).getStepPraise() == 1) {
                    dislikeFoods.add(menuEvaluates.get(i).getDishName());
                }

            }
            // For dishes A with num 2 and B with num 1, the text becomes "Ax2  Bx1  ", then four
            // spaces, then "2" and the dish-count label. The count is menuEvaluates.size(), not
            // the sum of num.
            foodListBuilder.append("    ");
            foodListBuilder.append(menuEvaluates.size() + "种菜肴");
            // Both builders and both food lists are fields that are never reset here, so any later
            // call appends to what earlier calls built.
            tvFoodList.setText(foodListBuilder);
            tvFoodEvaluate.setText(evaluateBuilder);

        }
        // Old tag views are removed before adding, so each container holds only the tags built
        // from the current lists.
        if (flowLikeFoodList != null) {
            flowLikeFoodList.removeAllViews();
        }
        if (flowDislikeFoodList != null) {
            flowDislikeFoodList.removeAllViews();
        }

        if (ListUtils.isNotEmpty(likeFoods)) {
            for (int i = 0; i < likeFoods.size(); i++) {
                final String datum = likeFoods.get(i);
                // Each tag is a new item_food view inflated without a parent. Its tv_food_name
                // shows the dish name, and addView at index i keeps the list order.
                View view = layoutInflater.inflate(R.layout.item_food, null);
                TextView tv = (TextView) view.findViewById(R.id.tv_food_name);
                tv.setText(datum);
                flowLikeFoodList.addView(view, i);
            }
        } else {
            // An empty like list hides the whole llLike row rather than leaving an empty container
            // on screen.
            llLike.setVisibility(View.GONE);
        }
        if (ListUtils.isNotEmpty(dislikeFoods)) {
            for (int i = 0; i < dislikeFoods.size(); i++) {
                final String datum = dislikeFoods.get(i);
                View view = layoutInflater.inflate(R.layout.item_food, null);
                TextView tv = (TextView) view.findViewById(R.id.tv_food_name);
                tv.setText(datum);
                flowDislikeFoodList.addView(view, i);
            }

        } else {
            llDislike.setVisibility(View.GONE);
        }
        // The separators are hidden only when both lists are empty. If just one list is empty, its
        // row is hidden but both lines stay visible.
        if (ListUtils.isEmpty(likeFoods) && ListUtils.isEmpty(dislikeFoods)) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
    }
}
