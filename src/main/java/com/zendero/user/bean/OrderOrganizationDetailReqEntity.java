/*
 * Pairs one customer name and order quantity with a list of dish name and count entries, all kept
 * as Strings. Its nested ResultMenuEntitiesBean has the same shape as the one in
 * OrderOrganizationMealSummaryReqEntity but is a separate class, so instances of one cannot be
 * assigned to the other.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The dishes of one customer of an organization order.
 */
public class OrderOrganizationDetailReqEntity implements Serializable {

    private List<ResultMenuEntitiesBean> resultMenuEntities;
    private String customerName;
    /**
     * Text, not a number; nothing here checks that it equals the parsed sum of the entry counts,
     * such as counts "2" and "3" against a quantity of "5".
     */
    private String orderQuantity;

    public List<ResultMenuEntitiesBean> getResultMenuEntities() {
        return resultMenuEntities;
    }

    public void setResultMenuEntities(List<ResultMenuEntitiesBean> resultMenuEntities) {
        this.resultMenuEntities = resultMenuEntities;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    /**
     * One dish and its count.
     */
    public static class ResultMenuEntitiesBean implements Serializable {

        private String name;
        private String count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
