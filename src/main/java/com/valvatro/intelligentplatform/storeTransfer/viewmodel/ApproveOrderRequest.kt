package com.valvatro.intelligentplatform.storeTransfer.viewmodel

/*
 * 审核
 */
suspend fun StoreTransferDetailVM.approveOrderRequest(map: HashMap<String, Any>) = mApi.approvalTransferOrder(makeRequestBody(map))
