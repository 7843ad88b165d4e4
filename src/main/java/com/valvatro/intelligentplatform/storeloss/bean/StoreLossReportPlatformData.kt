/*
 * Holds a cached platform list with the millisecond time it was stored.
 */
package com.valvatro.intelligentplatform.storeloss.bean

class StoreLossReportPlatformData(
     val platforms: List<StoreLossReportPlatform>,
     val updateTime: Long
)
