/*
 * Keeps the category list and store info for the store shelf application screen, and requests
 * shelf display details through BaseViewModel's flowRequest. setCategoryListData replaces the list
 * contents in place, so categoryList, being the same ArrayList, sees the change. test launches the
 * request in viewModelScope, so it is cancelled with the ViewModel, and only logs the error
 * message or the returned store name.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CategoryInfoBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean
import com.valvatro.minisolibrary.utils.StringUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 门店货架申请界面的ViewModel
 * 主要管理从服务器获取的配置信息，例如主类目、商品陈列要求
 */
class StoreShelfApplyViewModel : BaseViewModel() {

    /**
     * 分层的主类目数据
     */
    private val _categoryList = arrayListOf<CategoryInfoBean>()
    val categoryList: ArrayList<CategoryInfoBean> = _categoryList

    /**
     * 门店信息
     */
    var storeInfo = StoreInfoBean()

    fun setCategoryListData(data: List<CategoryInfoBean>?) {
        // A null argument leaves the current contents unchanged, while an empty list clears them.
        data ?: return
        _categoryList.clear()
        _categoryList.addAll(data)
    }

    /**
     * 从服务器获取货架陈列详情
     * @param type 类型
     */
    fun test(type: Int, bean: ShelfDisplayBean?) {
        // A missing bean or an empty shelfDisplayId sends an empty string as the id.
        var shelfDisplayId = ""
        if (bean != null && !StringUtils.isEmpty(bean.shelfDisplayId)) {
            shelfDisplayId = bean.shelfDisplayId
        }
        viewModelScope.launch {
            flowRequest { getNewShelfDisplayDetail(type,shelfDisplayId) }
                .catchError {
                    Log.i("MeruDebug", "error:"+it.message)

                }
                .collect {
                    // When the response data is null, nothing is logged.
                    it.data?.let { it2 ->
                        Log.i("MeruDebug", "data:"+it2.store.storeName)
                    }
                }
        }
    }
}
