/*
 * Shows a task's recipient tree in one of two modes: choosing whom to forward the task to (type 0)
 * or listing who it has already been sent to (any other type). newInstance stores the mode, task
 * id and recipient type as arguments, which onFragmentCreateView copies into the view model before
 * it wires the loading indicator and search box and runs one of the two init methods. Each init
 * method observes its view-model data and then starts the load. Search text goes through doSearch
 * and searchChildren, which set show flags across the tree. In forward mode, taps run onSelect to
 * sync selection, and confirm collects the top-most selected nodes for a popup that calls
 * viewModel.share.
 */
package com.valvatro.intelligentplatform.infocollect.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.FragmentTransmitBinding
import com.valvatro.intelligentplatform.infocollect.activity.InfoCollectShareActivity
import com.valvatro.intelligentplatform.infocollect.adapter.TransmitAdapter
import com.valvatro.intelligentplatform.infocollect.adapter.TransmitFinishAdapter
import com.valvatro.intelligentplatform.infocollect.bean.TaskObjectBean
import com.valvatro.intelligentplatform.infocollect.bean.TaskRecipientTypeEnum
import com.valvatro.intelligentplatform.infocollect.bean.TaskRecipientTypeUtils
import com.valvatro.intelligentplatform.infocollect.view.InfoCollectTransmitConfirmPopwin
import com.valvatro.intelligentplatform.infocollect.viewmodel.TransmitViewModel
import com.valvatro.intelligentplatform.storeloss.activity.SearchCommonActivity
import com.valvatro.intelligentplatform.utils.RecyclerViewUtils
import com.valvatro.minisolibrary.fragment.BaseFragment

class TransmitFragment : BaseFragment<SPBasePresenter>() {

    lateinit var viewBinding: FragmentTransmitBinding
    lateinit var viewModel: TransmitViewModel
    var transmitData: TaskObjectBean? = null // 可转发对应信息组织树

    val mTransmitAdapter by lazy { TransmitAdapter() }
    /**
     * Filled only in the finished-list mode; doSearch filters it when the mode is not 0.
     */
    var senderData: MutableList<TaskObjectBean>? = null

    val mTransmitFinishAdapter by lazy { TransmitFinishAdapter() }

