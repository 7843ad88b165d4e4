/*
 * Data classes for an inventory adjustment document's detail, wrapped under data: the adjustment
 * type and reason options, the line items, the edit status and warehouse fields.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

import com.valvatro.minisolibrary.base.BaseBean

data class InventDetailBean (
    var data: Data,
) : BaseBean() {
    /**
     * Reason options are grouped in a map keyed by string, while line items reuse
     * TemplateTypeDetailBean.Detail.
     */
    data class Data(
        // 调整原因下拉
        var adjustReasonSelectList: HashMap<String, List<AdjustTypeSelect>>,
        var adjustTypeSelectList: List<AdjustTypeSelect>,
        var detailList: ArrayList<TemplateTypeDetailBean.Detail>,
        // 1- 编辑中 2- 待审核 3- 审核通过 4- 审核不通过
        var editStatus: Int,
        var inventAdjustId: String,
        // 盘点单号
        var inventAdjustName: String,
        // 调整类型代码
        var adjustType: String,
        // 调整原因代码
        var adjustReason: String,
        var remark: String,
        // 盘点仓库代码
        var inventoryCode: String,
        // 盘点仓库名称
        var inventoryName: String
    )
    /**
     * Used for both type and reason options; selection is held as an Int, not a Boolean.
     */
    data class AdjustTypeSelect(
        // 代码
        var code: String,
        // 描述
        var desc: String,
        // 是否选中
        var isSelected: Int,
        var num: Int,
    )
}
