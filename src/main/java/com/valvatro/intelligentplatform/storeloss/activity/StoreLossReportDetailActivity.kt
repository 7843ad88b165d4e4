/*
 * Shows one store loss report and lets the user edit, save, submit or approve it. The RecyclerView
 * adapter always holds a header item at position 0 and one row per goods item after it. The
 * header's report field is a Gson deep copy of oldReportBean, and header edits are written into
 * that copy. A report reaches the screen through the view model's report LiveData, whose observer
 * fills the header, resolves the three-level reason tree and rebuilds the goods rows. hasEdit
 * compares the header copy, the total LiveData values and the rows against oldReportBean, and
 * setNewDataToOldBean copies them back before a download. Scan results, stock refreshes and submit
 * errors come back as callbacks or LiveData updates that patch rows in place.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.util.KeyboardUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.base.viewModels
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.component.FileSelectComponent
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivityStoreLossReportDetailBinding
import com.valvatro.intelligentplatform.qrcode.activity.QrcodeActivity
import com.valvatro.intelligentplatform.storeloss.adapter.StoreLossReportDetailAdapter
import com.valvatro.intelligentplatform.storeloss.adapter.StoreLossReportListAdapter
import com.valvatro.intelligentplatform.storeloss.bean.CompensateType
import com.valvatro.intelligentplatform.storeloss.bean.GoodsInfoBean
import com.valvatro.intelligentplatform.storeloss.bean.Reason
import com.valvatro.intelligentplatform.storeloss.bean.RefreshGoodsStockBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportDetailDataBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossType
import com.valvatro.intelligentplatform.storeloss.handle.LossReasonHandle
import com.valvatro.intelligentplatform.storeloss.view.CommonSortPopup
import com.valvatro.intelligentplatform.storeloss.view.SelectListPopup
import com.valvatro.intelligentplatform.storeloss.view.StoreLossReportReasonSelectPopup
import com.valvatro.intelligentplatform.storeloss.viewmodel.StoreLossReportDetailVM
import com.valvatro.intelligentplatform.utils.BigImageUtils
import com.valvatro.intelligentplatform.utils.FileViewHelper
import com.valvatro.intelligentplatform.utils.RichTextUtils
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin
import com.valvatro.intelligentplatform.view.TitleTipsCenterPopwin
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.utils.DateUtils
import com.valvatro.minisolibrary.utils.GsonUtil
import com.valvatro.minisolibrary.utils.StatusTitleUtils
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *  description :报损单详情
 */
class StoreLossReportDetailActivity : BaseActivity<BasePresenter<Any, Any, Any>>() {
    /**
     * Assigned in getBindingView; every view lookup in this class goes through this binding.
     */
    lateinit var viewBinding: ActivityStoreLossReportDetailBinding
    /**
     * Created in initView. Position 0 is always the header item and positions from 1 are goods
     * rows, which is why code throughout casts adapter.data[0] and loops from index 1.
     */
    lateinit var adapter: StoreLossReportDetailAdapter
    /**
     * Publishes loading state, the report, stock and loss-count refreshes, submit errors and file
     * results, all observed in initOb.
     */
    val viewModel by viewModels<StoreLossReportDetailVM>()

    //选择文件的插件
    val mFileSelectComponent = FileSelectComponent(onAddPicListener = FileSelectListener(this))
    /**
     * Kept in a field so the file selection component receives the open popup when one of the
     * three choices in showFileSelectDialog is picked.
     */
    var mFileSelectDialog: SelectListPopup? = null


    //收到的报损单
    var oldReportBean: StoreLossReportBean? = null

    //更多操作
    var moreDialog: SelectListPopup? = null

    //更多操作数据
    lateinit var moreDialogData: List<String>

    //是否忽略单品警报值
    var ignoreAlarmNum = false

    //主要用于批量删除
    val selectList = hashSetOf<Int>()

    //选择原因弹窗
    var selectReasonDialog: StoreLossReportReasonSelectPopup? = null

    //SKU合计数量
    val skuNumData = MutableLiveData<Int>()

    //报损合计数量
    val totalNumData = MutableLiveData<Int>()

    //SKU总零售价
    val totalPriceData = MutableLiveData<String>()

    //SKU总吊牌价
    val totalTagPriceData = MutableLiveData<String>()

    // 排序分类
    lateinit var sortTypes: List<String>

    // 排序类型
    lateinit var sortTypeData: List<String>

    // 排序方式
    lateinit var sortOrderData: List<String>

    //排序弹窗
    var sortDialog: CommonSortPopup? = null

    companion object {

        /**
         * Extra key under which start puts the serializable report and onCreate reads it back.
         */
        const val KEY_DATA = "key_data"

        var storeCode: String = ""
        /**
         * A null report simply leaves the key out of the bundle, so onCreate then reads a null
         * oldReportBean.
         */
        fun start(context: Context, data: StoreLossReportBean?) {
            val bundle = Bundle()
            data?.let { bundle.putSerializable(KEY_DATA, it) }
            NavigationComponent(context).readyGo(StoreLossReportDetailActivity::class.java, bundle)
        }
    }

    /**
     * No presenter is used; all data flows through the view model instead.
     */
    override fun getPresenter(): BasePresenter<Any, Any, Any>? {
        return null
    }

    override fun getBindingView(): View {
        // Keeps the binding in viewBinding and hands its root back as the content view.
        viewBinding = ActivityStoreLossReportDetailBinding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    override fun getResLayout(): Int {
        return -1
    }


    /**
     * Registered in onCreate, before the activity is started, as the Activity Result API requires;
     * goScanActivity launches the scanner through it.
     */
    lateinit var qrCodeActivityLauncher: ActivityResultLauncher<Intent>
    override fun onCreate(savedInstanceState: Bundle?) {

        StatusTitleUtils.setStatuesColor(
            this, resources.getColor(R.color.white), true
        )
        super.onCreate(savedInstanceState)
        // Handles the scanner result. For a list pick (KEY_IS_SCAN false), only items whose
        // totalInvent parses above zero are kept; for example totalInvent "0" or an empty value is
        // dropped. If nothing is left, a toast is shown and nothing is added. Scan results skip
        // this stock filter.
        qrCodeActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result?.resultCode == RESULT_OK) {
                    var goodsList = result?.data?.getSerializableExtra(
                        "KEY_GOODS_DATA"
                    ) as java.util.ArrayList<GoodsInfoBean>
                    val isScan: Boolean =
                        result?.data?.getBooleanExtra("KEY_IS_SCAN", false) == true
                    if (!isScan) {
                        goodsList = goodsList.filter {
                            !TextUtils.isEmpty(it.totalInvent) && BigDecimal(it.totalInvent)
                                .compareTo(BigDecimal.ZERO) > 0
                        } as ArrayList<GoodsInfoBean>
                        if (goodsList.isEmpty()) {
                            ToastUtils.showShort(R.string.store_loss_report_add_goods_no_stock)
                            return@registerForActivityResult
                        }
                    }
                    // Each incoming item takes the reportedLossDays of the reason selected in the
                    // header, or 0 when the header has no reason yet.
                    goodsList.forEach { item ->
                        item.reportedLossDays =
                            (adapter.data[0] as StoreLossReportDetailDataBean).mStoreLossReason?.reportedLossDays
                                ?: 0
                    }

                    // A scan result can still be empty here, because only list picks pass through
                    // the stock filter above.
                    if (goodsList.isNotEmpty()) {
                        addGoodsData(goodsList, isScan)
                    }
                }
            }
        // Read before initView runs, so the bill number text set there can already use it.
        oldReportBean = intent?.extras?.getSerializable(KEY_DATA) as StoreLossReportBean?

