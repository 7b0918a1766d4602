/*
 * Lets the user pick a coupon for the order passed in under the "DataBean" extra, or pick none.
 * initViewsAndEvents sets up the list and asks CouponPresenter for coupons that match the order
 * amount; the reply comes back through showValue to showCoupons. A choice is made by tapping a
 * row, or by pressing submit for no coupon. When fromSchedule is set, the choice goes straight
 * back to the caller. Otherwise it goes to UpdateCouponPresenter, and the reply arrives in
 * showUpdatedCoupon, which returns it as the activity result. couponOrder must be non-null by the
 * time requestCoupons runs, because it reads the order amount.
 */
package com.zendero.user.ui.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ChooseCoupon;
import com.zendero.user.bean.CouponEntity;
import com.zendero.user.bean.CouponReqEntity;
import com.zendero.user.bean.UpdateCouponEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.presenter.impl.CouponPresenter;
import com.zendero.user.presenter.impl.UpdateCouponPresenter;
import com.zendero.user.view.GenericValueCallback;
import com.zendero.user.view.UpdateCouponCallback;
import com.zendero.user.ui.login.ACT_Login;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ACT_ChooseCoupon extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateCouponCallback, GenericValueCallback {
    @Bind(R.id.list_view)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private LuRecyclerViewAdapter recyclerAdapter;
    private ADA_ChooseCoupon couponAdapter;
    public final static int REQUEST_CODE_CHOOSE_COUPON = 10104;
    private CouponEntity couponOrder;
    @Bind(R.id.layout_bottom)
    View layoutBottom;
    /**
     * Each presenter gets this activity for both constructor arguments; the activity implements
     * GenericValueCallback and UpdateCouponCallback, whose methods receive the presenters'
     * results.
     */
    private CouponPresenter couponListPresenter = new CouponPresenter(this, this);
    private UpdateCouponPresenter couponUsePresenter = new UpdateCouponPresenter(this, this);
    private boolean fromSchedule;
    /**
     * Bundle key for fromSchedule. When the key is absent, getBundleExtras treats it as true, so
     * only callers that pass false take the server-update path.
     */
    public final static String KEY_FROM_SCHEDULE = "is_from_scheldual_new_key";

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // The order being priced: its id and amount feed both presenters, and it is handed to the
        // adapter as the current selection.
        couponOrder = (CouponEntity) bundle.getSerializable("DataBean");
        fromSchedule = bundle.getBoolean(KEY_FROM_SCHEDULE, true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_choose_coupon;
    }

    @Override
    protected void onEventReceived(ActivityPayload activityPayload) {
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(getString(R.string.choose_coupon));
        ACT_Login.loadCurrentUser();
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.gplus_color_1), ContextCompat.getColor(mContext, R.color.gplus_color_2), ContextCompat.getColor(mContext, R.color.gplus_color_3), ContextCompat.getColor(mContext, R.color.gplus_color_4));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        couponAdapter = new ADA_ChooseCoupon(mContext);
        // The adapter starts with an empty list, so the screen shows no rows until showCoupons
        // fills it.
        couponAdapter.setDataList((Collection) new ArrayList());
        couponAdapter.setSelectedCoupon(couponOrder);
        recyclerAdapter = new LuRecyclerViewAdapter(couponAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        // A row tap goes straight to onCouponChosen, with no confirm dialog in between.
        couponAdapter.setSelectListener(new ADA_ChooseCoupon.CouponSelectListener() {
            @Override
            public void onCouponSelected(CouponEntity coupon) {
                ACT_ChooseCoupon.this.onCouponChosen(coupon);
            }
        });
        // All coupons arrive in one response, so paging is switched off.
        mRecyclerView.setLoadMoreEnabled(false);
        requestCoupons(true);
    }

    /**
     * Use sends the coupon on to onCouponChosen. Do not use closes the screen without setting a
     * result, so the caller gets RESULT_CANCELED.
     */
    private void showConfirmDialog(final CouponEntity coupon) {
        ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(this);
        builder.setTitle(getString(R.string.confirm_coupn));
        builder.setPositiveButton(getString(R.string.use), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                ACT_ChooseCoupon.this.onCouponChosen(coupon);
            }
        });
        builder.setNegativeButton(mContext.getString(R.string.do_not_use), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                ACT_ChooseCoupon.this.finish();
            }
        });

        builder.create().show();
    }

    /**
     * The two branches exclude each other. With fromSchedule, the coupon itself goes back under
     * "DataBean". Otherwise the order id, coupon amount and coupon id go to the server, and the
     * screen stays open until showUpdatedCoupon. If fromSchedule is false and couponOrder is null,
     * nothing happens.
     */
    private void onCouponChosen(CouponEntity coupon) {
        if (fromSchedule) {
            Intent intent = new Intent();
            intent.putExtra("DataBean", coupon);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        if (!fromSchedule && couponOrder != null)
            couponUsePresenter.onTripleTexts(couponOrder.getOrder_id(), coupon.getAmount(), coupon.getId());
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {
    }

    @Override
    protected void onNetworkDisconnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }


    /**
     * A null error only stops the spinner. A non-null error also shows the network error view,
     * whose retry button requests the list again.
     */
    @Override
    public void onError(ApiError error) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (error != null) {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCoupons(true);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        requestCoupons(false);
    }

    /**
     * Submit means no coupon. With fromSchedule, the result is RESULT_OK with no "DataBean" extra.
     * Otherwise the order is updated with an empty amount and an empty ticket id.
     */
    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (fromSchedule) {
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }
                if (!fromSchedule && couponOrder != null)
                    couponUsePresenter.onTripleTexts(couponOrder.getOrder_id(), "", "");
                break;
        }
    }

    /**
     * Returns the first coupon in list order whose ticket type is 0, and only for a current user
     * whose role is 0. It returns null for a missing user, any other role, or no match. Example:
     * ticket types [1, 0, 0] return the element at index 1.
     */
    public static CouponEntity findDefaultCoupon(List<CouponEntity> list) {
        UserEntity userEntity = ACT_Login.loadCurrentUser();
        if (userEntity == null || userEntity.getRole() != 0) {
            return null;
        }
        for (CouponEntity entity : list) {
            if (entity.getTicket_type() == 0) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Builds the list request from the order amount. The reply arrives in showValue and a failure
     * in onError.
     */
    private void requestCoupons(boolean showLoading) {
        CouponReqEntity entity = new CouponReqEntity();
        entity.order_amount = couponOrder.getOrder_amount();
        couponListPresenter.onValue(entity);
    }

    /**
     * The bottom bar is made visible in both branches, so submit stays usable when there are no
     * coupons. The LuRecyclerViewAdapter is notified because it wraps couponAdapter and is the
     * adapter the list actually holds.
     */
    public void showCoupons(List<CouponEntity> coupons) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (ListUtils.isEmpty(coupons)) {
            layoutBottom.setVisibility(View.VISIBLE);
            showEmptyView(R.drawable.ic_coupon_empty, mContext.getResources().getString(R.string.coupon_empty_hint));
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
            couponAdapter.refreshCoupons(coupons, true);
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the server's update reply under "DataBean", the same key the fromSchedule path uses
     * for a CouponEntity, so the caller must know which type to expect. finish only schedules the
     * close, so the toast after it still shows. An empty ticket id picks the cleared-coupon
     * message.
     */
    @Override
    public void showUpdatedCoupon(UpdateCouponEntity updateCouponEntity) {
        Intent intent = new Intent();
        intent.putExtra("DataBean", updateCouponEntity);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        if (updateCouponEntity != null) {
            if ("".equals(updateCouponEntity.getTicketId()))
                ToastUtil.show(mContext, getString(R.string.unchoose_coupon_finish), false);
            else
                ToastUtil.show(mContext, getString(R.string.choose_coupon_finish), false);

        }
    }

    /**
     * The raw GenericValueCallback hands over an Object, which is cast to a list without a check
     * before it reaches showCoupons.
     */
    @Override
    public void showValue(Object obj) {
        showCoupons((List) obj);
    }
}
