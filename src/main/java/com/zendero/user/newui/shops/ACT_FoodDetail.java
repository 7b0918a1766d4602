/*
 * Shows one shop's details: a header built from launch extras, a paged pull-to-refresh list of its
 * windows, and a tabbed menu pager, with the right title button switching between the list and the
 * pager. initViews runs initHeader, which creates menuPresenter, then initRecyclerView, then
 * requestData(true, true). requestData resets or advances pageNum, reloads the menus on a reset,
 * and asks a WindowDataPresenter for one page. Results arrive through the callback methods this
 * class implements: showWindowData, showMenus and showErrorMessage. pageNum, hasMore and pageSize
 * are shared between the request side and those callbacks.
 */
package com.zendero.user.newui.shops;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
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
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ShowMenuFragment;
import com.zendero.user.adapter.ADA_WindowsList;
import com.zendero.user.bean.ShowMenuBean;
import com.zendero.user.bean.WindowDataEntity;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.callback2.FourTextFlagCallback;
import com.zendero.user.callback2.TextCallbackW;
import com.zendero.user.presenter.impl.MenuListPresenter2;
import com.zendero.user.presenter.impl.WindowDataPresenter;
import com.zendero.user.util.ApiClient;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.util.RoundedCornersTransform;
import com.zendero.user.view.ShowMenuCallback;
import com.zendero.user.view.WindowDataCallback;
import com.zendero.user.widgets.PagerSlidingTabStrip;
import com.zendero.framework.library.common.util.DisplayUtil;

import java.util.List;


