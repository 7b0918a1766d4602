/*
 * Serializable holder for one integer, once_order, which reads 0 until setOnce_order assigns it.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class FirstOrderEntity implements Serializable {
    private int once_order;

    public int getOnce_order() {
        return once_order;
    }

    public void setOnce_order(int once_order) {
        this.once_order = once_order;
    }
}
