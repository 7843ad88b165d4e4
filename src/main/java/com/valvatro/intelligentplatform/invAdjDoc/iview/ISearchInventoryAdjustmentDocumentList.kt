/*
 * A single callback that delivers an InventGetAPPListBean result to a search list screen.
 */
package com.valvatro.intelligentplatform.invAdjDoc.iview

import com.valvatro.intelligentplatform.invAdjDoc.bean.InventGetAPPListBean

interface ISearchInventoryAdjustmentDocumentList {
  //获取调整库存单列表结果
  fun getDataCallBack(data: InventGetAPPListBean?)

}
