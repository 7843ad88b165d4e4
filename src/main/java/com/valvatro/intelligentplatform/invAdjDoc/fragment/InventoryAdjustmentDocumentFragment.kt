/*
 * Shows inventory adjustment document lists in two tabs on one pager, and opens the search screen
 * from the search bar. onFragmentCreateView binds the layout from rootView and then calls
 * initView. initView makes one list fragment per tab type, passes them to the pager adapter and
 * links the tab strip to the pager.
 */
package com.valvatro.intelligentplatform.invAdjDoc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment
import com.valvatro.intelligentplatform.bean.response.DisplayAdjustRule
import com.valvatro.intelligentplatform.databinding.FragmentInventoryAdjustmentDocumentBinding
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IClassCalibrationView
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.ClassCalibrationPresenter
import com.valvatro.intelligentplatform.invAdjDoc.activity.SearchInventoryAdjustmentDocumentListActivity
import com.valvatro.intelligentplatform.utils.VPAdapter

class InventoryAdjustmentDocumentFragment : SPLazyBaseFragment<ClassCalibrationPresenter>(), IClassCalibrationView {

    lateinit var viewBinding: FragmentInventoryAdjustmentDocumentBinding

    override fun getPresenter(): ClassCalibrationPresenter {
        return ClassCalibrationPresenter(this)
    }

    override fun getResLayout(): Int {
        return R.layout.fragment_inventory_adjustment_document
    }

    override fun lazyLoad() {

    }

    override fun getDisplayAdjustRule(displayAdjustRule: DisplayAdjustRule?) {

    }

    override fun getClassCalibrationRes(isSuccess: Boolean) {

    }

    override fun checkApprovalHasFinished(isSuccess: Boolean, hasFinished: Boolean) {

    }

    fun initView() {
        val fragmentList = arrayListOf<Fragment>()
        fragmentList.add(InventoryAdjustmentDocumentListFragment.newInstance(InventoryAdjustmentDocumentListFragment.Type.WAIT_PROCESS))
        fragmentList.add(InventoryAdjustmentDocumentListFragment.newInstance(InventoryAdjustmentDocumentListFragment.Type.All))

        // Titles pair with fragmentList by index, so the first tab shows the WAIT_PROCESS list and
        // the second shows the All list; keep both lists in the same length and order.
        val titleList = arrayListOf<String>()
        titleList.add("待办")
        titleList.add("全部")
        val vpAdapter = VPAdapter(childFragmentManager, fragmentList, titleList)
        viewBinding.viewPager.adapter = vpAdapter
        // The tab strip builds its tabs from the pager's adapter, so this call comes after the
        // adapter is assigned.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)

        viewBinding.llSearch.setOnClickListener {
            // context!! throws if the fragment is detached when the click arrives.
            SearchInventoryAdjustmentDocumentListActivity.open(context!!)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // initView reads every view through viewBinding, so the binding must be set first; reading
        // a lateinit property before it is assigned throws.
        viewBinding = FragmentInventoryAdjustmentDocumentBinding.bind(rootView)
        initView()

    }


}
