/*
 * Keeps a date range and the selected data fetched for it as LiveData. The constructor sets the
 * range from the start of yesterday's month to yesterday, and getSSDData sends both ends as dates
 * and posts the reply to data.
 */
package com.valvatro.intelligentplatform.mainpage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.mainpage.bean.BSelectedData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class HomeZTSelectedDataVM : BaseViewModel() {

    var startTime = MutableLiveData<Long>()
    var endTime = MutableLiveData<Long>()
    val data = MutableLiveData<BSelectedData>()

    init {
        initTime()
    }

    fun initTime() {
        val calendar = Calendar.getInstance()

        // 昨天
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1)
        endTime.value = calendar.timeInMillis
        // 月初
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        startTime.value = calendar.timeInMillis + 1000
    }

    fun getSSDData() {
        viewModelScope.launch {
            flowRequest {
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                // The `!!` relies on initTime having run in init. Only the yyyy-MM-dd part is
                // sent, so the time of day is dropped.
                val startStr = sdf.format(Date(startTime.value!!))
                val endStr = sdf.format(Date(endTime.value!!))
                getSelectedData(startStr, endStr)
            }.next {
                data.postValue(it.data)
            }
        }
    }

}
