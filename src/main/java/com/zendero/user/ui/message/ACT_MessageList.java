/*
 * Shows a paged message list with pull-to-refresh and load-more, tracking the current page in
 * pageIndex. listPresenter fetches pages and returns them to showMessageItem, which fills or
 * appends to the adapter, shows the empty view, or stops paging. Tapping an unread item sends a
 * read status through readPresenter; showFailure then marks that item read locally and posts
 * result 1004. Deleting one item or clearing all goes through deletePresenter, and showItem routes
 * a success to onClearSuccess, which reloads from page one.
 */
package com.zendero.user.ui.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MessageList;
import com.zendero.user.bean.MessageBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback2.TextPairCallbackD;
import com.zendero.user.callback2.TwoTextTwoFlagCallbackC;
import com.zendero.user.dialog.DIA_CancelOrder;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.presenter.impl.LoadingPresenter;
import com.zendero.user.presenter.impl.MessageListPresenter;
import com.zendero.user.view.FailureView;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.MessageListView;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ListPageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class ACT_MessageList extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, PLALoadMoreListView.OnLoadMoreListener, MessageListView
        , FailureView, GenericItemCallback {

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.restaurant_listView)
    PLALoadMoreListView plaLvRestaurantList;
    @Bind(R.id.srl_restaurant_list)
    ESwipeRefreshLayout srlRestaurantList;

    private ADA_MessageList adapter;
    /**
     * listPresenter and readPresenter are separate MessageListPresenter instances built with the
     * same three arguments.
     */
    private TwoTextTwoFlagCallbackC listPresenter;//消息列表接口
    private TextPairCallbackD readPresenter;//消息读取接口
    /**
     * Holds the last tapped item so showFailure knows which row to update. It is set on every tap,
     * read or not.
     */
    private MessageBean.RecordsBean selectedMessage;
    private List<MessageBean.RecordsBean> messages;
    /**
     * Page numbers start at 1. The page is reset to 1 on refresh, new intent and clear, and
     * recomputed from the adapter on load-more.
     */
    private int pageIndex = 1;
    /**
     * Built during field initialization, before onCreate, with this activity for both arguments.
     */
    private ListCallback deletePresenter = new LoadingPresenter(this, this);
    /**
     * The value "1", sent as the read status.
     */
    private final String readStatus = String.valueOf(1);

    /**
     * The argument is cast to String, so any other type throws ClassCastException.
     */
    @Override
    public void showItem(Object object) {
        this.onClearSuccess((String) object);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void readBundleExtras(Bundle instanceState) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_common_list;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload data) {

    }

    @Override
    protected View getLoadingTargetView() {
        return srlRestaurantList;
    }

    /**
     * When the activity is reused, the list is reloaded from the first page.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pageIndex = 1;
        loadMessages();
    }

    @Override
    protected void initViewsAndEvents() {

        setToolbarTitle(getString(R.string.message));
        // The clear-all label is set, but the button stays hidden in this method.
        tvRight.setVisibility(View.GONE);
        tvRight.setText(R.string.all_clear);

        adapter = new ADA_MessageList(context);
        plaLvRestaurantList.setAdapter(adapter);
        plaLvRestaurantList.setOnLoadMoreListener(this);
        srlRestaurantList.setOnRefreshListener(this);

        // presenter
        listPresenter = new MessageListPresenter(this, this, this);
        readPresenter = new MessageListPresenter(this, this, this);

        loadMessages();

        adapter.setItemClickListener(new ADA_MessageList.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MessageBean.RecordsBean item) {
                selectedMessage = item;
                // 发送消息读取状态给服务器
                if (selectedMessage != null&&"0".equals(selectedMessage.getIsRead())) {
                    readPresenter.onTextPair(readStatus, selectedMessage.getId());
                }
            }
        });

        adapter.setActionListener(new ADA_MessageList.OnItemActionListener() {
            @Override
            public void onItemAction(int position, final MessageBean.RecordsBean bean) {
                if (bean != null) {
                    // Confirming deletes through deletePresenter with the item's id; cancelling
                    // only dismisses.
                    DIA_CancelOrder.showConfirmCancel(context,"温馨提示", getString(R.string.delete_message_hint), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deletePresenter.onList(bean.getId());
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }

            }
        });

        // A new empty list, not the messages field, is handed to the adapter.
        List<MessageBean.RecordsBean> messages = new ArrayList<>();
        adapter.setItems(messages);
    }

    /**
     * Online, this requests the current page with both flags true, the same call used by the retry
     * buttons. onRefresh passes true, false and onLoadMore passes false, false.
     */
    private void loadMessages() {
        if (NetStatusHelper.isNetworkAvailable(context)) {
            listPresenter.onTwoTextsTwoFlags(AppConstants.ACCESS_TOKEN, "" + pageIndex, true, true);
        } else {
            // The retry button calls the presenter directly, without checking the network again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listPresenter.onTwoTextsTwoFlags(AppConstants.ACCESS_TOKEN, "" + pageIndex, true, true);
                }
            });
        }
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isKitKatTranslucencyApplied() {
        return false;
    }

    @Override
    protected boolean isStatusBarTranslucencyApplied() {
        return false;
    }

    @Override
    protected boolean isToolbarPositionApplied() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onNetworkError(String msg) {
        // The null check guards against the callback arriving after the views are unbound. The
        // list is hidden so the error view takes its place.
        if (srlRestaurantList != null) {
            srlRestaurantList.setRefreshing(false);
            plaLvRestaurantList.setVisibility(View.GONE);
        }

        toggleNetworkError(true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listPresenter.onTwoTextsTwoFlags(AppConstants.ACCESS_TOKEN, "" + pageIndex, true, true);
            }
        });
    }

    @Override
    public void onRequestError(ApiError error) {
        // A failure after page one only ends the load-more spinner and keeps the loaded rows. For
        // example, if page 3 fails, pages 1 and 2 stay visible and pageIndex remains 3.
        if (pageIndex != 1) {
            srlRestaurantList.setRefreshing(false);
            plaLvRestaurantList.onLoadMoreComplete();
        } else {
            if (srlRestaurantList != null) {
                srlRestaurantList.setRefreshing(false);
                plaLvRestaurantList.setVisibility(View.GONE);
            }

            // A failure on page one hides the list and shows the error view, whose retry requests
            // the current pageIndex again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listPresenter.onTwoTextsTwoFlags(AppConstants.ACCESS_TOKEN, "" + pageIndex, true, true);
                }
            });
        }
    }

    @OnClick({R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(this);
                builder.setTitle(context.getString(R.string.clear_msg_confirm));
                builder.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Passes null instead of an item id, unlike the per-item delete.
                        deletePresenter.onList(null);
                    }
                });
                builder.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Load-more is re-enabled because an earlier empty page may have switched it off.
        pageIndex = 1;
        plaLvRestaurantList.setCanLoadMore(true);
        if (NetStatusHelper.isNetworkAvailable(context)) {
            listPresenter.onTwoTextsTwoFlags(AppConstants.ACCESS_TOKEN, "" + pageIndex, true, false);
        } else {
            if (srlRestaurantList != null) {
                srlRestaurantList.setRefreshing(false);
            }
            // Offline, the spinner is stopped so it does not keep spinning, and only a toast is
            // shown.
            ToastUtil.show(context, getString(R.string.network_error), false);
        }
    }

    @Override
    public void onLoadMore() {
        if (NetStatusHelper.isNetworkAvailable(context)) {
            // The next page is computed from the adapter's contents with 20 as the second
            // argument, not by incrementing pageIndex.
            pageIndex = ListPageUtils.getPageCount(adapter, 20);
            listPresenter.onTwoTextsTwoFlags(AppConstants.ACCESS_TOKEN, "" + pageIndex, false, false);
        } else {
            if (plaLvRestaurantList != null) {
                // Offline, the footer is released so a later scroll can trigger load-more again.
                plaLvRestaurantList.onLoadMoreComplete();
            }
            ToastUtil.show(context, getString(R.string.network_error), false);
        }
    }

    @Override
    public void showMessageItem(MessageBean showMessage, boolean isRefresh) {
        // A refresh stops the pull spinner and re-enables load-more; a load-more only releases its
        // footer.
        if (isRefresh) {
            srlRestaurantList.setRefreshing(false);
            plaLvRestaurantList.setCanLoadMore(true);
        } else {
            plaLvRestaurantList.onLoadMoreComplete();
        }

        // The field keeps only the latest page's records, not the whole list.
        messages = showMessage.getRecords();

        if (ListUtils.isEmpty(messages)) {
            // An empty page one shows the empty view in place of the list.
            if (pageIndex == 1) {
                plaLvRestaurantList.setVisibility(View.GONE);
                showEmptyView(R.drawable.ic_msg_empty, context.getResources().getString(R.string.message_empty));
            } else {
                plaLvRestaurantList.setVisibility(View.VISIBLE);
                srlRestaurantList.setRefreshing(false);
                plaLvRestaurantList.onLoadMoreComplete();
                // An empty later page ends paging until onRefresh switches load-more on again.
                plaLvRestaurantList.setCanLoadMore(false);
            }
        } else {
            plaLvRestaurantList.setVisibility(View.VISIBLE);
            // isRefresh is passed through to the adapter together with the new records.
            adapter.addItemsWithClear(messages, isRefresh);
        }
        adapter.getItems();
    }

    /**
     * Runs after a read request and relies on selectedMessage, which the item click sets before
     * sending. The item is marked "1" locally, only its row is refreshed, and result code 1004 is
     * posted.
     */
    @Override
    public void showFailure(String msg) {
        // 消息标记为已读本地更新
        selectedMessage.setIsRead("1");
        adapter.refreshItem(plaLvRestaurantList, selectedMessage.getId());
        postResultCode(1004);
    }

    /**
     * onRefresh sets pageIndex to 1 as well, then reloads, or only toasts when offline.
     */
    public void onClearSuccess(String string) {
        ToastUtil.show(context, getString(R.string.clear_message_success),false);
        pageIndex = 1;
        onRefresh();
    }
}
