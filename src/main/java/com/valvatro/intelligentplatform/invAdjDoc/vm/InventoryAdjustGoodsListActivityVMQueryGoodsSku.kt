/*
 * Sends the map as a request body to the SKU-by-category API.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

suspend fun querySkuByCategory(vm: InventoryAdjustGoodsListActivityVM, map: HashMap<String, Any?>) =
        vm.mApi.getSkuByCtg(vm.makeRequestBody(map))
