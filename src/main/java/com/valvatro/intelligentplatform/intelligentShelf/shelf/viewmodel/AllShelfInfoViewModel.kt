/*
 * Holds a shelf's category records, sorts them, builds the option lists for several multi-select
 * filters and publishes the rows to show on screen. setCategoryInfoData must run first: it fills
 * mData, sorts it with CategoryDataComparetor, posts it to showListData and passes a copy to
 * setFilterData, which collapses repeated codes into the filter LiveData. onShowDataFilter later
 * narrows a copy of mData by the user's selections and posts the result back to showListData.
 * Results reach observers through postValue, so coroutines on Dispatchers.IO can publish them.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CategoryInfoBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.MultipleChoicePopup

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class AllShelfInfoViewModel : ViewModel() {
    /**
     * Full record list in sorted order; it is the source for both the filter options and every
     * onShowDataFilter snapshot, and is replaced wholesale on each setCategoryInfoData call.
     */
    private val mData = mutableListOf<CategoryInfoBean>()

    private val _categoryFilterList = MutableLiveData<List<MultipleChoicePopup.ResultItem>>()
    val categoryFilter: LiveData<List<MultipleChoicePopup.ResultItem>>
        get() = _categoryFilterList

    private val _displayCategoryFilterList = MutableLiveData<List<MultipleChoicePopup.ResultItem>>()
    val displayCategoryFilterList: LiveData<List<MultipleChoicePopup.ResultItem>>
        get() = _displayCategoryFilterList

    private val _displaySectionFilterList = MutableLiveData<List<MultipleChoicePopup.ResultItem>>()
    val displaySectionFilterList: LiveData<List<MultipleChoicePopup.ResultItem>>
        get() = _displaySectionFilterList

    private val _subCategoryFilterList = MutableLiveData<List<MultipleChoicePopup.ResultItem>>()
    val subCategoryFilterList: LiveData<List<MultipleChoicePopup.ResultItem>>
        get() = _subCategoryFilterList

    private val _displaySpAreaFilterList = MutableLiveData<List<MultipleChoicePopup.ResultItem>>()
    val displaySpAreaFilterList: LiveData<List<MultipleChoicePopup.ResultItem>>
        get() = _displaySpAreaFilterList

    private val _showListData = MutableLiveData<List<CategoryInfoBean>>()
    val showListData: LiveData<List<CategoryInfoBean>>
        get() = _showListData


    /**
     * A null list returns early and leaves earlier data and LiveData as they were, while an empty
     * list clears mData and ends up posting empty lists.
     */
    fun setCategoryInfoData(list: List<CategoryInfoBean>?) {
        if (list == null) {
            return
        }
        mData.clear()
        mData.addAll(list)

        viewModelScope.launch {
            flow {
                // Sorts mData in place; with no flowOn, this runs in the collecting coroutine's
                // context, the viewModelScope dispatcher, not on IO.
                Collections.sort(mData, CategoryDataComparetor())
                emit(mData)
            }.collect { result ->
                setShowListData(mData)
                // Passes a copy so the IO loop in setFilterData walks a list that a later clear of
                // mData cannot change under it.
                setFilterData(mData.toList())
            }
        }
    }

    private fun setShowListData(list: List<CategoryInfoBean>) {
        _showListData.postValue(list)
    }

    /**
     * Each of the five dimensions keeps its own list of codes already seen, so the first record
     * with a given code supplies that option's codeString and des, and options keep the input
     * order (sorted order when called from setCategoryInfoData).
     */
    fun setFilterData(list: List<CategoryInfoBean>) {
        val categoryFilterList = mutableListOf<MultipleChoicePopup.ResultItem>()
        val categoryFilter = mutableListOf<Int>()

        val categoryDisplayList = mutableListOf<MultipleChoicePopup.ResultItem>()
        val displayFilterList = mutableListOf<Int>()

        val displaySectionList = mutableListOf<MultipleChoicePopup.ResultItem>()
        val displaySectionFilterList = mutableListOf<Int>()

        val subCategoryList = mutableListOf<MultipleChoicePopup.ResultItem>()
        val subCategoryFilterList = mutableListOf<Long>()

        val displaySpAreaList = mutableListOf<MultipleChoicePopup.ResultItem>()
        val displaySpAreaFilterList = mutableListOf<Int>()
        // The result lists are locals filled only inside this coroutine and handed to observers at
        // the end, so no other thread touches them.
        viewModelScope.launch(Dispatchers.IO) {
            for (info in list) {
                if (!categoryFilter.contains(info.bigCategoryCodeInt)) {
                    categoryFilter.add(info.bigCategoryCodeInt)
                    val data = MultipleChoicePopup.ResultItem()
                    data.isSelected = false
                    data.codeString = info.bigCategoryCode
                    data.code = info.bigCategoryCodeInt.toLong()
                    data.des = info.bigCategoryName
                    categoryFilterList.add(data)
                }

                if (!displayFilterList.contains(info.displayCodeInt)) {
                    displayFilterList.add(info.displayCodeInt)
                    val data = MultipleChoicePopup.ResultItem()
                    data.isSelected = false
                    data.codeString = info.displayCode
                    data.code = info.displayCodeInt.toLong()
                    data.des = info.displayName
                    categoryDisplayList.add(data)
                }

                // Records whose areaCodeInt is Int.MAX_VALUE give no section option; area codes 3,
                // 3, MAX, 7 yield options 3 and 7.
                if (info.areaCodeInt != Int.MAX_VALUE && !displaySectionFilterList.contains(info.areaCodeInt)) {
                    displaySectionFilterList.add(info.areaCodeInt)
                    val data = MultipleChoicePopup.ResultItem()
                    data.isSelected = false
                    data.codeString = info.areaCode
                    data.code = info.areaCodeInt.toLong()
                    data.des = info.areaName
                    displaySectionList.add(data)
                }

                // Sub-category codes are Long already, so code is set without conversion, unlike
                // the Int dimensions above.
                if (!subCategoryFilterList.contains(info.cateLevel4CodeLong)) {
                    subCategoryFilterList.add(info.cateLevel4CodeLong)
                    val data = MultipleChoicePopup.ResultItem()
                    data.isSelected = false
                    data.codeString = info.cateLevel4Code
                    data.code = info.cateLevel4CodeLong
                    data.des = info.cateLevel4Name
                    subCategoryList.add(data)
                }

                // Same Int.MAX_VALUE rule for displayAreaCodeInt, whose values are what the
                // section selection in onShowDataFilter is matched against.
                if (info.displayAreaCodeInt != Int.MAX_VALUE && !displaySpAreaFilterList.contains(info.displayAreaCodeInt)) {
                    displaySpAreaFilterList.add(info.displayAreaCodeInt)
                    val data = MultipleChoicePopup.ResultItem()
                    data.isSelected = false
                    data.codeString = info.displayAreaCode
                    data.code = info.displayAreaCodeInt.toLong()
                    data.des = info.displayAreaName
                    displaySpAreaList.add(data)
                }
            }
            // All five lists are posted only after the loop finishes, so observers never see a
            // partly built option set.
            _categoryFilterList.postValue(categoryFilterList)
            _displayCategoryFilterList.postValue(categoryDisplayList)
            _displaySectionFilterList.postValue(displaySectionList)
            _subCategoryFilterList.postValue(subCategoryList)
            _displaySpAreaFilterList.postValue(displaySpAreaList)
        }
    }

    /**
     * Stages run in a fixed order: sub-category, display category, category, section. Within a
     * stage a record passes if it matches any selected item; across stages each stage narrows the
     * rows kept so far.
     */
    fun onShowDataFilter(categorySelected: List<MultipleChoicePopup.ResultItem>, displayCategorySelected: List<MultipleChoicePopup.ResultItem>, displaySectionSelected: List<MultipleChoicePopup.ResultItem>, subCategorySelected: List<MultipleChoicePopup.ResultItem>) {
        // Copied on the calling thread before the IO coroutine starts, so the loops below read a
        // list unaffected by later changes to mData.
        val snapshot = mData.toList()
        viewModelScope.launch(Dispatchers.IO) {
            if (snapshot.isEmpty()) return@launch
            val oldList: MutableList<CategoryInfoBean> = mutableListOf()
            val newList: MutableList<CategoryInfoBean> = mutableListOf()

            // With nothing selected in any dimension the whole list is posted unfiltered.
            if (categorySelected.isEmpty() && displayCategorySelected.isEmpty()
                    && displaySectionSelected.isEmpty() && subCategorySelected.isEmpty()) {
                _showListData.postValue(mData)
                return@launch
            }

            // First stage: with sub-category 5 selected and records whose codes are 5, 5, 7,
            // oldList ends up holding the two records with code 5.
            if (subCategorySelected.isNotEmpty()) {
                for (info in snapshot) {
                    for (resultItem in subCategorySelected) {
                        if (info.cateLevel4CodeLong == resultItem.code) {
                            oldList.add(info)
                        }
                    }
                }
            }

            if (displayCategorySelected.isNotEmpty()) {
                // Narrowing step: from oldList records with display codes 10 and 11 and selection
                // {10}, newList keeps one record, which then replaces oldList.
                if (oldList.isNotEmpty()) {
                    for (info in oldList) {
                        for (resultItem in displayCategorySelected) {
                            if (info.displayCodeInt.toLong() == resultItem.code) {
                                newList.add(info)
                            }
                        }
                    }
                    // An empty intersection posts an empty list and stops, so later stages never
                    // run.
                    if (newList.isEmpty()) {
                        _showListData.postValue(newList)
                        return@launch
                    }
                    oldList.clear()
                    oldList.addAll(newList)
                    newList.clear()
                } else {
                    // When oldList is empty at this point, the stage draws from the full snapshot
                    // instead of narrowing.
                    for (info in snapshot) {
                        for (resultItem in displayCategorySelected) {
                            if (info.displayCodeInt.toLong() == resultItem.code) {
                                oldList.add(info)
                            }
                        }
                    }
                }
            }

            if (categorySelected.isNotEmpty()) {
                if (oldList.isNotEmpty()) {
                    for (info in oldList) {
                        for (resultItem in categorySelected) {
                            // Compares the Long form of bigCategoryCodeInt, matching how
                            // setFilterData filled each option's code.
                            if (info.bigCategoryCodeInt.toLong() == resultItem.code) {
                                newList.add(info)
                            }
                        }
                    }
                    if (newList.isEmpty()) {
                        _showListData.postValue(newList)
                        return@launch
                    }
                    oldList.clear()
                    oldList.addAll(newList)
                    newList.clear()
                } else {
                    for (info in snapshot) {
                        for (resultItem in categorySelected) {
                            if (info.bigCategoryCodeInt.toLong() == resultItem.code) {
                                oldList.add(info)
                            }
                        }
                    }
                }
            }

            if (displaySectionSelected.isNotEmpty()) {
                if (oldList.isNotEmpty()) {
                    for (info in oldList) {
                        for (resultItem in displaySectionSelected) {
                            // Section filter matches displayAreaCodeInt, the code of the section
                            // options the screen shows (displaySpAreaFilterList).
                            if (info.displayAreaCodeInt.toLong() == resultItem.code) {
                                newList.add(info)
                            }
                        }
                    }
                    if (newList.isEmpty()) {
                        _showListData.postValue(newList)
                        return@launch
                    }
                    oldList.clear()
                    oldList.addAll(newList)
                    newList.clear()
                } else {
                    for (info in snapshot) {
                        for (resultItem in displaySectionSelected) {
                            if (info.displayAreaCodeInt.toLong() == resultItem.code) {
                                oldList.add(info)
                            }
                        }
                    }
                }
            }
            // Posts whatever survived the selected stages.
            _showListData.postValue(oldList)
        }
    }


    /**
     * Orders records ascending by bigCategoryCodeInt, then areaCodeInt, then displayCodeInt; null
     * records sort before any non-null one.
     */
    class CategoryDataComparetor : Comparator<CategoryInfoBean> {
        override fun compare(a: CategoryInfoBean?, b: CategoryInfoBean?): Int {
            if (a == null) {
                return if (b == null) 0 else -1
            }
            if (b == null) {
                return 1
            }

            //升序逻辑
            if (a.bigCategoryCodeInt == b.bigCategoryCodeInt) { //大类编码相同
                // Example: (big 1, area 2, display 3) against (1, 2, 5) returns -1, while (1, 4,
                // 0) against (1, 2, 9) returns 1 because area decides first.
                if (a.areaCodeInt == b.areaCodeInt) {//区域编码相同
                    //再按陈列编码排
                    return if (a.displayCodeInt == b.displayCodeInt) {
                        return 0
                    } else {
                        if (a.displayCodeInt > b.displayCodeInt) 1 else -1
                    }
                } else {
                    // Uses comparisons rather than subtraction, so records with areaCodeInt of
                    // Int.MAX_VALUE sort after all others in the same big category.
                    return if (a.areaCodeInt > b.areaCodeInt) 1 else -1
                }
            } else {
                //大类编码升序
                return if (a.bigCategoryCodeInt > b.bigCategoryCodeInt) 1 else -1
            }
        }

    }
}
