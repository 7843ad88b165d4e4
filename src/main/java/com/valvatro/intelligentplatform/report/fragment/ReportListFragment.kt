/*
 * Shows a paged, pull-to-refresh list of reports for one report type and date type, and opens a
 * tapped report as a web page. The two ints travel from newInstance through the fragment arguments
 * into the ReportPresenter built in getPresenter. Refresh and load-more gestures call
 * presenter.report, which later calls back getReport with one page. The presenter's page number
 * then decides whether that page replaces the list or is appended to it. lazyLoad starts the first
 * load by auto-refreshing.
 */
package com.valvatro.intelligentplatform.report.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.FragmentReportListBinding
import com.valvatro.intelligentplatform.report.adapter.ReportListAdapter
import com.valvatro.intelligentplatform.report.bean.ReportListBean
import com.valvatro.intelligentplatform.report.iview.IReportView
import com.valvatro.intelligentplatform.report.presenter.ReportPresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.net.URLEncoder

class ReportListFragment : SPLazyBaseFragment<ReportPresenter>(), IReportView {
    lateinit var viewBinding: FragmentReportListBinding;

    private val reportListAdapter = ReportListAdapter();


    companion object {
        private const val KEY_TYPE = "key_type"
        private const val KEY_DATE_TYPE = "key_date_type"

        /**
         * Create the fragment only through here, because getPresenter reads both values back from
         * arguments with !!.
         */
        fun newInstance(type: Int, dateType: Int): ReportListFragment {
            val reportListFragment = ReportListFragment();
            val bundle = Bundle();
            bundle.putInt(KEY_TYPE, type);
            bundle.putInt(KEY_DATE_TYPE, dateType)
            reportListFragment.arguments = bundle;
            return reportListFragment;
        }
    }

    override fun getPresenter(): ReportPresenter {
        val type = arguments!!.getInt(KEY_TYPE)
        val dateType = arguments!!.getInt(KEY_DATE_TYPE)
        return ReportPresenter(this, type, dateType);
    }

    override fun getResLayout(): Int {
        return R.layout.fragment_report_list;
    }

    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // rootView comes from the base class; viewBinding must be set here before lazyLoad or
        // getReport touch it.
        viewBinding = FragmentReportListBinding.bind(rootView);
        initView();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    fun initView() {
        // With this off, a first page too short to fill the screen does not at once trigger a
        // second request.
        viewBinding.srlRefresh.setEnableLoadMoreWhenContentNotFull(false)
        viewBinding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load more makes the presenter step to the next page, while refresh resets it to
                // page 1.
                presenter.report(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.report(true)
            }
        })

        val instance = ConfigComponent.getInstance();
        val userInfo = instance.userInfo;
        val token = userInfo.ssoToken;
        // The token is read and encoded once, when the view is set up, and every later click
        // reuses this captured value.
        val encode = URLEncoder.encode(token, "UTF-8")
        val navigationComponent = NavigationComponent(context);


        // The "&" separators expect battleLogUrl to already carry a query string; the encoded
        // token and the client IP are added after it.
        reportListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ReportListBean;
            navigationComponent.webpageGo(
                item.mainTitle,
                item.battleLogUrl + "&token=" + encode + "&remoteIp=" + userInfo.clientIP,
                "",
                ""
            );
        }
        viewBinding.rvReportList.layoutManager = LinearLayoutManager(context)
        viewBinding.rvReportList.adapter = reportListAdapter
    }

    override fun lazyLoad() {
        // autoRefresh fires the onRefresh listener above, so the first load is
        // presenter.report(true).
        viewBinding.srlRefresh.autoRefresh();
    }

    override fun getReport(
        isSuccess: Boolean,
        lastPage: Boolean,
        list: MutableList<ReportListBean>?
    ) {
        // Both indicators are closed on every result, since one callback serves both refresh and
        // load more.
        viewBinding.srlRefresh.finishRefresh();
        // A failed request arrives with lastPage false, which keeps load more available for a
        // retry.
        if (lastPage) {
            viewBinding.srlRefresh.finishLoadMoreWithNoMoreData();
        } else {
            viewBinding.srlRefresh.finishLoadMore();
        }
        if (isSuccess) {
            // Page 1 means a refresh, so the list is replaced; for page 3, say, the new rows are
            // appended.
            if (presenter.mPageNum == 1) {
                reportListAdapter.setNewData(list)
            } else {
                if (list != null) {
                    reportListAdapter.addData(list)
                }
            }
        }
    }
}
