/*
 * Holds one row of the expense-claim list as public fields. Its status is a string, and the
 * APPLY_STATUS constants name the codes "0" to "3".
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * 员工报销申请列表实体类
 */
public class ApplyExpenseEntity implements Serializable {

  public static final String APPLY_STATUS_APPLYING = "0";
  public static final String APPLY_STATUS_PASSED = "1";
  public static final String APPLY_STATUS_REFUSED = "2";
  public static final String APPLY_STATUS_CANCLED = "3";

  public String apply_id;//业务编码
  public String apply_order_typename;//费用项目
  public String cause;//申请原因
  public long entertain_date;//业务时间
  public String amount;//申请金额
  public String user_name;//申请人
  public String entertain_num;//结算人数
  /**
   * A string, unlike the int status fields in ApplyDetailEntity and ApplyOrderEntity, so it is
   * compared with the constants above by value using equals.
   */
  public String status;//状态
  public String apply_order_type;//费用项目id

}
