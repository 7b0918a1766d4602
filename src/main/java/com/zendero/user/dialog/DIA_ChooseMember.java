/*
 * Shows a member list in a dialog, marks the entries already chosen, and reports the pick to an
 * OnMemberSelectedListener when save is pressed. The constructor stores its arguments and sets up
 * a vertical RecyclerView with an ADA_ChooseMember adapter. Depending on multiSelect, it then
 * marks either the entries matching selectedMember inside recordsBeen, or every member whose id
 * appears in recordsBeen. Marking sets each matching bean's check flag in place, so the caller's
 * objects keep it afterwards. Save calls onMemberSelected with the adapter's selected member when
 * the flag is true, and onMembersSelected with its checked members otherwise.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ChooseMember;
import com.zendero.user.bean.DeptMemberEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员选择对话框<br>
 */
public class DIA_ChooseMember extends BaseDialog {
    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;

    //是否单选,true则为单选，false为多选
    private boolean multiSelect;
    @Bind(R.id.tv_hint)
    TextView mHintTxt;
    @Bind(R.id.rv_members)
    RecyclerView mRecyclerView;
    private ADA_ChooseMember adapter;

    public interface OnMemberSelectedListener {
        void onMemberSelected(DeptMemberEntity.RecordsBean member);

        void onMembersSelected(List<DeptMemberEntity.RecordsBean> members);
    }

    /**
     * Holds recordsBeen. On the false path its entries are the ids to check among members; on the
     * true path it is the list that is shown.
     */
    private List<DeptMemberEntity.RecordsBean> records;
    private DeptMemberEntity.RecordsBean selectedMember;
    private String title;
    private OnMemberSelectedListener listener;
    //通过此构造方法进行多选
    public DIA_ChooseMember(Context context, String title,
                            List<DeptMemberEntity.RecordsBean> members,
                            List<DeptMemberEntity.RecordsBean> checkedMembers,
                            OnMemberSelectedListener listener) {
        // Passes checkedMembers as recordsBeen, with no selectedMember and the flag false. So
        // members is shown with every entry whose id is in checkedMembers marked.
        this(context, title, members, checkedMembers, null, false, listener);//false为多选
    }
    /**
     * @param members : 所有的员工列表
     * @param multiSelect : false为多选
     */
    public DIA_ChooseMember(Context context, String title,
                            List<DeptMemberEntity.RecordsBean> members,
                            List<DeptMemberEntity.RecordsBean> recordsBeen,
                            DeptMemberEntity.RecordsBean selectedMember,
                            boolean multiSelect,
                            OnMemberSelectedListener listener) {
        super(context);
        this.listener = listener;
        this.records = recordsBeen;
        this.selectedMember = selectedMember;
        this.multiSelect = multiSelect;
        this.title = title;

        // recordsBeen must be non-null even on the true path, because its size is read here before
        // either path runs.
        for (int i = 0; i < records.size(); i++){
            Logger.e("userId:" + records.get(i).getUserId());
            Logger.e("Id:" + records.get(i).getId());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ADA_ChooseMember(this.context);
        adapter.setSingleChoice(multiSelect);
        mRecyclerView.setAdapter(adapter);
        tvDialogTitle.setText(title);
        if(multiSelect) {
            // On the true path recordsBeen itself is shown, with only the entries whose id equals
            // selectedMember's marked.
            adapter.setMembers(markSelectedById(recordsBeen));
        }else {
            adapter.setMembers(markCheckedFromRecords(members));
        }
    }
    /**
     * Marks every entry with a matching id, not just the first, and returns the same list object.
     * A null selectedMember leaves all flags as they were.
     */
    private List<DeptMemberEntity.RecordsBean> markSelectedById(List<DeptMemberEntity.RecordsBean> members) {
        if(selectedMember != null) {
            for (int i = 0; i < members.size(); i++) {
                if(selectedMember.getId() == members.get(i).getId()){
                    Logger.e("id" + members.get(i).getId());
                    Logger.e("userId" + members.get(i).getUserId());
                    Logger.e("userName" + members.get(i).getUserName());
                    members.get(i).setCheck(true);
                }
            }
        }
        return members;
    }
    /**
     * For each record, marks the first member with the same id and ends that inner scan. Example:
     * records with ids 3 and 7 over members 1, 3, 5, 7 checks the second and fourth. Flags that
     * are already true stay true. A new ArrayList is returned, so the adapter's list is a separate
     * container from the caller's.
     */
    private List<DeptMemberEntity.RecordsBean> markCheckedFromRecords(List<DeptMemberEntity.RecordsBean> members) {
        if(records != null && records.size() > 0){
            for (int i = 0; i < records.size(); i++) {
                DeptMemberEntity.RecordsBean checkedMember = records.get(i);
                for (int j = 0; j < members.size(); j++) {
                    DeptMemberEntity.RecordsBean bean = members.get(j);
                    if (checkedMember.getId() == bean.getId()) {
                        bean.setCheck(true);
                        break;
                    }
                }
            }
        }
        return new ArrayList<>(members);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_choose_member;
    }

    /**
     * Sets the width to three quarters of the screen width, for example 1080 px gives 1080 / 4 * 3
     * = 810 px. The context must be an Activity for the cast. A back press cancels the dialog; an
     * outside tap does not.
     */
    @Override
    public Dialog prepareDialog() {
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth((Activity) context) / 4 * 3); // 宽度
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onClick(View view) {
        // Save calls the listener before dismissing, so the callback runs while the dialog is
        // still showing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_save:
                if (listener != null) {
                    if(multiSelect)
                        listener.onMemberSelected(adapter.getSelectedMember());
                    else
                        listener.onMembersSelected(adapter.getCheckedMembers());
                }
                dialog.dismiss();
                break;
        }
    }
}
