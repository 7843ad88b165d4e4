/*
 * Loads, edits and saves one inventory adjustment document for the detail screen, forwarding each
 * network result to the view and null on failure. inventDetail keeps a separate copy of the loaded
 * document in mInventDetailBean. inventSave patches that copy after a successful save, so the copy
 * mirrors what the server last accepted. For this reason inventSave relies on inventDetail having
 * succeeded first; while the copy is null, the safe calls skip the update and only the callback
 * runs. Deleting works on checked rows, identified by inventDetailId.
 */
package com.valvatro.intelligentplatform.invAdjDoc.presenter

import com.blankj.utilcode.util.GsonUtils
import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventDetailBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeGetInvent
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import com.valvatro.intelligentplatform.invAdjDoc.iview.IInventoryAdjustmentDocumentDetails
import com.valvatro.minisolibrary.base.BaseBean
import com.valvatro.minisolibrary.http.INetworkCallBack
import retrofit2.Response

class PInventoryAdjustmentDocumentDetails(val ui: IInventoryAdjustmentDocumentDetails) : SPBasePresenter() {
  /**
   * Snapshot of the document as it was last loaded or saved, kept apart from the object handed to
   * the view.
   */
  var mInventDetailBean: InventDetailBean? = null
  var saveAndFinish = false
  //获取调整库存单详情
  fun inventDetail(inventAdjustId: String) {
    enqueue(
        mApi.inventDetail(inventAdjustId),
        object : INetworkCallBack<InventDetailBean> {
          override fun onSucceed(t: InventDetailBean?, response: Response<*>) {
            // Rows that come from the server are marked as already synced before either the view
            // or the snapshot sees them.
            t?.data?.detailList?.forEach {
              it.isSynced = true
            }
            // The Gson round trip builds a new object, so edits the view makes to t do not reach
            // the snapshot. A null body leaves the snapshot null.
            mInventDetailBean = if (t == null) t else GsonUtils.fromJson(
                GsonUtils.toJson(t),
                InventDetailBean::class.java
            )
            ui.inventDetailCallBack(t)
          }

          override fun onFail(t: Throwable?) {
            // A failure clears any earlier snapshot, so a later save does not patch data from a
            // previous load.
            mInventDetailBean = null
            ui.inventDetailCallBack(null)
          }
        })
  }

  //查询调整库存中的任务
  fun inventGetAPPInvent(organizedId: String) {
    enqueue(
        mApi.inventGetInvent(organizedId),
        object : INetworkCallBack<OrganizeGetInvent> {
          override fun onSucceed(t: OrganizeGetInvent?, response: Response<*>) {
            ui.inventGetAPPInventCallBack(t)
          }

          override fun onFail(t: Throwable?) {
            ui.inventGetAPPInventCallBack(null)
          }
        })
  }

  //删除SKU
  fun inventDeleteProduct(listData: List<TemplateTypeDetailBean.Detail>) {
    // Null ids are kept, so a checked row without an inventDetailId still adds an entry to the
    // list.
    val productIdList = mutableListOf<String?>()
    listData.forEach {
      if (it.checked) {
        productIdList.add(it.inventDetailId)
      }
    }
    val map: MutableMap<String, Any> = HashMap()
    map["productIdList"] = productIdList
    enqueue(
        mApi.inventDeleteProduct(makeRequestBody(map)),
        object : INetworkCallBack<BaseBean> {
          override fun onSucceed(t: BaseBean?, response: Response<*>) {
            ui.inventDeleteProductCallBack(t)
          }

          override fun onFail(t: Throwable?) {
            ui.inventDeleteProductCallBack(null)
          }
        })
  }

  //保存
  fun inventSave(
          actionType: String,
          adjustReason: String,
          adjustType: String,
          inventAdjustId: String,
          remark: String,
          productList: List<TemplateTypeDetailBean.Detail>
  ) {
    val map: MutableMap<String, Any> = HashMap()
    map["actionType"] = actionType
    map["adjustReason"] = adjustReason
    map["adjustType"] = adjustType
    map["inventAdjustId"] = inventAdjustId
    map["remark"] = remark
    // The whole product list is sent, not only the checked rows.
    map["productList"] = productList
    enqueue(
        mApi.inventSave(makeRequestBody(map)),
        object : INetworkCallBack<BaseBean> {
          override fun onSucceed(t: BaseBean?, response: Response<*>) {
            mInventDetailBean?.data?.adjustReason = adjustReason
            mInventDetailBean?.data?.adjustType = adjustType
            mInventDetailBean?.data?.inventAdjustId = inventAdjustId
            mInventDetailBean?.data?.remark = remark
            // Only actionType "0" changes editStatus, setting it to 1; any other action type
            // leaves it as it was.
            if (actionType == "0") {
              mInventDetailBean?.data?.editStatus = 1
            }
            // The list is stored as a Gson copy, so later changes the caller makes to productList
            // do not alter the snapshot.
            mInventDetailBean?.data?.detailList = GsonUtils.fromJson(
                GsonUtils.toJson(productList),
                GsonUtils.getListType(TemplateTypeDetailBean.Detail::class.java)
            )

            ui.inventSaveCallBack(actionType, t)
          }

          override fun onFail(t: Throwable?) {
            // actionType is passed back on failure too, so the view can tell which kind of save
            // failed.
            ui.inventSaveCallBack(actionType, null)
          }
        })
  }
}
