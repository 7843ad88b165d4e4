/*
 * Caches the display areas of each shelf, keyed by shelfCode, with a two-hour expiry, shared
 * through the lazy singleton instance. setData stamps the current time and stores the list.
 * getData returns the list only while that stamp is no older than UPDATE_INTERVAL.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.handle

import android.util.ArrayMap
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayAreaBean

class CategoryCacheHandle  private constructor() {

    /*
     * 更新时间
     * key: shelfCode
     * */
    val updateTimeMap: ArrayMap<String, Long> by lazy {
        ArrayMap()
    }

    /*
    * 展示区域
    * key: shelfCode
    * */
    val dataMap: ArrayMap<String, List<DisplayAreaBean>> by lazy {
        ArrayMap()
    }

    fun getData(shelfCode: String): List<DisplayAreaBean>? {
        val data = dataMap[shelfCode] ?: return null
        val updateTime = updateTimeMap[shelfCode] ?: return null
        // Example: data stored at t and read at t + 7,200,001 ms gives null, but the entry stays
        // in both maps until it is set again or cleared.
        if (System.currentTimeMillis() - updateTime > UPDATE_INTERVAL) {
            return null
        }
        return data
    }

    fun setData(shelfCode: String, data: List<DisplayAreaBean>) {
        updateTimeMap.put(shelfCode, System.currentTimeMillis())
        dataMap.put(shelfCode, data)
    }

    /**
     * Both maps are cleared together, so no timestamp is left behind without its data.
     */
    fun clear() {
        updateTimeMap.clear()
        dataMap.clear()
    }


    companion object {
        const val UPDATE_INTERVAL: Int = 2 * 60 * 60 * 1000 // 2小时
        val instance: CategoryCacheHandle by lazy {
            CategoryCacheHandle()
        }
    }

}
