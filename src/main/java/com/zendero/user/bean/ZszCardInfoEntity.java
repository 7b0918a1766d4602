/*
 * Serializable card info with an application count and a nested card type that holds a name and a
 * discount.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class ZszCardInfoEntity implements Serializable {
    private int apply_num;
    private CardType card_type;

    public int getApply_num() {
        return apply_num;
    }

    public void setApply_num(int apply_num) {
        this.apply_num = apply_num;
    }

    public CardType getCard_type() {
        return card_type;
    }

    public void setCard_type(CardType card_type) {
        this.card_type = card_type;
    }

    /**
     * Inner, non-static class, so each CardType is tied to an outer ZszCardInfoEntity instance.
     */
    public class CardType implements Serializable {
        private String name;
        private double discount;

        public Double getDiscount() {
            return discount;
        }

        /**
         * The Double argument is unboxed into a double, so passing null throws
         * NullPointerException.
         */
        public void setDiscount(Double discount) {
            this.discount = discount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
