/*
 * Holds the category list and the category download status for the all-shelves page as LiveData,
 * plus a mutable store info. onCategoryDataDownloadClick moves the status from default or failed
 * to start and reports by toast. setCategoryDataDownloadStatus lets the caller move the status
 * onward, using the status codes 0 to 4 defined alongside.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CategoryInfoBean
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean

/**
 * 所有货架数据查看页
 * 包含货架分层主类目数据的下载
 */
class AllShelfInfoActivityViewModel: ViewModel() {

    /**
     * 分层的主类目数据
     */
    private val _categoryList = MutableLiveData<List<CategoryInfoBean>>(arrayListOf())
    val categoryList: LiveData<List<CategoryInfoBean>> = _categoryList
    /**
     * 门店信息
     */
    var storeInfo = StoreInfoBean()

    /**
     * 主类目下载状态
     */
    private val _categoryDataDownloadStatus: MutableLiveData<Int> = MutableLiveData(DOWNLOAD_STATUS_DEFAULT)
    val categoryDataDownloadStatus: LiveData<Int> = _categoryDataDownloadStatus

    fun setCategoryListData(data: List<CategoryInfoBean>?) {
        // A null list is ignored and the current value is kept; the list starts as an empty list.
        data ?: return
        _categoryList.postValue(data)
    }

    fun getCategoryListData(): LiveData<List<CategoryInfoBean>> {
        return categoryList
    }

    fun onCategoryDataDownloadClick() {
        // Each check reads value synchronously while postValue applies later on the main thread,
        // so a START posted above is not seen by the later checks in the same call.
        if (_categoryDataDownloadStatus.value == DOWNLOAD_STATUS_DEFAULT) {
            _categoryDataDownloadStatus.postValue(DOWNLOAD_STATUS_START)
            ToastUtils.showShort("开始下载")
        }
        if (_categoryDataDownloadStatus.value == DOWNLOAD_STATUS_DOWNLOAD_FAIL) {
            _categoryDataDownloadStatus.postValue(DOWNLOAD_STATUS_START)
            ToastUtils.showShort("开始下载")
        }
        if (_categoryDataDownloadStatus.value == DOWNLOAD_STATUS_DOWNLOADING) {
            ToastUtils.showShort("正在下载，请稍等")
        }
        // For SUCCESS the same status is posted again, which notifies observers once more; a
        // status of START causes no action at all.
        if (_categoryDataDownloadStatus.value == DOWNLOAD_STATUS_DOWNLOAD_SUCCESS) {
            _categoryDataDownloadStatus.postValue(DOWNLOAD_STATUS_DOWNLOAD_SUCCESS)
        }
    }

    fun setCategoryDataDownloadStatus(status: Int) {
        _categoryDataDownloadStatus.postValue(status)
    }
}
