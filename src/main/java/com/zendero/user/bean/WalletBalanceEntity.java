package com.zendero.user.bean;

/**
 * [用户三个钱包子模块余额实体]<br/>
 * [功能详细描述]
 */
public class WalletBalanceEntity {
}
