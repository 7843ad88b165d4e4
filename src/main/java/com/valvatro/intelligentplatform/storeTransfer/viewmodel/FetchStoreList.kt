package com.valvatro.intelligentplatform.storeTransfer.viewmodel

/*
 * 商铺列表
 */
suspend fun StoreTransferDetailVM.fetchStoreList() = mApi.transferOrderGetStoreList()
