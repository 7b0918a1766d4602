/*
 * Holds a total amount as text and a list of detail rows, each with a time, name, amount and an
 * isHead flag that defaults to false.
 */
package com.zendero.user.bean;

import java.util.List;

public class MealAllowanceEntity {

    public String amount;
    public List<MealAllowanceDetailEntity> list;

    /**
     * An inner, non-static class, so each instance needs an enclosing MealAllowanceEntity and is
     * created as outer.new MealAllowanceDetailEntity().
     */
    public class MealAllowanceDetailEntity {
        public long time;
        public String name;
        public String amount;
        public boolean isHead = false;

        public MealAllowanceDetailEntity(boolean isHead) {
            this.isHead = isHead;
        }

        public MealAllowanceDetailEntity() {

        }
    }

}
