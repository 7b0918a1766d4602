/*
 * Shows the company's member list and lets members be deleted. Each onResume and each
 * pull-to-refresh reset paging to page 1 and call loadMembers, which sends a page request to
 * memberListPresenter, while the load-more listener advances pageNum through loadNextPage. Results
 * arrive in showValue and pass to onMembersLoaded, which picks an empty view, the no-more footer
 * or the adapter. A delete from the adapter records the row position, sends the member id to
 * memberPresenter and removes the row in showMemberDeleted. role and source, read from the
 * logged-in user, decide which buttons and empty views appear.
 */
package com.zendero.user.ui.organization;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_OrganizationManage;
import com.zendero.user.bean.MemberListRequestEntity;
import com.zendero.user.bean.OrgMemberEntity;
import com.zendero.user.callback2.TextCallbackR;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.presenter.impl.CouponListPresenter2;
import com.zendero.user.presenter.impl.StringStatusPresenter;
import com.zendero.user.view.GenericValueCallback;
import com.zendero.user.view.PopupView;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.framework.library.common.util.DisplayUtil;

import java.util.List;

/**
 * Screen listing the members of the current user's company, loaded page by page with a page size
 * of 20, with a manage mode in which members can be deleted. It receives the member list through
 * showValue and the result of a delete through showMemberDeleted.
 */
