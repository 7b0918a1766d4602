/*
 * Holds an enterprise account's balance and limit as text plus a list of detail rows. The inner
 * row class needs an enclosing instance to be constructed, and isHead marks header rows.
 */
package com.zendero.user.bean;

import java.util.List;

public class EnterpriseFlowEntity {

    public String amount; // 企业账户余额
    public String margin; // 借款额度

    public List<EnterpriseDetailEntity> list;

    public class EnterpriseDetailEntity {

        public String id;
        public String name;
        public String money;
        public String type_name;
        public long pay_time;
        public boolean isHead = false;

        public EnterpriseDetailEntity(boolean isHead) {
            this.isHead = isHead;
        }

        public EnterpriseDetailEntity() {
        }

    }
}
