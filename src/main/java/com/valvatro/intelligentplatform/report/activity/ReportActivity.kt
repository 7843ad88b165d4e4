/*
 * Builds a fixed three-entry report menu and shows it in a RecyclerView through ReportAdapter.
 * Tapping an entry opens ReportListActivity with that entry's title and a type code derived from
 * its position. The view binding is created before super.onCreate, and the list is filled in the
 * same order that getTypeCode relies on.
 */
package com.valvatro.intelligentplatform.report.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivityReportBinding
import com.valvatro.intelligentplatform.monitor.PageInfoBean
import com.valvatro.intelligentplatform.report.adapter.ReportAdapter
import com.valvatro.intelligentplatform.report.bean.ReportBean
import com.valvatro.minisolibrary.base.BasePresenter

/**
 *<p>
 *   全渠道战报
 *</p>
 **/
class ReportActivity : SPToolbarBaseActivity<BasePresenter<*, *, *>>() {
    lateinit var viewBinding: ActivityReportBinding

    override fun getPresenter(): BasePresenter<*, *, *>? {
        return null;
    }

    override fun getResLayout(): Int {
        return -1
    }

    override fun getBindingView(): View {
        return viewBinding.root
    }

    override fun getTitleName(): String? = "全渠道战报"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so that getBindingView, which reads this lateinit field,
        // has a value if the base class asks for the view during its own onCreate.
        viewBinding = ActivityReportBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        view_line.visibility = View.GONE

        val adapter = ReportAdapter()
        // The lambda's adapter parameter shadows the local one. The data is typed as Any, so the
        // ReportBean check guards the cast, and a null title is passed on as an empty string.
        adapter.setOnItemClickListener { adapter, _, position ->
            val dataTemp = adapter.data[position]
            if (dataTemp is ReportBean) {
                ReportListActivity.start(this, dataTemp.title ?: "", getTypeCode(position))
            }
        }
        viewBinding.rvReport.layoutManager = LinearLayoutManager(this)
        viewBinding.rvReport.adapter = adapter

        val dataList = mutableListOf<Any>()
        // Entries are added in index order 0, 1, 2, and the click handler maps those same
        // positions to type codes, so reordering these cases changes which type each title opens.
        for (i in 0 until 3) {
            val drawable: Int
            val title: String
            when (i) {
                0 -> {
                    drawable = R.drawable.ic_report_optimal
                    title = "优+拉新"
                }
                1 -> {
                    drawable = R.drawable.ic_report_school
                    title = "大促活动"
                }
                else -> {
                    drawable = R.drawable.ic_report_private
                    title = "私域拉新"
                }
            }
            dataList.add(ReportBean(getDrawable(drawable), title))
        }
        adapter.setNewData(dataList)
    }

    /**
     * The codes run in reverse of position: position 0 gives 2, 1 gives 1, and 2 or any other
     * position gives 0.
     */
    private fun getTypeCode(position: Int): Int {
        return when (position) {
            0 -> {
                2
            }
            1 -> {
                1
            }
            else -> {
                0
            }
        }
    }

    /**
     * This and pageRoute return the page name and route path held on PageInfoBean.Grand.
     */
    override fun currentPage(): String? {
        return PageInfoBean.Grand.pageName
    }

    override fun pageRoute(): String? {
        return PageInfoBean.Grand.routePath
    }

    companion object {
        /**
         * No extras are needed, so an empty bundle is passed to the navigation call.
         */
        fun start(context: Context) {
            val bundle = Bundle()
            NavigationComponent(context).readyGo(ReportActivity::class.java, bundle)
        }
    }
}
