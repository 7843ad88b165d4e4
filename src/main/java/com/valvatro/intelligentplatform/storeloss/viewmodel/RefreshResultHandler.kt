/*
 * Hides the loading indicator and posts the response's report data to the view model's detail
 * LiveData, which must be a MutableLiveData at runtime for the cast to succeed.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean

internal class RefreshResultHandler(
    private val vm: StoreLossReportDetailVM
) : suspend (BaseResponse<StoreLossReportBean>) -> Unit {
    override suspend fun invoke(bean: BaseResponse<StoreLossReportBean>) {
        vm.hideLoading()
        (vm.mStoreLossReportBeanData as MutableLiveData<StoreLossReportBean>).postValue(bean.data)
    }
}
