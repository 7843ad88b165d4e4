/*
 * Fetches speech-art data for the channel guide and keeps it in speechArtBean for the view to
 * read. getSpeechArt sends a body built from an empty parameter map. Success and failure both call
 * the view's getSpeechArt, so the view must check speechArtBean, which keeps its previous value,
 * possibly null, when the request fails.
 */
package com.valvatro.intelligentplatform.channalGuide.presenter

import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.base.http.API
import com.valvatro.intelligentplatform.channalGuide.bean.SpeechArtBean
import com.valvatro.intelligentplatform.channalGuide.iview.IChannelGuideView
import com.valvatro.minisolibrary.http.INetworkCallBack
import retrofit2.Response

class ChannelGuidePresenter(private val iView: IChannelGuideView) : SPBasePresenter() {

    var speechArtBean: SpeechArtBean? = null

    fun getSpeechArt() {
        val parameter = HashMap<String, Any>()
        enqueue(
            (mApi as API).speechArtInfo(makeRequestBody(parameter)),
            object : INetworkCallBack<SpeechArtBean> {
                override fun onSucceed(data: SpeechArtBean, response: Response<*>) {
                    speechArtBean = data
                    iView.getSpeechArt()
                }

                override fun onFail(t: Throwable) {
                    iView.getSpeechArt()
                }

            })

    }
}
