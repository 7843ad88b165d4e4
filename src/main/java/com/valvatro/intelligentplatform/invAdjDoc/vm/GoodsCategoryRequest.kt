/*
 * Fetches category data from mApi.inventoryGetCategory and returns it, suspending until the call
 * completes.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean

internal suspend fun InventoryAdjustGoodsListActivityVM.requestGoodsCategory(): CategoryBean {
    return mApi.inventoryGetCategory()
}
