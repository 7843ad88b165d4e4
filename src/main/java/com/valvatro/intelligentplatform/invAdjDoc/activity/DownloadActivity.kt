/*
 * Lets the user pick inventory-count rows from a template and download them as a spreadsheet that
 * is then shared. onCreate parses the rows passed in the intent as JSON, clears every checked flag
 * and shows them in mAdapter. It also wires two header selectors: select all, and select only rows
 * with a non-zero adjustment. onSelect keeps both headers in step with per-row clicks. The
 * download button first gets the storage permission below Android 13, then asks PDownload to build
 * the file, and organizeDownloadOrganizeExcelResult downloads it. On success share() opens a send
 * chooser for the saved path.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.databinding.ActivityTemplateTypeDownloadBinding
import com.valvatro.intelligentplatform.invAdjDoc.adapter.InventoryGoodsAdapter
import com.valvatro.intelligentplatform.invAdjDoc.bean.AddAdjustOrderBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import com.valvatro.intelligentplatform.invAdjDoc.iview.IDownload
import com.valvatro.intelligentplatform.invAdjDoc.presenter.PDownload
import com.valvatro.minisolibrary.bean.DownloadListener

import java.io.File

class DownloadActivity:
    SPToolbarBaseActivity<PDownload>(),
    IDownload {
    /**
     * Inflated at the start of onCreate. getBindingView reads this lateinit field, so it throws if
     * called before then.
     */
    lateinit var viewBinding: ActivityTemplateTypeDownloadBinding
    var templateTypeName: String = ""
    /**
     * Holds the same list that is handed to mAdapter, so a row's checked flag changed through the
     * adapter shows here too.
     */
    var data : ArrayList<TemplateTypeDetailBean.Detail>?=null
    override fun getBindingView(): View {
        return viewBinding.root
    }

    override fun getPresenter(): PDownload {
        return PDownload(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewBinding = ActivityTemplateTypeDownloadBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        val oldData = intent.getStringExtra("dataJson")
        templateTypeName = intent.getStringExtra("templateTypeName") ?: ""
        // If the JSON yields null, the data!! below throws a NullPointerException and the activity
        // fails to start.
        val data = GsonUtils.fromJson<ArrayList<TemplateTypeDetailBean.Detail>>(
            oldData,
            GsonUtils.getListType(
                TemplateTypeDetailBean.Detail::class.java
            )
        )
        this.data = data
        data!!.forEach{
            it.checked = false
            // Only rows that already carry an entered number get countAdjustments run. Rows
            // without one keep whatever adjustments value the JSON gave them.
            if(!TextUtils.isEmpty(it.enterNum)){
                it.countAdjustments()
            }
        }
        mAdapter.isSelectConditionalIgnore = true
        // Row clicks only re-run onSelect to resync the two header selectors. The position passed
        // on is not used there.
        mAdapter.mCallBack = object :InventoryGoodsAdapter.CallBack{
            override fun onItemClick(adapter: InventoryGoodsAdapter, bean: TemplateTypeDetailBean.Detail, position: Int) {
                onSelect(position)
            }

            override fun delete(adapter: InventoryGoodsAdapter, bean: TemplateTypeDetailBean.Detail, position: Int) {
                onDelete(bean)
            }

        }
        mAdapter.setNewData(data)
        viewBinding.listView.adapter = mAdapter
        viewBinding.llSelectAllDownload.isSelected = false
        viewBinding.ivSelectAllDownload.setImageResource(R.drawable.icon_not_select)
        viewBinding.llSelectAllDownloadAdjustmentIsNot0.setSelected(false);
        viewBinding.ivSelectAllDownloadAdjustmentIsNot0.setImageResource(R.drawable.icon_not_select);
        // Sets every row's checked flag to the opposite of the header's current state, then flips
        // the header itself. It also clears the non-zero-adjustment header, since the two
        // selections are exclusive.
        viewBinding.llSelectAllDownload.setOnClickListener {
            mAdapter.data.forEach {
                it.checked = !viewBinding.llSelectAllDownload.isSelected
            }
            viewBinding.llSelectAllDownload.setSelected(!viewBinding.llSelectAllDownload.isSelected);
            viewBinding.ivSelectAllDownload.setImageResource(if(viewBinding.llSelectAllDownload.isSelected)R.drawable.icon_select else R.drawable.icon_not_select)
            viewBinding.llSelectAllDownloadAdjustmentIsNot0.setSelected(false);
            viewBinding.ivSelectAllDownloadAdjustmentIsNot0.setImageResource(R.drawable.icon_not_select);
            viewBinding.listView.adapter?.notifyDataSetChanged()
            // Recomputes both headers from the rows. This catches the case where select-all also
            // checks every non-zero row.
            onSelect(-1)
        }


        viewBinding.llSelectAllDownloadAdjustmentIsNot0.setOnClickListener {
            var adjustmentSize = 0
            mAdapter.data.forEach {
                // A row counts only if adjustments is non-empty and is neither "0" nor "0.0". Any
                // other text, such as "0.00", is counted.
                if (!TextUtils.isEmpty(it.adjustments) && it.adjustments != "0" && it.adjustments != "0.0") {
                    adjustmentSize++
                    it.checked = !viewBinding.ivSelectAllDownloadAdjustmentIsNot0.isSelected
                }
            }

            // With no qualifying row, a toast is shown and neither header changes.
            if (adjustmentSize == 0) {
                ToastUtils.showShort("暂无符合条件商品")
                return@setOnClickListener
            }
            viewBinding.llSelectAllDownloadAdjustmentIsNot0.setSelected(!viewBinding.llSelectAllDownloadAdjustmentIsNot0.isSelected);
            viewBinding.ivSelectAllDownloadAdjustmentIsNot0.setImageResource(if (viewBinding.llSelectAllDownloadAdjustmentIsNot0.isSelected) R.drawable.icon_select else R.drawable.icon_not_select)
            viewBinding.llSelectAllDownload.setSelected(false);
            viewBinding.ivSelectAllDownload.setImageResource(R.drawable.icon_not_select)
            viewBinding.listView.adapter?.notifyDataSetChanged()
            onSelect(-1)
        }


        val organizeId = intent.getStringExtra("organizeId")
        // organizeId is read once in onCreate. The !! inside onGranted throws if the intent had no
        // such extra.
        viewBinding.btnDownload.setOnClickListener {
            val callback = object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    // The loading indicator shown here is dismissed only in
                    // organizeDownloadOrganizeExcelResult or its download callbacks.
                    showLoading()
                    presenter.organizeDownloadOrganizeExcel(organizeId!!, mAdapter.data)
                }

                override fun onDenied() {
                    ToastUtils.showShort("储存权限已被拒绝无法下载")
                }

            }
            // Storage permission is not requested on Android 13 and above
            if (Build.VERSION.SDK_INT >= 33) {
                callback.onGranted()
            } else {
                // Below API 33 the storage permission group is requested, and the result is routed
                // to the same callback the API 33 path calls directly.
                PermissionUtils.permission("STORAGE")
                    .callback(callback)
                    .request()
            }

        }
    }

    override fun getTitleName(): String {
        return "下载"
    }

    override fun getResLayout(): Int {
        return -1
    }

    fun onDelete(itemData: TemplateTypeDetailBean.Detail) {}

    /**
     * Created when the activity is constructed, so it already exists when onCreate sets its
     * callback and data.
     */
    val mAdapter = InventoryGoodsAdapter(1)
    /**
     * Ignores position and rebuilds both header states from all rows. For example, with rows
     * (adjustments "5", checked), ("0", unchecked) and ("", checked), isItem is false and only one
     * row qualifies. That row is checked, so checked = adjustmentAll = 1 and the non-zero header
     * shows selected. An empty list leaves the non-zero header unselected but the select-all
     * header selected.
     */
    fun onSelect(position: Int) {
        var isItem = true
        var checked = 0
        var adjustmentAll = 0
        mAdapter.data.forEach {
            if (!it.checked) {
                 isItem = false
            }
            if (!TextUtils.isEmpty(it.adjustments) && it.adjustments != "0" && it.adjustments != "0.0" ) {
                adjustmentAll += 1
                if (it.checked) {
                            checked += 1
                }
            }
        }
        viewBinding.ivSelectAllDownload.setImageResource(if (isItem) R.drawable.icon_select else R.drawable.icon_not_select)
        viewBinding.llSelectAllDownload.setSelected(isItem);
        viewBinding.ivSelectAllDownloadAdjustmentIsNot0.setImageResource(
            if (checked == adjustmentAll) {
                if (adjustmentAll == 0) R.drawable.icon_not_select else R.drawable.icon_select
            } else R.drawable.icon_not_select
        );
        viewBinding.llSelectAllDownloadAdjustmentIsNot0.setSelected( checked == adjustmentAll && adjustmentAll != 0)
    }
    override fun hideLoading() {
        destroyLoading()
    }

    /**
     * 分享文件
     */
    var downloadSuccessPath = ""

    fun share() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        val intent = Intent(Intent.ACTION_SEND)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val uri = Uri.fromFile(File(downloadSuccessPath))
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "*/*"
        startActivity(Intent.createChooser(intent, "分享"))
    }

    companion object {
        /**
         * Extra keys here must match the ones read in onCreate.
         */
        fun open(context: Context, templateTypeName: String, organizeId: String, dataJson: String) {
            val intent = Intent(context, DownloadActivity::class.java)
                .putExtra("templateTypeName", templateTypeName)
                    .putExtra("dataJson", dataJson)
                .putExtra("organizeId", organizeId)
            context.startActivity(intent)
        }
    }

    /**
     * A null result ends loading with no message. Otherwise the returned data is downloaded under
     * templateTypeName, and onFinish records the path before share() reads it.
     */
    override fun organizeDownloadOrganizeExcelResult(data: AddAdjustOrderBean?) {
        if (data != null) {
            presenter.download(templateTypeName, data.data, object : DownloadListener {
                override fun onStart() {

                }

                override fun onProgress(progress: Int) {

                }

                override fun onFinish(path: String) {
                    hideLoading()
                    downloadSuccessPath = path
                    share()
                }

                override fun onFail(errorInfo: String?) {
                    hideLoading()
                    ToastUtils.showShort("下载失败")
                }
            })
        } else {
            hideLoading()
        }
    }
}
