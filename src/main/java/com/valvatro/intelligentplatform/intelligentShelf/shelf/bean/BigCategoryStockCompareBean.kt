package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean

import java.util.ArrayList

/**
 * description 一大类下的信息
 */
class BigCategoryStockCompareBean {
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
    var displayCategoryList: ArrayList<StockCompareBean>? = null
}
