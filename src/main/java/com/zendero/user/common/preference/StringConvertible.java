/*
 * Lets a setting value be stored in preferences as a string.
 */
package com.zendero.user.common.preference;

/**
 * 转String接口
 * 
 */

public interface StringConvertible {
	String toStringValue();
}
