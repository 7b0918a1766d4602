/*
 * One page of expense-claim rows; the paging figures are strings, so callers must parse them
 * before doing any arithmetic.
 */
package com.zendero.user.bean;

import java.util.List;

public class ApplyExpenseListEntity {

  public String viewFirstPageNum;
  public String viewLastPageNum;
  public String totalPageCount;
  public String totalRecord;

  public List<ApplyExpenseEntity> list;
}
