/*
 * Shows a paged, filterable list of self-billing records in one of two modes, picked by an int
 * argument: type 1 allows multi-select and batch apply and filters by cash register, while any
 * other type (2 by default) filters by status and loads its first page at once. The filter values
 * (dates, invoice number, cash register, status) and the page number live in SelfBillingListVM's
 * LiveData. Click handlers write to that LiveData, and the observers in initOb redraw the header
 * and feed the adapter. onFragmentCreateView must run in this order: get the view model, set its
 * type, initView, initOb, then reset. A search sets pageNum to 1 and load-more increments it, and
 * the list observer replaces the rows on page 1 and appends them otherwise.
 */
package com.valvatro.intelligentplatform.selfbilling.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.EmptyViewTemplateTypeFragmentBinding
import com.valvatro.intelligentplatform.databinding.FragmentSelfBillingBinding
import com.valvatro.intelligentplatform.databinding.MergeSelfBillingListHeaderBinding
import com.valvatro.intelligentplatform.selfbilling.activity.PdfCommonActivity
import com.valvatro.intelligentplatform.selfbilling.activity.SelfBillingDetailActivity
import com.valvatro.intelligentplatform.selfbilling.activity.SelfBillingListActivity
import com.valvatro.intelligentplatform.selfbilling.adapter.SelfBillingAdapter
import com.valvatro.intelligentplatform.selfbilling.bean.SelfBillingBean
import com.valvatro.intelligentplatform.selfbilling.view.CustomCalendarPicker
import com.valvatro.intelligentplatform.selfbilling.view.SelfBillingDialog
import com.valvatro.intelligentplatform.selfbilling.viewmodel.SelfBillingListVM
import com.valvatro.intelligentplatform.storeloss.activity.SearchCommonActivity
import com.valvatro.intelligentplatform.storeloss.view.SelectListPopup
import com.valvatro.intelligentplatform.utils.RecyclerViewUtils
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TitleTipsCenterPopwin
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.fragment.BaseFragment
import java.util.Date

class SelfBillingListFragment : BaseFragment<BasePresenter<Any, Any, Any>>() {

    /**
     * Assigned in onFragmentCreateView before initView and initOb, which both read it, so any
     * earlier access throws.
     */
    lateinit var viewModel: SelfBillingListVM

    lateinit var viewBinding: FragmentSelfBillingBinding
    /**
     * Bound against viewBinding.root, so the header views are looked up inside the same inflated
     * layout, not in a separate view.
     */
    lateinit var topViewBinding: MergeSelfBillingListHeaderBinding
    /**
     * Rebuilt each time showSelectDialog runs and dismissed by its own item click listener.
     */
    lateinit var mSelectListPopup: SelectListPopup

    /**
     * Built lazily on first use in initView; requireActivity throws if the fragment is not
     * attached at that point.
     */
    private val picker: CustomCalendarPicker by lazy {
        CustomCalendarPicker(requireActivity())
    }

    val adapter = SelfBillingAdapter()
    var isShow = false
    /**
     * Set only in setUserVisibleHint and read only by the loading observer, so the spinner appears
     * only while this page is the visible one.
     */
    var isFragmentShow = false
    /**
     * Inflates without a parent container and binds the header from the same root, so both
     * bindings are ready before onFragmentCreateView runs.
     */
    override fun createViewBinding(): ViewBinding {
        viewBinding = FragmentSelfBillingBinding.inflate(LayoutInflater.from(context))
        topViewBinding = MergeSelfBillingListHeaderBinding.bind(viewBinding.root)

        return viewBinding
    }

    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // Scoped to this fragment, so each instance (one per mode) keeps its own filters and
        // paging.
        viewModel = ViewModelProvider(this).get(SelfBillingListVM::class.java)
        // A missing argument bundle falls back to type 2.
        viewModel.type = arguments?.getInt(KEY_TYPE) ?: 2
        initView()
        initOb()

        // Runs after initOb has registered the observers, so whatever values reset sets are drawn
        // into the header.
        viewModel.reset()

