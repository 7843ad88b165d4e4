/*
 * Keeps a date range and ranking results for a screen. The range is set at construction. The dated
 * ranking request sends it as two day strings and the today request sends only the name; both post
 * the returned list into data. The two export requests post the returned string into
 * downloadResult.
 */
package com.valvatro.intelligentplatform.mainpage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.mainpage.bean.BCarefulSync
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class CarefulSyncActivityVM: BaseViewModel() {
    var startTime = MutableLiveData<Long>()
    var endTime = MutableLiveData<Long>()
    val data = MutableLiveData<ArrayList<BCarefulSync>>()
    val downloadResult = MutableLiveData<String>()

    init {
        // Sets both times at construction so the non-null assertions in getYjCardRanking have
        // values.
        initTime()
    }

    //结束时间为昨天，开始时间为该月1日 00:00:01
    fun initTime() {
        val calendar = Calendar.getInstance()
        // A lenient Calendar rolls day 0 back into the previous month: on March 1 the end becomes
        // the last day of February, keeping the current clock time, and the lines below then start
        // the range at February 1.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH)-1)
        endTime.value = calendar.timeInMillis
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY,0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        startTime.value = calendar.timeInMillis + 1000
    }

    fun getYjCardRanking(targetName: String) {
        viewModelScope.launch {
            flowRequest<BaseResponse<ArrayList<BCarefulSync>>> {
                // Only the calendar day is sent, so the time of day in either value is dropped.
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val startTimeStr = sdf.format(Date(startTime.value!!))
                val endTimeStr = sdf.format(Date(endTime.value!!))
                getYjCardRankingSpec(startTimeStr,endTimeStr,targetName)
            }.next {
                // Replaces the whole list rather than merging it, and postValue allows the update
                // from any thread.
                data.postValue(it.data)
            }
        }
    }

    fun getYjTodayCardRanking(targetName: String?) {
        viewModelScope.launch {
            flowRequest<BaseResponse<ArrayList<BCarefulSync>>> {
                getYjTodayCardRankingSpec(targetName)
            }.next {
                data.postValue(it.data)
            }
        }
    }

    fun yjTodayCardRankingExportExcel(targetName: String) {
        viewModelScope.launch {
            flowRequest<BaseResponse<String>> {
                yjTodayCardRankingExportExcel(targetName)
            }.next {
                // Both export calls write this same field, so an observer cannot tell which export
                // produced the value.
                downloadResult.postValue(it.data)
            }
        }
    }

    fun yjCardRankingExportExcel(targetName: String) {
        viewModelScope.launch {
            flowRequest<BaseResponse<String>> {
                yjCardRankingExportExcel(targetName)
            }.next {
                downloadResult.postValue(it.data)
            }
        }
    }

}
