/*
 * Department callback with six methods: a lone text, a text with a RecordsBean list, two text
 * pairs and two text-plus-two-int forms; it cannot be a lambda target.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.DeptMemberEntity;

import java.util.List;

public interface DeptMemberCallback {
    void onDeptText(String text);

    void onDeptMembers(String text, List<DeptMemberEntity.RecordsBean> members);

    void onDeptPair(String first, String second);

    void onDeptPage(String text, int first, int second);

    void onDeptPairAlt(String first, String second);

    void onDeptPageAlt(String text, int first, int second);
}
