/*
 * A serializable data holder for one store loss report: its header fields, the list of goods, the
 * list of attached files, the totals and who created or changed it. Status and action are plain
 * strings checked against the constants in the companion object. The nested annotations let lint
 * flag strings outside those sets. needUpdateNearlyLossQty reads only the status to decide whether
 * loss quantities still need updating.
 */
package com.valvatro.intelligentplatform.storeloss.bean

import androidx.annotation.StringDef
import java.io.Serializable
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

/**
 * Every field has a default, so an empty instance can be built and filled in later. When it is
 * serialized, the goods and file list elements must be Serializable as well, or writing fails.
 */
data class StoreLossReportBean(
    var action: String? = null,//动作
    var billId: String? = null,//	报损单据ID
    var id: String? = null,//Id
    var playFlagCode: String? = null,//	玩偶货
    var remark: String? = null,//	其他说明
    var reportedReasonCode: String? = null,//	报损原因
    var reportedTypeCode: String? = null,//	报损类别
    var storeReportLossGoodsReqs: MutableList<GoodsInfoBean>? = null,//	管家商品
    var storeReportedFileReqs: MutableList<StoreReportedFileReq>? = null,//	文件列表
    var totalQty: String? = null,//		总数量
    var totalRetailPrice: String? = null,//		总零售价
    var totalSkuQty: String? = null,//		SKU总数量
    var totalTagValue: String? = null,//		总标签价
    var storeCode: String? = null,//	店铺编码
    var title: String? = null,//		报损总述
    var selectStatus: Boolean = false,
    var status: String = STATUS_SAVE,//		状态	01：待提交   02：门店审核 待审核  03：门店审核 已拒绝 04：公司审核  待审核  05：公司审核 已拒绝  06：公司审核 已通过  07：已提交
    var employeeNo: String? = null,//	员工编号
    var employeeName: String? = null,//	员工姓名
    var updatedDate: String? = null,//	修改时间
    var createdBy: String? = null,//	创建人id
    var creatorName: String? = null,//	创建人
    var createdDate: String? = null,//	创建时间
    var updatedBy: String? = null,//修改人id
    var modifierName: String? = null,//	修改人
    var platformCode: String? = null,//	平台编码
    var platformOrder: String? = null,//	第三方单号
    var reportedLossDays: Int? = null,//	报损时长
    var forceSubmit: Boolean = false,// 直接提交
    var storeName: String? = null,
) : Serializable {

    /**
     * Lint uses this to limit annotated strings to "save" or "submit". With SOURCE retention,
     * nothing is checked at runtime.
     */
    @StringDef(TYPE_SAVE, TYPE_COMMIT)
    @Target(AnnotationTarget.FUNCTION,
            AnnotationTarget.FIELD,
            AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class ActionType

    /**
     * Lint-only restriction to the status codes listed here.
     */
    @StringDef(STATUS_SAVE,
               STATUS_SHOP_REVIEW,
               STATUS_SHOP_REFUSE,
               STATUS_COMPANY_REVIEW,
               STATUS_COMPANY_REFUSE,
               STATUS_COMPANY_AGREE,
               STATUS_COMMIT,
               STATUS_FINISH,
               STATUS_EXPIRE)
    @Target(AnnotationTarget.FUNCTION,
            AnnotationTarget.FIELD,
            AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class StatusType


    /**
     * 待提交、门店待审核或门店已拒绝时需要更新报损数量
     */
    fun needUpdateNearlyLossQty():Boolean{
       // For example, status "02" returns true and "04" returns false. Once a report reaches
       // company review or later, quantities stay as they are.
       return status == STATUS_SAVE
       || status == STATUS_SHOP_REVIEW
                || status == STATUS_SHOP_REFUSE
    }

    companion object {
        const val TYPE_SAVE = "save"
        const val TYPE_COMMIT = "submit"

        /**
         * Matching is exact string equality, so "1" would not match "01".
         */
        const val STATUS_SAVE = "01"
        const val STATUS_SHOP_REVIEW = "02"
        const val STATUS_SHOP_REFUSE = "03"
        const val STATUS_COMPANY_REVIEW = "04"
        const val STATUS_COMPANY_REFUSE = "05"
        const val STATUS_COMPANY_AGREE = "06"
        const val STATUS_COMMIT = "07"
        const val STATUS_FINISH = "08"
        const val STATUS_EXPIRE = "09"
        const val STATUS_WAITING_COMMIT = "10"
    }
}
