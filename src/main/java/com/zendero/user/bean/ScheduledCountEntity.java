/*
 * Holds one count as a nullable Integer; unboxing a null count throws NullPointerException.
 */
package com.zendero.user.bean;

public class ScheduledCountEntity {
    public Integer count;
}
