/*
 * Serializable holder for a payment code as a bar code, code number and QR code with an
 * active_time. It also holds a list of per-card codes in the inner PaymentCodeNewEntity, which
 * carries the same code fields plus a card type. Nothing here derives one code from another;
 * values are stored as set.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

public class PaymentCodeEntity implements Serializable {
    private String barCode;// 条形码
    private String code_no;// 支付码
    private String qrCode;// 二维码
    private long active_time;
    /**
     * Null until setList is called; getList returns this same list object, so changes made through
     * it affect this entity.
     */
    private List<PaymentCodeNewEntity> list;//多张卡信息

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getCode_no() {
        return code_no;
    }

    public void setCode_no(String code_no) {
        this.code_no = code_no;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public long getActive_time() {
        return active_time;
    }

    public void setActive_time(long active_time) {
        this.active_time = active_time;
    }

    public List<PaymentCodeNewEntity> getList() {
        return list;
    }

    public void setList(List<PaymentCodeNewEntity> list) {
        this.list = list;
    }
    /**
     * A non-static inner class: creating one from outside needs an enclosing PaymentCodeEntity, as
     * in outer.new PaymentCodeNewEntity(). Serializing one also serializes that enclosing
     * instance.
     */
    public class PaymentCodeNewEntity implements Serializable{
        private String code_no;// 支付码
        private String qrCode;// 二维码
        private long active_time;
        private String cardType;// 卡类型

        public String getCode_no() {
            return code_no;
        }

        public void setCode_no(String code_no) {
            this.code_no = code_no;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public long getActive_time() {
            return active_time;
        }

        public void setActive_time(long active_time) {
            this.active_time = active_time;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }
    }


}
