/*
 * Backs a list of store transfer orders: filter LiveData fields and pageNum are read into a
 * request map each time requestList runs, so set them before calling it. A page result goes to
 * orderListData, and single-order results from copy, create and getDetail go to orderDetailData.
 * Each result is tagged with transferStoreType so observers know the direction. Deleting resets to
 * page 1 and reloads.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import android.text.TextUtils
import androidx.annotation.IntDef
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderBean
import com.valvatro.intelligentplatform.storeloss.bean.PageBean
import kotlinx.coroutines.launch
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

class StoreTransferListVM : BaseViewModel() {


    companion object {
        //调拨类型 0出库 1入库
        const val TYPE_TRANSFER_OUT = 0
        const val TYPE_TRANSFER_IN = 1
    }

    @IntDef(TYPE_TRANSFER_IN, TYPE_TRANSFER_OUT)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class StoreTransferType


    /**
     * Sent as transferType and stamped onto each fetched list item and detail, so change it before
     * requestList or getDetail.
     */
    var type = TYPE_TRANSFER_IN

    //数据来源 默认全部:-1 1SAP 2APP
    val sourceTypeData = MutableLiveData(-1)

    //状态 默认全部:-1
    val statusData = MutableLiveData(-1)


    //开始时间
    var startTime = MutableLiveData<Long>()

    //结束时间
    var endTime = MutableLiveData<Long>()

    //订单号 或SPU/条码
    val searchKeyData = MutableLiveData("")

    //订单详情
    val orderDetailData = MutableLiveData<TransferOrderBean>()

    /**
     * Advanced by the caller for paging; delete sets it back to 1.
     */
    var pageNum = 1
    val pageSize = 10

    val orderListData = MutableLiveData<PageBean<TransferOrderBean>>()
    fun requestList() {
        val map: HashMap<String, Any> = hashMapOf(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "transferType" to type
        )
        // Both dates are sent only when start and end are both set; if either is missing, neither
        // is sent.
        startTime.value?.let {
            endTime.value?.let { endTime ->
                map["dateStart"] = TimeUtils.millis2String(it)
                map["dateEnd"] = TimeUtils.millis2String(endTime)
            }
        }

        // Relies on statusData never holding null (it starts at -1); -1 or any value up to 0 means
        // all and adds no status key.
        if (statusData.value!! > 0) {
            map["status"] = statusData.value!!
        }
        // Only 1 and 2 map to a source; -1 or any other value leaves the key out, meaning all
        // sources.
        if (sourceTypeData.value == 1) {
            map["source"] = "sap"
        } else if (sourceTypeData.value == 2) {
            map["source"] = "app"
        }
        if (!TextUtils.isEmpty(searchKeyData.value)) {
            map["searchText"] = searchKeyData.value!!
        }
        viewModelScope.launch {
            // On failure observers receive null, so they must handle an empty result.
            flowRequest(false) { mApi.queryTransferList(makeRequestBody(map)) }.catchError {
                orderListData.postValue(null)
            }.next {
                // For example, with type 0 every order in the page gets transferStoreType 0.
                it.data.list.forEach { bean ->
                    bean.transferStoreType = type
                }
                orderListData.postValue(it.data)
            }
        }
    }


    fun copy(orderId: String) {
        viewModelScope.launch {
            flowRequest { mApi.copyTransferOrder(orderId) }.next {
                // A copy is always tagged outbound, whatever the current type.
                it.data.transferStoreType = TYPE_TRANSFER_OUT
                orderDetailData.postValue(it.data)
            }
        }

    }

    fun delete(orderId: String) {
        viewModelScope.launch {
            flowRequest { mApi.deleteTransferOrder(orderId) }.next {
                ToastUtils.showShort(R.string.delete_finish)
                pageNum = 1
                requestList()
            }
        }

    }

    fun create(orderType: String) {
        viewModelScope.launch {
            flowRequest { mApi.newTransferOrder(orderType) }.next {
                it.data.transferStoreType = TYPE_TRANSFER_OUT
                // The created order also keeps the requested orderType string.
                it.data.transferType = orderType
                orderDetailData.postValue(it.data)
            }
        }
    }

    fun getDetail(bean: TransferOrderBean) {
        viewModelScope.launch {
            // Requires a non-null orderId; a null one throws before any request.
            flowRequest { mApi.transferDetail(bean.orderId!!) }.next {
                it.data.transferStoreType = type
                orderDetailData.postValue(it.data)
            }
        }

    }

    /**
     * releaseLock only checks that this is set and does not clear it; the request uses the passed
     * orderId, not this bean.
     */
    var lockOrder: TransferOrderBean? = null
    fun releaseLock(orderId: String) {
        lockOrder ?: return
        viewModelScope.launch {
            //清除
            flowRequest { mApi.clearAuthKey(orderId) }.next {

            }
        }
    }
}
