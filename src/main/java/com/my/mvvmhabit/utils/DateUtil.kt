/*
 * Reads the current year, month or day by formatting a new Date with a one-field pattern and
 * parsing it as Int; also counts a month's days and turns yyyy-MM-dd text into MM-dd.
 */
package com.my.mvvmhabit.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object DateUtil {
    /**
     * 获取当前年
     * @return Int
     */
    val year: Int
        get() {
            val date = Date()
            val sdf = SimpleDateFormat("yyyy")
            return sdf.format(date).toInt()
        }

    /**
     * 获取当前月
     * @return Int
     */
    val month: Int
        get() {
            val date = Date()
            val sdf = SimpleDateFormat("MM")
            return sdf.format(date).toInt()
        }

    /**
     * 获取当前日期
     * @return Int
     */
    val dayOfMonth: Int
        get() {
            val date = Date()
            val sdf = SimpleDateFormat("dd")
            return sdf.format(date).toInt()
        }

    /**
     * 获取指定月的天数
     */
    fun getMonthOfDay(year: Int, month: Int): Int {
        // Leap year means divisible by 4 but not by 100, or divisible by 400; for example 2000
        // gives 29 and 1900 gives 28.
        val FebNum = if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            29
        } else {
            28
        }
        when (month) {
            1, 3, 5, 7, 8, 10, 12 -> return 31
            4, 6, 9, 11 -> return 30
            2 -> return FebNum
        }
        // Any month outside 1 to 12, such as 0 or 13, falls through to 0.
        return 0
    }

    /**格式化日期
     * 如：2018-01-01 -> 01-01
     * @param str
     */
    fun formatDate(str: String): String {
        val formatIn = SimpleDateFormat("yyyy-MM-dd")
        val formatOut = SimpleDateFormat("MM-dd")
        try {
            return formatOut.format(formatIn.parse(str))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Unparseable input yields an empty string after the stack trace is printed.
        return ""
    }
}
