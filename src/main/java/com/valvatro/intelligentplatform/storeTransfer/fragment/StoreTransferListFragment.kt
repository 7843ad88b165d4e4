/*
 * Shows a paged, filterable list of store transfer orders and routes taps on rows to detail, copy,
 * delete and create actions. The filter controls for source, status, date range and search key
 * write into the view model's LiveData and time fields, and each change resets to page one and
 * requests the list again. The list observer replaces or appends adapter data depending on the
 * view model's pageNum, switches load-more on or off, and steps pageNum back when a later page
 * comes back null. Opening an order goes through the view model's detail data, which sets an edit
 * lock that is released when the detail screen returns.
 */
package com.valvatro.intelligentplatform.storeTransfer.fragment

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.core.BasePopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.FragmentStoreTransferListBinding
import com.valvatro.intelligentplatform.selfbilling.view.CustomCalendarPicker
import com.valvatro.intelligentplatform.storeTransfer.activity.StoreTransferDetailActivity
import com.valvatro.intelligentplatform.storeTransfer.activity.StoreTransferListActivity
import com.valvatro.intelligentplatform.storeTransfer.adapter.StoreTransferListAdapter
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderBean
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderStatus
import com.valvatro.intelligentplatform.storeTransfer.view.CommonCenterTipPopwin
import com.valvatro.intelligentplatform.storeTransfer.view.CommonListSelectPopwin
import com.valvatro.intelligentplatform.storeTransfer.viewmodel.StoreTransferListVM
import com.valvatro.intelligentplatform.storeloss.activity.SearchCommonActivity
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportListBean
import com.valvatro.intelligentplatform.storeloss.view.EasySwipeMenuLayout
import com.valvatro.intelligentplatform.view.PopwinHandlerListener2
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.fragment.BaseFragment
import com.valvatro.minisolibrary.utils.DateUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Date

class StoreTransferListFragment : BaseFragment<BasePresenter<Any?, Any?, Any?>>() {
    lateinit var viewBinding: FragmentStoreTransferListBinding
    lateinit var viewModel: StoreTransferListVM
    val isEmptyLiveData = MutableLiveData(true)
    lateinit var adapter: StoreTransferListAdapter
    /**
     * Resolved on first use, so the fragment must be attached by then; it is indexed by the view
     * model's sourceTypeData value.
     */
    val sourceArray: Array<String> by lazy { this.resources.getStringArray(R.array.transfer_source_array) }
    /**
     * Starts true so the first onResume loads page one; copy and create set it again so the next
     * resume reloads the list.
     */
    var needRefreshOnResume = true

    /**
     * Lazy because requireActivity only works once attached; it is first touched from initView via
     * initDatePicker.
     */
    private val datePicker: CustomCalendarPicker by lazy { CustomCalendarPicker(requireActivity()) }


