/*
 * Shares two static values; neither is final, so any code may reassign them.
 */
package com.my.data.common;

public class CommonData {
    public static String cardEyeKey="cardEyeKey";
    public static int monthsDay = 30;
}
