/*
 * Keeps a process-wide, in-memory cache of loss reasons and of platform lists keyed by reason
 * code, so repeated requests can be skipped. Each entry expires 30 minutes after it was stored; a
 * getter then returns null, which tells the caller to fetch again and hand the result to the
 * matching setter. The Flow variants wrap a cache hit in a BaseResponse with code "200" so it can
 * be collected like a request result, and they return null on a miss.
 */
package com.valvatro.intelligentplatform.storeloss.handle

import android.util.ArrayMap
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReasonRes
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportPlatform
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportPlatformData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/***
 * 损耗原因缓存数据，主要减少接口请求
 */
class LossReasonHandle {
    var lastUpdateTime: Long = 0
    /**
     * 30 minutes in milliseconds: 1000 * 60 * 30 = 1,800,000.
     */
    val updateInterval = 1000 * 60 * 30
    private var reasonData: StoreLossReasonRes? = null

    val mPlatformMap = ArrayMap<String, StoreLossReportPlatformData>()

    companion object {
        var REASON_DAYS = -1
        const val KEY_STORE_LOSS_REASON = "KEY_STORE_LOSS_REASON"

        // Single shared instance; the holder object is initialised on first access, so creation is
        // lazy.
        val instance: LossReasonHandle
            get() = SingleHolder.mInstance
    }

    private object SingleHolder {
        val mInstance = LossReasonHandle()
    }

    /**
     * Drops both caches; lastUpdateTime stays as is, which does no harm because getReasonData
     * checks for null first.
     */
    fun clear() {
        reasonData = null
        mPlatformMap.clear()
    }

    fun getReasonDataToFlow(): Flow<BaseResponse<StoreLossReasonRes>>? {
        val data = getReasonData() ?: return null
        val baseResponse = BaseResponse<StoreLossReasonRes>()
        baseResponse.code = "200"
        baseResponse.data = data
        return flowOf(baseResponse)
    }

    fun getReasonData(): StoreLossReasonRes? {
        if (reasonData == null) {
            return null
        }
        // Example: stored at t = 0, a read at 1,800,000 ms still returns the data, but a read at
        // 1,800,001 ms returns null.
        if (System.currentTimeMillis() - lastUpdateTime > updateInterval) {
            return null
        }
        return reasonData
    }


    fun setReasonData(data: StoreLossReasonRes) {
        // Storing data equal to the cached value keeps the old timestamp, so saving a cache hit
        // again does not extend its lifetime.
        if (data == reasonData) {
            return
        }
        lastUpdateTime = System.currentTimeMillis()
        reasonData = data
    }

    fun getPlatformFlow(reasonCode:String): Flow<BaseResponse<List<StoreLossReportPlatform>>>? {
        val data = getPlatforms(reasonCode) ?: return null
        val baseResponse = BaseResponse<List<StoreLossReportPlatform>>()
        baseResponse.code = "200"
        baseResponse.data = data
        return flowOf(baseResponse)
    }

    fun getPlatforms(reasonCode: String): List<StoreLossReportPlatform>? {
        val cache = mPlatformMap[reasonCode]
        // Each reason code expires on its own updateTime, using the same 30-minute rule as the
        // reason data.
        if(cache == null||System.currentTimeMillis() - cache?.updateTime!! > updateInterval){
//            缓存不存在或已过期时返回null
            return null
        }
        return cache?.platforms
    }

    fun setPlatform(reasonCode: String,data:List<StoreLossReportPlatform>){
        // An empty list is never cached, so the next getPlatforms call for that code returns null
        // and the caller requests again.
        if(data.isEmpty()){
            return
        }
        val platformData = StoreLossReportPlatformData(data, System.currentTimeMillis())
        mPlatformMap[reasonCode]= platformData
    }


}
