package com.valvatro.intelligentplatform.mainpage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.mainpage.bean.BHomeRealTimeBriefing
import kotlinx.coroutines.launch

class HomeRealTimeBriefingVM : BaseViewModel() {
    val data = MutableLiveData<BHomeRealTimeBriefing>()

    // Separate JVM name so it does not clash with the getter of data
    @JvmName("getData_2")
    fun getData(){
        // Runs in viewModelScope, so clearing the ViewModel cancels the getCommission request.
        viewModelScope.launch {
            next(flowRequest {
                getCommission()
            }){ response ->
                // 这里可以处理返回的数据

            }
        }
    }
}
