/*
 * Holds ranking figures and a hasMore flag. Every property has a default, so an instance can be
 * built with no arguments.
 */
package com.valvatro.intelligentplatform.mainpage.bean

import java.util.ArrayList

data class BHomeRanking(
    var card_rank: Int = 0,
    var year_amt: Int = 0,
    var lxzs: Int = 0,
    var name: String = "",
    var time: String = "",
    var headUrl: String = "",
    var hasMore: Boolean = false,
    var rankingListResps: ArrayList<RankingListResps> = ArrayList()
) {
    /**
     * Each row repeats the outer rank and amount fields and adds isOneself.
     */
    data class RankingListResps(
        var name: String = "",
        var headUrl: String = "",
        var card_rank: Int = 0,
        var year_amt: Int = 0,
        var lxzs: Int = 0,
        var isOneself: Boolean = false
    )
}
