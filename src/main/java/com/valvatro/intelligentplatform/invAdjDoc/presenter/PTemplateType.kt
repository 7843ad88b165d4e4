/*
 * Presenter for the template list screen: it builds request maps, sends them through the shared
 * API client and passes each result back to the ITemplateType view. A failed request reaches the
 * view as null, false or -1, so the view tells success from failure by the value it receives.
 * Search history is loaded once when the presenter is built. The filter and sort fields are set by
 * the caller and read on every getData call, so they must be updated before a reload.
 */
package com.valvatro.intelligentplatform.invAdjDoc.presenter

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.base.http.API
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.invAdjDoc.bean.CreateTemplateBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventoryTypeBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeBean
import com.valvatro.intelligentplatform.invAdjDoc.iview.ITemplateType
import com.valvatro.minisolibrary.base.BaseBean
import com.valvatro.minisolibrary.http.INetworkCallBack
import com.valvatro.minisolibrary.utils.ListUtils
import com.valvatro.minisolibrary.utils.LogUtils
import com.valvatro.minisolibrary.utils.SharedPreferUtil
import retrofit2.Response

/**
 * Every request runs through the inherited enqueue, and each outcome is handed to iTemplateType.
 */
class PTemplateType(val iTemplateType: ITemplateType) : SPBasePresenter() {
    /**
     * Filled only by getAllType; the view reads it after getTypeCallBack fires, and it is null
     * after a failed fetch.
     */
    var allTypeList: List<InventoryTypeBean>? = null
    var searchHistory: ArrayList<TemplateTypeBean.ListBean> = ArrayList()
    /**
     * Warehouse codes to filter by; an empty list sends no warehouse filter.
     */
    var inventoryCodes: MutableList<String> = ArrayList()
    /**
     * When orderType is set, orderSort must also be set, or the !! in getData throws before any
     * request is sent.
     */
    var orderType: Int? = null
    var orderSort: Int? = null

    init {
        searchHistory = ArrayList()
        // Restores the saved history list; a null or empty result leaves searchHistory empty.
        val list =
            SharedPreferUtil.getList("SP_MINISO", "KEY_TEMPLATE_TYPE_HISTORY", TemplateTypeBean.ListBean::class.java)
        if (!ListUtils.isEmptyList(list)) {
            searchHistory.addAll(list)
        }
        inventoryCodes = ArrayList()
    }


    /**
     * Requests one page of 20 templates, filtered by organizeName and by any chosen warehouses and
     * sorted by the current order fields.
     */
    fun getData(page: String, organizeName: String) {

        val map = HashMap<String, Any>()
        map["pageNum"] = page
        //组织名称
        map["organizeName"] = organizeName
        // The page size is fixed and sent as a string, like pageNum.
        map["pageSize"] = "20"
        //根据多个仓库筛选
        if (inventoryCodes.isNotEmpty()) {
            map["inventoryCodes"] = inventoryCodes
        }
        // Sort keys are sent only as a pair. For example, orderType 1 with orderSort 0 adds both
        // keys, and a null orderType leaves both out.
        orderType?.let {
            map["orderType"] = it
            map["orderSort"] = orderSort!!
        }
        enqueue(
            (mApi as API).organizeGetList(makeRequestBody(map)),
            object : INetworkCallBack<TemplateTypeBean> {
                override fun onSucceed(data: TemplateTypeBean?, response: Response<*>?) {
                    iTemplateType.getDataCallBack(data)
                }

                override fun onFail(t: Throwable?) {
                    iTemplateType.getDataCallBack(null)
                }
            }
        )
    }

    /**
     * Null codes are left out of the body instead of being sent as null values.
     */
    fun create(name: String, inventoryCode: String?, inventoryGoodsRangeCode: String?) {
        val map = HashMap<String, Any>()
        //上传组织名称
        map["organizeName"] = name
        //上传仓库ID
        inventoryCode?.let { map["inventoryCode"] = it }
        //上传商品范围ID
        inventoryGoodsRangeCode?.let { map["inventoryGoodsRangeCode"] = it }
        enqueue(
            (mApi as API).organizeAdd(makeRequestBody(map)),
            object : INetworkCallBack<CreateTemplateBean> {
                override fun onSucceed(data: CreateTemplateBean?, response: Response<*>?) {
                    iTemplateType.createCallBack(data)
                }

                override fun onFail(t: Throwable?) {
                    iTemplateType.createCallBack(null)
                }
            })
    }


    /**
     * The view is told first, and then a short toast names the deleted template.
     */
    fun organizeDelete(organizeOrderId: String?, name: String?) {
        enqueue(
            (mApi as API).organizeDelete(organizeOrderId),
            object : INetworkCallBack<BaseBean> {
                override fun onSucceed(data: BaseBean?, response: Response<*>?) {
                    iTemplateType.organizeDeleteCallBack(data)
                    ToastUtils.showShort("已删除${name}")
                }

                override fun onFail(t: Throwable?) {
                    iTemplateType.organizeDeleteCallBack(null)
                }
            })
    }

    /**
     * On success, type is passed straight back to the view so it knows which request finished. On
     * failure, the list is cleared and -1 is sent, so callers should not use -1 as a type.
     */
    fun getAllType(type: Int) {
        enqueue(
            (mApi as API).getAllInventoryType(),
            object : INetworkCallBack<BaseResponse<List<InventoryTypeBean>>> {
                override fun onSucceed(
                    data: BaseResponse<List<InventoryTypeBean>>?,
                    response: Response<*>?
                ) {
                    allTypeList = data?.data
                    iTemplateType.getTypeCallBack(type)
                }

                override fun onFail(t: Throwable?) {
                    allTypeList = null
                    iTemplateType.getTypeCallBack(-1)
                }
            })

    }

    /**
     * Sends all ids in one body, and on success shows the server's msg as a toast.
     */
    fun batchDelete(ids: List<String>) {
        LogUtils.d("$ids")
        val map = HashMap<String, Any>()
        map["ids"] = ids
        enqueue(
            (mApi as API).batchDeleteTemplate(makeRequestBody(map)),
            object : INetworkCallBack<BaseResponse<*>> {
                override fun onSucceed(data: BaseResponse<*>?, response: Response<*>?) {
                    ToastUtils.showShort(data?.msg)
                    iTemplateType.batchDeleteCallBack(true)
                }

                override fun onFail(t: Throwable?) {
                    iTemplateType.batchDeleteCallBack(false)
                }
            }
        )
    }
}
