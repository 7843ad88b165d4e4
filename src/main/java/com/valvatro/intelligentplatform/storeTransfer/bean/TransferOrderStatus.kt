/*
 * Maps the numeric status codes of a transfer order to display labels and back, and keeps
 * ready-made label lists for all, outgoing and incoming orders. Code 7 belongs to two entries, so
 * a lookup by code needs the transfer direction to pick one of them. A lookup by label stays
 * unique because every label is distinct.
 */
package com.valvatro.intelligentplatform.storeTransfer.bean

enum class TransferOrderStatus(
    val code: Int,  // 1  "发货中"
    // 2  "申请未发送"
    // 3  "店长审批"
    // 4  "店长拒绝",
    // 5  "OA审批"
    // 6  "OA拒绝"
    // 7  "已发货" / "收货中"
    // 8  "已取消"
    // 9  "已完成"
    // 10 "已失效"
    val des: String
) {
    SHIPPING(1, "发货中"),
    SAVE(2, "申请未发送"),
    STORE_MANAGER_APPROVAL(3, "店长审批"),
    STORE_MANAGER_REJECT(4, "店长拒绝"),

    OA_APPROVAL(5, "OA审批"),
    OA_REJECT(6, "OA拒绝"),
    /**
     * SHIPPED and SHIPPED_2 share code 7. SHIPPED is declared first, so a plain scan by code
     * always stops on it.
     */
    SHIPPED(7, "已发货"),
    SHIPPED_2(7, "收货中"),
    CANCEL(8, "已取消"),
    FINISH(9, "已完成"),
    EXPIRED(10, "已失效"),
    ;

    companion object {
        val allStatusList = arrayListOf(
            SAVE.des,
            STORE_MANAGER_APPROVAL.des,
            STORE_MANAGER_REJECT.des,

            OA_APPROVAL.des,
            OA_REJECT.des,
            SHIPPING.des,
            SHIPPED.des,
            CANCEL.des,
            FINISH.des,
            EXPIRED.des
        )
        /**
         * Holds the same labels in the same order as allStatusList.
         */
        val outStatusList = arrayListOf(
            SAVE.des,
            STORE_MANAGER_APPROVAL.des,
            STORE_MANAGER_REJECT.des,

            OA_APPROVAL.des,
            OA_REJECT.des,
            SHIPPING.des,
            SHIPPED.des,
            CANCEL.des,
            FINISH.des,
            EXPIRED.des
        )
        val inStatusList = arrayListOf(
            SHIPPED_2.des,
            FINISH.des

        )

        /**
         * Passes direction 0, so code 7 always resolves to SHIPPED here.
         */
        fun getStatus(code: Int): TransferOrderStatus? {
            return getStatus(code, 0)
        }

        /**
         * Scans the entries in declaration order. "收货中" finds SHIPPED_2, and an unknown label
         * returns null.
         */
        fun getStatus(des:String):TransferOrderStatus?{
            values().forEach {
                if(des==it.des){
                    return it
                }
            }
            return null
        }

        /**
         *
         * @param status Int 状态值
         * @param transferStoreType Int   1 调入  0 调出
         * @return TransferOrderStatus?
         */
        fun getStatus(status: Int, transferStoreType: Int): TransferOrderStatus? {
            // Only direction 1 yields SHIPPED_2. Any other direction, for example 2, falls through
            // to the scan and gets SHIPPED.
            if (status == SHIPPED.code) {
                when (transferStoreType) {
                    0 -> return SHIPPED
                    1 -> return SHIPPED_2
                }
            }
            // Returns the first entry whose code matches. An unknown code such as 11 returns null.
            values().forEach {
                if (status == it.code) {
                    return it
                }
            }
            return null
        }
    }


}
