/*
 * Returns true when any character of the string lies in U+4E00 to U+9FA5, since find() scans the
 * whole string.
 */
package com.brivovik.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeyWordsUtil {

    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");// 按指定模式在字符串查找
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }
}
