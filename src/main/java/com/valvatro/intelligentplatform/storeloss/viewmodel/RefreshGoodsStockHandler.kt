/*
 * Posts the data of a goods-stock response to the view model's stock LiveData; that field must be
 * a MutableLiveData at runtime, or the cast throws a ClassCastException.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.RefreshGoodsStockBean

import java.util.ArrayList

internal class RefreshGoodsStockHandler(
    private val vm: StoreLossReportDetailVM
) : suspend (BaseResponse<ArrayList<RefreshGoodsStockBean>>) -> Unit {
    override suspend fun invoke(bean: BaseResponse<ArrayList<RefreshGoodsStockBean>>) {
        (vm.mRefreshGoodsStockData as MutableLiveData<ArrayList<RefreshGoodsStockBean>>).postValue(bean.data)
    }
}
