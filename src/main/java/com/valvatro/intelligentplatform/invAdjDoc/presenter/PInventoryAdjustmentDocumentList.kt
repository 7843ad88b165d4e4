/*
 * Backs the inventory adjustment document list. It loads a saved search history at construction,
 * queries the list by name and deletes documents by id. Each response goes to the view unchanged,
 * and every failure is reported as null.
 */
package com.valvatro.intelligentplatform.invAdjDoc.presenter

import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventGetAPPListBean
import com.valvatro.intelligentplatform.invAdjDoc.iview.IInventoryAdjustmentDocumentList
import com.valvatro.minisolibrary.base.BaseBean
import com.valvatro.minisolibrary.http.INetworkCallBack
import com.valvatro.minisolibrary.utils.ListUtils
import com.valvatro.minisolibrary.utils.SharedPreferUtil
import retrofit2.Response

class PInventoryAdjustmentDocumentList(val ui: IInventoryAdjustmentDocumentList) : SPBasePresenter() {
    /**
     * Starts empty; the init block replaces it only when the stored history is non-empty.
     */
    var searchHistory: ArrayList<InventGetAPPListBean.Data> = ArrayList()
    init {
        // The history is read from the SP_MINISO store under its own key and then copied into a
        // new ArrayList, so changes to searchHistory do not touch the returned list.
        SharedPreferUtil.getList("SP_MINISO", "KEY_INVENTORY_ADJUSTMENT_DOCUMENT_HISTORY",InventGetAPPListBean.Data::class.java).apply {
            if (!ListUtils.isEmptyList(this))
                searchHistory = ArrayList(this)
        }
    }
    fun getData(searchKey:String) {
        val map: MutableMap<String, Any> = HashMap()
        // searchKey is sent as inventoryName exactly as it is given, with no trimming.
        map["inventoryName"] = searchKey
        enqueue(
            mApi.inventGetAPPList(makeRequestBody(map)),
            object : INetworkCallBack<InventGetAPPListBean> {
                override fun onSucceed(t: InventGetAPPListBean?, response: Response<*>) {
                    ui.getDataCallBack(t)
                }

                override fun onFail(t: Throwable?) {
                    ui.getDataCallBack(null)
                }
            })
    }

    //删除调整单
    fun inventDelete(inventAdjustId: String) {
        // On success the presenter changes neither searchHistory nor any list, so updating the
        // screen is left to inventDeleteCallBack.
        enqueue(
                mApi.inventDelete(inventAdjustId),
                object : INetworkCallBack<BaseBean> {
                    override fun onSucceed(t: BaseBean?, response: Response<*>) {
                        ui.inventDeleteCallBack(t)
                    }

                    override fun onFail(t: Throwable?) {
                        ui.inventDeleteCallBack(null)
                    }
                })
    }

}
