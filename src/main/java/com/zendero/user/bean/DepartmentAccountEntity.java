/*
 * Holds one account list row: a header flag, item text, balance and card number.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class DepartmentAccountEntity implements Serializable {
    public boolean isHeader;
    public String itemContent;
    public String balance;

    public String card_num;
}
