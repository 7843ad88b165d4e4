/*
 * Backs one row of a multi-type adapter list: getItemType returns type, so TYPE_GOODS rows and
 * TYPE_TOP_VIEW rows can be told apart. Each row pairs a goods item and its report with the
 * current picks in a cascade of store loss type, compensate type, reason and platform. Each change
 * method stores its pick, writes the pick's code into report, and clears every pick below it, so a
 * higher choice always resets the lower ones. A null pick writes an empty code, and when report is
 * null the first three methods skip those writes.
 */
package com.valvatro.intelligentplatform.storeloss.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

class StoreLossReportDetailDataBean : MultiItemEntity {
    var type: Int = TYPE_GOODS

    override fun getItemType(): Int {
        return type
    }

    var goodsBean: GoodsInfoBean? = null
    var report: StoreLossReportBean? = null

    // 赔偿方式列表中选中的赔偿方式
    var mCompensate: CompensateType? = null

    // 原因列表中选中的原因
    var mStoreLossReason: Reason? = null

    // 类型列表中选中的类型
    var mCompensateType: StoreLossType? = null

    // 搜索列表高亮
    var highLightTexts: HashSet<String>? = null

    // 需要自己填充的平台列表中选中的平台
    var mPlatform: StoreLossReportPlatform? = null


    companion object {
        const val TYPE_GOODS = 1

        // 一级type明细
        const val TYPE_TOP_VIEW = 2

        const val highLightHqInvent = "highLightAvailableInvent"
        const val highLightInTransitInvent = "highLightAvailableInvent"
        const val highLightTrialInvent = "highLightAvailableInvent"
        const val highLightTotalInvent = "highLightAvailableInvent"
        const val highLightAvailableInvent = "highLightAvailableInvent"

    }

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class GoodsBeanType


    fun changeStoreLossType(newStoreLossType: StoreLossType?) {
        mCompensateType = newStoreLossType
        // For example, choosing a new type after a reason was picked leaves mStoreLossReason null
        // and reportedReasonCode empty.
        report?.reportedTypeCode = newStoreLossType?.code?:""

        mCompensate = null
        // 选择了新的一级type对应的bean，之前的赔偿方式置为空
        report?.playFlagCode = ""

        mStoreLossReason = null
        report?.reportedReasonCode = ""
        report?.reportedLossDays = null

        mPlatform = null
        report?.platformCode = ""
        report?.platformOrder = ""
    }

    fun changeCompensate(newCompensateType: CompensateType?) {
        mCompensate = newCompensateType
        report?.playFlagCode = newCompensateType?.code?:""

        mStoreLossReason = null
        report?.reportedReasonCode = ""
        report?.reportedLossDays = null

        mPlatform = null
        report?.platformCode = ""
        report?.platformOrder = ""
    }

    fun changeReason(newReason: Reason?) {
        this.mStoreLossReason = newReason
        report?.reportedReasonCode = newReason?.code?:""
        // Takes the reason's day count, or null when there is no reason; the reason's desc also
        // goes into goodsBean.
        report?.reportedLossDays = newReason?.reportedLossDays
        goodsBean?.reportedReason  = mStoreLossReason?.desc?:""
        goodsBean?.alarmNum = null
        mPlatform = null
        report?.platformCode = ""
        report?.platformOrder = ""
    }

    fun changePlatform(newPLatForm: StoreLossReportPlatform?) {
        mPlatform = newPLatForm
        // Uses !!, so this throws NullPointerException when report is null.
        report!!.platformCode = newPLatForm?.code?:""
        report!!.platformOrder = ""
    }

}
