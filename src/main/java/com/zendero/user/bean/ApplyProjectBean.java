/*
 * Describes one row of the expense form: a left label, right-hand text, a hint, a type code that
 * picks the kind of row, and an id. The constructors set different subsets of these, so unset
 * strings stay null and unset ints stay 0. With type 0 the row is a normal row.
 */
package com.zendero.user.bean;

/**
 * 员工报销下拉服务数据
 */
public class ApplyProjectBean {

  public ApplyProjectBean() {
  }

  public ApplyProjectBean(String leftText, String hintText, int type, int id) {
    this.leftText = leftText;
    this.hintText = hintText;
    this.type = type;
    this.id = id;
  }

  public ApplyProjectBean(String leftText) {
    this.leftText = leftText;
  }

  public ApplyProjectBean(String leftText, String rightText) {
    this.leftText = leftText;
    this.rightText = rightText;
  }

  public ApplyProjectBean(String leftText, int id) {
    this.leftText = leftText;
    this.id = id;
  }

  public ApplyProjectBean(String leftText, int type, int id) {
    this.leftText = leftText;
    this.type = type;
    this.id = id;
  }

  public ApplyProjectBean(int type) {
    this.type = type;
  }

  private String leftText;//左侧标题
  private String rightText;//右侧内容
  private String hintText;//右侧内容提醒
  /**
   * The codes follow the field comment; the bean only stores the number and checks no range.
   */
  private int type;//0 正常状态 1 业务用途 2 预估工作餐就餐时间 3 费用项目 4 预估应结算人数,5 情况说明(非工作餐补助)
  private int id;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getLeftText() {
    return leftText;
  }

  public void setLeftText(String leftText) {
    this.leftText = leftText;
  }

  public String getRightText() {
    return rightText;
  }

  public void setRightText(String rightText) {
    this.rightText = rightText;
  }

  public String getHintText() {
    return hintText;
  }

  public void setHintText(String hintText) {
    this.hintText = hintText;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
