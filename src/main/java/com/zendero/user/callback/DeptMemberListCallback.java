package com.zendero.user.callback;

import com.zendero.user.bean.DeptMemberEntity;

import java.util.List;

/**
 * Refreshes the department member list, or creates a department card for a given list of users.
 */
public interface DeptMemberListCallback {
    void refreshDeptMembers();

    void createDeptCard(List<DeptMemberEntity.RecordsBean> list);
}
