/*
 * Callbacks a template screen implements to receive template list, create, batch delete, type and
 * delete results. Batch delete reports only a success flag, and the type arrives as a plain Int.
 */
package com.valvatro.intelligentplatform.invAdjDoc.iview

import com.valvatro.intelligentplatform.invAdjDoc.bean.CreateTemplateBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeBean
import com.valvatro.minisolibrary.base.BaseBean

interface ITemplateType {
  //获取调整库存模版列表结果回调
  fun getDataCallBack(data: TemplateTypeBean?)

  //创建调整库存模版结果回调
  fun createCallBack(data: CreateTemplateBean?)

  //批量删除调整库存模版结果回调
  fun batchDeleteCallBack(success: Boolean)

  //类型结果回调
  fun getTypeCallBack(type: Int)

  //删除结果回调
  fun organizeDeleteCallBack(data: BaseBean?)

}
