/*
 * Shows a filterable list of category records and lets the user download and share that data as a
 * file. An activity-scoped view model supplies the raw category list, which the fragment's own
 * view model turns into the four filter option lists and the displayed rows. Filter choices made
 * in the selector widget go back to that fragment view model. Downloads form a loop: a status
 * value in the activity view model triggers the presenter, and the presenter reports progress back
 * through downloadStatusChange into the same status value.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment2
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.FragmentAllShelfInformationBinding
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CategoryInfoBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IAllShelfInformationView
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.AllShelfInformationPresenter
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.AllShelfCategoryFiltersSelector
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.MultipleChoicePopup
import com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel.AllShelfInfoActivityViewModel
import com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel.AllShelfInfoViewModel

class AllShelfInformationFragment : SPLazyBaseFragment2<AllShelfInformationPresenter>(),
    IAllShelfInformationView {
    lateinit var mViewModel : AllShelfInfoViewModel
    lateinit var viewBinding : FragmentAllShelfInformationBinding
    lateinit var mActivityViewModel : AllShelfInfoActivityViewModel
    /**
     * Created with the fragment instance and attached to the RecyclerView in onActivityCreated, so
     * rows are bound by the nested adapter below.
     */
    val mAdapter = AllCategoryInfoAdapter(R.layout.item_all_category_info)
    override fun getPresenter(): AllShelfInformationPresenter {
        // Builds a new presenter bound to this view each time it is called.
        return AllShelfInformationPresenter(this)
    }

    override fun getResLayout(): Int = R.layout.fragment_all_shelf_information

    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // Binds to the already-inflated rootView instead of inflating, and must run before
        // onActivityCreated, which uses viewBinding throughout.
        viewBinding = FragmentAllShelfInformationBinding.bind(rootView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (activity != null) {
            // Scoped to the host activity, so its data and download status are shared with the
            // activity and with any other fragment that asks for the same type.
            mActivityViewModel = ViewModelProvider(requireActivity()).get(
                AllShelfInfoActivityViewModel::class.java
            )
        }
        // Scoped to this fragment, holding the filter option lists and the filtered rows.
        mViewModel = ViewModelProvider(this).get(AllShelfInfoViewModel::class.java)
        viewBinding.rvCategoryInfoList.adapter = mAdapter
        viewBinding.rvCategoryInfoList.layoutManager = LinearLayoutManager(activity)
        // Observers use viewLifecycleOwner so they are dropped when the view is destroyed and are
        // not registered twice if the view is recreated.
        mViewModel.categoryFilter.observe(viewLifecycleOwner, {
            viewBinding.afsFilter.setCategoryData(it)
        })
        mViewModel.displayCategoryFilterList.observe(viewLifecycleOwner, {
            viewBinding.afsFilter.setDisplayCategoryData(it)
        })
        mViewModel.displaySpAreaFilterList.observe(viewLifecycleOwner, {
            viewBinding.afsFilter.setDisplaySectionData(it)
        })
        mViewModel.subCategoryFilterList.observe(viewLifecycleOwner, {
            viewBinding.afsFilter.setSubCategoryData(it)
        })

        mViewModel.showListData.observe(viewLifecycleOwner, {
            mAdapter.setNewData(it)
        })

        // The lateinit field is assigned only when an activity was attached, and reading it
        // unassigned would throw.
        if (this::mActivityViewModel.isInitialized){
            mActivityViewModel.getCategoryListData().observe(viewLifecycleOwner, {
                // Null emissions are ignored, so the fragment view model only ever receives a real
                // list.
                if (it == null) { return@observe }
                mViewModel.setCategoryInfoData(it)
            })

            mActivityViewModel.categoryDataDownloadStatus.observe(viewLifecycleOwner, {
                if(it == null) {return@observe}
                // 1: download requested, 2: started, 3: succeeded, 4: failed
                when(it) {
                    // Status 1 starts the download for the current store's code.
                    1 -> {
                        val storeCode = mActivityViewModel.storeInfo.storeCode
                        presenter.downloadCategoryData(storeCode)
                    }
                    2 -> {
                        ToastUtils.showShort("开始下载...")
                    }
                    4 -> {
                        ToastUtils.showShort("下载失败，请稍后重试")
                    }
                    3 -> {
                        ToastUtils.showShort("下载成功")
                        // The downloaded file is shared from the presenter's download folder plus
                        // its file name.
                        NavigationComponent.shareFile(context, presenter.DOWNLOAD_FILE_PATH + presenter.mFileName)
                    }
                }
            })
        }

        viewBinding.afsFilter.mNeedReset = true
        viewBinding.afsFilter.setFilterListener(object : AllShelfCategoryFiltersSelector.OnFilterListener{
            override fun onFilter(
                categorySelected: List<MultipleChoicePopup.ResultItem>,
                displayCategorySelected: List<MultipleChoicePopup.ResultItem>,
                displaySectionSelected: List<MultipleChoicePopup.ResultItem>,
                subCategorySelected: List<MultipleChoicePopup.ResultItem>
            ) {
                // All four current selections are sent together, so the view model filters on the
                // full set each time.
                mViewModel.onShowDataFilter(
                    categorySelected,
                    displayCategorySelected,
                    displaySectionSelected,
                    subCategorySelected
                )
            }

        })

        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Called by the presenter. Writing the status into the activity view model sends it back to
     * the observer above, which shows the toasts and shares the file.
     */
    override fun downloadStatusChange(status: Int) {
        if(this::mActivityViewModel.isInitialized){
            mActivityViewModel.setCategoryDataDownloadStatus(status)
        }
    }

    override fun lazyLoad() {
    }

    class AllCategoryInfoAdapter(layoutId : Int) : BaseQuickAdapter<CategoryInfoBean, BaseViewHolder>(layoutId) {
        override fun convert(helper: BaseViewHolder?, item: CategoryInfoBean?) {
            // Rows with a missing holder or item are left unbound.
            if (helper == null || item == null) { return }
            helper.setText(R.id.tv_category, item.bigCategoryName)
            helper.setText(R.id.tv_display_category, item.displayName)
            helper.setText(R.id.tv_display_section, item.areaName)
            helper.setText(R.id.tv_sub_category, item.cateLevel4Name)
            helper.setText(R.id.tv_display_area, item.displayAreaName)

            // Alternates row backgrounds by position: rows 0 and 2 are white, and rows 1 and 3 use
            // the f5f5f5 color.
            if (helper.layoutPosition % 2 == 1){
                helper.setBackgroundColor(R.id.v_bg_list_title, mContext.resources.getColor(R.color.cl_f5f5f5) )
            }else{
                helper.setBackgroundColor(R.id.v_bg_list_title, mContext.resources.getColor(R.color.white) )
            }

        }

    }
}
