package com.zendero.user.newui.dishes.cart.util;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Desc 解决商品计算中浮点数的问题
 */
public class PriceMath implements Serializable {

    private static final long serialVersionUID = -3345205828566485102L;

    private static final Integer defaultScale = 2;

    /**
     * 按指定舍入模式保留小数位。
     *
     * @param v            需要处理的数字
     * @param scale        小数点后保留几位
     * @param roundingMode 舍入模式
     * @return 处理后的结果
     */
    public static double round(double v, int scale, int roundingMode) {
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale, roundingMode).doubleValue();
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add2(double v1, double v2) {
        // Converting through Double.toString builds the decimal from the printed form, so 0.1
        // stays exactly 0.1. For example, add2(0.1, 0.2) gives 0.3.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double subtract2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double multiply2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divide2(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half up to the given scale: divide2(10, 3, 2) is 3.33 and divide2(2, 3, 2) is
        // 0.67. A zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 解析double类型的字符串,为空返回0
     */
    public static double toDouble(String str) {
        double d = 0.00;
        if (!TextUtils.isEmpty(str)) {
            // Non-numeric text throws NumberFormatException. Only null or empty input gives 0.
            d = Double.parseDouble(str);
        }
        return d;
    }

    /**
     * 直接去整百分之二位，解析失败按0处理
     */
    public static double parseFloor(String src) {
        double dis = 0.0;
        try {
            dis = toDouble(src);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Truncates toward negative infinity at two places: 12.349 gives 12.34 and
        // -1.231 gives -1.24. Unparseable text yields 0.
        return floorToCents(dis);
    }

    public static double floorToCents(Double price) {
        // A null price counts as 0.
        double p = price != null ? price : 0.0;
        return new BigDecimal(Double.toString(p)).setScale(defaultScale, BigDecimal.ROUND_FLOOR).doubleValue();
    }
}
