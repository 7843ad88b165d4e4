package com.valvatro.intelligentplatform.storeTransfer.viewmodel

/*
 * 刷新调拨单商品库存
 */
suspend fun StoreTransferDetailVM.refreshStock(map: HashMap<String, Any?>) = mApi.refreshTransferOrderGoodsInvent(makeRequestBody(map))
