/*
 * Shows and edits the goods lines of one count order, identified by organizeOrderId. The user can
 * enter counts, filter, sort and search lines, scan or import goods, batch delete, save, sync
 * offline lines, refresh stock and build adjustment orders. onCreate asks PTemplateTypeDetail for
 * the order, and getDataCallBack merges the server lines with local unsynced lines into
 * mGoodsList. updateGoodsList then narrows mGoodsList into mAdapter using the filter type,
 * category picks and search text, so adapter positions are not mGoodsList positions. Each
 * presenter callback hides the loading view and usually calls updateSourceData to snapshot the
 * list, and finish compares against that snapshot through checkEdit before leaving.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivityTemplateTypeDetailBinding
import com.valvatro.intelligentplatform.databinding.MergeGoodsListCategoryViewBinding
import com.valvatro.intelligentplatform.invAdjDoc.adapter.InventoryGoodsAdapter
import com.valvatro.intelligentplatform.invAdjDoc.bean.AddAdjustOrderBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.MoreItemBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeGetInvent
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeScanBarBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean.Detail
import com.valvatro.intelligentplatform.invAdjDoc.iview.ITemplateTypeDetail
import com.valvatro.intelligentplatform.invAdjDoc.presenter.PTemplateTypeDetail
import com.valvatro.intelligentplatform.invAdjDoc.view.ClassificationScreeningPopup
import com.valvatro.intelligentplatform.invAdjDoc.view.MorePopup
import com.valvatro.intelligentplatform.invAdjDoc.view.SortPopup
import com.valvatro.intelligentplatform.invAdjDoc.vm.TemplateDetailViewModel
import com.valvatro.intelligentplatform.qrcode.activity.QrcodeActivity
import com.valvatro.intelligentplatform.storeloss.activity.SearchCommonActivity
import com.valvatro.intelligentplatform.storeloss.view.CommonSortPopup
import com.valvatro.intelligentplatform.utils.FileUtils
import com.valvatro.intelligentplatform.utils.RecyclerViewUtils
import com.valvatro.intelligentplatform.utils.StringUtil
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin
import com.valvatro.minisolibrary.base.BaseBean
import com.valvatro.minisolibrary.utils.GsonUtil
import com.valvatro.minisolibrary.utils.ListUtils

import java.io.File
import java.math.BigDecimal

import kotlinx.coroutines.delay

/**
 * Implements the ITemplateTypeDetail callbacks that PTemplateTypeDetail invokes when its requests
 * finish; almost every callback starts by hiding the loading view shown before the request.
 */
