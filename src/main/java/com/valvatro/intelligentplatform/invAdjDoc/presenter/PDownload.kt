/*
 * Exports an inventory adjustment document to Excel in two steps. organizeDownloadOrganizeExcel
 * asks the server for the export and hands the AddAdjustOrderBean to the view through IDownload.
 * download then fetches a given file URL into a local excel folder through enqueueDownload. The
 * two methods share no state, so download works only with the URL its caller supplies.
 */
package com.valvatro.intelligentplatform.invAdjDoc.presenter

import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.invAdjDoc.bean.AddAdjustOrderBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import com.valvatro.intelligentplatform.invAdjDoc.iview.IDownload
import com.valvatro.minisolibrary.bean.DownloadListener
import com.valvatro.minisolibrary.http.INetworkCallBack
import retrofit2.Response

class PDownload(val iDownload: IDownload) : SPBasePresenter() {
  //下载调整库存单内容
  fun organizeDownloadOrganizeExcel(organizeId: String, selectItem: List<TemplateTypeDetailBean.Detail>) {
    // Only checked rows are exported, and each is identified by its barcode; if no row is checked,
    // an empty list is sent.
    val productIds = mutableListOf<Any?>()
    selectItem.forEach {
      if (it.checked) {
        productIds.add(it.productSkuBarCode)
      }
    }
    val map: MutableMap<String, Any> = HashMap()
    // ids is a one-element array that holds this document's id.
    map["ids"] = arrayOf(organizeId)
    map["productIds"] = productIds
    enqueue(
        mApi.organizeDownloadOrganizeExcel(makeRequestBody(map)),
        object : INetworkCallBack<AddAdjustOrderBean> {
          override fun onSucceed(t: AddAdjustOrderBean?, response: Response<*>) {
            iDownload.organizeDownloadOrganizeExcelResult(t)
          }

          // The view cannot tell a failed request from a null body, because both arrive as null.
          override fun onFail(t: Throwable?) {
            iDownload.organizeDownloadOrganizeExcelResult(null)
          }


        }
    )
  }

  fun download(templateTypeName: String, url: String, downloadListener: DownloadListener) {
    // Exports already in the same folder are pruned when there are more than 10, and this happens
    // before the new file is queued.
    val files = FileUtils.listFilesInDir("/Miniso/com.valvatro.intelligentplatform/shelfInfo/excel/")
    // 超过10个文件时删除最早的文件，只保留最后10个
    if (files.size > 10) {
      for (file in files) {
        file.delete()
        if (files.size - (files.indexOf(file) + 1) < 10) {
          break
        }

      }
    }
    //下载Excel文件
    val filePath = com.valvatro.intelligentplatform.utils.FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/shelfInfo/excel/") + Uri.parse(url).lastPathSegment
    val call = mApi.downloadOrganizeExcel(url)
    // Progress and completion are reported through downloadListener, not through IDownload.
    enqueueDownload(
        call,
        filePath,
        downloadListener
    )
  }

}
