/*
 * Backs a store loss report detail screen: it loads, saves or commits, deletes and approves a
 * report, refreshes stock and loss quantities, and exports the report to a file. Each action
 * launches a coroutine in viewModelScope, builds a request Flow, and hands results to the LiveData
 * fields or to handler objects. When a save is needed first, the save Flow is chained ahead of the
 * reload or export with flatMapConcat, so the second request only starts after the save has
 * emitted. sortType and sortField are read each time a detail request is built, so they must be
 * set before calling refresh.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import androidx.annotation.StringDef
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.base.exception.BaseException
import com.valvatro.intelligentplatform.base.exception.ExceptionHandle
import com.valvatro.intelligentplatform.base.exception.StoreLossException
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.RefreshGoodsStockBean
import com.valvatro.intelligentplatform.storeloss.bean.RefreshLossNumBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportPlatform
import com.valvatro.intelligentplatform.storeloss.handle.LossReasonHandle
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class StoreLossReportDetailVM : FileVM() {

    companion object {
        const val TYPE_CODE = "code"
        const val TYPE_NAME = "name"
        const val TYPE_RETAIL_PRICE = "retail_price"
        const val TYPE_REPORTED_REASON = "reported_reason"
        const val TYPE_GOOD_REPORTED_LOSS_QTY = "good_reported_loss_qty"
        const val TYPE_TAG_VALUE = "tag_value"
    }

    val mStoreLossReportBeanData = MutableLiveData<StoreLossReportBean>()
    val mRefreshGoodsStockData = MutableLiveData<ArrayList<RefreshGoodsStockBean>>()
    val mRefreshLossNumData = MutableLiveData<List<RefreshLossNumBean>>()

    /**
     * Sent as "sortType" on every detail request. It starts at 1.
     */
    var sortType = 1

    /**
     * Added to the detail request only when non-null. Otherwise the key is left out of the body.
     */
    var sortField: String? = null

    /**
     * Receives the mapped exception when a save or commit fails.
     */
    var mCommitErrorData: MutableLiveData<StoreLossException> = MutableLiveData()

    /**
     * Receives the path of the file written by downloadDetail.
     */
    val previewFileData = MutableLiveData<String>()

    /**
     * Posted true when an approval finishes, including the ERROR_APPROVAL case.
     */
    val finishData = MutableLiveData<Boolean>()

    // Optionally saves the report first, then reloads its detail.
    fun refresh(needSave: Boolean, bean: StoreLossReportBean) {
        viewModelScope.launch {
            showLoading()
            // With no save, a single Unit emission lets the chain below run exactly once.
            val flowIO = if (!needSave) {
                flow { emit(Unit) }
            } else {
                // The save response is discarded and turned into Unit only to order the reload
                // after it. If the save fails, no reload is requested. Loading is false because
                // showLoading was already called.
                saveOrCommitFlow("save", bean, false).flatMapConcat {
                    flow { emit(Unit) }
                }
            }
            flowIO.flatMapConcat {
                getDetailFlow(false, bean.id.toString())
            }.next(RefreshResultHandler(this@StoreLossReportDetailVM))

        }
    }

    fun downloadDetail(needSave: Boolean, bean: StoreLossReportBean, name: String) {
        val param = HashMap<String, Any?>()
        // The body holds a one-element id array. If bean.id is null, that element is null.
        param["ids"] = arrayOf<Long?>(bean.id?.toLong())

        viewModelScope.launch {
            showLoading()

            val flowIO = if (!needSave) {
                flow { emit(Unit) }
            } else {
                saveOrCommitFlow("save", bean, false)
                    .flatMapConcat {
                        flow { emit(Unit) }
                    }
            }

            flowIO.flatMapConcat {
                // The export request runs inside this lambda, so it is sent only after the
                // optional save has emitted.
                flowOf(mApi.downloadExcelInfo(makeRequestBody(param)))
            }.flatMapConcat {
                downloadDetailFile(it, name)
            }.catchError { t ->
                catchException(t)
            }.collect {
                previewFileData.postValue(it.path)
            }
        }
    }

    fun downloadPreviewFile(url: String) {
        viewModelScope.launch(block = DownloadPreviewFileBlock(url, this@StoreLossReportDetailVM))
    }

    /**
     * Reads sortType and sortField when called, not when the Flow is collected.
     */
    internal suspend fun getDetailFlow(
        needLoading: Boolean,
        reportLossId: String
    ): Flow<BaseResponse<StoreLossReportBean>> {
        val param = HashMap<String, Any?>()
        param["id"] = reportLossId
        param["sortType"] = sortType
        sortField?.let {
            param["sortField"] = it
        }

        return flowRequest(needLoading) {
            mApi.reportLossDetail(makeRequestBody(param))
        }
    }

    fun saveOrCommitReport(
        type: String,
        data: StoreLossReportBean,
        afterSaveOrCommit: () -> Unit,
        isForceCommit: Boolean,
    ) {
        // This mutates the caller's bean, so the flag stays set on it after this call.
        data.forceSubmit = isForceCommit
        viewModelScope.launch {
            saveOrCommitFlow(type, data, true)
                .catchError {
                    mCommitErrorData.postValue(
                        ExceptionHandle.handleException(it) as StoreLossException
                    )
                    afterSaveOrCommit()
                }
                .collect {
                    afterSaveOrCommit()
                }
        }
    }

    private suspend fun saveOrCommitFlow(
        action: String,
        data: StoreLossReportBean,
        needLoading: Boolean
    ): Flow<BaseResponse<StoreLossReportBean>> {
        // The action is written onto the bean itself, so the body sent carries it and the caller's
        // object keeps it.
        data.action = action
        return flowRequest(needLoading) {
            mApi.saveReportLoss(makeRequestBody(data))
        }
    }

    /**
     * Retained only in source, so it constrains arguments at lint time and has no runtime effect.
     */
    @StringDef(
        TYPE_CODE,
        TYPE_NAME,
        TYPE_RETAIL_PRICE,
        TYPE_REPORTED_REASON,
        TYPE_GOOD_REPORTED_LOSS_QTY,
        TYPE_TAG_VALUE
    )
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class SortFieldType

    fun refreshLossNum(id: String, day: Int, storeCode: String, codes: List<Any>) {

        val param = HashMap<String, Any?>()
        param["id"] = id
        param["reportedLossDays"] = day
        param["storeCode"] = storeCode
        // The codes list is placed in the body unchanged, with no check on its element type.
        param["storeReportLossGoodsReqs"] = codes

        viewModelScope.launch {
            // Requested without the loading indicator.
            flowRequest(false) { refreshLossNumRequest(mApi, param) }.next {
                postRefreshLossNum(it)
            }
        }
    }

    fun refreshGoodsStock(codes: List<String>, storeCode: String) {
        viewModelScope.launch {
            getRefreshGoodsStockFlow(codes, storeCode).next(RefreshGoodsStockHandler(this@StoreLossReportDetailVM))
        }
    }

    /**
     * refreshGoodsStock relies on the default, which shows loading.
     */
    suspend fun getRefreshGoodsStockFlow(
        codes: List<String>,
        storeCode: String,
        needLoading: Boolean = true
    ): Flow<BaseResponse<ArrayList<RefreshGoodsStockBean>>> {
        val param = HashMap<String, Any?>()
        param["storeCode"] = storeCode
        param["goods"] = codes
        return flowRequest(needLoading) {
            mApi.refreshStock(makeRequestBody(param))
        }
    }

    fun deleteReport(id: String) {
        viewModelScope.launch {
            flowRequest {
                deleteReportRequest(id)
            }.next {
                onDeleteReportSuccess(it)
            }
        }
    }

    fun approval(billId: String, result: Boolean) {
        val param = HashMap<String, Any>()
        param["billId"] = billId
        param["restult"] = result
        // Success and the ERROR_APPROVAL failure share this callback, so both close the screen the
        // same way.
        val callback: () -> Unit = {
            finishData.postValue(true)
        }
        viewModelScope.launch {
            flowRequest { storeLossReportApprovalRequest(param) }
                .catchError {
                    // An ERROR_APPROVAL failure is treated as finished. Any other error goes to
                    // catchException and finishData is not posted.
                    if (it is StoreLossException && it.getCostumeCode() == BaseException.ERROR_APPROVAL) {
                        callback()
                    } else {
                        catchException(it)
                    }
                }.collect {
                    callback()
                }
        }
    }

    // Uses the cached platform flow when available, otherwise requests it.
    suspend fun getPlatform(reasonCode: String): Flow<BaseResponse<List<StoreLossReportPlatform>>> {
        return LossReasonHandle.instance.getPlatformFlow(reasonCode) ?: flowRequest {
            mApi.getStoreLossReportPlatform(reasonCode)
        }
    }

}
