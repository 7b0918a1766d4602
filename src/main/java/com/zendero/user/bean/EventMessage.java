package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A count or state posted on the event bus.
 */
public class EventMessage implements Serializable {

    /**
     * Both values default to 0, so a message posted without setting state carries state 0.
     */
    private int state;
    private int count;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
