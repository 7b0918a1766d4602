package com.zendero.user.ui.dishes.cart.util;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Does double arithmetic through BigDecimal built from the decimal string form, which avoids
 * binary artifacts such as 0.1 + 0.2 giving 0.30000000000000004.
 */
public class PriceCalculator implements Serializable {

    private static final long serialVersionUID = -3345205828566485102L;

    private static final Integer SCALE	= 2;

    /**
     *
     * 对double数据进行取精度.
     *
     * @param double value 数据.
     * @param int scale 精度位数(保留的小数位数).
     * @param int roundingMode 精度取值方式.
     * @return double 精度计算后的数据.
     */
    public static double round(double value,int scale,int roundingMode) {
        // Using Double.toString keeps the shortest decimal form, so 2.675 stays 2.675 rather than
        // 2.67499999….
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(scale,roundingMode);
        double d = bd.doubleValue();
        bd = null;
        return d;
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add3(double v1, double v2) {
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
    public static double subtract3(double v1, double v2) {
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
    public static double multiply3(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指精确到小数点以后几位
     * @param v1 被除数
     * @param v2 除数
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double divide3(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Throws ArithmeticException when v2 is 0. HALF_UP means divide3(10, 3, 2) gives 3.33 and
        // divide3(2, 3, 2) gives 0.67.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Returns 0 for null or empty input. Non-numeric text still throws NumberFormatException.
     */
    public static double  parseDouble(String value){
        if(!TextUtils.isEmpty(value)){
            return Double.parseDouble(value);
        }
        return 0;
    }


    /**
     * 取两位小数
     */
    public static double parseFloorDouble(String value) {
        // Unparseable text is logged and treated as 0.
        double result = 0;
        try {
            result = parseDouble(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Truncates toward negative infinity to two places, so 12.349 becomes 12.34 and -1.001
        // becomes -1.01.
        return round(result, SCALE, BigDecimal.ROUND_FLOOR);
    }

    /**
     * A null input yields 0 and uses the same two-place floor as parseFloorDouble.
     */
    public static double floorDouble(Double value) {
        double v = 0;
        if (value != null) {
            v = value.doubleValue();
        }
        return round(v, SCALE, BigDecimal.ROUND_FLOOR);
    }

}
