/*
 * Holds the selected store and the loaded store list; getStoreList requests the list only while
 * none is cached and otherwise re-posts the cached value.
 */
package com.valvatro.intelligentplatform.subclass.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreListBean

import kotlinx.coroutines.launch

class StoreSelectVM : BaseViewModel() {
    val selectStoreData = MutableLiveData<StoreBean>()

    val storeListBeanData = MutableLiveData<StoreListBean>()

    fun getStoreList() {
        // A second call made while the first request is still running also sees null here and
        // starts another request.
        if (storeListBeanData.value != null) {
            // Re-post the cached list instead of requesting it again
            storeListBeanData.postValue(storeListBeanData.value)
        } else {
            // The request runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModelScope.launch {
                flowRequest {
                    mApi.getNotCloseStoreList("20")
                }.next {
                    // If data is null, the cache stays empty and the next call requests again.
                    storeListBeanData.postValue(it.data)
                }
            }
        }
    }
}