        // Only the type 2 list loads on open; type 1 waits for the user to press search.
        if (viewModel.type == 2) {
            viewModel.isLoading.postValue(true)
            requestListData()
        }


    }

    fun initOb() {
        viewModel.startTime.observe(viewLifecycleOwner) {
            updateSelectTime()
        }
        viewModel.endTime.observe(viewLifecycleOwner) {
            updateSelectTime()
        }
        // Showing is gated on visibility but hiding is not, so a hidden page can still clear a
        // spinner.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                if (isFragmentShow) {
                    showLoading()
                }
            } else {
                hideLoading()
            }
        }
        // Every emission opens the popup, which is why the header click re-posts an unchanged list
        // to reopen it.
        viewModel.selectListData.observe(viewLifecycleOwner) {
            showSelectDialog()
        }
        // Null or empty shows the default label in grey; a chosen register shows its name
        // highlighted.
        viewModel.selectCashRegister.observe(viewLifecycleOwner) {
            topViewBinding.tvCashRegister.text =
                if (it.isNullOrEmpty()) getString(R.string.cash_register) else it
            topViewBinding.tvCashRegister.setTextColor(
                resources.getColor(
                    if (it.isNullOrEmpty()) R.color.cl_666666 else R.color.text_color_high_light
                )
            )
        }
        // Reuses tvCashRegister as the status chip in type 2: 0, 1 and 2 map to the three status
        // labels, and null or any other value restores the generic label in grey.
        viewModel.statusData.observe(viewLifecycleOwner) {
            val resId = when (it) {
                0 -> {
                    topViewBinding.tvCashRegister.setTextColor(resources.getColor(R.color.text_color_high_light))
                    R.string.self_billing_status_0
                }
                1 -> {
                    topViewBinding.tvCashRegister.setTextColor(resources.getColor(R.color.text_color_high_light))
                    R.string.self_billing_status_1
                }
                2 -> {
                    topViewBinding.tvCashRegister.setTextColor(resources.getColor(R.color.text_color_high_light))
                    R.string.self_billing_status_2
                }
                else -> {
                    topViewBinding.tvCashRegister.setTextColor(resources.getColor(R.color.cl_666666))
                    R.string.status
                }
            }
            topViewBinding.tvCashRegister.setText(resId)

        }
        // A null page disables load-more, since hasNextPage falls back to false.
        viewModel.invoiceBeansData.observe(viewLifecycleOwner) {
            viewBinding.srlRefresh.finishRefresh()
            viewBinding.srlRefresh.finishLoadMore()
            viewModel.isLoading.postValue(false)
            viewBinding.srlRefresh.setEnableLoadMore(it?.hasNextPage ?: false)
            viewBinding.includeEmpty.root.visibility = View.GONE
            // adapter.data is read before setNewData or addData below, so it still holds the
            // previous rows: the bottom bar is hidden only when the list was empty and the new
            // page is empty too. Example: 3 old rows plus an empty new page leaves it visible.
            if (viewModel.type == 1) {
                if (adapter.data.isEmpty()) {
                    if (it?.list.isNullOrEmpty()) {
                        viewBinding.layerBottom.visibility = View.GONE
                    } else {
                        viewBinding.layerBottom.visibility = View.VISIBLE
                    }
                } else {
                    viewBinding.layerBottom.visibility = View.VISIBLE
                }
            }


            // Page 1 replaces the rows and clears selectItems, because the stored positions would
            // no longer match the new rows; later pages append only non-empty lists.
            if (viewModel.pageNum == 1) {
                adapter.selectItems.clear()
                if (it?.list.isNullOrEmpty()) {
                    ToastUtils.showShort(R.string.self_billing_empty_toast)
                }
                adapter.setNewData(it?.list)

            } else {
                if (!it?.list.isNullOrEmpty()) {
                    it?.let { it1 -> adapter.addData(it1.list)
                    }
                }

            }
        }
        // Writes the key into the search field; the TextWatcher posts back only when the text
        // differs, so the two updates do not loop.
        viewModel.invoiceNoData.observe(viewLifecycleOwner) {
            topViewBinding.searchView.mBinding.etInput.setText(it)
        }
        viewModel.detailData.observe(viewLifecycleOwner) {
            SelfBillingDetailActivity.start(
                requireContext(), it
            )
        }
    }

    /**
     * The pre-selected entry is the cash register string in type 1. Otherwise it is the label at
     * index statusData in items, so status 1 pre-selects the second label.
     */
    fun showSelectDialog() {

        val items = viewModel.selectListData.value?.toMutableList() ?: mutableListOf()
        val type = when {
            viewModel.type == 1 -> {
                viewModel.selectCashRegister.value
            }
            viewModel.statusData.value == null -> {
                null
            }
            else -> {
                items[viewModel.statusData.value!!]
            }


        }

        mSelectListPopup = SelectListPopup(requireContext(), items, type,
            object :

                BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Tapping the entry that is already chosen clears the filter (posts null);
                    // tapping any other entry selects it. Status does the same by index.
                    if (viewModel.type == 1) {
                        if (viewModel.selectCashRegister.value == items[position]) {
                            viewModel.selectCashRegister.postValue(null)
                        } else {
                            viewModel.selectCashRegister.postValue(
                                items[position]
                            )
                        }
                    } else {
                        if (viewModel.statusData.value == null || viewModel.statusData.value != position) {
                            viewModel.statusData.postValue(position)
                        } else {
                            viewModel.statusData.postValue(null)
                        }
                    }
                    mSelectListPopup.dismiss()

                }

            })
        mSelectListPopup.show()


    }

    /**
     * Needs both ends before showing a range. Example: 1 March to 15 March becomes "03/01-03/15"
     * in highlight colour; otherwise the grey default label is shown.
     */
    fun updateSelectTime() {
        if (viewModel.startTime.value == null || viewModel.endTime.value == null) {
            topViewBinding.tvSaleDate.setTextColor(resources.getColor(R.color.cl_666666))
            topViewBinding.tvSaleDate.setText(R.string.sale_date)

        } else {
            topViewBinding.tvSaleDate.setTextColor(resources.getColor(R.color.text_color_high_light))
            topViewBinding.tvSaleDate.text =
                "${
                    TimeUtils.millis2String(
                        viewModel.startTime.value!!,
                        "MM/dd"
                    )
                }-${
                    TimeUtils.millis2String(
                        viewModel.endTime.value!!,
                        "MM/dd"
                    )
                }"
        }
    }

    /**
     * Compares counts only, so an empty list with nothing selected (0 == 0) also shows the icon as
     * checked.
     */
    fun onSelect() {
        viewBinding.ivSelectAll.isSelected = adapter.selectItems.size == adapter.data.size
    }

    /**
     * Sends row actions from the adapter to dialogs, activities or view model calls in this
     * fragment.
     */
    val adapterCallBack = object : SelfBillingAdapter.CallBack {
        override fun showInvoiceHeader(bean: SelfBillingBean) {
            showInvoiceHeaderDialog(bean)
        }

        override fun onSelect() {
            this@SelfBillingListFragment.onSelect()
        }

        // Opens the PDF with a title of "register[invoice]" and a name made of a fixed prefix, the
        // invoice number and the current time.
        override fun showEInvoice(bean: SelfBillingBean) {
            if (TextUtils.isEmpty(bean.eInvoice)) {
                ToastUtils.showShort(R.string.no_data)
            } else {
                PdfCommonActivity.startActivity(
                    requireContext(),
                    bean.eInvoice,
                    "${bean.cashRegisterNo}[${bean.invoiceNo}]",
                    "电子发票" + bean.invoiceNo + TimeUtils.millis2String(System.currentTimeMillis(),"yyyy-MM-dd_hh:mm:ss")
                )
            }

        }

        // Only asks the view model; the detail screen opens when the detailData observer fires.
        override fun goDetail(bean: SelfBillingBean) {
            viewModel.getDetail(bean)

        }

        // An empty reason gives a toast; otherwise a confirm-only popup shows the text.
        override fun showFailReason(bean: SelfBillingBean) {
            if (TextUtils.isEmpty(bean.failReason)) {
                ToastUtils.showShort(R.string.no_data)
            } else {
                val popwin = TitleTipsCenterPopwin(requireContext())
                popwin.setConfirmMode()
                    .setTitle(getString(R.string.self_billing_failed_reason))
                    .setRightBtnText(getString(R.string.confirm))
                    .setTips(bean.failReason)
                    .setHandlerListener(object : PopwinHandlerListener {
                        override fun onConfirm() {
                            popwin.dismiss()
                        }

                        override fun onCancel() {
                        }

                    }).show()
            }
        }

    }

    /**
     * isRetry is true for state "2", or for state "1" with runsNum "1"; these are compared as
     * strings.
     */
    fun showInvoiceHeaderDialog(bean: SelfBillingBean) {
        val isRetry = bean.state == "2" || (bean.state == "1" && bean.runsNum == "1")
        SelfBillingDialog(requireContext(), mutableListOf(bean), isRetry, object :
            SelfBillingDialog.CallBack {
            override fun confirm(result: SelfBillingBean) {
                // Unlike isRetry, runsNum "1" asks for confirmation whatever the state is; other
                // records apply at once with the single bean.
                if (bean.state == "2" || bean.runsNum == "1") {
                    val popwin = TitleTipsCenterPopwin(requireContext())
                    popwin.setTips(getString(R.string.retry_apply_tip))
                        .setTitle(getString(R.string.self_billing_confirm_tip))
                        .setLeftBtnText(getString(R.string.cancel))
                        .setRightBtnText(getString(R.string.confirm))
                        .setHandlerListener(object : PopwinHandlerListener {
                            override fun onCancel() {
                                popwin.dismiss()
                            }

                            override fun onConfirm() {
                                viewModel.toApply(result, mutableListOf(bean))
                                popwin.dismiss()
                            }

                        }).show()
                } else {
                    viewModel.toApply(result, mutableListOf(bean))
                }
            }
        }).show()
    }

    /**
     * Batch version: always opens in retry mode and applies every given bean with no extra
     * confirmation.
     */
    fun showInvoiceHeaderDialog(beans: List<SelfBillingBean>) {
        SelfBillingDialog(requireContext(), beans, true, object : SelfBillingDialog.CallBack {
            override fun confirm(result: SelfBillingBean) {
                viewModel.toApply(result, beans)
            }

        }).show()
    }

    private fun initView() {

        // layerBottom is set again later in initView and finally forced to GONE, so the bar starts
        // hidden in both modes until the list observer shows it for type 1.
        viewBinding.layerBottom.visibility = if (viewModel.type == 2) View.GONE else View.VISIBLE
        // Only type 1 rows can be selected.
        adapter.selectMode = viewModel.type == 1
        adapter.mCallBack = adapterCallBack
        viewBinding.rv.adapter = adapter
        RecyclerViewUtils.closeAnimate(viewBinding.rv)
        // Fills the adapter's empty view with a full-size, transparent message and no create
        // button.
        val emptyViewNotTempTypeBinding =
            EmptyViewTemplateTypeFragmentBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
        emptyViewNotTempTypeBinding.apply {
            btnCreateTempType.visibility = View.GONE
            llParent.setBackgroundColor(this@SelfBillingListFragment.resources.getColor(R.color.transparent))
            llParent.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            tvContent.text = getString(R.string.self_billing_empty)

        }
        adapter.setEmptyView(emptyViewNotTempTypeBinding.root)

        // Pull-to-refresh is off; load-more increments pageNum before requesting, so the reply is
        // handled as a later page and appended.
        viewBinding.srlRefresh.setEnableRefresh(false)
        viewBinding.srlRefresh.setOnLoadMoreListener {
            viewModel.pageNum++
            requestListData()
        }
        // Dates can be picked from the start of 2000 up to now.
        picker.setRangeDate(TimeUtils.getDate("2000-01-01 00:00:01", 0L, 1), Date())
        picker.overTip = getString(R.string.self_billing_date_max_range_tip)
        // 31 days minus one millisecond
        picker.maxInterval = 31 * 24 * 60 * 60 * 1000L - 1
        // Uses setValue, so the values change at once and the observers also run; the direct
        // updateSelectTime call redraws the label straight away.
        picker.setOnRangeDatePickListener { startDate, endDate ->
            viewModel.startTime.value = startDate.time
            viewModel.endTime.value = endDate.time
            updateSelectTime()
        }
        picker.setIntervalNotes("开始", "结束")
        picker.setTitle("选择日期")
        topViewBinding.tvSaleDate.setOnClickListener {
            showSelectTime()
        }
        // The field cannot take focus or show a cursor; tapping it opens the search screen, and
        // only when hosted by SelfBillingListActivity, whose launcher receives the result.
        topViewBinding.searchView.mBinding.etInput.setFocusableInTouchMode(false)
        topViewBinding.searchView.mBinding.etInput.setCursorVisible(false)

        topViewBinding.searchView.mBinding.etInput.setOnClickListener {
            val activity = activity
            if (activity is SelfBillingListActivity) {
                val bundle = Bundle()
                bundle.putString("TYPE", "TYPE_SELF_BILLING")
                NavigationComponent(
                    requireActivity()
                ).readyGoForResult2(
                    SearchCommonActivity::class.java,
                    bundle,
                    activity.searchKeyLauncher
                )
            }


        }
        topViewBinding.searchView.mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Compares with the current value so that text set by the invoiceNoData observer is
            // not posted again.
            override fun afterTextChanged(s: Editable?) {
                val invoiceNo = s?.toString()
                if (invoiceNo != viewModel.invoiceNoData.value) {
                    viewModel.invoiceNoData.postValue(invoiceNo)
                }
            }

        })
        topViewBinding.tvReset.setOnClickListener {
            viewModel.reset()
        }
        // Type 1 asks the view model for the register list. Type 2 builds the three status labels
        // on the first tap, then re-posts the same array to reopen the popup.
        topViewBinding.tvCashRegister.setOnClickListener {
            if (viewModel.type == 1) {
                viewModel.getCashRegisterList()
            } else {
                if (viewModel.selectListData.value.isNullOrEmpty()) {
                    val list = arrayOf(getString(R.string.self_billing_status_0), getString(R.string.self_billing_status_1), getString(R.string.self_billing_status_2))
                    viewModel.selectListData.postValue(list)
                } else {
                    viewModel.selectListData.postValue(viewModel.selectListData.value)
                }

            }
        }
        // A type 1 search needs at least one filter; otherwise it shows a toast and does not
        // request anything.
        topViewBinding.tvSearch.setOnClickListener {
            if (viewModel.type == 1 && viewModel.endTime.value == null && viewModel.startTime.value == null && TextUtils.isEmpty(
                    viewModel.invoiceNoData.value
                ) && viewModel.selectCashRegister.value == null && viewModel.statusData.value == null
            ) {
                ToastUtils.showShort(R.string.self_billing_empty_toast)
                return@setOnClickListener
            }
            // Resets paging so the observer replaces the list rather than appending to it.
            viewModel.pageNum = 1
            viewModel.isLoading.postValue(true)
            requestListData()
        }

        viewBinding.layerBottom.visibility = if (viewModel.type == 1) View.VISIBLE else View.GONE

        viewBinding.tvSelectAll.setOnClickListener {
            selectAllClick()
        }
        viewBinding.ivSelectAll.setOnClickListener {
            selectAllClick()
        }
        viewBinding.tvSelectAllButton.setOnClickListener {
            // selectItems holds adapter positions, mapped here to beans for the batch apply
            // dialog.
            val selectList = adapter.selectItems.map { adapter.data[it] }.toMutableList()
            if (selectList.isEmpty()) {
                ToastUtils.showShort(R.string.select_tip)
            } else {
                showInvoiceHeaderDialog(selectList)
            }

        }
        viewBinding.layerBottom.visibility = View.GONE
        viewBinding.includeEmpty.apply {
            btnCreateTempType.visibility = View.GONE
            tvContent.text = getString(R.string.self_billing_empty_tip)
        }

    }

    /**
     * If every row is selected, clears them all and redraws the list; otherwise adds only the
     * missing positions and refreshes each one. Example: 5 rows with 2 selected adds 3 positions
     * and makes 3 notify calls.
     */
    fun selectAllClick() {
        if (adapter.selectItems.size == adapter.data.size) {
            adapter.selectItems.clear()
            adapter.notifyDataSetChanged()
        } else {
            for (i in 0 until adapter.data.size) {
                if (!adapter.selectItems.contains(i)) {
                    adapter.selectItems.add(i)
                    adapter.notifyItemChanged(i)
                }
            }
        }

        onSelect()
    }

    /**
     * Type 1 calls getNotApplyPage and any other type calls getApplyPage; both use the page number
     * and filters held in the view model.
     */
    fun requestListData() {
        if (viewModel.type == 1) {
            viewModel.getNotApplyPage()
        } else {
            viewModel.getApplyPage()
        }

    }

    /**
     * With no complete range, the picker opens on today as both start and end.
     */
    private fun showSelectTime() {

        if (viewModel.startTime.value == null || viewModel.endTime.value == null) {
            picker.setSelectedDate(Date(), Date())
        } else {
            picker.setSelectedDate(
                viewModel.startTime.value!!, viewModel.endTime.value!!
            )
        }
        picker.show()
    }

    /**
     * The posted key reaches the search field through the invoiceNoData observer, and the
     * TextWatcher then finds no difference.
     */
    fun setSearchKey(key: String?) {
        viewModel.invoiceNoData.postValue(key)
    }


    /**
     * The only place that sets isFragmentShow, so without this callback loading spinners stay
     * hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isFragmentShow = isVisibleToUser
    }

    companion object {
        /**
         * Although named IS_ALL, this key holds the int mode that onFragmentCreateView reads, and
         * it defaults to 2 there.
         */
        const val KEY_TYPE = "IS_ALL"
        /**
         * Puts the mode in the arguments so that ViewModel setup can read it in
         * onFragmentCreateView.
         */
        fun newInstance(type: Int): SelfBillingListFragment {
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)

            return SelfBillingListFragment().apply {
                arguments = bundle
            }
        }
    }
}
