/*
 * Wraps one row of the store loss report list for a multi-layout adapter: getItemType returns
 * mItemType, which defaults to TYPE_DATA, and data holds the report bean, which may be null.
 */
package com.valvatro.intelligentplatform.storeloss.bean

import androidx.annotation.IntDef
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 门店损耗上报数据以及类型
 */
class StoreLossReportListBean : MultiItemEntity {

    companion object{
        const val TYPE_EMPTY = 1
        const val TYPE_DATA = 2
    }

    var mItemType = TYPE_DATA

    override fun getItemType(): Int {
        return mItemType
    }

    //只在多布局状态使用，为空的item
    @IntDef(
        TYPE_EMPTY,
        TYPE_DATA
    )

    /**
     * Source-retained marker so lint can check that only TYPE_EMPTY or TYPE_DATA is passed where
     * this annotation is used.
     */
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class BeanType

    var data:StoreLossReportBean? = null
}
