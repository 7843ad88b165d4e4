package com.valvatro.intelligentplatform.storeTransfer.viewmodel

/*
 * 下载商品详情
 */
suspend fun StoreTransferDetailVM.downloadOrderExcel() = mApi.downloadTransferExcelPage(transferOrderData.value?.orderId!!)
