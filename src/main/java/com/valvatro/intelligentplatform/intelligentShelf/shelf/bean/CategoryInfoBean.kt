/*
 * Holds one fourth-level category with its area, second-level display area and big category, and
 * gives numeric views of its string codes. Each numeric getter parses its code on first read and
 * caches the result in the backing field, with 0 meaning "not yet parsed". Empty or unparsable
 * area, display-area-order and big-category codes become Int.MAX_VALUE, so they sort after every
 * real code in ascending order. Bad display and level-4 codes become 0.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean

import android.text.TextUtils

/**
 * description 大类集合下 所有大类信息的最基本信息（便于查询使用）
 */
data class CategoryInfoBean(
        /**
         * 显示区域名称
         */
        val areaName: String,
        /**
         * 显示区域Code
         */
        val areaCode: String,
        /**
         * 二级区域名称
         */
        val displayName: String,
        /**
         * 二级区域code
         */
        val displayCode: String,
        /**
         * 四级类目名称
         */
        val cateLevel4Name: String,
        /**
         * 四级类目code
         */
        val cateLevel4Code: String,
        /**
         * 大类名称
         */
        val bigCategoryName: String,
        /**
         * 大类code
         */
        val bigCategoryCode: String,
        /**
         * 显示区域id排序
         */
        val displayAreaCode: String,
        /**
         * 显示区域名称排序
         */
        val displayAreaName: String
) {
    /**
     * 显示区域Code_int
     */
    var areaCodeInt: Int = 0
        //因为有空Code 要格式化处理才能使用
        get() {
            // A code that parses to 0 leaves the field at 0, so it is parsed again on every read,
            // though the result is still 0.
            return if (field != 0) field else {
                if (TextUtils.isEmpty(areaCode)) {
                    field = Int.MAX_VALUE
                    return Int.MAX_VALUE
                }
                // For example, "12" gives 12, while "A1" reaches the catch and gives
                // Int.MAX_VALUE.
                try {
                    field = areaCode.toInt()
                } catch (e: Exception) {
                    field = Int.MAX_VALUE
                }
                field
            }
        }
        /**
         * The public setter can preset a value, and any non-zero value set here means the code is
         * never parsed.
         */
        set

    /**
     * 二级区域_int
     */
    var displayCodeInt: Int = 0
        //因为有空Code 要格式化处理才能使用
        get() {
            // Here empty or bad input falls back to 0, which is also the unparsed marker, so such
            // codes are parsed again on each read.
            return if (field != 0) field else {
                if (TextUtils.isEmpty(displayCode)) {
                    field = 0
                    return 0
                }
                try {
                    field = displayCode.toInt()
                } catch (e: Exception) {
                    field = 0
                }
                field
            }
        }
        set
    /**
     * 显示区域id排序_int
     */
    var displayAreaCodeInt: Int = 0
        //因为有空Code 要格式化处理才能使用
        get() {
            return if (field != 0) field else {
                if (TextUtils.isEmpty(displayAreaCode)) {
                    field = Int.MAX_VALUE
                    return Int.MAX_VALUE
                }
                try {
                    field = displayAreaCode.toInt()
                } catch (e: Exception) {
                    field = Int.MAX_VALUE
                }
                field
            }
        }
        set
    /**
     * 四级类目code_long
     */
    var cateLevel4CodeLong: Long = 0
        //因为有空Code 要格式化处理才能使用
        get() {
            // Parsed as a Long, so a code like "3000000000", which overflows Int, still gives its
            // value.
            return if (field != 0L) field else {
                if (TextUtils.isEmpty(cateLevel4Code)) {
                    field = 0L
                    return 0L
                }
                try {
                    field = cateLevel4Code.toLong()
                } catch (e: Exception) {
                    field = 0L
                }
                field
            }
        }
        set

    /**
     * 大类code_int
     */
    var bigCategoryCodeInt: Int = 0
        //因为有空Code 要格式化处理才能使用
        get() {
            // This uses the same fallback as areaCodeInt: empty or non-numeric codes give
            // Int.MAX_VALUE.
            return if (field != 0) field else {
                if (TextUtils.isEmpty(bigCategoryCode)) {
                    field = Int.MAX_VALUE
                    return Int.MAX_VALUE
                }
                try {
                    field = bigCategoryCode.toInt()
                } catch (e: Exception) {
                    field = Int.MAX_VALUE
                }
                field
            }
        }
        set
}
