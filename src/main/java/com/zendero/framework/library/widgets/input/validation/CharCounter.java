package com.zendero.framework.library.widgets.input.validation;

/**
 * 字符计算
 */
public abstract class CharCounter {

    /**
     * 字符计算
     *
     * @param charSequence 字符串
     *
     * @return 字符个数
     */
    public abstract int count(CharSequence charSequence);
}
