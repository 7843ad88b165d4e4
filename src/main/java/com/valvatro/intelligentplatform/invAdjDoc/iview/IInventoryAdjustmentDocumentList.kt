/*
 * Callbacks for the list screen: PInventoryAdjustmentDocumentList passes the list or delete
 * response as is, or null when the request fails.
 */
package com.valvatro.intelligentplatform.invAdjDoc.iview

import com.valvatro.intelligentplatform.invAdjDoc.bean.InventGetAPPListBean
import com.valvatro.minisolibrary.base.BaseBean

interface IInventoryAdjustmentDocumentList {
  //获取调整库存单列表结果
  fun getDataCallBack(data: InventGetAPPListBean?)
  //调整库存单删除结果
  fun inventDeleteCallBack(data: BaseBean?)
}
