/*
 * Shows one shop's header (name, window count, introduction, image and up to three labels) from
 * intent extras, and under it a paged, pull-to-refresh list of the shop's windows loaded through a
 * presenter. readExtras fills the shop fields, and initViews then binds the header, builds the
 * list and asks for page one. Swipe refresh, load-more and the error view's retry all go through
 * requestWindows, which owns pageNum and hasMore. The presenter answers through showWindowData,
 * onLoadFailed or onApiError, which pick between list, empty, no-more and error states. The
 * right-hand title button opens ACT_FoodDetail with the same extras and closes this screen.
 */
package com.zendero.user.newui.shops;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_WindowsList;
import com.zendero.user.bean.WindowDataEntity;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.presenter.WindowListPresenter;
import com.zendero.user.presenter.impl.WindowDataPresenter;
import com.zendero.user.util.ApiClient;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.util.RoundedCornersTransform;
import com.zendero.user.view.WindowDataCallback;

import java.util.List;

public class ACT_ShopsDetail extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, WindowDataCallback {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.layout_content)
    View layoutContent;
    @Bind(R.id.rv_windows_list)
    LuRecyclerView mRecyclerView;
    /**
     * Holds the window rows; recyclerAdapter wraps it so the LuRecyclerView can add its load-more
     * footer.
     */
    ADA_WindowsList windowsAdapter;
    private LuRecyclerViewAdapter recyclerAdapter;
    @Bind(R.id.window_list_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private WindowListPresenter presenter;
    /**
     * Reset to true on every refresh and set false only by showNoMore, after which load-more stops
     * advancing pageNum.
     */
    private boolean hasMore;
    /**
     * One-based page of the latest request; showWindows treats page 1 specially (empty view,
     * scroll to top) versus later pages (no-more footer).
     */
    private int pageNum = 1;
    /**
     * Re-read from ACT_Login.getLocalUserEntity on every request to supply the scope parameter.
     */
    private NewUserEntity user;

    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_window_num)
    TextView tvWindowNum;
    @Bind(R.id.tv_introduction)
    TextView tvIntroduction;
    @Bind(R.id.label_3)
    TextView label3;
    @Bind(R.id.label_1)
    TextView label1;
    @Bind(R.id.label_2)
    TextView label2;
    @Bind(R.id.iv_shops)
    ImageView ivShops;
    /**
     * These six values come from the extras in readExtras and are forwarded unchanged to
     * ACT_FoodDetail under the same keys.
     */
    private String shopId;
    private String imageUrl;
    private String shopName;
    private int windowNum;
    private String introduction;
    private String shopLabels;

    @Override
    protected View getLoadingTargetView() {
        return layoutContent;
    }

    @Override
    protected void initViews() {
        setBackEnabled(true);
        if (mSwipeRefreshLayout != null) {
            // Spinner rests 30dp from the top, converted to pixels for this screen's density.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dip2px(mContext, 30.0F));
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                    getResources().getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3),
                    getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        // Header and list are set up before the first request because requestWindows and the
        // callbacks use mRecyclerView and windowsAdapter.
        bindShopInfo();
        setupList();
        requestWindows(true, true);
    }

    private void bindShopInfo() {
        tvTitle.setText(getString(R.string.commercial_tenant_detail));
        tvRight.setText("菜谱");
        tvRight.setTextColor(getResources().getColor(R.color.color_666666));
        tvRight.setVisibility(View.VISIBLE);
        tvShopName.setText(shopName);
        tvWindowNum.setText(String.valueOf(windowNum));
        // Hidden when the introduction is null or empty, so no blank row is left.
        tvIntroduction.setVisibility((introduction != null && !introduction.isEmpty()) ? View.VISIBLE : View.GONE);
        tvIntroduction.setText(introduction);

        // Image address is the API client's base URL followed by imageUrl; it is centre-cropped,
        // then only the top corners are rounded with radius 5.
        Glide.with(mContext)
                .load(ApiClient.getDefaultInstance().getBaseUrl() + imageUrl)
                .placeholder(R.drawable.iv_default_daily_recommand)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
                        new CenterCrop(this),
                        new RoundedCornersTransform(this, 5.0F, RoundedCornersTransform.CornerType.TOP)
                })
                .into(ivShops);

        // Shop labels are comma-separated; at most three are shown
        String split[] = shopLabels.split("\\,");
        // split drops trailing empty strings, so "," gives length 0 while "" gives [""], caught by
        // the empty first element; ",a" is also hidden entirely. Example: "a,b" shows label1=a and
        // label2=b and hides label3; "a,b,c,d" shows only a, b, c. shopLabels must be non-null
        // here.
        if(split.length == 0 || split[0].equals("")){
            label1.setVisibility(View.GONE);
            label2.setVisibility(View.GONE);
            label3.setVisibility(View.GONE);
        } else if(split.length == 1) {
            label1.setText(split[0]);
            label1.setVisibility(View.VISIBLE);
            label2.setVisibility(View.GONE);
            label3.setVisibility(View.GONE);
        } else if (split.length == 2) {
            label1.setText(split[0]);
            label2.setText(split[1]);
            label1.setVisibility(View.VISIBLE);
            label2.setVisibility(View.VISIBLE);
            label3.setVisibility(View.GONE);
        } else if (split.length >= 3){
            label1.setText(split[0]);
            label2.setText(split[1]);
            label3.setText(split[2]);
            label1.setVisibility(View.VISIBLE);
            label2.setVisibility(View.VISIBLE);
            label3.setVisibility(View.VISIBLE);
        }

        // After starting ACT_FoodDetail, finish() removes this screen, so going back does not
        // return to it.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ACT_FoodDetail.class);
                intent.putExtra("shopId",shopId);
                intent.putExtra("imageUrl",imageUrl);
                intent.putExtra("shopName",shopName);
                intent.putExtra("windowNum",windowNum);
                intent.putExtra("introduction",introduction);
                intent.putExtra("shopLabels",shopLabels);
                mContext.startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected boolean usesEventBus() {
        return false;
    }

    private void setupList() {
        // The adapter receives shopId along with the context.
        windowsAdapter = new ADA_WindowsList(this, shopId);
        recyclerAdapter = new LuRecyclerViewAdapter(windowsAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setOnLoadMoreListener(this);
        // Footer texts cover the loading, no-more and no-network states.
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note), mContext.getResources().getString(R.string.no_network));
    }

    private void requestWindows(boolean showLoading, boolean refresh) {
        // When not logged in nothing happens at all: no spinner and no request.
        if (!MyApplication.isLogin) {
            return;
        }
        // Example: first load sets pageNum 1; each load-more with hasMore true moves to 2, 3 and
        // so on; a pull refresh goes back to 1. With hasMore false the footer shows no-more, but
        // the request below is still sent with the unchanged pageNum.
        if (refresh) {
            pageNum = 1;
            hasMore = true;
        } else {
            if (hasMore) {
                pageNum++;
            } else {
                mRecyclerView.setNoMore(true);
            }
        }
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(showLoading);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(showLoading);
        }

        // A fresh presenter is made per request; pages are five items each, passed as strings.
        presenter = new WindowDataPresenter(this);
        user = ACT_Login.getLocalUserEntity();
        String scope = user.getScope();
        // The refresh flag returns in showWindowData and becomes showLoading in showWindows.
        presenter.loadWindows(StringUtils.valueOf(pageNum), StringUtils.valueOf(5), scope, shopId, refresh);
    }

    @Override
    protected void readExtras(Bundle bundle) {
        shopName = bundle.getString("shopName");
        shopId = bundle.getString("shopId");
        windowNum = bundle.getInt("windowNum");
        imageUrl = bundle.getString("imageUrl");
        introduction = bundle.getString("introduction");
        shopLabels = bundle.getString("shopLabels");
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_shops_detail;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload activityPayload) {

    }

    @Override
    protected boolean usesTranslucentStatusBar() {
        return false;
    }

    @Override
    protected boolean overridesTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    /**
     * Public entry that behaves exactly like a pull-to-refresh.
     */
    public void reload() {
        requestWindows(true, true);
    }

    private void showWindows(boolean showLoading, List<WindowDataEntity.RecordsBean> list) {
        // A null or empty first page shows the empty view; an empty later page only switches the
        // footer to no-more; anything else goes to the adapter.
        if (pageNum == 1 && (list != null && list.size() == 0 || list == null)) {
            showEmpty();
        } else if (pageNum != 1 && list != null && list.size() == 0) {
            showNoMore();
        } else {
            windowsAdapter.setData(list, showLoading);
            if (showLoading && mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mRecyclerView.refreshComplete(20);

            // After a first-page load the list jumps back to the top so refreshed data is seen
            // from its start.
            if (pageNum == 1) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    private void showNoMore() {
        // Besides updating the footer, clearing hasMore keeps later load-more calls on the same
        // page.
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    @Override
    public void onLoadFailed(String msg) {
        showError();
    }

    @Override
    protected boolean usesCustomTheme() {
        return false;
    }

    private void showEmpty() {
        // INVISIBLE keeps the list's space while the base class shows the empty image and text;
        // showWindowData makes it visible again on the next result.
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        showEmptyView(R.drawable.default_no_search_result, mContext.getString(R.string.window_no_result));
    }

    /**
     * Stops both indicators, hides the list and shows an error view whose click shows loading and
     * reloads page one.
     */
    private void showError() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(20);
        }
        mRecyclerView.setVisibility(View.INVISIBLE);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        showErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading(null);
                requestWindows(true, true);
            }
        });
    }

    @Override
    public void onRefresh() {
        requestWindows(true, true);
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the next page without showing the swipe spinner.
        requestWindows(false, false);
    }

    @Override
    public void showWindowData(WindowDataEntity windowDataEntity, Boolean refresh) {
        // Data is only applied while the list is bound; a null response is treated as no-more on
        // later pages and as empty on page 1.
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            if (windowDataEntity != null) {
                List<WindowDataEntity.RecordsBean> windowData = windowDataEntity.getRecords();
                showWindows(refresh, windowData);
            } else {
                if (pageNum != 1) {
                    showNoMore();
                } else {
                    showEmpty();
                }
            }

        }
    }

    @Override
    public void onApiError(ApiError error) {
        showError();
    }


}