        initOb()
        initData()
        initView()
        // Posting the intent's report triggers the report observer registered in initOb. postValue
        // dispatches later on the main thread, so by then initView has created the adapter and its
        // header item, which the observer needs.
        viewModel.mStoreLossReportBeanData.postValue(oldReportBean)
    }

    override fun onStop() {
        super.onStop()
        // The shared reason singleton is cleared only when the activity is really finishing. A
        // stop caused by opening the scanner or the file picker keeps the reason data.
        if (this.isFinishing /**界面处于关闭状态就释放资源*/) LossReasonHandle.instance
            .clear()
    }


    /**
     * 初始化LiveData监听
     */
    fun initOb() {
        // The loading overlay follows the view model's flag in both directions.
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Runs for the initial intent value and for every later report the view model publishes.
        // It replaces oldReportBean, refreshes the status-dependent views, copies the report into
        // the header, and then rebuilds every goods row.
        viewModel.mStoreLossReportBeanData.observe(this) { bean ->
            hideLoading()
            // A null report leaves the screen as it is, with the loading overlay already hidden.
            if (null == bean) return@observe
            oldReportBean = bean
            //更新状态改变的布局
            updateStatus()
            //为保证两个bean不是同一个对象，使用深拷贝的逻辑
            val json = GsonUtil.getJson(oldReportBean)
            (adapter.data[0] as StoreLossReportDetailDataBean).report =
                GsonUtil.getGsonObject(json, StoreLossReportBean::class.java)

            /**-----------下面配置原因选择----------*/
            LossReasonHandle.instance.getReasonData()?.also {
                // First reason level: the type whose code equals reportedTypeCode. The loop does
                // not stop on a match, so if two types share a code, the last one is used.
                for (type in it) {
                    if (type.code == oldReportBean?.reportedTypeCode) {
                        (adapter.data[0] as StoreLossReportDetailDataBean).mCompensateType = type
                    }
                }
            }
            // Second level is searched only among the chosen type's children, matched on
            // playFlagCode. If no type is set or it has no children, this level is left as the
            // header already held it.
            if ((adapter.data[0] as StoreLossReportDetailDataBean).mCompensateType != null && (adapter.data[0] as StoreLossReportDetailDataBean).mCompensateType?.children?.isNotEmpty() == true) {
                (adapter.data[0] as StoreLossReportDetailDataBean).mCompensateType?.children?.also {
                    for (type in it) {
                        if (type.code == oldReportBean?.playFlagCode) {
                            (adapter.data[0] as StoreLossReportDetailDataBean).mCompensate = type
                        }
                    }
                }
            }
            // Third level is the reason matched on reportedReasonCode among the compensation
            // option's children. Its reportedLossDays drives the recent loss counts and the days
            // given to scanned goods.
            if ((adapter.data[0] as StoreLossReportDetailDataBean).mCompensate != null && (adapter.data[0] as StoreLossReportDetailDataBean).mCompensate?.children?.isNotEmpty() == true) {
                (adapter.data[0] as StoreLossReportDetailDataBean).mCompensate?.children?.also {
                    for (reason in it) {
                        if (reason.code == oldReportBean?.reportedReasonCode) {
                            (adapter.data[0] as StoreLossReportDetailDataBean).mStoreLossReason =
                                reason
                        }
                    }
                }
            }
            (adapter.data[0] as StoreLossReportDetailDataBean).mStoreLossReason?.also { reason ->
                //获取报损原因对应大类的相关数据
                lifecycleScope.launchWhenCreated {
                    ReasonPlatformLoader(this@StoreLossReportDetailActivity, reason).load()
                }

            }
            if ((adapter.data[0] as StoreLossReportDetailDataBean).mStoreLossReason != null) {
                //刷新所有SKU的近期报损数量
                if (oldReportBean?.storeReportLossGoodsReqs?.isNotEmpty() == true && oldReportBean?.needUpdateNearlyLossQty() == true) {
                    // Requests recent loss counts over the reason's reportedLossDays for every
                    // stored goods code. The body is a list of single-entry maps keyed "code", for
                    // example [{code=A1}, {code=B2}]. Results arrive through mRefreshLossNumData.
                    viewModel.refreshLossNum(
                        oldReportBean?.id!!,
                        (adapter.data[0] as StoreLossReportDetailDataBean).mStoreLossReason?.reportedLossDays
                            ?: 0,
                        oldReportBean?.storeCode!!,
                        oldReportBean?.storeReportLossGoodsReqs!!.map {
                            hashMapOf(
                                "code" to it.code
                            )
                        }.toMutableList())
                }
            }
            // Redraws only the header, so it shows the resolved type, compensation option and
            // reason.
            adapter.notifyItemChanged(0)

            /**------------下面配置货号相关-----------*/
            val skuQty = oldReportBean?.totalSkuQty?.toInt() ?: 0
            // postValue applies later on the main thread, so skuNumData.value and the other total
            // values still hold the previous numbers until the queued update runs.
            skuNumData.postValue(skuQty)
            val loteQty = oldReportBean?.totalQty?.toInt() ?: 0
            totalNumData.postValue(loteQty)
            val retailPrice = oldReportBean?.totalRetailPrice ?: "0"
            totalPriceData.postValue(retailPrice)
            val totalTagValue = oldReportBean?.totalTagValue ?: "0"
            totalTagPriceData.postValue(totalTagValue)

            // The bill number line combines billId with the text for the status; a missing status
            // is shown as status 01.
            viewBinding.tvNumber.text = getString(
                R.string.note_number,
                oldReportBean?.billId,
                getString(StoreLossReportListAdapter.getStringIdByStatus(oldReportBean?.status ?: "01"))
            )

            //移除adapter中掉原商品数据
            val oldListSize = adapter.data.size
            // Removes every goods row and keeps only the header at position 0. oldListSize - 1 is
            // the number of removed rows, which is 0 on first load.
            while (adapter.data.size > 1) {
                adapter.data.removeAt(1)
            }
            adapter.notifyItemRangeRemoved(1, oldListSize - 1)
            //为adapter设置新的商品数据
            if ((adapter.data[0] as StoreLossReportDetailDataBean).report?.storeReportLossGoodsReqs?.isNotEmpty() == true) {

                if (adapter.data.size > 1) {
                    adapter.notifyItemRangeRemoved(1, adapter.data.size - 1)
                }

                // Rows are built from the header's deep copy rather than from oldReportBean.
                // Quantity or reason edits on rows therefore never touch the goods objects that
                // hasEdit compares against. addGoodsData also recomputes the totals posted above.
                addGoodsData(
                    (adapter.data[0] as StoreLossReportDetailDataBean).report?.storeReportLossGoodsReqs!!
                )
            }

        }
        // Stock refresh results are applied with needTip left at its default, so changed values
        // are highlighted and announced.
        viewModel.mRefreshGoodsStockData.observe(this) { list ->
            updateStock(list!!)
        }
        // The four total LiveData values each drive one footer text. addGoodsData and
        // updateTotalGoodsInfo change the footer only by posting to them.
        skuNumData.observe(this) {
            viewBinding.tvTotalSku.text = getString(R.string.store_loss_report_loss_total_sku, "$it")
        }
        totalNumData.observe(this) {
            viewBinding.tvLossNumber.text = getString(R.string.store_loss_report_loss_number, "$it")
        }
        totalPriceData.observe(this) {
            viewBinding.tvLossPrice.text = getString(R.string.store_loss_report_loss_price, it)
        }
        totalTagPriceData.observe(this) {
            viewBinding.tvLossCombinePrice.text = getString(R.string.store_loss_report_loss_combine_price, it)
        }


        // The view model signals completion with true, for example after a successful commit, and
        // the screen closes.
        viewModel.finishData.observe(this) {
            if (it) {
                finish()
            }
        }
        //下载文件成功结果
        viewModel.downloadFileData.observe(this) { file ->
            if (null != file) {
                // A finished download is offered for sharing through a dialog.
                showShareDialog(file)
            }
        }

        //预览文件结果
        viewModel.previewFileData.observe(this) {
            if (null != it) {
                // A downloaded preview file opens in the file viewer helper.
                FileViewHelper.newInstance(this).open(it)
            }
        }

        //刷新近期的报损数量成功监听
        viewModel.mRefreshLossNumData.observe(this) { beanList ->
            if (beanList?.isNotEmpty() == true) {
                // Matches each returned item to rows by code and copies the recent loss quantity
                // and the day count. Rows without a match keep their old values.
                for (i in 0 until adapter.data.size) {
                    adapter.data[i].goodsBean?.also { bean ->
                        for (j in beanList) {
                            if (bean.code == j.code) {
                                bean.nearlyDaysLossQty = j.nearlyDaysLossQty
                                bean.reportedLossDays = j.reportedLossDays
                            }
                        }
                    }

                }
                if (adapter.data.size > 1) {
                    // Only goods rows are redrawn; the header does not show these counts.
                    adapter.notifyItemRangeChanged(1, adapter.data.size - 1)
                }

            }
        }

        viewModel.mCommitErrorData.observe(this) {
            // Submit errors are dispatched by code: 601 offers a forced commit, 602, 603 and 605
            // highlight the listed goods, and 604 only shows the title. Any other code is ignored.
            when (it.code) {
                //601：提示报损数量超出警报值，可确认提交或去修改
                "601" -> {
                    // Builds one line per goods row whose code appears in the error content, using
                    // the row's adapter position (the first goods row is 1) and its code.
                    // indexList collects those positions for the dialog listener.
                    val strBuilder = StringBuilder()
                    val indexList = arrayListOf<Int>()
                    for (i in 0 until adapter.data.size) {
                        adapter.data[i].goodsBean?.also { bean ->
                            for (j in it.msg.content) {
                                if (j == bean.code) {
                                    if (strBuilder.isNotEmpty()) {
                                        strBuilder.append("\n")
                                    }
                                    //拼接错误msg
                                    strBuilder.append(getString(R.string.store_loss_report_goods_loss_num_error_tip_1, "$i", bean.code))
                                    indexList.add(i)
                                    // Stops at the first matching code, so a row is listed only
                                    // once even if the content repeats its code.
                                    break
                                }
                            }
                        }
                    }
                    // A fixed closing tip is appended after the list, even when no row matched.
                    strBuilder.append("\n").append(getString(R.string.store_loss_report_goods_loss_num_error_tip_2))
                    TitleTipsCenterPopwin(this).also { pop ->
                        pop.setTips(strBuilder.toString())
                        pop.setTitle(it.msg.title)
                        // Ten lines at most are shown, so a long list of goods is cut off in the
                        // dialog.
                        pop.setMaxLine(10)
                        pop.setRightBtnText(getString(R.string.store_loss_report_change_alarm_num))
                        pop.setLeftBtnText(getString(R.string.confirm_commit))
                        // The listener receives the error and the collected row positions; it
                        // handles both buttons.
                        pop.setHandlerListener(CommitErrorPopwinListener(pop, this, it, indexList))
                    }.show()

                }
                //602、603、605：提示标题，并高亮对应的商品
                "602", "603", "605" -> {
                    // Shows the title, then records each listed code in highLightBigCategorySkuMap
                    // and the position of its row in highLightPositions. Both sets are used by the
                    // adapter when rows are drawn.
                    ToastUtils.showShort(it.msg.title)
                    adapter.highLightBigCategorySkuMap.clear()
                    val list = it.msg.content.map { str ->
                        run {
                            adapter.highLightBigCategorySkuMap.add(str)
                            // The index stays -1 when no row carries the code. Because the loop
                            // does not break, the last matching row wins. The -1 is still added to
                            // highLightPositions, but the filter below drops it from the list used
                            // for scrolling.
                            var index = -1
                            for (i in 0 until adapter.data.size) {
                                val code = adapter.data[i].goodsBean?.code
                                if (str == code) {
                                    index = i
                                }
                            }
                            adapter.highLightPositions.add(index)
                            index
                        }
                    }.filter { temp ->
                            temp > -1
                        }

                    // With one hit, the view scrolls to that row and redraws it. With several, all
                    // of them are redrawn and the view scrolls to the first listed code's row; for
                    // example positions [4, 2] scroll to 4. scrollToPosition also adds its
                    // position to the highlights.
                    if (list.size == 1) {
                        scrollToPosition(list[0])
                        adapter.notifyItemChanged(list[0])
                    } else if (list.size > 1) {
                        list.forEach { index ->
                            adapter.notifyItemChanged(index)
                        }
                        scrollToPosition(list[0])
                    }
                }
                "604" -> {
                    // Code 604 needs no row handling; the title alone is shown.
                    ToastUtils.showShort(it.msg.title)
                }

            }

        }
    }

    /**
     * 分享下载的文件
     */
    private fun showShareDialog(file: File?) {
        // Offers to share the downloaded file; the share itself happens in ShareFileListener.
        val pop = TipsCenterPopwin(this)
        pop.setRightBtnText(getString(R.string.share))
        pop.setLeftBtnText(getString(R.string.cancel))
        pop.setTips(getString(R.string.download_finish_to_share_tip))
        // The downloadFileData observer calls this only with a non-null file, which the assertion
        // relies on.
        pop.setHandlerListener(ShareFileListener(pop, this, file!!))
        pop.show()
    }

    /**
     * 拦截手机返回动作
     */
    override fun onBackPressed() {
        // Back first leaves batch-select mode, so leaving the screen takes a second back press.
        if (adapter.selectMode) {
            switchSelectMode()
            return
        }
        //切换到浏览或者没有更改数据，直接关闭
        if (!hasEdit()) {
            // hasEdit is false outside edit mode, so read-only reports close directly without a
            // prompt.
            super.onBackPressed()
            return
        }

        // Only an edited report asks whether to save before leaving; SaveTipListener decides what
        // happens next.
        showSaveTipDialog()
    }

    private fun showSaveTipDialog() {
        TipsCenterPopwin(this).also { pop ->
            pop.setTips(getString(R.string.store_loss_report_save_tips))
            pop.setLeftBtnText(getString(R.string.cancel))
            pop.setRightBtnText(getString(R.string.confirm))
            // The listener gets the popup and the activity and handles both buttons.
            pop.setHandlerListener(SaveTipListener(pop, this))
        }.show()
    }

    /**
     * 刷新库存
     */
    fun updateStock(arrayList: ArrayList<RefreshGoodsStockBean>, needTip: Boolean = true) {
        //库存是否有更新
        var isUpdate = false
        // Matches rows to refreshed entries by code. With needTip, a matched row's highlight set
        // is created or emptied first, so old markers disappear only on rows that are in the
        // refreshed list.
        for (temp in adapter.data) {
            if (temp.goodsBean != null) {
                for (j in arrayList) {
                    if (j.code == temp.goodsBean!!.code) {
                        if (needTip) {
                            if (temp.highLightTexts == null) {
                                temp.highLightTexts = HashSet()
                            } else {
                                temp.highLightTexts?.clear()
                            }
                            // A difference in any of the five stock fields adds the same
                            // highLightAvailableInvent marker, which the set keeps only once.
                            // isUpdate records that at least one row changed.
                            if (j.availableInvent != temp.goodsBean?.availableInvent) {
                                temp.highLightTexts?.add("highLightAvailableInvent")
                                isUpdate = true
                            }
                            if (j.totalInvent != temp.goodsBean?.totalInvent) {
                                temp.highLightTexts?.add("highLightAvailableInvent")
                                isUpdate = true
                            }
                            if (j.hqInvent != temp.goodsBean?.hqInvent) {
                                temp.highLightTexts?.add("highLightAvailableInvent")
                                isUpdate = true
                            }
                            if (j.inTransitInvent != temp.goodsBean?.inTransitInvent) {
                                temp.highLightTexts?.add("highLightAvailableInvent")
                                isUpdate = true
                            }
                            if (j.trialInvent != temp.goodsBean?.trialInvent) {
                                temp.highLightTexts?.add("highLightAvailableInvent")
                                isUpdate = true
                            }
                        }
                        // Stock values are overwritten whether or not needTip is set; needTip only
                        // controls the highlighting and the message.
                        temp.goodsBean!!.availableInvent = j.availableInvent
                        temp.goodsBean!!.totalInvent = j.totalInvent
                        temp.goodsBean!!.hqInvent = j.hqInvent
                        temp.goodsBean!!.inTransitInvent = j.inTransitInvent
                        temp.goodsBean!!.trialInvent = j.trialInvent
                    }
                }
            }
        }
        // Redraws every goods row; with only the header present the range has zero items.
        adapter.notifyItemRangeChanged(1, adapter.data.size - 1)


        if (needTip) {
            // A changed stock opens a confirm-only dialog, and an unchanged stock shows a short
            // toast.
            if (isUpdate) {
                TipsCenterPopwin(this).also { pop ->
                    pop.setConfirmMode()
                    pop.setRightBtnText(getString(R.string.confirm))
                    pop.setTips(getString(R.string.store_loss_report_refresh_stock_tip_2))
                    pop.setHandlerListener(UpdateStockListener(pop))
                }.show()
            } else {
                ToastUtils.showShort(R.string.store_loss_report_refresh_stock_tip)
            }
        }
    }

    /**
     * 根据报损单状态和账号角色更新页面
     */
    private fun updateStatus() {

        // Editable when the status is 01, or when it is 02 and the user is a shop manager. For
        // example, a 02 report opened by any other role is read-only.
        adapter.editMode = oldReportBean?.status == "01" || (oldReportBean?.status == "02" && ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_MANAGER)
        // For a 02 report seen by a shop manager, the more-actions icon is replaced by the
        // approval button.
        if (oldReportBean?.status == "02" && ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_MANAGER) {
            viewBinding.viewImgRight.visibility = View.GONE
            viewBinding.viewBtnRight.visibility = View.VISIBLE
        } else {
            viewBinding.viewImgRight.visibility = View.VISIBLE
            viewBinding.viewBtnRight.visibility = View.GONE
        }
        // Scanning to add goods is offered only for status 01, even though a shop manager can also
        // edit a 02 report.
        viewBinding.layerScan.visibility = if (oldReportBean?.status == "01") View.VISIBLE else View.GONE
        // The stock refresh button follows edit mode rather than the status alone.
        viewBinding.tvRefresh.visibility = if (adapter.editMode) View.VISIBLE else View.GONE
    }

    private fun approval() {
        // Pass is the right button and fail the left one. The right button is not drawn red, and a
        // close button lets the user dismiss without deciding.
        TipsCenterPopwin(this).also { pop ->
            pop.setRightBtnText(getString(R.string.pass))
            pop.setLeftBtnText(getString(R.string.fail))
            pop.isRightButtonRed = false
            pop.setTips(getString(R.string.approval_dialog_tip))
            pop.showCloseButton = true
            // ApprovalPopwinListener receives the popup and the activity and acts on the chosen
            // button.
            pop.setHandlerListener(ApprovalPopwinListener(pop, this))
        }.show()
    }

    private fun initData() {
        // Order matters: showMoreDialog picks entries by index, with 0 download, 1 sort, 2 last
        // goods, 3 first goods and 4 batch delete.
        moreDialogData = arrayListOf(
            getString(R.string.download),
            getString(R.string.goods_sort),
            getString(R.string.last_goods),
            getString(R.string.first_goods),
            getString(R.string.delete_goods)
        )
        // The two sort groups, the sort fields and the directions are passed unchanged to
        // CommonSortPopup in showSortDialog.
        sortTypes = arrayListOf(
            getString(R.string.type),
            getString(R.string.order)
        )

        // 排序类型
        sortTypeData = arrayListOf(
            getString(R.string.retail_price),
            getString(R.string.combine_price),
            getString(R.string.goods_number),
            getString(R.string.goods_name),
            getString(R.string.loss_number),
            getString(R.string.loss_reason)
        )
        // 排序方式
        sortOrderData = arrayListOf(
            getString(R.string.order_up),
            getString(R.string.order_down)
        )
    }


    /**
     * 修改报损原因前弹出确认提示
     */
    fun showConfirmChangeReasonDialog(reason: Reason) {
        // Confirmation shown before the header reason changes.
        val pop = TipsCenterPopwin(this)
        pop.setTips(getString(R.string.store_loss_report_change_reason_tip))
        pop.setLeftBtnText(getString(R.string.cancel))
        pop.setRightBtnText(getString(R.string.confirm))
        // The chosen reason travels with the listener, so confirming can pass it on.
        pop.setHandlerListener(ConfirmChangeReasonListener(pop, this, reason))
        pop.show()
    }

    /**
     * 更改报损原因
     */
    fun changeReportReason(reason: Reason) {
        // The new reason goes to the header first and then to every row whose itemType is 1. The
        // whole list is then redrawn, since both the header and all rows change.
        adapter.data[0].changeReason(reason)
        adapter.data.forEach { temp ->
            if (temp.itemType == 1) {
                temp.changeReason(reason)
            }
        }
        adapter.notifyDataSetChanged()


        //刷新近期报损数量
        if (adapter.data.size > 1 && oldReportBean?.needUpdateNearlyLossQty() == true) {
            // Recent loss counts are requested again with the new reason's reportedLossDays and
            // the codes of all rows after the header. Every such row must have a goodsBean.
            viewModel.refreshLossNum(
                oldReportBean?.id!!,
                reason.reportedLossDays,
                oldReportBean?.storeCode!!,
                adapter.data.subList(1, adapter.data.size).map {
                    hashMapOf(
                        "code" to it.goodsBean!!.code
                    )
                }.toMutableList())
        }
        lifecycleScope.launchWhenResumed {
            // The category data for the new reason loads once the activity is resumed, so a reason
            // picked while a popup is open still loads afterwards.
            ReasonPlatformLoader(this@StoreLossReportDetailActivity, reason).load()
        }
    }

    private fun initView() {
        // Change animations are turned off, so the many notifyItemChanged calls redraw rows in
        // place without a cross-fade.
        val animator = viewBinding.rv.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        adapter = StoreLossReportDetailAdapter()
        viewBinding.rv.layoutManager = LinearLayoutManager(this)
        viewBinding.rv.adapter = adapter
        // The header item, of type 2, is added first. The rebuild paths here only remove rows
        // after it, so every cast of adapter.data[0] depends on it staying at position 0.
        StoreLossReportDetailDataBean().also {
            it.type = 2
            adapter.addData(it)
        }
        // One listener serves the header and the goods rows; view.id tells which control was
        // tapped, and position is the adapter position.
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val bean = adapter.data[position] as StoreLossReportDetailDataBean
            when (view.id) {
                // Deletion always goes through a confirmation dialog, which picks its text from
                // the remaining row count.
                R.id.cl_delete -> {
                    //删除
                    showConfirmDeleteDialog(position, bean)
                }
                R.id.cl_content, R.id.iv_select -> {
                    //如果是多选模式
                    if (adapter.selectMode) {
                        // Taps do something only in select mode. selectList tracks selected
                        // positions, and the select-all icon lights up when it holds as many
                        // positions as there are goods rows, for example 3 of 3.
                        bean.goodsBean?.also { temp ->
                            temp.selected = !temp.selected
                        }
                        adapter.notifyItemChanged(position)
                        if (bean.goodsBean!!.selected) {
                            selectList.add(position)
                        } else {
                            selectList.remove(position)
                        }
                        //刷新全选
                        viewBinding.ivSelectAll.isSelected = selectList.size == adapter.data.size - 1
                    }
                }
                // The type picker opens only in edit mode and only when reason data has been
                // loaded; otherwise the tap is silently ignored.
                R.id.layer_type -> {
                    //编辑状态并且有大类数据
                    if (adapter.editMode && !LossReasonHandle.instance.getReasonData().isNullOrEmpty()) {
                        //选择大类
                        val popup = StoreLossReportReasonSelectPopup(
                            this,
                            getString(R.string.store_loss_report_type_title),
                            needSearch = false,
                            LossReasonHandle.instance.getReasonData()!!,
                            StoreLossTypeSelectCallback(this, bean, baseAdapter)
                        )
                        selectReasonDialog = popup
                        popup.show()
                    }
                }
                R.id.layer_is_compensation -> {
                    //编辑状态
                    if (!adapter.editMode) {
                        return@setOnItemChildClickListener
                    }

                    // The compensation picker needs a chosen type with children; without one, the
                    // user is told to pick the type first.
                    var hasData = false
                    //选择一级品类，有品类数据
                    if (bean.mCompensateType != null && bean.mCompensateType?.children?.isNotEmpty() == true) {
                        hasData = true
                        val popup = StoreLossReportReasonSelectPopup(
                            this,
                            getString(R.string.store_loss_report_is_compensation_title),
                            needSearch = false,
                            bean.mCompensateType?.children!!,
                            CompensateSelectCallback(this, bean, baseAdapter))
                        selectReasonDialog = popup
                        popup.show()
                    }

                    if (!hasData) {
                        ToastUtils.showShort(R.string.store_loss_report_select_type_tip)
                    }
                }
                R.id.layer_reason -> {
                    //编辑状态
                    if (!adapter.editMode) {
                        return@setOnItemChildClickListener
                    }
                    //选择二级品类
                    if (bean.mCompensate == null) {
                        ToastUtils.showShort(R.string.store_loss_report_select_compensate_tip)
                        return@setOnItemChildClickListener
                    }
                    val popup = StoreLossReportReasonSelectPopup(
                        this,
                        getString(R.string.store_loss_report_reason_title),
                        needSearch = true,
                        bean.mCompensate?.children!!,
                        ReasonSelectCallback(this))
                    selectReasonDialog = popup
                    popup.show()
                }
                // The platform list needs a chosen reason; it is loaded when the activity is
                // resumed and applied through the loader.
                R.id.layer_platform -> {
                    //编辑状态
                    if (!adapter.editMode) {
                        return@setOnItemChildClickListener
                    }
                    //选择三级品类
                    if (bean.mStoreLossReason == null) {
                        ToastUtils.showShort(R.string.store_loss_report_select_reason_tip)
                        return@setOnItemChildClickListener
                    }
                    lifecycleScope.launchWhenResumed {
                        PlatformLoader(this@StoreLossReportDetailActivity, bean, baseAdapter).load()
                    }


                }
                // Rows without a picture do nothing on tap.
                R.id.iv_goods -> {
                    bean.goodsBean?.pic?.also {
                        BigImageUtils.openBigImageDialog(this, it, view as ImageView)
                    }

                }
                // Attachments can be added only in edit mode.
                R.id.tv_upload -> {
                    if (adapter.editMode) {
                        showFileSelectDialog()
                    }
                }
            }

        }
        // Row quantity changes reach the activity through this callback.
        adapter.mCallBack = GoodsNumCallback(this)
        // The toolbar back icon uses the same path as the system back key, including the save
        // prompt.
        viewBinding.viewBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.tvwTitle.setText(R.string.store_loss_report_detail_title)
        viewBinding.viewImgRight.setImageResource(R.drawable.icon_more)
        viewBinding.viewImgRight.setOnClickListener {
            //弹出下载等操作
            showMoreDialog()
        }

        viewBinding.viewBtnRight.setOnClickListener {
            //审批
            approval()
        }
        //单号
        viewBinding.tvNumber.text = getString(R.string.note_number, oldReportBean?.billId, getString(StoreLossReportListAdapter.getStringIdByStatus(oldReportBean?.status ?: "01")))
        //管理批量操作
        viewBinding.layerSelectAll.visibility = View.GONE
        // Toggling fills selectList with every goods position from 1 to size - 1, or empties it.
        // Each row's selected flag is then synced, and only rows whose flag actually changed are
        // redrawn.
        viewBinding.ivSelectAll.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                selectList.clear()
                for (i in 1 until adapter.data.size) {
                    selectList.add(i)
                }
            } else {
                selectList.clear()
            }

            for (index in 1 until adapter.data.size) {
                val bean = adapter.data[index] as StoreLossReportDetailDataBean
                if (bean.goodsBean?.selected != it.isSelected) {
                    bean.goodsBean?.selected = it.isSelected
                    adapter.notifyItemChanged(index)
                }
            }
        }
        viewBinding.tvSelectAllButton.setOnClickListener {
            showConfirmBatchDeleteDialog()
        }
        viewBinding.tvScan.setOnClickListener {
            goScanActivity()
        }
        viewBinding.ivScan.setOnClickListener {
            goScanActivity()
        }

        // Refreshing needs at least one goods row, that is, two adapter items.
        viewBinding.tvRefresh.setOnClickListener {
            //刷新
            if (adapter.data.size < 2) {
                ToastUtils.showShort("请先添加商品")
                return@setOnClickListener
            }
            // Collects the codes of rows of type 1 that have a goods bean. The report's store code
            // must be present for the request.
            val list = arrayListOf<String>()
            for (temp in adapter.data) {
                if (temp.type == 1 && temp.goodsBean != null) {
                    list.add(temp.goodsBean!!.code!!)
                }
            }
            viewModel.refreshGoodsStock(list, oldReportBean?.storeCode!!)
        }
        // Saves with both force flags off and an empty completion callback.
        viewBinding.tvSave.setOnClickListener {
            commitOrSave(
                "save",
                afterSaveOrCommit = {},
                isForceCommit = false,
                isForceCheck = false
            )
        }
        viewBinding.tvCommit.setOnClickListener {
            // Submitting always goes through a confirmation dialog first.
            showCommitDialog()
        }
    }

    /**
     *
     * 弹出提交弹窗
     *
     */
    private fun showCommitDialog() {
        val pop = TipsCenterPopwin(this)
        pop.setTips(getString(R.string.store_loss_report_commit_tip))
        pop.setRightBtnText(getString(R.string.confirm))
        pop.setLeftBtnText(getString(R.string.cancel))

        // CommitDialogListener receives the popup and the activity and handles the confirm button.
        pop.setHandlerListener(CommitDialogListener(pop, this))
        pop.show()
    }

    /**
     * 是否有编辑过
     * 比较的是埋在最上面的数据源
     */
    fun hasEdit(): Boolean {

        // Read-only reports never count as edited, so the back key closes them directly.
        if (!adapter.editMode) {
            return false
        }

        val bean = (adapter.data[0] as StoreLossReportDetailDataBean).report
        // Both the received report and the header copy are needed; if either is missing, the
        // report counts as unedited.
        if (oldReportBean == null || bean == null) {
            LogUtils.e("--------bean == null")
            return false
        }

        //报损类型
        if (oldReportBean!!.reportedTypeCode != bean.reportedTypeCode) {
            // Type, compensation, reason and platform codes are compared directly, and the first
            // difference counts as an edit.
            return true
        }
        //是否赔付
        if (oldReportBean!!.playFlagCode != bean.playFlagCode) {
            return true
        }
        //一级
        if (oldReportBean!!.reportedReasonCode != bean.reportedReasonCode) {
            return true
        }
        //平台
        if (oldReportBean!!.platformCode != bean.platformCode) {
            return true
        }
        //备注
        if (TextUtils.isEmpty(bean.remark) != TextUtils.isEmpty(oldReportBean!!.remark)) {
            // A remark counts as changed when one side is empty and the other is not, or when both
            // are non-empty and differ. Null and an empty string are treated alike.
            return true
        }
        if (!TextUtils.isEmpty(bean.remark)) {
            if (!TextUtils.isEmpty(oldReportBean!!.remark)) {
                if (oldReportBean!!.remark != bean.remark) {
                    return true
                }
            }
        }
        //取件单号
        if (TextUtils.isEmpty(bean.platformOrder) != TextUtils.isEmpty(oldReportBean!!.platformOrder)) {
            // The pickup order number follows the same emptiness-then-value rule as the remark.
            return true
        }
        if (!TextUtils.isEmpty(bean.platformOrder)) {
            if (!TextUtils.isEmpty(oldReportBean!!.platformOrder)) {
                if (oldReportBean!!.platformOrder != bean.platformOrder) {
                    return true
                }
            }
        }
        //合计SKU数量
        val totalSkuNum = skuNumData.value?.let { BigDecimal(it) } ?: BigDecimal.ZERO
        // Totals are compared with BigDecimal.compareTo, which ignores scale, so a stored "12.5"
        // and a current "12.50" count as equal. An empty stored value or a missing LiveData value
        // counts as zero.
        val oldTotalSkuNum = if (TextUtils.isEmpty(oldReportBean!!.totalSkuQty)) {
            BigDecimal.ZERO
        } else {
            BigDecimal(oldReportBean!!.totalSkuQty)
        }
        if (totalSkuNum.compareTo(oldTotalSkuNum) != 0) {
            return true
        }
        //合计报损数量
        val totalLossNum = totalNumData.value?.let { BigDecimal(it) } ?: BigDecimal.ZERO
        val oldTotalLossNum = if (TextUtils.isEmpty(oldReportBean!!.totalQty)) {
            BigDecimal.ZERO
        } else {
            BigDecimal(oldReportBean!!.totalQty)
        }
        if (totalLossNum.compareTo(oldTotalLossNum) != 0) {
            return true
        }

        //合计报损零售额
        val lossTotalRetail = if (TextUtils.isEmpty(totalPriceData.value)) {
            BigDecimal.ZERO
        } else {
            BigDecimal(totalPriceData.value!!)
        }
        val oldLossTotalRetail = if (TextUtils.isEmpty(oldReportBean!!.totalRetailPrice)) {
            BigDecimal.ZERO
        } else {
            BigDecimal(oldReportBean!!.totalRetailPrice)
        }
        if (lossTotalRetail.compareTo(oldLossTotalRetail) != 0) {
            return true
        }
        //合计吊牌总值
        val tagValue = if (TextUtils.isEmpty(totalTagPriceData.value)) {
            BigDecimal.ZERO
        } else {
            BigDecimal(totalTagPriceData.value!!)
        }
        val oldTagValue = if (TextUtils.isEmpty(oldReportBean!!.totalTagValue)) {
            BigDecimal.ZERO
        } else {
            BigDecimal(oldReportBean!!.totalTagValue)
        }
        if (tagValue.compareTo(oldTagValue) != 0) {
            return true
        }
        //附件
        val newFileList = (adapter.data[0] as StoreLossReportDetailDataBean).report?.storeReportedFileReqs
        // Attachments are compared only when both lists are non-empty. A size difference, or any
        // new fileUrl that is missing from the stored list, counts as an edit.
        if (!oldReportBean!!.storeReportedFileReqs.isNullOrEmpty() && !newFileList.isNullOrEmpty()) {
            if (newFileList.size != oldReportBean!!.storeReportedFileReqs!!.size) {
                return true
            }
            for (a in newFileList) {
                val exist = oldReportBean!!.storeReportedFileReqs!!.any { it.fileUrl == a.fileUrl }
                if (!exist) {
                    return true
                }
            }
        }

        //库存信息
        val list = adapter.data.subList(1, adapter.data.size)
        // Goods rows are every adapter item after the header; a different count from the stored
        // goods list counts as an edit.
        if (list.size != (oldReportBean?.storeReportLossGoodsReqs?.size
                ?: 0)) {
            return true
        }
        if (oldReportBean?.storeReportLossGoodsReqs?.isNotEmpty() == true) {
            for (j in list) {
                // Every row must match some stored item on code, on the quantity string and on the
                // reason. The reason is the row's selected reason description, or, if there is
                // none, the goods' own reportedReason. Quantities compare as strings, so "01" and
                // "1" differ.
                if (!oldReportBean!!.storeReportLossGoodsReqs!!.any { it.code == j.goodsBean?.code && it.goodReportedLossQty == j.goodsBean?.goodReportedLossQty && it.reportedReason == (j.mStoreLossReason?.desc
                        ?: j.goodsBean?.reportedReason) }) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 根据当前编辑的数据，设置到oldReportBean中去
     * 这样保存、提交、审批，那边上传服务器的就是是这个数据
     * 同样离开的时候，保存草稿也是上传这个数据
     */
    fun setNewDataToOldBean() {
        (adapter.data[0] as StoreLossReportDetailDataBean).report?.also { mReportBean ->
            oldReportBean?.also { storeLoss ->
                //报损类型
                storeLoss.reportedTypeCode = mReportBean.reportedTypeCode
                //是否赔付
                storeLoss.playFlagCode = mReportBean.playFlagCode
                //一级
                storeLoss.reportedReasonCode = mReportBean.reportedReasonCode
                //平台
                storeLoss.platformCode = mReportBean!!.platformCode
                //备注
                storeLoss.remark = mReportBean!!.remark
                //取件单号
                storeLoss.platformOrder = mReportBean!!.platformOrder
                //报损天数
                storeLoss.reportedLossDays = mReportBean!!.reportedLossDays

                //合计SKU数量
                storeLoss.totalSkuQty = skuNumData.value.toString()
                //合计报损数量
                storeLoss.totalQty = totalNumData.value.toString()
                //合计报损零售额
                storeLoss.totalRetailPrice = totalPriceData.value.toString()
                //合计吊牌总值
                storeLoss.totalTagValue = totalTagPriceData.value.toString()
                // The header copy's attachment list is assigned as the same list object, not
                // copied.
                storeLoss.storeReportedFileReqs = (adapter.data[0] as StoreLossReportDetailDataBean).report?.storeReportedFileReqs

                //库存信息
                val list = adapter.data.subList(1, adapter.data.size)
                // The stored goods list is emptied or created, then refilled from the current rows
                // in on-screen order.
                if (storeLoss.storeReportLossGoodsReqs == null) {
                    storeLoss.storeReportLossGoodsReqs = arrayListOf()
                } else {
                    storeLoss.storeReportLossGoodsReqs?.clear()
                }

                // Each row's goods object takes its selected reason's description and is added
                // itself. After this call oldReportBean shares those objects with the rows, so
                // later row edits also show up in it.
                for (index in list) {
                    if (index.mStoreLossReason != null) {
                        index.goodsBean!!.reportedReason = index.mStoreLossReason!!.desc
                    }
                    storeLoss.storeReportLossGoodsReqs?.add(index.goodsBean!!)
                }
            }
        }

    }

    /**
     * 保存报损单、提交定损单或者提交审批
     */
    fun commitOrSave(
        type: String, afterSaveOrCommit: Function0<Unit>, isForceCommit: Boolean = false, isForceCheck: Boolean = false
    ) {
        // Runs the five-argument commitOrSave in a main-thread coroutine tied to the activity
        // lifecycle. It receives the header's working report copy, and the force flags default to
        // false.
        lifecycleScope.launch(Dispatchers.Main) {
            commitOrSave(type, isForceCheck, (adapter.data[0] as StoreLossReportDetailDataBean).report, afterSaveOrCommit, isForceCommit)
        }
    }

    fun showCheckFailedDialog(content: String, scrollPosition: Int) {
        // A confirm-only dialog with a single button. The listener receives the row position to
        // scroll to.
        TipsCenterPopwin(this).setConfirmMode().setTips(content).also { pop ->
            pop.setRightBtnText(getString(R.string.confirm))
            pop.setHandlerListener(CheckFailedListener(pop, this, scrollPosition))
        }.show()
    }

    fun downloadFile(fileUrl: String?) {
        // A null URL is ignored. Otherwise the view model downloads the file, and the result
        // arrives through previewFileData.
        fileUrl ?: return
        viewModel.downloadPreviewFile(fileUrl)
    }

    /**
     * 确认批量删除
     */
    private fun showConfirmBatchDeleteDialog() {
        val pop = TipsCenterPopwin(this)
        pop.setLeftBtnText(getString(R.string.cancel))
        pop.setRightBtnText(getString(R.string.delete))

        // With select-all on, the tip and listener for deleting every goods row are used, and no
        // row list is built.
        if (viewBinding.ivSelectAll.isSelected) {
            pop.setTips(getString(R.string.batch_delete_goods_tip_all))
            pop.setHandlerListener(ConfirmBatchDeleteListener(pop, this))
        } else {
            // Otherwise the rows whose goods are flagged selected are collected; an empty
            // selection shows a toast instead of the dialog.
            val deleteList = arrayListOf<StoreLossReportDetailDataBean>()
            adapter.data.forEach { temp ->
                if (temp.goodsBean != null && temp.goodsBean!!.selected) {
                    deleteList.add(temp)
                }
            }
            if (deleteList.size == 0) {
                ToastUtils.showShort("请选择要删除的商品")
                return
            }
            pop.setTips(getString(R.string.batch_delete_goods_tip_part))
            // The listener receives the collected rows as objects, not positions.
            pop.setHandlerListener(BatchDeleteGoodsListener(pop, this, deleteList))
        }
        pop.show()

    }

    /**
     * 确认删除
     */
    private fun showConfirmDeleteDialog(position: Int, bean: StoreLossReportDetailDataBean?) {
        val pop = TipsCenterPopwin(this)
        // Exactly two items means the header plus one goods row, and the tip then warns that the
        // last goods item is being removed. Both cases use the same listener with the tapped
        // position.
        val canDelete = adapter.data.size != 2
        if (!canDelete) {
            pop.setTips(
                getString(R.string.store_loss_last_goods_delete_tips, bean?.goodsBean?.name)
            )
        } else {
            pop.setTips(
                getString(R.string.store_loss_goods_delete_tips, bean?.goodsBean?.name)
            )
        }

        pop.setLeftBtnText(getString(R.string.cancel))
        pop.setRightBtnText(getString(R.string.delete))
        pop.setHandlerListener(ConfirmDeleteListener(pop, this, position))
        pop.show()
    }

    /**
     * 跳转到扫码页面
     */
    private fun goScanActivity() {
        // Scanning needs a reason in the header, because added goods take its day count.
        if ((adapter.data[0] as StoreLossReportDetailDataBean).mStoreLossReason == null) {
            ToastUtils.showShort(R.string.store_loss_report_select_reason_tip)
            return
        }
        // The header reason's day count is published through the static
        // LossReasonHandle.REASON_DAYS before the scanner is opened.
        LossReasonHandle.REASON_DAYS = (adapter.data[0] as StoreLossReportDetailDataBean).mStoreLossReason!!.reportedLossDays
        val bundle = Bundle()
        bundle.putInt("type", QrcodeActivity.FROM_STORE_LOSS)
        bundle.putString("KEY_STORE_CODE", oldReportBean?.storeCode)
        // Launched through the launcher registered in onCreate, so the result is handled by that
        // callback.
        QrcodeActivity.startForResult2(this, bundle, qrCodeActivityLauncher)
    }

    /**
     *  文件选择插件依赖 onActivityResult 回调，必须重写才能生效
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The file selection component reads the photo, gallery and file results from here, so
        // this forwarding is required for uploads.
        mFileSelectComponent.onActivityResult(requestCode, resultCode, data, this)
    }

    /**
     * 上传图片到服务器
     */
    fun upload(files: List<File>) {
        // An empty selection does nothing.
        if (files.isEmpty()) {
            return
        }
        //校验文件是否满足条件
        var total = 0L
        (adapter.data[0] as StoreLossReportDetailDataBean).report?.storeReportedFileReqs?.also {
            // Sums the fileSize of the attachments already on the header copy, with each size
            // parsed as a long.
            total = it.sumOf { req -> req.fileSize.toLong() }
        }
        // Integer megabytes: 1024^2 is 1048576 and the division is between longs, so 3,500,000
        // becomes 3 and the fraction is dropped.
        val totalTemp = total / 1024.0.pow(2.0).toLong()
        for (f in files) {
            var suffix: String? = FileUtils.getFileExtension(f.absolutePath)
            if (suffix != null) {
                // Only these exact spellings pass. An extension such as "Png" is rejected, and one
                // rejected file stops the whole batch.
                when (suffix) {
                    "PNG", "JPG", "JPEG", "SVG", "GIF", "png", "jpg", "jpeg", "svg", "gif", "XLSX", "XLS", "xlsx", "xls", "PDF", "DOC", "DOCX", "doc", "docx", "pdf" -> {

                    }
                    else -> {
                        LogUtils.e(f.absolutePath)
                        ToastUtils.showShort("文件类型不支持")
                        return
                    }
                }
            } else {
                LogUtils.e(f.absolutePath)
                ToastUtils.showShort("文件类型不支持")
                return
            }
            // The file size is measured by the app's FileUtils in mode 3 and compared with 25, the
            // limit named in the toast.
            val size = com.valvatro.intelligentplatform.utils.FileUtils.fileSize(f, 3)
            if (size > 25) {
                ToastUtils.showLong("请检查，最多上传25M！")
                return
            }
            // Each file is checked on its own against the existing attachment total; the sizes of
            // other files in the same batch are not added in.
            if (totalTemp + size > 100) {
                ToastUtils.showLong("请检查，整单最多上传100M！")
                return
            }
        }
        lifecycleScope.launch {
            // The upload starts in a lifecycle coroutine only after every file has passed the
            // checks.
            uploadFiles(files)
        }

    }

    /**
     * 文件选择
     */
    private fun showFileSelectDialog() {
        // The position order matters: 0 takes a photo, 1 picks images and 2 picks any file. The
        // open popup is handed to the component with each request.
        mFileSelectDialog = SelectListPopup(
            this, arrayListOf(
                getString(R.string.take_photo), getString(R.string.select_gallery), getString(R.string.select_file)
            ), null, BaseQuickAdapter.OnItemClickListener { _, _, position ->
                when (position) {
                    0 -> {
                        //拍一张图片
                        mFileSelectComponent.requestPermissionAndTakePhoto(this@StoreLossReportDetailActivity, mFileSelectDialog)
                    }
                    1 -> {
                        //选择图片
                        mFileSelectComponent.requestPermissionAndSelectPhotos(this@StoreLossReportDetailActivity, mFileSelectDialog)
                    }
                    2 -> {
                        //选择更多文件
                        mFileSelectComponent.requestPermissionAndSelectFile(this@StoreLossReportDetailActivity, mFileSelectDialog)
                    }
                }
            })
        mFileSelectDialog!!.show()

    }


    fun switchSelectMode(isSelect: Boolean? = null) {
        // A null argument flips the mode, while true or false forces it. For example,
        // switchSelectMode() toggles and switchSelectMode(false) always leaves select mode.
        // selectList is emptied either way.
        adapter.selectMode = isSelect ?: !adapter.selectMode
        selectList.clear()

        // Select mode hides the scan and totals bars and shows the select-all bar.
        if (adapter.selectMode) {
            viewBinding.layerScan.visibility = View.GONE
            viewBinding.layerTotalSku.visibility = View.GONE
            viewBinding.layerSelectAll.visibility = View.VISIBLE
        } else {
            viewBinding.layerTotalSku.visibility = View.VISIBLE
            // Leaving select mode brings the scan bar back only in edit mode.
            viewBinding.layerScan.visibility = if (adapter.editMode) View.VISIBLE else View.GONE
            viewBinding.layerSelectAll.visibility = View.GONE
        }
        if (adapter.data.size > 1) {
            // Goods rows are redrawn so they show or hide their selection controls.
            adapter.notifyItemRangeChanged(1, adapter.data.size - 1)
        }
    }

    /**
     * 定位到指定的position，并且是滑动到底部，位置在第一个
     */

    fun scrollToPosition(position: Int, showKeyBoard: Boolean = false, showHighLight: Boolean = true) {
        // The adapter reads showKeyBoard when the row is redrawn by the notify at the end.
        adapter.showKeyBoard = showKeyBoard
        if (showHighLight) {
            // Added positions stay in highLightPositions until adapter code removes them.
            adapter.highLightPositions.add(position)
        }
        // An offset of 0 puts the row at the top of the list.
        if (viewBinding.rv.layoutManager is LinearLayoutManager) {
            (viewBinding.rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
        adapter.notifyItemChanged(position)
    }

    private fun showMoreDialog() {
        val file = arrayListOf<String>()
        // With only the header, only download is offered. Edit mode shows all five entries, and
        // read-only shows download, last goods and first goods.
        if (adapter.data.size == 1) {
            file.add(moreDialogData[0])
        } else {
            if (adapter.editMode) {
                file.addAll(moreDialogData)
            } else {
                file.add(moreDialogData[0])
                file.add(moreDialogData[2])
                file.add(moreDialogData[3])
            }
        }

        // The tap is matched by text rather than by position, because the shown list is a subset.
        // Inside this listener, the name adapter refers to the popup's list adapter parameter, so
        // the activity's adapter is reached through this@StoreLossReportDetailActivity.
        moreDialog = SelectListPopup(this, file, null, BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            when (file[position]) {
                moreDialogData[0] -> {
                    //下载
                    moreDialog?.dismiss()
                    // If there are edits, they are first copied into oldReportBean, so the
                    // download request, which also receives the edit flag, carries the current
                    // data.
                    val edit = hasEdit()
                    if (edit) {
                        setNewDataToOldBean()
                    }
                    viewModel.downloadDetail(
                        edit,
                        oldReportBean!!,
                        getString(
                            R.string.store_loss_report_file_name, oldReportBean?.storeCode, DateUtils.format(
                                System.currentTimeMillis(), "YYYYMMDD"
                            )
                        )
                    )
                }
                moreDialogData[1] -> {
                    //排序
                    moreDialog?.dismiss()
                    // The sort popup is opened only after the more-actions list is dismissed.
                    showSortDialog()
                }
                moreDialogData[2] -> {
                    //末尾商品
                    moreDialog?.dismiss()
                    // Scrolls to the last goods row, which is also highlighted.
                    scrollToPosition(this@StoreLossReportDetailActivity.adapter.data.size - 1)
                }
                moreDialogData[3] -> {
                    //首行商品
                    moreDialog?.dismiss()
                    if (adapter.data.size >= 2) {
                        // Position 1 is the first goods row.
                        scrollToPosition(1)
                    }
                }

                moreDialogData[4] -> {
                    //批量删除
                    if (this@StoreLossReportDetailActivity.adapter.editMode) {
                        // Batch delete only switches into select mode; the deletion itself starts
                        // from the select-all bar's button.
                        switchSelectMode()
                        moreDialog?.dismiss()
                    }
                }
            }
        })
        moreDialog!!.show()
    }

    /**
     * 排序
     */
    private fun showSortDialog() {
        // A new popup is built on each call from the lists prepared in initData.
        sortDialog = CommonSortPopup(this, sortTypes, sortTypeData, sortOrderData)
        // SortPopupCallBack receives the chosen sort type and direction.
        sortDialog?.callBack = SortPopupCallBack(this)
        sortDialog?.show()

    }

    /**
     * 拦截点击其他输入框，如果有键盘，收回键盘，并清除焦点
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the first touch of a gesture is checked, so a drag does not repeatedly hide the
        // keyboard.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹球或者实体按键会移动焦点）
            val view = currentFocus
            if (isShouldHideKeyboard(view, ev)) { // 判断用户点击的是否是输入框以外的区域
                if (view != null) {
                    // 清除焦点
                    view.clearFocus()
                    // 隐藏软键盘
                    KeyboardUtils.hideSoftInput(view)
                }
            }
        }
        // The event is always passed on, so the touched view still receives the tap.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断当前点击的位置是否是输入框以外的区域
     * @param v 焦点的View
     * @param ev 事件
     * @return true:需要去隐藏键盘，返回false则不需要隐藏
     */
    private fun isShouldHideKeyboard(v: View?, ev: MotionEvent): Boolean {
        // Works in screen coordinates, like rawX and rawY. For example, an EditText at left 100,
        // top 200, width 300 and height 50 counts the touch as inside for 100 < x < 400 and 200 <
        // y < 250, so a touch at (50, 220) returns true. Edge pixels count as outside.
        if (v is EditText) {
            val l = intArrayOf(0, 0) // 一个用来存放View
            // 在窗口的坐标位置的数组
            v.getLocationOnScreen(l) // 获取View在窗口的坐标
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(ev.rawX > left && ev.rawX < right && ev.rawY > top && ev.rawY < bottom)
        }
        // 如果焦点不是输入框，返回false，表示点击的不是输入框以外的区域不用去隐藏键盘
        return false
    }

    fun addGoodsData(goodsList: List<GoodsInfoBean>, isFromScan: Boolean = false) {
        // The number of goods rows before adding, which is also the position of the current last
        // goods row; 0 means there are none.
        val oldContentSize = adapter.data.size - 1
        if (isFromScan) {
            // A scan adds only goodsList[0], which the caller guarantees exists.
            for (i in 0 until adapter.data.size) {
                adapter.data[i].goodsBean?.also { info ->
                    if (info.code == goodsList[0].code) {
                        if (isFromScan) {
                            // An already listed code is not added twice. The list scrolls to its
                            // row with the keyboard flag set and without a highlight, and the
                            // method returns before the totals are recomputed.
                            scrollToPosition(i, true, false)
                        }
                        return
                    }
                }
            }
            val bean = createGoodsBean(goodsList[0])
            adapter.addData(bean)
            if (oldContentSize > 0) {
                // The previous last row is redrawn once another row follows it.
                adapter.notifyItemChanged(oldContentSize)
            }

            if (isFromScan) {
                //滑动到最后一个item
                scrollToPosition(adapter.data.size - 1)
            }
        } else {
            //首先，去重，与现有数据（ 整合相同 ）
            goodsList.forEach { goods ->
                val containCurrent = adapter.data.any { it.goodsBean?.code == goods.code }
                // List picks are deduplicated against every row by code; a code already present is
                // skipped without notice.
                if (!containCurrent) {
                    val bean = createGoodsBean(goods)
                    adapter.addData(bean)
                }
            }
            if (oldContentSize > 0) {
                adapter.notifyItemChanged(oldContentSize)
            }
        }
        // The totals are recomputed after every successful add.
        updateTotalGoodsInfo()
    }

    /**
     * 创建商品数据
     * 未设置数量时设置数量为1
     * 未设置原因时，使用表头选择的报损原因
     */
    fun createGoodsBean(goods: GoodsInfoBean): StoreLossReportDetailDataBean {
        val bean = StoreLossReportDetailDataBean()
        bean.goodsBean = goods
        // A missing quantity defaults to "1".
        if (TextUtils.isEmpty(bean.goodsBean!!.goodReportedLossQty)) {
            bean.goodsBean!!.goodReportedLossQty = "1"
        }
        if (TextUtils.isEmpty(bean.goodsBean!!.reportedReason)) {
            // Goods that carry no reason of their own take the header's current reason.
            bean.mStoreLossReason = (adapter.data[0] as StoreLossReportDetailDataBean).mStoreLossReason
        }
        return bean
    }

    fun updateTotalGoodsInfo() {
        // Retail and tag totals start at scale 2, so an empty list still gives "0.00" before
        // formatting.
        var retailTotal = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP)
        var tagTotal = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP)
        var skuCount = 0
        var lossTotal = 0
        for (temp in adapter.data) {
            temp.goodsBean?.also {
                skuCount++
                val count = it.goodReportedLossQty.toInt()
                // The quantity string is parsed as an integer for both the item count and the
                // money totals.
                lossTotal += count
                //零售
                if (!TextUtils.isEmpty(it.retailPrice)) {
                    // Adds quantity times retail price; for example, 2 at "9.90" adds 19.80. Rows
                    // without a price add nothing.
                    retailTotal = retailTotal.add(BigDecimal(count).multiply(BigDecimal(it.retailPrice)))
                }

                // Unparseable tagValue or tagPrice counts as zero, which keeps that row out of the
                // tag total.
                val totalTag = try {
                    BigDecimal(it.tagValue)
                } catch (e: java.lang.Exception) {
                    BigDecimal.ZERO
                }
                val goodsTag = try {
                    BigDecimal(it.tagPrice)
                } catch (e: java.lang.Exception) {
                    BigDecimal.ZERO
                }
                if (totalTag.compareTo(BigDecimal.ZERO) > 0 && goodsTag.compareTo(BigDecimal.ZERO) > 0) {
                    // Each row adds quantity × tagPrice ÷ tagValue rounded half up to two places
                    // before summing. For example, 3 × 100 ÷ 2 gives 150.00, and 1 × 10 ÷ 3 gives
                    // 3.33.
                    tagTotal = tagTotal.add(BigDecimal(count).multiply(goodsTag).divide(totalTag, 2, RoundingMode.HALF_UP))
                }
            }
        }


        // Counts are posted only when they differ from the current value. Because postValue is
        // deferred, a value posted just before may not be visible here yet.
        if (skuNumData.value == null || skuCount != skuNumData.value) {
            skuNumData.postValue(skuCount)
        }
        if (totalNumData.value == null || lossTotal != totalNumData.value) {
            totalNumData.postValue(lossTotal)
        }

        // The totals are formatted through RichTextUtils and then compared as text, so an
        // unchanged formatted string causes no post.
        RichTextUtils.getStringA(retailTotal.toPlainString()).toString().also { price ->
            if (price != totalPriceData.value) {
                totalPriceData.postValue(price)
            }
        }
        RichTextUtils.getStringA(tagTotal.toPlainString()).toString().also { tag ->
            if (tag != totalTagPriceData.value) {
                totalTagPriceData.postValue(tag)
            }
        }

    }
}
