/*
 * Shows a paged, pull-to-refresh list of guides and tells the host activity their read state.
 * lazyLoad starts the first load. The presenter passes pages back through getData, which replaces
 * the list on the first page and appends later pages, then reports read state through getReadBy.
 * Tapping a row opens GuideDetailActivity and marks that bean read at once. Each refresh, and each
 * resume after the first, asks the presenter for read state again.
 */
package com.valvatro.intelligentplatform.channalGuide.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment
import com.valvatro.intelligentplatform.channalGuide.activity.ChannelGuideActivity
import com.valvatro.intelligentplatform.channalGuide.activity.GuideDetailActivity
import com.valvatro.intelligentplatform.channalGuide.adapter.GuideListAdapter
import com.valvatro.intelligentplatform.channalGuide.bean.GuideBean
import com.valvatro.intelligentplatform.channalGuide.bean.GuideListBean
import com.valvatro.intelligentplatform.channalGuide.iview.IChannelGuideView
import com.valvatro.intelligentplatform.channalGuide.iview.IGuideListView
import com.valvatro.intelligentplatform.channalGuide.presenter.GuideListPresenter
import com.valvatro.intelligentplatform.databinding.FragmentGuideListBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class GuideListFragment : SPLazyBaseFragment<GuideListPresenter>(), IGuideListView {
    lateinit var viewBinding: FragmentGuideListBinding
    override fun getPresenter() = GuideListPresenter(this)
    override fun getResLayout(): Int = R.layout.fragment_guide_list
    var adapter: GuideListAdapter? = null
    override fun onFragmentCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        viewBinding = FragmentGuideListBinding.bind(rootView)
        adapter = GuideListAdapter(context)
        // The row is marked read and redrawn locally, so its dot hides without waiting for the
        // presenter, and then the new state goes to the activity.
        adapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as GuideBean).apply {
                GuideDetailActivity.startActivity(context, this)
                isReadBy = true
                adapter.notifyItemChanged(position)
                getReadBy()
            }
        };
        viewBinding.rv.adapter = adapter
        viewBinding.rv.layoutManager = LinearLayoutManager(context);
        viewBinding.srl.setOnRefreshLoadMoreListener(refreshAndLoadMoreListener)
    }

    val refreshAndLoadMoreListener: OnRefreshLoadMoreListener = object : OnRefreshLoadMoreListener {
        // Pull-down reloads the first page and the read state. It also calls getSpeechArt on the
        // host when the host is a ChannelGuideActivity.
        override fun onRefresh(refreshLayout: RefreshLayout) {
            presenter.findReadBy()
            presenter.refresh()
            if (activity is ChannelGuideActivity) (activity as ChannelGuideActivity).getSpeechArt()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            presenter.getData()
        }
    }

    override fun lazyLoad() {
        showLoading()
        presenter.refresh()
        presenter.findReadBy()
    }

    var isFirstOnResume = true
    override fun onResume() {
        super.onResume()
        // The first resume makes no call. Later ones, such as coming back from the detail screen,
        // query read state again.
        if (isFirstOnResume) isFirstOnResume = false else presenter.findReadBy()
    }

    override fun getData(data: GuideListBean?) {
        // Both the load-more and refresh indicators are stopped, whichever action started the
        // load. A missing pageInfo turns load-more off; otherwise load-more stays on until the
        // last page arrives.
        viewBinding.srl.finishLoadMore()
        viewBinding.srl.finishRefresh()
        hideLoading()
        data?.data?.pageInfo?.apply {
            if (this.isIsLastPage) viewBinding.srl.setEnableLoadMore(false) else viewBinding.srl.setEnableLoadMore(true)
            if (isIsFirstPage) adapter?.setNewData(this.list) else adapter?.addData(this.list)
            getReadBy()
        } ?: viewBinding.srl.setEnableLoadMore(false)
    }

    override fun getReadBy() {
        // Only a host that implements IChannelGuideView is told; other hosts get nothing.
        if (activity is IChannelGuideView) (activity as IChannelGuideView).setIsRead(presenter.isReadBy(), 0)
    }
}
