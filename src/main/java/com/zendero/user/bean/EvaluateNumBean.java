/*
 * Holds three int counts, count, praiseCount and stepCount, each defaulting to 0 and set
 * independently. The class never relates count to the other two.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The evaluation counts of a dish.
 */
public class EvaluateNumBean implements Serializable {

    private int count;
    private int praiseCount;
    private int stepCount;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }
}
