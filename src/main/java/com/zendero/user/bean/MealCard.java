/*
 * Holds a card number string, an int status that defaults to 0 and an id string. The accessors
 * pass values through unchanged.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A meal card of the user.
 */
public class MealCard implements Serializable {

    private String cardNo;
    /**
     * Accepts any int; this class gives no meaning to particular values.
     */
    private int status;
    private String id;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
