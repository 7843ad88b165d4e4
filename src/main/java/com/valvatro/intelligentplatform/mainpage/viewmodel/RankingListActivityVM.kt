/*
 * Fetches monthly and weekly rankings in two request families and publishes the first ranking of
 * each response to LiveData for the screen to observe. Each public method launches a coroutine in
 * viewModelScope, runs its request through flowRequest and handles the response in next. Both
 * month requests write to mouthData and both week requests write to weekData, so the response that
 * arrives last decides what observers see.
 */
package com.valvatro.intelligentplatform.mainpage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.mainpage.bean.BHomeRanking
import com.valvatro.minisolibrary.utils.ListUtils
import kotlinx.coroutines.launch

class RankingListActivityVM : BaseViewModel() {
    /**
     * Monthly result shared by getYjMonthAll and getZtMonthAll; postValue lets the response
     * handler publish without being on the main thread.
     */
    val mouthData: MutableLiveData<BHomeRanking> = MutableLiveData()
    /**
     * Weekly counterpart, fed by getYjWeekAll and getZtWeekAll.
     */
    val weekData: MutableLiveData<BHomeRanking> = MutableLiveData()

    fun getYjMonthAll() {
        viewModelScope.launch {
            flowRequest {
                // resolves to the API receiver's request, not this view model's method
                getYjMonthAll()
            }.next {
                // Only the first element of the response list is published.
                if (!ListUtils.isEmptyList(it.data)) {
                    transform(it.data?.get(0)!!)
                    mouthData.postValue(it.data?.get(0))
                } else {
                    // An empty list still posts a fresh BHomeRanking, so observers are notified
                    // instead of keeping the previous ranking.
                    mouthData.postValue(BHomeRanking())
                }

            }
        }
    }

    fun getYjWeekAll() {
        viewModelScope.launch {
            flowRequest {
                getYjWeekAll()
            }.next {
                if (!ListUtils.isEmptyList(it.data)) {
                    transform(it.data?.get(0)!!)
                    weekData.postValue(it.data?.get(0))
                } else {
                    weekData.postValue(BHomeRanking())
                }

            }
        }
    }

    /**
     * Same flow as getYjMonthAll with a different request, writing into the same mouthData.
     */
    fun getZtMonthAll() {
        viewModelScope.launch {
            flowRequest {
                getZtMonthAll()
            }.next {
                if (!ListUtils.isEmptyList(it.data)) {
                    transform(it.data?.get(0)!!)
                    mouthData.postValue(it.data?.get(0))
                } else {
                    mouthData.postValue(BHomeRanking())
                }

            }
        }
    }

    fun getZtWeekAll() {
        viewModelScope.launch {
            flowRequest {
                getZtWeekAll()
            }.next {
                if (!ListUtils.isEmptyList(it.data)) {
                    transform(it.data?.get(0)!!)
                    weekData.postValue(it.data?.get(0))
                } else {
                    weekData.postValue(BHomeRanking())
                }

            }
        }
    }

    private fun transform(data: BHomeRanking) {

    }

}
