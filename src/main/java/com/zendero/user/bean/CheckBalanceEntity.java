/*
 * Carries an order's amount and shop name, exposing the amount as a plain BigDecimal string.
 */
package com.zendero.user.bean;

import android.text.TextUtils;

import com.zendero.framework.library.common.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 查询订单后得到的参数
 *
 */
public class CheckBalanceEntity implements Serializable {
    public String order_amount;
    public String shop_name;

    public String getAmount() {
        // Null or empty order_amount yields null.
        return !TextUtils.isEmpty(order_amount) ? new BigDecimal(StringUtils.normalizeAmount(order_amount)).toPlainString() : null;
    }
}
