/*
 * Fetches the user's module configuration, stores it in the shared ConfigComponent and exposes it
 * through data.
 */
package com.valvatro.intelligentplatform.mainpage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.login.bean.UserModularBean
import kotlinx.coroutines.launch

class NewMainActivityVM : BaseViewModel() {
    val data = MutableLiveData<UserModularBean>()
    fun getData_2() {
        viewModelScope.launch {
            flowRequest {

                getUserModular()
            }.next {
                // A null body is skipped, so neither the shared config nor observers change.
                // Otherwise the config is stored before the value is posted.
                it.data?.let {
                    ConfigComponent.getInstance().setUserModular(it)
                    data.postValue(it)
                }


            }
        }
    }
}
