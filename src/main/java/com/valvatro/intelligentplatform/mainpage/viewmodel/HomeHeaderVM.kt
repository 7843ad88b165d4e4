/*
 * Loads the home header's configuration and guidance text on the view model's coroutine scope and
 * publishes the results through LiveData for observers. Each loader passes a request to
 * flowRequest and handles the response in the block given to next.
 */
package com.valvatro.intelligentplatform.mainpage.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.channalGuide.bean.SpeechArtBean
import com.valvatro.intelligentplatform.mainpage.bean.BFunAreaConfig
import com.valvatro.minisolibrary.utils.ListUtils
import kotlinx.coroutines.launch

class HomeHeaderVM : BaseViewModel() {

    //二维码链接
    val qrCode = MutableLiveData<String>()

    //公告
    val notice = MutableLiveData<String>()

    //轮播海报
    val poster = MutableLiveData<ArrayList<BFunAreaConfig.FunAreaPosterOBjList>>();

    //信息
    val problem = MutableLiveData<String>();

    //导引
    val guidedSpeech = MutableLiveData<SpeechArtBean.DataDTO>();

    /**
     * Every config entry is scanned in order, and each non-empty field overwrites the matching
     * LiveData. If entries carry notices "A" then "B", observers end up with "B".
     */
    fun getConfig() {
        viewModelScope.launch {
            next(flowRequest {
                this.getFunAreaConfigList()
            }) {
                // An empty list posts nothing, so earlier values stay in place.
                if (!ListUtils.isEmptyList(it.data)) {
                    for (index in it.data) {
                        if (!TextUtils.isEmpty(index.funAreaNotice)) {
                            notice.postValue(index.funAreaNotice)
                        }
                        if (!TextUtils.isEmpty(index.code)) {
                            qrCode.postValue(index.code)
                        }
                        if (!TextUtils.isEmpty(index.funAreaUrl)) {
                            // The problem LiveData carries the entry's funAreaUrl, not notice
                            // text.
                            problem.postValue(index.funAreaUrl)
                        }
                        if (!ListUtils.isEmptyList(index.funAreaPosterOBjList)) {
                            poster.postValue(index.funAreaPosterOBjList)
                        }
                    }
                }
            }
        }
    }

    fun getSpeechArtInfo(){
        viewModelScope.launch {
            next(flowRequest {
                this.speechArtInfo()
            }) {
                // A null payload posts nothing, so the previous guidance text stays.
                if (it.data != null){
                    guidedSpeech.postValue(it.data)
                }
            }
        }
    }
}
