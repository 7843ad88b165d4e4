/*
 * Loads goods categories and pages of goods from the backend and publishes them through LiveData.
 * queryGoods builds the shared search and paging parameters, then type picks one of two request
 * paths, each adding its own fields. Both paths launch in viewModelScope, run the call through
 * flowRequest and, in next, record the loaded page in pageNum and post it to mGoodsData.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean
import com.valvatro.intelligentplatform.storeloss.bean.GoodsInfoBean
import com.valvatro.intelligentplatform.storeloss.bean.PageBean
import com.valvatro.intelligentplatform.storeloss.handle.LossReasonHandle
import kotlinx.coroutines.launch

class GoodsListActivityVM : BaseViewModel() {
    val categoryData = MutableLiveData<CategoryBean>()

    var pageNum = 1
    val mGoodsData = MutableLiveData<PageBean<GoodsInfoBean>>()

    /**
     * Read on every queryGoods call; any value other than 1 or 2 sends no request at all.
     */
    var type = 1

    /**
     * storeCode must be set before a type 1 query and transferOrderId before a type 2 query, or
     * reading them throws UninitializedPropertyAccessException.
     */
    lateinit var storeCode: String
    lateinit var transferOrderId: String

    /**
     * Both filters start at 0, and their current values are read only when a store loss query is
     * built.
     */
    var trialInventFilterData : MutableLiveData<Int> = MutableLiveData(0)
    var hqInventFilterData : MutableLiveData<Int> = MutableLiveData(0)


    /**
     * 获取商品分类
     */
    fun getGoodsCategory() {
        viewModelScope.launch {
            flowRequest {
                mApi.storeLossGoodsGetCategory()
            }.next {
                categoryData.postValue(it)
            }
        }
    }

    /**
     * 获取商品清单
     */
    fun queryGoods(
        refresh: Boolean,
        barCodeOrGoodsName: String?,
        categorys: ArrayList<Map<String, String>>?
    ) {
        // Paging state lives in the view model: a refresh requests page 1, and any other call
        // requests the page after the last loaded one, so the first load must pass refresh =
        // true. pageNum only moves once that page has loaded.
        val page = if (refresh) {
            1
        } else {
            pageNum + 1
        }
        val params = HashMap<String, Any?>()
        // A null or empty search text and a null or empty category list are left out of the body
        // instead of being sent empty.
        if (!TextUtils.isEmpty(barCodeOrGoodsName)) {
            params["barCodeOrGoodsName"] = barCodeOrGoodsName
        }
        if (!categorys.isNullOrEmpty()) {
            params["categorys"] = categorys
        }
        params["pageNum"] = page
        params["pageSize"] = 10

        // 1: store loss goods, 2: store transfer goods
        when(type) {
            1 -> {
                queryStoreLossGoods(params)
            }
            2 -> {
                queryStoreTransferGoods(params)
            }
        }
    }


    private fun queryStoreTransferGoods(params: HashMap<String, Any?>) {
        params["transferOrderId"] = transferOrderId
        viewModelScope.launch {
            flowRequest {
                mApi.transferOrderQueryGoodInfo(makeRequestBody(params))
            }.next {
                // pageNum is read back from this request's own params, so with pageNum 3 a
                // non-refresh call asks for page 4 and moves pageNum to 4 only once that page
                // arrives.
                pageNum = params["pageNum"] as Int
                @Suppress("UNCHECKED_CAST")
                mGoodsData.postValue(it.data as PageBean<GoodsInfoBean>)
            }
        }
    }


    private fun queryStoreLossGoods(params: HashMap<String, Any?>) {
        params["storeCode"] = storeCode
        params["brandCode"] = "20"
        // The day count is sent as a string, so it arrives in the body as text rather than as a
        // number.
        params["reportedLossDays"] = LossReasonHandle.REASON_DAYS.toString()
        params["trialInventFilter"] = trialInventFilterData.value
        params["hqInventFilter"] = hqInventFilterData.value
        viewModelScope.launch {
            flowRequest {
                mApi.queryGoods(makeRequestBody(params))
            }.next {
                pageNum = params["pageNum"] as Int
                mGoodsData.postValue(it.data)
            }
        }
    }
}
