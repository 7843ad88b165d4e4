/*
 * Presenter for one template's detail screen: it loads the template and its product lines, then
 * sends the user's edits to the server. The edits cover adding products by category, deleting
 * lines, saving, syncing, scanning barcodes, reading inventory and building an adjustment order.
 * Each method builds its own request body, calls the shared API through enqueue and reports to
 * ITemplateTypeDetail. A failure reaches the view as null or false. Some methods also pass their
 * own arguments back, such as deleteList or the save flags, so the view can react without keeping
 * that state itself.
 */
package com.valvatro.intelligentplatform.invAdjDoc.presenter

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.base.http.API
import com.valvatro.intelligentplatform.invAdjDoc.bean.AddAdjustOrderBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeGetInvent
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeScanBarBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import com.valvatro.intelligentplatform.invAdjDoc.iview.ITemplateTypeDetail
import com.valvatro.minisolibrary.base.BaseBean
import com.valvatro.minisolibrary.http.INetworkCallBack
import retrofit2.Response

/**
 * Network failures are passed on to the view as null or false and are not raised here.
 */
class PTemplateTypeDetail(val iTemplateTypeDetail: ITemplateTypeDetail) : SPBasePresenter() {
    var saveAndFinish: Boolean = false
    /**
     * afterGetData runs only on success, after the view has received the data; a failed load skips
     * it.
     */
    fun getData(organizeOrderId: String, afterGetData: (() -> Unit)?) {
        enqueue(
            (mApi as API).organizeDetail(organizeOrderId),
            object : INetworkCallBack<TemplateTypeDetailBean> {
                override fun onSucceed(data: TemplateTypeDetailBean?, response: Response<*>?) {
                    iTemplateTypeDetail.getDataCallBack(data)
                    afterGetData?.invoke()
                }

                override fun onFail(t: Throwable?) {
                    iTemplateTypeDetail.getDataCallBack(null)
                }
            })
    }

    /**
     * 同步
     */
    fun organizeOfflineSaveOrganizeList(
        organizeId: String,
        productList: ArrayList<TemplateTypeDetailBean.Detail>
    ) {
        // The whole product list is sent together with the template id; the view only learns true
        // or false.
        val map = HashMap<String, Any>()
        map["organizeId"] = organizeId
        map["productList"] = productList
        enqueue(
            (mApi as API).organizeOfflineSaveOrganizeList(
                makeRequestBody(
                    map
                )
            ),
            object : INetworkCallBack<BaseBean> {
                override fun onSucceed(data: BaseBean?, response: Response<*>?) {
                    iTemplateTypeDetail.syncDataCallBack(true)
                }

                override fun onFail(t: Throwable?) {
                    iTemplateTypeDetail.syncDataCallBack(false)
                }
            })
    }

    /**
     * Each chosen category's isSelect is cleared before the request, so the caller's selection is
     * reset even if the request then fails.
     */
    fun organizeAddSkuByCtg(organizeOrderId: String, selectItem: ArrayList<CategoryBean.Children>) {
        val list = ArrayList<Any>()
        selectItem.forEach {
            it.isSelect = false
            // Only category codes are sent, under the key tinyCtgList.
            list.add(it.ctgCode)
        }
        val map = HashMap<String, Any>()
        map["organizeId"] = organizeOrderId
        map["tinyCtgList"] = list
        enqueue(
            (mApi as API).organizeAddSkuByCtg(makeRequestBody(map)),
            object : INetworkCallBack<BaseBean> {
                override fun onSucceed(t: BaseBean?, response: Response<*>?) {
                    iTemplateTypeDetail.organizeAddSkuByCtgCallBack(t)
                }

                override fun onFail(t: Throwable?) {
                    iTemplateTypeDetail.organizeAddSkuByCtgCallBack(null)
                }
            })
    }

