/*
 * Shows a paged, refreshable list of store loss reports for one report type. Users can filter the
 * list by status, search it, sort it, open, copy and delete single reports, and batch-download or
 * batch-delete selected ones. The fragment keeps the current query (type, status, search key, sort
 * field and order) and passes the whole set to StoreLossReportListVM.queryReportList on every
 * refresh, page load, filter or sort change. The view model's LiveData results return through
 * initOb, which wraps each report in a row bean and hands the rows to addData. Select mode swaps
 * the adapter's rows for a filtered copy and keeps the previous rows in beforeBatchDeleteList so
 * leaving the mode can restore them.
 */
package com.valvatro.intelligentplatform.storeloss.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.FragmentStoreLossReportListBinding
import com.valvatro.intelligentplatform.storeloss.activity.SearchCommonActivity
import com.valvatro.intelligentplatform.storeloss.activity.StoreLossReportDetailActivity
import com.valvatro.intelligentplatform.storeloss.activity.StoreLossReportListActivity
import com.valvatro.intelligentplatform.storeloss.adapter.StoreLossReportListAdapter
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportListBean
import com.valvatro.intelligentplatform.storeloss.view.CommonSortPopup
import com.valvatro.intelligentplatform.storeloss.view.SelectListPopup
import com.valvatro.intelligentplatform.storeloss.viewmodel.StoreLossReportListVM
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.fragment.BaseFragment
import com.valvatro.minisolibrary.utils.DateUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.io.File

/**
 * Search launching and select-mode finishing only act when the host activity is
 * StoreLossReportListActivity; under any other host those steps are skipped.
 */
class StoreLossReportListFragment : BaseFragment<BasePresenter<Any, Any, Any>>() {
    
    /**
     * Assigned in createViewBinding, which must run before onFragmentCreateView because every
     * listener and observer below reads it.
     */
    lateinit var viewBinding: FragmentStoreLossReportListBinding
    
    lateinit var viewModel: StoreLossReportListVM
    
    /**
     * One adapter for the fragment's life; its data list holds report rows (mItemType 2) and, when
     * nothing loaded, a single placeholder row (mItemType 1) whose data is null.
     */
    val mAdapter = StoreLossReportListAdapter()
    
    var lossReportType = 1
    /**
     * Status code sent with each query; null means no status filter, which the "all" menu entry
     * selects.
     */
    var status: String? = null
    
    var searchKey: String? = null
    /**
     * Sort order sent with each query: 1 or 2, where sortList maps order position 0 to 1 and
     * position 1 to 2; 2 is both the start value and the value setDefault restores.
     */
    var sortType = 2
    
    /**
     * Sort field sent with each query; sortList sets it to one of three field strings, and this is
     * the default.
     */
    var sortFieldType = "r.updated_date"
    
    /**
     * 是否为空
     */
    val isEmptyLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    
    /**
     * Lets the first onResume skip its reload, since viewModel.init in onFragmentCreateView
     * already requested the first page.
     */
    private var isFirst = true
    
    /**
     * -1 until select mode is first entered, then the type passed to switchSelectMode: 0 for
     * download, 1 for delete; the bottom button's handler branches on it.
     */
    private var lastSelectType = -1
    
    /**
     * Adapter rows captured on entering select mode and put back by switchSelectMode(false).
     */
    private var beforeBatchDeleteList: List<StoreLossReportListBean>? =null
    
    override fun createViewBinding(): ViewBinding {
        // Inflated with no parent; the base fragment is handed the returned binding.
        viewBinding = FragmentStoreLossReportListBinding.inflate(LayoutInflater.from(context))
        return viewBinding
    }
    
