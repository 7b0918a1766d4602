/*
 * Gathers an evaluation of one order: shop and user identifiers, several scores and a content
 * text, all kept as strings in public fields. It also holds a list of per-dish entries of the
 * nested CtnMenuEvaluatesBean type, and only that list sits behind a getter and setter. Both
 * classes override toString to print every field, so a whole evaluation prints in one call.
 */
package com.zendero.user.bean;

import java.util.List;

public class CreateEvaluateEntity {

    public String environmentScore;
    public String flavorScore;
    public String safeScore;
    public String serviceScore;
    public String content;
    public String score;
    public String status;
    public String anonymous;
    public String shopId;
    public String shopName;
    public String orderId;
    public String userId;
    public String userName;
    public String userPhone;
    public String companyId;
    public String headImage;
    /**
     * Stays null until setCtnMenuEvaluates is called, and toString then prints "null" for it.
     */
    private List<CtnMenuEvaluatesBean> ctnMenuEvaluates;

    @Override
    public String toString() {
        // String concatenation turns null fields into "null" without throwing. The list part
        // relies on the list's own toString, which for standard lists calls
        // CtnMenuEvaluatesBean.toString on each entry.
        return "CreateEvaluateEntity{" +
                "environmentScore='" + environmentScore + '\'' +
                ", flavorScore='" + flavorScore + '\'' +
                ", safeScore='" + safeScore + '\'' +
                ", serviceScore='" + serviceScore + '\'' +
                ", content='" + content + '\'' +
                ", score='" + score + '\'' +
                ", status='" + status + '\'' +
                ", anonymous='" + anonymous + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", orderId='" + orderId + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", companyId='" + companyId + '\'' +
                ", headImage='" + headImage + '\'' +
                ", ctnMenuEvaluates=" + ctnMenuEvaluates +
                '}';
    }

    public List<CtnMenuEvaluatesBean> getCtnMenuEvaluates() {
        return ctnMenuEvaluates;
    }

    public void setCtnMenuEvaluates(List<CtnMenuEvaluatesBean> ctnMenuEvaluates) {
        this.ctnMenuEvaluates = ctnMenuEvaluates;
    }

    /**
     * Declared static, so an entry can be created without an enclosing CreateEvaluateEntity.
     */
    public static class CtnMenuEvaluatesBean {

        private String orderMenuId;
        private String remark;
        private String stepPraise;

        public CtnMenuEvaluatesBean() {

        }

        /**
         * Sets all three fields at once. The no-argument constructor above leaves them null, to be
         * filled through the setters.
         */
        public CtnMenuEvaluatesBean(String orderMenuId, String remark, String stepPraise) {
            this.orderMenuId = orderMenuId;
            this.remark = remark;
            this.stepPraise = stepPraise;
        }

        public String getOrderMenuId() {
            return orderMenuId;
        }

        public void setOrderMenuId(String orderMenuId) {
            this.orderMenuId = orderMenuId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStepPraise() {
            return stepPraise;
        }

        public void setStepPraise(String stepPraise) {
            this.stepPraise = stepPraise;
        }

        @Override
        public String toString() {
            // stepPraise is printed without the quotes that wrap the other two fields.
            return "CtnMenuEvaluatesBean{" +
                    "orderMenuId='" + orderMenuId + '\'' +
                    ", remark='" + remark + '\'' +
                    ", stepPraise=" + stepPraise +
                    '}';
        }
    }
}
