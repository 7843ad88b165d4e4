/*
 * Drives a home-page card that shows yearly and monthly amounts and returns for a date range the
 * user picks. A range calendar picker writes the start and end times into HomeYJSelectedDataVM.
 * The view model's time observers redraw the two date labels, and its data observer redraws the
 * four figures. The home view model's data also writes the same four figures, so whichever source
 * emits last is what shows. Clicking the card opens CarefulSyncActivity with the scope name and
 * the current range.
 */
package com.valvatro.intelligentplatform.mainpage.view

import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ItemHomeSelectedDataBinding
import com.valvatro.intelligentplatform.mainpage.activtity.CarefulSyncActivity
import com.valvatro.intelligentplatform.mainpage.bean.BHome
import com.valvatro.intelligentplatform.mainpage.bean.BSelectedData
import com.valvatro.intelligentplatform.mainpage.viewmodel.HomeYJSelectedDataVM
import java.text.SimpleDateFormat
import java.util.Date

class HomeYJSelectedDataItem(val context: Fragment) : HomeItemBase(context) {


    val viewBinding: ItemHomeSelectedDataBinding
    private val picker: CalendarPicker
    val viewModel:HomeYJSelectedDataVM

    init {

        viewBinding = ItemHomeSelectedDataBinding.inflate(LayoutInflater.from(context.context))
        viewModel=  ViewModelProvider(context as ViewModelStoreOwner).get(HomeYJSelectedDataVM::class.java)
        // The cast needs the fragment to be attached, since a null activity fails it.
        picker = CalendarPicker(context.activity as Activity)
        // Observers are registered before the range is set. The end bound set next reads endTime
        // with !!, so the view model must already hold a value. The start bound,
        // 1000L*60*60*24*365/2, works out to 15,768,000,000 ms, or 182.5 days before now.
        binUi()
        // selectable range starts half a year back
        picker.setRangeDate(Date(System.currentTimeMillis()-1000L*60*60*24*365/2), Date(viewModel.endTime.value!!))
        // Start is stored before end and getETData is called last, so that call sees both new
        // bounds.
        picker.setOnRangeDatePickListener { startDate, endDate ->
            viewModel.startTime.value=startDate.time
            viewModel.endTime.value=endDate.time
            viewModel.getETData()
        }
        picker.setIntervalNotes("开始","结束")
        picker.setTitle("选择日期")
        viewBinding.llTime.setOnClickListener{
            showSelectTime()
        }
        val data=when(ConfigComponent.getInstance().userRole){
            UserRoleEnum.SHOP_ASSISTANT->ConfigComponent.getInstance().userName
            UserRoleEnum.SHOP_MANAGER,
            UserRoleEnum.BIG_AREA_MANAGER ,UserRoleEnum.AREA_MANAGER-> ConfigComponent.getInstance().userInfo.locationName
            else->"全国"
        }
        viewBinding.root.setOnClickListener {
            // TYPE_CAREFUL selects the selected-data view; the current range is passed along with it.
            CarefulSyncActivity.open(viewBinding.root.context,CarefulSyncActivity.TYPE_CAREFUL,data,ConfigComponent.getInstance().userRole,
                viewModel.startTime.value,viewModel.endTime.value)
        }
    }

    private fun binUi() {
        viewModel.startTime.observe(context as LifecycleOwner){
            // Formats with the default locale and time zone; for example, a 5 March timestamp
            // shows as 03-05.
            viewBinding.tvStartTime.text= SimpleDateFormat("MM-dd").format(Date(it))
        }
        viewModel.endTime.observe(context as LifecycleOwner){
            viewBinding.tvEndTime.text= SimpleDateFormat("MM-dd").format(Date(it))
        }
        viewModel.data.observe(context,object : Observer<BSelectedData> {
            override fun onChanged(t: BSelectedData) {
                viewBinding.tvYear.text= "${t.appYjSelectedDataResp.year_amt}"
                viewBinding.tvYearReturn.text="${t.appYjSelectedDataResp.year_return}"
                viewBinding.tvMouth.text="${t.appYjSelectedDataResp.mon_amt}"
                viewBinding.tvMouthReturn.text="${t.appYjSelectedDataResp.mon_return}"

            }
        })
        homeViewModel.data.observe(context as LifecycleOwner, object : Observer<BHome?> {
            override fun onChanged(data:BHome?) {
                viewBinding.tvYear.text= "${data?.appYjSelectedDataResp?.year_amt}"
                viewBinding.tvYearReturn.text="${data?.appYjSelectedDataResp?.year_return}"
                viewBinding.tvMouth.text="${data?.appYjSelectedDataResp?.mon_amt}"
                viewBinding.tvMouthReturn.text="${data?.appYjSelectedDataResp?.mon_return}"

            }
        })
    }

    private fun showSelectTime() {
        // Preselects the current range so the picker reopens on it; both times must be non-null.
        picker.setSelectedDate(viewModel.startTime.value!!,viewModel.endTime.value!!)
        picker.show()
    }

    override fun onRefresh() {
        // Refresh only re-runs initTime; any new times it posts reach the labels through the
        // observers in binUi.
        viewModel.initTime()
    }
}