public class ACT_ManagerOrganization extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ADA_OrganizationManage.OnMemberDeleteListener,
                                                        PopupView, GenericValueCallback<List<OrgMemberEntity>> {

    private final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    @Bind(R.id.invite_new_member)
    RadioButton btn_invite_new_member;
    @Bind(R.id.manage_org)
    RadioButton manage_org;
    @Bind(R.id.member_list_swipe_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.member_list_view)
    LuRecyclerView memberRecyclerView;
    @Bind(R.id.ll_btn)
    LinearLayout ll_btn;
    @Bind(R.id.ll_complete_member)
    LinearLayout ll_complete_member;
    @Bind(R.id.complete_member)
    RadioButton complete_member;
    @Bind(R.id.ll_whole_content)
    LinearLayout ll_whole_content;
    private ADA_OrganizationManage memberAdapter;
    private LuRecyclerViewAdapter recyclerAdapter;
    private CouponListPresenter2 memberListPresenter;
    private TextCallbackR memberPresenter;
    private String companyId;
    /**
     * Stays 0 when no logged-in user is found in initViews. Only 2 shows the button row ll_btn,
     * and 0 suppresses both empty views in onMembersLoaded.
     */
    private int role;
    /**
     * Chooses the empty view: 1 gives the one with an invite action, 0 gives a plain hint. Also
     * stays 0 without a logged-in user.
     */
    private int source;
    private List<UserEntity> users;
    private int selectedPosition;
    private boolean fromCreate = false;
    private boolean manageMode = false;
    /**
     * 1-based page sent with every request. It is reset to 1 by onResume and onRefresh, and
     * onMembersLoaded reads it to tell a first page from a later one.
     */
    private int pageNum = 1;
    private static final int PAGE_SIZE = 20;
    /**
     * Cleared only by markNoMore, after a later page comes back null. Once false, loadNextPage
     * stops requesting and just shows the no-more footer.
     */
    private boolean hasMore = true;
    /**
     * Passed to the adapter's setDataList for every page in showValue. Set to true by onResume and
     * onRefresh.
     */
    private boolean showLoading = false;
    public static final String FROM_CREATE_KEY = "from.create";
    public static final String COMPANY_ID_KEY = "company_id";

    /**
     * A missing key yields false through Bundle.getBoolean's default.
     */
    @Override
    protected void readExtras(Bundle savedInstanceState) {
        fromCreate = savedInstanceState.getBoolean(FROM_CREATE_KEY);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.act_organization_manage;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return ll_whole_content;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(context.getResources().getString(R.string.my_organization));
        memberListPresenter = new CouponListPresenter2(this, this);
        memberPresenter = new StringStatusPresenter(this, this);
        UserEntity loginUser = ACT_Login.loadCurrentUser();
        if (MyApplication.isLogin && loginUser != null) {
            companyId = loginUser.getCompany_id();
            role = loginUser.getRole();
            source = loginUser.getSource();
        }
        // Hides the invite button for a non-zero role with source 0, for example role 2 with
        // source 0.
        if (role != 0 && source == 0) {
            btn_invite_new_member.setVisibility(View.GONE);
        }
        // Only role 2 shows the button row. Role 0, role 8 or any other value, such as 5, hides
        // it.
        switch (role) {
            case 0:
                ll_btn.setVisibility(View.GONE);
                break;
            case 2:
                ll_btn.setVisibility(View.VISIBLE);
                break;
            case 8:
                ll_btn.setVisibility(View.GONE);
                break;
            default:
                ll_btn.setVisibility(View.GONE);
                break;
        }
        // Repeats the same role-to-visibility choice that exitManageMode reuses later.
        updateActionButtons();
        memberAdapter = new ADA_OrganizationManage(context);
        recyclerAdapter = new LuRecyclerViewAdapter(memberAdapter);
        memberRecyclerView.setAdapter(recyclerAdapter);
        memberRecyclerView.setLoadMoreEnabled(true);
        memberRecyclerView.setHasFixedSize(true);
        mRefreshLayout.setOnRefreshListener(this);
        memberRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        memberRecyclerView.setFooterViewHint(context.getResources().getString(R.string.loading_note),
                context.getResources().getString(R.string.no_more_note),null);
        mRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dpToPx(context, 30.0F));
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4)
        );
        memberRecyclerView.setLayoutManager(layoutManager);
        // The list calls this when scrolled to its end, which is the only path that advances to
        // later pages.
        memberRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
    }

    private void updateActionButtons() {
        switch (role) {
            case 0:
                ll_btn.setVisibility(View.GONE);
                break;
            case 2:
                ll_btn.setVisibility(View.VISIBLE);
                break;
            case 8:
                ll_btn.setVisibility(View.GONE);
                break;
            default:
                ll_btn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The parameter only sets the request's own loading flag and is separate from the showLoading
     * field. When offline no request is sent, and the retry view takes over instead.
     */
    private void loadMembers(boolean showLoading) {
        if (NetStatusHelper.isNetworkAvailable(context)) {
            MemberListRequestEntity requestEntity = new MemberListRequestEntity();
            requestEntity.setShowLoading(showLoading);
            requestEntity.setCompany_id(companyId);
            requestEntity.setPage_num(pageNum);
            requestEntity.setPage_size(PAGE_SIZE);
            memberListPresenter.onValue(requestEntity);
        } else {
            showRetryView(true);
        }
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {
    }

    /**
     * Invite opens ACT_InviteMembers with "from.org.create" set to false. Manage and complete
     * toggle delete mode on and off.
     */
    @OnClick({R.id.invite_new_member, R.id.manage_org, R.id.complete_member})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_new_member:
                Bundle bundle = new Bundle();
                bundle.putBoolean("from.org.create", false);
                openActivity(ACT_InviteMembers.class, bundle);
                break;
            case R.id.manage_org:
                enterManageMode();
                break;
            case R.id.complete_member:
                exitManageMode();
                break;
        }
    }

    /**
     * While the completion row is visible, which happens only in manage mode, this action leaves
     * manage mode instead of closing the screen.
     */
    @Override
    public void onActionFinish(View v) {
        if (ll_complete_member.getVisibility() == View.VISIBLE) {
            exitManageMode();
        } else {
            finish();
        }
    }


    /**
     * Pull-to-refresh is disabled while rows show delete controls, and the button row is swapped
     * for the completion row.
     */
    private void enterManageMode() {
        manageMode = true;
        mRefreshLayout.setEnabled(false);
        ll_btn.setVisibility(View.GONE);
        ll_complete_member.setVisibility(View.VISIBLE);
        memberAdapter.setDeleteMode(true);
        memberAdapter.notifyDataSetChanged();
    }

    private void exitManageMode() {
        manageMode = false;
        mRefreshLayout.setEnabled(true);
        ll_btn.setVisibility(View.VISIBLE);
        ll_complete_member.setVisibility(View.GONE);
        memberAdapter.setDeleteMode(false);
        memberAdapter.notifyDataSetChanged();
        // ll_btn was just made visible for every role, and this call hides it again unless role is
        // 2. Dropping it would show the buttons to every role after manage mode ends.
        updateActionButtons();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected boolean useTranslucentStatusBar() {
        return false;
    }

    @Override
    protected boolean useTransitionAnimation() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    public void onApiError(ApiError error) {

    }

    @Override
    protected boolean useFullScreen() {
        return false;
    }

    @Override
    public void onNetworkFailed(String error) {
        showRetryView(true);
    }

    @Override
    public void onRequestFailed(String error) {
        showRetryView(true);
    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        hasMore = true;
        showLoading = true;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        if (memberRecyclerView != null) {
            memberRecyclerView.setRefreshing(true);
        }
        if (NetStatusHelper.isNetworkAvailable(context)) {
            // Passes false so the request shows no loading view of its own, because the swipe
            // spinner is already running.
            loadMembers(false);
        } else {
            showNetworkError();
        }
    }

    /**
     * pageNum advances only when the next page is requested, not when hasMore is false or the
     * network is down.
     */
    private void loadNextPage() {
        if (hasMore) {
            if (NetStatusHelper.isNetworkAvailable(context)) {
                pageNum++;
                loadMembers(false);
                // The swipe spinner is cleared for a page append, since only the list's footer
                // should show progress.
                mRefreshLayout.setRefreshing(false);
            } else {
                showNetworkError();
            }
        } else {
            // Shows the footer's no-more hint, and nothing is requested.
            memberRecyclerView.setNoMore(true);
        }
    }

    private void showRetryView(boolean showLoading) {
        memberRecyclerView.setVisibility(View.INVISIBLE);
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(showLoading);
        }
        // Retry reloads the current pageNum with the request's loading flag on. The list, hidden
        // here as INVISIBLE, becomes visible again in showValue.
        showRetryLayout(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMembers(true);
            }
        });
    }

    private void showNetworkError() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (memberRecyclerView != null) {
            // Ends the list's refresh or load-more state so a later scroll to the end can trigger
            // loading again.
            memberRecyclerView.refreshComplete(PAGE_SIZE);
        }
        ToastUtil.show(context, context.getResources().getString(R.string.network_error), false);
    }

    /**
     * Used when source is 1: the empty layout carries an invite action that opens the same screen
     * as the invite button.
     */
    private void showInviteEmptyView() {
        ll_btn.setVisibility(View.GONE);
        ll_complete_member.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
        showEmptyLayout(true, R.drawable.ic_org_empty, context.getResources().getString(R.string.empty_organization),
                context.getResources().getString(R.string.invite_member), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("from.org.create", false);
                        openActivity(ACT_InviteMembers.class, bundle);
                    }
                });
    }

    /**
     * Used when source is 0: the same empty image and text but no action.
     */
    private void showEmptyView() {
        ll_btn.setVisibility(View.GONE);
        ll_complete_member.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
        showEmptyHint(R.drawable.ic_org_empty, context.getResources().getString(R.string.empty_organization));
    }

    /**
     * Each return to this screen, for example after inviting members, reloads from page 1 with the
     * request's loading flag on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        hasMore = true;
        showLoading = true;
        loadMembers(true);
    }

    private void onMembersLoaded(boolean showLoading, List<OrgMemberEntity> result) {
        // Set only through the launch extras and cleared here, so the screen closes after the
        // first result when opened with FROM_CREATE_KEY true. The rest of this method still runs.
        if (fromCreate) {
            manageMode = false;
            fromCreate = false;
            finish();
        }
        // Reapplies the current mode after every load so the adapter's delete mode and the button
        // rows match manageMode.
        if (!manageMode) {
            exitManageMode();
        } else {
            enterManageMode();
        }
        // First page with no rows: with role 2 and source 1 the invite empty view appears. With
        // role 0, or any source other than 0 or 1, neither empty view is shown.
        if ((pageNum == 1) && (result == null || result.size() == 0)) {
            if (role != 0 && source == 1) {
                showInviteEmptyView();
            } else if (role != 0 && source == 0) {
                showEmptyView();
            }
        } else if (pageNum != 1 && result == null) {
            // Only a null later page ends paging. An empty but non-null later page still goes to
            // the adapter below.
            markNoMore();
        } else {
            // Scrolling to the top happens only for page 1, so appended pages keep the user's
            // scroll position.
            memberAdapter.setDataList(result, showLoading);
            memberRecyclerView.refreshComplete(PAGE_SIZE);
            if (pageNum == 1) {
                memberRecyclerView.scrollToPosition(0);
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    private void markNoMore() {
        memberRecyclerView.setNoMore(true);
        hasMore = false;
    }

    @Override
    public void onMemberDelete(View view, int position, int itemType, OrgMemberEntity entity) {
        // The position is kept until the delete result arrives in showMemberDeleted. A second
        // delete before then overwrites it.
        this.selectedPosition = position;
        // The delete request is sent and manage mode ends at once, without waiting for the result.
        memberPresenter.onTextUpdatedB(entity.getId());
        exitManageMode();
    }

    @Override
    public void showMemberDeleted(String result) {
        memberAdapter.removeMember(selectedPosition);
        // The row is removed whatever result string arrives. When that empties the list, the empty
        // view is chosen by source alone, and role is not checked here.
        if (memberAdapter.getItemCount() == 0 && source == 1) {
            showInviteEmptyView();
            manageMode = false;
        } else if (memberAdapter.getItemCount() == 0 && source == 0) {
            showEmptyView();
            manageMode = false;
        }
    }

    /**
     * Makes the list visible again in case showRetryView hid it before this result arrived.
     */
    @Override
    public void showValue(List<OrgMemberEntity> result) {
        memberRecyclerView.setVisibility(View.VISIBLE);
        onMembersLoaded(showLoading, result);
    }
}