    /**
     * Removes product lines by their organizeDetailId.
     */
    fun delete(deleteList: ArrayList<TemplateTypeDetailBean.Detail>) {
        val list = ArrayList<Any>()
        deleteList.forEach {
            list.add(it.organizeDetailId)
        }
        val map = HashMap<String, Any>()
        //删除id
        map["productIdList"] = list
        enqueue(
            (mApi as API).organizeDeleteProduct(makeRequestBody(map)),
            object : INetworkCallBack<BaseBean> {
                override fun onSucceed(t: BaseBean?, response: Response<*>?) {
                    // The same deleteList comes back in both outcomes, so the view can drop those
                    // rows on success or keep them on failure.
                    iTemplateTypeDetail.deleteCallback(true, deleteList)
                }

                override fun onFail(t: Throwable?) {
                    iTemplateTypeDetail.deleteCallback(false, deleteList)
                }
            })
    }

    /**
     * Only checked lines go into the order. For example, if 3 lines are given and 1 is checked,
     * productList holds that one line.
     */
    fun organizeAddAdjustOrder(organizeOrderId: String, itemList: ArrayList<TemplateTypeDetailBean.Detail>) {
        val list = ArrayList<Any>()
        itemList.forEach {
            if (it.checked) {
                list.add(it)
            }
        }
        // With nothing checked, a toast asks the user to pick products and the method returns
        // without a request or a view callback.
        if (list.isEmpty()) {
            ToastUtils.showShort("请选择商品")
            return
        }
        val map = HashMap<String, Any>()
        map["organizeId"] = organizeOrderId
        map["productList"] = list
        enqueue(
            (mApi as API).organizeAddAdjustOrder(makeRequestBody(map)),
            object : INetworkCallBack<AddAdjustOrderBean> {
                override fun onSucceed(t: AddAdjustOrderBean?, response: Response<*>?) {
                    iTemplateTypeDetail.organizeAddAdjustOrderCallback(t)
                }

                override fun onFail(t: Throwable?) {
                    iTemplateTypeDetail.organizeAddAdjustOrderCallback(null)
                }
            })
    }

    /**
     * Unlike organizeAddAdjustOrder, this sends every line in itemList, checked or not.
     */
    fun organizeSave(
        organizeOrderId: String,
        itemList: ArrayList<TemplateTypeDetailBean.Detail>,
        isDownload: Boolean,
        isRefresh: Boolean,
        toastText: String
    ) {
        val map = HashMap<String, Any>()
        map["organizeId"] = organizeOrderId
        map["productList"] = itemList
        enqueue(
            (mApi as API).organizeSave(makeRequestBody(map)),
            object : INetworkCallBack<BaseBean> {
                // isDownload, isRefresh and toastText are not used here; they are handed back
                // unchanged so the view can choose what to do after the save.
                override fun onSucceed(t: BaseBean?, response: Response<*>?) {
                    iTemplateTypeDetail.organizeSaveCallBack(
                        t,
                        isDownload,
                        isRefresh,
                        toastText
                    )
                }

                override fun onFail(t: Throwable?) {
                    iTemplateTypeDetail.organizeSaveCallBack(
                        null,
                        isDownload,
                        isRefresh,
                        toastText
                    )
                }
            })
    }

    /**
     * Looks up a scanned barcode within the given template; a failure reaches the view as null.
     */
    fun organizeScanBar(barCode: String, organizedId: String) {
        enqueue(
            (mApi as API).organizeScanBar(barCode, organizedId),
            object : INetworkCallBack<OrganizeScanBarBean> {
                override fun onFail(t: Throwable?) {
                    iTemplateTypeDetail.organizeScanBarCallback(null)
                }

                override fun onSucceed(t: OrganizeScanBarBean?, response: Response<*>?) {
                    iTemplateTypeDetail.organizeScanBarCallback(t)
                }

            })
    }

    /**
     * Fetches inventory data for the template; the view gets null on failure.
     */
    fun organizeGetInvent(organizedId: String) {
        enqueue(
            (mApi as API).organizeGetInvent(organizedId),
            object : INetworkCallBack<OrganizeGetInvent> {
                override fun onFail(t: Throwable?) {
                    iTemplateTypeDetail.organizeGetInventCallback(null)
                }

                override fun onSucceed(t: OrganizeGetInvent?, response: Response<*>?) {
                    iTemplateTypeDetail.organizeGetInventCallback(t)
                }

            })
    }


}
