/*
 * Formats decimal strings. It rounds to a scale through BigDecimalUtils and DecimalFormat, strips
 * trailing zeros, rounds a product and counts decimal places. The rounding and product methods
 * return a fixed fallback for empty input instead of computing anything.
 */
package com.brivovik.utils;

import com.my.mvvmhabit.utils.BigDecimalUtils;
import com.my.mvvmhabit.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathUtils {

    /**
     * 从 String 字符串去除末尾多余的 0 和 .
     *
     * @param s String
     */
    public static String subZeroAndDot(String s) {
        // "0.00" is returned unchanged. Other values with a dot after the first character lose
        // trailing zeros and then a trailing dot, so "12.5000" becomes "12.5" and "3.000" becomes
        // "3". Values without a dot, or starting with one like ".50", are left alone, so "100"
        // keeps its zeros.
        if (StringUtils.isNotEmpty(s) && (s.equals("0.00"))) {
            return s;
        }
        if (StringUtils.isNotEmpty(s) && (s.indexOf(".") > 0)) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 传入字符串，按 round_method 获取 scale 位小数点的字符串
     *
     * @param scale        获取的小数位数
     * @param round_method 舍入方式
     */
    public static String getBigDecimalRundNumber(String value, int scale, int round_method) {
        // Builds the DecimalFormat pattern: "0" for a scale of 0 or less, or "0." plus scale
        // zeros, so scale 3 gives "0.000" and shows exactly three decimals.
        String StringBuilder = "0";
        if (scale > 0) {
            StringBuilder = "0.";
            for (int i = 0; i < scale; i++) {
                StringBuilder += "0";
            }
        }

        DecimalFormat decimalFormat = new DecimalFormat(StringBuilder);
        if (StringUtils.isNotEmpty(value)) {
            BigDecimal number = BigDecimalUtils.setScale(value.trim(), scale, round_method);
            // DecimalFormat uses the default locale, which may write a comma as the decimal
            // separator. The pattern has no grouping, so swapping commas for dots restores a dot.
            return decimalFormat.format(number).replace(",", ".");
        } else {
            // An empty value returns the pattern itself, which reads as zero, for example "0.00"
            // for scale 2.
            if (StringBuilder != null) {
                return StringBuilder;
            }
            return "0";
        }
    }

    /**
     * 传入字符串，直接截取 scale 位小数点的字符串
     *
     * @param scale 获取的小数位数
     */
    public static String getBigDecimalRundNumber(String value, int scale) {
        // ROUND_DOWN truncates toward zero, so "1.239" at scale 2 gives "1.23" and "-1.239" gives
        // "-1.23".
        return getBigDecimalRundNumber(value, scale, BigDecimal.ROUND_DOWN);
    }


    /**
     * String value1 * String  value2  获取字符串
     * 保留 scale 位小数，round_method = BigDecimal.ROUND_HALF_UP
     */
    public static String getBigDecimalMultiply(String value1, String value2, int scale) {
        // The operands are multiplied as given, then the product is rounded. With scale 0,
        // 1.4 × 1.4 gives 2.
        if (StringUtils.isNotEmpty(value1, value2)) {
            // ROUND_HALF_UP moves a tie away from zero, so 1.25 × 1 at scale 1 gives 1.3 and -1.25
            // gives -1.3.
            BigDecimal original3 = BigDecimalUtils.multiply(value1.trim(), value2.trim()
            );
            original3 = BigDecimalUtils.setScale(original3.toPlainString(), scale, BigDecimal.ROUND_HALF_UP);
            return original3.toPlainString();

        } else {
            // Returned when StringUtils.isNotEmpty rejects the operands.
            return "0";
        }
    }
    /**
     * 获取浮点数的小数位数
     * 123.5            =>1
     * 1324.0000        =>4
     * 12342            =>0
     * 123.000000000000 =>12
     */
    public static int getNumberOfDecimalPlace(String number) {
        try {
            // toPlainString expands exponent forms first, so "1E-3" becomes "0.001" and gives 3.
            // The count is length − 1 − dot index, so "123.5" gives 5 − 1 − 3 = 1. Null or
            // unparsable text gives 0.
            BigDecimal bigDecimal = new BigDecimal(number);
            String string = bigDecimal.toPlainString();
            int index = string.indexOf('.');
            if (index < 0) {
                return 0;
            }
            return string.length() - 1 - index;
        } catch (Exception e) {
            return 0;
        }
    }
}
