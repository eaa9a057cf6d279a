/*
 * Reformats date strings in two ways. One path parses with a caller-supplied pattern through
 * SimpleDateFormat and formats again with a second pattern. The other parses an ISO date with the
 * threeten backport and shortens it relative to today. Parse failures yield an empty string or
 * null respectively rather than an exception.
 */
package com.my.mvvmhabit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * 日期工具类
 */
public class DateUtils {
    
    public static String convertDateTimeFormat(String dateTime, String dateformat, String formatDate) {
        String str = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(dateformat);
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing; only text that does not fit the pattern reaches the catch and returns "".
            Date date = dateFormat.parse(dateTime);
            SimpleDateFormat format = new SimpleDateFormat(formatDate);// 格式化时间对象
            return format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 把时间转为yyyy-MM-dd 注：如果要修改格式请修改SimpleDateFormat 类里的Pattern值
     */
    public static String convertToShortDateFormat(String dateTime) {
        return convertDateTimeFormat(dateTime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
    }

    /**
     * 当天返回"-1"，今年返回MM-dd，其他年份原样返回，解析失败返回null
     */
    public static String convertToCustmer(String sDate) {
        try {
            // now() uses the system default time zone, so "today" follows the device clock and
            // zone.
            LocalDate dt = LocalDate.now();
            DateTimeFormatter dtf2 = DateTimeFormatter.ISO_DATE;
            LocalDate date = LocalDate.parse(sDate, dtf2);
            if (dt.isEqual(date)) {
                return "-1";
            } else if (dt.getYear() == date.getYear()) {
                DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("MM-dd");
                return date.format(inputFormatter);

            }
        } catch (Exception e) {
            return null;
        }
        return sDate;
    }
}
