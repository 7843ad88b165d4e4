package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean

import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean

import java.util.ArrayList

/**
 * description 一大类下的统计信息
 */
class BigCategoryStatisticalBean {
    /**
     * 大类名称
     */
    var bigCategoryName: String? = null
    /**
     * 大类ID
     */
    var bigCategoryCode: String? = null
    /**
     * 2层列表
     */
    var displayCategoryList: ArrayList<StatisticalBean>? = null
}
