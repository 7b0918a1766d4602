/*
 * Represents one entry in the invoice history. getBill_amount rewrites the stored amount text into
 * plain decimal form, and getStatusNote turns a numeric status into a label from the app's string
 * resources through the MyApplication instance.
 */
package com.zendero.user.bean;

import android.content.Context;

import com.zendero.user.MyApplication;
import com.zendero.user.R;

import java.math.BigDecimal;

/**
 * 历史发票实体类
 *
 * @ClassName: BillEntity
 */

public class BillEntity {

    /**
     * Only private field, so the amount is normally read through getBill_amount's normalising
     * step.
     */
    private String bill_amount;
    public String bill_title;
    public String id;
    public String message;
    public int status;
    public Long update_time;
    public String remark;//备注

    public String getBill_amount() {
        // Parses through BigDecimal so exponent text prints plainly: "1E+2" becomes "100" and
        // "12.50" stays "12.50". Null is returned as null, and text that is not a number throws
        // NumberFormatException.
        return bill_amount != null ? new BigDecimal(bill_amount).toPlainString() : null;
    }

    public void setBill_amount(String bill_amount) {
        this.bill_amount = bill_amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "BillEntity{" +
                "bill_amount='" + bill_amount + '\'' +
                ", bill_title='" + bill_title + '\'' +
                ", id='" + id + '\'' +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", create_time=" + update_time +
                ", remark='" + remark + '\'' +
                '}';
    }

    /**
     * Reads the status argument rather than the field. Codes 0 to 4 each pick one resource string,
     * and any other code returns an empty string.
     */
    public String getStatusNote(Context context, int status) {
        String note = "";
        switch (status) {
            case 0:
                note = MyApplication.getInstance().getString(R.string.wait_billing);
                break;
            case 1:
                note = MyApplication.getInstance().getString(R.string.billing_reject);
                break;
            case 2:
                note = MyApplication.getInstance().getString(R.string.is_billing);
                break;
            case 3:
                note = MyApplication.getInstance().getString(R.string.billing_failed);
                break;
            case 4:
                note = MyApplication.getInstance().getString(R.string.billing_success);
                break;
        }
        return note;
    }
}
