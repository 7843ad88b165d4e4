/*
 * Tracks whether the to-do tab shows a red dot, starting false. getUnRead reads the count from
 * getInfoCollectMsg, and clearUnread resets the flag once clearUntreated succeeds.
 */
package com.valvatro.intelligentplatform.infocollect.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import kotlinx.coroutines.launch

/**
 * Red dot of the to-do tab in the task list.
 */
class InfoCollectListViewModel : BaseViewModel() {
    val hasUnReadLiveData = MutableLiveData<Boolean>(false)

    fun getUnRead() {
        viewModelScope.launch {
            flowRequest(false) { getInfoCollectMsg() }.next {
                // A missing redDot counts as 0; any positive count turns the dot on.
                hasUnReadLiveData.value = (it.data?.redDot ?: 0) > 0
            }
        }
    }

    fun clearUnread() {
        viewModelScope.launch {
            flowRequest(false) { clearUntreated() }.next {
                hasUnReadLiveData.value = false
            }
        }
    }
}
