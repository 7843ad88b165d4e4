/*
 * Loads home-page data in viewModelScope via flowRequest around getCommission and publishes the
 * result's data on the data LiveData; isRefresh is not written here.
 */
package com.valvatro.intelligentplatform.mainpage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.mainpage.bean.BHome
import kotlinx.coroutines.launch

class HomeFragmentVM : BaseViewModel() {

    val isRefresh = MutableLiveData<Boolean>()
    val data = MutableLiveData<BHome>()

    fun getData() {
        viewModelScope.launch {
            flowRequest {
                getCommission()
            }.next {
                // postValue allows delivery from a background thread.
                data.postValue(it.data)
            }
        }
    }

}
