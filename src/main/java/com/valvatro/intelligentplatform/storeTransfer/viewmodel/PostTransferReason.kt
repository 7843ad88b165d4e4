/*
 * Publishes the transfer reasons from a response to reasonData, which is cast to MutableLiveData
 * so postValue can update observers.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferReasonBean

fun StoreTransferDetailVM.postTransferReason(response: BaseResponse<TransferReasonBean>) {
    (reasonData as MutableLiveData<TransferReasonBean>).postValue(response.data)
}
