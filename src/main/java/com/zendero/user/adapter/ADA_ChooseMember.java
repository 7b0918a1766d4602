/*
 * Lists department members as checkable rows whose checked state lives on each member record, not
 * in the adapter. setSingleChoice picks the row layout and decides whether checking one member
 * clears the rest. getSelectedMember and getCheckedMembers read the flags back from the same
 * records. setSingleChoice must be called before rows are created, because onCreateViewHolder
 * chooses the layout from it.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.zendero.user.bean.DeptMemberEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Department members with a check mark each; in single-choice mode checking one member unchecks
 * the others.
 */
public class ADA_ChooseMember extends RecyclerView.Adapter<ADA_ChooseMember.Holder> {
    private final Context context;
    /**
     * The caller's list is held by reference, so checks made by taps change the caller's records.
     */
    private List<DeptMemberEntity.RecordsBean> members = new ArrayList<>();
    private boolean singleChoice;

    public ADA_ChooseMember(Context context) {
        this.context = context;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public void setMembers(List<DeptMemberEntity.RecordsBean> members) {
        // null is stored as an empty list, so the count and the loops need no null check.
        this.members = members != null ? members : new ArrayList<DeptMemberEntity.RecordsBean>();
        notifyDataSetChanged();
    }

    /** The first checked member, or null. */
    public DeptMemberEntity.RecordsBean getSelectedMember() {
        // Returns the first checked member in list order; in multiple-choice mode other members
        // may be checked as well.
        for (DeptMemberEntity.RecordsBean member : members) {
            if (member.isCheck()) {
                return member;
            }
        }
        return null;
    }

    public List<DeptMemberEntity.RecordsBean> getCheckedMembers() {
        List<DeptMemberEntity.RecordsBean> checked = new ArrayList<>();
        for (DeptMemberEntity.RecordsBean member : members) {
            if (member.isCheck()) {
                checked.add(member);
            }
        }
        return checked;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both platform layouts have a CheckedTextView root, which Holder casts to.
        return new Holder(LayoutInflater.from(context).inflate(singleChoice
                ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final DeptMemberEntity.RecordsBean member = members.get(position);
        holder.text.setText(member.getUserName());
        holder.text.setChecked(member.isCheck());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before the loop below, which also clears this member; reading afterwards
                // would always give true, and a checked member could never be unchecked.
                boolean check = !member.isCheck();
                // Others are cleared only when checking. Example: with A checked, tapping B leaves
                // only B checked; tapping B again leaves no member checked.
                if (singleChoice && check) {
                    for (DeptMemberEntity.RecordsBean other : members) {
                        other.setCheck(false);
                    }
                }
                member.setCheck(check);
                // The full refresh redraws the other rows whose flags the loop may have cleared.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(View itemView) {
            super(itemView);
            text = (CheckedTextView) itemView;
        }
    }
}
