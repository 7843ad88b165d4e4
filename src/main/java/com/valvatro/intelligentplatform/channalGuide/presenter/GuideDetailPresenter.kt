/*
 * Sends a guide-browse request for one guide id through the shared enqueue helper; the id is
 * passed as given, including null, and neither callback changes any state.
 */
package com.valvatro.intelligentplatform.channalGuide.presenter

import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.base.http.API
import com.valvatro.minisolibrary.base.BaseBean
import com.valvatro.minisolibrary.http.INetworkCallBack
import retrofit2.Response

class GuideDetailPresenter : SPBasePresenter() {

    fun getDetail(id: Int?) {
        enqueue((mApi as API).guideBrowseInfo(id), object : INetworkCallBack<BaseBean> {
            override fun onSucceed(data: BaseBean, response: Response<*>) {

            }

            override fun onFail(t: Throwable) {

            }
        })
    }


}
