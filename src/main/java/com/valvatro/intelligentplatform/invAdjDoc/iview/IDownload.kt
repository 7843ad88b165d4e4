/*
 * Receives the Excel export result from PDownload, which passes null when the request fails.
 */
package com.valvatro.intelligentplatform.invAdjDoc.iview

import com.valvatro.intelligentplatform.invAdjDoc.bean.AddAdjustOrderBean

interface IDownload {
  //下载调整库存单内容结果
  fun organizeDownloadOrganizeExcelResult(url: AddAdjustOrderBean?)


}
