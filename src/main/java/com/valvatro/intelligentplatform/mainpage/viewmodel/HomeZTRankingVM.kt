/*
 * Requests monthly and weekly ranking data, trims the first result's list to three entries with
 * transform, and posts it to mouthData or weekData; an empty response posts a fresh BHomeRanking
 * instead.
 */
package com.valvatro.intelligentplatform.mainpage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.mainpage.bean.BHomeRanking
import com.valvatro.minisolibrary.utils.ListUtils
import kotlinx.coroutines.launch

class HomeZTRankingVM: BaseViewModel() {
    val mouthData = MutableLiveData<BHomeRanking>()
    val weekData = MutableLiveData<BHomeRanking>()
    fun getZtMonthAll(){
        viewModelScope.launch {
            flowRequest{ getZtMonthAll() }.next{
                if (!ListUtils.isEmptyList(it.data)){
                    // transform mutates this object before it is posted, so observers get the
                    // trimmed list.
                    transform(it.data?.get(0)!!)
                    mouthData.postValue(it.data?.get(0))
                }else{
                    mouthData.postValue(BHomeRanking())
                }
            }
        }
    }

    fun getZtWeekAll(){
        viewModelScope.launch {
            flowRequest{ getZtWeekAll() }.next{
                if (!ListUtils.isEmptyList(it.data)){
                    transform(it.data?.get(0)!!)
                    weekData.postValue(it.data?.get(0))
                }else{
                    weekData.postValue(BHomeRanking())
                }
            }
        }
    }

    // Keeps only the first three entries and flags whether more were available
    fun transform(data:BHomeRanking){
        // take(0) gives an empty list, so newList starts empty.
        val newList = ArrayList(data.rankingListResps.take(0))
        for (index in data.rankingListResps.indices){
            // With five entries, indices 0–2 are copied and index 3 sets hasMore and stops; three
            // or fewer leave hasMore unchanged.
            if (index>=3){
                data.hasMore=true
                break
            }
            newList.add(data.rankingListResps[index])
        }
        // The list is refilled in place, so the posted object keeps the same list instance.
        data.rankingListResps.clear()
        data.rankingListResps.addAll(newList)

    }
}
