/*
 * Wallet home data: a withdrawable amount, points and a list of detail rows, where each row can
 * also serve as a list header or blank spacer through its flags.
 */
package com.zendero.user.bean;

import java.util.List;

/**
 * [钱包模块首页信息实体]<br/>
 * [功能详细描述]
 */
public class WalletInfoEntity {

    /**
     * 可提现金额
     */
    public String amount;

    /**
     * 积分
     */
    public String integral;

    /**
     * 钱包明细
     */
    public List<ConsumeDetailEntity> list;


    /**
     * Non-static inner class, so each instance is built through an outer WalletInfoEntity, for
     * example wallet.new ConsumeDetailEntity(true).
     */
    public class ConsumeDetailEntity {
        public String id;

        /**
         * 收支名称
         */
        public String name;

        /**
         * 类型  0流转 1公司补贴 2日补贴 3月补贴 4年补贴
         */
        public String deal_type;
        /**
         * 年月日
         */
        public long create_time;

        public String deal_name;

        public String current_amount;

        public String amount;

        public String remark;

        public String integral;

        /**
         * 是否是头部
         */
        public boolean isHead = false;

        /**
         * 是否是空白字符串
         */
        public boolean isEmpty = false;

        /**
         * 餐补类型
         */
        public int mealType;

        /**
         * 时间
         */
        public long time;

        /**
         * Sets only isHead; every other field keeps its default of null, 0 or false.
         */
        public ConsumeDetailEntity(boolean head) {
            isHead = head;
        }

        public ConsumeDetailEntity() {
        }
    }


}
