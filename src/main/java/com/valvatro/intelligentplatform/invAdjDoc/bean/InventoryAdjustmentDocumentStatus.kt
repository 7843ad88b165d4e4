/*
 * Pairs each inventory adjustment document status code with a Chinese label, and getStatus maps a
 * raw Int back to its entry, with UNKNOWN as the fallback.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

/**
 * 盘点调整单 状态
 */
enum class InventoryAdjustmentDocumentStatus(val status: Int, val des: String) {
    SAVED(1, "已保存"),
    REPORTED(2, "已提报"),
    LOSE_EFFECT(3, "已失效"),
    FINISHED(4, "已完成"),
    UNDER_APPROVAL(5, "审批中"),
    FAIL(6, "不通过"),

    UNKNOWN(0, "未保存");

    companion object {
        /**
         * Compares status with each known code in turn; 0 and any unmatched value, such as 7 or
         * -1, yield UNKNOWN.
         */
        fun getStatus(status: Int): InventoryAdjustmentDocumentStatus {
            return if (status == SAVED.status)
                SAVED
            else if (status == REPORTED.status)
                REPORTED
            else if (status == LOSE_EFFECT.status)
                LOSE_EFFECT
            else if (status == FINISHED.status)
                FINISHED
            else if (status == UNDER_APPROVAL.status)
                UNDER_APPROVAL
            else if (status == FAIL.status)
                FAIL
            else
                UNKNOWN
        }
    }
}
