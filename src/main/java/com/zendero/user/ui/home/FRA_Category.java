/*
 * Shows a two-column category screen: a left list of category names and a right pinned-header list
 * with one section per category. initViews asks the presenter for the list, and the presenter
 * answers through showItem or one of the load-error callbacks. showItem drops categories that have
 * no sub-items and builds both adapters over the same list, so left position N is right section N.
 * Two scroll listeners keep the columns in step. A tap on the left jumps the right list to that
 * section, and scrolling the right list moves the left highlight; the rightScrollEnabled flag
 * stops these two moves from feeding back into each other.
 */
package com.zendero.user.ui.home;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.CategoryLeftAdapter;
import com.zendero.user.adapter.CategorySectionAdapter;
import com.zendero.user.bean.AppDataBean;
import com.zendero.user.bean.CategoryEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.presenter.impl.CategoryPresenter;
import com.zendero.user.ui.dishes.cart.PinnedHeaderListView;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.view.GenericItemCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 菜分类
 */
public class FRA_Category extends BaseFragment implements GenericItemCallback {

    @Bind(R.id.listView_Left)
    ListView listViewLeft;
    @Bind(R.id.listView_right)
    PinnedHeaderListView listViewRight;
    @Bind(R.id.rl_bar)
    View rlBar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_arrow_left)
    ImageView ivLeft;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;

    private CategorySectionAdapter rightAdapter;
    private CategoryLeftAdapter leftAdapter;
    /**
     * First visible row and number of visible rows of the left list, copied from its scroll
     * listener, so code can tell whether a left row has a child view to redraw.
     */
    private int firstVisibleItem = 0;
    private int visibleItemCount = 0;
    /**
     * Cleared by a left tap just before the right list is moved; the next right-list scroll
     * callback sees false, leaves the highlight alone and sets it back to true.
     */
    private boolean rightScrollEnabled = true;
    private List<CategoryEntity> categoryList = new ArrayList<>();
    private ListCallback presenter;
    /**
     * Read only in initViews to decide whether the map icon shows, so handleAppData changes the
     * icon only when it runs before initViews.
     */
    private boolean showMap = true;


    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void onVisible() {
        // Records this fragment's activity as the top one each time the fragment becomes visible.
        MyApplication.getInstance().setTopActivity(getActivity());
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return llRoot;
    }

    @Override
    protected void initViews() {

        ActivityNavigator.showStatusBarPlaceholder(context, rlBar);
        tvTitle.setText(getString(R.string.category));
        ivLeft.setVisibility(View.INVISIBLE);
        ivRight.setImageResource(R.drawable.ic_category_map);
        ivRight.setVisibility(showMap ? View.VISIBLE : View.INVISIBLE);
        presenter = new CategoryPresenter(context, this);
        // Starts the first load; the result comes back through showItem, or through onLoadError or
        // onLoadErrorMessage.
        presenter.onList(null);
        // Lets the user cancel the loading dialog if it is still showing, for example while the
        // first load runs.
        if (getLoadingDialog() != null) {
            getLoadingDialog().setCancelable(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_category;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @OnClick({R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                ActivityNavigator.openMapFindRestaurant(context);
                break;
        }
    }

    /**
     * 根据配置决定是否显示分类地图入口
     */
    public void handleAppData(List<AppDataBean> dataBeanList) {
        // With a null or empty list a default entry with show 1 is used, so the map icon stays
        // visible unless the config says otherwise.
        if (dataBeanList == null || dataBeanList.isEmpty()) {
            dataBeanList = new ArrayList<>();
            dataBeanList.add(new AppDataBean("categoryMap", 1));
        }
        // Only the first entry is read; any further entries are ignored.
        AppDataBean dataBean = dataBeanList.get(0);
        setMapVisible(dataBean.getShow());
    }

    private void setMapVisible(int show) {
        // Only the value 1 turns the map on; 0, 2 or any other value hides it.
        showMap = (show == 1);
    }


    @Override
    public void onLoadError(ApiError error) {
        showRetryView();
    }

    @Override
    public void onLoadErrorMessage(String msg) {
        showRetryView();
    }

    private void showRetryView() {
        // Both error callbacks show the same retry view; tapping it reloads and makes the root
        // layout visible again.
        showError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onList(null);
                llRoot.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void showItem(Object obj) {
        // The presenter hands over an Object that must be a List of CategoryEntity, or this cast
        // fails.
        List<CategoryEntity> data = (List<CategoryEntity>) obj;
        removeEmptyCategories(data);
    }

    /**
     * Removes, in place through the iterator, each category whose sub-list is null or empty, so
     * neither column shows an empty category. A null list binds nothing and leaves any earlier
     * adapters in place.
     */
    public void removeEmptyCategories(List<CategoryEntity> data) {
        if (data != null) {
            Iterator<CategoryEntity> iter = data.iterator();
            while (iter.hasNext()) {
                CategoryEntity entity = iter.next();
                if (ListUtils.isEmpty(entity.getCategoryList())) {
                    iter.remove();
                }
            }
            bindAdapters(data);
        }
    }

    /**
     * Both adapters wrap the same list, and the click and scroll code relies on left row index
     * equal to right section index. Calling this again replaces both adapters and listeners.
     */
    public void bindAdapters(List<CategoryEntity> data) {
        leftAdapter = new CategoryLeftAdapter(context, data);
        rightAdapter = new CategorySectionAdapter(context, data);
        listViewLeft.setAdapter(leftAdapter);
        listViewRight.setAdapter(rightAdapter);

        listViewLeft.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only the left list's window is stored here; the right listener's parameters of
                // the same name are its own.
                FRA_Category.this.firstVisibleItem = firstVisibleItem;
                FRA_Category.this.visibleItemCount = visibleItemCount;
            }
        });
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
                rightScrollEnabled = false;
                // Unchecks the old item and checks the tapped one; only one row is checked at a
                // time.
                CategoryEntity categoryLeftEntity = leftAdapter.getCheckedItem();
                if (categoryLeftEntity != null) {
                    categoryLeftEntity.setCheck(false);
                }
                leftAdapter.getDataList().get(position).setCheck(true);
                // A row is redrawn only if it is on screen: its child index is position minus
                // firstVisibleItem. For example, with rows 3 to 9 visible, row 5 is child 2.
                if (leftAdapter.getCheckedPosition() >= firstVisibleItem &&
                        leftAdapter.getCheckedPosition() <= firstVisibleItem + visibleItemCount - 1) {
                    leftAdapter.getView(leftAdapter.getCheckedPosition(), listViewLeft.getChildAt(leftAdapter.getCheckedPosition()
                            - firstVisibleItem), listViewLeft);
                }
                leftAdapter.getView(position, listViewLeft.getChildAt(position - firstVisibleItem), listViewLeft);
                // Finds the flat position of the section header in the right list: each earlier
                // section adds its items plus one header row. With sections of 3 and 5 items,
                // tapping position 2 gives (3+1)+(5+1) = 10.
                int rightSection = 0;
                for (int i = 0; i < position; i++) {
                    rightSection += rightAdapter.getCountForSection(i) + 1;
                }
                listViewRight.setSelection(rightSection);

            }
        });
        listViewRight.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // On a scroll not caused by a left tap, the right list's top row is mapped to its
                // section. The left item with that index is checked and redrawn, and the left list
                // scrolls to it.
                if (rightScrollEnabled) {
                    CategoryEntity categoryLeftEntity = leftAdapter.getCheckedItem();
                    if (categoryLeftEntity != null) {
                        categoryLeftEntity.setCheck(false);
                    }
                    leftAdapter.getDataList().get(rightAdapter.getSectionForPosition(firstVisibleItem)).setCheck(true);
                    if (leftAdapter.getCheckedPosition() >= FRA_Category.this.firstVisibleItem &&
                            leftAdapter.getCheckedPosition() <= FRA_Category.this.firstVisibleItem + FRA_Category.this.visibleItemCount - 1) {
                        leftAdapter.getView(leftAdapter.getCheckedPosition(),
                                listViewLeft.getChildAt(leftAdapter.getCheckedPosition() - FRA_Category.this.firstVisibleItem),
                                listViewLeft);
                    }
                    leftAdapter.getView(rightAdapter.getSectionForPosition(firstVisibleItem),
                            listViewLeft.getChildAt(rightAdapter.getSectionForPosition(firstVisibleItem) - FRA_Category.this.firstVisibleItem),
                            listViewLeft);
                    listViewLeft.smoothScrollToPosition(rightAdapter.getSectionForPosition(firstVisibleItem));
                } else {
                    // This callback is the one caused by the left tap's setSelection, so it is
                    // skipped and right-scroll syncing is turned back on.
                    rightScrollEnabled = true;
                }
            }
        });
    }

    /**
     * Asks the presenter for the list again, passing an empty string where initViews and the retry
     * view pass null.
     */
    public void reloadData() {
        presenter.onList("");
    }
}
