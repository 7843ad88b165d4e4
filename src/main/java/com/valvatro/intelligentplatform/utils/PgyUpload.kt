/*
 * Downloads a test build APK, installs it, records its build number and then exits the app.
 * download() shows a progress popup, wires its cancel button and feeds progress into its bar. On
 * finish it stores versionInfo's build number under PGY_BUILD_VERSION, which VersionCheckCallback
 * reads to decide whether to prompt again.
 */
package com.valvatro.intelligentplatform.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.component.FileUDComponent
import com.valvatro.minisolibrary.bean.DownloadListener
import com.pgyer.pgyersdk.model.CheckSoftModel

/**
 * 测试包更新
 */

class PgyUpload(val activity: Activity) : SPBasePresenter() {
    /**
     * Preference key shared with VersionCheckCallback for the last installed build number.
     */
    internal val PGY_BUILD_VERSION = "PGY_BUILD_VERSION"

    /**
     * Set by VersionCheckCallback.onSuccess before it offers the download, so onFinish can store
     * its build number.
     */
    internal var versionInfo: CheckSoftModel? = null
    fun check() {
    }


    fun download(url: String) {
        // Every download writes to the same file name under the app's external data folder.
        val savePath = PathUtils.getExternalAppDataPath()+"/update_debug.apk"
        val component = FileUDComponent(activity)
        val popupView: BasePopupView =
            XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(DownloadPopup(activity))
                .show()
        // The cancel button is looked up and wired 500 ms after the popup is shown.
        popupView.postDelayed(Runnable {
            popupView.popupImplView.findViewById<View>(R.id.btn_cancel)
                .setOnClickListener {
                    component.cancelDown()
                    popupView.dismiss()
                }
        }, 500)
        component.enqueueDownload(url,savePath, object : DownloadListener {
            override fun onStart() {
            }

            override fun onProgress(progress: Int) {
                val progressBar =
                    popupView.popupImplView.findViewById<ProgressBar>(R.id.progress_bar)
                progressBar.progress = progress
            }

            override fun onFinish(path: String?) {
                popupView.dismiss()
                AppUtils.installApp(path)

                // Storing the build number marks it as current, so later checks prompt only for a
                // larger one.
                SPUtils.getInstance().put(PGY_BUILD_VERSION, versionInfo?.buildBuildVersion!!)
                //延时退出
                popupView.postDelayed(Runnable {
                    ActivityUtils.finishAllActivities()
                    System.exit(0)
                }, 500)

            }

            override fun onFail(errorInfo: String?) {
                ToastUtils.showShort("更新失败")
                popupView.dismiss()
            }
        })

    }

    /**
     * Its layout holds btn_cancel and progress_bar, which download() looks up by id.
     */
    class DownloadPopup(context: Context) : CenterPopupView(context) {
        override fun getImplLayoutId(): Int {
            return R.layout.view_update_debug
        }
    }
}
