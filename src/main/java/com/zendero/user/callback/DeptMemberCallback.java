package com.zendero.user.callback;

import com.zendero.user.bean.DeptMemberEntity;

import java.util.List;

/**
 * Department member operations, all scoped to a department id.
 */
public interface DeptMemberCallback {
    void loadDeptMembers(String deptId);

    /**
     * Saves the given member records under the department.
     */
    void saveDeptMembers(String deptId, List<DeptMemberEntity.RecordsBean> list);

    void searchDeptMember(String deptId, String keyword);

    /**
     * The two paged loads take a current page and a page size.
     */
    void loadDeptMemberPage(String deptId, int currentPage, int pageSize);

    void removeDeptMember(String deptId, String staffId);

    void loadDeptMemberRecords(String deptId, int currentPage, int pageSize);
}
