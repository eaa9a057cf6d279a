/*
 * Blocks any edit that would insert a character other than an ASCII letter or a space. One bad
 * character drops the whole inserted chunk, including pasted text.
 */
package com.brivovik.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * 输入英文字母和空格
 */
class EnglishSpaceInputFilter : InputFilter {

    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        // 遍历新输入的字符
        for (i in start until end) {
            // Assumes the framework passes a non-null source whenever start is less than end.
            val char = source!![i]
            // 如果字符不是英文字母或空格，则返回空字符串，阻止输入
            if (!isEnglishLetter(char) && char != ' ') {
                return ""
            }
        }
        // 返回 null 表示保持不变
        return null
    }

    /**
     * Accented and non-Latin letters fall outside both ranges and are rejected.
     */
    private fun isEnglishLetter(char: Char): Boolean {
        // 利用 ASCII 码值判断是否为英文字母
        return (char in 'a'..'z') || (char in 'A'..'Z')
    }
}
