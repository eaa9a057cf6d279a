/*
 * Performs decimal arithmetic on numbers given as strings, turning each into a BigDecimal and
 * returning zero instead of throwing. Each method checks only its first operand with StringUtils
 * before parsing; an empty first operand, a bad second operand, division by zero or a parse
 * failure all yield 0. divide falls back to divideToInt when an exact quotient cannot be
 * represented.
 */
package com.my.mvvmhabit.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * BigDecimal 运算工具类
 * <p>
 * 使用 BigDecimal 的 String 构造函数，第一个参数为空或运算出错时返回 0。
 */
public class BigDecimalUtils {

  /**
   * BigDecimal的除法
   */
  public static BigDecimal divide(String obj1, String obj2) {
    BigDecimal bigDecimal = BigDecimal.valueOf(0);
    if (StringUtils.isNotEmpty(obj1)) {
      try {
        // An exact divide throws ArithmeticException for non-terminating results such as 1/3; the
        // catch then retries with two-digit precision, giving 0.33.
        bigDecimal = new BigDecimal(obj1).divide(new BigDecimal(obj2));
      } catch (Exception e) {
        bigDecimal = divideToInt(obj1, obj2);
      }
    }
    return bigDecimal;
  }

  /**
   * BigDecimal的除法，结果保留2位有效数字（向下舍入）
   */
  public static BigDecimal divideToInt(String obj1, String obj2) {
    BigDecimal bigDecimal = BigDecimal.valueOf(0);
    if (StringUtils.isNotEmpty(obj1)) {
      try {
        // Precision counts significant digits, not decimal places: 1/3 gives 0.33, 200/3 gives 66,
        // and 2000/3 gives 6.6E+2, all rounded toward zero.
        bigDecimal = new BigDecimal(obj1).divide(new BigDecimal(obj2), new MathContext(2, RoundingMode.DOWN));
      } catch (Exception ignored) {
      }
    }
    return bigDecimal;

  }

  /**
   * BigDecimal的乘法
   */
  public static BigDecimal multiply(String obj1, String obj2) {
    BigDecimal bigDecimal = BigDecimal.valueOf(0);
    if (StringUtils.isNotEmpty(obj1)) {
      try {
        bigDecimal = new BigDecimal(obj1).multiply(new BigDecimal(obj2));
      } catch (Exception ignored) {
      }
    }
    return bigDecimal;

  }

  /**
   * BigDecimal的减法
   */
  public static BigDecimal subtract(String obj1, String obj2) {
    BigDecimal bigDecimal = BigDecimal.valueOf(0);
    if (StringUtils.isNotEmpty(obj1)) {
      try {
        bigDecimal = new BigDecimal(obj1).subtract(new BigDecimal(obj2));
      } catch (Exception ignored) {
      }
    }
    return bigDecimal;
  }

  /**
   * BigDecimal的加法
   */
  public static BigDecimal add(String obj1, String obj2) {
    BigDecimal bigDecimal = BigDecimal.valueOf(0);
    if (StringUtils.isNotEmpty(obj1)) {
      try {
        bigDecimal = new BigDecimal(obj1).add(new BigDecimal(obj2));
      } catch (Exception ignored) {
      }
    }
    return bigDecimal;
  }

  /**
   * 设置小数位的位数
   *
   * @param obj          数值
   * @param decimalCount 需要保留小数点后几位
   * @param roundingMode 舍入模式
   */
  public static BigDecimal setScale(String obj, int decimalCount, int roundingMode) {
    BigDecimal bigDecimal = BigDecimal.valueOf(0);
    if (StringUtils.isNotEmpty(obj)) {
      try {
        // A value that parses as zero, such as "0.000", returns a plain 0 with scale 0;
        // Double.valueOf tolerates surrounding spaces while the BigDecimal constructor does not,
        // which is why the other branch trims first.
        if (Double.valueOf(obj) == 0) {
          bigDecimal = BigDecimal.valueOf(0);
        } else
          bigDecimal = new BigDecimal(obj.trim()).setScale(decimalCount, roundingMode);
      } catch (Exception e) {
        bigDecimal = BigDecimal.valueOf(0);
      }
    }

    return bigDecimal;
  }

  public static String toPlainString(String s) {
    String resutlt = "0";
    try {
      // String.valueOf turns a null argument into "null", which fails to parse, so null input
      // returns "0"; "1E+3" becomes "1000".
      resutlt = new BigDecimal(String.valueOf(s)).toPlainString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return resutlt;
  }

}
