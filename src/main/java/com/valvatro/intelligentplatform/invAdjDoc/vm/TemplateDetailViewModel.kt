/*
 * Loads goods categories for a template detail screen and publishes them through categoryData,
 * reading a shared-preferences cache when offlineModeData is true and the network API otherwise.
 * download runs three steps in order: fetch categories, store them under the same preference key
 * the offline path reads, then fetch full offline data for an order. That data is then saved to a
 * path derived from inventoryGoodsRangeCode. Each value saveFileFlow emits is posted to
 * downloadFileData before the caller's callback runs.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.invAdjDoc.activity.TemplateTypeDetailActivity
import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean
import com.valvatro.intelligentplatform.storeloss.viewmodel.FileVM
import com.valvatro.minisolibrary.utils.SharedPreferUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class TemplateDetailViewModel : FileVM() {
    val categoryData: MutableLiveData<CategoryBean> = MutableLiveData()
    /**
     * Starts as false, so getGoodsCategory uses the network unless this is set to true first.
     */
    val offlineModeData = MutableLiveData(false)
    fun getGoodsCategory() {
        viewModelScope.launch {
            // In offline mode, missing cached categories throw when the flow is collected, and the
            // error is shown as a toast.
            next(
                if (offlineModeData.value == true)
                    flow { emit(SharedPreferUtil.getObject(
                        "SP_MINISO",
                        "KEY_TRAY_CLASSIFICATION",
                        CategoryBean::class.java
                    ) ?: throw Exception("没有离线分类数据")) }.catchError { ToastUtils.showShort(it.message) }
                else
                    flowRequest(true, { mApi.inventoryGetCategory() })) { categoryData.postValue(it) }
        }
    }


    /**
     * Should be set before download; when null, an empty string is passed to getLocalDataPath.
     */
    var inventoryGoodsRangeCode: String? = null
    /**
     * flatMapConcat finishes each step before the next, so the category cache is written before
     * the full-data request starts.
     */
    suspend fun downloadFlow(organizeOrderId: String) = flowRequest(false, { mApi.storeLossGoodsGetCategory() })
        .flatMapConcat { category ->
            // Cache the categories so they are available in offline mode
            withContext(Dispatchers.IO) {
                SharedPreferUtil.setObject(
                    "SP_MINISO",
                    "KEY_TRAY_CLASSIFICATION",
                    category
                )
            }
            // A failure here is passed through catchException and rethrown, so it reaches the
            // catchError in download.
            flow { emit(mApi.offlineFUllDataDownload(organizeOrderId)) }.flowOn(Dispatchers.IO)
                .onCompletion { if (it != null) throw catchException(it) }
        }
        .flatMapConcat {
            val localDataPath = TemplateTypeDetailActivity.getLocalDataPath(inventoryGoodsRangeCode ?: "")
            // A null download result throws and ends the flow in download's error branch.
            saveFileFlow(
                false,
                it ?: throw Exception("下载数据为空"),
                localDataPath
            )
        }

    fun download(organizeOrderId: String, function: () -> Unit) {
        viewModelScope.launch {
            downloadFlow(organizeOrderId)
                .catchError {
                    // Loading is hidden on both the error and the success path.
                    hideLoading()
                    ToastUtils.showShort(it.message)
                }
                .collect {
                    hideLoading()
                    downloadFileData.postValue(it)
                    // The callback runs only for collected values, after the result is posted.
                    function()
                }
        }

    }


}
