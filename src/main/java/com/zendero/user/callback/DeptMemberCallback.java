package com.zendero.user.callback;

import com.zendero.user.bean.DeptMemberEntity;

import java.util.List;

/**
 * Department card member operations, all but deleteDeptMember scoped to a department card id.
 */
public interface DeptMemberCallback {
    void deleteDeptMember(String memberId);

    /**
     * Saves the given member records under the department.
     */
    void saveDeptMembers(String deptId, List<DeptMemberEntity.RecordsBean> list);

    void addCardUsers(String deptId, String users);

    /**
     * The two paged loads take a current page and a page size.
     */
    void loadDeptMemberPage(String deptId, int currentPage, int pageSize);

    void setDefaultAdmin(String deptId, String adminId);

    void loadNonMemberPage(String deptId, int currentPage, int pageSize);
}
