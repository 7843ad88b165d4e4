/*
 * Loads the monthly and weekly rankings in viewModelScope and exposes each through its own
 * LiveData. Both paths trim the first returned BHomeRanking in place with transform before posting
 * it, so observers only ever get at most three entries.
 */
package com.valvatro.intelligentplatform.mainpage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.mainpage.bean.BHomeRanking
import com.valvatro.minisolibrary.utils.ListUtils
import kotlinx.coroutines.launch

class HomeYJRankingVM : BaseViewModel() {
    //月单livedate
    val mouthData:MutableLiveData<BHomeRanking> = MutableLiveData()
    //周单livedate
    val weekData = MutableLiveData<BHomeRanking>()

    /**
     * 云际排行榜月榜
     */
    fun getYjMonthAll() {
        viewModelScope.launch {
            val flow = flowRequest { getYjMonthAll() }
            flow.next {
                if(!ListUtils.isEmptyList(it.data)){
                    // transform changes the same object posted on the next line, so observers
                    // receive the trimmed list.
                    transform(it.data?.get(0)!!)
                    mouthData.postValue(it.data?.get(0))
                }else{//没有数据，返回空对象数据
                    // A null or empty result still posts a new BHomeRanking, so observers get a
                    // value instead of waiting forever.
                    mouthData.postValue(BHomeRanking())

                }

            }
        }
    }


    /**
     * 云际排行榜周榜
     */
    fun getYjWeekAll() {
        viewModelScope.launch {
            val flow = flowRequest { getYjWeekAll() }
            flow.next {
                if(!ListUtils.isEmptyList(it.data)){
                    transform(it.data?.get(0)!!)
                    weekData.postValue(it.data?.get(0))
                }else{
                    weekData.postValue(BHomeRanking())
                }

            }
        }
    }

    /**
     * 转换，最多3个数据，超过3条数据表示有更多的数据，标记hasMore=true。前端只展示3条数据
     */
    fun transform(data:BHomeRanking) {
        val list = ArrayList<BHomeRanking.RankingListResps>()
       repeat(data.rankingListResps.size){
           if(it>=3){
               data.hasMore = true
               // This only ends the current iteration; with 5 entries, indices 0 to 2 are copied,
               // and indices 3 and 4 each set hasMore.
               return@repeat
           }else{
               list.add(data.rankingListResps[it])
           }
        }
        // The list is cleared and refilled in place, so rankingListResps must be a mutable list.
        data.rankingListResps.clear()
        data.rankingListResps.addAll(list)
    }
}
