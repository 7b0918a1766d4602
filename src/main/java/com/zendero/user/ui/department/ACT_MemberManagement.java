/*
 * Lists a department's members in a RecyclerView and sends add, delete and admin-transfer actions
 * through dialogs to the presenter. getBundleExtras has to set deptInfo and cardType before
 * initViewsAndEvents builds the adapter and presenter. loadMembers then asks for two lists:
 * showDeptMember fills the adapter with a placeholder header first, and showNonMembers fills the
 * members field that the add dialog uses as candidates. Each success callback shows a toast and
 * calls loadMembers again, so both lists are refreshed after every change.
 */
package com.zendero.user.ui.department;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MemberManagement;
import com.zendero.user.bean.DepartmentInfoEntity;
import com.zendero.user.bean.DeptMemberEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_AddMember;
import com.zendero.user.dialog.DIA_ChooseMember;
import com.zendero.user.callback2.DeptMemberCallback;
import com.zendero.user.presenter.impl.DeptMemberPresenter;
import com.zendero.user.view.DeptMemberView;

import java.util.ArrayList;
import java.util.List;

public class ACT_MemberManagement extends BaseActivity implements ADA_MemberManagement.OnActionListener, ADA_MemberManagement.OnDeleteListener, ADA_MemberManagement.OnTransferListener,DeptMemberView {
    public static final String DEPT_INFO_KEY = "dept.info";
    @Bind(R.id.rv_members)
    RecyclerView mRecyclerView;
    private ADA_MemberManagement memberAdapter;
    private DepartmentInfoEntity deptInfo;
    private DeptMemberCallback presenter;
    /**
     * Holds the candidates for the add dialog, not the rows on screen. It starts as an empty list
     * and showNonMembers replaces it.
     */
    private List<DeptMemberEntity.RecordsBean> members;
    /**
     * Created once and handed to every add dialog as its selection list; this class never
     * reassigns it.
     */
    private List<DeptMemberEntity.RecordsBean> selectedMembers;
    // 2: members are added by id instead of being chosen from a list
    private int cardType;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
        // deptInfo must be non-null, because loadMembers and the dialog callbacks dereference it.
        // getInt returns 0 when cardType is absent, which takes the choose-member path.
        deptInfo = (DepartmentInfoEntity) savedInstanceState.getSerializable(DEPT_INFO_KEY);
        cardType = savedInstanceState.getInt("cardType");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_member_management;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(mContext.getString(R.string.member_management));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The activity acts as the adapter's action, delete and transfer listener. The last
        // argument is true only for cardType 2.
        memberAdapter = new ADA_MemberManagement(mContext,this,this,this,cardType==2);
        mRecyclerView.setAdapter(memberAdapter);

        selectedMembers = new ArrayList<>();
        members = new ArrayList<>();

