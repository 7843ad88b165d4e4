/*
 * Backs a store transfer order detail screen. It exposes LiveData for the order, page status,
 * transfer reason, stock lines and store list. Each order action turns the current order into a
 * field map, adds an "action" entry and sends it through flowRequest. Results go to request and
 * handler objects that receive this view model, so they can write back into its LiveData.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreListBean
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderBean
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderGoodsBean
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferReasonBean
import com.valvatro.intelligentplatform.storeloss.viewmodel.FileVM
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

class StoreTransferDetailVM : FileVM() {
    val transferOrderData = MutableLiveData<TransferOrderBean>()
    /**
     * Starts at PAGE_STATUS_ONLY_READ (6) until updatePageStatus posts another value.
     */
    val pageStatusData = MutableLiveData(PAGE_STATUS_ONLY_READ)
    val reasonData = MutableLiveData<TransferReasonBean?>()
    val stockData: MutableLiveData<List<TransferOrderGoodsBean>?> = MutableLiveData()
    val storeData = MutableLiveData<StoreListBean?>()
    /**
     * Both sort fields start at -1 and are not written anywhere in this class.
     */
    var sortOrderType = -1
    var sortOrderBy = -1
    var siftCount: Int? = null
    var actionResultData = MutableLiveData<Int>()
    /**
     * Not assigned in this class; reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderCopy: TransferOrderBean

    /**
     * Sets the loading flag before the request. flatMapConcat passes each result of
     * downloadOrderExcel to downloadOrderFile, so the file download starts only after the first
     * request emits; on an error the chain goes to loadingResetOnError.
     */
    fun downLoadOrder() {
        viewModelScope.launch {
            isLoading.postValue(true)
            flowRequest(false) {
                downloadOrderExcel()
            }
                .flatMapConcat { downloadOrderFile(it) }
                .catchError(loadingResetOnError())
                .collect(downloadFileCollector())
        }
    }

    fun audit(action: Int) {
        viewModelScope.launch {
            // The Gson round trip copies the order bean into a mutable map of its serialized
            // fields, so "action" can be added without touching the bean held in
            // transferOrderData.
            val map = GsonUtils.fromJson<HashMap<String, Any>>(
                GsonUtils.toJson(transferOrderData.value),
                commonMapType
            )
            map["action"] = action
            flowRequest { approveOrderRequest(map) }
                .next { auditFinished(action, it) }
        }
    }

    /**
     * Same map building as audit, but the request and the success handling are done by objects
     * that get this view model and the action.
     */
    fun shipTransferOrder(action: Int) {
        viewModelScope.launch {
            val map = GsonUtils.fromJson<HashMap<String, Any>>(
                GsonUtils.toJson(transferOrderData.value),
                commonMapType
            )
            map["action"] = action
            flowRequest(request = ShipTransferOrderRequest(this@StoreTransferDetailVM, map))
                .next(ShipTransferOrderSuccessHandler(this@StoreTransferDetailVM, action))
        }
    }

    fun updatePageStatus(@PageStatus status: Int) {
        // postValue may be called from any thread; if several posts arrive before the main thread
        // runs, observers see only the last one.
        pageStatusData.postValue(status)
    }

    fun getReason() {
        viewModelScope.launch {
            flowRequest { fetchTransferReason() }
                .next { postTransferReason(it) }
        }
    }

    fun getStoreList() {
        // Already loaded: re-emit the cached list instead of requesting again
        if (storeData.value != null) {
            // Posting the same value again makes observers fire again without a network call.
            storeData.postValue(storeData.value)
            return
        }
        viewModelScope.launch {
            flowRequest { fetchStoreList() }
                .next { postStoreList(it) }
        }
    }

    /**
     * The optional afterRequest callback goes to both the error handler and the success handler,
     * so the caller is told about either outcome.
     */
    fun saveOrCommit(action: Int, afterRequest: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            val map = GsonUtils.fromJson<HashMap<String, Any>>(
                GsonUtils.toJson(transferOrderData.value),
                commonMapType
            )
            map["action"] = action
            flowRequest(request = SaveOrCommitRequest(this@StoreTransferDetailVM, map))
                .catchError(SaveOrCommitErrorHandler(afterRequest))
                .next(SaveOrCommitSuccessHandler(this@StoreTransferDetailVM, action, afterRequest))
        }
    }

    fun refreshStock() {
        viewModelScope.launch {
            // The body holds orderId and the code of every item line; if itemList is null,
            // goodsCodes is null. The !! makes this throw if no order is loaded.
            HashMap<String, Any?>().apply {
                put("orderId", transferOrderData.value!!.orderId)
                put(
                    "goodsCodes",
                    transferOrderData.value!!.itemList?.map { item -> item.code }?.toMutableList()
                )
            }.apply {
                // this@apply is the request map, and the one-argument refreshStock is another
                // overload, not this method.
                flowRequest(false) { this@StoreTransferDetailVM.refreshStock(this@apply) }
                    .catchError(RefreshStockErrorHandler(this@StoreTransferDetailVM))
                    .next(RefreshStockResponseHandler(this@StoreTransferDetailVM))
            }
        }
    }

    /**
     * As in saveOrCommit, afterRequest is shared by the error and success handlers.
     */
    fun renewedAuthority(afterRequest: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            flowRequest(request = RenewAuthorityRequest(this@StoreTransferDetailVM))
                .catchError(RenewAuthorityErrorHandler(afterRequest))
                .next(RenewAuthoritySuccessHandler(afterRequest))
        }
    }

    /**
     * SOURCE retention means nothing checks this at runtime; any Int is accepted.
     */
    @MustBeDocumented
    @Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PageStatus

    companion object {
        const val PAGE_STATUS_SAP_ORDER_SAVE_COMMIT_REFUSE = 2
        const val PAGE_STATUS_SAP_ORDER_SAVE_OR_COMMIT = 1
        const val PAGE_STATUS_APP_ORDER_SAVE_OR_COMMIT = 3
        const val PAGE_STATUS_MANAGER_AUDIT = 4
        const val PAGE_STATUS_MANAGER_SEND_GOODS = 5
        const val PAGE_STATUS_ONLY_READ = 6
    }
}
