/*
 * Callback that either delivers a list of RecordsBean entries or signals, with no arguments,
 * through onDeptEmpty.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.DeptMemberEntity;

import java.util.List;

public interface DeptMemberListCallback {
    void onDeptMemberList(List<DeptMemberEntity.RecordsBean> members);

    void onDeptEmpty();
}
