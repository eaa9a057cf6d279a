package com.my.mvvmhabit.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

  public static boolean isEmpty(CharSequence str) {
    return str == null || str.length() == 0;
  }

  /**
   * True only when every argument holds at least one character.
   */
  public static boolean isNotEmpty(CharSequence... strs) {
    for (CharSequence str : strs) {
      if (isEmpty(str)) return false;
    }
    return true;
  }

  /**
   * The text "null" counts as empty too.
   */
  public static boolean isEmptyAndNull(CharSequence str) {
    return isEmpty(str) || "null".contentEquals(str);
  }

  public static boolean isNull(Object obj) {
    return obj == null;
  }

  /**
   * null gives "", anything else its text.
   */
  public static String removeEmpty(Object obj) {
    return obj == null ? "" : obj.toString();
  }

  /**
   * null and the text "null" give "".
   */
  public static String removeEmptyAndNull(Object obj) {
    return obj == null || "null".equals(obj.toString()) ? "" : obj.toString();
  }

  public static boolean checkEmail(String email) {
    return !isEmpty(email) && Pattern.matches("^[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$", email);
  }

  /**
   * Chinese characters, letters, digits and the printable ASCII punctuation; no spaces or other
   * characters.
   */
  public static boolean regexChineseAndNumberAndCharacterAndSpecial(String str) {
    return !isEmpty(str) && Pattern.matches("^[\\u4e00-\\u9fa5A-Za-z0-9\\p{Punct}]+$", str);
  }
}
