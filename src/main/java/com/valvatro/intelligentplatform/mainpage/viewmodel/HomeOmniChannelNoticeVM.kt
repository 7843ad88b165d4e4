/*
 * Loads the home page's all-channel service notices. getData launches a coroutine in
 * viewModelScope and builds a request body through makeRequestBody. It calls guideList inside
 * flowRequest, and the callback passed to next posts the resulting GuideListBean to guideListBean
 * for observers.
 */
package com.valvatro.intelligentplatform.mainpage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.channalGuide.bean.GuideListBean
import kotlinx.coroutines.launch

class HomeOmniChannelNoticeVM : BaseViewModel() {
    val guideListBean = MutableLiveData<GuideListBean>()
    /**
     * 首页全渠道服务通知的接口
     */
    fun getData() {
        viewModelScope.launch {
            next(flowRequest {
                val nowRequestBody = makeRequestBody(
                    HashMap<String, Any>().apply {
                        this["pageNum"] = 0
                        // This makes a single request for up to 100 items, and getData never asks
                        // for further pages.
                        this["pageSize"] = 100
                    }
                )
                guideList(nowRequestBody)
            }){ data ->
                guideListBean.postValue(data)
            }
        }
    }
}