    override fun onFragmentCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) {
        lossReportType = arguments?.getInt(KEY_TYPE) ?: 1
        // Scoped to this fragment, so each instance gets its own view model and its own paging
        // state.
        viewModel = ViewModelProvider(this)[StoreLossReportListVM::class.java]
        // initView and initData must come before initOb and viewModel.init, because the observers
        // and popups rely on the binding setup and the label lists.
        initView()
        initData()
        initOb()
        // The indicator stays up until addData or an isLoading=false update calls hideLoading.
        showLoading()
        viewModel.init(lossReportType, sortFieldType, sortType)
    }
    
    /**
     * Hiding the loading indicator destroys it instead of only hiding it, so every showLoading
     * after this starts a fresh one.
     */
    override fun hideLoading() {
        destroyLoading()
    }
    
    fun initOb() {
        // Only one of the two list LiveData objects is observed per instance, chosen by
        // lossReportType; both branches convert a page the same way.
        if (lossReportType == 1) {
            viewModel.toDoListData.observe(viewLifecycleOwner) {
                // Stays empty when the result is null, yet addData still runs so refresh and
                // load-more indicators stop and the placeholder appears if no rows are left.
                val data = arrayListOf<StoreLossReportListBean>()
                if (it != null) {
                    // Page 1 means a fresh query, so old rows and any placeholder are dropped
                    // before the new ones are added; later pages append. Example: refresh with 15
                    // rows shown clears them, then adds page 1's rows.
                    if (viewModel.toDoPageNum == 1) {
                        mAdapter.data.clear()
                    }
                    it.list.forEach {
                        val bean = StoreLossReportListBean()
                        bean.mItemType = 2
                        bean.data = it
                        data.add(bean)
                    }
                }
                addData(data)
                // Load-more is only allowed when a non-null page reports another page; a null
                // result turns it off.
                viewBinding.refresh.setEnableLoadMore(it != null && it.hasNextPage)
            }
        } else {
            viewModel.totalListData.observe(viewLifecycleOwner) {
                val data = arrayListOf<StoreLossReportListBean>()
                if (it != null) {
                    if (viewModel.totalPageNum == 1) {
                        mAdapter.data.clear()
                    }
                    it.list.forEach {
                        val bean = StoreLossReportListBean()
                        bean.mItemType = 2
                        bean.data = it
                        data.add(bean)
                    }
                }
                addData(data)
                viewBinding.refresh.setEnableLoadMore(it != null && it.hasNextPage)
            }
            
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Reached after getDetail on a row tap; each emitted detail opens the detail screen.
        viewModel.reportDetailData.observe(viewLifecycleOwner) {
            StoreLossReportDetailActivity.start(requireContext(), it)
        }
        // Null emissions are ignored, so only a finished download file shows the share prompt.
        viewModel.downloadFileData.observe(viewLifecycleOwner) { file ->
            if (file != null) {
                showShareDialog(file)
            }
        }
    }
    
    /**
     * Offers to share a downloaded file; on confirm the share intent starts only after the
     * dialog's dismiss finishes, through dismissWith.
     */
    private fun showShareDialog(file: File) {
        val popwin = TipsCenterPopwin(requireContext()).apply {
            setRightBtnText(getString(R.string.share))
            setLeftBtnText(getString(R.string.cancel))
            setTips(getString(R.string.download_finish_to_share_tip))
        }
        popwin.setHandlerListener(object : PopwinHandlerListener {
            override fun onCancel() {
                popwin.dismiss()
            }
            
            override fun onConfirm() {
                popwin.dismissWith {
                    NavigationComponent.shareFile(requireContext(), file.absolutePath)
                }
            }
        })
        popwin.show()
    }
    
    fun isFirst(): Boolean {
        return isFirst
    }
    
    /**
     * Setting it back to true makes the next onResume skip its reload.
     */
    fun setFirst(first: Boolean) {
        isFirst = first
    }
    
    /**
     * After the first resume, each resume reloads page 1 with the current type, status, search key
     * and sort.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst()) {
            isFirst = false
            return
        }
        // Clears any leftover indicator; this reload does not show a new one.
        hideLoading()
        viewModel.queryReportList(
            lossReportType,
            true,
            sortType,
            sortFieldType,
            status,
            searchKey
        )
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: ArrayList<StoreLossReportListBean>) {
        hideLoading()
        viewBinding.refresh.finishRefresh()
        viewBinding.refresh.finishLoadMore().finishLoadMore()
        if (!data.isEmpty()) {
            mAdapter.addData(data)
        }
        // Example: page 1 returns no items, the list was cleared in initOb, so a placeholder with
        // mItemType 1 is added and isEmptyLiveData becomes true.
        if (mAdapter.data.isEmpty()) {
            mAdapter.addData(
                StoreLossReportListBean().apply {
                    mItemType = 1
                },
            )
            isEmptyLiveData.postValue(true)
        } else {
            isEmptyLiveData.postValue(false)
        }
    }
    
    /**
     * The positions in these lists matter: sortList's confirm maps sortTypeData positions 0, 1, 2
     * to the three sort fields, and sortOrderData positions 0, 1 to sort orders 1, 2.
     */
    lateinit var sortTypes: List<String>
    lateinit var sortTypeData: List<String>
    lateinit var sortOrderData: List<String>
    lateinit var statusTitle: List<String>
    
    private fun initData() {
        sortTypes = arrayListOf(getString(R.string.type), getString(R.string.order))
        sortTypeData =
            arrayListOf(
                getString(R.string.note_time),
                getString(R.string.note_user),
                getString(R.string.note_status)
            )
        sortOrderData = arrayListOf(getString(R.string.order_up), getString(R.string.order_down))
        // The status menu depends on user role and lossReportType. Its first entry is always
        // "all", which maps to a null status. Roles other than shop assistant and shop manager get
        // only "all" when lossReportType is 1.
        statusTitle = if (ConfigComponent.getInstance()
                .getUserRole() == UserRoleEnum.SHOP_ASSISTANT
        ) {
            if (lossReportType == 1) {
                arrayListOf(
                    getString(R.string.all),
                    getString(R.string.store_report_loss_status_1),
                    getString(R.string.store_report_loss_status_2)
                )
            } else {
                arrayListOf(
                    getString(R.string.all),
                    getString(R.string.store_report_loss_status_3),
                    getString(R.string.store_report_loss_status_4),
                    getString(R.string.store_report_loss_status_5),
                    getString(R.string.store_report_loss_status_7),
                    getString(R.string.store_report_loss_status_6),
                    getString(R.string.store_report_loss_status_8),
                    getString(R.string.store_report_loss_status_9)
                )
            }
        }
        else if (ConfigComponent.getInstance().getUserRole() == UserRoleEnum.SHOP_MANAGER) {
            if (lossReportType == 1) {
                arrayListOf(
                    getString(R.string.all),
                    getString(R.string.store_report_loss_status_1),
                    getString(R.string.store_report_loss_status_3),
                    getString(R.string.store_report_loss_status_2)
                )
            } else {
                arrayListOf(
                    getString(R.string.all),
                    getString(R.string.store_report_loss_status_4),
                    getString(R.string.store_report_loss_status_5),
                    getString(R.string.store_report_loss_status_7),
                    getString(R.string.store_report_loss_status_6),
                    getString(R.string.store_report_loss_status_8),
                    getString(R.string.store_report_loss_status_9)
                )
            }
        }else {
            if (lossReportType == 1) {
                arrayListOf(
                    getString(R.string.all),
                )
            } else {
                arrayListOf(
                    getString(R.string.all),
                    getString(R.string.store_report_loss_status_3),
                    getString(R.string.store_report_loss_status_4),
                    getString(R.string.store_report_loss_status_5),
                    getString(R.string.store_report_loss_status_7),
                    getString(R.string.store_report_loss_status_6),
                    getString(R.string.store_report_loss_status_8),
                    getString(R.string.store_report_loss_status_9)
                )
            }
        }
    }
    
    /**
     * Kept in a field so its own item-click callback can read its titles and dismiss it; a new
     * popup is built on every status click.
     */
    private var statusSelectPopup: SelectListPopup? = null
    
    /**
     * 提示删除
     */
    private fun showDeleteConfirmDialog(item: StoreLossReportBean) {
        val popwin = TipsCenterPopwin(requireContext()).apply {
            setTips(getString(
                R.string.confirm_delete_tips,
                item.billId + getString(R.string.store_loss_report_detail_title)
            ))
            setLeftBtnText(getString(R.string.cancel))
            setRightBtnText(getString(R.string.delete))
        }
        popwin.setHandlerListener(object : PopwinHandlerListener {
            override fun onCancel() {
                popwin.dismiss()
            }
            
            override fun onConfirm() {
                popwin.dismiss()
                viewModel.delete(item, lossReportType, sortType, sortFieldType, status, searchKey)
            }
        })
        popwin.show()
    }
    
    /**
     * Flips one row's selection, then re-checks the select-all box. The box is ticked only if no
     * unselected row is one the current mode allows: in download mode any row, in delete mode only
     * status "01" rows. Example: in delete mode an unselected "02" row does not untick it.
     * Placeholder rows have null data, so they are skipped.
     */
    private fun itemSelect(item: StoreLossReportBean, position: Int) {
        item.selectStatus = !item.selectStatus
        mAdapter.notifyItemChanged(position)
        var isAllSElect = true
        for (index in mAdapter.data) {
            if (index.data?.selectStatus == false) {
                if (mAdapter.selectToDownload|| index.data?.status == "01") {
                    isAllSElect = false
                    break
                }
            }
        }
        viewBinding.ivSelectAll.isSelected = isAllSElect
    }
    
    private fun initView() {
        // Turning off change animations stops notifyItemChanged from cross-fading a row each time
        // its selection toggles.
        if (viewBinding.rv.itemAnimator is SimpleItemAnimator) {
            (viewBinding.rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        viewBinding.rv.layoutManager = LinearLayoutManager(context)
        viewBinding.rv.adapter = mAdapter
        // Pull-to-refresh passes true and load-more passes false as the second argument; both send
        // the current filters.
        viewBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.queryReportList(
                    lossReportType,
                    true,
                    sortType,
                    sortFieldType,
                    status,
                    searchKey
                )
            }
            
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.queryReportList(
                    lossReportType,
                    false,
                    sortType,
                    sortFieldType,
                    status,
                    searchKey
                )
            }
        })
        // Taps on a placeholder row (null data) are ignored. In select mode, taps on the row body,
        // watch or copy toggle selection instead of opening or copying.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.data[position].data ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.cl_main, R.id.tv_watch -> {
                    if (mAdapter.selectMode) {
                        itemSelect(item, position)
                        return@setOnItemChildClickListener
                    }
                    // Throws if the report has no id.
                    viewModel.getDetail(item.id!!)
                }
                
                R.id.cl_delete -> {
                    showDeleteConfirmDialog(item)
                }
                
                R.id.iv_select -> {
                    itemSelect(item, position)
                }
                
                R.id.tv_copy -> {
                    if (mAdapter.selectMode) {
                        itemSelect(item, position)
                        return@setOnItemChildClickListener
                    }
                    viewModel.copy(item.id!!)
                }
            }
        }
        // Flips the box, then gives that state to each row that differs and is selectable in the
        // current mode. Example: in delete mode, ticking selects every status "01" row and leaves
        // other rows as they were.
        viewBinding.ivSelectAll.setOnClickListener {
            it.isSelected = !it.isSelected
            // 全选
            for (index in mAdapter.data.indices) {
                if (mAdapter.data[index].data?.selectStatus == it.isSelected) {
                    continue
                }
                if (mAdapter.selectToDownload || mAdapter.data[index].data?.status=="01") {
                    mAdapter.data[index].data?.selectStatus = it.isSelected
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
        // The popup opens with the label for the current status marked, via the adapter's
        // status-to-string lookup.
        viewBinding.tvStatus.setOnClickListener {
            statusSelectPopup = SelectListPopup(
                requireContext(),
                statusTitle,
                getString(StoreLossReportListAdapter.getStringIdByStatus(status)),
                BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    statusSelectPopup?.dismissWith {
                        // Picking "all" at position 0 clears the label, so the view shows its
                        // empty state.
                        viewBinding.tvStatus.text =
                            if (position == 0) "" else statusSelectPopup?.titles?.get(position)
                        val result = statusSelectPopup?.titles?.get(position)
                        // The status code is found by matching the chosen label's text, so the
                        // order of entries in statusTitle has no effect on the mapping; any
                        // unmatched text gives null, which means no filter.
                        status = when (result) {
                            getString(R.string.all) -> null
                            getString(R.string.store_report_loss_status_1) -> "01"
                            getString(R.string.store_report_loss_status_2) -> "09"
                            getString(R.string.store_report_loss_status_4) -> "03"
                            getString(R.string.store_report_loss_status_7) -> "05"
                            getString(R.string.store_report_loss_status_3) -> "02"
                            getString(R.string.store_report_loss_status_5) -> "04"
                            getString(R.string.store_report_loss_status_6) -> "06"
                            getString(R.string.store_report_loss_status_8) -> "07"
                            getString(R.string.store_report_loss_status_9) -> "08"
                            getString(R.string.store_report_loss_status_10) -> "10"
                            else -> null
                        }
                        // A new status filter always reloads from page 1.
                        showLoading()
                        viewModel.queryReportList(
                            lossReportType,
                            true,
                            sortType,
                            sortFieldType,
                            status,
                            searchKey
                        )
                    }
                })
            statusSelectPopup?.show()
        }
        // The search field only opens the shared search screen. The returned text is written into
        // etSearch, which fires the TextWatcher below to run the query.
        viewBinding.etSearch.setOnClickListener {
            if (this@StoreLossReportListFragment.requireActivity() is StoreLossReportListActivity) {
                val launcher =
                    (this@StoreLossReportListFragment.requireActivity() as StoreLossReportListActivity).getLauncher { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            val intent = result.data
                            val str = intent?.getStringExtra("DATA_SEARCH")
                            viewBinding.etSearch.setText(str)
                        }
                    }
                NavigationComponent(this@StoreLossReportListFragment.requireActivity()).readyGoForResult2(
                    SearchCommonActivity::class.java,
                    Bundle().apply {
                        putString("TYPE", "TYPE_STORE_LOSS_REPORT_SEARCH")
                    },
                    launcher
                )
            }
        }
        viewBinding.ivSearchClear.setOnClickListener {
            // Clearing the text fires onTextChanged, which hides this button and queries again
            // with an empty search key.
            viewBinding.etSearch.setText("")
        }
        
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }
            
            // Every text change, including the text set from the search screen, reloads page 1 at
            // once, with no delay. After clearing, searchKey is an empty string, not null.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.ivSearchClear.visibility =
                    if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                searchKey = s?.toString()
                showLoading()
                viewModel.queryReportList(
                    lossReportType,
                    true,
                    sortType,
                    sortFieldType,
                    status,
                    searchKey
                )
            }
            
            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The button's text picks the action: while it shows the create label it creates a report;
        // otherwise lastSelectType picks download (0) or batch delete (1).
        viewBinding.tvSelectAllButton.setOnClickListener {
            // 1.创建报损单
            if (getString(R.string.store_loss_report_create) == viewBinding.tvSelectAllButton.text.toString()) {
                viewModel.createReport()
            }
            // 2.下载选中的报损单
            else if (lastSelectType == 0) {
                if (mAdapter.data.size <= 0) {
                    return@setOnClickListener
                }
                val downloadIds = mutableListOf<Long>()
                // The user's store code is used in the file name and falls back to an empty
                // string.
                val storeName: String =
                    ConfigComponent.getInstance().getUserInfo().stoerCode.run {
                        if (TextUtils.isEmpty(this)) {
                            ""
                        } else {
                            this
                        }
                    }
                
                // In download mode every row is selectable, so every selected row with an id is
                // downloaded.
                for (index in mAdapter.data) {
                    if (index.data?.selectStatus == true) {
                        index.data?.id?.let {
                            downloadIds.add(it.toLong())
                        }
                    }
                }
                
                if (downloadIds.isEmpty()) {
                    ToastUtils.showShort(R.string.no_select_download_report_tip)
                    return@setOnClickListener
                }
                val fileName = getString(
                    R.string.store_loss_report_file_name, storeName,
                    DateUtils.format(System.currentTimeMillis(), "YYYYMMDD")
                )
                viewModel.downloadList(downloadIds, fileName)
                // Leaving select mode right after the request puts back the full row list.
                switchSelectMode(false)
            }
            // 3.批量删除
            else if (lastSelectType == 1) {
                val deleteIds = arrayListOf<Long>()
                for (index in mAdapter.data) {
                    // Only selected rows with status "01" are collected, matching the rows kept in
                    // delete mode.
                    if (index.data?.selectStatus == true && index.data?.status == "01") {
                        index.data?.id?.let {
                            deleteIds.add(it.toLong())
                        }
                    }
                }
                if (deleteIds.isEmpty()) {
                    ToastUtils.showShort(R.string.no_select_report_tip)
                    return@setOnClickListener
                }
                showBatchDeleteDialog(deleteIds)
            }
        }
        // Shop managers and assistants see the bottom bar with the create button; other roles see
        // neither bar. switchSelectMode(false) repeats this setup.
        if (ConfigComponent.getInstance().getUserRole() == UserRoleEnum.SHOP_MANAGER || ConfigComponent.getInstance()
                .getUserRole() == UserRoleEnum.SHOP_ASSISTANT
        ) {
            viewBinding.layerDownload.visibility = View.VISIBLE
            viewBinding.layerSelectAll.visibility = View.GONE
            viewBinding.tvSelectAllButton.setText(R.string.store_loss_report_create)
        } else {
            viewBinding.layerDownload.visibility = View.GONE
            viewBinding.layerSelectAll.visibility = View.GONE
        }
    }
    
    /**
     * 提示批量删除
     */
    private fun showBatchDeleteDialog(deleteIds: ArrayList<Long>) {
        val tipsCenterPopwin = TipsCenterPopwin(requireContext()).apply {
            setLeftBtnText(getString(R.string.cancel))
            setRightBtnText(getString(R.string.delete))
            setTips(getString(R.string.store_loss_report_batch_delete_tip))
        }
        tipsCenterPopwin.setHandlerListener(object : PopwinHandlerListener {
            override fun onCancel() {
                tipsCenterPopwin.dismiss()
            }
            
            override fun onConfirm() {
                tipsCenterPopwin.dismiss()
                switchSelectMode(false)
                viewModel.batchDelete(deleteIds, lossReportType, sortType, sortFieldType, status, searchKey)
            }
        })
        tipsCenterPopwin.show()
    }
    
    companion object {
        /**
         * The same key is used by newInstance to store the type and by onFragmentCreateView to
         * read it.
         */
        const val KEY_TYPE = "IS_ALL"
        
        fun newInstance(type: Int) = StoreLossReportListFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
            }
        }
    }
    
    fun getStatusSelectPopup(): SelectListPopup? {
        return statusSelectPopup
    }
    
    fun setStatusSelectPopup(popup: SelectListPopup?) {
        statusSelectPopup = popup
    }
    
    fun isSelectMode(): Boolean {
        return mAdapter.selectMode
    }
    
    fun getLastSelectType(): Int {
        return lastSelectType
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun switchSelectMode(isSelect: Boolean, type: Int = 0) {
        if (mAdapter.data.isEmpty()) return
        viewBinding.refresh.setEnableRefresh(!isSelect)
        if (!isSelect) {  // 进入未选择模式
            if (!mAdapter.selectMode)  return
            mAdapter.apply {
                selectMode = isSelect
                setNewData(beforeBatchDeleteList)
            }
            if (ConfigComponent.getInstance().getUserRole() == UserRoleEnum.SHOP_MANAGER || ConfigComponent.getInstance()
                    .getUserRole() == UserRoleEnum.SHOP_ASSISTANT
            ) {
                viewBinding.layerDownload.visibility = View.VISIBLE
                viewBinding.layerSelectAll.visibility = View.GONE
                viewBinding.tvSelectAllButton.setText(R.string.store_loss_report_create)
            } else {
                viewBinding.layerDownload.visibility = View.GONE
                viewBinding.layerSelectAll.visibility = View.GONE
            }
            if (this@StoreLossReportListFragment.activity is StoreLossReportListActivity) {
                (this@StoreLossReportListFragment.activity as StoreLossReportListActivity).finishSelect()
                
            }
        }
        else {  // 进入选择模式
            if (mAdapter.selectMode && lastSelectType == type) return
            mAdapter.selectMode = isSelect
            // Type 0 is download mode, where every row can be selected; any other type allows only
            // status "01" rows.
            mAdapter.selectToDownload = type == 0
            lastSelectType = type
            viewBinding.layerSelectAll.visibility = View.VISIBLE
            viewBinding.layerDownload.visibility = View.VISIBLE
            // Select-all starts unticked because every row's selection is cleared just below.
            viewBinding.ivSelectAll.isSelected = false
            viewBinding.tvSelectAllButton.setText(
                if (type == 0) {
                    R.string.download
                } else {
                    R.string.delete
                }
            )
            // Saves the current rows so switchSelectMode(false) can restore them after the
            // filtered list replaces them.
            beforeBatchDeleteList = mAdapter.data
            mAdapter.apply {
                // Clears every row's selection and keeps only the rows selectable in this mode.
                // Example: rows with statuses 01, 02, 01 give two rows in delete mode and three in
                // download mode. A placeholder row with null data is dropped in delete mode.
                val temp: MutableList<StoreLossReportListBean>? = beforeBatchDeleteList?.mapNotNull { 
                    it.data?.selectStatus = false
                    if (mAdapter.selectToDownload || it.data?.status=="01") {
                        it
                    } else {
                        null
                    }
                }?.toMutableList()
                setNewData(temp)
            }
        }
    }
    
    fun setLastSelectType(type: Int) {
        lastSelectType = type
    }
    
    fun getBeforeBatchDeleteList(): List<StoreLossReportListBean>? {
        return beforeBatchDeleteList
    }
    
    fun setBeforeBatchDeleteList(list: List<StoreLossReportListBean>?) {
        beforeBatchDeleteList = list
    }
    
    /**
     * Opens the sort popup. Reset restores the default field and order; confirm maps the chosen
     * positions to a field and an order. A position outside the handled values, including a null
     * order position, leaves that setting unchanged. Both reload from page 1.
     */
    fun sortList() {
        val popup = CommonSortPopup(
            requireContext(),
            sortTypes,
            sortTypeData,
            sortOrderData
        )
        popup.callBack = object : CommonSortPopup.CallBack {
            override fun setDefault(popupView: CommonSortPopup) {
                sortFieldType = "r.updated_date"
                sortType = 2
                showLoading()
                viewModel.queryReportList(
                    lossReportType,
                    true,
                    sortType,
                    sortFieldType,
                    status,
                    searchKey
                )
            }
            
            override fun confirm(popupView: CommonSortPopup, position1: Int, position2: Int?) {
                when (position1) {
                    0 -> sortFieldType = "r.updated_date"
                    1 -> sortFieldType = "r.created_by"
                    2 -> sortFieldType = "r.status"
                }
                when (position2) {
                    0 -> sortType = 1
                    1 -> sortType = 2
                }
                showLoading()
                viewModel.queryReportList(
                    lossReportType,
                    true,
                    sortType,
                    sortFieldType,
                    status,
                    searchKey
                )
            }
        }
        popup.show()
    }
    
    /**
     * 判断是否有状态为保存的
     */
    fun hasStatusSaveReport(): Boolean {
        // Scans the adapter's current rows; in delete select mode those are only the filtered
        // rows, not the full list.
        mAdapter.data.forEach {
            if (it.data?.status == "01") {
                return true
            }
        }
        return false
    }
}
