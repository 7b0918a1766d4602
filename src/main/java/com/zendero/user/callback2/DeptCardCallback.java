/*
 * Three-method request contract: DeptCardPresenter routes onDeptCard to a save, onDeptCardError to
 * a load by id, and onDeptCardList to a field-by-field submit with a time list.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.DeptCardInfoEntity;

import java.util.List;

public interface DeptCardCallback {
    void onDeptCard(DeptCardInfoEntity deptCardInfoEntity);

    void onDeptCardError(String accountNumber);

    void onDeptCardList(String accountNumber, String phone, String cardNumber, String price, String accountName, String transferUrl, String status, List<DeptCardInfoEntity.TimeListBean> timeList);
}
