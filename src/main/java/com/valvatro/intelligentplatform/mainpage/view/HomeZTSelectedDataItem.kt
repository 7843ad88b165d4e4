/*
 * Shows two self-pickup totals for a date range the user picks in a calendar dialog. The range is
 * held as epoch-millisecond LiveData in HomeZTSelectedDataVM. Picking a range writes both ends and
 * calls getSSDData, and the date labels follow those two fields. The totals are written by two
 * observers, one on the shared homeViewModel data and one on this view model's own data, so
 * whichever emits last is shown.
 */
package com.valvatro.intelligentplatform.mainpage.view

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.valvatro.intelligentplatform.databinding.ItemHomeSelectedDataBinding
import com.valvatro.intelligentplatform.mainpage.bean.BHome
import com.valvatro.intelligentplatform.mainpage.bean.BSelectedData
import com.valvatro.intelligentplatform.mainpage.viewmodel.HomeZTSelectedDataVM
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 自提精选数据
 */
class HomeZTSelectedDataItem(val context: Fragment) : HomeItemBase(context) {
    /**
     * Assigned in init before binUi runs, because binUi's observers write into it.
     */
    val viewBinding: ItemHomeSelectedDataBinding
    val viewModel: HomeZTSelectedDataVM = ViewModelProvider(context).get(HomeZTSelectedDataVM::class.java)
    /**
     * Created during property initialization, before init sets its range and listener.
     */
    private val picker = CalendarPicker(context.activity)

    init {
        viewBinding = ItemHomeSelectedDataBinding.inflate(LayoutInflater.from(context.context))
        binUi()

        viewBinding.llView1.visibility = View.GONE
        viewBinding.llView2.visibility = View.GONE
        viewBinding.tvTitle1.text = "自提总数(位)"
        viewBinding.tvTitle2.text = "拉新总数(位)"

        // 时间选择初始化，半年前到结束时间
        val startDate = Date(System.currentTimeMillis() - 365L * 12L * 60L * 60L * 1000L)
        // endTime must already hold a value when this item is built, or the !! throws.
        val endDate = Date(viewModel.endTime.value!!)
        // The lower bound is 365 × 12 hours = 4380 hours, which is 182.5 days before now.
        picker.setRangeDate(startDate, endDate)
        // The picked bounds go into the view model first, so the label observers update before
        // getSSDData reloads the totals.
        picker.setOnRangeDatePickListener { startDate: Date, endDate: Date ->
            viewModel.startTime.value = startDate.time
            viewModel.endTime.value = endDate.time
            viewModel.getSSDData()
        }
        picker.setIntervalNotes("开始", "结束")
        picker.setTitle("选择日期")

        viewBinding.llTime.setOnClickListener { showSelectTime() }
    }

    private fun binUi() {
        // 记录当前选择的日期
        viewModel.startTime.observe(context, androidx.lifecycle.Observer {
            // The format has no year, so a start on March 5 shows as 03-05.
            viewBinding.tvStartTime.text = (SimpleDateFormat("MM-dd")).format(Date(it))
        })
        viewModel.endTime.observe(context, androidx.lifecycle.Observer {
            viewBinding.tvEndTime.text = (SimpleDateFormat("MM-dd")).format(Date(it))
        })

        viewModel.data.observe(context, Observer<BSelectedData> {
            viewBinding.tvYear.text = it.appZtSelectedDataResp.ztzs.toString()
            viewBinding.tvMouth.text = it.appZtSelectedDataResp.lxzr.toString()
        })
        homeViewModel.data.observe(context, Observer<BHome> {
            viewBinding.tvYear.text = it?.appZtSelectedDataResp?.ztzs.toString()
            viewBinding.tvMouth.text = it?.appZtSelectedDataResp?.lxzr.toString()
        })
    }

    /**
     * 显示选择日期
     */
    private fun showSelectTime() {
        // Preselects the stored range; both values must be non-null here.
        picker.setSelectedDate(viewModel.startTime.value!!, viewModel.endTime.value!!)
        picker.show();
    }


    override fun onRefresh() {
        // The date labels update through the startTime and endTime observers whenever initTime
        // changes those values.
        viewModel.initTime()
    }

}
