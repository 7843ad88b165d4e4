/*
 * Hosts a PdfFragment that downloads and shows the file at a given URL, under a toolbar titled
 * from the intent. startActivity writes the title, URL and optional file name as extras. onCreate
 * reads them before super.onCreate, so title and url are set for anything the base class calls
 * during it. onCreate then works out the file extension from the URL and adds the fragment with
 * the URL, the extension and a file name. It also turns the toolbar's right button into a share
 * action that works only once the fragment reports the download finished.
 */
package com.valvatro.intelligentplatform.selfbilling.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.channalGuide.fragment.PdfFragment
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivityPdfBinding

class PdfCommonActivity : SPToolbarBaseActivity<SPBasePresenter>() {
    lateinit var viewBinding: ActivityPdfBinding

    lateinit var url: String;
    lateinit var title: String;

    companion object {
        private const val KEY_TITLE = "KEY_TITLE";
        private const val KEY_URL = "KEY_URL";
        /**
         * fileName may be null. It is stored under the fragment's own key, which onCreate reads
         * back.
         */
        fun startActivity(context: Context?, url: String, title: String, fileName: String? = null) {
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_URL, url)
            bundle.putString(PdfFragment.KEY_FILE_NAME, fileName)
            NavigationComponent(context).readyGo(PdfCommonActivity::class.java, bundle)
        }
    }

    override fun getBindingView(): View {
        viewBinding = ActivityPdfBinding.inflate(LayoutInflater.from(this));
        return viewBinding.root;
    }

    override fun getPresenter(): SPBasePresenter {
        return SPBasePresenter()
    }

    override fun getResLayout(): Int {
        // The content view comes from getBindingView, so no layout resource is given.
        return -1;
    }

    override fun getTitleName(): String {
        return title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both extras are read with !!, so a missing title or URL throws. startActivity always
        // supplies them.
        title = intent?.extras?.getString(KEY_TITLE)!!;
        url = intent?.extras?.getString(KEY_URL)!!;
        // An empty URL or one without a dot only shows a toast, and the activity still goes on to
        // build the fragment.
        if (TextUtils.isEmpty(url) || url.indexOf(".") == -1) {
            ToastUtils.showShort("文件下载路径不正确")
        }
        super.onCreate(savedInstanceState)

        // The extension runs from the last dot up to the query string, e.g. "a/b.pdf?x=1" gives
        // ".pdf". Only dots before the last "?" are considered, so a dot in the query string is
        // ignored.
        val startIndex = url.substringBeforeLast("?").lastIndexOf(".");
        // Without a "?" the extension runs to the end, so "a/b.pdf" gives ".pdf".
        var endIndex = url.lastIndexOf("?");
        if (endIndex < 0) {
            endIndex = url.length;
        };
        var prefixName = "";
        // When no dot is found (index -1), or the dot is at position 0, the extension stays empty.
        if (startIndex > 0) {
            prefixName = url.substring(startIndex, endIndex)
        }

        val fragment =
            PdfFragment.getInstance(url, prefixName, intent?.extras?.getString(PdfFragment.KEY_FILE_NAME)+prefixName)
        val transaction = supportFragmentManager.beginTransaction();
        if (fragment.isAdded) {
            transaction.show(fragment).commit()
        } else {
            transaction.add(R.id.fl_content, fragment)
                .show(fragment)
                .commit()
        }

        viewBinding.title.viewBtnRight.visibility = View.VISIBLE;
        viewBinding.title.viewBtnRight.setText(R.string.share);
        viewBinding.title.viewBtnRight.setOnClickListener {
            // Sharing uses the fragment's downloaded file path. Before the download finishes, only
            // a loading toast is shown.
            if (fragment.getFileDownloadFinish()) {
                NavigationComponent.shareFile(this, fragment.getPdfFilePath())
            } else {
                ToastUtils.showShort(R.string.label_loading)
            }
        }
    }
}
