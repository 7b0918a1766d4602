/*
 * Carries a single phone string as a public field, read and written directly.
 */
package com.zendero.user.bean;

public class PrivatePhoneEntity {
    public String phone;
}
