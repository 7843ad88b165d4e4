/*
 * View model behind a goods-list screen for inventory adjustment. It loads categories and searches
 * goods either from a server request or, in offline mode, from a SharedPreferences object and a
 * local JSON file. It also records which categories were searched and adds selected goods. Results
 * reach the screen only through the LiveData fields. The offline category and goods are cached in
 * nullable fields after the first load. organizeOrderId must be set before any server call or
 * history access.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

import android.text.TextUtils
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.invAdjDoc.activity.TemplateTypeDetailActivity
import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.OfflineDataBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean.Detail
import com.valvatro.minisolibrary.utils.LogUtils
import com.valvatro.minisolibrary.utils.SharedPreferUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class InventoryAdjustGoodsListActivityVM : BaseViewModel() {
    /**
     * Sent as organizeId and appended to the history key, so each organization keeps its own
     * search history.
     */
    lateinit var organizeOrderId: String

    //是否离线模式
    var mOffLineMode = false

    val categoryData = MutableLiveData<CategoryBean>()
    val mGoodsData = MutableLiveData<List<Detail>>()
    val mHistoryCategoryData = MutableLiveData<String>()
    val mAddSkuData = MutableLiveData(false)

    /**
     * Chooses which local file getOffLineGoodsData reads, so it must be set before that call.
     */
    lateinit var inventoryGoodsRangeCode: String

    /**
     * Null means not loaded yet; once filled, later offline loads return early and reuse the
     * cached value.
     */
    var mOffLineCategoryBean: CategoryBean? = null
    var mOffLineGoodsData: ArrayList<Detail>? = null

    fun getOffLineCategory() {
        if (mOffLineCategoryBean != null) {
            return
        }
        // When nothing is stored, the exception is thrown inside the offline flow in
        // getGoodsCategory and surfaces as that flow's error.
        mOffLineCategoryBean = SharedPreferUtil.getObject(
            "SP_MINISO",
            "KEY_TRAY_CLASSIFICATION",
            CategoryBean::class.java
        )
            ?: throw Exception("没有离线分类数据")
    }

    fun getOffLineGoodsData() {
        if (mOffLineGoodsData != null) {
            return
        }
        val data = FileIOUtils.readFile2String(
            TemplateTypeDetailActivity.getLocalDataPath(
                inventoryGoodsRangeCode
            )
        )
        val offlineDataBean = GsonUtils.fromJson(data, OfflineDataBean::class.java)
        LogUtils.d(data)
        // If the parsed file has no productList, the cache stays null and the file is read again
        // on the next call.
        mOffLineGoodsData = offlineDataBean.productList
        // Every item loaded from the file starts with isSynced set to false.
        mOffLineGoodsData?.forEach {
            it.isSynced = false
        }
    }

    /**
     * 获取商品分类
     */
    fun getGoodsCategory() {
        viewModelScope.launch {
            // The mode is read once per call, so toggling mOffLineMode affects only later
            // requests.
            val categoryFlow = if (mOffLineMode) {
                flow {
                    getOffLineCategory()
                    // getOffLineCategory either fills the field or throws, so the value is
                    // non-null at this point.
                    emit(mOffLineCategoryBean!!)
                }.flowOn(Dispatchers.IO)
            } else {
                showLoading()
                flowRequest(false) {
                    requestGoodsCategory()
                }
            }
            // hideLoading is called on error and on success in this method, while showLoading is
            // called only in online mode.
            categoryFlow.catchError {
                hideLoading()
            }.collect {
                hideLoading()
                categoryData.value = it
            }
        }
    }

    /**
     * 查询商品
     */
    fun queryGoods(barCodeOrGoodsName: String?, categorys: ArrayList<Map<String, String>>?) {
        viewModelScope.launch {
            val goodsFlow = if (mOffLineMode) {
                // Offline filtering is done by queryGoodsFlow on the IO dispatcher rather than by
                // the server.
                queryGoodsFlow(this@InventoryAdjustGoodsListActivityVM, categorys, barCodeOrGoodsName)
                    .flowOn(Dispatchers.IO)
            } else {
                val param = HashMap<String, Any?>()
                // A blank keyword or an empty category list is left out of the request entirely,
                // not sent as an empty value.
                if (!TextUtils.isEmpty(barCodeOrGoodsName)) {
                    param["barCodeOrProductName"] = barCodeOrGoodsName
                }
                if (!categorys.isNullOrEmpty()) {
                    param["categorys"] = categorys
                }
                param["brandCode"] = "20"
                param["organizeId"] = organizeOrderId
                flowRequest(false) {
                    querySkuByCategory(this@InventoryAdjustGoodsListActivityVM, param)
                }.flatMapConcat(goodsResponseToFlow)
            }
            goodsFlow.catchError {
                // On failure the screen receives an empty list rather than keeping stale results.
                mGoodsData.postValue(emptyList())
            }.collect {
                mGoodsData.value = it
            }
        }
    }

    fun saveHistory(categorys: ArrayMap<Int, ArrayList<CategoryBean.Children>>) {
        val historyStr = mHistoryCategoryData.value
        // Old entries go into a HashSet, so duplicates collapse and their previous order is not
        // preserved in the rebuilt string.
        val historyList = HashSet<String>()
        if (!TextUtils.isEmpty(historyStr)) {
            historyStr!!.split(",").forEach {
                historyList.add(it)
            }
        }
        // Newly selected names go first; they are taken out of the old history to avoid duplicates
        val newList = categorys.asSequence().flatMap(HistoryEntryValue).map(RemoveSeenCategoryName(historyList))
        val sb = StringBuilder()
        newList.forEach {
            sb.append(it)
            sb.append(",")
        }
        historyList.forEach {
            sb.append(it)
            sb.append(",")
        }
        // Drops the trailing comma; if there were no old or new names, the string stays empty.
        if (sb.isNotEmpty()) {
            sb.delete(sb.length - 1, sb.length)
        }
        val newHistory = sb.toString()
        // The stored history is rewritten only when the joined string actually changed.
        if (newHistory != historyStr) {
            mHistoryCategoryData.postValue(newHistory)
            //更新历史记录
            viewModelScope.launch(Dispatchers.IO) {
                SharedPreferUtil.setString(
                    "SP_MINISO", KEY_TEMPLATE_SEARCH_HISTORY + organizeOrderId,
                    newHistory
                )
            }
        }
    }

    /**
     * 获取搜索历史
     */
    fun getHistory() {
        // The stored string is read off the main thread and delivered with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            mHistoryCategoryData.postValue(
                SharedPreferUtil.getString(
                    "SP_MINISO",
                    KEY_TEMPLATE_SEARCH_HISTORY + organizeOrderId
                )
            )
        }
    }

    fun addSku(goodsList: List<Detail>) {
        val param = HashMap<String, Any>()
        param["organizeId"] = organizeOrderId
        param["productList"] = goodsList
        viewModelScope.launch {
            // Uses flowRequest with its default argument, unlike the category and goods queries,
            // which pass false.
            val flow = flowRequest {
                requestAddSku(param)
            }
            flow.next {
                // mAddSkuData starts false, and the shown code only ever sets it to true here, on
                // success.
                mAddSkuData.postValue(true)
            }
        }
    }

    companion object {
        /**
         * Used as a prefix, with organizeOrderId appended, to build the history key.
         */
        const val KEY_TEMPLATE_SEARCH_HISTORY = "KEY_TEMPLATE_SEARCH_HISTORY"
    }
}
