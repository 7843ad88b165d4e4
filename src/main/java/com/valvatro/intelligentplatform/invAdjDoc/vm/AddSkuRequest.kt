/*
 * Turns the given key-value map into a request body with makeRequestBody and returns the response
 * from mApi.addSkuByCtg unchanged.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

import com.valvatro.intelligentplatform.base.http.APIkt
import com.valvatro.intelligentplatform.bean.BaseResponse

internal suspend fun InventoryAdjustGoodsListActivityVM.requestAddSku(map: HashMap<String, Any>): BaseResponse<Any> {
    val body = map.makeRequestBody()
    return mApi.addSkuByCtg(body)
}
