/*
 * Builds a 6-character string from digits and upper-case letters picked with Math.random. Since
 * Math.random stays below 1, the index (int)(random × 36) stays within 0 to 35.
 */
package com.brivovik.utils;

public class CommonUtil {

    public static String generate6RandomString() {
        String base36Chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder result = new StringBuilder();
        // 直接在循环中生成 6 位随机字符串
        for (int i = 0; i < 6; i++) {
            char randomChar = base36Chars.charAt((int) (Math.random() * 36));
            result.append(randomChar);
        }
        return result.toString();
    }
}
