/*
 * Presenter behind DataDownloadActivity; downloadData hands the activity's listener, whose
 * callbacks close the loading popup, to a private save step.
 */
package com.valvatro.intelligentplatform.setting.presenter

import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.minisolibrary.bean.DownloadListener

class PDataDownload : SPBasePresenter() {

    fun downloadData(downloadListener: DownloadListener) {
        saveOrganizeCategoryList(downloadListener)
    }

    private fun saveOrganizeCategoryList(downloadListener: DownloadListener) {
    }
}
