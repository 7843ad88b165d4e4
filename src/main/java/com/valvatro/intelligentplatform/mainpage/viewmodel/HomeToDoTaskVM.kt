/*
 * Fetches the home page's to-do task list in a coroutine scoped to this ViewModel. It requests up
 * to 100 items through getInfoCollectList and posts the returned records to taskListLiveData.
 */
package com.valvatro.intelligentplatform.mainpage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.infocollect.bean.TaskItem
import kotlinx.coroutines.launch

class HomeToDoTaskVM : BaseViewModel() {
    /**
     * The value is nullable because a missing data or records field is posted as null, so
     * observers still receive an update.
     */
    val taskListLiveData = MutableLiveData<ArrayList<TaskItem>?>()
    fun getData() {
        viewModelScope.launch {
            next(flowRequest {
                getInfoCollectList(2, "", 1, 100)
            }){bean ->
                taskListLiveData.postValue(bean.data?.records)
            }
        }
    }
}
