/*
 * Shows a paged message list inside a swipe layout, with load-more at the bottom.
 * initViewsAndEvents fills the list with fifteen entries, wires the adapter and listeners, and
 * creates two MessageListPresenter objects that are handed this activity. Swipe refresh and
 * load-more each rebuild or extend messageList after a one-second Handler delay. The adapter reads
 * that same list, so every change is followed by a notify call. The MessageListView and
 * FailureView callbacks stop the spinners and show the empty or error state, and pageNo decides
 * whether a failure replaces the screen or only ends a page load.
 */
package com.zendero.user.ui.message;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MessageListNew;
import com.zendero.user.bean.MessageBean;
import com.zendero.user.bean.MessageEntity;
import com.zendero.user.callback2.TextPairCallbackD;
import com.zendero.user.callback2.TwoTextTwoFlagCallbackC;
import com.zendero.user.presenter.impl.MessageListPresenter;
import com.zendero.user.util.AppConstants;
import com.zendero.user.view.FailureView;
import com.zendero.user.view.MessageListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ACT_MessageListNew extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MessageListView, FailureView, XRecyclerView.LoadingListener {

    /**
     * Requests list pages through onTwoTextsTwoFlags; both error retry handlers call it with the
     * current pageNo.
     */
    private TwoTextTwoFlagCallbackC listPresenter;
    private ADA_MessageListNew adapter;
    private TextPairCallbackD statusPresenter;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.srl_restaurant_list)
    ESwipeRefreshLayout srlRestaurantList;
    /**
     * Current page, starting at 1. The callbacks compare it with 1 to tell a first-page result
     * from a later page.
     */
    private int pageNo = 1;
    private List<MessageBean.RecordsBean> records;
    /**
     * The adapter is built on this exact list object, so later code clears and adds to it in place
     * rather than replacing it.
     */
    ArrayList<MessageEntity> messageList = new ArrayList<>();
    private MessageEntity selectedMessage;

    @Override
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_message_list;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return srlRestaurantList;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(getString(R.string.message));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置环形进度条
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(26);
        mRecyclerView.setArrowImageView(R.drawable.ic_arrow);
        mRecyclerView.setLoadingMoreEnabled(true);
        // Pull refresh inside the recycler view is off, because refresh comes from the surrounding
        // swipe layout whose listener is set below.
        mRecyclerView.setPullRefreshEnabled(false);
        messageList = new ArrayList<>();
        // placeholder entries
        for (int i = 0; i < 15; i++) {
            messageList.add(new MessageEntity(i + ""));
        }

        adapter = new ADA_MessageListNew(messageList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLoadingMoreEnabled(true);
        srlRestaurantList.setOnRefreshListener(this);
        listPresenter = new MessageListPresenter(this, this, this);
        statusPresenter = new MessageListPresenter(this, this, this);
        adapter.setOnItemClickListener(new ADA_MessageListNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // postion indexes messageList directly. Only entries with status 1 send a status
                // call, passing "1" and the entry's id; other taps do nothing.
                selectedMessage = messageList.get(postion);
                if (selectedMessage.status == 1){
                    statusPresenter.onTextPair("1", selectedMessage.id);
                }
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isCustomToolbarPosition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onNetworkFailure(String failureViewEventTag) {

        // The spinner is stopped and the list hidden so that the error view shown next is what
        // remains visible; its retry asks again for the current pageNo.
        if (srlRestaurantList != null) {
            srlRestaurantList.setRefreshing(false);
            mRecyclerView.setVisibility(View.GONE);
        }
        showError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPresenter.onTwoTextsTwoFlags(AppConstants.ACCESS_TOKEN, pageNo + "", true, true);
            }
        });
    }

    @Override
    public void onApiError(ApiError error) {
        // A failure on a later page only ends the spinners and keeps the rows already shown. On
        // page 1 the list is hidden and replaced by the error view with a retry.
        if (pageNo != 1) {
            srlRestaurantList.setRefreshing(false);
            mRecyclerView.loadMoreComplete();
        } else {
            if (srlRestaurantList != null) {
                srlRestaurantList.setRefreshing(false);
                mRecyclerView.setVisibility(View.GONE);
            }
            showError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listPresenter.onTwoTextsTwoFlags(AppConstants.ACCESS_TOKEN, pageNo + "", true, true);
                }
            });
        }

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 and clearing the no-more flag lets load-more run again after a
        // refresh.
        pageNo = 1;
        mRecyclerView.setNoMore(false);
        // After one second the list is refilled with fifteen entries whose ids repeat the index
        // three times, e.g. i = 4 gives "444" and i = 12 gives "121212"; both spinners are then
        // stopped.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                messageList.clear();
                for (int i = 0; i < 15; i++) {
                    messageList.add(new MessageEntity(i + "" + i + i));
                }
                adapter.notifyDataSetChanged();
                mRecyclerView.refreshComplete();
                srlRestaurantList.setRefreshing(false);
            }

        }, 1000);        //refresh data here
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Each call appends one entry with id "00" while loadMoreCount is below 5. Counts
                // 0 to 4 allow five appends, and the sixth call ends loading and sets no-more
                // instead.
                if (loadMoreCount < 5) {
                    for (int i = 0; i < 1; i++) {
                        messageList.add(new MessageEntity(i + "" + i));
                    }
                    mRecyclerView.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    loadMoreCount++;
                } else {
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setNoMore(true);
                }
            }

        }, 1000);
    }

    private int loadMoreCount = 0;

    @Override
    public void showMessageItem(MessageBean messageBean, boolean isRefresh) {
        // isRefresh picks the spinner to stop: a refresh result stops the swipe spinner and
        // re-enables load-more, and a page result ends the load-more footer.
        if (isRefresh) {
            srlRestaurantList.setRefreshing(false);
            mRecyclerView.setLoadingMoreEnabled(true);
        } else {
            mRecyclerView.loadMoreComplete();
        }
        records = messageBean.getRecords();
        // An empty or null page 1 means there are no messages, so the list is hidden for the empty
        // view. On a later page it only marks the end, so the list stays visible and no-more is
        // set.
        if (records == null || records.size() == 0) {
            if (pageNo == 1) {
                mRecyclerView.setVisibility(View.GONE);
                showEmpty(R.drawable.ic_msg_empty, context.getResources().getString(R.string.message_empty));
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                srlRestaurantList.setRefreshing(false);
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setNoMore(true);
            }
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFailure(String msg) {
        // Redraws only adapter position 0; the message text itself is not shown.
        adapter.notifyItemChanged(0);
    }
}
