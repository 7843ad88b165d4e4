/*
 * Callbacks for the template detail screen, covering loading, syncing, category and barcode
 * lookups, adding SKUs, submitting, saving and deleting. Most results arrive as nullable beans,
 * while sync and delete report a Boolean. The save callback also carries the isDownload and
 * isRefresh flags plus an optional toast text, so the screen can choose its next step from that
 * one call. The delete callback carries the removed Detail items.
 */
package com.valvatro.intelligentplatform.invAdjDoc.iview

import com.valvatro.intelligentplatform.invAdjDoc.bean.AddAdjustOrderBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeGetInvent
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeScanBarBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import com.valvatro.minisolibrary.base.BaseBean

interface ITemplateTypeDetail {
  //获取调整库存模版详情结果回调
  fun getDataCallBack(data: TemplateTypeDetailBean?)

  //同步调整库存单内容结果回调
  fun syncDataCallBack(isSuccess: Boolean)

  fun organizeGetInventCallback(data: OrganizeGetInvent?)

  fun organizeAddSkuByCtgCallBack(data: BaseBean?)

  fun organizeScanBarCallback(data: OrganizeScanBarBean?)

  //商品分类列表结果回调
  fun getOrganizeCategoryListCallBack(data: CategoryBean?)

  //提交调整库存单内容结果
  fun organizeAddAdjustOrderCallback(data: AddAdjustOrderBean?)

  //保存调整库存单内容结果
  fun organizeSaveCallBack(
          data: BaseBean?,
          isDownload: Boolean,
          isRefresh: Boolean,
          toastText: String?
  )

  //删除sku回调
  fun deleteCallback(
          isSuccess: Boolean,
          deleteIdList: ArrayList<TemplateTypeDetailBean.Detail>?
  )

}