    override fun createViewBinding(): ViewBinding {
        // Inflated without a parent; the binding is kept so later setup code can reach its views.
        viewBinding = FragmentTransmitBinding.inflate(LayoutInflater.from(requireContext()))
        return viewBinding
    }

    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) {

        RecyclerViewUtils.closeAnimate(viewBinding.rv)
        viewModel = ViewModelProvider(this)[TransmitViewModel::class.java]
        // The arguments must have been set, as newInstance does, or the !! throws; getInt gives 0
        // for a missing key, which selects forward mode.
        viewModel.fragmentType = arguments?.getInt(KEY_TYPE)!!
        viewModel.taskId = arguments?.getString("KEY_ID")!!
        // getTaskRecipientType must return non-null for the stored int, otherwise the !! throws
        // during view creation.
        viewModel.taskType =
            TaskRecipientTypeUtils.getTaskRecipientType(
                arguments?.getInt(
                    "KEY_TASK_TYPE"
                ) ?: 0
            )!!
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading: Boolean ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        //先不允许输入，需选择才能输入
        viewBinding.searchView.mBinding.etInput.isFocusableInTouchMode = false
        // The field cannot be typed into or focused by touch, so a tap only opens the search
        // screen, and text arrives later through setSearchKey.
        viewBinding.searchView.mBinding.etInput.isCursorVisible = false
        viewBinding.searchView.mBinding.etInput.setOnClickListener {


            // The search screen opens only inside InfoCollectShareActivity, because its result
            // comes back through that activity's launcher.
            if (activity is InfoCollectShareActivity) {
                val bundle = Bundle()
                bundle.putString("TYPE", "TYPE_INFO_COLLECT_TRANSMIT")
                NavigationComponent(requireActivity() as Context)
                    .readyGoForResult2(
                        SearchCommonActivity::class.java,
                        bundle,
                        (activity as InfoCollectShareActivity).searchKeyLauncher
                    )
            }
        }
        viewBinding.searchView.mBinding.etInput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every change, including the setText in setSearchKey, so each new key filters
            // the tree again.
            override fun afterTextChanged(s: Editable?) {
                doSearch(s?.toString())

            }
        })

        // Mode 0 sets up selection and forwarding; every other value sets up the read-only sender
        // list.
        if (viewModel.fragmentType == 0) {
            initTransmitView()
        } else {
            initTransmitFinishView()
        }
    }

    fun initTransmitView() {
        viewBinding.rv.adapter = mTransmitAdapter
        mTransmitAdapter.mCallBack = (object : TransmitAdapter.CallBack {
            override fun onSelect(position: Int) {
                this@TransmitFragment.onSelect(position)
            }

        })
        viewBinding.tvConfirm.setOnClickListener {
            // The root transmitData itself is never collected, only its children, so the search
            // starts from children.
            val selectItem = getSelectItem(transmitData?.children, mutableListOf())
            if (selectItem.isEmpty()) {
                ToastUtils.showShort(R.string.no_select_tip)
            } else {
                showConfirmDialog(selectItem)
            }
        }
        viewModel.taskObjectData.observe(viewLifecycleOwner) {
            transmitData = it
            //双保险
            transmitData?.show = true

            if (transmitData == null) {
                mTransmitAdapter.setNewData(null)
            } else {
                if (transmitData!!.children != null) {
                    // A null key marks every node as shown, which clears any earlier filter on
                    // freshly loaded data.
                    searchChildren(null, transmitData!!.children!!)
                }

                mTransmitAdapter.setNewData(arrayListOf(transmitData!!))
            }
        }
        viewModel.sendFinishData.observe(viewLifecycleOwner) {
            // 发送成功
            ToastUtils.showShort("转发成功")
            if (activity is InfoCollectShareActivity) {
                (activity as InfoCollectShareActivity).shareSuccess()

            }
        }
        // The load starts after the observers are registered, so its result is not missed.
        viewModel.getTaskObject()
    }

    private fun doSearch(key: String?) {


        if (viewModel.fragmentType == 0) {
            if (transmitData != null) {
                if (transmitData!!.children != null) {
                    searchChildren(key, transmitData!!.children!!)
                }

            }
            // A search can change show flags anywhere in the tree, so the whole list is refreshed,
            // not single rows.
            mTransmitAdapter.notifyDataSetChanged()

        } else {

            if (senderData != null) {
                searchChildren(key, senderData!!)

            }

            mTransmitFinishAdapter.notifyDataSetChanged()
        }

    }


    /**
     * 递归遍历获取通过搜索关键词显示需要显示数据
     */
    fun searchChildren(key: String?, newData: MutableList<TaskObjectBean>) {
        // Post-order: children are filtered before their parent, so a parent stays visible when
        // any child is shown. For example, with key "A1", a group labelled "North" that has a
        // child "A1" stays shown. Matching with contains is case-sensitive, and an empty or null
        // key shows everything.
        for (item in newData) {
            if (item.children != null) {

                searchChildren(key, item.children!!)
            }

            var haveSearchKey = false
            if (!TextUtils.isEmpty(key)) {
                haveSearchKey = item.label?.contains(key!!) == true
                    || (item.children?.filter { bean -> bean.show }
                        ?.count()
                        ?: 0) > 0
            } else {
                haveSearchKey = true
            }

            if (haveSearchKey) {
                item.show = true
            } else {
                item.show = false
            }


        }
    }

    /**
     * position indexes the adapter's flat data list, not the tree.
     */
    fun onSelect(position: Int) {
        val bean = mTransmitAdapter.data[position]
        bean.isSelect = !bean.isSelect
        mTransmitAdapter.notifyItemChanged(position)
        //逐层同步子项的选中状态
        var childList = bean.getSubItems()
        // Pushes the new state down one level at a time. A child that already has the same state
        // is skipped and its subtree is not visited, on the rule that its descendants already
        // match it.
        while (!childList.isNullOrEmpty()) {
            val tmpList = mutableListOf<TaskObjectBean>()
            childList.forEach { childItem ->
                if (bean.isSelect != childItem.isSelect) {
                    childItem.isSelect = bean.isSelect
                    mTransmitAdapter.notifyItemChanged(
                        mTransmitAdapter.data.indexOf(
                            childItem
                        )
                    )
                    if (!childItem.getSubItems().isNullOrEmpty()) {
                        tmpList.addAll(childItem.getSubItems()!!)
                    }
                }
            }
            childList = tmpList
        }

        var parentItem = bean.parentBean
        // Walks up the tree while a parent's state has to change. For example, a parent with 3
        // children, 2 selected and itself unselected, becomes selected when the third is selected
        // (3 == 3), and the walk goes on to the grandparent. A selected parent whose children are
        // no longer all selected takes the clicked item's state.
        while (parentItem != null) {
            //处理子项选中个数决定父项的选中状态
            val selectSubItemsCount = parentItem.getSubItems()!!.filter {
                it.isSelect
            }.size
            if (parentItem.isSelect) {
                if (selectSubItemsCount == parentItem.getSubItems()!!.size) {
                    //父项状态不变，停止向上处理
                    break
                } else {
                    parentItem.isSelect = bean.isSelect
                    mTransmitAdapter.notifyItemChanged(mTransmitAdapter.data.indexOf(parentItem))
                }
            } else if (!parentItem.isSelect) {
                if (selectSubItemsCount == parentItem.getSubItems()!!.size) {
                    parentItem.isSelect = bean.isSelect
                    mTransmitAdapter.notifyItemChanged(mTransmitAdapter.data.indexOf(parentItem))
                } else {
                    //父项状态不变，停止向上处理
                    break
                }
            }
            parentItem = parentItem.parentBean
        }
        //最后处理确认按钮
        val selectItem = getSelectItem(transmitData?.children, mutableListOf())
        if (selectItem.size > 0) {

            // The total is the sum of count over the top-most selected items. For example,
            // two selected groups with counts 3 and 5 show 8 on the button.
            val size = selectItem.fold(0) { acc, infoCollectSelectItemBean ->
                acc + infoCollectSelectItemBean.count
            }

            // The format argument is the summed count, and the string resource is chosen by
            // recipient type.
            viewBinding.tvConfirm.setText(
                getString(
                    if (viewModel.taskType == TaskRecipientTypeEnum.PERSON) R.string.transmit_confirm_num
                    else R.string.transmit_confirm_num_store,
                    size.toString()
                )
            )
        } else {
            viewBinding.tvConfirm.setText(getString(R.string.transmit))

        }
    }

    /**
     * 深度遍历处理选中项
     */
    fun getSelectItem(
        checkList: MutableList<TaskObjectBean>?,
        result: MutableList<TaskObjectBean>
    ): MutableList<TaskObjectBean> {
        // A selected node is added and its subtree is skipped; an unselected node is searched
        // through. So the result holds only the top-most selected nodes. Items are appended to the
        // given list, and that same list is returned.
        if (checkList.isNullOrEmpty()) return result
        for (item in checkList) {
            if (item.isSelect) {
                result.add(item)
            } else {
                getSelectItem(item.getSubItems(), result)
            }
        }
        return result
    }

    /**
     * The popup gets the selected nodes, and its confirm callback passes its own data list to
     * share; the sendFinishData observer then shows the success toast.
     */
    private fun showConfirmDialog(selectItems: MutableList<TaskObjectBean>) {
        val popwin = InfoCollectTransmitConfirmPopwin(requireContext(), selectItems)
        popwin.mCallBack = (object : InfoCollectTransmitConfirmPopwin.CallBack {
            override fun confirm(dialog: BasePopupView, data: List<TaskObjectBean>) {
                // The popup closes before share is called, so the loading indicator from isLoading
                // is not covered by it.
                dialog.dismiss()
                viewModel.share(data)
            }

        })
        popwin.show()
    }


    fun initTransmitFinishView() {
        // In this mode the confirm button is styled as a plain bold left-aligned label on a
        // transparent background, because it only shows a total.
        viewBinding.rv.adapter = mTransmitFinishAdapter
        viewBinding.tvConfirm.textSize = 14f
        viewBinding.tvConfirm.gravity = Gravity.START
        viewBinding.tvConfirm.setColor(resources.getColor(R.color.transparent), 0f)
        viewBinding.tvConfirm.setTextColor(Color.parseColor("#333333"))
        viewBinding.tvConfirm.setTextViewBold(1F)

        viewModel.sendObjectData.observe(viewLifecycleOwner) {
            senderData = it

            if (it == null) {
                mTransmitFinishAdapter.setNewData(null)
            } else {
                // Each load resets all show flags to visible, even if a search key is still in the
                // box.
                searchChildren(null, senderData!!)

                mTransmitFinishAdapter.setNewData(senderData)
            }
            // The total is the sum of count over the top-level sender entries. It stays 0
            // when the data is null.
            var size = 0
            senderData?.let {
                size = it.fold(0) { acc, infoCollectSelectItemBean ->
                    acc + infoCollectSelectItemBean.count
                }
            }
            if (viewModel.taskType == TaskRecipientTypeEnum.PERSON) {
                // Uses a person count for PERSON tasks and a store count for all other recipient
                // types.
                viewBinding.tvConfirm.text = "已转发${size}人"
            } else {
                viewBinding.tvConfirm.text = "已转发${size}个门店"
            }

        }
        viewModel.getSenderList()
    }


    /**
     * Setting the text fires afterTextChanged, which runs doSearch with the new key.
     */
    fun setSearchKey(searchString: String?) {
        viewBinding.searchView.mBinding.etInput.setText(searchString)
    }

    /**
     * Reloads the sender list; the display changes only if initTransmitFinishView registered its
     * observer, which happens only outside mode 0.
     */
    fun updateSender() {
        viewModel.getSenderList()
    }

    companion object {
        const val KEY_TYPE = "IS_TRANSMIT_FINISH"
        /**
         * These keys must match the ones read in onFragmentCreateView; type is the mode, and
         * taskType is turned into the recipient type there.
         */
        fun newInstance(type: Int, id: String, taskType: Int): TransmitFragment {
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            bundle.putString("KEY_ID", id)
            bundle.putInt("KEY_TASK_TYPE", taskType)
            val fragment = TransmitFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
