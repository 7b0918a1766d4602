/*
 * Carries the result of a scan: a shop window's logo, name and id, plus an order number, all as
 * strings. It can be built empty and filled by setters, or built in one call with the
 * four-argument constructor. Because it is Serializable, the whole result can be handed on as one
 * object.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class ScanShopResult implements Serializable {
private String shopWindowLogo;
        private String orderNo;
        private String shopWindowName;
        private String shopWindowId;

        public ScanShopResult() {
        }

        /**
         * Parameter order is logo, order number, name, id; all four are strings, so swapped
         * arguments still compile.
         */
        public ScanShopResult(String shopWindowLogo, String orderNo, String shopWindowName, String shopWindowId) {
                this.shopWindowLogo = shopWindowLogo;
                this.orderNo = orderNo;
                this.shopWindowName = shopWindowName;
                this.shopWindowId = shopWindowId;
        }

        /**
         * Prints all four fields, each in single quotes; a null field appears as null inside the
         * quotes.
         */
        @Override
        public String toString() {
                return "ScanShopResult{" +
                    "shopWindowLogo='" + shopWindowLogo + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", shopWindowName='" + shopWindowName + '\'' +
                    ", shopWindowId='" + shopWindowId + '\'' +
                    '}';
        }

        public String getShopWindowLogo() {
                return shopWindowLogo;
        }

        public void setShopWindowLogo(String shopWindowLogo) {
                this.shopWindowLogo = shopWindowLogo;
        }

        public String getOrderNo() {
                return orderNo;
        }

        public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
        }

        public String getShopWindowName() {
                return shopWindowName;
        }

        public void setShopWindowName(String shopWindowName) {
                this.shopWindowName = shopWindowName;
        }

        public String getShopWindowId() {
                return shopWindowId;
        }

        public void setShopWindowId(String shopWindowId) {
                this.shopWindowId = shopWindowId;
        }
}
