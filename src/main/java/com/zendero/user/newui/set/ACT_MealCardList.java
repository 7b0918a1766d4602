/*
 * Lists the user's meal cards and lets them report a card lost or mark a lost card as found. The
 * cards are fetched through MealCardPresenter on each onResume, each swipe refresh and each error
 * callback. Replies arrive in showMealCards, which fills the adapter or shows the empty view.
 * Tapping a card's status control opens a confirm dialog, whose left button sends the card id and
 * a new status code to NotifyPresenter.
 */
package com.zendero.user.newui.set;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MealCardList;
import com.zendero.user.bean.DepartmentCardEntity;
import com.zendero.user.bean.MealCard;
import com.zendero.user.dialog.DIA_CardActivateOrReportLoss;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.callback2.TextPairCallbackI;
import com.zendero.user.callback2.VoidCallbackH;
import com.zendero.user.presenter.impl.MealCardPresenter;
import com.zendero.user.presenter.impl.NotifyPresenter;
import com.zendero.user.view.MealCardView;

import java.util.ArrayList;
import java.util.List;

public class ACT_MealCardList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,MealCardView {
    @Bind(R.id.list_view)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    private PopupWindow cardPopup;
    private ADA_MealCardList adapter;
    private LuRecyclerViewAdapter recyclerAdapter;
    private LinearLayout emptyView,errorView;
    /**
     * Both presenters are created when the activity object is constructed and are given this
     * activity as context and view.
     */
    private TextPairCallbackI statusPresenter = new NotifyPresenter(ACT_MealCardList.this,this);
    private VoidCallbackH cardPresenter = new MealCardPresenter(ACT_MealCardList.this,this);
    private String statusText;
    private Boolean canNotApply,canNotRecharge;
    private List<DepartmentCardEntity> cards;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void readExtras(Bundle bundle) {
        // getBoolean yields false when a key is absent, so both flags are never null once
        // readExtras has run.
        canNotApply = bundle.getBoolean("isCanntApplyCard");
        canNotRecharge=bundle.getBoolean("isCanntRechargeCard");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_department_card_list;
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.meal_card_manage));
        ACT_Login.getLocalUserEntity();
        ivRight.setVisibility(View.GONE);
        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(mContext, R.color.gplus_color_1),
                ContextCompat.getColor(mContext, R.color.gplus_color_2),
                ContextCompat.getColor(mContext, R.color.gplus_color_3),
                ContextCompat.getColor(mContext, R.color.gplus_color_4)
        );
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ADA_MealCardList(mContext);
        // The adapter starts with an empty list, and onResume then supplies the real cards.
        ArrayList<MealCard> data = new ArrayList<>();
        adapter.addAll(data);
        recyclerAdapter = new LuRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        adapter.setCardChangeListener(new ADA_MealCardList.OnCardChangeListener() {
            @Override
            public void onCardChange(final MealCard mealCard) {
                String message = "";
                String tis = "";
                String login = "";
                if(mealCard!=null&&mealCard.getCardNo()!=null) {
                    // Only the last four characters of the card number go in the prompt, for
                    // example 12345678 becomes 5678; numbers of four characters or fewer are shown
                    // whole.
                    String cardNo = ( mealCard.getCardNo().length()>4 ?   mealCard.getCardNo().substring(mealCard.getCardNo().length()-4): mealCard.getCardNo());
                    // Status 0 asks whether to report the card lost, and status 1 asks whether it
                    // was found. Any other status leaves the title empty, but the dialog is still
                    // shown.
                    if (mealCard.getStatus() == 0) {
                        message += cardNo +"的饭卡要进行挂失吗？";
                        tis = "";
                        login = "";

                    } else if (mealCard.getStatus() == 1) {
                        message += cardNo + "的饭卡找到了吗？" ;
                        tis = "";
                        login = "";
                    }
                    final DIA_CardActivateOrReportLoss dialog = new DIA_CardActivateOrReportLoss(ACT_MealCardList.this.mContext);
                    dialog.setTitle(message);
                    dialog.setContent(tis);
                    dialog.setRightButton(login, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setLeftButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // 状态0提交挂失(1)，状态1提交解挂(4)
                            int status = 0;
                            // Maps the current status to the code sent: 0 sends 1 and 1 sends 4.
                            // For any other status, 0 is sent.
                            if (mealCard.getStatus() == 0) {
                                status = 1;
                            } else if (mealCard.getStatus() == 1) {
                                status = 4;
                            }
                            statusPresenter.onTextPair(mealCard.getId(), String.valueOf(status));
                        }
                    });
                    dialog.prepareDialog().show();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadCards(false);
    }

    /**
     * Every load path comes here, and the presenter's onClick starts the fetch whatever the flag
     * is.
     */
    private void loadCards(boolean showLoading) {
        cardPresenter.onClick();
    }

    @Override
    public void onError(ApiError e) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (e != null) {
            // Clicking retry fetches the card list again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCards(true);
                }
            });
        }
    }
    @Override
    protected void onResume(){
        super.onResume();
        // This runs on every return to the foreground, including the first display after
        // initViews. It reloads the list, so a status change made through the dialog appears the
        // next time the screen resumes.
        loadCards(true);
    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean hasCustomToolbarPosition() {
        return false;
    }

    @Override
    protected ToolbarPosition getToolbarPosition() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    public void showMealCards(List<MealCard> data) {
        // The adapter gets the new list before the view is notified. An empty result then also
        // shows the empty view.
        adapter.setDataList(data,true);
        mSwipeRefreshLayout.setRefreshing(false);
        recyclerAdapter.notifyDataSetChanged();
        if(ListUtils.isEmpty(data)){
            showEmpty(R.drawable.ic_empty,"");
        }
    }
    @Override
    public void showError(String msg){
        // An error reported by a presenter triggers a fresh card load instead of a message.
        loadCards(false);
    }

}
