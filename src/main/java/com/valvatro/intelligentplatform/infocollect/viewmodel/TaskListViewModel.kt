/*
 * Fetches store info-collection tasks a page at a time, using the current taskType and search
 * text. refresh requests page 1 and loadMoreData requests the next page. Both replace
 * taskListLiveData with only that page's records, so observers use isNewData to choose between
 * replacing and appending, and isEnd to spot an empty page.
 */
package com.valvatro.intelligentplatform.infocollect.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.infocollect.bean.TaskItem
import com.valvatro.minisolibrary.utils.LogUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TaskListViewModel : BaseViewModel() {
    // 任务类型
    var taskType: Int = 1

    // 门店搜索文本
    val searchTextLiveData = MutableLiveData<String>()

    // 任务列表
    private val _taskListLiveData = MutableLiveData<List<TaskItem>>()
    val taskListLiveData: LiveData<List<TaskItem>> = _taskListLiveData

    /**
     * Last page that produced a response; refresh sets it back to 1.
     */
    private var pageNo = 1

    fun isNewData(): Boolean {
        return pageNo == 1
    }

    fun isEnd(): Boolean {
        // Checks only the most recently emitted page, so a null or empty page means there is no
        // more data.
        return _taskListLiveData.value.isNullOrEmpty()
    }

    fun refresh() {
        val searchText = searchTextLiveData.value ?: ""
        // Reset before the request starts, so isNewData is already true when the result arrives.
        pageNo = 1

        viewModelScope.launch {
            flowRequest {
                getInfoCollectList(
                    type = taskType,
                    name = searchText,
                    pageNo = pageNo,
                    pageSize = DEFAULT_PAGE_SIZE
                )
            }.catchError {
                LogUtils.d("获取门店信息采集任务列表失败 page:${pageNo}")
            }.collect {
                it.data?.let { data -> _taskListLiveData.value = data.records }
            }
        }
    }

    fun loadMoreData() {
        val searchText = searchTextLiveData.value ?: ""

        viewModelScope.launch {
            flowRequest {
                getInfoCollectList(
                    type = taskType,
                    name = searchText,
                    pageNo = pageNo + 1,
                    pageSize = DEFAULT_PAGE_SIZE
                )
            }.catchError {
                LogUtils.d("获取门店信息采集任务列表失败 page:${pageNo + 1}")
            }.collect {
                // Advanced only when the flow emits, so a request that emits nothing leaves pageNo
                // unchanged and the next call asks for that same page again.
                pageNo++
                it.data?.let { data -> _taskListLiveData.value = data.records }
            }
        }
    }
}
