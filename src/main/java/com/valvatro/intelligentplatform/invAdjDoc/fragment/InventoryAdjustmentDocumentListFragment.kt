/*
 * Lists inventory adjustment documents for one tab, either to-do or all, and keeps only the
 * statuses that the current user role should see in that tab. lazyLoad, pull-to-refresh, an
 * incoming InventoryAdjustmentDocumentEvent and a finished delete all ask the presenter for the
 * full list again. getDataCallBack filters the result by type and role, replaces the list data in
 * place, and switches between the list and the empty view. For every role the two tabs keep
 * disjoint status sets, so a document never shows in both tabs.
 */
package com.valvatro.intelligentplatform.invAdjDoc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.XPopup
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.bean.response.DisplayAdjustRule
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.FragmentInventoryAdjustmentDocumentListBinding
import com.valvatro.intelligentplatform.eventBus.InventoryAdjustmentDocumentEvent
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IClassCalibrationView
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventGetAPPListBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventoryAdjustmentDocumentStatus
import com.valvatro.intelligentplatform.invAdjDoc.iview.IInventoryAdjustmentDocumentList
import com.valvatro.intelligentplatform.invAdjDoc.presenter.PInventoryAdjustmentDocumentList
import com.valvatro.intelligentplatform.invAdjDoc.view.InventoryAdjustmentDocumentList
import com.valvatro.intelligentplatform.utils.RecyclerViewUtils
import com.valvatro.minisolibrary.base.BaseBean
import com.valvatro.minisolibrary.utils.ListUtils
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InventoryAdjustmentDocumentListFragment : SPLazyBaseFragment<PInventoryAdjustmentDocumentList>(),
    IClassCalibrationView, IInventoryAdjustmentDocumentList,
    InventoryAdjustmentDocumentList.OnItemChildClickListener {

    enum class Type : Serializable {
        WAIT_PROCESS, All
    }

    /**
     * Holds the default until initView replaces it with the value from the arguments.
     */
    var type = Type.All
    lateinit var viewBinding: FragmentInventoryAdjustmentDocumentListBinding

    /**
     * Shows the loading state before the first fetch; getDataCallBack hides it again.
     */
    override fun lazyLoad() {
        showLoading()
        presenter.getData("")
    }

    override fun getDisplayAdjustRule(displayAdjustRule: DisplayAdjustRule?) {

    }

    override fun getClassCalibrationRes(isSuccess: Boolean) {

    }

    override fun checkApprovalHasFinished(isSuccess: Boolean, hasFinished: Boolean) {

    }

    override fun getResLayout(): Int {
        return R.layout.fragment_inventory_adjustment_document_list
    }

    override fun getPresenter(): PInventoryAdjustmentDocumentList {
        return PInventoryAdjustmentDocumentList(this)
    }

    companion object {
        fun newInstance(type: Type): InventoryAdjustmentDocumentListFragment {

            val args = Bundle()
            // The key must match the one initView reads; initView casts the stored value to a
            // non-null Type.
            args.putSerializable("type", type)
            val fragment = InventoryAdjustmentDocumentListFragment()
            fragment.arguments = args
            return fragment

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: InventoryAdjustmentDocumentEvent?) {
        // The reload is posted to refreshLayout 500 ms after the event arrives.
        viewBinding.refreshLayout.postDelayed({
            presenter.getData("")
        }, 500)
    }

    fun initView() {
        // The cast throws if arguments or "type" are absent, so create this fragment only through
        // newInstance.
        type = arguments?.getSerializable("type") as Type
        viewBinding.llEmpty.visibility = View.GONE
        viewBinding.listView.type = type
        viewBinding.listView.onItemChildClickListener = this
        RecyclerViewUtils.closeAnimate(viewBinding.listView)
        viewBinding.refreshLayout.setOnRefreshListener {
            presenter.getData("")
        }

        // Load-more is off, so each fetch replaces the whole list.
        viewBinding.refreshLayout.setEnableLoadMore(false)
    }

    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        viewBinding = FragmentInventoryAdjustmentDocumentListBinding.bind(rootView)
        initView()
    }

    override fun getDataCallBack(data: InventGetAPPListBean?) {
        hideLoading()
        // Both refresh indicators are stopped before the null check, so a null result still ends
        // the spinners but leaves the list as it was.
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
        if (data != null) {

            if (type == Type.WAIT_PROCESS) {
                val filterList = filterWaitProcessList(data.data)
                // The filtered copy is built first, and then the source list is cleared and
                // refilled. Filtering and clearing the same list in one step would lose its
                // contents.
                data.data.clear()
                data.data.addAll(filterList)
            } else {
                val filterList = filterAllList(data.data)
                data.data.clear()
                data.data.addAll(filterList)
            }

            viewBinding.listView.refreshData(data.data)
            // Each reload returns to the top of the list.
            viewBinding.listView.scrollToPosition(0)

            if (ListUtils.isEmptyList(data.data)) {
                viewBinding.llEmpty.visibility = View.VISIBLE
                viewBinding.listView.visibility = View.GONE
            } else {
                viewBinding.llEmpty.visibility = View.GONE
                viewBinding.listView.visibility = View.VISIBLE
            }

        }
    }

    /**
     * 过滤 -> 全部
     */
    private fun filterAllList(listData: ArrayList<InventGetAPPListBean.Data>): ArrayList<InventGetAPPListBean.Data> {
        val filterList = arrayListOf<InventGetAPPListBean.Data>()

        // The role is read once per call and applies to every item. Statuses are kept in their
        // original order.
        val userType = ConfigComponent.getInstance().userRole
        for (data in listData) {
            when (userType) {
                // A shop manager sees only REPORTED and FINISHED here. Manager UNDER_APPROVAL
                // items go to the to-do tab, and FAIL items show in neither tab.
                UserRoleEnum.SHOP_MANAGER -> {
                    // 店长
                    when (InventoryAdjustmentDocumentStatus.getStatus(data.editStatus)) {
                        InventoryAdjustmentDocumentStatus.REPORTED,
                        InventoryAdjustmentDocumentStatus.FINISHED ->
                            filterList.add(data)
                        else -> {}
                    }
                }

                // A shop assistant also sees UNDER_APPROVAL here, unlike the other roles.
                UserRoleEnum.SHOP_ASSISTANT -> {
                    // 店助
                    when (InventoryAdjustmentDocumentStatus.getStatus(data.editStatus)) {
                        InventoryAdjustmentDocumentStatus.REPORTED,
                        InventoryAdjustmentDocumentStatus.FINISHED,
                        InventoryAdjustmentDocumentStatus.UNDER_APPROVAL ->
                            filterList.add(data)
                        else -> {}
                    }
                }

                else -> {
                    // All other roles see the same set as the shop manager.
                    when (InventoryAdjustmentDocumentStatus.getStatus(data.editStatus)) {
                        InventoryAdjustmentDocumentStatus.REPORTED,
                        InventoryAdjustmentDocumentStatus.FINISHED ->
                            filterList.add(data)
                        else -> {}
                    }
                }
            }
        }
        return filterList
    }

    /**
     * 过滤 -> 待办
     */
    private fun filterWaitProcessList(listData: ArrayList<InventGetAPPListBean.Data>): ArrayList<InventGetAPPListBean.Data> {
        // Example: for a shop manager, items with statuses SAVED, FINISHED and UNDER_APPROVAL
        // leave SAVED and UNDER_APPROVAL here, and FINISHED in the All tab.
        val filterList = arrayListOf<InventGetAPPListBean.Data>()

        val userType = ConfigComponent.getInstance().userRole
        for (data in listData) {
            when (userType) {
                UserRoleEnum.SHOP_MANAGER -> {
                    // 店长
                    when (InventoryAdjustmentDocumentStatus.getStatus(data.editStatus)) {
                        InventoryAdjustmentDocumentStatus.LOSE_EFFECT,
                        InventoryAdjustmentDocumentStatus.SAVED,
                        InventoryAdjustmentDocumentStatus.UNDER_APPROVAL ->
                            filterList.add(data)
                        else -> {}
                    }
                }

                UserRoleEnum.SHOP_ASSISTANT -> {
                    // 店助
                    when (InventoryAdjustmentDocumentStatus.getStatus(data.editStatus)) {
                        // A shop assistant's to-do list keeps FAIL, LOSE_EFFECT and SAVED;
                        // UNDER_APPROVAL goes to the All tab instead.
                        InventoryAdjustmentDocumentStatus.FAIL,
                        InventoryAdjustmentDocumentStatus.LOSE_EFFECT,
                        InventoryAdjustmentDocumentStatus.SAVED ->
                            filterList.add(data)
                        else -> {}
                    }
                }

                else -> {
                    // For any other role, the to-do list holds only FAIL and UNDER_APPROVAL.
                    // LOSE_EFFECT and SAVED items show in neither tab.
                    when (InventoryAdjustmentDocumentStatus.getStatus(data.editStatus)) {
                        InventoryAdjustmentDocumentStatus.FAIL,
                        InventoryAdjustmentDocumentStatus.UNDER_APPROVAL ->
                            filterList.add(data)
                        else -> {}
                    }
                }
            }
        }
        return filterList
    }

    override fun inventDeleteCallBack(data: BaseBean?) {
        hideLoading()
        // The list reloads without checking the returned bean, and the new fetch shows no loading
        // state of its own.
        presenter.getData("")
    }

    override fun onDelete(itemData: InventGetAPPListBean.Data) {
        // The delete request is sent only when the user confirms the dialog. Cancelling leaves the
        // list and the loading state unchanged.
        XPopup.Builder(context).asConfirm(
            "", "确定要删除【${itemData.adjustName}】?"
        ) {
            showLoading()
            // The loading shown here is hidden in inventDeleteCallBack, which then fetches the
            // list again.
            presenter.inventDelete(itemData.id)
        }.show()
    }
}
