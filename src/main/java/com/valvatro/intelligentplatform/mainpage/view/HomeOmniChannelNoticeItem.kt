/*
 * Home page card that lists at most three omni-channel notices. onRefresh asks
 * HomeOmniChannelNoticeVM to load only when the user's channelGuide module flag equals 1. The
 * observer cuts the returned page list down to three items, shows or hides the "more" button,
 * hands the items to GuideListAdapter and hides the whole card when nothing is left. Tapping a
 * notice opens its detail screen and marks it read. Tapping "more" opens the full channel guide.
 */
package com.valvatro.intelligentplatform.mainpage.view

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvatro.intelligentplatform.channalGuide.activity.ChannelGuideActivity
import com.valvatro.intelligentplatform.channalGuide.activity.GuideDetailActivity
import com.valvatro.intelligentplatform.channalGuide.adapter.GuideListAdapter
import com.valvatro.intelligentplatform.channalGuide.bean.GuideBean
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ItemHomeToDoTasksBinding
import com.valvatro.intelligentplatform.mainpage.viewmodel.HomeOmniChannelNoticeVM
import com.valvatro.minisolibrary.utils.ListUtils

class HomeOmniChannelNoticeItem(context: Fragment) : HomeItemBase(context) {

    val viewBinding = ItemHomeToDoTasksBinding.inflate(LayoutInflater.from(context.context))

    val viewModel = ViewModelProvider(context).get(HomeOmniChannelNoticeVM::class.java)

    var adapter: GuideListAdapter? = null

    init {
        viewBinding.tvTitle.text = "全渠道通知公告"
        viewModel.guideListBean.observe(context) {
            val guideList = ArrayList<GuideBean>()
            val list = it.data.pageInfo.list
            // With more than three items, for example five, "more" is shown and only indices 0 to
            // 2 are kept. With zero to three items, "more" is hidden and every item is kept.
            if (!ListUtils.isEmptyList(list) && list.size > 3) {
                viewBinding.flMore.visibility = View.VISIBLE
                for (value in list) {
                    if (list.indexOf(value) < 3) {
                        guideList.add(value)
                    }
                }
            } else {
                viewBinding.flMore.visibility = View.GONE
                if (!ListUtils.isEmptyList(list)) {
                    guideList.addAll(list)
                }
            }

            // The ?. call skips this step if the observer fires before the adapter is created
            // further down in init.
            adapter?.setNewData(guideList)

            // The root view is shown or hidden as a whole, so an empty result removes the card and
            // its title from the page.
            if (ListUtils.isEmptyList(guideList)) {
                viewBinding.root.visibility = View.GONE
            } else {
                viewBinding.root.visibility = View.VISIBLE
            }
        }

        adapter = GuideListAdapter(context.context)
        adapter!!.setOnItemClickListener { adapter1, view, position ->
            val item = adapter1.getItem(position) as GuideBean
            GuideDetailActivity.startActivity(context.context, item)
            // The read flag is set in memory, and only that row is redrawn so it shows as read.
            item.isReadBy = true
            adapter1.notifyItemChanged(position)
        }
        viewBinding.listView.setAdapter(adapter)
        viewBinding.listView.layoutManager = LinearLayoutManager(context.context)

        viewBinding.flMore.setOnClickListener {
            ChannelGuideActivity.start(context.requireContext())
        }

        // The card starts hidden until a non-empty list arrives.
        viewBinding.root.visibility = View.GONE
    }

    override fun onRefresh() {
        if (ConfigComponent.getInstance().getUserModular().channelGuide == 1) {
            viewModel.getData()
        }
    }
}
