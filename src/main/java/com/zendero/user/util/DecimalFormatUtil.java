/*
 * Formats money strings to exactly two decimals, cutting off extra digits rather than rounding.
 */
package com.zendero.user.util;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 格式化金额的工具类
 */

public class DecimalFormatUtil {

    /**
     * 格式化金额，保留两位小数并向下取整
     */
    public static String formatAmount(String money) {
        if (!TextUtils.isEmpty(money)) {
            DecimalFormat fmat = new DecimalFormat("0.00");
            // DOWN truncates toward zero: "12.349" gives "12.34" and "-1.239" gives "-1.23".
            // Non-numeric text throws NumberFormatException from Double.valueOf.
            fmat.setRoundingMode(RoundingMode.DOWN);
            String yearnew = fmat.format(Double.valueOf(money));

            return yearnew;
        }
        return "0.00";
    }

}
