/*
 * Keeps a date range from the start of the month to yesterday, then getETData sends that range as
 * day strings and posts the returned data to observers.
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

class HomeYJSelectedDataVM: BaseViewModel() {
    var startTime = MutableLiveData<Long>()
    var endTime = MutableLiveData<Long>()

    val data = MutableLiveData<BSelectedData>()

    init {
        initTime()
    }

    /**
     * End is yesterday at the current time, or today on the 1st; start is the 1st of that month at
     * 00:00:00 plus one second. So on 15 March the range is 1–14 March, and on 1 March it is 1–1
     * March.
     */
    fun initTime(){
        val ca = Calendar.getInstance()
        val day = ca.get(Calendar.DAY_OF_MONTH)
        if (day!=1){
            ca.set(Calendar.DAY_OF_MONTH,day - 1)
        }
        endTime.value = ca.timeInMillis

        //一号
        ca.set(Calendar.DAY_OF_MONTH,1)
        //0点
        ca.set(Calendar.HOUR_OF_DAY,0)
        //0分
        ca.set(Calendar.MINUTE,0)
        //0秒
        ca.set(Calendar.SECOND,0)
        startTime.value = ca.timeInMillis + 1000
    }

    fun getETData(){
        viewModelScope.launch {
            val resultFlow = flowRequest {
                val df = SimpleDateFormat("yyyy-MM-dd")
                // Only the day part is sent; the !! relies on init having set both times.
                getSelectedData(
                    df.format(Date(startTime.value!!)).toString(),
                    df.format(Date(endTime.value!!)).toString()
                )
            }
            next(resultFlow, {
                data.postValue(it.data)
            })
        }
    }
}