    override fun createViewBinding(): ViewBinding {
        // Inflates with no parent and keeps the result in viewBinding, which every other method
        // here reads.
        return FragmentStoreTransferListBinding
            .inflate(LayoutInflater.from(context))
            .let { viewBinding = it;viewBinding }
    }

    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // Scoped to this fragment, so the filters and page state live as long as the fragment's
        // ViewModelStore.
        viewModel = ViewModelProvider(this).get(StoreTransferListVM::class.java)
        // The fallback of 1 applies only when arguments is null; a bundle without the key gives 0
        // from getInt, which selectStatus treats as the out-status case.
        viewModel.type = arguments?.getInt(KEY_TYPE) ?: 1
        // initView has to run before initOb, because the observers use the adapter that initView
        // assigns.
        initView()
        initData()
        initOb()
    }

    fun scrollToTop() {
        if (adapter.data.size > 0) {
            // Stopping the scroll first keeps an ongoing fling from carrying the list away from
            // position 0.
            viewBinding.rv.stopScroll()
            viewBinding.rv.scrollToPosition(0)
        }
        viewBinding.appbar.setExpanded(true)
    }

    fun initOb() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) showLoading() else hideLoading()
        }
        viewModel.sourceTypeData.observe(viewLifecycleOwner) {
            // Only values 1 and 2 show a label; 0, -1 or anything else leaves the field blank even
            // though sourceArray[0] exists.
            if (it in 1 until 3) {
                viewBinding.tvFrom.text = sourceArray[it]
            } else {
                viewBinding.tvFrom.text = ""
            }
        }
        viewModel.statusData.observe(viewLifecycleOwner) {
            // Status codes 1 to 10 show their description; 0, which selectStatus uses for "all",
            // leaves the field blank.
            if (it in 1 until 11) {
                viewBinding.tvStatus.text = TransferOrderStatus.getStatus(it)?.des
            } else {
                viewBinding.tvStatus.text = ""
            }
        }
        // Every key posted here, including the empty string from the clear icon, reloads page one;
        // a null key hides the clear icon just as an empty one does.
        viewModel.searchKeyData.observe(viewLifecycleOwner) {
            if (TextUtils.isEmpty(it)) {
                viewBinding.ivSearchClear.visibility = View.GONE
            } else {
                viewBinding.ivSearchClear.visibility = View.VISIBLE
            }
            viewBinding.tvSearch.text = it
            showLoading()
            refresh()
        }
        viewModel.orderDetailData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            //有编辑权限时锁定订单
            viewModel.lockOrder = if (it.auth?.canEdit == true) it else null
            // A new launcher is obtained for each detail result; its callback releases the lock by
            // orderId, which throws if orderId is null.
            val launcher = (activity as StoreTransferListActivity).getLauncher { result ->
                //释放锁定订单
                viewModel.releaseLock(it.orderId!!)
                //如果有编辑，会有返回值，刷新列表
                if (result?.resultCode == RESULT_OK) {
                    refresh()
                }
            }
            //店长、店经理进入“详情”页面
            if (
                (ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_ASSISTANT || ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_MANAGER) &&
                it.status == TransferOrderStatus.SAVE.code &&
                it.auth?.canEdit == false
            ) {
                // The auth?.canEdit == false test above is only true when auth is non-null, so
                // this !! cannot fail here.
                it.auth!!.let { auth ->
                    CommonCenterTipPopwin(requireContext()).also { popwin ->
                        popwin.setTipString(getString(
                            R.string.transfer_order_editing_tip,
                            auth.authUserName + auth.authUserNo
                        ))
                        popwin.setRightButtonText(getString(R.string.only_read))
                        popwin.mHandlerListener2 = object : PopwinHandlerListener2 {
                            override fun onCancel(popupView: BasePopupView) {
                                popupView.dismiss()
                            }

                            override fun onConfirm(popupView: BasePopupView) {
                                popupView.dismissWith {
                                    // The confirming button carries the only_read label, and the
                                    // detail screen opens after the dismiss animation ends;
                                    // cancelling opens nothing.
                                    StoreTransferDetailActivity.start(requireContext(), it, launcher)
                                }
                            }
                        }
                    }.show()
                }
            } else {
                StoreTransferDetailActivity.start(requireContext(), it, launcher)
            }
        }
        viewModel.orderListData.observe(viewLifecycleOwner) {
            // Both indicators are ended on every response, whether the request was a refresh or a
            // load-more.
            viewBinding.refresh.finishRefresh()
            viewBinding.refresh.finishLoadMore()
            hideLoading()
            viewBinding.tvTransferOrderCount.text =
                getString(R.string.transfer_order_count, it?.total?.toString() ?: "0")
            val list = it?.list ?: ArrayList()
            // For example, with pages = 3, reaching pageNum 3 disables load-more; a null response
            // leaves load-more enabled so the user can try again.
            if (it != null && viewModel.pageNum == it.pages) {
                viewBinding.refresh.setEnableLoadMore(false)
            } else {
                viewBinding.refresh.setEnableLoadMore(true)
            }
            // A null response is treated as an empty list, so page one clears the adapter, and
            // later pages append nothing.
            if (viewModel.pageNum == 1) {
                adapter.setNewData(list)
            } else {
                adapter.addData(list)
            }
            // A null response for a later page means it was not loaded, so the next pull asks again.
            if (it == null && viewModel.pageNum > 1) {
                viewModel.pageNum--
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before refreshing so that each set causes one reload only.
        if (needRefreshOnResume) {
            needRefreshOnResume = false
            refresh()
        }
    }

    /**
     * Resets to the first page; the list observer then replaces the adapter data instead of
     * appending.
     */
    fun refresh() {
        viewModel.pageNum = 1
        viewModel.requestList()
    }

    fun loadMore() {
        // pageNum is raised before the request; a failed load steps it back in the list observer.
        viewModel.pageNum++
        viewModel.requestList()
    }

    /**
     * Only ends the loading state and both refresh-layout indicators.
     */
    fun addData(data: ArrayList<StoreLossReportListBean>) {
        hideLoading()
        viewBinding.refresh.finishLoadMore().finishRefresh()
    }

    private fun initView() {
        // Turning off change animations stops rebound rows from cross-fading when items are
        // updated.
        if (viewBinding.rv.itemAnimator is SimpleItemAnimator) {
            (viewBinding.rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        viewBinding.rv.layoutManager = LinearLayoutManager(context)
        adapter = StoreTransferListAdapter()
        viewBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
        adapter.mCallBack = object : StoreTransferListAdapter.CallBack {
            override fun detail(bean: TransferOrderBean) {
                // The view model loads the full order, and the result arrives in the
                // orderDetailData observer, which decides how to open it.
                viewModel.getDetail(bean)
            }

            override fun copy(bean: TransferOrderBean) {
                CommonCenterTipPopwin(requireContext()).also { tipPopwin ->
                    tipPopwin.setTransferTextView(
                        "是否复制单据内容并创建新的调出单？",
                        "调拨类型：" + getString(R.string.normal_goods) +
                                "\nSKU数量：" + bean.skuActualCount + "\n商品数量：" + (if (bean.source == "sap") bean.estimateCount else bean.actualCount)
                    )

                    tipPopwin.mHandlerListener2 = object : PopwinHandlerListener2 {
                        override fun onCancel(popupView: BasePopupView) {
                            popupView.dismiss()
                        }

                        override fun onConfirm(popupView: BasePopupView) {
                            popupView.dismissWith {
                                viewModel.copy(bean.orderId!!)
                                // Set inside the dismiss callback, so the next onResume reloads
                                // page one.
                                needRefreshOnResume = true
                            }
                        }
                    }
                }.show()
            }

            override fun delete(position: Int, bean: TransferOrderBean) {
                CommonCenterTipPopwin(requireContext()).also { tipPopwin ->
                    tipPopwin.setLeftButtonText(getString(R.string.cancel))
                    tipPopwin.setRightButtonText(getString(R.string.confirm))
                    tipPopwin.setTransferTextView(
                        "单据\"" + bean.transferOrderTitle + "\"",
                        "SKU数量：" + bean.skuActualCount + "，商品数量：" + bean.actualCount,
                        "确定删除吗？\n删除后单据将不可恢复"
                    )
                    tipPopwin.mHandlerListener2 = object : PopwinHandlerListener2 {
                        override fun onCancel(popupView: BasePopupView) {
                            popupView.dismissWith {
                                //收起侧滑菜单
                                (EasySwipeMenuLayout.getViewCache())?.resetStatus()
                            }
                        }

                        override fun onConfirm(popupView: BasePopupView) {
                            popupView.dismissWith {
                                // orderId!! throws if the row has no order id.
                                viewModel.delete(bean.orderId!!)
                            }
                        }
                    }
                }.show()
            }
        }
        // The empty view is set after binding, so an empty list shows view_empty in the
        // RecyclerView.
        adapter.bindToRecyclerView(viewBinding.rv)
        adapter.setEmptyView(R.layout.view_empty)
        // The create entry is shown only to the SHOP_MANAGER and SHOP_ASSISTANT roles and is
        // hidden for every other role.
        viewBinding.layerNew.visibility =
            if (UserRoleEnum.SHOP_MANAGER == ConfigComponent.getInstance().userRole ||
                UserRoleEnum.SHOP_ASSISTANT == ConfigComponent.getInstance().userRole
            ) View.VISIBLE else View.GONE
        //来源
        viewBinding.tvFrom.setOnClickListener {
            selectSource()
        }
        //状态
        viewBinding.tvStatus.setOnClickListener {
            selectStatus()
        }
        //date picker
        initDatePicker()
        viewBinding.tvDate.setOnClickListener {
            selectDate()
        }
        //搜索
        viewBinding.tvSearch.setOnClickListener {
            (activity as? StoreTransferListActivity)?.also { act ->
                SearchCommonActivity.startActivity(
                    requireContext(),
                    "TYPE_STORE_TRANSFER",
                    act.getLauncher {
                        if (it.resultCode == RESULT_OK) {
                            val search = it.data?.getStringExtra("DATA_SEARCH")
                            viewModel.searchKeyData.postValue(search)
                        }
                    })
            }
        }
        //清空搜索
        viewBinding.ivSearchClear.setOnClickListener {
            // Posting an empty key clears the search, and the searchKeyData observer then reloads.
            viewModel.searchKeyData.postValue("")
        }
        //新建
        viewBinding.tvNew.setOnClickListener {
            selectTransferType()
        }
        viewBinding.ivDateClear.setOnClickListener {
            // Both ends are cleared together, because updateSelectTime shows a range only when
            // both are set.
            viewModel.startTime.value = null
            viewModel.endTime.value = null
            updateSelectTime()
        }

    }

    //选择调拨类型
    fun selectTransferType() {
        val popwinData = arrayListOf(getString(R.string.normal_goods),
            getString(R.string.not_normal_goods)
        )
        CommonListSelectPopwin(requireContext())
            .setData(popwinData , popwinData[0])
            .setTitle(getString(R.string.store_transfer_type_select_title))
            .setCallBack(object : CommonListSelectPopwin.CallBack() {
                override fun onConfirm(popupView: BasePopupView, position: Int) {
                    popupView.dismissWith {
                        // Position 0, normal goods, creates type "01"; any other position creates
                        // "02".
                        viewModel.create(if (position ==0) "01" else "02")
                        needRefreshOnResume = true
                    }
                }
            }).show()
    }

    fun initDatePicker() {
        // The selectable range runs from the parsed start string, with zero offset, up to the
        // current moment.
        datePicker.setRangeDate(TimeUtils.getDate("2000-01-01 00:00:01", 0, 1), Date())
        datePicker.overTip = getString(R.string.store_transfer_date_max_range_tip)
        // 90 × 86,400,000 ms is 7,776,000,000, which exceeds Int range, so the 90L literal keeps
        // the arithmetic in Long; the -1 keeps the limit just under 90 whole days.
        datePicker.maxInterval = 90L * 24 * 60 * 60 * 1000 - 1
        datePicker.setOnRangeDatePickListener { startDate, endDate ->
            viewModel.startTime.value = startDate.time
            // Only the end time passes through DateUtils.getDayEnd; the start keeps the time the
            // picker returns.
            viewModel.endTime.value = DateUtils.getDayEnd(endDate.time)
            updateSelectTime()
        }
        datePicker.setIntervalNotes("开始", "结束")
        datePicker.setTitle("选择日期")
    }

    fun updateSelectTime() {
        // Both bounds must be set to show the "yyyy.MM.dd-yyyy.MM.dd" label; otherwise the label
        // and clear icon are hidden, and the list reloads in either case.
        if (viewModel.startTime.value != null && viewModel.endTime.value != null) {
            viewBinding.ivDateClear.visibility = View.VISIBLE
            viewBinding.tvDate.text =
                TimeUtils.millis2String(viewModel.startTime.value!!, "yyyy.MM.dd") + "-" +
                        TimeUtils.millis2String(viewModel.endTime.value!!, "yyyy.MM.dd")
        } else {
            viewBinding.tvDate.text = ""
            viewBinding.ivDateClear.visibility = View.GONE
        }
        showLoading()
        refresh()
    }

    private fun selectDate() {
        // Preselects the stored range, or today to today when there is no range.
        if (viewModel.startTime.value != null && viewModel.endTime.value != null) {
            datePicker.setSelectedDate(
                viewModel.startTime.value!!,
                viewModel.endTime.value!!
            )
        } else {
            datePicker.setSelectedDate(Date(), Date())
        }
        datePicker.show()
    }

    fun selectSource() {
        CommonListSelectPopwin(requireContext()).setTitle(getString(R.string.transfer_source))
            .setData(sourceArray.toMutableList(),
                if (viewModel.sourceTypeData.value!!>-1) sourceArray[viewModel.sourceTypeData.value!!] else null
            ).setCallBack(object : CommonListSelectPopwin.CallBack() {
                override fun onConfirm(popupView: BasePopupView, position: Int) {
                    // postValue updates the label later on the main thread, while the reload runs
                    // after the popup's dismiss animation.
                    viewModel.sourceTypeData.postValue(position)
                    popupView.dismissWith {
                        showLoading()
                        refresh()
                    }
                }
            }).show()
    }

    fun selectStatus() {
        // The status list is copied into a new ArrayList, so the insert of "all" below does not
        // change the shared lists.
        val data = if (viewModel.type == 1) ArrayList(TransferOrderStatus.inStatusList)
        else ArrayList(TransferOrderStatus.outStatusList)

        // A positive code preselects its description, 0 preselects "all", and a negative value
        // preselects nothing.
        val selected = if (viewModel.statusData.value!! > 0) TransferOrderStatus.getStatus(viewModel.statusData.value!!)?.des
            else if (viewModel.statusData.value!! == 0) getString(R.string.all) else ""

        // Inserting "all" at index 0 shifts every status down by one, so position 0 maps to value
        // 0 and other positions are looked up by their text.
        data.add(0, getString(R.string.all))
        val d = CommonListSelectPopwin(requireContext()).setData(data, selected)

        d.setCallBack(object : CommonListSelectPopwin.CallBack() {
            override fun onConfirm(popupView: BasePopupView, position: Int) {
                val value = if (position > 0) {
                    // If no status matches the text, value is null and null is posted.
                    TransferOrderStatus.getStatus(data[position])?.code
                } else {
                    position
                }

                viewModel.statusData.postValue(value)
                popupView.dismissWith {
                    showLoading()
                    refresh()
                }
            }
        }).show()
    }

    private fun initData() {

    }

    companion object {
        const val KEY_TYPE = "KEY_TYPE"

        /**
         * The type written here is read back in onFragmentCreateView into viewModel.type.
         */
        fun newInstance(type: Int) = StoreTransferListFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
            }
        }
    }
}
