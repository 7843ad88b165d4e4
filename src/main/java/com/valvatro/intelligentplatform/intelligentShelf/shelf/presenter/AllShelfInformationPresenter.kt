/*
 * Fetches a store's category master data in two stages. First a request posts the store code, and
 * its success callback returns a URL. Then a download job saves the file at that URL under
 * DOWNLOAD_FILE_PATH. mFileName is shared between the two stages and must be set before
 * startDownloadCategory builds the target path. The view gets status codes: 2 while downloading, 3
 * when finished and 4 on failure.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter

import android.text.TextUtils
import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.base.http.API
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IAllShelfInformationView
import com.valvatro.intelligentplatform.utils.FileUtils
import com.valvatro.minisolibrary.bean.DownloadListener
import com.valvatro.minisolibrary.http.INetworkCallBack
import com.valvatro.minisolibrary.utils.DateUtils
import retrofit2.Response

/**
 * @Description: 全部货架信息tab
 */
class AllShelfInformationPresenter(view: IAllShelfInformationView) : SPBasePresenter() {

    /**
     * 货架数据服务端下载链接本地默认存储路径
     */
    val DOWNLOAD_FILE_PATH = FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/shelfInfo/category_data/")


    /**
     * 存储下载的文件名（区分不同的店铺数据）
     */
    var mFileName = ""

    /**
     * Receives every downloadStatusChange call made by the request and download callbacks.
     */
    private var mView: IAllShelfInformationView = view

    /**
     * 获取下载资源
     */
    fun downloadCategoryData(storeCode: String) {
        // An empty store code returns at once, with no request and no status sent to the view.
        if (TextUtils.isEmpty(storeCode)) {
            return
        }
//获取品类主数据buz
        val params = mutableMapOf<String, Any>()
        params["storeCode"] = storeCode
        // The store code is the only field in the request body.
        val map = mApi.downloadCategoryDataExcel(makeRequestBody(params))

        enqueue(map, object : INetworkCallBack<BaseResponse<String>> {
            override fun onSucceed(data: BaseResponse<String>?, response: Response<*>?) {
                // A null Response is reported to the view as a failed download, status 4.
                if (response == null) {
                    // 4：下载失败
                    mView.downloadStatusChange(4)
                } else {
                    if (response.code() != 200) {
                    } else {
                        if (null == data) return
                        // The name starts with the store code and ends with today's date as
                        // yyyyMMdd. Different stores or different days get different names, while
                        // repeated downloads for one store on one day map to the same path.
                        mFileName =
                            storeCode + "_品类主数据_" + DateUtils.format(System.currentTimeMillis(), "yyyyMMdd") + ".xlsx"
                        // The data field of the response body is used as the URL of the file to
                        // download.
                        startDownloadCategory(data.data)
                    }
                }
            }

            override fun onFail(t: Throwable?) {
                if (t == null) {
                } else {
                    mView.downloadStatusChange(4)
                }
            }
        })
    }


    /**
     * 开始品类主数据的下载任务
     */
    private fun startDownloadCategory(url: String) {
        // The target path joins the storage folder with mFileName, so this runs only after the
        // success callback has set that name.
        enqueueDownload(
            mApi.downloadOrganizeExcel(url),
            DOWNLOAD_FILE_PATH + mFileName,
            object : DownloadListener {
                override fun onProgress(progress: Int) {
                }

                override fun onFinish(path: String?) {
                    // 3：下载完成
                    mView.downloadStatusChange(3)
                }

                override fun onFail(errorInfo: String?) {

                    mView.downloadStatusChange(4)
                }

                override fun onStart() {
                    // 2：下载中
                    mView.downloadStatusChange(2)
                }
            })
    }
}