        presenter = new DeptMemberPresenter(mContext,this);
        //初始化成员数据
        loadMembers();
    }

    /**
     * Called from initViewsAndEvents and from the three toast callbacks. Both requests pass page 1
     * and 100 as arguments.
     */
    private void loadMembers() {
        presenter.onDeptPage(deptInfo.getDept_card_id(),1,100);
        // The second request fills members, the candidate list for the add dialog, through
        // showNonMembers; the first one fills the adapter through showDeptMember.
        presenter.onDeptPageAlt(deptInfo.getDept_card_id(),1,100);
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
    protected boolean useToolbarPosition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    public void onApiError(ApiError apiError) {

    }

    @Override
    public void showDeptMember(DeptMemberEntity deptMemberEntity) {
        // This local list shadows the members field, so the add-dialog candidates are left alone.
        List<DeptMemberEntity.RecordsBean> members = new ArrayList<>();
        //增加一个空的bean，用来占位  header 这条记录在部门成员选择弹框中不需要展示
        DeptMemberEntity.RecordsBean headBean = new DeptMemberEntity.RecordsBean();
        headBean.setHeader(true);
        members.add(headBean);
        // With a null response or null records, the adapter still gets a list of one item: the
        // header alone.
        if(deptMemberEntity!=null && deptMemberEntity.getRecords()!=null){
            members.addAll(deptMemberEntity.getRecords());
        }
        memberAdapter.setData(members,true);
    }
    @Override
    public void showNonMembers(DeptMemberEntity deptMemberEntity) {
        // A null response or null records keeps the previous candidates instead of clearing them.
        if(deptMemberEntity!=null && deptMemberEntity.getRecords()!=null) {
            members = deptMemberEntity.getRecords();
        }
    }

    @Override
    public void onMembersAdded() {
        // Shows the added toast and then reloads both lists.
        ToastUtil.show(mContext, mContext.getString(R.string.add_success),false);
        loadMembers();
    }

    /**
     * Shows the delete-success toast and reloads both lists, like the other two success callbacks.
     */
    @Override
    public void hideLoading() {
        ToastUtil.show(mContext, mContext.getString(R.string.delete_success_hint),false);
        loadMembers();
    }

    @Override
    public void onAdminTransferred() {
        // Shows the transferred toast and then reloads.
        ToastUtil.show(mContext, mContext.getString(R.string.tranfer_success_hint),false);
        loadMembers();
    }

    @Override
    public void onDelete(final String memberId) {
        // Deletion waits for the positive button. Only then is memberId passed to
        // presenter.onDeptText; cancelling just closes the dialog.
        ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(mContext);
        builder.setTitle(StringUtils.nullToEmpty("是否删除当前用户？"));
        builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.onDeptText(memberId);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick({R.id.ll_member_add})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.ll_member_add:
                onAction();
                break;
        }
    }


    @Override
    public void onAction() {
        // With cardType 2, the id typed into DIA_AddMember goes to presenter.onDeptPair together
        // with the department's card id.
        if (cardType == 2) {
            DIA_AddMember mAddMember = new DIA_AddMember(mContext, new DIA_AddMember.AddMemberCallback() {
                @Override
                public void onSave(String id) {
                    presenter.onDeptPair(deptInfo.getDept_card_id(),id);
                }
            });
            mAddMember.prepareDialog().show();
        } else {
            //部门成员信息未加载完成，则不展示弹框
            if (members != null && members.size() > 0) {
                // The dialog gets a copy of the candidates but the shared selectedMembers list
                // itself. The selection it returns goes to presenter.onDeptMembers with the
                // department's card id.
                new DIA_ChooseMember(mContext, "添加成员", new ArrayList<>(members), selectedMembers, new DIA_ChooseMember.OnMemberSelectedListener() {
                    @Override
                    public void onMembersSelected(List<DeptMemberEntity.RecordsBean> selected) {
                        presenter.onDeptMembers(deptInfo.getDept_card_id(),selected);
                    }

                    @Override
                    public void onMemberSelected(DeptMemberEntity.RecordsBean member) {

                    }
                }).prepareDialog().show();
            }else {
                // Also reached before showNonMembers has delivered anything, because members
                // starts as an empty list.
                ToastUtil.show(mContext, getResources().getString(R.string.no_addable_member), true);
            }
        }
    }

    @Override
    public void onTransfer(String memberId) {
        //取出所有的member数据 包括占位的数据
        List<DeptMemberEntity.RecordsBean> records = memberAdapter.getData();
        //删除占位数据
        List<DeptMemberEntity.RecordsBean> selected = new ArrayList<>();
        // Index 0 is skipped because showDeptMember puts the header placeholder there, and rows
        // whose getIsAdmin() is 1 are dropped. Example: [header, A admin 1, B admin 0, C admin 0]
        // gives [B, C].
        for (int i=0;i<records.size();i++){
            DeptMemberEntity.RecordsBean recordsBean = records.get(i);
            if(i!=0){
                if(recordsBean.getIsAdmin()!=1){
                    selected.add(recordsBean);
                }
            }
        }
        if (selected.size() > 0) {
            // Here the candidate argument is null and the rows to pick from are passed as the
            // selection list. Only onMemberSelected acts: it sends the chosen member's userId, as
            // a string, to presenter.onDeptPairAlt.
            new DIA_ChooseMember(mContext, "转移管理员", null, selected,null,true,new DIA_ChooseMember.OnMemberSelectedListener() {
                @Override
                public void onMembersSelected(List<DeptMemberEntity.RecordsBean> selected) {
                }
                @Override
                public void onMemberSelected(DeptMemberEntity.RecordsBean member) {
                    if(member!=null){
                        presenter.onDeptPairAlt(deptInfo.getDept_card_id(),String.valueOf(member.getUserId()));
                    }
                }
            }).prepareDialog().show();
        }else {
            // Shown when the adapter holds only the header and admins, or nothing at all.
            ToastUtil.show(mContext, getResources().getString(R.string.no_transable_member), true);
        }
    }
}
