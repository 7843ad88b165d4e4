/*
 * Loads one page of reports for a fixed report type and date type and passes the outcome to its
 * view. It holds the current page number and moves it before each request. On failure it moves the
 * number back, so the next load more asks for the same page again.
 */
package com.valvatro.intelligentplatform.report.presenter

import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.base.http.API
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.report.bean.ReportBean
import com.valvatro.intelligentplatform.report.iview.IReportView
import com.valvatro.minisolibrary.http.INetworkCallBack
import retrofit2.Response
import java.util.HashMap

class ReportPresenter(private val mView: IReportView, private val mType: Int, private val mDateType: Int) : SPBasePresenter() {

     /**
      * The 1-based page last requested. The fragment reads it to choose between replacing and
      * appending.
      */
     var mPageNum = 1

    fun report(isRefresh: Boolean) {
        if (isRefresh) {
            mPageNum = 1
        } else {
            mPageNum++
        }
        val params: MutableMap<String, Any> = HashMap()
        params["battleLogType"] = mType
        params["dateType"] = mDateType
        params["pageNum"] = mPageNum
        params["pageSize"] = 10


        enqueue((mApi as API).report(makeRequestBody(params)), object:INetworkCallBack<BaseResponse<ReportBean>>{
            override fun onSucceed(data: BaseResponse<ReportBean>?, response: Response<*>?) {
                val reportBean = data?.data
                // A response without a data body counts as the last page, which stops further load
                // more.
                mView.getReport(true, reportBean?.isLastPage ?: true, reportBean?.list?.toMutableList())
            }

            override fun onFail(t: Throwable?) {
                // For example, if page 3 fails the number drops back to 2 and the next load more
                // asks for page 3 again. Page 1 is never lowered.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                mView.getReport(false, false, null)
            }
        })
    }
}
