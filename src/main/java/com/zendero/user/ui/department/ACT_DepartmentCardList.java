/*
 * Lists a department's cards with pull-to-refresh and a menu for applying for or recharging a
 * card. Two presenters feed it through callbacks: DepartmentCardPresenter delivers the cards to
 * showDepartmentCards or a failure to showError, and ApplyShowPresenter delivers showApplayShow,
 * which sets cardType. Both loads run again on every onResume. When an option is tapped, the popup
 * built by showPopupMenu reads the stored cardList and cardType. Flags from the launching extras
 * decide which menu options appear.
 */
package com.zendero.user.ui.department;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_DepartmentCardList;
import com.zendero.user.bean.ApplayShowBean;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.DepartmentCardEntity;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.newui.set.ACT_ApplyCard;
import com.zendero.user.newui.set.ACT_CardRecharge;
import com.zendero.user.presenter.IApplyShowPresenter;
import com.zendero.user.presenter.IDepartmentCardPresenter;
import com.zendero.user.presenter.impl.ApplyShowPresenter;
import com.zendero.user.presenter.impl.DepartmentCardPresenter;
import com.zendero.user.view.ApplayShowCallback;
import com.zendero.user.view.DepartmentCardListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ACT_DepartmentCardList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, DepartmentCardListView, ApplayShowCallback {

    @Bind(R.id.list_view)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    private ADA_DepartmentCardList cardAdapter;
    private LuRecyclerViewAdapter luAdapter;
    /**
     * Both presenters are built at field initialisation with this activity as context and as
     * callback view.
     */
    private IDepartmentCardPresenter presenter = new DepartmentCardPresenter(this, this);

    /**
     * Boxed flags set only in getBundleExtras; the click and popup code unboxes them, so they must
     * be set before the menu icon is tapped.
     */
    private Boolean cannotApplyCard;
    private Boolean cannotRechargeCard;


    private PopupWindow popupWindow;
    private LinearLayout addCardLayout;
    private LinearLayout cardRechargeLayout;
    /**
     * Set by showApplayShow to "temporary", "active" or "all"; it stays null until that callback
     * runs, which leaves the add-card option shown.
     */
    private String cardType;

    private IApplyShowPresenter loadPresenter = new ApplyShowPresenter(this, this);
    /**
     * Holds the last list from showDepartmentCards; the recharge option filters it and passes it
     * on.
     */
    private List<DepartmentCardEntity> cardList;

    /**
     * showDialog decides whether the request shows a loading dialog; errors are always shown.
     */
    private void loadCards(boolean showDialog) {
        CommonRequestBean requestBean = new CommonRequestBean();
        requestBean.setShowLoading(showDialog);
        requestBean.setShowError(true);
        presenter.loadDepartmentCards(requestBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list and the card-type flag each time the screen comes back
        // to the front, for example after returning from the apply or recharge screen.
        loadCards(true);
        loadPresenter.loadApplyShow();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getBoolean yields false for a missing key, so both options are allowed unless the
        // caller says otherwise.
        cannotApplyCard = extras.getBoolean("isCanntApplyCard");
        cannotRechargeCard = extras.getBoolean("isCanntRechargeCard");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_department_card_list;
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(getString(R.string.dept_subsidy_balance));
        NewUserEntity userEntity = ACT_Login.getLocalUserEntity();
        // The icon is hidden when the user has no company id; with no local user its visibility is
        // left as the layout set it.
        if (userEntity != null) {
            if (TextUtils.isEmpty(userEntity.getCompany_id())) {
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
            }
        }
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.card_menu));
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only if at least one of the two options is allowed; with both
                // blocked a tap does nothing.
                if (!cannotApplyCard || !cannotRechargeCard) {
                    showPopupMenu();
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.gplus_color_1),
                ContextCompat.getColor(mContext, R.color.gplus_color_2),
                ContextCompat.getColor(mContext, R.color.gplus_color_3),
                ContextCompat.getColor(mContext, R.color.gplus_color_4));

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        // The card adapter starts with an empty list and is wrapped in LuRecyclerViewAdapter;
        // later updates go to cardAdapter and then notify the wrapper.
        cardAdapter = new ADA_DepartmentCardList(mContext);
        List<DepartmentCardEntity> mData = new ArrayList<>();
        cardAdapter.setDataList(mData);
        luAdapter = new LuRecyclerViewAdapter(cardAdapter);
        mRecyclerView.setAdapter(luAdapter);
        loadCards(true);
    }

    private void showPopupMenu() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_card, null);

        addCardLayout = (LinearLayout) contentView.findViewById(R.id.ll_add_card);
        cardRechargeLayout = (LinearLayout) contentView.findViewById(R.id.ll_card_recharge);
        // Add-card is hidden when the caller forbids it or when cardType is "all"; recharge is
        // hidden only by its own flag.
        if (cannotApplyCard == true) {
            addCardLayout.setVisibility(View.GONE);
        }
        if (cardType != null) {
            if ("all".equals(cardType)) {
                addCardLayout.setVisibility(View.GONE);
            }
        }
        if (cannotRechargeCard == true) {
            cardRechargeLayout.setVisibility(View.GONE);
        }
        popupWindow = new PopupWindow(contentView);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Measuring with UNSPECIFIED gives the content's natural size, which then becomes the
        // window's width and height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setWidth(contentView.getMeasuredWidth());
        popupWindow.setHeight(contentView.getMeasuredHeight());
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.card_pop_bg));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        popupWindow.showAsDropDown(ivRight);
        addCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("showFlag", cardType);
                goToActivity(ACT_ApplyCard.class, bundle);
                popupWindow.dismiss();
            }
        });
        cardRechargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_CardRecharge actCardRecharge = new ACT_CardRecharge();
                // A separate ACT_CardRecharge instance is used only for its filterAdminCards; when
                // that yields nothing a toast is shown and the popup stays open, otherwise the
                // whole unfiltered cardList is passed on.
                List<DepartmentCardEntity> filterAdminCards = actCardRecharge.filterAdminCards(cardList);
                if (filterAdminCards.size() == 0) {
                    ToastUtil.show(ACT_DepartmentCardList.this, "无可用账户", false);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DataList", (Serializable) cardList);
                    goToActivity(ACT_CardRecharge.class, bundle);
                    popupWindow.dismiss();
                }

            }
        });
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
    protected boolean hasCustomTitleBar() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes false because the swipe indicator already shows progress.
        loadCards(false);
    }

    @Override
    public void showError(final ApiError error) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null error only stops the spinner; otherwise an error view offers a retry that reloads
        // with the dialog.
        if (error != null) {
            showErrorView(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCards(true);
                }
            });
        }
    }

    @Override
    public void showDepartmentCards(List<DepartmentCardEntity> departmentCardEntities) {
        this.cardList = departmentCardEntities;
        mSwipeRefreshLayout.setRefreshing(false);
        cardAdapter.updateDataList(departmentCardEntities, true);
        luAdapter.notifyDataSetChanged();
        // An empty result switches to the empty view after the adapter has already been updated.
        if (ListUtils.isEmpty(departmentCardEntities)) {
            showEmptyView(R.drawable.ic_empty, "暂无内容");
        }
    }

    @Override
    public void showApplayShow(ApplayShowBean entity) {
        if (entity != null) {
            // Only-temporary gives "temporary", only-active gives "active" and neither gives
            // "all"; when both are true cardType keeps its previous value, and a null entity
            // changes nothing.
            if (entity.isTemporaryCard() || entity.isActiveCard()) {
                if (entity.isTemporaryCard()) {
                    if (!entity.isActiveCard()) {
                        this.cardType = "temporary";
                    }
                } else {
                    this.cardType = "active";
                }
            } else {
                this.cardType = "all";
            }
        }
    }
}
