package com.zendero.user.bean;

/**
 *
 * PLUS
 */

public class PlusStateEntity {
    /**
     * status 0 无超级标志 1有超级标志
     * or_submit 1 填写意向表前 0 填写意向表 查看意向表信息  2 填写意向表之后
     */
    public int status;
    /**
     * Values per the comment above: 1 before the intent form is filled in, 0 when filling it in or
     * viewing it, 2 after it is filled in.
     */
    public int or_submit;
}
