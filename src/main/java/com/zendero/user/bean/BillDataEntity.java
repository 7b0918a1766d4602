/*
 * Pairs a list of BillEntity records with a page_total count that is kept as a string.
 */
package com.zendero.user.bean;

import java.util.List;

public class BillDataEntity {
  public String page_total;
  public List<BillEntity> list;
}
