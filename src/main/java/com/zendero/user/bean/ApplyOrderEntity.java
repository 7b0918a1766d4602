/*
 * Holds an operations-centre claim in public fields. getAmount passes amount through
 * StringUtils.parseAmount, wraps the result in a BigDecimal and returns toPlainString, so no
 * exponent notation appears. It returns null when amount is null or empty; reading the public
 * field directly skips this conversion.
 */
package com.zendero.user.bean;

import android.text.TextUtils;

import com.zendero.framework.library.common.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用于运营中心不同状态的申请
 */
public class ApplyOrderEntity implements Serializable{
  public String apply_id;
  public int status ;  /* 状态 0 申请中 1 申请成功 2 申请失败 3 取消申请*/
  public String id;
  public long entertain_date;
  public String amount;
  public String entertain_num;



  /**
   * 获取申请订单的金额
   */
  public String getAmount(){
    if(!TextUtils.isEmpty(amount)){
      BigDecimal bd1=new BigDecimal(StringUtils.parseAmount(amount));
      return  bd1.toPlainString();
    }
    return null;

  }


}
