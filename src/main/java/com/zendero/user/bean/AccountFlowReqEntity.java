/*
 * Carries the paging and account-type parameters for one account flow request. The four-argument
 * constructor leaves type, mealType and userId at their defaults, 0 and null.
 */
package com.zendero.user.bean;

/**
 * 个人钱包和就餐补助公用的网络请求实体类
 */
public class AccountFlowReqEntity {
    public static final int PERSONAL_WALLET_TYPE = 0;//个人钱包余额流水类型
    public static final int MEAL_ALLOWANCE_TYPE = 1;//个人钱包就餐补贴流水类型
    public static final int POINT_HISTORY_TYPE = 2;//个人钱包美食积分流水类型
    public static final int MEAL_SUBSIDY_TYPE = 3;//个人钱包就餐补助流水类型
    public static final int PERSON_ACCOUNT= 4;//个人收益流水类型
    public boolean isSwipeRefresh;//是否下拉刷新
    public int page_num;//请求页数
    public int page_size;//每页请求的记录数
    /**
     * Left at its default of 0, this equals PERSONAL_WALLET_TYPE.
     */
    public int type;//账户流水明细类型
    public int mealType;//就餐补贴类型
    public String token;
    public String userId;//用户ID

    public AccountFlowReqEntity() {

    }

    public AccountFlowReqEntity(boolean isSwipeRefresh, int page_num, int page_size, String token) {
        this.isSwipeRefresh = isSwipeRefresh;
        this.page_num = page_num;
        this.page_size = page_size;
        this.token = token;
    }
}
