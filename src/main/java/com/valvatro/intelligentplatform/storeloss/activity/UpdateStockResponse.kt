/*
 * Passes the refreshed goods stock list from a response to updateStock, with false as the second
 * argument.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.RefreshGoodsStockBean

internal fun StoreLossReportDetailActivity.updateStockFromResponse(it: BaseResponse<ArrayList<RefreshGoodsStockBean>>) {
    updateStock(it.data, false)
}
