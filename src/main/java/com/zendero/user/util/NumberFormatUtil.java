package com.zendero.user.util;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * @Description 数字格式化工具类，金额保留两位小数
 */
public class NumberFormatUtil {

    /**
     * Two decimals, rounded half up: "1.235" gives "1.24", "3" gives "3.00". Empty input gives
     * "0.00"; non-numeric input throws NumberFormatException.
     */
    public static String formatTwoDecimals(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0.00";
        }
        DecimalFormat format = new DecimalFormat("0.00");
        // DecimalFormat rounds HALF_EVEN by default, so the mode is set explicitly.
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Rounding applies to the parsed double, not to the decimal text. The decimal separator
        // follows the default locale's symbols.
        return format.format(Double.valueOf(number));
    }

    /**
     * 格式化金额，保留两位小数并向下取整
     */
    public static String formatAmount(String money) {
        // formatAmount follows DecimalFormatUtil's rule, which is not the same as formatPrice's.
        return DecimalFormatUtil.formatAmount(money);
    }

    /**
     * 格式化价格，保留两位小数
     */
    public static String formatPrice(String price) {
        return formatTwoDecimals(price);
    }
}
