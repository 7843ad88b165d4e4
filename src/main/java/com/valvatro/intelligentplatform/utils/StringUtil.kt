/*
 * Small stateless string helpers that each read only their argument. One trims a decimal string to
 * at most three fractional digits and drops trailing zeros. One tests for punctuation or
 * whitespace control characters through a regular expression. One scans UTF-16 chars for
 * emoji-like code points.
 */
package com.valvatro.intelligentplatform.utils

import android.text.Editable
import com.blankj.utilcode.util.LogUtils
import java.util.regex.Pattern

object StringUtil {

    /**
     * 最多保留三位小数，并去掉末尾多余的0
     * */
    fun transformationDoubleValue(value: String): String {
        // An Editable serves as a mutable buffer so characters can be deleted in place; a string
        // with no '.' passes through unchanged, e.g. "12" stays "12".
        val temp = Editable.Factory.getInstance().newEditable(value)
        try {
            if (temp.contains(".")) {
                // Keeps the point plus three digits: for "1.23456" the point is at index 1, so
                // everything from index 5 on is dropped, giving "1.234".
                if (temp.indexOf(".") + 1 + 3 < temp.length) {
                    temp.delete(temp.indexOf(".") + 1 + 3, temp.length)
                }
                //最后的"0"也删除
                if (temp.endsWith("0")) {
                    temp.delete(temp.length - 1, temp.length)
                }
                //最后的"00"也删除
                if (temp.endsWith("00")) {
                    temp.delete(temp.length - 2, temp.length)
                }
                //如果最后是小数点的话，将小数点也删除
                if (temp.endsWith(".")) {
                    temp.delete(temp.length - 1, temp.length)
                }
            }
        } catch (e: Exception) {
            LogUtils.d(e)
        }
        return temp.toString()
    }

    /**
     * 判断是不是特殊符号
     * */
    fun isSpecialChar(source: String): Boolean {
        // The character class holds ASCII and full-width punctuation plus space and underscore;
        // newline, carriage return and tab are added as alternatives outside the class.
        val sb0 = StringBuilder()
        sb0.append("[ _`~!@#\$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？")
        sb0.append("]")
        sb0.append("|\n")
        sb0.append("|\r")
        sb0.append("|\t")
        val regEx0: String = sb0.toString()
        //判断输入字符串中是否包含正则表达式中的特殊字符，包含则返回true
        val pattern0 = Pattern.compile(regEx0)
        val matcher0 = pattern0.matcher(source)
        // find() succeeds on the first match anywhere, so one such character in a long string
        // returns true and an empty string returns false.
        return matcher0.find()
    }

    fun containsEmoji(source: String): Boolean {
        val len = source.length

        for (i in 0 until len) {
            val codePoint = source[i]

            // A high surrogate is combined with the next char: 0xD83D followed by 0xDE00 gives
            // 0x3D*0x400 + 0x200 + 0x10000 = 0x1F600 (128512), which lies in the checked range. A
            // high surrogate at the very end is skipped.
            if (0xD800 <= codePoint.code && codePoint.code < 0xDC00) {
                // 高位代理：与下一个字符组合成完整码点再判断
                if (source.length > 1 && i < source.length - 1) {
                    val ncodePoint =
                        (codePoint.code - 0xD800) * 0x400 + (source[i + 1].code - 0xDC00) + 0x10000
                    if (118784 <= ncodePoint && ncodePoint < 128896) {
                        return true
                    }
                }
            } else if ((0x2100 <= codePoint.code && codePoint.code < 0x2800) && !(codePoint.code == 0x263B)) {

                return true
            } else if ((0x2B05 <= codePoint.code && codePoint.code < 0x2B08)) {
                return true
            } else if ((0x2934 <= codePoint.code && codePoint.code < 0x2936)) {
                return true
            } else if ((0x3297 <= codePoint.code && codePoint.code < 0x329A)) {
                return true
            } else if (codePoint.code == 0x00A9 ||
                codePoint.code == 0x00AE ||
                codePoint.code == 0x303D ||
                codePoint.code == 0x3030 ||
                codePoint.code == 0x2B55 ||
                codePoint.code == 0x2B1C ||
                codePoint.code == 0x2B1B ||
                codePoint.code == 0x2B50 ||
                codePoint.code == 0x231A
            ) {
                return true
            } else if (source.length > 1 && i < source.length - 1) {
                if (source[i + 1] == '\u20E3') {
                    return true
                }
            } else {
                return false
            }
        }
        return false
    }

    private fun isEmojiCharacter(codePoint: Char): Boolean {
        return (codePoint == '\u0000')
                || (codePoint == '\t')
                || (codePoint == '\n')
                || (codePoint == '\r')
                || ((codePoint in ' '..'\uD7FF'))
                || (codePoint in '\uE000'..'\uFFFD')
                || ((codePoint.code in 0x10000..0x10FFFF))
    }

}
