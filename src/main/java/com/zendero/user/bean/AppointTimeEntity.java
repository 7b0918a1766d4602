/*
 * Holds three appointment time windows behind plain getters and setters, each as a start string
 * and an end string with the suffix one, two or three. The values stay text: nothing here parses
 * them or checks that a start comes before its end. Any of them is null until it is set.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * 申请预约时间
 */
public class AppointTimeEntity implements Serializable {

  /**
   * Fields pair up by suffix, so accept_start_one goes with accept_end_one, and likewise for two
   * and three.
   */
  private String accept_start_one;
  private String accept_end_one;
  private String accept_start_two;
  private String accept_end_two;
  private String accept_start_three;
  private String accept_end_three;

  public String getAccept_start_one() {
    return accept_start_one;
  }

  public void setAccept_start_one(String accept_start_one) {
    this.accept_start_one = accept_start_one;
  }

  public String getAccept_end_one() {
    return accept_end_one;
  }

  public void setAccept_end_one(String accept_end_one) {
    this.accept_end_one = accept_end_one;
  }

  public String getAccept_start_two() {
    return accept_start_two;
  }

  public void setAccept_start_two(String accept_start_two) {
    this.accept_start_two = accept_start_two;
  }

  public String getAccept_end_two() {
    return accept_end_two;
  }

  public void setAccept_end_two(String accept_end_two) {
    this.accept_end_two = accept_end_two;
  }

  public String getAccept_start_three() {
    return accept_start_three;
  }

  public void setAccept_start_three(String accept_start_three) {
    this.accept_start_three = accept_start_three;
  }

  public String getAccept_end_three() {
    return accept_end_three;
  }

  public void setAccept_end_three(String accept_end_three) {
    this.accept_end_three = accept_end_three;
  }
}
