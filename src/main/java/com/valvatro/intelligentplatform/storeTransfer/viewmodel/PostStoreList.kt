/*
 * Publishes a store-list response's data to storeData, which is cast to MutableLiveData so the
 * data can be posted.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreListBean

fun StoreTransferDetailVM.postStoreList(response: BaseResponse<StoreListBean>) {
    (storeData as MutableLiveData<StoreListBean>).postValue(response.data)
}
