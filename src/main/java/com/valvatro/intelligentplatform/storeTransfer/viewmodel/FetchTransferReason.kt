package com.valvatro.intelligentplatform.storeTransfer.viewmodel

/*
 * 拒绝原因列表
 */
suspend fun StoreTransferDetailVM.fetchTransferReason() = mApi.transferReason()
