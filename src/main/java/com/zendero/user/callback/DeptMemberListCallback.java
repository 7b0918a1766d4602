package com.zendero.user.callback;

import com.zendero.user.bean.DeptMemberEntity;

import java.util.List;

/**
 * Refreshes the department member list or shows a given list.
 */
public interface DeptMemberListCallback {
    void refreshDeptMembers();

    void showDeptMembers(List<DeptMemberEntity.RecordsBean> list);
}
