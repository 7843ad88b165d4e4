package com.valvatro.intelligentplatform.invAdjDoc.vm

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Goods loaded from the server are marked as synced before being emitted.
inline val goodsResponseToFlow: (res: BaseResponse<List<TemplateTypeDetailBean.Detail>>) -> Flow<List<TemplateTypeDetailBean.Detail>> get() = { res ->
    flow {
        // The list is mutated in place, so the same objects emitted below already carry synced =
        // true; nothing is copied.
        res.data.apply {
            forEach {
                it.isSynced = true
            }
        }
        emit(res.data)
    }
}
