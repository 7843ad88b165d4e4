/*
 * postEvent turns the request into a body with makeRequestBody and returns a Retrofit Call that
 * nothing sends until it is executed or enqueued.
 */
package com.valvatro.intelligentplatform.monitor

import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.base.http.API
import com.valvatro.intelligentplatform.bean.BaseResponse

import retrofit2.Call

class TrackEventPresenter : SPBasePresenter() {

    fun postEvent(req: TrackEventReq): Call<BaseResponse<TrackEventResp>> =
        (mApi as API).postEvent(makeRequestBody(req))

}
