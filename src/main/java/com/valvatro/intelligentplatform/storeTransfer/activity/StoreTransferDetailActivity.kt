/*
 * Shows one store transfer order and lets permitted users change goods counts, the receiving store
 * and the reason, then save, commit, audit, ship or refuse it through StoreTransferDetailVM. The
 * order arrives as a Serializable extra and is posted to viewModel.transferOrderData. The observer
 * on that LiveData stores a Gson deep copy as orderCopy, then setData picks a page status from
 * user role, transfer direction, order status, source and edit rights. updateItemList rebuilds the
 * adapter data as the order itself at position 0, followed by the filtered and sorted goods rows.
 * Scans, stock refreshes, store choices and count edits all change that same TransferOrderBean in
 * place, so checkEdit can compare it with orderCopy when the user presses back.
 */
package com.valvatro.intelligentplatform.storeTransfer.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.base.viewModels
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivityStoreTransferDetailBinding
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.MoreItemBean
import com.valvatro.intelligentplatform.invAdjDoc.view.MorePopup
import com.valvatro.intelligentplatform.qrcode.activity.QrcodeActivity
import com.valvatro.intelligentplatform.storeTransfer.adapter.StoreTransferDetailAdapter
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderBean
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderGoodsBean
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderStatus
import com.valvatro.intelligentplatform.storeTransfer.view.CommonCenterTipPopwin
import com.valvatro.intelligentplatform.storeTransfer.view.CommonListSelectPopwin
import com.valvatro.intelligentplatform.storeTransfer.view.StoreTransferSiftPopwin
import com.valvatro.intelligentplatform.storeTransfer.viewmodel.StoreTransferDetailVM
import com.valvatro.intelligentplatform.storeTransfer.viewmodel.StoreTransferDetailVM.Companion.PAGE_STATUS_APP_ORDER_SAVE_OR_COMMIT
import com.valvatro.intelligentplatform.storeTransfer.viewmodel.StoreTransferDetailVM.Companion.PAGE_STATUS_MANAGER_AUDIT
import com.valvatro.intelligentplatform.storeTransfer.viewmodel.StoreTransferDetailVM.Companion.PAGE_STATUS_MANAGER_SEND_GOODS
import com.valvatro.intelligentplatform.storeTransfer.viewmodel.StoreTransferDetailVM.Companion.PAGE_STATUS_ONLY_READ
import com.valvatro.intelligentplatform.storeTransfer.viewmodel.StoreTransferDetailVM.Companion.PAGE_STATUS_SAP_ORDER_SAVE_COMMIT_REFUSE
import com.valvatro.intelligentplatform.storeTransfer.viewmodel.StoreTransferDetailVM.Companion.PAGE_STATUS_SAP_ORDER_SAVE_OR_COMMIT
import com.valvatro.intelligentplatform.storeTransfer.viewmodel.StoreTransferListVM.Companion.TYPE_TRANSFER_IN
import com.valvatro.intelligentplatform.storeloss.bean.GoodsInfoBean
import com.valvatro.intelligentplatform.storeloss.view.CommonSortPopup
import com.valvatro.intelligentplatform.storeloss.view.GoodsNumberEditView
import com.valvatro.intelligentplatform.utils.BigImageUtils
import com.valvatro.intelligentplatform.utils.BoldTextSpan
import com.valvatro.intelligentplatform.utils.RecyclerViewUtils
import com.valvatro.intelligentplatform.view.PopwinHandlerListener2
import com.valvatro.intelligentplatform.view.TipsCenterPopwin
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.utils.DisplayUtils
import com.valvatro.minisolibrary.utils.GsonUtil
import com.valvatro.minisolibrary.utils.LogUtils
import com.valvatro.minisolibrary.utils.StatusTitleUtils
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.coroutines.delay
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

class StoreTransferDetailActivity : BaseActivity<BasePresenter<Any, Any, Any>>() {

    companion object {
        /**
         * Upper bound on distinct goods rows. outOfMaxSkuNum rejects an addition when the
         * resulting row count would exceed it; for example, 1000 rows plus one new scan gives 1001
         * and is refused.
         */
        const val MAX_SKU_NUM = 1000
        /**
         * Upper bound for one row's transferNum. setGoodsTransferNum and outOfMaxCount clamp a
         * larger value to 100000 instead of rejecting it.
         */
        const val MAX_COUNT = 100_000
        /**
         * Intent extra key under which start stores the TransferOrderBean and onCreate reads it
         * back.
         */
        const val KEY_DATA = "key_data"

        var storeCode: String = ""

        /**
         * Launches the screen through the caller's launcher, so the caller receives the RESULT_OK
         * that the actionResultData observer sets after an action.
         */
        fun start(
            context: Context,
            data: TransferOrderBean,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val bundle = Bundle().apply {
                this.putSerializable(KEY_DATA, data)
            }
            NavigationComponent(context).readyGoForResult2(
                StoreTransferDetailActivity::class.java,
                bundle,
                launcher
            )
        }
    }

    val viewModel by viewModels<StoreTransferDetailVM>()

    lateinit var viewBinding: ActivityStoreTransferDetailBinding

    /**
     * Adapter data is mixed: index 0 holds the TransferOrderBean header and indices from 1 hold
     * TransferOrderGoodsBean rows. Selection positions, select-all counts and redraw ranges in
     * this class all rely on that offset of one.
     */
    val mAdapter = StoreTransferDetailAdapter()

    /**
     * Both launchers are registered in onCreate before the activity starts, as the Activity Result
     * API requires. The store launcher writes the chosen store into the order, and the scan
     * launcher feeds addGoods.
     */
    lateinit var storeSelectLauncher: ActivityResultLauncher<Intent>
    lateinit var qrCodeActivityLauncher: ActivityResultLauncher<Intent>

    override fun getResLayout(): Int = -1

    override fun getPresenter(): BasePresenter<Any, Any, Any>? = null

