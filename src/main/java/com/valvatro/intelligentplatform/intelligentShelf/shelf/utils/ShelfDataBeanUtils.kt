/*
 * Narrows shelf statistics rows and stock-comparison rows by the display, shelf and big-category
 * codes picked in MultipleChoicePopup results, and groups those rows under big categories. Each
 * filter turns every non-empty selection into a code set, while a null or empty selection becomes
 * null and lets every row pass that test; a row is kept only if it passes all three tests. The
 * grouping methods build an ArrayMap from big-category code to a bean listing the rows that
 * CategoryInfoBean entries link to it through displayCode. The overloads taking bigCategoryMap
 * expect the map from the matching grouping method to be built first, and match big-category
 * selections through it by the row's displayCode rather than by its own bigCategoryCode.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.utils

import android.util.ArrayMap

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryStatisticalBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryStockCompareBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CategoryInfoBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.MultipleChoicePopup
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean

object ShelfDataBeanUtils {

    /**
     * 过滤比较数据库
     *
     * @param oriData：当前列表数据库
     * @param displaySelectResult：陈列类型筛选栏目
     * @param goodsShelvesSelectResult：当前货架栏目
     * @param bigCategorySelectResult：品类筛选栏目
     **/
    fun filterStockCompareBean(
        oriData: List<StockCompareBean>,
        displaySelectResult: List<MultipleChoicePopup.ResultItem>?,
        goodsShelvesSelectResult: List<MultipleChoicePopup.ResultItem>?,
        bigCategorySelectResult: List<MultipleChoicePopup.ResultItem>?
    ): List<StockCompareBean> {
        var currentDataList: List<StockCompareBean>? = null

        // 采取先筛选所需数据，即空的不需要比较；
        val displayCodeSet: HashSet<String>? =
            if (displaySelectResult != null && displaySelectResult.isNotEmpty()) {
                // Duplicate picks collapse here, so selecting codes "A", "A" and "B" gives the set
                // {"A", "B"}.
                displaySelectResult.mapTo(arrayListOf()) {
                    it.codeString
                }.distinct().toHashSet<String>()
            } else {
                null
            }
        val shelfCodeSet: HashSet<String>? =
            if (goodsShelvesSelectResult != null && goodsShelvesSelectResult.isNotEmpty()) {
                goodsShelvesSelectResult.mapTo(arrayListOf()) {
                    it.codeString
                }.distinct().toHashSet<String>()
            } else {
                null
            }
        val bigCategoryCodeSet: HashSet<String>? =
            if (bigCategorySelectResult != null && bigCategorySelectResult.isNotEmpty()) {
                bigCategorySelectResult.mapTo(arrayListOf()) {
                    it.codeString
                }.distinct().toHashSet<String>()
            } else {
                null
            }
        // The three tests are applied one after another, so their order does not change the
        // result. For example, with display set {"D1"}, no shelf set and category set {"C2"}, a
        // row (D1, S9, C2) is kept and a row (D1, S9, C3) is dropped. An empty oriData gives an
        // empty list.
        currentDataList =
                oriData.filter {
                    displayCodeSet == null || displayCodeSet.contains(it.displayCode)
                }
                        .filter {
                            shelfCodeSet == null || shelfCodeSet.contains(it.shelfCode)
                        }.filter {
                            bigCategoryCodeSet == null || bigCategoryCodeSet.contains(it.bigCategoryCode)
                        }
        return currentDataList
    }

    /**
     * 过滤选中后的数据
     *
     * @param oriData：当前列表数据源
     * @param displaySelectResult：陈列类型筛选栏目
     * @param goodsShelvesSelectResult：当前货架栏目
     * @param bigCategorySelectResult：品类筛选栏目
     *
     **/
    fun filterStatisticalBean(
        oriData: List<StatisticalBean>,
        displaySelectResult: List<MultipleChoicePopup.ResultItem>?,
        goodsShelvesSelectResult: List<MultipleChoicePopup.ResultItem>?,
        bigCategorySelectResult: List<MultipleChoicePopup.ResultItem>?
    ): List<StatisticalBean> {
        var currentDataList: List<StatisticalBean>? = null

        // 采取先筛选所需数据，即空的不需要比较；
        val displayCodeSet: HashSet<String>? =
            if (displaySelectResult != null && displaySelectResult.isNotEmpty()) {
                displaySelectResult.mapTo(arrayListOf()) {
                    it.codeString
                }.distinct().toHashSet<String>()
            } else {
                null
            }
        val shelfCodeSet: HashSet<String>? =
            if (goodsShelvesSelectResult != null && goodsShelvesSelectResult.isNotEmpty()) {
                goodsShelvesSelectResult.mapTo(arrayListOf()) {
                    it.codeString
                }.distinct().toHashSet<String>()
            } else {
                null
            }
        val bigCategoryCodeSet: HashSet<String>? =
            if (bigCategorySelectResult != null && bigCategorySelectResult.isNotEmpty()) {
                bigCategorySelectResult.mapTo(arrayListOf()) {
                    it.codeString
                }.distinct().toHashSet<String>()
            } else {
                null
            }
        // This is the same three-way test as the stock-comparison version, here applied to
        // statistics rows and matching on each row's own bigCategoryCode.
        currentDataList =
                oriData.filter {
                    displayCodeSet == null || displayCodeSet.contains(it.displayCode)
                }
                        .filter {
                            shelfCodeSet == null || shelfCodeSet.contains(it.shelfCode)
                        }.filter {
                            bigCategoryCodeSet == null || bigCategoryCodeSet.contains(it.bigCategoryCode)
                        }
        return currentDataList
    }

    /**
     * 通过小品类获取大品类map
     *
     **/
    fun filterGetBigCategoryMap(
        categoryInfoBeans: MutableList<CategoryInfoBean>,
        StatisticalList: MutableList<StatisticalBean>
    ): ArrayMap<String, BigCategoryStatisticalBean> {

        // Rows are indexed by displayCode, so if two rows share a displayCode the later one
        // replaces the earlier, and only that last row can be grouped.
        val statisticalBeanArrayMap: ArrayMap<String, StatisticalBean> = ArrayMap()
        StatisticalList.forEach {
            statisticalBeanArrayMap[it.displayCode] = it
        }
        val bigCategoategoryMap = ArrayMap<String, BigCategoryStatisticalBean>()
        // Category entries whose displayCode has no row are skipped, so a big category with no
        // matching rows never gets a key in the result. For example, entries D1→C1, D2→C1 and
        // D3→C2 with rows for D1 and D2 give {C1: [rowD1, rowD2]} and no C2 key.
        categoryInfoBeans.forEach { categoryInfoBean ->
            if (statisticalBeanArrayMap[categoryInfoBean.displayCode] != null) {
                var bigCategoryStockCompareBean =
                    bigCategoategoryMap[categoryInfoBean.bigCategoryCode]
                // The group bean is created on first use, and its name comes from the first
                // category entry seen for that big-category code.
                if (bigCategoryStockCompareBean == null) {
                    bigCategoryStockCompareBean = BigCategoryStatisticalBean().apply {
                        this.bigCategoryCode = categoryInfoBean.bigCategoryCode
                        this.bigCategoryName = categoryInfoBean.bigCategoryName
                    }
                    bigCategoategoryMap[categoryInfoBean.bigCategoryCode] =
                            bigCategoryStockCompareBean
                }
                // This guard makes sure the list exists before the row is added to it.
                if (bigCategoryStockCompareBean.displayCategoryList == null) {
                    bigCategoryStockCompareBean.displayCategoryList = arrayListOf()
                }
                bigCategoryStockCompareBean.displayCategoryList!!.apply {
                    // The `!!` cannot fail because the enclosing check already found this
                    // displayCode in the index. If two category entries carry the same displayCode
                    // and big-category code, the same row is added twice.
                    add(statisticalBeanArrayMap[categoryInfoBean.displayCode]!!)
                }

            }
        }
        return bigCategoategoryMap
    }

    /**
     * 过滤选中后的数据
     *
     * @param oriData：当前列表数据源
     * @param displaySelectResult：陈列类型筛选栏目
     * @param goodsShelvesSelectResult：当前货架栏目
     * @param bigCategorySelectResult：品类筛选栏目
     * @param bigCategoryMap，程序中的大品类map
     *
     **/
    fun filterStatisticalBean(
        oriData: List<StatisticalBean>,
        displaySelectResult: List<MultipleChoicePopup.ResultItem>?,
        goodsShelvesSelectResult: List<MultipleChoicePopup.ResultItem>?,
        bigCategorySelectResult: List<MultipleChoicePopup.ResultItem>?,
        bigCategoryMap: ArrayMap<String, BigCategoryStatisticalBean>
    ): MutableList<StatisticalBean> {
        var currentDataList: MutableList<StatisticalBean>? = null

        // 采取先筛选所需数据，即空的不需要比较；
        val displayCodeSet: HashSet<String>? =
            if (displaySelectResult != null && displaySelectResult.isNotEmpty()) {
                displaySelectResult.mapTo(arrayListOf()) {
                    it.codeString
                }.distinct().toHashSet<String>()
            } else {
                null
            }
        val shelfCodeSet: HashSet<String>? =
            if (goodsShelvesSelectResult != null && goodsShelvesSelectResult.isNotEmpty()) {
                goodsShelvesSelectResult.mapTo(arrayListOf()) {
                    it.codeString
                }.distinct().toHashSet<String>()
            } else {
                null
            }
        val bigCategoryCodeSet: HashSet<String>? =
            if (bigCategorySelectResult != null && bigCategorySelectResult.isNotEmpty()) {
                bigCategorySelectResult.mapTo(arrayListOf()) {
                    it.codeString
                }.distinct().toHashSet<String>()
            } else {
                null
            }

        // The selected big categories are expanded into the displayCodes grouped under them. A
        // selected code that is missing from bigCategoryMap yields null and contributes nothing.
        // For example, selection {C1, C9} with C1→[D1, D2] and no C9 gives {D1, D2}.
        val displayCodesFromBigCategoryStockCompareBean = if (bigCategoryCodeSet != null && bigCategoryCodeSet.isNotEmpty()) {
            bigCategoryCodeSet.map {
                bigCategoryMap[it]
            }.flatMap {
                if (it?.displayCategoryList != null) it.displayCategoryList!! else mutableListOf()
            }.mapTo(mutableListOf()) {
                it.displayCode
            }.distinct().toHashSet<String>()
        } else {
            null
        }
        // The result is a new mutable list, separate from oriData.
        currentDataList =
                oriData.filter {
                    displayCodeSet == null
                            || displayCodeSet.contains(it.displayCode)
                }
                        .filter {
                            shelfCodeSet == null
                                    || shelfCodeSet.contains(it.shelfCode)
                        }.filter {
                            // When bigCategoryCodeSet is non-null, the expanded set is non-null
                            // too, because both use the same condition. If none of the selected
                            // categories appear in the map, the expanded set is empty and every
                            // row is dropped by this test.
                            bigCategoryCodeSet == null
                                    ||(displayCodesFromBigCategoryStockCompareBean?.contains(it.displayCode)?:false)

                        }.toMutableList()
        return currentDataList
    }

    /**
     * 通过小品类获取大品类map
     *
     **/
    fun filterGetBigCategoryStockCompareMap(
        categoryInfoBeans: MutableList<CategoryInfoBean>,
        stockCompareList: MutableList<StockCompareBean>
    ): ArrayMap<String, BigCategoryStockCompareBean> {

        // Indexing by displayCode keeps only the last stock-comparison row for each code, just as
        // in the statistics grouping.
        val stockCompareArrayMap: ArrayMap<String, StockCompareBean> = ArrayMap()
        stockCompareList.forEach {
            stockCompareArrayMap[it.displayCode] = it
        }
        val bigCategoategoryMap = ArrayMap<String, BigCategoryStockCompareBean>()
        // A big-category key is added only when at least one of its category entries matches a
        // row.
        categoryInfoBeans.forEach { categoryInfoBean ->
            if (stockCompareArrayMap[categoryInfoBean.displayCode] != null) {
                var bigCategoryStockCompareBean =
                    bigCategoategoryMap[categoryInfoBean.bigCategoryCode]
                // The name is taken from the first category entry that creates the group.
                if (bigCategoryStockCompareBean == null) {
                    bigCategoryStockCompareBean = BigCategoryStockCompareBean().apply {
                        this.bigCategoryCode = categoryInfoBean.bigCategoryCode
                        this.bigCategoryName = categoryInfoBean.bigCategoryName
                    }
                    bigCategoategoryMap[categoryInfoBean.bigCategoryCode] =
                            bigCategoryStockCompareBean
                }
                if (bigCategoryStockCompareBean.displayCategoryList == null) {
                    bigCategoryStockCompareBean.displayCategoryList = arrayListOf()
                }
                bigCategoryStockCompareBean.displayCategoryList!!.apply {
                    // The `!!` holds because the enclosing check found this displayCode in the
                    // index.
                    add(stockCompareArrayMap[categoryInfoBean.displayCode]!!)
                }

            }
        }
        return bigCategoategoryMap
    }

    /**
     * 过滤选中后的数据
     *
     * @param oriData：当前列表数据源
     * @param displaySelectResult：陈列类型筛选栏目
     * @param goodsShelvesSelectResult：当前货架栏目
     * @param bigCategorySelectResult：品类筛选栏目
     * @param bigCategoryMap，程序中的大品类map
     *
     **/
    fun filterStockCompareBean(
        oriData: List<StockCompareBean>,
        displaySelectResult: List<MultipleChoicePopup.ResultItem>?,
        goodsShelvesSelectResult: List<MultipleChoicePopup.ResultItem>?,
        bigCategorySelectResult: List<MultipleChoicePopup.ResultItem>?,
        bigCategoryMap: ArrayMap<String, BigCategoryStockCompareBean>
    ): MutableList<StockCompareBean> {
        var currentDataList: MutableList<StockCompareBean>? = null

        // 采取先筛选所需数据，即空的不需要比较；
        val displayCodeSet: HashSet<String>? =
            if (displaySelectResult != null && displaySelectResult.isNotEmpty()) {
                displaySelectResult.mapTo(arrayListOf()) {
                    it.codeString
                }.distinct().toHashSet<String>()
            } else {
                null
            }
        val shelfCodeSet: HashSet<String>? =
            if (goodsShelvesSelectResult != null && goodsShelvesSelectResult.isNotEmpty()) {
                goodsShelvesSelectResult.mapTo(arrayListOf()) {
                    it.codeString
                }.distinct().toHashSet<String>()
            } else {
                null
            }
        val bigCategoryCodeSet: HashSet<String>? =
            if (bigCategorySelectResult != null && bigCategorySelectResult.isNotEmpty()) {
                bigCategorySelectResult.mapTo(arrayListOf()) {
                    it.codeString
                }.distinct().toHashSet<String>()
            } else {
                null
            }

        // Selected codes that are absent from bigCategoryMap add no displayCodes, so a selection
        // made only of unknown codes filters out every row.
        val displayCodesFromBigCategoryStockCompareBean = if (bigCategoryCodeSet != null && bigCategoryCodeSet.isNotEmpty()) {
            bigCategoryCodeSet.map {
                bigCategoryMap[it]
            }.flatMap {
                if (it?.displayCategoryList != null) it.displayCategoryList!! else mutableListOf()
            }.mapTo(mutableListOf()) {
                it.displayCode
            }.distinct().toHashSet<String>()
        } else {
            null
        }
        // A row passes the category test only if its displayCode is listed under a selected big
        // category, not by comparing its own bigCategoryCode.
        currentDataList =
                oriData.filter {
                    displayCodeSet == null
                            || displayCodeSet.contains(it.displayCode)
                }
                        .filter {
                            shelfCodeSet == null
                                    || shelfCodeSet.contains(it.shelfCode)
                        }.filter {
                            bigCategoryCodeSet == null
                                    ||(displayCodesFromBigCategoryStockCompareBean?.contains(it.displayCode)?:false)

                        }.toMutableList()
        return currentDataList
    }
}
