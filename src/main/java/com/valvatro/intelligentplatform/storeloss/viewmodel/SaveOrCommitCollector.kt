/*
 * Flow collector that ignores each emitted response's content and runs the given callback.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * @description： 暂存与提交回调
 */
class SaveOrCommitCollector(private val afterSaveOrCommit: () -> Unit) : FlowCollector<BaseResponse<*>> {

    /**
     * Any emitted response triggers the callback, whatever its status code.
     */
    override suspend fun emit(value: BaseResponse<*>) {
        afterSaveOrCommit()
    }
}
