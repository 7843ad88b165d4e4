/*
 * Maps adjustment codes and descriptions to enum constants, each carrying a code, a display
 * description and a hint. The two companion lookups turn stored or displayed strings back into a
 * constant and fall back to UNKNOWN when nothing matches.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

enum class InventoryAdjustmentType(val code: String, val des: String, val hint: String) {
    ROUTINE("Z01","常规库存调整",""),
    HIGH_VALUE("Z02", "高值商品串码调整", "只允许高值商品录入"),
    REASON("","原因概述", ""),
    REASON_NEGATIVE_INVENTORY("Y04", "负库存调整", "调整数只能为正数"),
    REASON_STEAL("Y05", "偷盗", "调整数只能为负数"),
    REASON_STRING_CODE("Y06", "串码", ""),
    REASON_HIGH_VALUE("Y07", "高值商品串码调整", ""),
    UNKNOWN("","未知类型","");
    companion object {
        /**
         * Checks the code against six constants in order. REASON is never returned, and any string
         * that is not listed yields UNKNOWN.
         */
        fun getType(code: String): InventoryAdjustmentType {
            return when (code) {
                ROUTINE.code -> ROUTINE
                HIGH_VALUE.code -> HIGH_VALUE
                REASON_NEGATIVE_INVENTORY.code ->REASON_NEGATIVE_INVENTORY
                REASON_STEAL.code -> REASON_STEAL
                REASON_STRING_CODE.code -> REASON_STRING_CODE
                REASON_HIGH_VALUE.code -> REASON_HIGH_VALUE
                else -> UNKNOWN
            }
        }

        /**
         * HIGH_VALUE and REASON_HIGH_VALUE share one description, so that text always resolves to
         * HIGH_VALUE, the earlier branch.
         */
        fun getTypeForDes(des: String): InventoryAdjustmentType {
            return when (des) {
                ROUTINE.des -> ROUTINE
                HIGH_VALUE.des -> HIGH_VALUE
                REASON_NEGATIVE_INVENTORY.des ->REASON_NEGATIVE_INVENTORY
                REASON_STEAL.des -> REASON_STEAL
                REASON_STRING_CODE.des -> REASON_STRING_CODE
                REASON_HIGH_VALUE.des -> REASON_HIGH_VALUE
                else -> UNKNOWN
            }
        }
    }
}