public class ACT_FoodDetail extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, WindowDataCallback, ShowMenuCallback {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.layout_content)
    View layoutContent;
    @Bind(R.id.rv_windows_list)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.window_list_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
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
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The page counter starts at 1. A reset sets it back to 1, and a load-more adds 1 only while
     * hasMore is true.
     */
    private int pageNum = 1;
    /**
     * pageSize is 0 until requestData first sets it to 20; it is also passed to refreshComplete.
     */
    private int pageSize;
    /**
     * A reset sets hasMore to true and showNoMore sets it to false; while it is false, load-more
     * requests no longer advance pageNum.
     */
    private boolean hasMore;
    private FourTextFlagCallback windowListPresenter;
    private NewUserEntity user;
    ADA_WindowsList windowAdapter;
    private LuRecyclerViewAdapter lRecyclerAdapter;
    private String shopName;
    private String shopId;
    private int windowNum;
    private String imageUrl;
    private String introduction;
    private String shopLabels;
    /**
     * True while the menu pager is visible, false while the window list is visible; the tvRight
     * click handler flips it.
     */
    private Boolean showingArchive = false;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    private TextCallbackW menuPresenter;
    /**
     * Index of the previously selected tab. It starts at 0, matching the first tab that showMenus
     * colours.
     */
    private int lastTabPosition;

    /**
     * API failures share the error view and retry path of showLoadError.
     */
    @Override
    public void onApiError(ApiError apiError) {
        showLoadError();
    }

    @Override
    protected View getLoadingTarget() {
        return layoutContent;
    }

    @Override
    protected void initViews() {
        // The loading state shown here is cleared in showWindowData through
        // toggleShowLoading(false).
        toggleShowLoading(true);
        if (mSwipeRefreshLayout != null) {
            // The refresh spinner starts at offset 0 and stops 30dp down, converted to pixels for
            // this screen's density.
            mSwipeRefreshLayout.setProgressViewOffset(
                    false, 0, DisplayUtil.dip2px(mContext, 30.0F));
            mSwipeRefreshLayout.setColorSchemeColors(
                    getResources().getColor(R.color.gplus_color_1),
                    getResources().getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3),
                    getResources().getColor(R.color.gplus_color_4));
            // Pulling down calls onRefresh, which reloads from page 1.
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        initHeader();
        initRecyclerView();
        requestData(true, true);
    }

    private void initHeader() {
        tvTitle.setText(getString(R.string.commercial_tenant_detail));
        // The button text names the view it switches to: 菜谱 (menu) while the list shows, and 档口
        // (stall) while the menu shows.
        tvRight.setText("菜谱");
        tvRight.setTextColor(getResources().getColor(R.color.color_666666));
        tvRight.setVisibility(View.VISIBLE);
        tvShopName.setText(shopName);
        // String.valueOf is needed because TextView.setText(int) would treat the count as a string
        // resource id.
        tvWindowNum.setText(String.valueOf(windowNum));
        // The introduction is hidden when it is null or empty.
        tvIntroduction.setVisibility((introduction != null && !introduction.isEmpty()) ? View.VISIBLE : View.GONE);
        tvIntroduction.setText(introduction);
        // imageUrl is a path appended to the API base URL. CenterCrop runs first, then the top
        // corners are rounded with radius 5.
        Glide.with(mContext).load(ApiClient.getDefaultInstance().getBaseUrl() + imageUrl).placeholder(R.drawable.iv_default_daily_recommand).
                transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CenterCrop(this), new RoundedCornersTransform(this, 5.0F, RoundedCornersTransform.CornerType.TOP)}).

                into(ivShops);

        // shopLabels must not be null, or split throws. For example, "a,b" gives two entries, so
        // label1 and label2 show and label3 hides. For "" and ",a", the first entry is empty, so
        // all three labels hide. With four or more entries no branch runs, and the labels keep
        // their layout state.
        String[] labels = shopLabels.split("\\,");
        if (labels.length == 0 || labels[0].equals("")) {
            label1.setVisibility(View.GONE);
            label2.setVisibility(View.GONE);
            label3.setVisibility(View.GONE);
        } else {
            if (labels.length == 1) {
                label1.setText(labels[0]);
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.GONE);
                label3.setVisibility(View.GONE);
            } else if (labels.length == 2) {
                label1.setText(labels[0]);
                label2.setText(labels[1]);
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label3.setVisibility(View.GONE);
            } else if (labels.length == 3) {
                label1.setText(labels[0]);
                label2.setText(labels[1]);
                label3.setText(labels[2]);
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label3.setVisibility(View.VISIBLE);
            }
        }
        // Toggles between the window list (with its swipe layout) and the menu pager (with its
        // tabs). Each view is shown or hidden as a pair, so the hidden pair takes no space.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换菜谱和档口
                if (showingArchive) {
                    showingArchive = false;
                    tvRight.setText("菜谱");
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.GONE);
                    tabs.setVisibility(View.GONE);
                } else {
                    showingArchive = true;
                    tvRight.setText("档口");
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    viewpager.setVisibility(View.VISIBLE);
                    tabs.setVisibility(View.VISIBLE);
                }

            }
        });
        // menuPresenter must exist before the first requestData(true, true) in initViews, because
        // a reset calls it. Creating it later would throw a NullPointerException.
        menuPresenter = new MenuListPresenter2(this, this) ;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {

        // The adapter gets shopId. LuRecyclerViewAdapter wraps it so LuRecyclerView can add its
        // loading footer.
        windowAdapter = new ADA_WindowsList(this, shopId);
        lRecyclerAdapter = new LuRecyclerViewAdapter(windowAdapter);
        mRecyclerView.setAdapter(lRecyclerAdapter);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // Scrolling to the end calls onLoadMore, which requests the next page without showing the
        // spinner.
        mRecyclerView.setOnLoadMoreListener(this);

        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        // The footer hints are, in order, the texts for loading, no more data, and no network.
        mRecyclerView.setFooterViewHint(
                mContext.getResources().getString(R.string.loading_note),
                mContext.getResources().getString(R.string.no_more_note),
                mContext.getResources().getString(R.string.no_network));
    }

    /**
     * 请求数据
     *
     * @param showLoading 是否显示进度条
     * @param reset       是否需要初始化（主要是如果需要初始化页码）
     */
    private void requestData(boolean showLoading, boolean reset) {
        // Nothing is requested unless the user is logged in, so no callback follows.
        if (MyApplication.isLogin) {
            if (reset) {// 判断是否刷新
                pageNum = 1;
                hasMore=true ;
                // A reset also reloads the shop's menus through menuPresenter, so pull-to-refresh
                // and retry update both views.
                menuPresenter.onTextRemoved(shopId);
            } else if (hasMore){// 加载更多
                // For example, after page 1 has loaded, a load-more asks for page 2.
                pageNum++;
            } else {
                mRecyclerView.setNoMore(true);
            }
            // 判断是否需要显示进度条
            if (mRecyclerView != null) {
                // showLoading is false for load-more, so only the list footer shows progress and
                // the top spinner stays hidden.
                mRecyclerView.setRefreshing(showLoading);
            }
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(showLoading);
            }
            // 请求数据
            windowListPresenter = new WindowDataPresenter(this);
            // A new WindowDataPresenter is created for each request. The local user entity must
            // exist here, because its scope goes into the request along with the page number, the
            // page size of 20, shopId and the reset flag.
            user = ACT_Login.getLocalUserEntity();
            pageSize = 20;
            String scope = user.getScope();
            windowListPresenter.onFourTextsFlag(
                    StringUtils.fromInt(pageNum), StringUtils.fromInt(pageSize),
                    scope, shopId, reset);
        }
    }

    @Override
    protected void readExtras(Bundle bundle) {
        shopName = bundle.getString("shopName");
        shopId = bundle.getString("shopId");
        // windowNum falls back to 0 when the extra is absent, because Bundle.getInt defaults to 0.
        windowNum = bundle.getInt("windowNum");
        imageUrl = bundle.getString("imageUrl");
        introduction = bundle.getString("introduction");
        shopLabels = bundle.getString("shopLabels");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_food_detail;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected boolean isOverrideTransition() {
        return false;
    }

    @Override
    protected boolean isApplySystemBarTint() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    /**
     * 重新加载数据
     */
    public void reload() {
        // Public entry point for a full reload from page 1 with the spinner shown.
        requestData(true, true);
    }

    /**
     * 更新window的UI
     */
    private void showWindows(boolean refresh, List<WindowDataEntity.RecordsBean> list) {
        // On page 1, a null or empty list shows the empty view. On a later page, an empty list
        // marks the end of the data. Any other result is passed to the adapter, for example page 3
        // with 20 records.
        if ((pageNum == 1) && ((list != null && list.size() == 0) || list == null)) {
            // 首次加载数据就是空数据时，显示无数据的提示图
            showEmpty();
        } else if ((pageNum != 1) && (list != null && list.size() == 0)) {
            // 加载更多时，新的数据为空时，显示无更多数据
            showNoMore();
        } else {
            windowAdapter.setData(list,refresh);
            if (refresh) {
                // 停止刷新，隐藏进度条
                if (mSwipeRefreshLayout != null) {
                    // The swipe spinner is stopped only on a refresh, since load-more never
                    // started it.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
            // 通知，请求数据完成
            mRecyclerView.refreshComplete(pageSize);
            if (pageNum == 1) {// 每次刷新都返回头部
                // A page-1 result means a fresh load, so the list goes back to the top.
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * hasMore stays false until the next reset, so further load-more calls keep pageNum where it
     * is.
     */
    private void showNoMore() {
        mRecyclerView.setNoMore(true);
        hasMore=false;
    }
    @Override
    public void showErrorMessage(String msg) {
        showLoadError();
    }
    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }
    /**
     * The list is made INVISIBLE rather than GONE, so it keeps its space while the empty view
     * shows.
     */
    private void showEmpty() {

        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
        // 隐藏进度条
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        showEmptyView(R.drawable.default_no_search_result,
                mContext.getString(R.string.window_no_result));
    }
    /**
     * 显示加载数据异常后的UI
     */
    private void showLoadError() {
        // 隐藏进度条
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Finishes the pending refresh and hides the list. The retry action in the error view
        // below restarts from page 1 with the spinner shown.
        if (mRecyclerView != null) {// 避免崩溃
            mRecyclerView.refreshComplete(pageSize);
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(null);
                requestData(true, true);
            }
        });
    }
    @Override
    public void showMenus(List<ShowMenuBean> data) {

        // A new pager adapter is built from the menu data each time menus arrive, replacing the
        // previous one.
        ADA_ShowMenuFragment sel = new ADA_ShowMenuFragment(getSupportFragmentManager(),mContext,data);

        viewpager.setAdapter(sel);
        // 设置预加载页数
        viewpager.setOffscreenPageLimit(1);
        //将tabStrip和viewPager关联起来
        tabs.setViewPager(viewpager);
        //设置滑动指示器颜色
        tabs.setIndicatorColor(mContext.getResources().getColor(R.color.color_FE8706));
        //设置下划线（装饰性）颜色
        tabs.setUnderlineColor(getResources().getColor(R.color.colorPrimary));
        //设置tab字号大小
        tabs.setTextSize(DisplayUtil.sp2px(this, 16.0F));
        //设置tab间的分隔线（装饰性，可以隐藏）
        tabs.setDividerPadding(DisplayUtil.dip2px(this, 10.0F));
        // The dividers are transparent and the underline flag is off, so only the indicator marks
        // the current tab.
        tabs.setDividerColorResource(R.color.transparent);
        tabs.setUnderLineFlag(false);
        // Assumes each tab in the strip's container is a ConstraintLayout with its TextView at
        // child index 1. The first tab must exist, or getChildAt returns null and the cast chain
        // throws.
        ConstraintLayout constraintLayout = (ConstraintLayout) tabs.getTabsContainer().getChildAt(0);
        TextView textView = (TextView) constraintLayout.getChildAt(1);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        //设置页面滑动监听
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //页面正在滑动时调用
            }

            @Override
            public void onPageSelected(int position) {
                //页面成为正式页时调用
                ConstraintLayout constraintLayout = (ConstraintLayout) tabs.getTabsContainer().getChildAt(position);
                // Recolours the text of the newly selected tab and of the previously selected one.
                // It then stores position so the next change knows which tab was last.
                TextView textView = (TextView) constraintLayout.getChildAt(1);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                ConstraintLayout constraintLayoutl = (ConstraintLayout) tabs.getTabsContainer().getChildAt(lastTabPosition);
                TextView textViewl = (TextView) constraintLayoutl.getChildAt(1);
                textViewl.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                lastTabPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh resets paging and shows the spinner.
        requestData(true, true);
    }

    @Override
    public void onLoadMore() {
        // Load-more keeps the current list and asks for the next page with no top spinner.
        requestData(false, false);
    }

    @Override
    public void showWindowData(WindowDataEntity data, Boolean refresh) {
        // The null check skips the update once the bound views have been cleared, as unbind does.
        if (mRecyclerView != null) {
            toggleShowLoading(false);
            mRecyclerView.setVisibility(View.VISIBLE);
            // 判断是否为空
            if (data != null) {
                List<WindowDataEntity.RecordsBean> list = data.getRecords();
                showWindows(refresh, list);
            } else {
                // With no data at all, a later page means the end of the list, and page 1 means
                // there is nothing to show.
                if (pageNum != 1) {// 加载更多时到底了
                    showNoMore();
                } else {
                    showEmpty();
                }
            }
        }
    }

}
