package com.valvatro.intelligentplatform.storeloss.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.PageBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReasonRes
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean
import com.valvatro.intelligentplatform.storeloss.handle.LossReasonHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch

class StoreLossReportListVM : FileVM() {

    companion object {
        const val TYPE_TO_DO = 1
        const val TYPE_ALL = 2

        /**
         * Values for the sortField parameter, sent as-is in the request body.
         */
        const val TYPE_UPDATE_DATE = "r.updated_date"
        const val TYPE_CREATE_BY = "r.created_by"
        const val TYPE_STATUS = "r.status"
    }

    /**
     * Source retention means this only documents which string constants a parameter expects;
     * nothing checks it at compile time or run time.
     */
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION)
    annotation class SortFieldType

    /**
     * @see TYPE_TO_DO
     * @see TYPE_ALL
     */
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION)
    annotation class LossReportType

    val totalListData = MutableLiveData<PageBean<StoreLossReportBean>>()

    val toDoListData = MutableLiveData<PageBean<StoreLossReportBean>>()

    val reportDetailData = MutableLiveData<StoreLossReportBean>()

    /**
     * One page counter per list type, both starting at 1; in this class only queryReportListFlow
     * changes them.
     */
    var totalPageNum = 1
    var toDoPageNum = 1

    /**
     * Always loads page 1 of the given list, and uses its own error handler and collector rather
     * than the ones used by queryReportList.
     */
    fun init(@LossReportType type: Int, @SortFieldType sortFieldType: String, sortType: Int) {
        viewModelScope.launch {
            queryReportListFlow(type,
                true,
                sortType = sortType,
                sortField = sortFieldType)
                .catchError(StoreLossInitErrorHandler(type, this@StoreLossReportListVM))
                .collect(StoreLossReportListCollector(type, this@StoreLossReportListVM))
        }
    }

    /**
     * With refresh true the list restarts at page 1; with refresh false the next page is fetched.
     */
    fun queryReportList(
        @LossReportType type: Int, refresh: Boolean,
        sortType: Int? = null,
        @SortFieldType sortField: String? = null,
        status: String? = null,
        billId: String? = null
    ) {
        viewModelScope.launch {
            queryReportListFlow(type, refresh, sortType, sortField, status, billId)
                .catchError(StoreLossQueryErrorHandler(type, this@StoreLossReportListVM))
                .next {
                    postReportListData(type, this@StoreLossReportListVM, it)
                }
        }
    }

    internal suspend fun queryReportListFlow(
        @LossReportType type: Int,
        refresh: Boolean,
        sortType: Int? = null,
        @SortFieldType sortField: String? = null,
        status: String? = null,
        billId: String? = null
    ) : Flow<BaseResponse<PageBean<StoreLossReportBean>>> {
        val params = hashMapOf<String, Any>()

        // The type is sent as-is, but any value other than TYPE_TO_DO is paged with totalPageNum.
        params["type"] = type

        if (sortType != null) {
            params["sortType"] = sortType
        }
        // Empty strings are treated like null, so the key is left out of the request.
        if (!sortField.isNullOrEmpty()) {
            params["sortField"] = sortField
        }
        if (!status.isNullOrEmpty()) {
            params["status"] = status
        }
        if (!billId.isNullOrEmpty()) {
            params["billId"] = billId
        }

        // reset or advance the page number
        if (refresh) {
            if (type == TYPE_TO_DO) toDoPageNum = 1
            else totalPageNum = 1
        } else {
            if (type == TYPE_TO_DO) toDoPageNum ++
            else totalPageNum ++
        }

        params["pageNum"] = if (type == TYPE_TO_DO) toDoPageNum else totalPageNum
        // The page size is fixed at 10 for both lists.
        params["pageSize"] = 10

        return flowRequest(false) { mApi.queryReportedLoss(makeRequestBody(params)) }
    }

    fun delete(bean: StoreLossReportBean, @LossReportType type: Int,
               sortType: Int? = null,
               @SortFieldType sortField: String? = null,
               status: String? = null,
               billId: String? = null) {
        viewModelScope.launch {
            // The loading flag is posted before the request chain starts.
            isLoading.postValue(true)

            flowRequest(false) {
                deleteReportApi(this@StoreLossReportListVM, bean)
            }.flatMapConcat {
                deleteReportSuccessFlow(
                    this@StoreLossReportListVM, bean,
                    type, sortType, sortField, status,
                    billId
                )
            }.next { deleteReportResult(this@StoreLossReportListVM, type, it) }

        }
    }

    fun batchDelete(ids: ArrayList<Long>,
                    @LossReportType type: Int,
                    sortType: Int? = null,
                    @SortFieldType sortField: String? = null,
                    status: String? = null,
                    billId: String? = null) {
        viewModelScope.launch {
            isLoading.postValue(true)

            flowRequest(false) {
                // BatchDeleteRequest is built and then invoked as a function object to produce the
                // API call.
                BatchDeleteRequest(this@StoreLossReportListVM, ids)()
            }.flatMapConcat {
                BatchDeleteRefresh(
                    this@StoreLossReportListVM,
                    type, sortType, sortField, status,
                    billId
                )(it)
            }.next(BatchDeleteResultHandler(this@StoreLossReportListVM, type)::invoke)

        }
    }

    fun copy(id: String) {
        viewModelScope.launch {
            // combine emits only once both the copy response and the reason response have each
            // emitted at least once.
            flowRequest { CopyRequest(this@StoreLossReportListVM, id)() }.combine(

                getStoreLossReasonFlow()

            ) { res1, res2 -> CopyReasonMerge()(res1, res2) }
                .next(CopyResultHandler(this@StoreLossReportListVM)::invoke)
        }
    }

    fun getDetail(id: String) {
        viewModelScope.launch { loadDetail(id) }
    }

    fun createReport() {
        viewModelScope.launch {
            val createBean = StoreLossReportBean()
            // A new empty report is sent with the action "save".
            createBean.action = "save"
            flowRequest { CreateReportRequest(this@StoreLossReportListVM, createBean)() }
                .combine(
                    getStoreLossReasonFlow()
                ) { createRes, reasonRes ->
                    CreateReportReasonMerge()(createRes, reasonRes)
                }
                .next(CreateReportResultHandler(this@StoreLossReportListVM)::invoke)
        }
    }

    suspend fun getStoreLossReasonFlow() : Flow<BaseResponse<StoreLossReasonRes>> {
        val reasonFlow = LossReasonHandle.instance.getReasonDataToFlow()
        // A reason flow from LossReasonHandle is used when it is non-null; otherwise the reasons
        // are requested from the API.
        return reasonFlow ?: flowRequest(false) {
            mApi.lossReason()
        }
    }

    fun downloadList(ids: List<Long>, name: String) {
        viewModelScope.launch {
            showLoading()

            val params = hashMapOf<String, Any?>()
            params["ids"] = ids
            // The download response is passed on to downloadListSave, which receives the given
            // name.
            flowRequest(false) { downloadListApi(this@StoreLossReportListVM, params) }
                .flatMapConcat { downloadListSave(this@StoreLossReportListVM, name, it) }
                .catchError(DownloadListErrorHandler(this@StoreLossReportListVM))
                .collect(DownloadFileCollector(this@StoreLossReportListVM))
        }
    }

}
