/*
 * Serializable bean for one channel-guide notice, so it can be put into an Intent or Bundle. Every
 * field except isReadBy starts as null.
 */
package com.valvatro.intelligentplatform.channalGuide.bean

import java.io.Serializable

/**
 * One channel-guide notice. activityStatus: 0 going, 1 waiting, 2 ended.
 */
class GuideBean : Serializable {
    var id: Int? = null
    var title: String? = null
    var coverUrl: String? = null
    var detailsUrl: String? = null
    var detailsUrlFormat: String? = null
    var releaseTime: String? = null
    var activityStatus: Int? = null
    var isReadBy: Boolean = false
}
