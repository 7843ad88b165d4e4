/*
 * Represents one loss platform linked to a first-level reason; the base class gets the platform
 * code and description, and getCode and getDesc return those rather than the reason fields.
 */
package com.valvatro.intelligentplatform.storeloss.bean

class StoreLossReportPlatform(
//    平台编码
     val platformCode: String,
//    平台描述
     val platformDesc: String,
//       一级原因编码
     val reasonCode: String,
//    一级原因描述
     val reasonDesc: String,
) : StoreLossReasonBaseBean(platformCode,platformDesc) {
    override fun getDesc(): String {
        return platformDesc;
    }

    override fun getCode(): String {
        return platformCode;
    }
}
