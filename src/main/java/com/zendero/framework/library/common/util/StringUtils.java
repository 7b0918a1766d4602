package com.zendero.framework.library.common.util;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;

/**
 * Null-safe conversion of values to display text, and number formatting of amounts.
 * Several names do the same thing; they delegate to one body.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * null becomes "", anything else its text.
     */
    public static String nullToEmpty(Object value) {
        // Keeps String.valueOf from turning null into "null".
        return value == null ? "" : String.valueOf(value);
    }

    public static String toSafeString(Object value) {
        return nullToEmpty(value);
    }

    public static String safeString(Object value) {
        return nullToEmpty(value);
    }

    public static String getSafeString(Object value) {
        return nullToEmpty(value);
    }

    public static String safe(Object value) {
        return nullToEmpty(value);
    }

    public static String safeText(Object value) {
        return nullToEmpty(value);
    }

    public static String toText(Object value) {
        return nullToEmpty(value);
    }

    public static String toDisplayText(Object value) {
        return nullToEmpty(value);
    }

    public static String nonNull(Object value) {
        return nullToEmpty(value);
    }

    public static String ensureNotNull(Object value) {
        return nullToEmpty(value);
    }

    public static String valueOf(Object value) {
        return nullToEmpty(value);
    }

    public static String format(Object value) {
        return nullToEmpty(value);
    }

    public static String formatText(Object value) {
        return nullToEmpty(value);
    }

    public static String fromInt(int value) {
        return String.valueOf(value);
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    public static String doubleToString(Object value) {
        return nullToEmpty(value);
    }

    /**
     * Trimmed text, "" for null.
     */
    public static String normalize(Object value) {
        return nullToEmpty(value).trim();
    }

    public static String formatUrl(Object url) {
        return normalize(url);
    }

    /**
     * Version text without a leading "v"/"V", since callers put their own "v" in front.
     */
    public static String formatVersion(Object version) {
        String text = normalize(version);
        // Only one leading letter is removed: "vv1" gives "v1".
        if (text.startsWith("v") || text.startsWith("V")) {
            text = text.substring(1);
        }
        return text;
    }

    /**
     * Amount text with two decimals, e.g. "12.5" -> "12.50". null gives "", and text that is not
     * a number is returned as it is.
     */
    public static String formatAmount(Object amount) {
        if (amount == null) {
            return "";
        }
        String text = normalizeAmount(String.valueOf(amount));
        if (text.length() == 0) {
            return "";
        }
        try {
            // HALF_UP at two places: "12.345" gives "12.35", and "1,234.5" gives "1234.50".
            // toPlainString keeps large values out of exponent form.
            return new BigDecimal(text).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // The text as passed in is returned, not the cleaned one.
            return String.valueOf(amount);
        }
    }

    public static String formatMoney(Object amount) {
        return formatAmount(amount);
    }

    public static String formatPrice(Object price) {
        return formatAmount(price);
    }

    public static String formatDecimal(Object value) {
        return formatAmount(value);
    }

    /**
     * Amount text without spaces, thousands separators and the currency sign.
     */
    public static String normalizeAmount(String amount) {
        if (amount == null) {
            return "";
        }
        // Removes commas, both yen sign forms and spaces. Any other separator stays and makes the
        // text fail to parse.
        return amount.trim().replace(",", "").replace("¥", "").replace("￥", "").replace(" ", "");
    }

    /**
     * Plain number text of the amount, "0" when it is not a number.
     */
    public static String parseAmount(Object amount) {
        String text = normalizeAmount(nullToEmpty(amount));
        try {
            // No rounding. Empty text fails to parse and gives "0".
            return new BigDecimal(text).toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * Number text without trailing zeros ("12.0" -> "12"); text that is not a number is returned
     * as it is, null as "".
     */
    public static String parseNumber(Object value) {
        String text = normalize(value);
        try {
            // "12.0" gives "12". Without toPlainString, "100" would come out as "1E+2" after
            // stripping.
            return new BigDecimal(text).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }

    public static double toDouble(Object value) {
        try {
            // Cleaned like an amount, so "¥1,200" gives 1200.0. Any other text gives 0.
            return Double.parseDouble(normalizeAmount(nullToEmpty(value)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * URL-encoded (UTF-8) text, "" for null.
     */
    public static String encode(Object value) {
        String text = nullToEmpty(value);
        try {
            // Form encoding: a space becomes "+", not "%20".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public static String encrypt(Object value) {
        return encode(value);
    }
}
