/*
 * Shows a paged, pull-to-refresh list of inventory templates, with type filtering, sorting,
 * creation, single and batch delete, and batch download with sharing. The presenter runs the list,
 * type, create and delete requests and reports back through the ITemplateType callbacks. The view
 * model handles loading state, downloads and default names, and its results reach this fragment as
 * LiveData observed in initOb. The adapter's selectMode and selectBeanMap hold the multi-select
 * state, which the select-all icon, the bottom action button and getDataCallBack keep in sync. The
 * page field must match the page last requested, because getDataCallBack uses it to decide whether
 * to append or replace rows.
 */
package com.valvatro.intelligentplatform.invAdjDoc.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment
import com.valvatro.intelligentplatform.databinding.FragmentTemplateTypeBinding
import com.valvatro.intelligentplatform.databinding.ItemTemplateListBinding
import com.valvatro.intelligentplatform.invAdjDoc.activity.TemplateTypeDetailActivity
import com.valvatro.intelligentplatform.invAdjDoc.activity.TemplateTypeSearchActivity
import com.valvatro.intelligentplatform.invAdjDoc.bean.CreateTemplateBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.MoreItemBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeBean
import com.valvatro.intelligentplatform.invAdjDoc.iview.ITemplateType
import com.valvatro.intelligentplatform.invAdjDoc.presenter.PTemplateType
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonSelectPopup
import com.valvatro.intelligentplatform.invAdjDoc.view.CreateTemplateTypePopup
import com.valvatro.intelligentplatform.invAdjDoc.view.MorePopup
import com.valvatro.intelligentplatform.invAdjDoc.vm.TemplateViewModel
import com.valvatro.intelligentplatform.storeloss.view.CommonSortPopup
import com.valvatro.intelligentplatform.storeloss.view.EasySwipeMenuLayout
import com.valvatro.intelligentplatform.utils.RecyclerViewUtils
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.minisolibrary.base.BaseBean
import com.valvatro.minisolibrary.utils.ListUtils
import java.io.File

class TemplateTypeFragment : SPLazyBaseFragment<PTemplateType>(), ITemplateType, TextWatcher {

    lateinit var viewBinding: FragmentTemplateTypeBinding
    lateinit var viewModel: TemplateViewModel
    override fun getResLayout(): Int {
        return R.layout.fragment_template_type
    }

    /**
     * Indices into presenter.allTypeList chosen in the filter dialog. They are passed back to the
     * dialog so it reopens with the same items checked.
     */
    var mSelectTemplateTypes: List<Int>? = null

    /**
     * First load always starts at page 1 with an empty second argument, the same call that
     * pull-to-refresh makes.
     */
    override fun lazyLoad() {
        showLoading()
        page = 1
        presenter.getData(page.toString(), "")
    }

    override fun getPresenter(): PTemplateType {
        return PTemplateType(this)
    }

