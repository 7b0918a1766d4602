/*
 * Emptiness tests for collections and arrays in which null counts as empty. The collection forms
 * all reduce to isEmpty(Collection), and the array forms reduce to isEmptyArray. join builds one
 * text from a collection's items.
 */
package com.zendero.framework.library.common.util;

import java.util.Collection;

/**
 * Emptiness checks for lists and arrays.
 */
public class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isEmpty(Object[] array) {
        return isEmptyArray(array);
    }

    public static boolean isNotEmpty(Object[] array) {
        return !isEmptyArray(array);
    }

    public static boolean isListNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isEmptyArray(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmptyArray(Object[] array) {
        return !isEmptyArray(array);
    }

    public static boolean isArrayNotEmpty(Object[] array) {
        return !isEmptyArray(array);
    }

    /**
     * The items' texts joined by the separator; "" for an empty or null list.
     */
    public static String join(Collection<?> list, char separator) {
        if (isEmpty(list)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // The first flag puts the separator only between items, so [a, b, c] joined with ',' gives
        // "a,b,c" with no trailing separator.
        boolean first = true;
        for (Object item : list) {
            if (!first) {
                builder.append(separator);
            }
            // String.valueOf writes a null item as "null".
            builder.append(String.valueOf(item));
            first = false;
        }
        return builder.toString();
    }
}
