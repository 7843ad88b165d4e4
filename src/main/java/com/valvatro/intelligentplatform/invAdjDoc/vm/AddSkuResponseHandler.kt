/*
 * Shows the response message as a short toast, then posts true to mAddSkuData without checking the
 * response outcome.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.bean.BaseResponse

internal fun InventoryAdjustGoodsListActivityVM.handleAddSkuResponse(response: BaseResponse<Any?>) {
    ToastUtils.showShort(response.msg)
    mAddSkuData.postValue(true)
}
