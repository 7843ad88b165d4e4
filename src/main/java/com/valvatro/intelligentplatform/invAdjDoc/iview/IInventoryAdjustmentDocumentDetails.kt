/*
 * Callbacks that PInventoryAdjustmentDocumentDetails uses to return each request's result to the
 * detail screen. Every failed request arrives as null, and the save callback also echoes back the
 * actionType that was sent.
 */
package com.valvatro.intelligentplatform.invAdjDoc.iview

import com.valvatro.intelligentplatform.invAdjDoc.bean.InventDetailBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeGetInvent
import com.valvatro.minisolibrary.base.BaseBean

interface IInventoryAdjustmentDocumentDetails {
  //获取调整库存单详情结果
  fun inventDetailCallBack(data: InventDetailBean?)

  //查询调整库存中的任务结果
  fun inventGetAPPInventCallBack(data: OrganizeGetInvent?)

  //删除SKU结果回调
  fun inventDeleteProductCallBack(data: BaseBean?)

  //保存结果回调
  fun inventSaveCallBack(actionType: String, data: BaseBean?)

}
