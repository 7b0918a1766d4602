/*
 * Holds one expense claim's details and turns two raw fields into display text. getStatusString
 * maps apply_status to a Chinese label, and getApply_amount formats the stored amount through
 * StringUtils.formatAmount. The other members are plain accessors.
 */
package com.zendero.user.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.zendero.framework.library.common.util.StringUtils;

import java.io.Serializable;

/**
 * 员工报销详细信息
 */


public class ApplyDetailEntity implements Serializable {

  private static final long serialVersionUID = -6370072523059595040L;
  private String shop_name;//商户名称
  private String projectName;//消费项目
  /**
   * With serialize set to false, fastjson leaves order_id out when it writes this bean to JSON,
   * though the field can still be read in and set.
   */
  @JSONField(serialize = false)
  private String order_id;//订单编号
  private String remark;//备注

  private String apply_id;//申请编号
  private int apply_status;//申请状态（0：申请中 1：申请通过 2：申请未通过 3：已取消）
  private String apply_amount;//申请费用金额
  private String project_payment_name;//付款项目(名字)
  private String expense_dept_name;//费用承担部门
  private String entertain_type;//业务用途
  private long apply_time;//申请时间
  private String cause;//驳回原因
  private String apply_cause;//申请原因
  /**
   * Separate from apply_status; getStatusString reads only apply_status, never this field.
   */
  private int status;//点击列表的状态

  public String getApply_cause() {
    return apply_cause;
  }

  public void setApply_cause(String apply_cause) {
    this.apply_cause = apply_cause;
  }

  public String getProject_payment_name() {
    return project_payment_name;
  }

  public void setProject_payment_name(String project_payment_name) {
    this.project_payment_name = project_payment_name;
  }

  public String getCause() {
    return cause;
  }

  public void setCause(String cause) {
    this.cause = cause;
  }

  public String getApply_id() {
    return apply_id;
  }

  public void setApply_id(String apply_id) {
    this.apply_id = apply_id;
  }

  public long getApply_time() {
    return apply_time;
  }

  public void setApply_time(long apply_time) {
    this.apply_time = apply_time;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getEntertain_type() {
    return entertain_type;
  }

  public void setEntertain_type(String entertain_type) {
    this.entertain_type = entertain_type;
  }

  public String getExpense_dept_name() {
    return expense_dept_name;
  }

  public void setExpense_dept_name(String expense_dept_name) {
    this.expense_dept_name = expense_dept_name;
  }

  public String getShop_name() {
    return shop_name;
  }

  public void setShop_name(String shop_name) {
    this.shop_name = shop_name;
  }

  public String getProjectName() {
    return projectName;
  }

  public void setProjectName(String projectName) {
    this.projectName = projectName;
  }

  public int getApply_status() {
    return apply_status;
  }

  /**
   * Example: apply_status 2 gives "申请未通过". A value of 4 gives "申请中", the same as 0, because case 4
   * runs into an empty default. Any value outside 0 to 4 returns the empty string it started with.
   */
  public String getStatusString() {
    String str = "";
    switch (apply_status) {
      case 0:
        str = "申请中";
        break;
      case 1:
        str = "申请通过";
        break;
      case 2:
        str = "申请未通过";
        break;
      case 3:
        str = "已取消";
        break;
      case 4:
        str = "申请中";
      default:
        break;
    }
    return str;
  }

  public void setApply_status(int apply_status) {
    this.apply_status = apply_status;
  }

  /**
   * Returns the formatted form, not the raw value given to setApply_amount, so a get followed by a
   * set stores the formatted text.
   */
  public String getApply_amount() {
    return StringUtils.formatAmount(apply_amount);
  }

  public void setApply_amount(String apply_amount) {
    this.apply_amount = apply_amount;
  }

  public String getOrder_id() {
    return order_id;
  }

  public void setOrder_id(String order_id) {
    this.order_id = order_id;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
