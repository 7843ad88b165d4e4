/*
 * Receives a version check result and stores it on the PgyUpload. It shows an update dialog only
 * when the remote build number is higher than the one saved locally, and choosing update starts
 * the download.
 */
package com.valvatro.intelligentplatform.utils

import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.SPUtils
import com.pgyer.pgyersdk.callback.CheckoutVersionCallBack
import com.pgyer.pgyersdk.model.CheckSoftModel

class VersionCheckCallback internal constructor(private val upload:PgyUpload) : CheckoutVersionCallBack {
    override fun onSuccess(data: CheckSoftModel) {
        upload.versionInfo = data
        // The value is -1 when nothing is stored, so any build number of 0 or more prompts. A
        // stored 12 against a remote 13 prompts, but 12 against 12 does not.
        val localVersion = SPUtils.getInstance().getInt(upload.PGY_BUILD_VERSION, -1)
        if (data.buildBuildVersion > localVersion) {
            AlertDialog.Builder(upload.activity)
                .setTitle("测试包更新提示")
                .setMessage("最新版本：" + data.buildBuildVersion
                        + "\n当前版本：" + localVersion
                        + "\n更新内容：\n" + data.buildUpdateDescription)
                .setNegativeButton("取消", null)
                .setPositiveButton("更新") { dialog, which ->
                    upload.download(data.downloadURL)
                }
                .show()
        }
    }

    /**
     * Failures are ignored, and no dialog is shown.
     */
    override fun onFail(msg: String?) {
    }
}