class TemplateTypeDetailActivity : SPToolbarBaseActivity<PTemplateTypeDetail>(),
    ITemplateTypeDetail {
    /**
     * Must be assigned before getBindingView runs, because that method reads viewBinding.root.
     */
    lateinit var viewBinding: ActivityTemplateTypeDetailBinding
    /**
     * Bound in getBindingView onto the same root as viewBinding; holds the search field and the
     * four category tabs used by initCategoryView and updateGoodsList.
     */
    lateinit var categoryViewBinding: MergeGoodsListCategoryViewBinding
    /**
     * Receives the text picked in SearchCommonActivity and writes it into the search field.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>

    lateinit var viewModel: TemplateDetailViewModel
    /**
     * Read from the launch intent, falling back to an empty string, and passed to every presenter
     * call that loads, saves or syncs this order.
     */
    var organizeOrderId: String = ""
    var templateTypeName: String = ""
    private var sourceCategoryBean = ""

    /**
     * Holds only the filtered subset produced by updateGoodsList, so index lookups into it must go
     * through mAdapter.getData() and not mGoodsList.
     */
    val mAdapter = InventoryGoodsAdapter(1)
    /**
     * Deep copies of the lines taken at the last load or save, keyed by barcode; checkEdit
     * compares the live list against it to detect unsaved counts.
     */
    var sourceTemplateDataMap = ArrayMap<String, Detail>()
    /**
     * The full, unfiltered working list; sorting, clearing and merging change it in place, and
     * saves send it as a whole.
     */
    val mGoodsList = ArrayList<Detail>()

    /**
     * Kept so that reopening sort keeps its last choice; set back to null on pull-to-refresh so
     * the next sort starts fresh.
     */
    private var sortPopup: SortPopup? = null
    /**
     * Set once the save-on-exit prompt has been shown, so a second back press exits without
     * asking; updateSourceData clears it again.
     */
    var showCheckEdit = false
    var categoryPopup: ClassificationScreeningPopup? = null

    /**
     * Category level whose popup is open: 0 big, 1 middle, 2 small, 3 thin, matching the tab
     * handlers in initCategoryView; it is also the key into mSelectCategoryMap.
     */
    private var selectCategoryType = 3
    /**
     * Selected categories per level; a level that is missing or empty does not filter the list in
     * updateGoodsList.
     */
    val mSelectCategoryMap = ArrayMap<Int, ArrayList<CategoryBean.Children>>()

    /**
     * Text colour of a category tab with no selection; colorCC2821 marks a tab that has one, see
     * updateCategoryStatus.
     */
    val colorCCCCCC = Color.parseColor("#CCCCCC")
    val colorCC2821 = Color.parseColor("#cc2821")
    /**
     * Order matters: binding and ViewModel exist before super.onCreate, and initClick runs after
     * it so that categoryViewBinding has been bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewBinding = ActivityTemplateTypeDetailBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[TemplateDetailViewModel::class.java]
        super.onCreate(savedInstanceState)
        // The search screen returns its text under "DATA_SEARCH"; setting it into the field only
        // updates the clear icon, and the list is refiltered when the search button is pressed.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val dataString = data?.getStringExtra("DATA_SEARCH")
                categoryViewBinding.etSearch.setText(dataString)
            }
        }
        // Wires all buttons, including the category bar through initCategoryView, which needs
        // categoryViewBinding already bound.
        initClick()
        organizeOrderId = intent.getStringExtra("organizeOrderId") ?: ""

        templateTypeName = intent.getStringExtra("templateTypeName") ?: ""


        //初始化List
        viewBinding.llDelete.visibility = View.GONE
        // Keeps the adapter's delete-mode flag in step with the activity; every place that changes
        // isBatchDelete also sets the adapter's flag.
        mAdapter.isBatchDelete = isBatchDelete
        viewBinding.listView.adapter = mAdapter

        RecyclerViewUtils.closeAnimate(viewBinding.listView)

        // Any drag or fling hides the soft keyboard so it does not cover rows being scrolled.
        viewBinding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtils.hideSoftInput(this@TemplateTypeDetailActivity)
                }
            }
        })
        // Row taps only recompute the footer totals via onSelect; the row delete button goes
        // through onDelete, which handles unsynced and synced lines differently.
        mAdapter.mCallBack = object : InventoryGoodsAdapter.CallBack {
            override fun onItemClick(
                adapter: InventoryGoodsAdapter,
                bean: Detail,
                position: Int
            ) {
                onSelect(position)
            }

            override fun delete(adapter: InventoryGoodsAdapter, bean: Detail, position: Int) {
                onDelete(bean)
            }

        }
        // Pull-to-refresh first saves the current list with isRefresh true; organizeSaveCallBack
        // then reloads through getData, so counts typed before refreshing are not lost.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setOnRefreshListener {
            (presenter as PTemplateTypeDetail).organizeSave(organizeOrderId, mGoodsList, false, true, "")
            sortPopup = null
        }

        // The empty view stays visible until checkUpdateListEmpty runs after the first load.
        viewBinding.llEmpty.visibility = View.VISIBLE
        viewBinding.listView.visibility = View.GONE
        viewBinding.includeTitle.viewBtnRight.visibility = View.VISIBLE
        initOb()
        // Loading is posted through the ViewModel so the observer registered in initOb shows it;
        // getDataCallBack hides it again.
        viewModel.isLoading.postValue(true)
        (presenter as PTemplateTypeDetail).getData(organizeOrderId, null)
    }

    private fun initOb() {
        // Maps the shared loading flag onto the base activity's loading dialog.
        viewModel.isLoading.observe(this@TemplateTypeDetailActivity) {
            if (it) showLoading() else hideLoading()
        }
        // Updates the title-bar button text and colour whenever switchMode flips offline mode.
        viewModel.offlineModeData.observe(this@TemplateTypeDetailActivity) {
            viewBinding.includeTitle.viewBtnRight.text = if (it) "离线模式" else "在线模式"
            viewBinding.includeTitle.viewBtnRight.setTextColor(
                ColorUtils.getColor(
                    if (it) R.color.colorAccent else R.color.cl_333333
                )
            )

        }
        // After getGoodsCategory fetches categories, this calls getCategoryData again; the value
        // is now set, so the category dialog opens.
        viewModel.categoryData.observe(this@TemplateTypeDetailActivity) {
            if (!it.data.isNullOrEmpty()) {
                getCategoryData()
            }
        }
    }

    /**
     * Loading is torn down completely instead of merely hidden.
     */
    override fun hideLoading() {
        destroyLoading()
    }

    /**
     * Toggles offline mode; postValue applies later on the main thread, so code right after this
     * call still reads the old value, and a null value is treated as online and becomes true.
     */
    fun switchMode() {
        ToastUtils.showShort("已切换至" + if (viewModel.offlineModeData.value == false) "离线模式" else "在线模式")
        viewModel.offlineModeData.postValue(viewModel.offlineModeData.value != true)
    }

    companion object {

        /**
         * Request code for QrcodeActivity; onActivityResult accepts scan results only with this
         * code and QrcodeActivity.RESULT_CODE.
         */
        const val REQUEST_CODE = 365

        /**
         * Starts this screen; the two extras are read back in onCreate and in getTitleName.
         */
        fun open(
            context: Context,
            templateTypeName: String,
            organizeOrderId: String
        ) {
            val intent = Intent(context, TemplateTypeDetailActivity::class.java)
                .putExtra("organizeOrderId", organizeOrderId)
                .putExtra("templateTypeName", templateTypeName)
            context.startActivity(intent)
        }


        /**
         * The scan button and the mode button use the existence of this file to decide whether
         * offline data is available for the current range code.
         */
        fun getLocalDataPath(
            inventoryGoodsRangeCode: String
        ): String {
            // The file is named per goods range code. For example, code "A1" gives "<save
            // path>/Miniso/com.valvatro.intelligentplatform/shelfInfo/goods_data/A1_goods_data.txt".
            return FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/shelfInfo/goods_data/") + inventoryGoodsRangeCode + "_goods_data.txt"
        }
    }

    /**
     * While true, select-all picks every line regardless of counts, footer sums are skipped, and
     * back leaves delete mode instead of the screen.
     */
    var isBatchDelete = false//是否处于批量删除状态
    /**
     * Back handling runs in priority order: leave batch delete, then offer to sync unsynced lines,
     * then offer to save unsaved counts, and only then close.
     */
    override fun finish() {
        // Leaving delete mode restores the title from the intent and the normal bottom bar without
        // closing the screen.
        if (isBatchDelete) {
            isBatchDelete = false
            tvw_title.text = intent.getStringExtra("templateTypeName")
            mAdapter.isBatchDelete = false
            viewBinding.llDelete.visibility = View.GONE
            viewBinding.llTotalInfo.visibility = View.VISIBLE
            viewBinding.llBottom.visibility = View.VISIBLE
            return
        }

        // Only the first line is checked; getDataCallBack, offline import and unsynced scans all
        // put unsynced lines at the front of mGoodsList.
        if (mGoodsList.firstOrNull()?.isSynced == false
        ) {
            // XPopup's confirm callback is the sync button and the cancel callback is the exit
            // button; the final false keeps both buttons visible.
            XPopup.Builder(this)
                .asConfirm(
                    "",
                    "列表中有未同步的数据，是否现在同步？",
                    "退出页面", "现在同步",
                    {
                        showLoading()
                        (presenter as PTemplateTypeDetail).organizeOfflineSaveOrganizeList(organizeOrderId, mGoodsList)
                    },
                    {
                        super.finish()
                    },
                    false
                )
                .show()
            return
        }
        // Asks about saving only once per snapshot; if the user dismisses the dialog without
        // choosing, the next back press falls through to super.finish.
        if (checkEdit()) {
            if (!showCheckEdit) {
                val tipsCenterPopwin = TipsCenterPopwin(this)
                tipsCenterPopwin.setTips("摸盘详情页有修改，是否要保存？")
                tipsCenterPopwin.setLeftBtnText(this.getString(R.string.cancel))
                tipsCenterPopwin.setRightBtnText(this.getString(R.string.confirm))
                tipsCenterPopwin.setHandlerListener(object : PopwinHandlerListener {
                    override fun onCancel() {
                        tipsCenterPopwin.dismiss()
                        super@TemplateTypeDetailActivity.finish()
                    }

                    // saveAndFinish tells organizeSaveCallBack to call finish again after the
                    // save; on that call showCheckEdit is already true, so the prompt is skipped
                    // and the screen closes.
                    override fun onConfirm() {
                        tipsCenterPopwin.dismiss()
                        showLoading()
                        (presenter as PTemplateTypeDetail).saveAndFinish = true
                        (presenter as PTemplateTypeDetail).organizeSave(organizeOrderId, mGoodsList, false, false, "")
                    }
                })
                showCheckEdit = true
                tipsCenterPopwin.show()
                return
            }
        }
        super.finish()
    }

    /**
     * Handles the entries of the menu built in initClick; most actions first check for an empty
     * list and then save or reload through the presenter.
     */
    val onMoreClick = object : MorePopup.OnItemClickListener {
        override fun onClick(position: Int, item: MoreItemBean, popupView: MorePopup) {
            // Saves with isDownload true; organizeSaveCallBack then opens DownloadActivity with
            // the list serialised as JSON.
            if (item == MoreItemBean.download) {
                if (checkEmpty()) return
                popupView.dismiss()
                (presenter as PTemplateTypeDetail).organizeSave(organizeOrderId, mGoodsList, true, false, "")
            } else if (item == MoreItemBean.save) {
                popupView.dismiss()
                if (checkEmpty()) {
                    return
                }
                showLoading()
                (presenter as PTemplateTypeDetail).organizeSave(organizeOrderId, mGoodsList, false, false, "已保存")
            } else if (item == MoreItemBean.goodsSort) {
                popupView.dismiss()
                if (checkEmpty()) {
                    return
                }
                // Reuses the cached popup; if its last choice was type 0 (cancel sorting), the
                // selection is reset to -1 so nothing appears preselected.
                if (sortPopup != null) {
                    if (sortPopup != null && sortPopup!!.selectType == 0) {
                        sortPopup?.selectType = -1
                        sortPopup?.selectSequence = -1
                    }
                    sortPopup?.show()
                    return
                }
                sortPopup = SortPopup(this@TemplateTypeDetailActivity, true)
                XPopup.Builder(this@TemplateTypeDetailActivity).asCustom(sortPopup).show()
                sortPopup?.onResultListener = object : SortPopup.OnResultListener {
                    override fun onResult(sortType: Int, sortSequence: Int) {
                        sort(sortType, sortSequence)
                    }
                }
            } else if (item == MoreItemBean.refresh) {
                popupView.dismiss()
                if (checkEmpty()) {
                    return
                }
                // Stock can only be refreshed once every line is synced, because the refresh is
                // keyed by SKU code against the server's order.
                if (mGoodsList.any { !it.isSynced }) {
                    ToastUtils.showShort("请同步所有商品后再刷新库存")
                    return
                }
                showLoading()
                (presenter as PTemplateTypeDetail).organizeGetInvent(organizeOrderId)
            } else if (item == MoreItemBean.clearAllTemplateNumber) {
                popupView.dismiss()
                if (checkEmpty()) {
                    return
                }
                // Clears count and adjustment on every line, including lines hidden by the filter,
                // then saves the cleared list.
                mGoodsList.forEach {
                    it.enterNum = ""
                    it.adjustments = ""
                }
                mAdapter.notifyDataSetChanged()
                viewBinding.listView.scrollToPosition(0)
                showLoading()
                (presenter as PTemplateTypeDetail).organizeSave(organizeOrderId, mGoodsList, false, false, "已清空")
            } else if (item == MoreItemBean.clearAllCommitTemplateNumber) {
                popupView.dismiss()
                if (checkEmpty()) {
                    return
                }
                // Only lines with isEdit 1 are cleared and set back to 0; in this activity that
                // flag is set when an adjustment document returns its confirmed SKU codes.
                mGoodsList.forEach {
                    if (it.isEdit == 1) {
                        it.enterNum = ""
                        it.adjustments = ""
                        it.isEdit = 0
                    }
                }
                mAdapter.notifyDataSetChanged()
                viewBinding.listView.scrollToPosition(0)
                showLoading()
                (presenter as PTemplateTypeDetail).organizeSave(organizeOrderId, mGoodsList, false, false, "已清空")
            } else if (item == MoreItemBean.batchDeleteGoods) {
                popupView.dismiss()
                if (checkEmpty()) {
                    return
                }
                //进入批量删除状态
                isBatchDelete = true
                tvw_title.text = "批量删除"
                mAdapter.isBatchDelete = true
                viewBinding.llTotalInfo.visibility = View.GONE
                viewBinding.llDelete.visibility = View.VISIBLE
                viewBinding.llBottom.visibility = View.GONE
            } else if (item == MoreItemBean.syncAllGoods) {
                // Unlike the other entries, the empty check runs before dismissing, so the menu
                // stays open when there are no goods.
                if (mGoodsList.isEmpty()) {
                    ToastUtils.showShort("暂无商品")
                    return
                }
                popupView.dismiss()
                showLoading()
                (presenter as PTemplateTypeDetail).organizeOfflineSaveOrganizeList(organizeOrderId, mGoodsList)
            } else if (item == MoreItemBean.goodsFilter) {
                // The filter popup is built only after the menu finishes dismissing, so the two
                // popups do not overlap.
                popupView.dismissWith {
                    val firstList = arrayListOf(getString(R.string.type))
                    val secondList = arrayListOf(
                        getString(R.string.all_goods),
                        getString(R.string.different_goods),
                        getString(R.string.not_commit_inventory_goods),
                        getString(R.string.high_value_goods),
                        getString(R.string.non_high_value_goods),
                        getString(R.string.template_number_empty)
                    )
                    val mCommonSortPopup = CommonSortPopup(
                        this@TemplateTypeDetailActivity,
                        firstList,
                        secondList,
                        null,
                        mAdapter.filterType
                    )
                    mCommonSortPopup.callBack = mSetGoodsTypeCallBack
                    mCommonSortPopup.title = getString(R.string.goods_filter)
                    mCommonSortPopup.show()
                }
            }
        }

    }

    //商品筛选
    val mSetGoodsTypeCallBack = object : CommonSortPopup.CallBack {
        override fun setDefault(popupView: CommonSortPopup) {
            popupView.dismissWith {
                mAdapter.filterType = 0
                updateGoodsList()
            }
        }

        override fun confirm(popupView: CommonSortPopup, position1: Int, position2: Int?) {
            popupView.dismissWith {
                mAdapter.filterType = position1
                updateGoodsList()
            }
        }
    }

    /**
     * Shows a toast and returns true when there are no goods, so callers can return early.
     */
    private fun checkEmpty(): Boolean {
        if (ListUtils.isEmptyList(this.mGoodsList)) {
            ToastUtils.showShort("暂无商品")
            return true
        }
        return false
    }

    /**
     * Type 0 cancels sorting by reloading the order from the server, which restores server order.
     * Other types sort mGoodsList in place, so later saves send the sorted order.
     */
    fun sort(sortType: Int, sortSequence: Int) {
        if (sortType == 0) {//取消排序,更新列表
            showLoading()
            (presenter as PTemplateTypeDetail).getData(organizeOrderId, null)
            return
        }

        // Type 1 sorts by count, type 2 by available stock and any other type by adjustment; blank
        // or non-numeric values count as 0. For example, counts "", "10", "3" ascending give "",
        // "3", "10", and sequence 1 reverses that.
        this.mGoodsList.sortWith { o1, o2 ->
            val result = when (sortType) {
                1 -> (o1.enterNum.toDoubleOrNull() ?: 0.0).compareTo(o2.enterNum.toDoubleOrNull() ?: 0.0)
                2 -> (o1.availableInvent?.toDoubleOrNull() ?: 0.0).compareTo(o2.availableInvent?.toDoubleOrNull() ?: 0.0)
                else -> (o1.adjustments.toDoubleOrNull() ?: 0.0).compareTo(o2.adjustments.toDoubleOrNull() ?: 0.0)
            }
            if (sortSequence == 1) -result else result
        }
        updateGoodsList()
        viewBinding.listView.scrollToPosition(0)
    }

    /**
     * Sets up the bottom bar, select-all, delete bar, save, mode switch and category bar
     * listeners.
     */
    private fun initClick() {
        viewBinding.llMore.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            if (checkEmpty()) {
                return@setOnClickListener
            }
            // The More menu is rebuilt on each tap, and all entries route through onMoreClick.
            val morePopup = MorePopup(
                this,
                arrayListOf(
                    MoreItemBean.download,
                    MoreItemBean.goodsSort,
                    MoreItemBean.goodsFilter,
                    MoreItemBean.refresh,
                    MoreItemBean.clearAllTemplateNumber,
                    MoreItemBean.clearAllCommitTemplateNumber,
                    MoreItemBean.batchDeleteGoods,
                    MoreItemBean.syncAllGoods,
                )
            )
            morePopup.mOnItemClickListener = onMoreClick
            morePopup.show()
        }
        // The scanner gets the range code and order id; it is told to work offline either when
        // offline mode is on, or when there is no network but the offline file exists and the user
        // accepts switching.
        viewBinding.llScan.setOnClickListener {
            val bundle = Bundle().apply {
                putString("inventoryGoodsRangeCode", viewModel.inventoryGoodsRangeCode ?: "")
                putInt("type", QrcodeActivity.FROM_INVENTORY)
                putString("organizedId", organizeOrderId)
            }
            if (viewModel.offlineModeData.value == true) {
                if (!checkOfflineDataDownload()) return@setOnClickListener
                bundle.putBoolean(
                    "isOffline",
                    viewModel.offlineModeData.value ?: false
                )
            } else {
                if (!NetworkUtils.isConnected()) {
                    if (File(getLocalDataPath(viewModel.inventoryGoodsRangeCode ?: "")).exists()) {
                        XPopup.Builder(this).asConfirm(
                            "",
                            getString(R.string.auto_switch_offline_mode_tip)
                        ) {
                            switchMode()
                            // The flag is written as true directly, because switchMode posts its
                            // change and the LiveData value has not flipped yet.
                            bundle.putBoolean(
                                "isOffline",
                                true
                            )
                            QrcodeActivity.startForResult(this, bundle, REQUEST_CODE)
                        }.show()
                        return@setOnClickListener
                    }
                }
            }
            // With network, or with no network and no offline file, the scanner opens in online
            // mode.
            QrcodeActivity.startForResult(this, bundle, REQUEST_CODE)
        }
        // Builds an adjustment order from the checked lines, which must all be high value or all
        // non-high value. For example, one checked line with isHighValue 1 and one with 0 stops
        // with a toast as soon as the second is reached.
        viewBinding.tvCreate.setOnClickListener {
            //点击生成调整单
            // 判断是否存在高价非高价同时选中的
            var isHigh = false
            var noHigh = false

            val selectedList = ArrayList<Detail>()
            for (goodsBean in mGoodsList) {
                if (goodsBean.checked) {
                    if (goodsBean.isHighValue == 1) {
                        isHigh = true
                    } else {
                        noHigh = true
                    }
                    if (isHigh && noHigh) {
                        ToastUtils.showShort("高价与常规商品不可同时生成调整单")
                        return@setOnClickListener
                    }
                    selectedList.add(goodsBean)
                }
            }
            if (selectedList.isEmpty()) {
                ToastUtils.showShort("请先选择商品")
                return@setOnClickListener
            }
            //保存数据后生成调整单
            (presenter as PTemplateTypeDetail).organizeSave(organizeOrderId, mGoodsList, false, false, "")
            (presenter as PTemplateTypeDetail).organizeAddAdjustOrder(organizeOrderId, mGoodsList)
        }


        // Select-all starts unselected, with the matching icon.
        viewBinding.llSelectAll.isSelected = false
        viewBinding.ivSelectAll.setImageResource(
            if (viewBinding.llSelectAll.isSelected
            ) R.drawable.icon_select else R.drawable.icon_not_select
        )

        // A line can be selected only if it has a count, an adjustment other than the strings "0"
        // or "0.0", a non-empty inventory number and isEdit not 1; in delete mode every line can
        // be selected. Each such line is set to the opposite of the current select-all state.
        viewBinding.llSelectAll.setOnClickListener {
            var hasEdit = false
            var selectedAll = true
            mGoodsList.forEach {
                if (!(TextUtils.isEmpty(it.enterNum) || TextUtils.isEmpty(it.adjustments) || it.adjustments == "0" || it.adjustments == "0.0" || TextUtils.isEmpty(it.inventoryNum) || it.isEdit == 1
                    ) || isBatchDelete
                ) {
                    it.checked = !viewBinding.llSelectAll.isSelected
                    hasEdit = true
                    if (!it.checked) {
                        selectedAll = false
                    }
                } else {
                    if (!it.checked) {
                        selectedAll = false
                    }
                }
            }
            // If no line qualifies, nothing is toggled and the select-all state is left unchanged.
            if (!hasEdit) {
                ToastUtils.showShort("暂无符合选择条件的商品")
                return@setOnClickListener
            }
            viewBinding.llSelectAll.isSelected = !viewBinding.llSelectAll.isSelected
            viewBinding.listView.adapter?.notifyDataSetChanged()
            viewBinding.ivSelectAll.setImageResource(
                if (selectedAll
                ) R.drawable.icon_select else R.drawable.icon_not_select
            )
            // Recomputes footer totals and re-derives the select-all state from the lines.
            onSelect(-1)
        }
        // 取消按钮
        viewBinding.btnDeleteCancel.setOnClickListener {
            // Leaves delete mode without deleting; line check marks are kept.
            isBatchDelete = false
            mAdapter.isBatchDelete = false
            viewBinding.llDelete.visibility = View.GONE
            viewBinding.llTotalInfo.visibility = View.VISIBLE
            viewBinding.llBottom.visibility = View.VISIBLE
        }
        // 删除按钮
        viewBinding.btnDelete.setOnClickListener {
            //删除 弹出删除弹窗
            val selectedList = ArrayList<Detail>()
            for (goodsBean in mGoodsList) {
                if (goodsBean.checked) {
                    selectedList.add(goodsBean)
                }
            }
            if (selectedList.isEmpty()) {
                ToastUtils.showShort("请选择需要删除的商品")
                return@setOnClickListener
            }
            XPopup.Builder(this).asConfirm("", "确定删除所选商品吗？") {
                showLoading()
                (presenter as PTemplateTypeDetail).delete(selectedList)
            }.show()
        }
        // Saves the whole list; the callback shows the passed toast text and refreshes the
        // snapshot.
        viewBinding.tvSave.setOnClickListener {
            if (checkEmpty()) {
                return@setOnClickListener
            }
            showLoading()
            (presenter as PTemplateTypeDetail).organizeSave(
                organizeOrderId,
                mGoodsList,
                false,
                false,
                "已保存"
            )
        }
        // Mode switch rules: leaving offline mode, or entering it when a download already exists,
        // toggles right away. Online without local data downloads first; online with local data
        // asks whether to re-download, showing the file time. With no network the existing file
        // allows the switch, otherwise a toast is shown.
        viewBinding.includeTitle.viewBtnRight.setOnClickListener {
            val localDataFile = File(getLocalDataPath(viewModel.inventoryGoodsRangeCode ?: ""))
            when {
                viewModel.offlineModeData.value == true -> {
                    switchMode()
                }
                viewModel.downloadFileData.value != null -> {
                    switchMode()
                }
                NetworkUtils.isConnected() -> {
                    if (!localDataFile.exists()) {
                        getDownloadData { switchMode() }
                    } else {
                        val time = TimeUtils.millis2String(localDataFile.lastModified())
                        XPopup.Builder(this).asConfirm(
                            "",
                            "已有离线数据，上次更新时间为$time，是否更新数据",
                            { getDownloadData { switchMode() } }
                        ) {
                            switchMode()
                        }.show()
                    }
                }
                localDataFile.exists() -> {
                    switchMode()
                }
                else -> {
                    ToastUtils.showShort("无网络，请到有网络的地方下载离线数据")
                }
            }
        }
        initCategoryView()
    }

    /**
     * Each category tab stores its level in selectCategoryType and opens the category dialog for
     * that level.
     */
    private fun initCategoryView() {
        categoryViewBinding.tvCategoryBig.setOnClickListener {
            //打开类目选择对话框
            selectCategoryType = 0
            getCategoryData()
        }
        categoryViewBinding.tvCategoryMiddle.setOnClickListener {
            //打开类目选择对话框
            selectCategoryType = 1
            getCategoryData()
        }
        categoryViewBinding.tvCategorySmall.setOnClickListener {
            //打开类目选择对话框
            selectCategoryType = 2
            getCategoryData()
        }
        categoryViewBinding.tvCategoryThin.setOnClickListener {
            //打开类目选择对话框
            selectCategoryType = 3
            getCategoryData()
        }

        // Reset clears all category picks and the search text, but the list is refiltered only
        // when the search button is pressed.
        categoryViewBinding.tvReset.setOnClickListener {
            //重置 （重置类目选择和搜索内容）
            mSelectCategoryMap.clear()
            updateCategoryStatus()
            categoryViewBinding.etSearch.setText("")
        }
        categoryViewBinding.tvSearchBtn.setOnClickListener {
            updateGoodsList()
        }
        // Tapping the field opens a separate search screen whose result comes back through
        // launcher instead of typing in place.
        categoryViewBinding.etSearch.setOnClickListener {
            val bundle = Bundle().apply {
                putString("TYPE", "TYPE_GOODS_LIST_SEARCH")
            }
            NavigationComponent(this).readyGoForResult2(SearchCommonActivity::class.java, bundle, launcher)
        }
        // The watcher only toggles the clear icon; filtering waits for the search button.
        categoryViewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                categoryViewBinding.ivClear.visibility =
                    if (TextUtils.isEmpty(charSequence)) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        categoryViewBinding.ivClear.visibility = View.GONE

        categoryViewBinding.ivClear.setOnClickListener {
            categoryViewBinding.etSearch.setText("")
        }
    }

    /**
     * Downloads offline data only when online and no download is held yet; otherwise the callback
     * runs at once. The ViewModel download receives afterDownload to run when it finishes.
     */
    fun getDownloadData(afterDownload: () -> Unit) {
        if (viewModel.offlineModeData.value != true && viewModel.downloadFileData.value == null) {
            showLoading("下载数据中...", false)
            viewModel.download(organizeOrderId, afterDownload)
        } else {
            afterDownload()
        }
    }

    private fun checkOfflineDataDownload() = true

    /**
     * Uses cached categories when present; otherwise it requests them, and the categoryData
     * observer calls this again once they arrive.
     */
    private fun getCategoryData() {
        if (viewModel.categoryData.value != null) {
            showCategoryDialog()
        } else {
            viewModel.getGoodsCategory()
        }
    }

    /**
     * Clears isSelect through the whole category tree, then builds the level list from mGoodsList
     * and passes the earlier picks for this level back into the popup.
     */
    private fun showCategoryDialog() {
        hideLoading()
        viewModel.categoryData.value?.let {
            if (!it.data.isNullOrEmpty()) {
                it.data!!.forEach { childrenBean ->
                    setUnSelect(childrenBean)
                }
                val list =
                    ClassificationScreeningPopup.getGoodsCategory(it, mGoodsList, selectCategoryType)

                categoryPopup = ClassificationScreeningPopup(
                    this,
                    list,
                    selectCategoryType, 999, mSelectCategoryMap[selectCategoryType]
                )
                categoryPopup?.onResultListener = object : ClassificationScreeningPopup.OnResultListener {
                    override fun onResult(selectItem: ArrayList<CategoryBean.Children>) {
                        // Stores the picked categories for the level that was open; the list
                        // itself is refiltered later by the search button.
                        mSelectCategoryMap.put(selectCategoryType, selectItem)
                        updateCategoryStatus()
                    }
                }
                categoryPopup!!.show()
            }
        }
    }

    //更新类目状态（颜色）
    fun updateCategoryStatus() {
        if (mSelectCategoryMap[0].isNullOrEmpty()) categoryViewBinding.tvCategoryBig.setTextColor(
            colorCCCCCC
        ) else categoryViewBinding.tvCategoryBig.setTextColor(colorCC2821)

        if (mSelectCategoryMap[1].isNullOrEmpty()) categoryViewBinding.tvCategoryMiddle.setTextColor(
            colorCCCCCC
        ) else categoryViewBinding.tvCategoryMiddle.setTextColor(colorCC2821)

        if (mSelectCategoryMap[2].isNullOrEmpty()) categoryViewBinding.tvCategorySmall.setTextColor(
            colorCCCCCC
        ) else categoryViewBinding.tvCategorySmall.setTextColor(colorCC2821)

        if (mSelectCategoryMap[3].isNullOrEmpty()) categoryViewBinding.tvCategoryThin.setTextColor(
            colorCCCCCC
        ) else categoryViewBinding.tvCategoryThin.setTextColor(colorCC2821)
    }


    /**
     * Clears the flag depth first through every nested child; a null or empty children list ends
     * the recursion.
     */
    fun setUnSelect(item: CategoryBean.Children) {
        item.isSelect = false
        if (item.children.isNullOrEmpty()) {
            return
        }
        item.children.forEach {
            setUnSelect(it)
        }
    }

    /**
     * Based on mGoodsList rather than the adapter, so a filter that hides every line still shows
     * the list area, not the empty view.
     */
    private fun checkUpdateListEmpty() {
        if (ListUtils.isEmptyList(mGoodsList)) {
            viewBinding.listView.visibility = View.GONE
            viewBinding.llEmpty.visibility = View.VISIBLE
        } else {
            viewBinding.listView.visibility = View.VISIBLE
            viewBinding.llEmpty.visibility = View.GONE
        }
    }

    /**
     * Handles two results: scanner results under REQUEST_CODE, and adjustment-document results
     * that mark lines as confirmed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE && resultCode == QrcodeActivity.RESULT_CODE && data != null) {
            // Category import offline: imported lines whose barcode is already in the list are
            // skipped, and the rest go to the front. Online: the order is reloaded and the first
            // imported SKU code is scrolled to if it passes the current filter.
            if (data.getBooleanExtra("KEY_IMPORT_CATEGORY", false)) { // 导入类目中的商品
                val list =
                    InventoryAdjustGoodsListActivity.getOfflineGoodsData()
                if (data.getBooleanExtra("isOffline", false)) {
                    if (list.isNullOrEmpty()) {
                        return
                    }
                    val temp = ArrayList<Detail>()
                    list.forEach itFor@{ goodsBean ->
                        //列表中不存在相同条码时才加入
                        if (!(mGoodsList.any {
                                goodsBean.productSkuBarCode == it.productSkuBarCode
                            })
                        ) {
                            temp.add(goodsBean)
                        }
                    }
                    mGoodsList.addAll(0, temp)
                    updateGoodsList()
                    checkUpdateListEmpty()
                    scrollAndItemTwinkle(0)
                } else {
                    showLoading()
                    val productSkuCode = list?.let { if (it.isEmpty()) null else it[0].productSkuCode }
                    val afterGetData = {
                        val index = mAdapter.getData().indexOfFirst { it.productSkuCode == productSkuCode }
                        if (index > -1) scrollAndItemTwinkle(index)
                    }
                    (presenter as PTemplateTypeDetail).getData(organizeOrderId, afterGetData)
                }

                return
            } else { //扫描导入商品
                // A scanned barcode already in the list is not added; the toast differs by whether
                // the current filter shows that line. Because forEach is inline, the return leaves
                // onActivityResult.
                val scanBarBean = data.getSerializableExtra("data") as OrganizeScanBarBean
                mGoodsList.forEach {
                    if (it.productSkuBarCode == scanBarBean.data?.productSkuBarCode) {
                        if (mAdapter.getData().indexOf(it) > -1) {
                            ToastUtils.showShort("已存在相同商品")
                            scrollAndItemTwinkle(mAdapter.getData().indexOf(it))
                        } else {
                            ToastUtils.showShort("该商品已存在，请打开商品筛选-全部商品范围")
                        }
                        return
                    }
                }
                // Synced scans are appended and the last adapter row is highlighted; unsynced
                // scans go to the front, matching the rule finish relies on.
                if (scanBarBean.data?.isSynced!!) {
                    mGoodsList.add(scanBarBean.data!!)
                    updateGoodsList()
                    if (mAdapter.getData().indexOf(scanBarBean.data) > -1) {
                        scrollAndItemTwinkle(mAdapter.getData().size - 1)
                    } else {
                        ToastUtils.showShort("该商品已添加，请打开商品筛选-全部商品范围")
                    }
                    checkUpdateListEmpty()
                } else {
                    mGoodsList.add(0, scanBarBean.data!!)
                    updateGoodsList()
                    if (mAdapter.getData().indexOf(scanBarBean.data) > -1) {
                        scrollAndItemTwinkle(mAdapter.getData().indexOf(scanBarBean.data))
                    } else {
                        ToastUtils.showShort("该商品已添加，请打开商品筛选-全部商品范围")
                    }
                    checkUpdateListEmpty()
                }
            }
        } else if (requestCode == InventoryAdjustmentDocumentDetailsActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            //重新确认盘点数
            val codeList = data.getStringArrayListExtra("data")!!
            codeList.forEach { code ->
                for (goods in this.mGoodsList) {
                    if (code == goods.productSkuCode) {
                        goods.isEdit = 1//已盘点(确定盘点数)
                        goods.checked = false//取消选择
                        break
                    }
                }
            }
            viewBinding.listView.adapter?.notifyDataSetChanged()
            onSelect(-1)
        }
    }


    /**
     * Runs only while resumed, so a scan result arriving before the screen is resumed waits until
     * then. The visible range is read right after requesting the scroll, and when the target was
     * off screen a 200 ms delay lets layout catch up so findViewByPosition can find the row.
     */
    internal fun scrollAndItemTwinkle(position: Int) {
        lifecycleScope.launchWhenResumed {
            val mLayoutManager = viewBinding.listView.layoutManager as LinearLayoutManager
            mLayoutManager.scrollToPositionWithOffset(position, 0)
            if (position >= mLayoutManager.findFirstVisibleItemPosition()
                && position <= mLayoutManager.findLastVisibleItemPosition()
            ) {
                //如果给定位置视图可见
                itemTwinkle(position, mLayoutManager)
            } else {
                //如果给定位置视图不可见
                delay(200)
                itemTwinkle(position, mLayoutManager)
            }
        }
    }

    /**
     * Tints the row and fades it from 0.1 to full alpha over 1000 ms, repeated twice in reverse,
     * about three passes, then restores white. If the count editor is enabled, it is focused and
     * the keyboard is shown after 150 ms.
     */
    private suspend fun itemTwinkle(position: Int, mLayoutManager: LinearLayoutManager) {
        val view = mLayoutManager.findViewByPosition(position)
        view?.findViewById<View>(R.id.ll_content)?.setBackgroundColor(Color.parseColor("#FFF9F6"))
        view?.clearAnimation()
        val alphaAnimation = AlphaAnimation(0.1f, 1f)
        alphaAnimation.duration = 1000
        alphaAnimation.repeatCount = 2
        alphaAnimation.repeatMode = Animation.REVERSE
        view?.animation = alphaAnimation
        alphaAnimation.start()
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                view?.findViewById<View>(R.id.ll_content)?.setBackgroundColor(Color.WHITE)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        val editText = view?.findViewById<EditText>(R.id.et_template_number)
        if (editText?.isEnabled == true) {
            editText.requestFocus()
            delay(150)
            val inputManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * The title comes from the launch intent, the same extra used when delete mode is left.
     */
    override fun getTitleName(): String = intent.getStringExtra("templateTypeName") ?: ""

    /**
     * The merged category layout lives inside the activity layout, so both bindings share one
     * root.
     */
    override fun getBindingView(): View {
        categoryViewBinding = MergeGoodsListCategoryViewBinding.bind(viewBinding.root)
        return viewBinding.root
    }

    override fun getResLayout() = -1

    override fun getPresenter() = PTemplateTypeDetail(this)

    /**
     * Server lines are marked synced. A local unsynced line with the same SKU code is dropped, and
     * its non-empty count replaces the server count. For example, local A with "5" and server A
     * with "2" show A with "5". Adjustments are recomputed, then the remaining unsynced lines go
     * to the front.
     */
    override fun getDataCallBack(data: TemplateTypeDetailBean?) {
        hideLoading()
        viewBinding.refreshLayout.finishRefresh()
        if (data != null) {
            data.data?.detailList?.forEach {
                it.isSynced = true
            }
            val noSyncList = ArrayList<Detail>()
            mGoodsList.forEach {
                if (!it.isSynced) noSyncList.add(it)
            }
            val removeList = ArrayList<Detail>()
            val curList = data.data?.detailList
            if (!curList.isNullOrEmpty()) {
                curList.forEach {
                    noSyncList.forEach { goods ->
                        if (goods.productSkuCode == it.productSkuCode) {
                            removeList.add(goods)
                            if (!TextUtils.isEmpty(goods.enterNum)) {
                                it.enterNum = goods.enterNum
                            }
                        }
                    }
                }
            }
            noSyncList.removeAll(removeList)
            data.data?.detailList?.forEach {
                it.countAdjustments()
            }
            data.data?.detailList?.addAll(0, noSyncList)
            // This range code names the offline data file used by the scan and mode buttons.
            viewModel.inventoryGoodsRangeCode = data.data?.inventoryGoodsRangeCode ?: ""

            // Replaces the working list, reapplies filters, resets footer totals and takes a fresh
            // snapshot, so the merged counts do not count as unsaved edits.
            mGoodsList.clear()
            data.data?.detailList?.let { mGoodsList.addAll(it) }
            updateGoodsList()
            viewBinding.listView.scrollToPosition(0)
            onSelect(-1)
            checkUpdateListEmpty()
            updateSourceData()
        }
    }

    /**
     * Filters run in order: filter type, then category codes per level, then search text. Each
     * selected level must contain the line's code for that level; empty levels match all.
     */
    fun updateGoodsList() {
        val bigLabels = mSelectCategoryMap[0]?.map { it.ctgCode }?.toHashSet() ?: HashSet()
        val middleLabels = mSelectCategoryMap[1]?.map { it.ctgCode }?.toHashSet() ?: HashSet()
        val smallLabels = mSelectCategoryMap[2]?.map { it.ctgCode }?.toHashSet() ?: HashSet()
        val thinLabels = mSelectCategoryMap[3]?.map { it.ctgCode }?.toHashSet() ?: HashSet()
        val searchText = categoryViewBinding.etSearch.text.toString()

        val newGoodsData = mGoodsList.asSequence()
            .filter {
                when (mAdapter.filterType) {
                    // BigDecimal compares numerically, so "5" and "5.00" against an available
                    // inventory of 5 both count as no difference. A blank available inventory is
                    // treated as 0. A non-numeric count is left out like an empty one.
                    1 -> !TextUtils.isEmpty(it.enterNum) && it.enterNum.toBigDecimalOrNull() != null && BigDecimal.ZERO.compareTo(
                        BigDecimal(it.enterNum).subtract(BigDecimal(if (TextUtils.isEmpty(it.availableInvent)) "0" else it.availableInvent))
                    ) != 0
                    // Type 2 keeps lines not yet confirmed, that is isEdit 0.
                    2 -> it.isEdit == 0
                    3 -> it.isHighValue == 1
                    4 -> it.isHighValue != 1
                    5 -> TextUtils.isEmpty(it.enterNum)
                    else -> true
                }
            }
            ?.filter {
                (bigLabels.isEmpty() || bigLabels.contains(it.bigCategoryCode))
                        && (middleLabels.isEmpty() || middleLabels.contains(it.mediumCategoryCode))
                        && (smallLabels.isEmpty() || smallLabels.contains(it.smallCategoryCode))
                        && (thinLabels.isEmpty() || thinLabels.contains(it.tinyClassCode))
            }
            ?.filter {
                // Search is a plain case-sensitive substring match on SKU code or barcode; empty
                // text matches every line.
                searchText.isEmpty()
                        || it.productSkuCode?.contains(searchText) == true
                        || it.productSkuBarCode?.contains(searchText) == true
            }
            ?.toMutableList()
        mAdapter.setNewData(newGoodsData)
    }

    override fun getOrganizeCategoryListCallBack(data: CategoryBean?) {
    }

    /**
     * After goods are added by category, the order is reloaded from the server.
     */
    override fun organizeAddSkuByCtgCallBack(data: BaseBean?) {
        hideLoading()
        if (data != null) {
            (presenter as PTemplateTypeDetail).getData(organizeOrderId, null)
        }
    }

    override fun deleteCallback(isSuccess: Boolean, deleteIdList: ArrayList<Detail>?) {
        hideLoading()
        if (isSuccess) {
            deleteListItem(deleteIdList)
        }
    }

    /**
     * Removes each deleted line from the adapter at its own index, since the adapter holds the
     * filtered subset, and from mGoodsList. The snapshot is refreshed so the deletions do not
     * trigger the save prompt.
     */
    private fun deleteListItem(deleteList: ArrayList<Detail>?) {
        if (deleteList == null) return
        ToastUtils.showShort("已删除")
        deleteList.forEach {
            val index = mAdapter.getData().indexOf(it)
            if (index > -1) {
                mAdapter.remove(index)
            }
            mGoodsList.remove(it)
        }
        checkUpdateListEmpty()
        updateSourceData()
    }

    /**
     * Opens the adjustment document for the returned order and takes a new snapshot.
     */
    override fun organizeAddAdjustOrderCallback(data: AddAdjustOrderBean?) {
        hideLoading()
        if (data != null) {
            InventoryAdjustmentDocumentDetailsActivity.open(this, data.data)
            updateSourceData()
        }
    }

    /**
     * Triggers the refresh listener, which saves and then reloads the list.
     */
    override fun organizeScanBarCallback(data: OrganizeScanBarBean?) {
        hideLoading()
        if (data != null) {
            viewBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * The server map is keyed by SKU code. A line is highlighted and redrawn only when trial or
     * available stock changed; in-transit, inventory and head-office stock are copied over
     * regardless. The snapshot is refreshed even when data is null.
     */
    override fun organizeGetInventCallback(data: OrganizeGetInvent?) {
        hideLoading()
        if (data != null) {
            var hasDiff = false
            mGoodsList.forEachIndexed { index, itemData ->
                val dataBean = data.data[itemData.productSkuCode]
                //重新设置库存值显示
                if (dataBean != null) {
                    var refresh = true
                    if (itemData.trialInvent == dataBean.trialInvent
                        && itemData.availableInvent == dataBean.availableInvent
                    ) {
                        refresh = false
                    } else {
                        hasDiff = true
                        itemData.isHighLight = 1
                    }
                    itemData.inTransitInvent = dataBean.inTransitInvent
                    itemData.trialInvent = dataBean.trialInvent
                    itemData.inventoryNum = dataBean.inventoryNum
                    itemData.availableInvent = dataBean.availableInvent
                    itemData.hqInvent = dataBean.hqInvent

                    if (refresh) {
                        if (mAdapter.getData().indexOf(itemData) > -1) {
                            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(itemData))
                        }
                    }
                }
            }

            // Any change shows a single-button notice asking the user to recheck counts; otherwise
            // a toast says stock is current.
            if (hasDiff) {
                XPopup.Builder(this).asConfirm(
                    "",
                    "库存数已刷新，请再次确认摸盘数和调整数",
                    "",
                    "",
                    {
                    },
                    {
                    },
                    true
                ).show()
            } else {
                ToastUtils.showShort("当前库存为最新数据")
            }
        }
        updateSourceData()
    }

    /**
     * Reloads after sync whether it succeeded or not, so synced flags and server counts come back
     * from the server.
     */
    override fun syncDataCallBack(isSuccess: Boolean) {
        hideLoading()
        if (isSuccess) {
            ToastUtils.showShort("数据同步成功")
        } else {
            ToastUtils.showShort("数据同步失败")
        }
        (presenter as PTemplateTypeDetail).getData(organizeOrderId, null)
    }

    /**
     * Download hides loading and opens the download screen; refresh keeps loading until getData
     * returns. A plain save hides loading and shows the toast text. With saveAndFinish set, finish
     * is called again and closes the screen, see the prompt in finish.
     */
    override fun organizeSaveCallBack(
        data: BaseBean?,
        isDownload: Boolean,
        isRefresh: Boolean,
        toastText: String?
    ) {
        if (data != null) {
            if (isDownload) {
                hideLoading()
                val templateJson = GsonUtils.toJson(mGoodsList)
                DownloadActivity.open(
                    this,
                    this.templateTypeName,
                    organizeOrderId,
                    templateJson
                )
            }
            if (isRefresh) {
                (presenter as PTemplateTypeDetail).getData(organizeOrderId, null)
            }
            if (!isDownload && !isRefresh) {
                hideLoading()
                if (!toastText.isNullOrEmpty()) ToastUtils.showShort(toastText)
            }
            if (presenter.saveAndFinish) {
                hideLoading()
                finish()
            } else {
                updateSourceData()
            }
        }
    }

    /**
     * Unsynced lines exist only locally, so they are removed at once; synced lines are deleted
     * through the presenter and removed in deleteCallback.
     */
    fun onDelete(itemData: Detail) {
        if (!itemData.isSynced) {
            if (mAdapter.getData().indexOf(itemData) > -1) {
                mAdapter.remove(mAdapter.getData().indexOf(itemData))
            }
            mGoodsList.remove(itemData)
            checkUpdateListEmpty()
        } else {
            showLoading()
            (presenter as PTemplateTypeDetail).delete(arrayListOf(itemData))
        }
    }

    /**
     * 列表中 价高/摸盘 选择/非选择监听
     */
    fun onSelect(position: Int) {
        var updateAllChecked = true
        //可用库存数
        var inventoryNumTotal = 0.0
        //摸盘数
        var templateNumberTotal = 0.0
        //调整数
        var adjustmentsTotal = 0.0
        var total = 0
        var selectedCount = 0
        mGoodsList.forEach {
            if (!(TextUtils.isEmpty(it.enterNum) || TextUtils.isEmpty(it.adjustments) || it.adjustments == "0" || it.adjustments == "0.0" || TextUtils.isEmpty(it.inventoryNum) || it.isEdit == 1
                ) || isBatchDelete
            ) {
                total++
                if (it.checked) {
                    selectedCount++
                    if (!isBatchDelete) {
                        templateNumberTotal += if (it.enterNum.isNotEmpty()) it.enterNum.toDouble() else 0.0
                        inventoryNumTotal += if (it.inventoryNum
                                .isNotEmpty()
                        ) it.inventoryNum.toDouble() else 0.0
                        adjustmentsTotal += if (it.adjustments.isNotEmpty()) {
                            it.adjustments.toDouble()
                        } else {
                            0.0
                        }
                    }
                } else {
                    updateAllChecked = false
                }
            } else {
                if (!it.checked) {
                    updateAllChecked = false
                }
            }

        }
        if (mGoodsList.isEmpty()) {
            updateAllChecked = false
        }
        // Select-all is marked when every selectable line is checked; the icon also needs every
        // line, selectable or not, checked and the list not empty.
        viewBinding.llSelectAll.isSelected = total == selectedCount && selectedCount != 0
        viewBinding.ivSelectAll.setImageResource(
            if (updateAllChecked
            ) R.drawable.icon_select else R.drawable.icon_not_select
        )
        //更新底部
        if (selectedCount == 0) {
            viewBinding.tvGoodsTotal.text = "全部商品（SKU）:"
        } else {
            viewBinding.tvGoodsTotal.text = "已选商品（SKU）:$selectedCount"
        }
        viewBinding.tvGoodsSumTotal.text = "可用库存数：${StringUtil.transformationDoubleValue(inventoryNumTotal.toString())}\t\t调整数：${
            StringUtil.transformationDoubleValue(
                adjustmentsTotal.toString()
            )
        }\t\t摸盘数：${StringUtil.transformationDoubleValue(templateNumberTotal.toString())}"
    }

    /**
     * 监听点击
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            //点击非EditText区域让其清除焦点，并隐藏键盘
            if (isShouldHideKeyboard(v, ev)) {
                v?.let { KeyboardUtils.hideSoftInput(it) }
                v?.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据当前点击位置与输入栏位置对比，来决定键盘是否消失
     */
    fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {//判断当前的焦点是不是在EditText上
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l) //获得输入框中坐标
            val left = l[0] //左
            val top = l[1] //上
            val bottom = top + v.height //底
            val right = left + v.width //右
            //点击区域不在对应的EditText的区域内，则返回true，否则返回false。
            return !(event.rawX > left
                    && event.rawX < right
                    && event.rawY > top
                    && event.rawY < bottom)
        }
        return false
    }

    /**
     * 保存当前列表的副本，用于判断是否有修改
     */
    fun updateSourceData() {
        lifecycleScope.launchWhenCreated {
            synchronized(sourceTemplateDataMap) {
                sourceTemplateDataMap.clear()
                val listType = object : TypeToken<Detail>() {}.type
                mGoodsList.forEach {
                    val detail: Detail = GsonUtils.fromJson(GsonUtil.getJson(it), listType)
                    sourceTemplateDataMap[it.productSkuBarCode] = detail
                }
                showCheckEdit = false
            }
        }
    }

    /**
     * Unsaved changes mean a different line count, a barcode missing from the snapshot or a
     * changed count string. For example, a count changed from "" to "4" returns true; other field
     * changes are not compared.
     */
    fun checkEdit(): Boolean {
        if (sourceTemplateDataMap.size != mGoodsList.size) return true
        mGoodsList.forEach {
            if (sourceTemplateDataMap[it.productSkuBarCode] == null) return true
            val oldBean = sourceTemplateDataMap[it.productSkuBarCode]
            if (oldBean?.enterNum != it.enterNum) return true
        }
        return false
    }

}
