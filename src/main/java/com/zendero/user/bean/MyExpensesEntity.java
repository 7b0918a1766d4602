/*
 * Represents one expense entry with an amount, a date value, a number string and an integer
 * status. getAmount normalises the stored amount through BigDecimal, and getStatusString turns the
 * status into a localized label read from the application's resources, so the MyApplication
 * instance must be available when it is called.
 */
package com.zendero.user.bean;

import com.zendero.user.MyApplication;
import com.zendero.user.R;

import java.io.Serializable;
import java.math.BigDecimal;

public class MyExpensesEntity implements Serializable {

    private String apply_id;
    private String amount;
    private long entertain_date;
    private String entertain_num;
    private int status;

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getAmount() {
        // Only null skips conversion; any other stored value must parse as a decimal, e.g. "2E+2"
        // reads back as "200".
        return amount!=null? new BigDecimal(amount).toPlainString():amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getEntertain_date() {
        return entertain_date;
    }

    public void setEntertain_date(long entertain_date) {
        this.entertain_date = entertain_date;
    }

    public String getEntertain_num() {
        return entertain_num;
    }

    public void setEntertain_num(String entertain_num) {
        this.entertain_num = entertain_num;
    }

    public int getStatus() {
        return status;
    }

    //数据字典
    //状态：(0.已逾期，1.待生效，2.使用中，4.已使用)
    public String getStatusString() {
        // Starts empty, so any status outside 0, 1, 2 and 4, such as 3 or a negative value, yields
        // an empty label rather than a resource string.
        String status_name = "";
        switch (status) {
            case 0:
                status_name = MyApplication.getInstance().getString(R.string.expenses_expired);
                break;
            case 1:
                status_name = MyApplication.getInstance().getString(R.string.expenses_unworked);
                break;
            case 2:
                status_name = MyApplication.getInstance().getString(R.string.using);
                break;
            case 4:
                status_name = MyApplication.getInstance().getString(R.string.expenses_used);
                break;
        }
        return status_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints the raw amount field, not the BigDecimal-normalised form returned by getAmount.
        return "MyExpensesEntity{" +
                "amount='" + amount + '\'' +
                ", entertain_date=" + entertain_date +
                ", entertain_num='" + entertain_num + '\'' +
                ", apply_id='" + apply_id + '\'' +
                ", status=" + status +
                '}';
    }
}
