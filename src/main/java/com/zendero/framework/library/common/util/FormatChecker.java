/*
 * Checks a mobile number and a taxpayer id against precompiled patterns; null fails, and
 * surrounding spaces are trimmed before matching.
 */
package com.zendero.framework.library.common.util;

import java.util.regex.Pattern;

/**
 * Format checks of form values.
 */
public class FormatChecker {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * Each alternative is anchored by itself, so only exact lengths 15, 18 or 20 pass; 16
     * characters fail.
     */
    private static final Pattern TAXPAYER_ID = Pattern.compile("^[A-Za-z0-9]{15}$|^[A-Za-z0-9]{18}$|^[A-Za-z0-9]{20}$");

    private FormatChecker() {
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobileNumber(CharSequence value) {
        return value != null && MOBILE.matcher(value.toString().trim()).matches();
    }

    /**
     * 15, 18 or 20 letters and digits.
     */
    public static boolean isTaxpayerId(CharSequence value) {
        return value != null && TAXPAYER_ID.matcher(value.toString().trim()).matches();
    }
}
