package com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment
import com.valvatro.minisolibrary.base.BasePresenter

/**
 * Host fragment whose only job is to place an AllShelfInformationFragment into its fl_container;
 * it has no presenter and loads nothing lazily.
 */
class AllShelfInformationAdaptFragment : SPLazyBaseFragment<BasePresenter<Any, Any, Any>>() {
    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
    }

    override fun getResLayout(): Int {
        return R.layout.fragment_all_shelf_info_adapt
    }

    override fun getPresenter(): BasePresenter<Any, Any, Any>? {
        return null
    }

    override fun lazyLoad() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The child is added only when the container does not already hold one, and commitAllowingStateLoss
        // lets the commit proceed even after state has been saved, accepting that it may be lost.
        if (childFragmentManager.findFragmentById(R.id.fl_container) == null) {
            childFragmentManager.beginTransaction().also {
                it.add(R.id.fl_container, AllShelfInformationFragment())
                it.commitAllowingStateLoss()
            }
        }
        super.onActivityCreated(savedInstanceState)
    }
}