    /**
     * The binding must exist before initView, which uses it throughout. initOb must run after the
     * view model is created, since it observes the model's LiveData.
     */
    override fun onFragmentCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        viewBinding = FragmentTemplateTypeBinding.bind(rootView)
        initView()
        viewModel = ViewModelProvider(this).get(TemplateViewModel::class.java)
        initOb()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun initView() {
        // The empty view has its own create button so a new template can be made when the list has
        // no rows. It leads to the same create path as the bottom button.
        val view: View = View.inflate(requireContext(), R.layout.empty_view_template_type_fragment, null)
        view.findViewById<View>(R.id.btn_create_temp_type).setOnClickListener {
            getTemplateType(1)
        }
        viewBinding.btnBottomCreateTempType.setOnClickListener {
            getTemplateType(1)
        }
        viewBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            page = 1
            presenter.getData(page.toString(), "")
        }
        viewBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            page++
            presenter.getData(page.toString(), "")
        }

        viewBinding.ivClean.visibility = View.GONE
        viewBinding.clBottom.visibility = View.GONE

        mAdapter.setEmptyView(view)
        // delete asks for confirmation and then deletes one row. detail opens the detail screen in
        // normal mode, but in select mode it toggles the tapped row in selectBeanMap instead.
        mAdapter.mCallBack = object : TemplateAdapter.CallBack {
            override fun delete(position: Int, item: TemplateTypeBean.ListBean) {
                val bean: TemplateTypeBean.ListBean? = mAdapter.data[position]
                XPopup.Builder(context)
                    .asConfirm("", "确定要删除" + bean?.organizeName + "?", object : OnConfirmListener {
                        override fun onConfirm() {
                            showLoading()
                            presenter.organizeDelete(bean?.id, bean?.organizeName)
                        }
                    })
                    .show()
            }

            override fun detail(position: Int, item: TemplateTypeBean.ListBean) {
                if (!mAdapter.selectMode) {
                    TemplateTypeDetailActivity.open(requireContext(), item.organizeName, item.id)
                    return
                }

                val bean: TemplateTypeBean.ListBean? = mAdapter.data[position]
                // Rows are keyed by id, so tapping a selected row removes it and tapping an
                // unselected one adds it. Only that row is redrawn, and then the select-all icon
                // is rechecked.
                if (mAdapter.selectBeanMap[bean!!.id] != null) {
                    mAdapter.selectBeanMap.remove(bean.id)
                } else {
                    mAdapter.selectBeanMap[bean.id] = bean
                }
                mAdapter.notifyItemChanged(position)
                checkSelectAll()
            }
        }
        viewBinding.listView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.listView.adapter = mAdapter
        // Item change animations are turned off, which keeps the per-row notifyItemChanged redraws
        // from flickering when a selection is toggled.
        RecyclerViewUtils.closeAnimate(viewBinding.listView)
        viewBinding.tvSelectAllText.setOnClickListener {
            selectAllClick()
        }
        viewBinding.ivSelectAll.setOnClickListener {
            selectAllClick()
        }
        viewBinding.tvSelectHandleButton.setOnClickListener {
            if (mAdapter.selectBeanMap.size == 0) {
                ToastUtils.showShort(R.string.no_select_tip)
                return@setOnClickListener
            }
            // The ids are copied into a new list before any action runs. That matters because both
            // download and the batch delete confirm clear selectBeanMap through cancelSelect
            // before the request goes out.
            val list: MutableList<String> =
                mAdapter.selectBeanMap.values.map { it -> it.id }.toMutableList()
            when (selectType) {
                0 -> {
                    download(list)
                }
                1 -> {
                    batchDelete(list)
                }
            }
        }
        viewBinding.llSearch.setOnClickListener {
            TemplateTypeSearchActivity.open(requireContext())
        }
        viewBinding.tvMore.setOnClickListener {
            showMoreDialog()
        }
        viewBinding.ivMore.setOnClickListener {
            showMoreDialog()
        }
        viewBinding.tvTemplateType.setOnClickListener {
            getTemplateType(0)
        }
    }


    val mAdapter = TemplateAdapter()
    private var page = 1

    fun initOb() {
        // All observers are bound to the view lifecycle, so they stop delivering once the
        // fragment's view is destroyed.
        viewModel.isLoading.observe(viewLifecycleOwner, { loading ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        viewModel.downloadFileData.observe(viewLifecycleOwner, { file ->
            if (file != null) {
                showShareDialog(file)
            }
        })
        // A default name arrives after selectCreateTemplateTypeDialog asks for one, and it opens
        // the create popup pre-filled with it. An empty name keeps the popup open. Otherwise the
        // popup closes and the create request is sent.
        viewModel.templateDefaultNameData.observe(viewLifecycleOwner, { bean ->
            val popup: BasePopupView =
                CreateTemplateTypePopup(requireContext(), bean).apply {
                    mCallBack = object : CreateTemplateTypePopup.CallBack {
                        override fun create(
                            name: String?,
                            inventoryCode: String?,
                            inventoryGoodsRangeCode: String?
                        ) {
                            if (name.isNullOrEmpty()) {
                                ToastUtils.showShort("请输入名称")
                                return
                            }
                            dismissWith {
                                showLoading()
                                presenter.create(name, inventoryCode, inventoryGoodsRangeCode)
                            }
                        }
                    }
                }
            popup.show()
        })
    }

    /**
     * type 0 opens the filter dialog and type 1 opens the create-type picker. If the type list is
     * not loaded yet, it is fetched with the same type, and getTypeCallBack calls this method
     * again so the right dialog opens.
     */
    private fun getTemplateType(type: Int) {
        if (!presenter.allTypeList.isNullOrEmpty()) {
            when (type) {
                0 -> {
                    setTemplateTypeDialog()
                }
                1 -> {
                    selectCreateTemplateTypeDialog()
                }
            }
            return
        }
        showLoading()
        presenter.getAllType(type)
    }


    /**
     * autoRefresh triggers the same refresh listener as a pull, so page is reset to 1 and the data
     * is requested again with the current filter and sort.
     */
    fun refresh() {
        viewBinding.refreshLayout.autoRefresh()
    }


    /**
     * Multi-select filter over all template types, with the previous choice pre-checked.
     * Confirming rebuilds presenter.inventoryCodes from the checked indices and refreshes only
     * when something actually changed.
     */
    private fun setTemplateTypeDialog() {
        val popup: BasePopupView = CommonSelectPopup(
            requireContext(), getString(R.string.select_template_type), false,
            presenter.allTypeList!!.map { it -> it.inventoryName }.toMutableList(),
            true, mSelectTemplateTypes
        ).apply {
            mSelectCallBackListener = object : CommonSelectPopup.SelectCallBackListener {
                override fun confirm(checkedItems: List<Int>) {
                    mSelectTemplateTypes = checkedItems
                    // Clearing every checkbox empties the label. A refresh runs only if a filter
                    // was active before, so confirming an empty choice twice does not reload the
                    // list.
                    if (checkedItems.isEmpty()) {
                        dismissWith {
                            this@TemplateTypeFragment.viewBinding.tvTemplateType.text = ""
                            if (presenter.inventoryCodes != null && !presenter.inventoryCodes.isEmpty()) {
                                presenter.inventoryCodes.clear()
                                refresh()
                            }
                        }
                        return
                    }

                    // Builds a comma-joined label and then drops the trailing comma. For example,
                    // checked indices [0, 2] over the names A, B, C give "A,C". checkedItems
                    // cannot be empty here, so there is always a comma to remove.
                    val builder = StringBuilder()
                    for (index in checkedItems) {
                        builder.append(presenter.allTypeList!![index].inventoryName)
                        builder.append(",")
                    }
                    builder.delete(builder.length - 1, builder.length)
                    dismissWith {
                        val name = builder.toString()
                        // Comparing the new label with the current one skips a reload when the
                        // same set is confirmed again in the same order.
                        if (name != this@TemplateTypeFragment.viewBinding.tvTemplateType.text?.toString()) {
                            this@TemplateTypeFragment.viewBinding.tvTemplateType.text = name
                            presenter.inventoryCodes =
                                checkedItems.map { presenter.allTypeList!![it].inventoryCode }
                                    .toMutableList()
                            refresh()
                        }
                    }
                }
            }
        }
        popup.show()
    }

    /**
     * Picker for the type of a new template. Only the first checked index is used, and its
     * inventory code is sent to fetch a default name, which the templateDefaultNameData observer
     * then shows in the create popup.
     */
    private fun selectCreateTemplateTypeDialog() {
        val popup: BasePopupView = CommonSelectPopup(
            requireContext(), getString(R.string.select_template_type), false,
            presenter.allTypeList!!.map { it ->
                it.inventoryName
            }.toMutableList()
        ).apply {
            mSelectCallBackListener = object : CommonSelectPopup.SelectCallBackListener {
                override fun confirm(checkedItems: List<Int>) {
                    if (checkedItems.size <= 0) {
                        ToastUtils.showShort("请选择")
                        return
                    }
                    dismissWith {
                        viewModel.getTemplateDefaultName(presenter.allTypeList!![checkedItems[0]].inventoryCode)
                    }
                }
            }
        }
        popup.show()
    }

    /**
     * Each menu entry runs only after the menu has finished dismissing, so the next dialog, or the
     * select mode, does not open on top of it.
     */
    private fun showMoreDialog() {
        val popup: BasePopupView = MorePopup(
            requireContext(),
            arrayListOf(
                MoreItemBean.download,
                MoreItemBean.sort,
                MoreItemBean.batchDeleteTemplate
            )
        ).apply {
            mOnItemClickListener = object : MorePopup.OnItemClickListener {
                override fun onClick(position: Int, item: MoreItemBean, dialog: MorePopup) {
                    dialog.dismissWith {
                        if (item == MoreItemBean.sort) {
                            showSortDialog()
                        } else if (item == MoreItemBean.download) {
                            setSelectMode(0)
                        } else if (item == MoreItemBean.batchDeleteTemplate) {
                            setSelectMode(1)
                        }
                    }
                }
            }
        }
        popup.show()
    }

    // 0: download, 1: batch delete
    var selectType = -1
    /**
     * Turns on the check column for every row and labels the action button to match the chosen
     * mode. The existing selection is kept.
     */
    fun setSelectMode(type: Int) {
        selectType = type
        viewBinding.llSelectAll.visibility = View.VISIBLE
        viewBinding.tvSelectHandleButton.setText(if (type == 0) R.string.download else R.string.delete)
        mAdapter.selectMode = true
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Leaves select mode and drops every selection, including the select-all state, so the next
     * select mode starts empty.
     */
    fun cancelSelect() {
        viewBinding.llSelectAll.visibility = View.GONE
        viewBinding.ivSelectAll.isSelected = false
        mAdapter.selectBeanMap.clear()
        mAdapter.selectMode = false
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Returns true when the back press was used to leave select mode, so the host should not
     * handle it as well.
     */
    fun onBackPress(): Boolean {
        if (mAdapter.selectMode) {
            cancelSelect()
            return true
        }
        return false
    }

    /**
     * Toggles between selecting every loaded row and selecting none. Rows loaded later are added
     * to the selection in getDataCallBack while the select-all icon stays selected.
     */
    fun selectAllClick() {
        if (viewBinding.ivSelectAll.isSelected) {
            mAdapter.selectBeanMap.clear()
            mAdapter.notifyDataSetChanged()
        } else {
            mAdapter.selectBeanMap.clear()
            for (it in mAdapter.data) {
                mAdapter.selectBeanMap[it.id] = it
            }
            mAdapter.notifyDataSetChanged()
        }
        viewBinding.ivSelectAll.isSelected = !viewBinding.ivSelectAll.isSelected
    }

    /**
     * Select-all shows as selected only when every loaded row is picked. For example, 10 rows with
     * 10 picked gives selected, and with 9 picked it does not.
     */
    fun checkSelectAll() {
        viewBinding.ivSelectAll.isSelected = (mAdapter.selectBeanMap.size == mAdapter.data.size)
    }

    /**
     * The selection is cleared inside the dismiss callback before the request. ids is a separate
     * list, so clearing it has no effect on what gets deleted.
     */
    fun batchDelete(ids: List<String>) {
        val popwin = TipsCenterPopwin(requireContext())
        popwin.setTips(getString(R.string.template_batch_delete_confirm))
        popwin.setRightBtnText(getString(R.string.delete))
        popwin.setLeftBtnText(getString(R.string.cancel))
        popwin.setHandlerListener(object : PopwinHandlerListener {
            override fun onCancel() {
                popwin.dismiss()
            }

            override fun onConfirm() {
                popwin.dismissWith {
                    showLoading()
                    cancelSelect()
                    presenter.batchDelete(ids)
                }
            }
        })
        popwin.show()
    }

    /**
     * Leaves select mode at once. The finished file comes back through downloadFileData, which
     * opens the share prompt.
     */
    fun download(ids: List<String>) {
        cancelSelect()
        viewModel.downloadTemplate(ids)
    }

    fun showShareDialog(file: File) {
        val popwin = TipsCenterPopwin(requireContext())
        popwin.setTips(getString(R.string.download_and_share))
        popwin.setRightBtnText(getString(R.string.share))
        popwin.setLeftBtnText(getString(R.string.cancel))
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

    /**
     * The presenter stores 1-based order values and the dialog uses 0-based indices, so 1 is
     * subtracted on the way in and added on the way out. For example, a stored orderType of 2
     * preselects index 1, the template type. With no stored value, index 0 is preselected.
     */
    private fun showSortDialog() {
        val popup: BasePopupView =
            CommonSortPopup(
                requireContext(),
                arrayListOf(getString(R.string.type), getString(R.string.order)),
                arrayListOf(
                    getString(R.string.note_time), getString(R.string.template_type),
                    getString(R.string.template_name)
                ),
                arrayListOf(getString(R.string.order_up), getString(R.string.order_down)),
                if (presenter.orderType == null) 0 else presenter.orderType!! - 1,
                if (presenter.orderSort == null) 0 else (presenter.orderSort!! - 1)
            ).apply {
                callBack = object : CommonSortPopup.CallBack {
                    override fun setDefault(popupView: CommonSortPopup) {
                        dismissWith {
                            // Resetting to the default clears both values and refreshes only if a
                            // sort was set, so a reset with nothing set does no reload.
                            if (presenter.orderType != null || presenter.orderSort != null) {
                                presenter.orderType = null
                                presenter.orderSort = null
                                refresh()
                            }
                        }
                    }

                    override fun confirm(
                        popupView: CommonSortPopup,
                        orderType: Int,
                        orderSort: Int?
                    ) {
                        dismissWith {
                            val dialogOrderType = orderType + 1
                            // Choosing the same type and direction that are already stored leaves
                            // the list as it is. Any other choice stores the new 1-based values
                            // and reloads from page 1.
                            if (presenter.orderType != null && dialogOrderType == presenter.orderType && (orderSort!! + 1) == presenter.orderSort) return@dismissWith
                            presenter.orderType = dialogOrderType
                            presenter.orderSort = orderSort!! + 1
                            refresh()
                        }
                    }
                }
            }
        popup.show()
    }


    /**
     * Shows the clear icon only while the watched text is non-empty.
     */
    override fun afterTextChanged(s: Editable?) {
        viewBinding.ivClean.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Both refresh and load-more are stopped first, whichever one started the request.
     */
    override fun getDataCallBack(data: TemplateTypeBean?) {
        hideLoading()
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
        // A failed later page rolls page back so the next load-more asks for it again. For
        // example, if page 3 fails, page returns to 2, and the next load-more requests 3 again.
        if ((data == null || data.data == null) && page > 1) {
            page--
        }
        if (data != null) {
            // Load-more stays on only when the server says another page exists. A null data
            // payload turns it off.
            viewBinding.refreshLayout.setEnableLoadMore(data.data != null && data.data!!.hasNextPage)
            if (page > 1) {
                data.data?.list?.let {
                    // While select-all is on, appended rows are selected too, so the icon stays
                    // accurate under checkSelectAll's size comparison.
                    if (viewBinding.ivSelectAll.isSelected) {
                        for (it in it) {
                            mAdapter.selectBeanMap[it.id] = it
                        }
                    }
                    mAdapter.addData(it)
                }
            } else {
                if (viewBinding.ivSelectAll.isSelected) {
                    data.data?.list?.let {
                        for (it in it) {
                            mAdapter.selectBeanMap[it.id] = it
                        }
                    }
                }
                // Page 1 replaces every row. The bottom bar is hidden when there are no rows, and
                // the list scrolls back to the top.
                mAdapter.setNewData(data.data?.list)
                if (ListUtils.isEmptyList(data.data?.list)) {
                    viewBinding.clBottom.visibility = View.GONE
                } else {
                    viewBinding.clBottom.visibility = View.VISIBLE
                }
                viewBinding.listView.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * A successful create, judged by a non-empty name in the reply, reloads from page 1 and opens
     * the new template's detail screen.
     */
    override fun createCallBack(data: CreateTemplateBean?) {
        hideLoading()
        if (data != null) {
            if (!TextUtils.isEmpty(data.data?.organizeName)) {
                ToastUtils.showShort("已创建摸盘类型")
                page = 1
                presenter.getData(page.toString(), "")
                TemplateTypeDetailActivity.open(requireContext(), data.data?.organizeName!!, data.data?.id!!)
            }
        }
    }

    override fun organizeDeleteCallBack(data: BaseBean?) {
        hideLoading()
        viewBinding.refreshLayout.autoRefresh()
    }

    /**
     * A negative type means there is no dialog to reopen after the type list request.
     */
    override fun getTypeCallBack(type: Int) {
        hideLoading()
        if (type > -1) {
            getTemplateType(type)
        }
    }

    override fun batchDeleteCallBack(success: Boolean) {
        hideLoading()
        viewBinding.refreshLayout.autoRefresh()
    }

    /**
     * Rows for the template list. selectMode switches every row between normal mode, with
     * swipe-to-delete and detail on tap, and select mode, with a check icon and no swipe.
     * selectBeanMap maps id to row, so a row appears in it at most once.
     */
    class TemplateAdapter : BaseQuickAdapter<TemplateTypeBean.ListBean, BaseViewHolder>(R.layout.item_template_list) {

        var mCallBack: CallBack? = null
        var selectMode = false
        val selectBeanMap = ArrayMap<String, TemplateTypeBean.ListBean>()

        interface CallBack {
            fun delete(position: Int, item: TemplateTypeBean.ListBean)
            fun detail(position: Int, item: TemplateTypeBean.ListBean)
        }

        init {
            // A tap on the row while any swipe menu is open only closes that menu, and the tap
            // does not count as a detail or select action. Delete also resets the open menu after
            // reporting.
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.fl_delete) {
                    this.mCallBack?.delete(position, data[position])
                    EasySwipeMenuLayout.getViewCache()?.resetStatus()
                } else if (view.id == R.id.ll_content) {
                    if (!EasySwipeMenuLayout.isClose()) {
                        EasySwipeMenuLayout.getViewCache()?.resetStatus()
                        return@setOnItemChildClickListener
                    }
                    this.mCallBack?.detail(position, data[position])
                }
            }
        }

        override fun convert(helper: BaseViewHolder, item: TemplateTypeBean.ListBean) {
            // The binding is created again each time a row is bound, because the view holder is
            // reused for different rows.
            val binding: ItemTemplateListBinding = ItemTemplateListBinding.bind(helper.itemView)
            binding.tvName.text = item.organizeName
            binding.tvTime.text = mContext.getString(
                R.string.template_list_update_time, item.updatedDate
            )
            binding.tvType.text =
                mContext.getString(R.string.template_list_type, item.inventoryName)
            binding.ivSelect.visibility = if (selectMode) View.VISIBLE else View.GONE
            // Selection comes from selectBeanMap by id, so a selected row still shows as checked
            // after its view is recycled.
            binding.ivSelect.isSelected = selectBeanMap[item.id] != null
            // Swiping is blocked both ways in select mode so the delete menu cannot open while
            // rows are being picked.
            binding.swipeLayout.setCanLeftSwipe(!selectMode)
            binding.swipeLayout.setCanRightSwipe(!selectMode)
            // Registers both areas for the child click listener in init, which tells them apart by
            // view id.
            helper.addOnClickListener(binding.flDelete.id)
            helper.addOnClickListener(binding.llContent.id)
        }
    }
}