    /**
     * initView and the observers dereference viewBinding, so it must be inflated here before they
     * run.
     */
    override fun getBindingView(): View {
        viewBinding = ActivityStoreTransferDetailBinding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    /**
     * 100 minutes (100 × 60 × 1000 = 6,000,000 ms), passed from onCreate to taskAutoSave and on to
     * autoSaveLoop.
     */
    internal val autoSaveWaitTime: Long = 100 * 60 * 1000
    /**
     * One minute, the longest pause between checks in taskCheckEditTimeOutDialog.
     */
    internal val taskCheckIntervalTime: Long = 1000 * 60

    /**
     * Two hours (7,200,000 ms) of wall-clock time, after which the edit time-out dialog appears.
     */
    private val tipEditTimeOutTime: Long = 2 * 60 * 60 * 1000


    override fun onCreate(savedInstanceState: Bundle?) {
        StatusTitleUtils.setStatuesColor(this, resources.getColor(R.color.white), true)

        super.onCreate(savedInstanceState)

        // The scan result carries an ArrayList of GoodsInfoBean under KEY_GOODS_DATA. addGoods
        // returns at once when that list is null or empty.
        qrCodeActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val goodsDataList =
                        it.data?.getSerializableExtra("KEY_GOODS_DATA") as ArrayList<GoodsInfoBean>
                    it.data?.getBooleanExtra("KEY_IS_SCAN", false)
                    addGoods(goodsDataList)
                }
            }
        // Only a StoreBean result changes the order; any other payload is ignored. The receiving
        // store is shown in the header at adapter position 0, so only that row is redrawn.
        storeSelectLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val data = it.data!!
                    val store = data.getSerializableExtra("DATA_SELECT")
                    if (store is StoreBean) {
                        viewModel.transferOrderData.value?.apply {
                            transferInStoreCode = store.storeCode
                            transferInStore = store.firstName
                        }
                        mAdapter.notifyItemChanged(0)
                    }
                }
            }

        // A missing order cannot be shown, so the activity toasts and finishes before any view or
        // observer is set up.
        val bean = this.intent?.getSerializableExtra(KEY_DATA) as TransferOrderBean?
        if (bean == null) {
            ToastUtils.showShort(R.string.no_data)
            finish()
            return
        }
        // Views and observers are set up before the order is posted, so the transferOrderData
        // observer is already in place to run setData. LiveData delivers the value once the
        // activity reaches STARTED.
        initView()
        initOb()
        initData()

        viewModel.transferOrderData.value = bean
        // Both tasks read transferOrderData.value, which was just set. Each returns without
        // starting a coroutine unless auth.canEdit is true.
        taskCheckEditTimeOutDialog()
        taskAutoSave(autoSaveWaitTime)
    }

    /**
     * Menu entries for the more popup. showMoreDialog assigns them from the page status before
     * showing the popup.
     */
    lateinit var moreItemList: List<MoreItemBean>

    /**
     * Starts a coroutine tied to the resumed state. Once more than two hours have passed since
     * this call, it shows a single exit-or-continue dialog whose buttons are handled by
     * EditTimeOutListener, and then the coroutine ends.
     */
    internal fun taskCheckEditTimeOutDialog() {
        val transferOrderBean = viewModel.transferOrderData.value
        val auth = transferOrderBean?.auth
        if (transferOrderBean == null || auth == null || !auth.canEdit) {
            return
        }
        // launchWhenResumed suspends the loop while the screen is not resumed. Elapsed time is
        // measured with currentTimeMillis, so time spent in the background still counts toward the
        // two hours.
        lifecycleScope.launchWhenResumed {
            val startTime = System.currentTimeMillis()
            while (true) {
                if (System.currentTimeMillis() - startTime > tipEditTimeOutTime) {
                    val popwin = CommonCenterTipPopwin(this@StoreTransferDetailActivity)
                    popwin.setLeftButtonText(getString(R.string.exit))
                    popwin.setRightButtonText(getString(R.string.label_continue))
                    popwin.setTipString(getString(R.string.transfer_order_edit_time_out))
                    popwin.mHandlerListener2 = (EditTimeOutListener(this@StoreTransferDetailActivity))
                    popwin.show()
                    return@launchWhenResumed
                }
                // Waits the smaller of one minute and the time elapsed so far. Right after start
                // the waits are a few milliseconds and roughly double each pass (1, 2, 4 ms and so
                // on). They reach the one-minute cap after about a minute of runtime and stay
                // there.
                delay(
                    kotlin.math.min(
                        taskCheckIntervalTime,
                        System.currentTimeMillis() - startTime
                    )
                )
            }
        }
    }

    /**
     * Runs autoSaveLoop with the given wait only for orders whose auth allows editing;
     * launchWhenStarted pauses it while the activity is stopped.
     */
    internal fun taskAutoSave(autoSaveWaitTime: Long) {
        val transferOrderData = viewModel.transferOrderData.value
        val auth = transferOrderData?.auth
        if (transferOrderData == null || auth == null || !auth.canEdit) {
            return
        }
        lifecycleScope.launchWhenStarted {
            autoSaveLoop(this@StoreTransferDetailActivity, autoSaveWaitTime)
        }
    }

    /**
     * Returns true, after showing the leave-or-stay dialog, when the live order differs from
     * orderCopy in receiving store, reason, number of rows, or any row's code or transferNum.
     * Other fields, such as stock figures, are not compared. For example, rows A and B where B's
     * count changed from 2 to 3 return true.
     */
    fun checkEdit(): Boolean {
        val orderEdit = viewModel.transferOrderData.value!!
        val orderCopy = viewModel.orderCopy
        if (orderEdit.transferInStoreCode != orderCopy.transferInStoreCode) {
            showEditDialog()
            return true
        }
        if (orderEdit.transferReason != orderCopy.transferReason) {
            showEditDialog()
            return true
        }
        if ((orderEdit.itemList?.size ?: 0) != (orderCopy.itemList?.size ?: 0)) {
            showEditDialog()
            return true
        }
        // Row counts are equal at this point. So a live row whose code is absent from the copy
        // means one row was replaced by another, and a matching code with a different transferNum
        // means a count was edited.
        orderEdit.itemList?.forEach { goodsEdit ->
            var findEqual = false
            orderCopy.itemList?.forEach { goodsCopy ->
                if (goodsEdit.code == goodsCopy.code) {
                    findEqual = true
                    if (goodsEdit.transferNum != goodsCopy.transferNum) {
                        showEditDialog()
                        return true
                    }
                }
            }
            if (!findEqual) {
                showEditDialog()
                return true
            }
        }

        return false
    }

    /**
     * onCancel finishes the activity and drops the unsaved edits; onConfirm only closes the
     * dialog, so the user stays on the page.
     */
    fun showEditDialog() {
        val popwin = CommonCenterTipPopwin(this)
        popwin.setTipString(getString(R.string.transfer_edit_tip))
        popwin.setRightButtonText(getString(R.string.cancel))
        popwin.setLeftButtonText(getString(R.string.exit))
        popwin.mHandlerListener2 = (object : PopwinHandlerListener2 {
            override fun onCancel(popupView: BasePopupView) {
                finish()
            }

            override fun onConfirm(popupView: BasePopupView) {
                popupView.dismiss()
            }
        })
        popwin.show()
    }

    /**
     * Validates the order before a save or commit and returns true when it must not be sent.
     * App-source orders need a reason and a receiving store, and every order needs a total count
     * other than zero. Each failed rule appends a numbered line; an app order with no reason and
     * all counts at 0 gets lines numbered 1 and 2. With showTip false the check runs without a
     * dialog.
     */
    fun checkSaveFailed(showTip: Boolean = true): Boolean {
        val transferOrderData = viewModel.transferOrderData.value
        var index = 1
        val tips = StringBuilder()
        if (transferOrderData?.source == "app" && transferOrderData.transferReason == null) {
            tips.append("\n").append(getString(R.string.transfer_order_save_failed_tip_1, index++.toString()))
        }
        if (transferOrderData?.source == "app" && TextUtils.isEmpty(transferOrderData.transferInStore)) {
            tips.append("\n").append(getString(R.string.transfer_order_save_failed_tip_2, index++.toString()))
        }
        var count = 0
        // The total adds up every row's count, so a single row with count 1 is enough to pass the
        // third rule.
        transferOrderData?.itemList?.forEach { bean ->
            count += bean.transferNum!!
        }
        if (count == 0) {
            tips.append("\n").append(getString(R.string.transfer_order_save_failed_tip_3, index++.toString()))
        }

        if (tips.isNotEmpty()) {
            if (showTip) {
                val popwin = CommonCenterTipPopwin(this)
                popwin.setConfirmMode(true)
                // The title line keeps normal styling; the span covers only the numbered reasons,
                // which are drawn bold at 12sp.
                val sp = SpannableStringBuilder()
                val title = "${getString(R.string.transfer_order_save_failed_tip_title)}\n"
                sp.append(title).append(tips.toString())
                sp.setSpan(
                    BoldTextSpan().setTextSize(DisplayUtils.sp2px(12F)),
                    title.length,
                    sp.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                popwin.setTipRichText(sp)
                popwin.setRightButtonText(getString(R.string.confirm))
                popwin.setGravity(Gravity.START)
                popwin.mHandlerListener2 = (object : PopwinHandlerListener2 {
                    override fun onCancel(popupView: BasePopupView) {}

                    override fun onConfirm(popupView: BasePopupView) {
                        popupView.dismiss()
                    }
                })
                popwin.show()
            }
            return true
        }
        return false
    }

    /**
     * Shows the limit toast and returns true when skuNum exceeds 1000. Callers pass the row count
     * the order would have after the addition.
     */
    fun outOfMaxSkuNum(skuNum: Int): Boolean {
        if (skuNum > MAX_SKU_NUM) {
            ToastUtils.showShort(getString(R.string.transfer_order_max_sku, MAX_SKU_NUM.toString()))
            return true
        }
        return false
    }

    /**
     * Clamps a new count for scan-driven increments. Above 100000 it becomes 100000. For sap
     * orders above planTransferNum it becomes the plan, so plan 5 and a new value of 6 gives 5.
     * Below zero it becomes 0. Unlike outOfMaxCount, it shows no toast and applies no app minimum
     * of 1.
     */
    fun setGoodsTransferNum(bean: TransferOrderGoodsBean, newNun: Int) {
        if (newNun > MAX_COUNT) {
            bean.transferNum = MAX_COUNT
            return
        }
        val transferOrderBean = viewModel.transferOrderData.value
        if (transferOrderBean?.source == "sap" && newNun > bean.planTransferNum!!) {
            bean.transferNum = bean.planTransferNum
            return
        }

        if (newNun < 0) {
            bean.transferNum = 0
            return
        }

        bean.transferNum = newNun
    }

    /**
     * Merges scanned goods into the order. One scanned item either increments a matching row or
     * adds a new row and scrolls to it. Several scanned items increment each matching row and add
     * the rest in one batch. New rows start with transferNum 1 and planTransferNum 0.
     */
    fun addGoods(goodsDataList: ArrayList<GoodsInfoBean>?) {
        if (goodsDataList.isNullOrEmpty()) {
            return
        }

        // Position 0 is the header placed by updateItemList, the same object as
        // transferOrderData.value, so a list created here becomes the order's own itemList.
        val transferOrderData = mAdapter.data[0] as TransferOrderBean
        if (transferOrderData.itemList.isNullOrEmpty()) {
            transferOrderData.itemList = ArrayList<TransferOrderGoodsBean>()
        }

        if (goodsDataList.size == 1) {
            // 扫描单个商品
            val scanCode = goodsDataList[0].code
            // Looks first only at rows currently shown, so a hit can be scrolled to and
            // highlighted; scrollToPosition also redraws the row with its new count.
            for (i in 0 until mAdapter.data.size) {
                val item = mAdapter.data[i]
                if (item !is TransferOrderGoodsBean) {
                    continue
                }
                if (scanCode == item.code) {
                    setGoodsTransferNum(item, (item.transferNum ?: 0) + 1)
                    updatePriceInfo()
                    scrollToPosition(i)
                    return
                }
            }
            // 列表中未显示出来的商品 本地数据源中检查
            for (item in transferOrderData.itemList!!) {
                if (goodsDataList[0].code == item.code) {
                    setGoodsTransferNum(item, (item.transferNum ?: 0) + 1)
                    updatePriceInfo()
                    ToastUtils.showShort(R.string.goods_in_filter)
                    return
                }
            }

            // 商品没有找到，则添加到列表中
            val orderData = viewModel.transferOrderData.value!!
            // The single new row is checked against the SKU limit before anything is changed.
            if (outOfMaxSkuNum(orderData.itemList!!.size + 1)) {
                return
            }

            // Converts GoodsInfoBean to TransferOrderGoodsBean by a Gson round trip, so only
            // fields whose JSON names match are carried over.
            val transKt = GsonUtils.fromJson(
                GsonUtils.toJson(goodsDataList[0]),
                TransferOrderGoodsBean::class.java
            )
            transKt.transferNum = 1
            transKt.planTransferNum = 0

            transferOrderData.itemList!!.add(transKt)
            updateItemList()
            // After updateItemList rebuilds the adapter, the new row is searched for again. If the
            // current filter hides it, as with siftCount 5 and a new count of 1, the loop finds
            // nothing and the toast below runs.
            for (i in 0 until mAdapter.data.size) {
                val item = mAdapter.data[i]
                if (item is TransferOrderGoodsBean && goodsDataList[0].code == item.code) {
                    scrollToPosition(i)
                    return
                }
            }

            // 已添加，但是由于筛选条件没有显示在列表中
            ToastUtils.showShort(R.string.goods_in_filter)
            return
        }

        // 批量添加商品
        val goodsDataListFilter = mutableListOf<GoodsInfoBean>()
        // Each scanned entry is looked up in the full itemList, not the adapter, so rows hidden by
        // the filter are incremented too. indexOf returns -1 for a hidden row and 0 would be the
        // header, which is why the redraw needs index > 0.
        goodsDataList.forEach { goods ->
            val list = transferOrderData.itemList!!
            val findGoods = list.firstOrNull { goods.code == it.code }
            if (findGoods != null) {
                setGoodsTransferNum(findGoods, (findGoods.transferNum ?: 0) + 1)

                // 找到了，但是有可能由于筛选条件没有显示在列表中
                val index = mAdapter.data.indexOf(findGoods)
                if (index > 0) {
                    mAdapter.notifyItemChanged(index)
                }
            } else {
                goodsDataListFilter.add(goods)
            }
        }
        updatePriceInfo()

        // When every scanned entry already existed, only counts changed, so the list is not
        // rebuilt.
        if (goodsDataListFilter.isEmpty()) {
            ToastUtils.showShort(R.string.goods_in_list)
            return
        }

        val orderData = viewModel.transferOrderData.value!!
        // The limit is checked against all new rows together. If it is exceeded, none are added,
        // but the increments made above remain.
        if (outOfMaxSkuNum(orderData.itemList!!.size + goodsDataListFilter.size)) {
            return
        }

        // Same JSON round trip as the single-item case, applied to the whole list of new goods.
        val list = GsonUtil.getGsonList(GsonUtil.getJson(goodsDataListFilter), TransferOrderGoodsBean::class.java)
        list.forEach {
            it.transferNum = 1
            it.planTransferNum = 0
        }
        // 未找到，则添加到列表中
        transferOrderData.itemList!!.addAll(list)
        updateItemList()
    }

    override fun onStop() {
        super.onStop()
        // 当前界面不可见
        if (isFinishing) {
            // 当前界面正在退出
        }
    }

    /**
     * Registers all ViewModel observers; onCreate calls it once, before the order is posted.
     */
    fun initOb() {
        viewModel.isLoading.observe(this@StoreTransferDetailActivity) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.transferOrderData.observe(this) {
            if (it != null) {
                // Each new order value resets the baseline used by checkEdit. The baseline is a
                // Gson deep copy, so later in-place edits to the live bean and its rows do not
                // change orderCopy.
                val oldData = GsonUtils.fromJson(GsonUtils.toJson(it), TransferOrderBean::class.java)
                viewModel.orderCopy = oldData

                setData(it)
            }
        }

        // First leaves select mode, which also sets the button and scan bars for the new status,
        // then relabels the two bottom buttons. For statuses 4 and 5, tvSave carries the refuse or
        // cancel action and tvCommit the approve or ship action; statuses 1, 2 and 3 keep save
        // labels and allow pull-to-refresh. Status 6 only disables refresh and keeps the labels
        // set earlier.
        viewModel.pageStatusData.observe(this) {
            switchSelectMode(false)
            mAdapter.setPageStatus(it)
            if (it == 6) {
                viewBinding.refresh.setEnableRefresh(false)
            } else if (it == 4) {
                viewBinding.refresh.setEnableRefresh(false)
                viewBinding.tvSave.setText(R.string.refuse)
                viewBinding.tvCommit.setText(R.string.audit_2) // 审核通过
            } else if (it == 5) {
                viewBinding.refresh.setEnableRefresh(false)
                viewBinding.tvSave.setText(R.string.store_transfer_detial_cancel_send_goods)
                viewBinding.tvCommit.setText(R.string.store_transfer_detial_send_goods) // 发货
            } else if (it == 3) {
                viewBinding.refresh.setEnableRefresh(true)
                viewBinding.tvSave.setText(R.string.save)
                viewBinding.tvCommit.setText(R.string.commit)
            } else if (it == 2) {
                viewBinding.refresh.setEnableRefresh(true)
                viewBinding.tvSave.setText(R.string.save)
                viewBinding.tvCommit.setText(R.string.store_transfer_detail_commit_or_refuse)
            } else if (it == 1) {
                viewBinding.refresh.setEnableRefresh(true)
                viewBinding.tvSave.setText(R.string.save)
                viewBinding.tvCommit.setText(R.string.commit)
            }
        }

        // The reason popup opens each time reasonData is posted. getReason reposts a cached value,
        // so a second tap shows the list without another request.
        viewModel.reasonData.observe(this) {
            if (it != null) {
                val popwin = CommonListSelectPopwin(this@StoreTransferDetailActivity)
                popwin.setTitle(getString(R.string.store_transfer_reason))
                    .setData(it.reasonList.map { it.reasonName }.toMutableList())
                    .setCallBack(ReasonSelectCallBack(this@StoreTransferDetailActivity))
                popwin.show()
            }
        }

        // Ends the pull-to-refresh spinner first, even when the result is empty. For each stock
        // record, the matching rows get their available, in-transit and total stock overwritten.
        // Only if one of these changed is the first visible row with that code redrawn.
        // return@goodsList ends just the current row's lambda and moves on to the next row.
        viewModel.stockData.observe(this) { list ->
            viewBinding.refresh.finishRefresh()
            if (list.isNullOrEmpty()) {
                return@observe
            }
            list.forEach { goodsStock ->
                viewModel.transferOrderData.value!!.itemList!!.forEach goodsList@{ goods ->
                    if (goods.code == goodsStock.code) {
                        var isChange = false
                        if (goods.availableInvent != goodsStock.availableInvent) {
                            goods.availableInvent = goodsStock.availableInvent
                            isChange = true
                        }
                        if (goods.inTransitInvent != goodsStock.inTransitInvent) {
                            goods.inTransitInvent = goodsStock.inTransitInvent
                            isChange = true
                        }
                        if (goods.totalInvent != goodsStock.totalInvent) {
                            goods.totalInvent = goodsStock.totalInvent
                            isChange = true
                        }

                        if (isChange) {
                            for (i in 0 until mAdapter.data.size) {
                                val item = mAdapter.data[i]
                                if (item is TransferOrderGoodsBean && item.code == goods.code) {
                                    mAdapter.notifyItemChanged(i)
                                    return@goodsList
                                }
                            }
                        }
                    }
                }
            }
        }

        // Opens the store picker with the outgoing store code. When a receiving store is already
        // set, it also passes that store as a StoreBean; otherwise it passes null.
        viewModel.storeData.observe(this) {
            if (it != null) {
                var storeBean: StoreBean? = null
                if (!TextUtils.isEmpty(viewModel.transferOrderData.value?.transferInStoreCode)) {
                    storeBean = StoreBean().apply {
                        this.storeCode = viewModel.transferOrderData.value?.transferInStoreCode
                        this.firstName = viewModel.transferOrderData.value?.transferInStore
                    }
                }
                StoreSelectActivity.startActivity(
                    this@StoreTransferDetailActivity,
                    storeSelectLauncher,
                    it,
                    viewModel.transferOrderData.value?.transferOutStoreCode ?: "",
                    storeBean
                )
            }
        }
        // Any reported action sets RESULT_OK for the list screen. The page closes only for 5 to 9,
        // the same numbers this class passes for commit (5), audit pass (6), audit refuse (7),
        // ship (8) and cancel shipping (9). A plain save passes 3.
        viewModel.actionResultData.observe(this) {
            // 通知列表页返回有变化
            setResult(RESULT_OK)

            // 终止状态 关闭界面
            if (it == 5 || it == 6 || it == 7 || it == 8 || it == 9) {
                finish()
            }
        }
        // Shows the exported file's path; ShareFileListener receives the File and handles the
        // share button.
        viewModel.downloadFileData.observe(this) {
            if (it != null) {
                val popwin = CommonCenterTipPopwin(this@StoreTransferDetailActivity)
                popwin.setTipString(
                    getString(R.string.transfer_export_file,it.path)
                )
                popwin.setLeftButtonText(getString(R.string.cancel))
                popwin.setRightButtonText(getString(R.string.share))
                popwin.mHandlerListener2 = (
                    ShareFileListener(
                        this@StoreTransferDetailActivity,
                        it
                    )
                )
                popwin.show()
            }
        }
    }


    /**
     * Refreshes the header texts, decides the page status and rebuilds the list. Users who are
     * neither shop manager nor shop assistant are read-only, and so is any transfer-in order.
     * Transfer-out orders in SAVE status without auth.canEdit are read-only. Otherwise app orders
     * get the app save/commit status, and sap orders get the refuse-capable status for a manager
     * or the plain sap status for others. STORE_MANAGER_APPROVAL is auditable and SHIPPING is
     * shippable, both only by a manager; anything else is read-only.
     */
    fun setData(transferOrderBean: TransferOrderBean) {
        mAdapter.transferStoreType = transferOrderBean.transferStoreType

        val transferStoreType = transferOrderBean.transferStoreType
        // The title depends only on direction: TYPE_TRANSFER_IN shows the transfer-in title, and
        // any other value shows the transfer-out title.
        viewBinding.tvwTitle.setText(if (transferStoreType == TYPE_TRANSFER_IN) R.string.store_transfer_in_title else R.string.store_transfer_out_title)
        viewBinding.tvNumber.text = getString(
            R.string.note_number,
            transferOrderBean.transferOrderNo,
            TransferOrderStatus.getStatus(
                transferOrderBean.status,
                transferOrderBean.transferStoreType
            )?.des
        )

        var status: Int
        if (!(ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_MANAGER || ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_ASSISTANT)) {
            status = PAGE_STATUS_ONLY_READ
        } else {
            if(transferOrderBean.transferStoreType == TYPE_TRANSFER_IN) {
                status = PAGE_STATUS_ONLY_READ
            } else {
                if (transferOrderBean.status == TransferOrderStatus.SAVE.code) {
                    val auth = transferOrderBean.auth
                    // This branch returns early after making the same two calls as the end of the
                    // method.
                    if (auth == null || !auth.canEdit) {
                        status = PAGE_STATUS_ONLY_READ
                        viewModel.updatePageStatus(status)
                        updateItemList()
                        return
                    }
                }

                status = if (transferOrderBean.status == TransferOrderStatus.SAVE.code) {
                    if (transferOrderBean.source == "app") PAGE_STATUS_APP_ORDER_SAVE_OR_COMMIT
                    else if (ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_MANAGER) PAGE_STATUS_SAP_ORDER_SAVE_COMMIT_REFUSE
                    else PAGE_STATUS_SAP_ORDER_SAVE_OR_COMMIT
                } else if (transferOrderBean.status == TransferOrderStatus.STORE_MANAGER_APPROVAL.code) {
                    if (ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_MANAGER) PAGE_STATUS_MANAGER_AUDIT
                    else PAGE_STATUS_ONLY_READ
                } else if (transferOrderBean.status == TransferOrderStatus.SHIPPING.code
                    && ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_MANAGER
                ) {
                    PAGE_STATUS_MANAGER_SEND_GOODS
                } else {
                    PAGE_STATUS_ONLY_READ
                }
            }
        }
        // The status is published before the list is rebuilt; the pageStatusData observer then
        // resets select mode and the button labels.
        viewModel.updatePageStatus(status)

        updateItemList()
    }

    /**
     * When the order has no goods, every total is zero. A
     * row whose count is null or under 1 is not counted as a SKU, but it still adds its count
     * (null counts as 0) to the totals. For example, counts 3 and 0 at a price of "2.5" give 1
     * SKU, 3 pieces and 7.50.
     */
    fun updatePriceInfo() {
        val goodsList = viewModel.transferOrderData.value?.itemList ?: listOf<TransferOrderGoodsBean>()
        var skuActualCount = goodsList.size
        var actualCount = 0
        var retailPrice = BigDecimal.ZERO
        goodsList.forEach { item ->
            if (item.transferNum != null && item.transferNum!! < 1) {
                skuActualCount--
            } else if (item.transferNum == null) {
                skuActualCount--
            }
            actualCount += item.transferNum ?: 0
            // Price strings go straight into BigDecimal, so nothing is rounded until setScale(2,
            // HALF_UP). For example, 3 × "0.335" = 1.005, which shows as 1.01.
            val findPrice = BigDecimal(item.transferNum ?: 0)
                .multiply(BigDecimal(if (TextUtils.isEmpty(item.retailPrice)) "0" else item.retailPrice))
            retailPrice = retailPrice.add(findPrice)
        }
        val transferOrderBean = viewModel.transferOrderData.value!!
        // The totals come from the full itemList, not from the filtered rows in the adapter. The
        // values saved on the order do not depend on the current filter.
        transferOrderBean.retailPrice = retailPrice.setScale(2, RoundingMode.HALF_UP)
        transferOrderBean.skuActualCount = skuActualCount
        transferOrderBean.actualCount = actualCount

        viewBinding.tvInfo.text = getString(
            R.string.store_transfer_detail_info,
            skuActualCount.toString(),
            actualCount.toString(),
            retailPrice.setScale(2, RoundingMode.HALF_UP).toString()
        )
    }

    fun updateItemList() {
        val transferOrderBean = viewModel.transferOrderData.value
        if (transferOrderBean?.itemList.isNullOrEmpty()) {
            viewBinding.ivMore.visibility = View.INVISIBLE
        } else {
            viewBinding.ivMore.visibility = View.VISIBLE
        }


        val list = mutableListOf<MultiItemEntity>()

        // siftCount filters by exact transferNum: with siftCount 0, only rows whose count is 0
        // remain. A row with a null count never matches a non-null siftCount.
        val itemList = transferOrderBean!!.itemList?.filter { item ->
            viewModel.siftCount == null || item.transferNum == viewModel.siftCount
        }?.toMutableList()

        // Sorting applies only when both a field (sortOrderType) and a direction (sortOrderBy) are
        // set. A value of -1 in either keeps the filtered order.
        val resultSort = if (viewModel.sortOrderType > -1 && viewModel.sortOrderBy > -1) {
            LogUtils.d("before : ${GsonUtils.toJson(itemList)}")
            val sorted = itemList?.sortedWith(object : Comparator<TransferOrderGoodsBean> {
                override fun compare(
                    o1: TransferOrderGoodsBean,
                    o2: TransferOrderGoodsBean
                ): Int {
                    var value1: String = ""
                    var value2: String = ""
                    // Types 0 to 4 compare category codes or barcodes, and type 5 compares counts
                    // with null treated as "0". Any other type leaves both values empty, so all
                    // rows compare equal.
                    when (viewModel.sortOrderType) {
                        0 -> {
                            value1 = o1.bigCategoryCode ?: ""
                            value2 = o2.bigCategoryCode ?: ""
                        }
                        1 -> {
                            value1 = o1.productMiddleCode ?: ""
                            value2 = o2.productMiddleCode ?: ""
                        }
                        2 -> {
                            value1 = o1.productSmallCode ?: ""
                            value2 = o2.productSmallCode ?: ""
                        }
                        3 -> {
                            value1 = o1.productCategoryCode ?: ""
                            value2 = o2.productCategoryCode ?: ""
                        }
                        4 -> {
                            value1 = o1.barCode ?: ""
                            value2 = o2.barCode ?: ""
                        }
                        5 -> {
                            value1 = o1.transferNum?.toString() ?: "0"
                            value2 = o2.transferNum?.toString() ?: "0"
                        }
                    }
                    // Direction 1 swaps the operands, which turns ascending order into descending.
                    if (viewModel.sortOrderBy == 1) {
                        val tempValue = value1
                        value1 = value2
                        value2 = tempValue
                    }
                    when {
                        // In ascending order, empty values sort before non-empty ones; because of
                        // the swap, they sort after them in descending order.
                        TextUtils.isEmpty(value1) -> {
                            return if (TextUtils.isEmpty(value2)) {
                                0
                            } else {
                                -1
                            }
                        }
                        TextUtils.isEmpty(value2) -> {
                            return 1
                        }
                        else -> {
                            // Values are compared as numbers, so "9" sorts before "10". A value
                            // that is not a valid number becomes zero, so codes "A1" and "B2"
                            // compare equal. Because sortedWith is stable, such rows keep their
                            // filtered order.
                            val v1 = try {
                                BigDecimal(value1)
                            } catch (e: Exception) {
                                BigDecimal.ZERO
                            }
                            val v2 = try {
                                BigDecimal(value2)
                            } catch (e: Exception) {
                                BigDecimal.ZERO
                            }

                            return v1.compareTo(v2)
                        }
                    }
                }
            })
            LogUtils.d("after : ${GsonUtils.toJson(sorted)}")
            sorted
        } else {
            itemList
        }

        // The header is added first unconditionally, so goods rows start at position 1 whether or
        // not filtering removed any.
        list.add(transferOrderBean)
        if (resultSort != null) {
            list.addAll(resultSort)
        }
        mAdapter.setNewData(list)
        // Called after each rebuild, so the summary line follows additions, deletions and count
        // changes.
        updatePriceInfo()
    }

    /**
     * Filter dialog with a single criterion, the actual count, preset to the current siftCount or
     * 0. The list is rebuilt inside dismissWith, after the popup has closed. setDefault clears the
     * filter by setting siftCount to null.
     */
    fun showSiftDialog() {
        val popwin = StoreTransferSiftPopwin(
            this, arrayListOf(getString(R.string.actual_count)),
            0, viewModel.siftCount ?: 0
        )

        popwin.mCallBack = (object : StoreTransferSiftPopwin.CallBack {
            override fun confirm(
                view: BasePopupView,
                num: Int,
                selectTypePosition: Int
            ) {
                view.dismissWith {
                    viewModel.siftCount = num
                    updateItemList()
                }
            }

            override fun cancel(popwin: BasePopupView) {
                popwin.dismiss()
            }

            override fun setDefault(popwin: BasePopupView) {
                popwin.dismissWith {
                    viewModel.siftCount = null
                    updateItemList()
                }
            }
        })
        popwin.show()
    }

    /**
     * sortOrderType and sortOrderBy use -1 for "not set", so the popup opens with 0 in that case.
     * Confirm stores the main position as the sort field and the sub position as the direction;
     * updateItemList treats 1 as descending. Reset sets both back to -1, which turns sorting off.
     */
    fun showSortDialog() {
        val menuList = arrayListOf<String>(getString(R.string.type), getString(R.string.order))
        val subList = arrayListOf<String>(getString(R.string.order_up), getString(R.string.order_down))
        val sortList = resources.getStringArray(R.array.array_store_transfer_sort_type).toMutableList()

        val popup = CommonSortPopup(
            this,
            menuList, sortList, subList,
            Math.max(0, viewModel.sortOrderType),
            Math.max(0, viewModel.sortOrderBy)
        )
        popup.callBack = (object : CommonSortPopup.CallBack {
            override fun setDefault(popupView: CommonSortPopup) {
                viewModel.sortOrderBy = -1
                viewModel.sortOrderType = -1
                popupView.dismissWith {
                    updateItemList()
                }
            }

            override fun confirm(
                popupView: CommonSortPopup, mainPosition: Int,
                subPosition: Int?
            ) {
                viewModel.sortOrderBy = subPosition!!
                viewModel.sortOrderType = mainPosition
                popupView.dismissWith {
                    updateItemList()
                }
            }
        })
        popup.show()
    }

    private fun showShareDialog(file: File) {
        val popwin = TipsCenterPopwin(this)
        popwin.setRightBtnText(getString(R.string.share))
        popwin.setLeftBtnText(getString(R.string.cancel))
        popwin.setTips(
            getString(R.string.download_finish_to_share_tip)
        )
        popwin.setHandlerListener(ShareDialogListener(popwin, this@StoreTransferDetailActivity, file))

        popwin.show()
    }

    /**
     * Back first leaves select mode. Otherwise checkEdit may show the unsaved-changes dialog and
     * consume the press; only an unchanged order closes the screen directly.
     */
    override fun onBackPressed() {
        if (mAdapter.selectMode) {
            switchSelectMode()
            return
        }

        if (checkEdit()) return
        super.onBackPressed()
    }

    /**
     * Wires the list and its row callbacks, pull-to-refresh, the top and bottom buttons, and the
     * double-tap on the title.
     */
    private fun initView() {
        viewBinding.rv.run {
            RecyclerViewUtils.closeAnimate(this)
            layoutManager = LinearLayoutManager(this@StoreTransferDetailActivity)

            mAdapter.bindToRecyclerView(this)
            mAdapter.mCallBack = (object : StoreTransferDetailAdapter.CallBack {
                // A single-row delete is ignored while a stock refresh is in progress. Otherwise
                // the row is removed by code from the full itemList, the list is rebuilt, and
                // select mode is left.
                override fun deleteGoods(position: Int) {
                    if (viewBinding.refresh.state == RefreshState.Refreshing) {
                        return
                    }
                    val goods = mAdapter.data[position] as TransferOrderGoodsBean
                    deleteGoods(listOf(goods.code!!))
                    updateItemList()
                    switchSelectMode(false)
                }

                override fun selectItem(
                    position: Int,
                    bean: TransferOrderGoodsBean
                ) {
                    // selectList holds adapter positions, not codes. Select-all is ticked exactly
                    // when the number of selected positions equals the number of goods rows, which
                    // is data.size - 1 because of the header. With 3 goods rows data.size is 4, so
                    // 3 selections tick it.
                    if (mAdapter.selectMode) {
                        if (mAdapter.selectList.contains(position)) {
                            mAdapter.selectList.remove(position)
                        } else {
                            mAdapter.selectList.add(position)
                        }

                        mAdapter.notifyItemChanged(position)

                        if (viewBinding.ivSelectAll.isSelected && mAdapter.selectList.size != mAdapter.data.size - 1) {
                            viewBinding.ivSelectAll.isSelected = false
                        } else if (!viewBinding.ivSelectAll.isSelected && mAdapter.selectList.size == mAdapter.data.size - 1) {
                            viewBinding.ivSelectAll.isSelected = true
                        }
                    }
                }

                override fun showBigImage(url: String, imageView: ImageView) {
                    BigImageUtils.openBigImageDialog(
                        this@StoreTransferDetailActivity,
                        url, imageView
                    )
                }

                override fun selectReason() {
                    getReason()
                }

                override fun selectStore() {
                    viewModel.getStoreList()
                }

                // The step callbacks validate with outOfMaxCount or outOfMinCount, which on
                // failure already clamp both the bean and the view. The totals are refreshed on
                // both paths.
                override fun addGoodsNum(
                    bean: TransferOrderGoodsBean,
                    number: Int,
                    gnev: GoodsNumberEditView
                ) {
                    val newNum = number + 1
                    if (outOfMaxCount(gnev, newNum, bean)) {
                        updatePriceInfo()
                        return
                    }

                    bean.transferNum = newNum
                    gnev.setNum(bean.transferNum!!)
                    updatePriceInfo()
                }

                override fun subGoodsNum(
                    bean: TransferOrderGoodsBean,
                    number: Int,
                    gnev: GoodsNumberEditView
                ) {
                    val newNum = number - 1
                    if (outOfMinCount(gnev, newNum, bean)) {
                        updatePriceInfo()
                        return
                    }

                    bean.transferNum = newNum
                    gnev.setNum(bean.transferNum!!)

                    updatePriceInfo()
                }

                // A typed value is checked against both limits. On success only the bean is
                // updated, since the edit view already shows the number.
                override fun editGoodsNum(
                    bean: TransferOrderGoodsBean,
                    newNum: Int,
                    oldNum: Int,
                    gnev: GoodsNumberEditView
                ) {
                    if (outOfMaxCount(gnev, newNum, bean)) {
                        updatePriceInfo()
                        return
                    }
                    if (outOfMinCount(gnev, newNum, bean)) {
                        updatePriceInfo()
                        return
                    }

                    bean.transferNum = newNum

                    updatePriceInfo()
                }

                // For sap orders with a non-negative plan, the cap is planTransferNum, so plan 4
                // and a request of 5 gives 4 with a toast. After that, the cap for any source is
                // 100000. Returns true when the value was clamped.
                private fun outOfMaxCount(
                    gnev: GoodsNumberEditView,
                    newNum: Int,
                    bean: TransferOrderGoodsBean
                ): Boolean {
                    val transferOrderBean = viewModel.transferOrderData.value
                    if (transferOrderBean?.source == "sap" && bean.planTransferNum != null) {
                        val planTransferNum = bean.planTransferNum!!
                        if (planTransferNum > -1 && newNum > planTransferNum) {
                            gnev.setNum(planTransferNum)
                            bean.transferNum = planTransferNum
                            ToastUtils.showShort(R.string.transfer_order_sap_max_count)
                            return true
                        }
                    }
                    if (newNum > MAX_COUNT) {
                        gnev.setNum(MAX_COUNT)
                        bean.transferNum = MAX_COUNT
                        ToastUtils.showShort(
                            getString(
                                R.string.transfer_order_max_count, MAX_COUNT.toString()
                            )
                        )
                        return true
                    }
                    return false
                }

                // The minimum depends on source: app rows cannot go below 1 and sap rows cannot go
                // below 0. Any other source has no lower limit here. Returns true when the value
                // was clamped.
                private fun outOfMinCount(
                    gnev: GoodsNumberEditView,
                    newNum: Int,
                    bean: TransferOrderGoodsBean
                ): Boolean {
                    val transferOrderBean = viewModel.transferOrderData.value
                    if (transferOrderBean?.source == "app") {
                        if (newNum < 1) {
                            gnev.setNum(1)
                            bean.transferNum = 1
                            ToastUtils.showShort(R.string.transfer_order_app_min_count)
                            return true
                        }
                    } else if (transferOrderBean?.source == "sap") {
                        if (newNum < 0) {
                            gnev.setNum(0)
                            bean.transferNum = 0
                            ToastUtils.showShort(R.string.transfer_order_sap_min_count)
                            return true
                        }
                    }
                    return false
                }
            })
        }
        // Pull-to-refresh reloads stock at most once per five minutes. lastReFreshTime starts at
        // 0, so the first pull goes through; a pull two minutes later toasts and ends the spinner
        // at once.
        viewBinding.refresh.setEnableLoadMore(false)
        viewBinding.refresh.setOnRefreshListener {
            val currTime = System.currentTimeMillis()
            if (currTime - lastReFreshTime < refreshStockInterval) {
                ToastUtils.showShort(R.string.transfer_order_refresh_tip)
                viewBinding.refresh.finishRefresh()
                return@setOnRefreshListener
            } else {
                lastReFreshTime = currTime
            }

            viewModel.refreshStock()
        }
        viewBinding.viewBack.setOnClickListener { onBackPressed() }
        // In select mode the more icon exits select mode instead of opening the menu.
        viewBinding.ivMore.setOnClickListener {
            if (mAdapter.selectMode) {
                switchSelectMode()
                return@setOnClickListener
            }
            showMoreDialog()
        }

        viewBinding.layerSelectAll.visibility = View.GONE
        // Select-all adds positions 1 to the end, skipping the header, and redraws each position
        // whose add reports a change. Clearing copies the positions first, so the formerly
        // selected rows can still be redrawn after the list is emptied.
        viewBinding.ivSelectAll.setOnClickListener {
            it.isSelected = !it.isSelected

            if (it.isSelected) {
                for (i in 1 until mAdapter.data.size) {
                    if (mAdapter.selectList.add(i)) {
                        mAdapter.notifyItemChanged(i)
                    }
                }
            } else {
                val copy = mAdapter.selectList.toMutableList()
                mAdapter.selectList.clear()
                copy.forEach {
                    mAdapter.notifyItemChanged(it)
                }
            }
        }
        // Batch delete requires that no refresh is in progress and that at least one row is
        // selected.
        viewBinding.tvDeleteAll.setOnClickListener {
            if (viewBinding.refresh.state == RefreshState.Refreshing) {
                return@setOnClickListener
            }
            if (mAdapter.selectList.size == 0) {
                ToastUtils.showShort(R.string.select_tip)
                return@setOnClickListener
            }
            showConfirmBatchDeleteDialog()
        }

        viewBinding.tvScan.setOnClickListener { goScanActivity() }
        viewBinding.ivScan.setOnClickListener { goScanActivity() }
        viewBinding.tvSave.setOnClickListener { clickSave() }
        viewBinding.tvCommit.setOnClickListener { clickCommit() }

        // A double-tap on the title stops any fling and jumps to the header row. The touch
        // listener returns true, so the title consumes its touch events and only the detector acts
        // on them.
        @SuppressLint("ClickableViewAccessibility")
        val detector =
            GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // 双击事件
                    viewBinding.rv.stopScroll()
                    val layoutManager = viewBinding.rv.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(0, 0)
                    return true
                }
                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    return false
                }
            })
        viewBinding.tvwTitle.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            true
        }
    }

    /**
     * Time of the last accepted stock refresh; the initial 0 lets the first pull through.
     */
    private var lastReFreshTime = 0L
    /**
     * Five minutes (300,000 ms) between accepted stock refreshes.
     */
    private val refreshStockInterval = 1000L * 60 * 5

    /**
     * Reuses cached reasons by reposting them, which triggers the reasonData observer and opens
     * the popup again. Only the first call goes to viewModel.getReason.
     */
    private fun getReason() {
        if (viewModel.reasonData.value != null) {
            viewModel.reasonData.postValue(viewModel.reasonData.value)
            return
        }
        viewModel.getReason()
    }

    /**
     * Shows the order title with actual SKU and piece counts; on confirm it requests audit code 6.
     */
    private fun showAuditPassConfirmDialog() {
        val popwin = CommonCenterTipPopwin(this)
        val data = viewModel.transferOrderData.value ?: return
        popwin.setTransferTextView(
            "单据\"${data.transferOrderTitle}\"",
            "SKU数量：${data.skuActualCount}，商品数量：${data.actualCount}",
            "确定审批吗？\n审批后将发送OA流程给区经"
        )
        popwin.setRightButtonText(getString(R.string.confirm))
        popwin.setLeftButtonText(getString(R.string.cancel))
        popwin.mHandlerListener2 = (object : PopwinHandlerListener2 {
            override fun onCancel(popupView: BasePopupView) {
                popupView.dismiss()
            }

            override fun onConfirm(popupView: BasePopupView) {
                popupView.dismiss()

                // 网络请求审批
                viewModel.audit(
                    6 // 审核通过
                )
            }
        })
        popwin.show()
    }

    /**
     * Runs checkSaveFailed first, which shows its own dialog on failure. App orders show actual
     * counts only. Other sources show an estimated line and an actual line, each starting with a
     * bold three-character label. The prompt text depends on whether the user is a shop manager,
     * and confirm calls saveOrCommit(5).
     */
    private fun showCommitConfirmDialog() {
        if (checkSaveFailed()) {
            return
        }
        val popwin = CommonCenterTipPopwin(this)
        val data = viewModel.transferOrderData.value ?: return
        val tips = "单据\"${data.transferOrderTitle}\""
        val sureMsg = if (ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_MANAGER) {
            "确定提交给OA审批吗"
        } else {
            "确定提交给店长审批吗？"
        }
        if (data.source == "app") {
            popwin.setTransferTextView(
                tips,
                "SKU数量：${data.skuActualCount}，商品数量：${data.actualCount}",
                sureMsg
            )
        } else {
            val estimate = "SKU数量：${data.skuEstimateCount}，商品数量：${data.estimateCount}" + "\n"
            val actual = "SKU数量：${data.skuActualCount}，商品数量：${data.actualCount}"
            val sp = SpannableStringBuilder("应发 ${estimate}实发 $actual")
            sp.setSpan(
                BoldTextSpan().setTextColor(resources.getColor(R.color.cl_333333)),
                0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The second label starts after the first label (3 characters) and the estimate text
            // including its newline, so it spans estimate.length + 3 to estimate.length + 6. With
            // a 20-character estimate, that is 23 to 26.
            sp.setSpan(
                BoldTextSpan().setTextColor(resources.getColor(R.color.cl_333333)),
                estimate.length + 3, estimate.length + 3 + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            popwin.setTransferTextView(tips, sp, sureMsg)
        }

        popwin.setRightButtonText(getString(R.string.confirm_commit))
        popwin.setLeftButtonText(getString(R.string.cancel))
        popwin.mHandlerListener2 = (object : PopwinHandlerListener2 {
            override fun onCancel(popupView: BasePopupView) {
                popupView.dismiss()
            }

            override fun onConfirm(popupView: BasePopupView) {
                popupView.dismiss()

                viewModel.saveOrCommit(5)
            }
        })
        popwin.show()
    }

    /**
     * Confirm requests shipping with code 8.
     */
    private fun showSendGoodsConfirmDialog() {
        val popwin = CommonCenterTipPopwin(this)
        val data = viewModel.transferOrderData.value ?: return
        popwin.setTransferTextView(
            "单据\"${data.transferOrderTitle}\"",
            "SKU数量：${data.skuActualCount}，商品数量：${data.actualCount}",
            "确定发货吗？\n发货后将扣减本店相应的库存"
        )
        popwin.setRightButtonText(getString(R.string.confirm))
        popwin.setLeftButtonText(getString(R.string.cancel))
        popwin.mHandlerListener2 = (object : PopwinHandlerListener2 {
            override fun onCancel(popupView: BasePopupView) {
                popupView.dismiss()
            }

            override fun onConfirm(popupView: BasePopupView) {
                popupView.dismiss()

                // 网络请求发货 发货
                viewModel.shipTransferOrder(
                    8 // 发货
                )
            }
        })
        popwin.show()
    }

    /**
     * Opened from the status-2 menu. It shows estimated and actual lines whatever the source,
     * unlike showAuditRefuseDialog, which shows only actual counts for app orders. Confirm sends
     * audit code 7.
     */
    private fun showRefuseConfirmDialog() {
        val popwin = CommonCenterTipPopwin(this)
        val data = viewModel.transferOrderData.value ?: return
        val tips = "单据\"${data.transferOrderTitle}\""
        val estimate = "SKU数量：${data.skuEstimateCount}，商品数量：${data.estimateCount}" + "\n"
        val actual = "SKU数量：${data.skuActualCount}，商品数量：${data.actualCount}"
        val sp = SpannableStringBuilder("应发 ${estimate}实发 $actual")
        sp.setSpan(
            BoldTextSpan().setTextColor(resources.getColor(R.color.cl_333333)),
            0, 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(
            BoldTextSpan().setTextColor(resources.getColor(R.color.cl_333333)),
            estimate.length + 3, estimate.length + 3 + 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        popwin.setTransferTextView(
            tips, sp,
            "确定拒绝本次调拨吗？\n拒绝后单据将无法继续操作"
        )
        popwin.setRightButtonText(getString(R.string.confirm_refuse))
        popwin.setLeftButtonText(getString(R.string.cancel))
        popwin.mHandlerListener2 = (object : PopwinHandlerListener2 {
            override fun onCancel(popupView: BasePopupView) {
                popupView.dismiss()
            }

            override fun onConfirm(popupView: BasePopupView) {
                popupView.dismiss()
                viewModel.audit(
                    7 // 审核拒绝
                )
            }
        })
        popwin.show()
    }

    /**
     * Primary button, dispatched by page status. Status 4 opens the audit-pass confirm and 5 the
     * ship confirm. Status 2 opens a small menu of commit or refuse, and 1 or 3 open the commit
     * confirm. Other statuses do nothing.
     */
    private fun clickCommit() {
        val currentStatus = viewModel.pageStatusData.value
        if (currentStatus == 4) {
            showAuditPassConfirmDialog()
        } else if (currentStatus == 5) {
            showSendGoodsConfirmDialog() // 发货
        } else if (currentStatus == 2) {
            val moreItemList = arrayListOf(
                MoreItemBean.commit, MoreItemBean.refuse
            )
            MorePopup(this, moreItemList, DisplayUtils.dp2px(150F)).apply {
                this.mOnItemClickListener = (object : MorePopup.OnItemClickListener {
                    override fun onClick(position: Int, item: MoreItemBean, dialog: MorePopup) {
                        if (item == MoreItemBean.commit) {
                            // 提交
                            dialog.dismissWith {
                                // The next dialog opens only after the menu has finished
                                // dismissing.
                                showCommitConfirmDialog()
                            }
                        } else if (item == MoreItemBean.refuse) {
                            // 拒绝
                            dialog.dismissWith {
                                showRefuseConfirmDialog()
                            }
                        }
                    }
                })
            }.show()
            // 审核通过还是拒绝
        } else if (currentStatus == 1 || currentStatus == 3) {
            showCommitConfirmDialog()
        }
    }

    /**
     * Audit refusal from status 4. App orders show actual counts and other sources show estimated
     * and actual; confirm sends audit code 7.
     */
    private fun showAuditRefuseDialog() {
        val popwin = CommonCenterTipPopwin(this)
        val data = viewModel.transferOrderData.value ?: return
        val tips = "单据\"${data.transferOrderTitle}\""
        if (data.source == "app") {
            popwin.setTransferTextView(
                tips,
                "SKU数量：${data.skuActualCount}，商品数量：${data.actualCount}",
                "确定拒绝吗？"
            )
        } else {
            val estimate = "SKU数量：${data.skuEstimateCount}，商品数量：${data.estimateCount}" + "\n"
            val actual = "SKU数量：${data.skuActualCount}，商品数量：${data.actualCount}"
            val sp = SpannableStringBuilder("应发 ${estimate}实发 $actual")
            sp.setSpan(
                BoldTextSpan().setTextColor(resources.getColor(R.color.cl_333333)),
                0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sp.setSpan(
                BoldTextSpan().setTextColor(resources.getColor(R.color.cl_333333)),
                estimate.length + 3, estimate.length + 3 + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            popwin.setTransferTextView(
                tips, sp,
                "确定拒绝本次调拨吗？\n拒绝后单据将无法继续操作"
            )
        }

        popwin.setRightButtonText(getString(R.string.confirm))
        popwin.setLeftButtonText(getString(R.string.cancel))
        popwin.mHandlerListener2 = (object : PopwinHandlerListener2 {
            override fun onCancel(popupView: BasePopupView) {
                popupView.dismiss()
            }

            override fun onConfirm(popupView: BasePopupView) {
                popupView.dismiss()

                // 网络请求审批拒绝
                viewModel.audit(
                    7 // 审核拒绝
                )
            }
        })
        popwin.show()
    }

    /**
     * Cancel-shipping confirm from status 5; confirm sends shipTransferOrder(9).
     */
    private fun showSendGoodsRefuseDialog() {
        val popwin = CommonCenterTipPopwin(this)
        val data = viewModel.transferOrderData.value ?: return
        popwin.setTransferTextView(
            "单据\"${data.transferOrderTitle}\"",
            "SKU数量：${data.skuActualCount}，商品数量：${data.actualCount}",
            "确定取消发货吗？\n取消后单据将无法继续操作"
        )
        popwin.setRightButtonText(getString(R.string.confirm))
        popwin.setLeftButtonText(getString(R.string.cancel))
        popwin.mHandlerListener2 = (object : PopwinHandlerListener2 {
            override fun onCancel(popupView: BasePopupView) {
                popupView.dismiss()
            }

            override fun onConfirm(popupView: BasePopupView) {
                popupView.dismiss()

                // 网络请求取消发货
                viewModel.shipTransferOrder(
                    9 // 取消发货
                )
            }
        })
        popwin.show()
    }

    /**
     * Secondary button. Status 4 refuses the audit and 5 cancels shipping. Statuses 1, 2 and 3
     * save with saveOrCommit(3) after validation. Other statuses do nothing.
     */
    private fun clickSave() {
        val currentStatus = viewModel.pageStatusData.value
        if (currentStatus == 4) {
            showAuditRefuseDialog()
        } else if (currentStatus == 5) {
            showSendGoodsRefuseDialog()
        } else if (currentStatus == 2 || currentStatus == 1 || currentStatus == 3) {
            if (checkSaveFailed(true)) {
                return
            }
            viewModel.saveOrCommit(3)
        }
    }

    /**
     * Deletes at once, without a dialog. Selected adapter positions are mapped to goods codes
     * first, because positions change when the list is rebuilt. Every itemList row with one of
     * those codes is removed, including rows hidden by the filter.
     */
    private fun showConfirmBatchDeleteDialog() {
        val list = mAdapter.selectList
        val goodsDataList = arrayListOf<String>()
        list.forEach {
            val goods = mAdapter.data[it] as TransferOrderGoodsBean
            goodsDataList.add(goods.code!!)
        }
        deleteGoods(goodsDataList)
        updateItemList()
        switchSelectMode(false)
    }

    /**
     * Replaces itemList with a filtered copy instead of removing in place. The adapter only sees
     * the change after updateItemList.
     */
    private fun deleteGoods(goodsCodes: List<String>) {
        val bean = viewModel.transferOrderData.value
        if (bean != null) {
            bean.itemList = bean.itemList!!.filter { !goodsCodes.contains(it.code) }.toMutableList()
        }
    }

    /**
     * Passes the scan source type and the order id to the scanner. The result arrives in
     * qrCodeActivityLauncher and goes to addGoods.
     */
    private fun goScanActivity() {
        val bundle = Bundle()
        bundle.putInt("type", QrcodeActivity.FROM_STORE_TRANSFER)
        bundle.putString(
            "KEY_TRANSFER_ORDER_ID",
            viewModel.transferOrderData.value?.orderId
        )
        NavigationComponent(this).readyGoForResult2(
            QrcodeActivity::class.java,
            bundle,
            qrCodeActivityLauncher
        )
    }

    /**
     * A null argument toggles the mode; true or false forces it. The selection is cleared on each
     * switch. Leaving select mode shows the bottom buttons unless the status is
     * PAGE_STATUS_ONLY_READ, and shows the scan bar only for the three save-or-commit statuses.
     */
    fun switchSelectMode(isSelect: Boolean? = null) {
        mAdapter.selectMode = isSelect ?: !mAdapter.selectMode
        mAdapter.selectList.clear()

        if (mAdapter.selectMode) {
            viewBinding.layerButton.visibility = View.GONE
            viewBinding.layerScan.visibility = View.GONE
            viewBinding.layerSelectAll.visibility = View.VISIBLE
        } else {
            if (viewModel.pageStatusData.value == null || viewModel.pageStatusData.value != PAGE_STATUS_ONLY_READ) { // 审核后按钮为空
                viewBinding.layerButton.visibility = View.VISIBLE
            } else {
                viewBinding.layerButton.visibility = View.GONE
            }
            viewBinding.layerSelectAll.visibility = View.GONE
            if (viewModel.pageStatusData.value == PAGE_STATUS_APP_ORDER_SAVE_OR_COMMIT || viewModel.pageStatusData.value == PAGE_STATUS_SAP_ORDER_SAVE_OR_COMMIT || viewModel.pageStatusData.value == PAGE_STATUS_SAP_ORDER_SAVE_COMMIT_REFUSE) {
                viewBinding.layerScan.visibility = View.VISIBLE
            } else {
                viewBinding.layerScan.visibility = View.GONE
            }
        }

        // Only goods rows are redrawn, so their select controls appear or disappear. With only the
        // header present there is nothing to redraw.
        if (mAdapter.data.size > 1) {
            mAdapter.notifyItemRangeChanged(1, mAdapter.data.size - 1) // 默认第一个位置是主表数据增加时，排除主表数据
        }
    }

    /**
     * Sets the adapter's keyboard and highlight flags before scrolling, so the rebind triggered by
     * notifyItemChanged picks them up. The target row is placed at the top of the list.
     */
    fun scrollToPosition(
        position: Int,
        showKeyBoard: Boolean = false,
        showHighLight: Boolean = true
    ) {
        mAdapter.showKeyBoard = showKeyBoard
        if (showHighLight) mAdapter.highLightPosition = position
        if (viewBinding.rv.layoutManager is LinearLayoutManager) {
            val layoutManager = viewBinding.rv.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
        mAdapter.notifyItemChanged(position)
    }

    /**
     * Statuses 1, 2, 4, 5 and 6 get filter, sort and export. Status 3 also gets batch delete,
     * which enters select mode. For any other status, moreItemList keeps the value from an earlier
     * call.
     */
    private fun showMoreDialog() {
        val currentStatus = viewModel.pageStatusData.value
        if (currentStatus == 6 || currentStatus == 4 ||
            currentStatus == 5 ||
            currentStatus == 2 || currentStatus == 1
        ) {
            moreItemList = arrayListOf(MoreItemBean.filter, MoreItemBean.sort, MoreItemBean.export)
        } else if (currentStatus == 3) {
            moreItemList = arrayListOf(MoreItemBean.filter, MoreItemBean.sort, MoreItemBean.export, MoreItemBean.batchDeleteGoods)
        }
        MorePopup(this, moreItemList, DisplayUtils.dp2px(150F)).apply {
            this.mOnItemClickListener = (object : MorePopup.OnItemClickListener {
                override fun onClick(position: Int, item: MoreItemBean, dialog: MorePopup) {
                    if (item == MoreItemBean.batchDeleteGoods) {
                        switchSelectMode()
                    } else if (item == MoreItemBean.filter) {
                        showSiftDialog()
                    } else if (item == MoreItemBean.sort) {
                        showSortDialog()
                    } else if (item == MoreItemBean.export) {
                        // Export asks for confirmation first; DownloadOrderListener handles the
                        // confirm button.
                        val popwin = CommonCenterTipPopwin(this@StoreTransferDetailActivity)
                        popwin.setTipString(getString(R.string.transfer_order_comfirm_export))
                        popwin.setLeftButtonText(getString(R.string.cancel))
                        popwin.setRightButtonText(getString(R.string.confirm))
                        popwin.mHandlerListener2 = (DownloadOrderListener(this@StoreTransferDetailActivity))
                        popwin.show()
                    }
                    // The menu is dismissed after the chosen action has been started.
                    dialog.dismiss()
                }
            })
        }.show()
    }

    /**
     * 点击输入框以外的区域时隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, and the event is passed on in every case, so the tap still
        // reaches its target after the keyboard hides.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { view ->
                // 点击位置不在EditText内时清除焦点并隐藏键盘
                if (isShouldHideKeyboard(view, ev)) {
                    view.clearFocus()
                    KeyboardUtils.hideSoftInput(view)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares raw screen coordinates with the EditText's on-screen rectangle. The bounds are
     * exclusive, so a touch exactly on an edge counts as outside. A focused view that is not an
     * EditText returns false.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && (v is EditText)) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom: Int = top + v.getHeight()
            val right = left + v.getWidth()
            //点击位置在EditText范围之外时返回true
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    private fun initData(){

    }

}
