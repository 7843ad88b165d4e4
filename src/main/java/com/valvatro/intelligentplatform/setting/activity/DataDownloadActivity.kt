/*
 * Offers a single button that starts a data download through PDataDownload while a blocking
 * loading popup is shown. The presenter reports back through a DownloadListener: finishing or
 * failing dismisses the popup and shows a toast, and only finishing re-runs checkUpdateTime. The
 * activity is marked deprecated.
 */
package com.valvatro.intelligentplatform.setting.activity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.databinding.ActivityDataDownloadBinding
import com.valvatro.intelligentplatform.setting.presenter.PDataDownload
import com.valvatro.minisolibrary.bean.DownloadListener

@Deprecated("不再使用这个activity下载离线数据  改为每个摸盘类型都有对应的数据")
class DataDownloadActivity : SPToolbarBaseActivity<PDataDownload>() {

    companion object {}

    override fun getResLayout(): Int {
        return -1
    }

    override fun getBindingView(): View {
        return viewBinding.root
    }

    override fun getTitleName() = "数据下载本地"

    override fun getPresenter() = PDataDownload()

    lateinit var viewBinding: ActivityDataDownloadBinding

    var loadPopupView: BasePopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate because getBindingView reads the lateinit viewBinding; if
        // the base class asks for the view while it is being created, the binding must already be
        // set.
        viewBinding = ActivityDataDownloadBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        checkUpdateTime()

        viewBinding.btnDownload.setOnClickListener {
            // Kept in a field so the listener callbacks can dismiss it; touches outside the popup
            // do not close it.
            loadPopupView = XPopup.Builder(this).dismissOnTouchOutside(false)
                .asLoading("数据加载中，请勿关闭当前页面")
                .show()
            presenter.downloadData( object : DownloadListener{
                override fun onFinish(path: String) {
                    loadPopupView?.dismiss()
                    ToastUtils.showShort("数据已加载完毕！")
                    checkUpdateTime()
                }

                override fun onStart() {
                }

                override fun onProgress(progress: Int) {
                }

                override fun onFail(errorInfo: String) {
                    loadPopupView?.dismiss()
                    ToastUtils.showShort("数据加载失败！")
                }
            })
        }

    }

    private fun checkUpdateTime() {
    }
}
